/*
 * Converts a ProgramFilter fragment between Apollo's reader and writer and a value whose group is
 * an optional TrainingFilter enum. One shared field table fixes the index order for both invoke
 * and the marshaller.
 */
package app.billing

import app.api.type.TrainingFilter
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class FilterFragment(
  val __typename: String,
  val id: Int,
  val name: String,
  val group: TrainingFilter?,
) {
  public companion object Mapper {
    /**
     * Only group is nullable; the other three fields go through !! in invoke and throw on null.
     */
    private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forEnum("group", "group", null, true, null),
    )

    private val fragmentText: String = """
    fragment FilterFragment on ProgramFilter {
      __typename
      id
      name
      group
    }""".trimIndent()

    public fun invoke(reader: ResponseReader): FilterFragment {
      val typename = reader.readString(fields[0])!!
      val id = reader.readInt(fields[1])!!
      val name = reader.readString(fields[2])!!
      // The enum arrives as its raw string. A missing value stays null, and any other value is
      // converted by TrainingFilter.fromRawValue.
      val group = reader.readString(fields[3])?.let{ TrainingFilter.fromRawValue(it) }
      return FilterFragment(
          typename, 
          id, 
          name, 
          group
      )
    }
  }

  public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
      writer.writeString(fields[0], this@FilterFragment.__typename)
      writer.writeInt(fields[1], this@FilterFragment.id)
      writer.writeString(fields[2], this@FilterFragment.name)
      // Writes the enum back as its raw string, or null when group is absent, mirroring the read
      // path.
      writer.writeString(fields[3], this@FilterFragment.group?.rawValue)
    }
  }

}
