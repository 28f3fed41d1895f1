package app.billing

import app.api.type.ScalarType
import i5.m_2
import i5.n_2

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
  fun marshaller(): m_2 {
    return m_2.invoke { writer ->
      writer.a(TagFragment.fields[0], this@TagFragment.__typename)
      writer.a(TagFragment.fields[1], this@TagFragment.name)
      writer.h(TagFragment.fields[2], this@TagFragment.id)
      writer.a(TagFragment.fields[3], this@TagFragment.identifier)
      writer.h(TagFragment.fields[4], this@TagFragment.position)
      writer.a(TagFragment.fields[5], this@TagFragment.icon)
      writer.a(TagFragment.fields[6], this@TagFragment.backgroundColor)
      // A null options list and null entries inside it both pass through; a null entry writes a
      // null marshaller.
      writer.e(TagFragment.fields[7], this@TagFragment.options) { `value`, writer ->
        `value`?.forEach { `value` -> 
          writer.b(`value`?.marshaller())
        }
      }
    }
  }

  data class Option(
    val __typename: String,
    val key: String?,
    val value: String?
  ) {
    fun marshaller(): m_2 {
      return m_2.invoke { writer ->
        writer.a(TagFragment.Option.fields[0], this@Option.__typename)
        writer.b(TagFragment.Option.fields[1] as 
            g5.m_2.d_2, this@Option.key
            )
        writer.a(TagFragment.Option.fields[2], this@Option.value)
      }
    }

    companion object {
      private val fields: Array<g5.m_2> = arrayOf(
        g5.m_2.g.i("__typename", "__typename", null, false, null),
        g5.m_2.g.b("key", "key", null, true, ScalarType.ID, null),
        g5.m_2.g.i("value", "value", null, true, null)
      )

      operator fun invoke(reader: n_2): Option {
        val __typename = reader.f(fields[0])!!
        // The entry is built with ScalarType.ID, and the cast throws ClassCastException if it is
        // ever built another way.
        val key = reader.b(fields[1] as g5.m_2.d_2) as String?
        val value = reader.f(fields[2])
        return Option(
          __typename = __typename,
          key = key,
          value = value
        )
      }
    }
  }

  companion object {
    /**
     * Index order is shared by marshaller() and invoke(reader); reordering or inserting an entry
     * shifts every fields[n] use in both.
     */
    val fields: Array<g5.m_2> = arrayOf(
      g5.m_2.g.i("__typename", "__typename", null, false, null),
      g5.m_2.g.i("name", "name", null, false, null),
      g5.m_2.g.f("id", "id", null, false, null),
      g5.m_2.g.i("identifier", "identifier", null, true, null),
      g5.m_2.g.f("position", "position", null, true, null),
      g5.m_2.g.i("icon", "icon", null, false, null),
      g5.m_2.g.i("backgroundColor", "backgroundColor", null, false, null),
      g5.m_2.g.g("options", "options", null, true, null)
    )

    operator fun invoke(reader: n_2): TagFragment {
      // Entries flagged false in fields are the ones read with !!, so a null for any of them
      // throws NullPointerException here.
      val __typename = reader.f(fields[0])!!
      val name = reader.f(fields[1])!!
      val id = reader.a(fields[2])!!
      val identifier = reader.f(fields[3])
      val position = reader.a(fields[4])
      val icon = reader.f(fields[5])!!
      val backgroundColor = reader.f(fields[6])!!
      val options = reader.c(fields[7]) { reader ->
        reader.c { reader ->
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
     * The selections must stay in step with fields; trimMargin strips everything up to each
     * leading "|".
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
