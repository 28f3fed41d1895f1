/*
 * Describes the Apollo GraphQL mutation that takes a portion off one date's hydration and reads
 * back that day's goal and value. Its only input, date, is set when the object is constructed and
 * is written as the DATE custom scalar by the variables marshaller. Request bodies come from
 * OperationRequestBodyComposer, and responses come from SimpleOperationResponseParser through
 * responseFieldMapper. The parsed tree runs from Data to Me, then to HydrationDay, then to Goal
 * and Value. Each level reads and writes its fields by position in its own $responseFields array,
 * so the reader and marshaller of a class depend on that one array order.
 */
package pl.lanvovio.dietandtraining.hydration

import app.api.type.CustomType
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import java.util.Date
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import pl.lanvovio.dietandtraining.data.offline.DateWrapper

/**
 * Removes the last portion added on date (today unless given; fixed when the mutation is made, so a
 * queued one still applies to its day) and answers with the day's goal and total.
 */
data class HydrationDayRemovePortionMutation(
    val date: DateWrapper = DateWrapper(Date())
) : Mutation<HydrationDayRemovePortionMutation.Data, HydrationDayRemovePortionMutation.Data, Operation.Variables> {
  /**
   * Outside the constructor, so it takes no part in equals, copy or the JSON form of a queued
   * mutation.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Only the date key is present, matching the single $date variable in QUERY_DOCUMENT, and it
    // holds the DateWrapper as is.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["date"] = date
      return result
    }

    // Absent inputs are left out, so the server can tell "unchanged" from null.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("date", CustomType.DATE, date)
    }
  }

  /**
   * Must match QUERY_DOCUMENT, because it stands for that document whenever the request is sent by
   * hash.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Hands the reader for the data object to Data.invoke, which builds the nested result.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  /**
   * No wrapping is needed, since the operation's data type and result type are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Sends the full query text without automatic persisted queries, using the adapters the caller
   * supplies.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries true and withQueryDocument false, the body can carry the hash from
   * operationId instead of the text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * The remaining parse overloads all end here.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so the source-based overload can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Uses the default adapters, so any custom scalar handling registered elsewhere is not applied.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * me is nullable, so a response with me null still parses into Data(me = null).
   */
  data class Data(
    val me: Me?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(`$responseFields`[0], me?.marshaller())
    }

    companion object {
      /**
       * me sits at index 0, which invoke and marshaller both rely on.
       */
      private val `$responseFields`: Array<ResponseField> = arrayOf(
        ResponseField.forObject("me", "me", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        return reader.run {
          val me = readObject<Me>(`$responseFields`[0]) { reader ->
            HydrationDayRemovePortionMutation.Me.invoke(reader)
          }
          Data(
            me = me
          )
        }
      }
    }
  }

  /**
   * The default __typename matters only for instances built by hand, because invoke always
   * supplies the parsed one.
   */
  data class Me(
    val __typename: String = "MeMutation",
    val hydrationDay: HydrationDay?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(`$responseFields`[0], __typename)
      writer.writeObject(`$responseFields`[1], hydrationDay?.marshaller())
    }

    companion object {
      /**
       * hydrationDay aliases the server field hydrationDayRemovePortion. Its only argument, date,
       * is bound to the operation variable $date.
       */
      private val `$responseFields`: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("hydrationDay", "hydrationDayRemovePortion", mapOf<String, Any>(
          "date" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "date"
          )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Me {
        return reader.run {
          // The typename field is declared non-null, so a missing value makes !! throw.
          val __typename = readString(`$responseFields`[0])!!
          // Stays null when the server returns null for this field.
          val hydrationDay = readObject<HydrationDay>(`$responseFields`[1]) { reader ->
            HydrationDayRemovePortionMutation.HydrationDay.invoke(reader)
          }
          Me(
            __typename = __typename,
            hydrationDay = hydrationDay
          )
        }
      }
    }
  }

  /**
   * The reply has the same structure as after an addition: goal and value, each a HydrationValue.
   */
  data class HydrationDay(
    val __typename: String = "HydrationDay",
    val goal: Goal?,
    val value: Value?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(`$responseFields`[0], __typename)
      writer.writeObject(`$responseFields`[1], goal?.marshaller())
      writer.writeObject(`$responseFields`[2], value?.marshaller())
    }

    companion object {
      /**
       * Reading and writing both follow this order: __typename, goal, value.
       */
      private val `$responseFields`: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("goal", "goal", null, true, null),
        ResponseField.forObject("value", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): HydrationDay {
        return reader.run {
          val __typename = readString(`$responseFields`[0])!!
          val goal = readObject<Goal>(`$responseFields`[1]) { reader ->
            HydrationDayRemovePortionMutation.Goal.invoke(reader)
          }
          val value = readObject<Value>(`$responseFields`[2]) { reader ->
            HydrationDayRemovePortionMutation.Value.invoke(reader)
          }
          HydrationDay(
            __typename = __typename,
            goal = goal,
            value = value
          )
        }
      }
    }
  }

  /**
   * unit and value are both nullable here, so callers must handle a goal with a missing amount or
   * unit.
   */
  data class Goal(
    val __typename: String = "HydrationValue",
    val unit: String?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(`$responseFields`[0], __typename)
      writer.writeString(`$responseFields`[1], unit)
      writer.writeDouble(`$responseFields`[2], value)
    }

    companion object {
      private val `$responseFields`: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("unit", "unit", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Goal {
        return reader.run {
          val __typename = readString(`$responseFields`[0])!!
          val unit = readString(`$responseFields`[1])
          // readDouble returns null for a null value, not 0.0.
          val value = readDouble(`$responseFields`[2])
          Goal(
            __typename = __typename,
            unit = unit,
            value = value
          )
        }
      }
    }
  }

  /**
   * Same fields and order as Goal, read from the value selection.
   */
  data class Value(
    val __typename: String = "HydrationValue",
    val unit: String?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(`$responseFields`[0], __typename)
      writer.writeString(`$responseFields`[1], unit)
      writer.writeDouble(`$responseFields`[2], value)
    }

    companion object {
      private val `$responseFields`: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("unit", "unit", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Value {
        return reader.run {
          // Throws through !! when the typename is missing.
          val __typename = readString(`$responseFields`[0])!!
          val unit = readString(`$responseFields`[1])
          val value = readDouble(`$responseFields`[2])
          Value(
            __typename = __typename,
            unit = unit,
            value = value
          )
        }
      }
    }
  }

  companion object {
    /**
     * SHA-256 of the minified QUERY_DOCUMENT; the two change together.
     */
    const val OPERATION_ID: String =
        "2fceac0a8e47e5ce92482741bef0ab6c5d4b12d96b54125be1278ce92489f2fb"

    /**
     * trimMargin strips the pipe margins, and ${'$'} yields a literal dollar sign for $date. The
     * result is minified once, when the companion is initialised.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation HydrationDayRemovePortion(${'$'}date: Date!) {
      |  me {
      |    __typename
      |    hydrationDay: hydrationDayRemovePortion(date: ${'$'}date) {
      |      __typename
      |      goal {
      |        __typename
      |        unit
      |        value
      |      }
      |      value {
      |        __typename
      |        unit
      |        value
      |      }
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "HydrationDayRemovePortion"
    }
  }
}
