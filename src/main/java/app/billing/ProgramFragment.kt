/*
 * Maps the Program fields of a GraphQL response to a Kotlin value and back, using Apollo's
 * ResponseReader and ResponseFieldMarshaller. parse walks the shared fields table in index order,
 * force-unwrapping required values and turning enum strings into enum constants, and marshaller
 * writes the same entries in the same order. Each nested type (Tag, Instructor, Filter,
 * LengthWeeks, Equipment) reads or writes its __typename and then hands the same reader or writer
 * to one fragment type through its Fragments holder. FRAGMENT_DEFINITION carries the matching
 * query text, so fields, parse, marshaller and that text must change together.
 */
package app.billing

import app.api.type.ConditionType
import app.api.type.Difficulty
import app.api.type.TrainingStyle
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Non-null properties match the fields entries whose boolean is false and nullable ones those
 * flagged true, so changing a property's nullability means changing that flag and the matching !!
 * in parse as well.
 */
data class ProgramFragment(
  val __typename: String,
  val id: Int,
  val name: String,
  val description: String,
  val image: String,
  val type: TrainingStyle?,
  val difficulty: Difficulty?,
  val tags: List<Tag?>?,
  val instructors: List<Instructor?>?,
  val filters: List<Filter?>?,
  val minDaysPerWeek: Int,
  val maxDaysPerWeek: Int,
  val lengthWeeks: LengthWeeks,
  val averageDuration: Int?,
  val maxDurationSeconds: Int,
  val restrictions: ConditionType?,
  val equipment: List<Equipment?>?
) {
  /**
   * Writes each property under the same fields entry that parse reads it from, so the written
   * shape is the one parse expects.
   */
  fun marshaller(): ResponseFieldMarshaller {
    // The lambda runs only when the returned marshaller's marshal is called with a writer, not
    // when marshaller() itself is called.
    return ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(ProgramFragment.fields[0], this@ProgramFragment.__typename)
      writer.writeInt(ProgramFragment.fields[1], this@ProgramFragment.id)
      writer.writeString(ProgramFragment.fields[2], this@ProgramFragment.name)
      writer.writeString(ProgramFragment.fields[3], this@ProgramFragment.description)
      writer.writeString(ProgramFragment.fields[4], this@ProgramFragment.image)
      // Enums are written back as rawValue, the form invoke reads them in.
      writer.writeString(ProgramFragment.fields[5], this@ProgramFragment.type?.rawValue)
      writer.writeString(ProgramFragment.fields[6], this@ProgramFragment.difficulty?.rawValue)
      // A null tags list is passed to writeList as null and the ?. skips the loop; each present
      // entry writes through its own marshaller, and a null entry passes null to writeObject.
      writer.writeList(ProgramFragment.fields[7], this@ProgramFragment.tags) { `value`, writer ->
        `value`?.forEach { `value` ->
          writer.writeObject(`value`?.marshaller())
        }
      }
      // Same list handling as tags, with each Instructor writing __typename plus its
      // InstructorsFragment fields.
      writer.writeList(ProgramFragment.fields[8], this@ProgramFragment.instructors) { `value`, writer ->
        `value`?.forEach { `value` ->
          writer.writeObject(`value`?.marshaller())
        }
      }
      writer.writeList(ProgramFragment.fields[9], this@ProgramFragment.filters) { `value`, writer ->
        `value`?.forEach { `value` ->
          writer.writeObject(`value`?.marshaller())
        }
      }
      writer.writeInt(ProgramFragment.fields[10], this@ProgramFragment.minDaysPerWeek)
      writer.writeInt(ProgramFragment.fields[11], this@ProgramFragment.maxDaysPerWeek)
      // lengthWeeks is non-null, so its marshaller is called without a null check.
      writer.writeObject(ProgramFragment.fields[12], this@ProgramFragment.lengthWeeks.marshaller())
      // averageDuration may be null and is then written as null; maxDurationSeconds below always
      // has a value.
      writer.writeInt(ProgramFragment.fields[13], this@ProgramFragment.averageDuration)
      writer.writeInt(ProgramFragment.fields[14], this@ProgramFragment.maxDurationSeconds)
      // restrictions, like type and difficulty, is written as its rawValue string, or null when
      // absent.
      writer.writeString(ProgramFragment.fields[15], this@ProgramFragment.restrictions?.rawValue)
      // equipment is index 16, the last entry, and is written last just as parse reads it last.
      writer.writeList(ProgramFragment.fields[16], this@ProgramFragment.equipment) { `value`, writer ->
        `value`?.forEach { `value` ->
          writer.writeObject(`value`?.marshaller())
        }
      }
    }
  }

  /**
   * Each nested selection holds only __typename and one fragment spread; the fragment is read from
   * the same object as __typename.
   */
  data class Tag(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * The fragment writes into the same writer after __typename, so its fields land beside
     * __typename in one object rather than in a nested one.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(Tag.fields[0], this@Tag.__typename)
        this@Tag.fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Holds the one fragment a Tag spreads; a Tag cannot be built without it, because invoke
     * force-unwraps the read.
     */
    data class Fragments(
      val tagFragment: TagFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(this@Fragments.tagFragment.marshaller())
        }
      }

      companion object {
        private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The reader here is the one positioned on the tag object; the !! turns a null result
          // into a NullPointerException that fails the whole ProgramFragment parse.
          val tagFragment = reader.readFragment(fields[0]) { reader ->
            TagFragment.invoke(reader)
          }!!
          return Fragments(tagFragment = tagFragment)
        }
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * A missing __typename throws at the !! before the fragment is read.
       */
      operator fun invoke(reader: ResponseReader): Tag {
        val __typename = reader.readString(fields[0])!!
        val fragments = Fragments(reader)
        return Tag(__typename = __typename, fragments = fragments)
      }
    }
  }

  /**
   * Instructor, Filter, LengthWeeks and Equipment repeat Tag's shape exactly, differing only in
   * the fragment type they hold, so a change to one reading or writing step needs the same change
   * in all five.
   */
  data class Instructor(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(Instructor.fields[0], this@Instructor.__typename)
        this@Instructor.fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val instructorsFragment: InstructorsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(this@Fragments.instructorsFragment.marshaller())
        }
      }

      companion object {
        private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // As with Tag, a null InstructorsFragment fails the parse of this instructor and of the
          // program around it.
          val instructorsFragment = reader.readFragment(fields[0]) { reader ->
            InstructorsFragment.invoke(reader)
          }!!
          return Fragments(instructorsFragment = instructorsFragment)
        }
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Instructor {
        val __typename = reader.readString(fields[0])!!
        val fragments = Fragments(reader)
        return Instructor(__typename = __typename, fragments = fragments)
      }
    }
  }

  /**
   * Filter entries come from the filters list at index 9.
   */
  data class Filter(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(Filter.fields[0], this@Filter.__typename)
        this@Filter.fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val filterFragment: FilterFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(this@Fragments.filterFragment.marshaller())
        }
      }

      companion object {
        private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val filterFragment = reader.readFragment(fields[0]) { reader ->
            FilterFragment.invoke(reader)
          }!!
          return Fragments(filterFragment = filterFragment)
        }
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Filter {
        val __typename = reader.readString(fields[0])!!
        val fragments = Fragments(reader)
        return Filter(__typename = __typename, fragments = fragments)
      }
    }
  }

  /**
   * The only nested selection that is a single required object rather than an optional list.
   */
  data class LengthWeeks(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(LengthWeeks.fields[0], this@LengthWeeks.__typename)
        this@LengthWeeks.fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val lengthWeeksFragment: LengthWeeksFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(this@Fragments.lengthWeeksFragment.marshaller())
        }
      }

      companion object {
        private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val lengthWeeksFragment = reader.readFragment(fields[0]) { reader ->
            LengthWeeksFragment.invoke(reader)
          }!!
          return Fragments(lengthWeeksFragment = lengthWeeksFragment)
        }
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Called from parse for fields[12]; the result is force-unwrapped there, so a response
       * without lengthWeeks cannot produce a ProgramFragment.
       */
      operator fun invoke(reader: ResponseReader): LengthWeeks {
        val __typename = reader.readString(fields[0])!!
        val fragments = Fragments(reader)
        return LengthWeeks(__typename = __typename, fragments = fragments)
      }
    }
  }

  /**
   * Equipment entries come from the optional equipment list at index 16.
   */
  data class Equipment(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(Equipment.fields[0], this@Equipment.__typename)
        this@Equipment.fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val equipmentFragment: EquipmentFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(this@Fragments.equipmentFragment.marshaller())
        }
      }

      companion object {
        private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val equipmentFragment = reader.readFragment(fields[0]) { reader ->
            EquipmentFragment.invoke(reader)
          }!!
          return Fragments(equipmentFragment = equipmentFragment)
        }
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Equipment {
        val __typename = reader.readString(fields[0])!!
        val fragments = Fragments(reader)
        return Equipment(__typename = __typename, fragments = fragments)
      }
    }
  }

  /**
   * Holds the fields table shared by marshaller and parse, the parse entry point and the
   * fragment's query text.
   */
  companion object {
    /**
     * Index order is shared by marshaller() and invoke(reader); reordering or inserting an entry
     * shifts every fields[n] use in both.
     */
    val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forString("description", "description", null, false, null),
      ResponseField.forString("image", "image", null, false, null),
      ResponseField.forEnum("type", "type", null, true, null),
      ResponseField.forEnum("difficulty", "difficulty", null, true, null),
      ResponseField.forList("tags", "tags", null, true, null),
      ResponseField.forList("instructors", "instructors", null, true, null),
      ResponseField.forList("filters", "filters", null, true, null),
      ResponseField.forInt("minDaysPerWeek", "minDaysPerWeek", null, false, null),
      ResponseField.forInt("maxDaysPerWeek", "maxDaysPerWeek", null, false, null),
      ResponseField.forObject("lengthWeeks", "lengthWeeks", null, false, null),
      ResponseField.forInt("averageDuration", "averageDuration", null, true, null),
      ResponseField.forInt("maxDurationSeconds", "maxDurationSeconds", null, false, null),
      ResponseField.forEnum("restrictions", "restrictions", null, true, null),
      ResponseField.forList("equipment", "equipment", null, true, null)
    )

    /**
     * Reads every entry in fields order and builds the value; nested objects go through each
     * nested type's companion invoke with the reader positioned on that object.
     */
    fun parse(reader: ResponseReader): ProgramFragment {
      // Entries flagged false in fields are the ones read with !!, so a null for any of them
      // throws NullPointerException here.
      val __typename = reader.readString(fields[0])!!
      // For example, a response whose id is null throws here, before name is read, so no partly
      // filled ProgramFragment is ever returned.
      val id = reader.readInt(fields[1])!!
      val name = reader.readString(fields[2])!!
      val description = reader.readString(fields[3])!!
      val image = reader.readString(fields[4])!!
      // type is read as a plain string even though its entry is forEnum; a null string skips the
      // lookup and leaves type null.
      val type = reader.readString(fields[5])?.let { TrainingStyle.safeValueOf(it) }
      val difficulty = reader.readString(fields[6])?.let { Difficulty.safeValueOf(it) }
      // tags, instructors, filters and equipment are all optional, so no !! follows their reads,
      // and each element is read as an object through the element type's invoke.
      val tags = reader.readList(fields[7]) { reader ->
        reader.readObject { reader ->
          Tag(reader)
        }
      }
      val instructors = reader.readList(fields[8]) { reader ->
        reader.readObject { reader ->
          Instructor(reader)
        }
      }
      val filters = reader.readList(fields[9]) { reader ->
        reader.readObject { reader ->
          Filter(reader)
        }
      }
      val minDaysPerWeek = reader.readInt(fields[10])!!
      val maxDaysPerWeek = reader.readInt(fields[11])!!
      // The !! throws when lengthWeeks is missing, since its property is non-null.
      val lengthWeeks = reader.readObject(fields[12]) { reader ->
        LengthWeeks(reader)
      }!!
      // averageDuration is optional and stays null when absent, unlike maxDurationSeconds on the
      // next line.
      val averageDuration = reader.readInt(fields[13])
      val maxDurationSeconds = reader.readInt(fields[14])!!
      // restrictions maps through ConditionType.fromRawValue, not safeValueOf as type and
      // difficulty do.
      val restrictions = reader.readString(fields[15])?.let { ConditionType.fromRawValue(it) }
      val equipment = reader.readList(fields[16]) { reader ->
        reader.readObject { reader ->
          Equipment(reader)
        }
      }
      // Named arguments keep each value on its own property, so reordering the constructor cannot
      // swap same-typed values such as minDaysPerWeek and maxDaysPerWeek.
      return ProgramFragment(
        __typename = __typename,
        id = id,
        name = name,
        description = description,
        image = image,
        type = type,
        difficulty = difficulty,
        tags = tags,
        instructors = instructors,
        filters = filters,
        minDaysPerWeek = minDaysPerWeek,
        maxDaysPerWeek = maxDaysPerWeek,
        lengthWeeks = lengthWeeks,
        averageDuration = averageDuration,
        maxDurationSeconds = maxDurationSeconds,
        restrictions = restrictions,
        equipment = equipment
      )
    }

    /**
     * The selections must stay in step with fields; trimMargin strips everything up to each
     * leading "|".
     */
    val FRAGMENT_DEFINITION: String = """fragment ProgramFragment on Program {
          |  __typename
          |  id
          |  name
          |  description
          |  image
          |  type
          |  difficulty
          |  tags {
          |    __typename
          |    ...TagFragment
          |  }
          |  instructors {
          |    __typename
          |    ...InstructorsFragment
          |  }
          |  filters {
          |    __typename
          |    ...FilterFragment
          |  }
          |  minDaysPerWeek
          |  maxDaysPerWeek
          |  lengthWeeks {
          |    __typename
          |    ...LengthWeeksFragment
          |  }
          |  averageDuration
          |  maxDurationSeconds
          |  restrictions
          |  equipment {
          |    __typename
          |    ...EquipmentFragment
          |  }
          |}""".trimMargin()
  }
}
