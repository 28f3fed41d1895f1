/*
 * Maps the Equipment GraphQL fragment between Apollo's response reader and writer and an immutable
 * Kotlin value. The companion's field table serves both directions: invoke reads the fields by
 * index in table order, and the marshaller writes them back under the same indices. Reordering the
 * table therefore changes both the read and the write path.
 */
package app.billing

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class EquipmentFragment(
  val __typename: String,
  val id: Int,
  val name: String,
  val icon: String,
  val thumbnail: String,
) {
  public companion object Mapper {
    /**
     * Every field is declared non-nullable, so a null from the reader makes the matching !! in
     * invoke throw.
     */
    private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("icon", "icon", null, false, null),
        ResponseField.forString("thumbnail", "thumbnail", null, false, null),
    )

    private val fragmentText: String = """
    fragment EquipmentFragment on Equipment {
      __typename
      id
      name
      icon
      thumbnail
    }""".trimIndent()

    public fun invoke(reader: ResponseReader): EquipmentFragment {
      val typename = reader.readString(fields[0])!!
      val id = reader.readInt(fields[1])!!
      val name = reader.readString(fields[2])!!
      val icon = reader.readString(fields[3])!!
      val thumbnail = reader.readString(fields[4])!!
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
   * Each call builds a fresh marshaller that reads this instance's properties only when marshal
   * runs.
   */
  public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
      writer.writeString(fields[0], this@EquipmentFragment.__typename)
      writer.writeInt(fields[1], this@EquipmentFragment.id)
      writer.writeString(fields[2], this@EquipmentFragment.name)
      writer.writeString(fields[3], this@EquipmentFragment.icon)
      writer.writeString(fields[4], this@EquipmentFragment.thumbnail)
    }
  }

}
