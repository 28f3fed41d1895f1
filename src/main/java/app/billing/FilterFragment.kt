package app.billing

import app.api.type.TrainingFilter
import app.naming.m_2
import i5.n_2
import i5.o_2

data class FilterFragment(
  val __typename: String,
  val id: Int,
  val name: String,
  val group: TrainingFilter?,
) {
  public companion object Mapper {
    /**
     * The index order is shared by invoke and marshaller: 0 typename, 1 id, 2 name, 3 group. group
     * is the only descriptor built with true in the fourth argument.
     */
    private val fields: Array<m_2> = arrayOf(
        m_2.g.i("__typename", "__typename", null, false, null),
        m_2.g.f("id", "id", null, false, null),
        m_2.g.i("name", "name", null, false, null),
        m_2.g.d("group", "group", null, true, null),
    )

    /**
     * Keep this field list in step with the descriptor array.
     */
    private val fragmentText: String = """
    fragment FilterFragment on ProgramFilter {
      __typename
      id
      name
      group
    }""".trimIndent()

    public fun invoke(reader: n_2): FilterFragment {
      val typename = reader.f(fields[0])!!
      // Required fields use !!, so a missing value throws NullPointerException.
      val id = reader.a(fields[1])!!
      val name = reader.f(fields[2])!!
      // A null group stays null without error. A present string is converted through
      // TrainingFilter.fromRawValue.
      val group = reader.f(fields[3])?.let{ TrainingFilter.fromRawValue(it) }
      return FilterFragment(
          typename, 
          id, 
          name, 
          group
      )
    }
  }

  public fun marshaller(): i5.m_2 = object : i5.m_2 {
    override fun a(writer: o_2) {
      writer.a(fields[0], this@FilterFragment.__typename)
      writer.h(fields[1], this@FilterFragment.id)
      writer.a(fields[2], this@FilterFragment.name)
      // Written back as rawValue, so a value read through fromRawValue round-trips. Null is
      // written as null.
      writer.a(fields[3], this@FilterFragment.group?.rawValue)
    }
  }

}
