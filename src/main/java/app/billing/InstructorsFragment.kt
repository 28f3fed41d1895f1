package app.billing

import app.naming.m_2
import i5.n_2
import i5.o_2

data class InstructorsFragment(
  val __typename: String,
  val id: Int,
  val name: String,
  val image: String,
  val position: Int,
) {
  public companion object Mapper {
    /**
     * The index order is shared by invoke and marshaller: 0 typename, 1 id, 2 name, 3 image, 4
     * position. Reordering breaks both.
     */
    private val fields: Array<m_2> = arrayOf(
        m_2.g.i("__typename", "__typename", null, false, null),
        m_2.g.f("id", "id", null, false, null),
        m_2.g.i("name", "name", null, false, null),
        m_2.g.i("image", "image", null, false, null),
        m_2.g.f("position", "position", null, false, null),
    )

    /**
     * Must select exactly the fields in the array above, or the non-null reads in invoke fail.
     */
    private val fragmentText: String = """
    fragment InstructorsFragment on ProgramInstructor {
      __typename
      id
      name
      image
      position
    }""".trimIndent()

    public fun invoke(reader: n_2): InstructorsFragment {
      val typename = reader.f(fields[0])!!
      // id and position are read with the same call and written with the same call, matching their
      // shared descriptor builder.
      val id = reader.a(fields[1])!!
      val name = reader.f(fields[2])!!
      val image = reader.f(fields[3])!!
      // All five fields are required, so any absent value throws NullPointerException here.
      val position = reader.a(fields[4])!!
      return InstructorsFragment(
          typename, 
          id, 
          name, 
          image, 
          position
      )
    }
  }

  /**
   * Writes the fields in the same index order that invoke reads them, so a written value reads
   * back unchanged.
   */
  public fun marshaller(): i5.m_2 = object : i5.m_2 {
    override fun a(writer: o_2) {
      writer.a(fields[0], this@InstructorsFragment.__typename)
      writer.h(fields[1], this@InstructorsFragment.id)
      writer.a(fields[2], this@InstructorsFragment.name)
      writer.a(fields[3], this@InstructorsFragment.image)
      writer.h(fields[4], this@InstructorsFragment.position)
    }
  }

}
