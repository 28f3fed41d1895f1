/*
 * Converts a ProgramInstructor fragment between Apollo's response reader and writer and an
 * immutable value holding id, name, image and position. invoke and the marshaller share one field
 * table and read and write by the same indices, so each property must stay aligned with its table
 * position.
 */
package app.billing

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class InstructorsFragment(
  val __typename: String,
  val id: Int,
  val name: String,
  val image: String,
  val position: Int,
) {
  public companion object Mapper {
    /**
     * All five fields are non-nullable, so a null from the reader makes the matching !! in invoke
     * throw a NullPointerException.
     */
    private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("image", "image", null, false, null),
        ResponseField.forInt("position", "position", null, false, null),
    )

    private val fragmentText: String = """
    fragment InstructorsFragment on ProgramInstructor {
      __typename
      id
      name
      image
      position
    }""".trimIndent()

    /**
     * Reads the fields in table order and builds the value, passing typename positionally into
     * __typename.
     */
    public fun invoke(reader: ResponseReader): InstructorsFragment {
      val typename = reader.readString(fields[0])!!
      val id = reader.readInt(fields[1])!!
      val name = reader.readString(fields[2])!!
      val image = reader.readString(fields[3])!!
      val position = reader.readInt(fields[4])!!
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
   * The returned object captures this instance and reads its properties only when marshal is
   * called.
   */
  public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
      writer.writeString(fields[0], this@InstructorsFragment.__typename)
      writer.writeInt(fields[1], this@InstructorsFragment.id)
      writer.writeString(fields[2], this@InstructorsFragment.name)
      writer.writeString(fields[3], this@InstructorsFragment.image)
      writer.writeInt(fields[4], this@InstructorsFragment.position)
    }
  }

}
