/*
 * Describes the Apollo GraphQL mutation that stores a weight for a date and reads back the saved
 * record. The three constructor properties become the variables date, weightUnit and weight.
 * weightUnit is bound to the server argument named unit, in both the query text and the argument
 * map in Data. The response has no me wrapper: Data holds the aliased measurement directly, and
 * Measurement reads its date back through the DATE custom scalar. Request composing goes through
 * OperationRequestBodyComposer, and parsing goes through SimpleOperationResponseParser and
 * responseFieldMapper.
 */
package pl.lanvovio.dietandtraining.profile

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
import pl.lanvovio.dietandtraining.type.UserMeasurementWeightUnitType

/**
 * Records the weight measured on date; the answer is the stored measurement.
 */
data class AddWeightMeasurementMutation(
    val date: DateWrapper,
    val weightUnit: UserMeasurementWeightUnitType,
    val weight: Double
) : Mutation<AddWeightMeasurementMutation.Data, AddWeightMeasurementMutation.Data, Operation.Variables> {
  /**
   * Outside the constructor, so it takes no part in equals, copy or the JSON form of a queued
   * mutation.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys follow the $date, $weightUnit and $weight variables, and the values are the raw
    // properties.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["date"] = date
      result["weightUnit"] = weightUnit
      result["weight"] = weight
      return result
    }

    // Absent inputs are left out, so the server can tell "unchanged" from null.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("date", CustomType.DATE, date)
      // The enum is sent as its rawValue string, which fills the UserMeasurementWeightUnitType
      // variable.
      writer.writeString("weightUnit", weightUnit?.rawValue)
      // weight is sent as a Double for the Float! variable. For example, 72.5 goes out as 72.5.
      writer.writeDouble("weight", weight)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * The parser hands the data object to Data.invoke, which reads the single measurement field.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  override fun wrapData(data: Data?): Data? = data

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Includes the full query text and uses the default adapters, without automatic persisted
   * queries.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries true and withQueryDocument false, the body can carry the operationId
   * hash instead of the text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Every other parse overload ends here.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * measurement is nullable, so a null reply parses into Data(measurement = null).
   */
  data class Data(
    val measurement: Measurement?
  ) : Operation.Data {
    fun measurement(): Measurement? = measurement

    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(`$responseFields`[0], measurement?.marshaller())
    }

    companion object {
      /**
       * measurement aliases addWeightMeasurement. The server's unit argument takes the variable
       * weightUnit, while date and weight take the variables with their own names.
       */
      private val `$responseFields`: Array<ResponseField> = arrayOf(
        ResponseField.forObject("measurement", "addWeightMeasurement", mapOf<String, Any>(
          "date" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "date"
          ),
          "unit" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "weightUnit"
          ),
          "weight" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "weight"
          )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        return reader.run {
          val measurement = readObject<Measurement>(`$responseFields`[0]) { reader ->
            AddWeightMeasurementMutation.Measurement.invoke(reader)
          }
          Data(
            measurement = measurement
          )
        }
      }
    }
  }

  /**
   * unit comes back as a plain String, although it was sent as an enum value.
   */
  data class Measurement(
    val __typename: String = "UserMeasurement",
    val date: DateWrapper?,
    val unit: String?,
    val weight: Double?
  ) {
    fun date(): DateWrapper? = date

    fun unit(): String? = unit

    fun weight(): Double? = weight

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(`$responseFields`[0], __typename)
      // The cast holds because index 1 was created with forCustomType.
      writer.writeCustom(`$responseFields`[1] as ResponseField.CustomTypeField, date)
      writer.writeString(`$responseFields`[2], unit)
      writer.writeDouble(`$responseFields`[3], weight)
    }

    companion object {
      private val `$responseFields`: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, null),
        ResponseField.forString("unit", "unit", null, true, null),
        ResponseField.forDouble("weight", "weight", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Measurement {
        return reader.run {
          val __typename = readString(`$responseFields`[0])!!
          // readCustomType converts the DATE scalar into a DateWrapper with the ScalarTypeAdapters
          // passed to parse.
          val date = readCustomType<DateWrapper>(`$responseFields`[1] as ResponseField.CustomTypeField)
          val unit = readString(`$responseFields`[2])
          val weight = readDouble(`$responseFields`[3])
          Measurement(
            __typename = __typename,
            date = date,
            unit = unit,
            weight = weight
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
        "7a54c040b70cede6238ba0dee59591f8816ca1520c6fcb3758429fb3ce23d003"

    /**
     * trimMargin strips the pipe margins, and ${'$'} yields a literal dollar sign for each
     * variable. The text is minified once, when the companion is initialised.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation AddWeightMeasurement(${'$'}date: Date!, ${'$'}weightUnit: UserMeasurementWeightUnitType!, ${'$'}weight: Float!) {
      |  measurement: addWeightMeasurement(date: ${'$'}date, unit: ${'$'}weightUnit, weight: ${'$'}weight) {
      |    __typename
      |    date
      |    unit
      |    weight
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AddWeightMeasurement"
    }
  }
}
