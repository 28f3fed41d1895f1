/*
 * Describes one Apollo GraphQL mutation that adds an amount of water to a date and reads back that
 * day's goal and value. The constructor properties feed the variables object, which lists them for
 * the request and writes them through the input marshaller, with date sent as the DATE custom
 * scalar. Request bodies are built from this object by OperationRequestBodyComposer. Responses go
 * through SimpleOperationResponseParser, which uses responseFieldMapper to build Data. Parsing
 * descends from Data to Me, then to HydrationDay, then to Goal and Value. Each class reads its
 * fields in the order of its $responseFields array, and its marshaller writes them back in that
 * same order.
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import pl.lanvovio.dietandtraining.data.offline.DateWrapper

/**
 * Adds a portion of value (in unit: "ml" or "oz") to the day and answers with the day's goal and
 * total.
 */
data class AddHydrationMutation(
    val date: DateWrapper,
    val value: Int,
    val unit: String
) : Mutation<AddHydrationMutation.Data, AddHydrationMutation.Data, Operation.Variables> {
  /**
   * Outside the constructor, so it takes no part in equals, copy or the JSON form of a queued
   * mutation.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys match the variable names declared in QUERY_DOCUMENT. The values are the raw
    // properties, so date stays a DateWrapper here, while the marshaller writes it through
    // CustomType.DATE.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["date"] = date
      result["value"] = value
      result["unit"] = unit
      return result
    }

    // Absent inputs are left out, so the server can tell "unchanged" from null.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("date", CustomType.DATE, date)
      // value goes out as a GraphQL Int to match $value: Int!. unit goes out as a plain String,
      // and this class does not check its content.
      writer.writeInt("value", value)
      writer.writeString("unit", unit)
    }
  }

  /**
   * Identifies the document when it is sent by hash, so it has to stay in step with
   * QUERY_DOCUMENT.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * The parser calls this with a reader over the data object, and Data.invoke then walks the
   * nested selections.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  /**
   * Data already is the result type, so it is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * false and true mean no automatic persisted query, with the full query text placed in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose: with autoPersistQueries true and withQueryDocument false, the body can
   * carry the operationId hash instead of the text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Every other parse overload ends here, after supplying a source, default adapters, or both.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the stream-based overload can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * me is nullable, so a null me in the response gives Data(me = null) rather than a parse
   * failure.
   */
  data class Data(
    val me: Me?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(`$responseFields`[0], me?.marshaller())
    }

    companion object {
      /**
       * Index 0 is the me field, and both invoke and marshaller refer to it by position.
       */
      private val `$responseFields`: Array<ResponseField> = arrayOf(
        ResponseField.forObject("me", "me", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        return reader.run {
          val me = readObject<Me>(`$responseFields`[0]) { reader ->
            AddHydrationMutation.Me.invoke(reader)
          }
          Data(
            me = me
          )
        }
      }
    }
  }

  /**
   * The MeMutation default only applies when Me is built by hand, because invoke always passes the
   * value it read.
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
       * hydrationDay is the response alias of the server field addHydration. The argument map
       * binds its date, value and unit arguments to the operation variables with the same names.
       */
      private val `$responseFields`: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("hydrationDay", "addHydration", mapOf<String, Any>(
          "date" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "date"
          ),
          "value" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "value"
          ),
          "unit" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "unit"
          )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Me {
        return reader.run {
          // __typename is declared non-null, so !! throws when the response lacks it.
          val __typename = readString(`$responseFields`[0])!!
          // When the response holds null here, no HydrationDay is built and the field stays null.
          val hydrationDay = readObject<HydrationDay>(`$responseFields`[1]) { reader ->
            AddHydrationMutation.HydrationDay.invoke(reader)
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
   * Goal and Value have the same HydrationValue shape but are separate classes, one for each
   * selection.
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
       * The array order sets the read and write order: __typename, then goal, then value.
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
            AddHydrationMutation.Goal.invoke(reader)
          }
          val value = readObject<Value>(`$responseFields`[2]) { reader ->
            AddHydrationMutation.Value.invoke(reader)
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
   * value is parsed as a Double from a GraphQL Float, although the input amount was an Int. For
   * example, sending 250 can come back as 250.0.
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
          // Null when the server sends null for this field.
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
   * Same fields and order as Goal, filled from the value selection of the response.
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
        "d04263f3fffa3067df8d67a9620322c4cbb4eab3258848de1a227e5e33b91ca8"

    /**
     * trimMargin strips everything up to each pipe before minifying. ${'$'} puts a literal dollar
     * sign into the Kotlin string so that GraphQL sees $date.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation AddHydration(${'$'}date: Date!, ${'$'}value: Int!, ${'$'}unit: String!) {
      |  me {
      |    __typename
      |    hydrationDay: addHydration(date: ${'$'}date, value: ${'$'}value, unit: ${'$'}unit) {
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
     * The name has to match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AddHydration"
    }
  }
}
