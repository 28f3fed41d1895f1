package app.billing

import app.naming.m_2
import i5.n_2
import i5.o_2

data class EquipmentFragment(
  val __typename: String,
  val id: Int,
  val name: String,
  val icon: String,
  val thumbnail: String,
) {
  public companion object Mapper {
    /**
     * The index order here is what invoke and marshaller rely on: 0 typename, 1 id, 2 name, 3
     * icon, 4 thumbnail. Reordering this array breaks both.
     */
    private val fields: Array<m_2> = arrayOf(
        m_2.g.i("__typename", "__typename", null, false, null),
        m_2.g.f("id", "id", null, false, null),
        m_2.g.i("name", "name", null, false, null),
        m_2.g.i("icon", "icon", null, false, null),
        m_2.g.i("thumbnail", "thumbnail", null, false, null),
    )

    /**
     * This must select the same fields as the array above. A field missing here arrives absent and
     * fails the non-null read in invoke.
     */
    private val fragmentText: String = """
    fragment EquipmentFragment on Equipment {
      __typename
      id
      name
      icon
      thumbnail
    }""".trimIndent()

    public fun invoke(reader: n_2): EquipmentFragment {
      // Every field is non-null in this class, so each !! throws NullPointerException if the
      // response lacks that field.
      val typename = reader.f(fields[0])!!
      val id = reader.a(fields[1])!!
      val name = reader.f(fields[2])!!
      val icon = reader.f(fields[3])!!
      val thumbnail = reader.f(fields[4])!!
      return EquipmentFragment(
          typename, 
          id, 
          name, 
          icon, 
          thumbnail
      )
    }
  }

  /**
   * Writes with the same descriptors as invoke reads, so a written instance reads back into an
   * equal one.
   */
  public fun marshaller(): i5.m_2 = object : i5.m_2 {
    override fun a(writer: o_2) {
      writer.a(fields[0], this@EquipmentFragment.__typename)
      writer.h(fields[1], this@EquipmentFragment.id)
      writer.a(fields[2], this@EquipmentFragment.name)
      writer.a(fields[3], this@EquipmentFragment.icon)
      writer.a(fields[4], this@EquipmentFragment.thumbnail)
    }
  }

}
