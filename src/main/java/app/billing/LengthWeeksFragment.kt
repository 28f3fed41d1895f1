/*
 * Converts a ProgramLength fragment, holding a minimum and a maximum program length in weeks,
 * between Apollo's reader and writer and a value class. One shared field table drives both invoke
 * and the marshaller by index.
 */
package app.billing

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class LengthWeeksFragment(
  val __typename: String,
  val minProgramLengthWeeks: Int,
  val maxProgramLengthWeeks: Int,
) {
  public companion object Mapper {
    /**
     * All three fields are non-nullable, so a missing value throws at the !! in invoke.
     */
    private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("minProgramLengthWeeks", "minProgramLengthWeeks", null, false, null),
        ResponseField.forInt("maxProgramLengthWeeks", "maxProgramLengthWeeks", null, false, null),
    )

    private val fragmentText: String = """
    fragment LengthWeeksFragment on ProgramLength {
      __typename
      minProgramLengthWeeks
      maxProgramLengthWeeks
    }""".trimIndent()

    public fun invoke(reader: ResponseReader): LengthWeeksFragment {
      val typename = reader.readString(fields[0])!!
      val minProgramLengthWeeks = reader.readInt(fields[1])!!
      // Nothing ties the minimum to the maximum, and both values are kept exactly as read.
      val maxProgramLengthWeeks = reader.readInt(fields[2])!!
      return LengthWeeksFragment(
          typename, 
          minProgramLengthWeeks, 
          maxProgramLengthWeeks
      )
    }
  }

  /**
   * Writes the three values back in the same index order that invoke reads them.
   */
  public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
      writer.writeString(fields[0], this@LengthWeeksFragment.__typename)
      writer.writeInt(fields[1], this@LengthWeeksFragment.minProgramLengthWeeks)
      writer.writeInt(fields[2], this@LengthWeeksFragment.maxProgramLengthWeeks)
    }
  }

}
