/*
 * Maps a GraphQL fragment on ProgramTag to Kotlin objects and back. The companion `invoke` builds
 * a TagFragment from a ResponseReader, and `marshaller` writes one out through a
 * ResponseFieldMarshaller. Both directions look up fields by position in the `fields` arrays, so
 * reading, writing and those arrays must keep the same order. Each entry of `options` is read and
 * written by the nested Option type in the same way.
 */
package app.billing

import app.api.type.CustomType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class TagFragment(
  val __typename: String,
  val name: String,
  val id: Int,
  val identifier: String?,
  val position: Int?,
  val icon: String,
  val backgroundColor: String,
  val options: List<Option?>?
) {
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(TagFragment.fields[0], this@TagFragment.__typename)
      // Each index here must point at the matching `fields` entry; writing `name` under fields[2]
      // would pair the name with the int-typed `id` field.
      writer.writeString(TagFragment.fields[1], this@TagFragment.name)
      writer.writeInt(TagFragment.fields[2], this@TagFragment.id)
      writer.writeString(TagFragment.fields[3], this@TagFragment.identifier)
      writer.writeInt(TagFragment.fields[4], this@TagFragment.position)
      writer.writeString(TagFragment.fields[5], this@TagFragment.icon)
      writer.writeString(TagFragment.fields[6], this@TagFragment.backgroundColor)
      // Each element goes through its own Option marshaller, so a null element is passed to
      // writeObject as null.
      writer.writeList(TagFragment.fields[7], this@TagFragment.options) { `value`, writer ->
        `value`?.forEach { `value` -> 
          writer.writeObject(`value`?.marshaller())
        }
      }
    }
  }

  data class Option(
    val __typename: String,
    val key: String?,
    val value: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(TagFragment.Option.fields[0], this@Option.__typename)
        // The cast is needed because `fields` is typed as plain ResponseField, while writeCustom
        // takes a CustomTypeField; `key` is declared with CustomType.ID.
        writer.writeCustom(TagFragment.Option.fields[1] as 
            ResponseField.CustomTypeField, this@Option.key
            )
        writer.writeString(TagFragment.Option.fields[2], this@Option.value)
      }
    }

    companion object {
      /**
       * Unlike TagFragment.fields, this array is private, so only Option's own reader and
       * marshaller use it.
       */
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("key", "key", null, true, CustomType.ID, null),
        ResponseField.forString("value", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Option {
        // `__typename` is declared non-optional, so a null from the reader throws
        // NullPointerException rather than building a partial Option.
        val __typename = reader.readString(fields[0])!!
        // readCustomType returns an untyped value, and the cast assumes the ID type is read as a
        // String.
        val key = reader.readCustomType(fields[1] as ResponseField.CustomTypeField) as String?
        val value = reader.readString(fields[2])
        return Option(
          __typename = __typename,
          key = key,
          value = value
        )
      }
    }
  }

  companion object {
    val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forString("identifier", "identifier", null, true, null),
      ResponseField.forInt("position", "position", null, true, null),
      ResponseField.forString("icon", "icon", null, false, null),
      ResponseField.forString("backgroundColor", "backgroundColor", null, false, null),
      ResponseField.forList("options", "options", null, true, null)
    )

    operator fun invoke(reader: ResponseReader): TagFragment {
      // The `!!` calls here match the fields declared non-optional: if any of them is missing,
      // reading fails with NullPointerException.
      val __typename = reader.readString(fields[0])!!
      val name = reader.readString(fields[1])!!
      val id = reader.readInt(fields[2])!!
      val identifier = reader.readString(fields[3])
      val position = reader.readInt(fields[4])
      val icon = reader.readString(fields[5])!!
      val backgroundColor = reader.readString(fields[6])!!
      // `options` is optional and stays null when absent; otherwise each element is read as a
      // nested object through Option.invoke.
      val options = reader.readList(fields[7]) { reader ->
        reader.readObject { reader ->
          TagFragment.Option(reader)
        }
      }
      return TagFragment(
        __typename = __typename,
        name = name,
        id = id,
        identifier = identifier,
        position = position,
        icon = icon,
        backgroundColor = backgroundColor,
        options = options
      )
    }

    /**
     * trimMargin removes the leading whitespace and `|` from each line. The selection set must
     * list the same fields that the `fields` arrays read.
     */
    val FRAGMENT_DEFINITION: String = """fragment TagFragment on ProgramTag {
          |  __typename
          |  name
          |  id
          |  identifier
          |  position
          |  icon
          |  backgroundColor
          |  options {
          |    __typename
          |    key
          |    value
          |  }
          |}""".trimMargin()
  }
}
