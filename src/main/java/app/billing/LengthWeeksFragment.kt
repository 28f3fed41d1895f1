package app.billing

import app.naming.m_2
import i5.n_2
import i5.o_2

data class LengthWeeksFragment(
  val __typename: String,
  val minProgramLengthWeeks: Int,
  val maxProgramLengthWeeks: Int,
) {
  public companion object Mapper {
    /**
     * The index order is shared by invoke and marshaller: 0 typename, 1 min, 2 max.
     */
    private val fields: Array<m_2> = arrayOf(
        m_2.g.i("__typename", "__typename", null, false, null),
        m_2.g.f("minProgramLengthWeeks", "minProgramLengthWeeks", null, false, null),
        m_2.g.f("maxProgramLengthWeeks", "maxProgramLengthWeeks", null, false, null),
    )

    /**
     * Keep this selection matching the descriptor array above.
     */
    private val fragmentText: String = """
    fragment LengthWeeksFragment on ProgramLength {
      __typename
      minProgramLengthWeeks
      maxProgramLengthWeeks
    }""".trimIndent()

    public fun invoke(reader: n_2): LengthWeeksFragment {
      val typename = reader.f(fields[0])!!
      // The two bounds are taken as read and not compared with each other.
      val minProgramLengthWeeks = reader.a(fields[1])!!
      // A missing bound throws NullPointerException because of the !!.
      val maxProgramLengthWeeks = reader.a(fields[2])!!
      return LengthWeeksFragment(
          typename, 
          minProgramLengthWeeks, 
          maxProgramLengthWeeks
      )
    }
  }

  /**
   * min and max are written at the same indexes invoke reads them from, so they are not swapped on
   * a round trip.
   */
  public fun marshaller(): i5.m_2 = object : i5.m_2 {
    override fun a(writer: o_2) {
      writer.a(fields[0], this@LengthWeeksFragment.__typename)
      writer.h(fields[1], this@LengthWeeksFragment.minProgramLengthWeeks)
      writer.h(fields[2], this@LengthWeeksFragment.maxProgramLengthWeeks)
    }
  }

}
