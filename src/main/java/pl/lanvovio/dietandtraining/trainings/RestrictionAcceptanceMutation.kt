/*
 * Builds the GraphQL mutation that records acceptance of a training restriction for one optional
 * condition, and parses the reply. That single variable is optional. When it is absent it is left
 * out of both the variable map and the written input. When it is defined, the enum's raw value is
 * sent as a string, or null if the value is null. The reply selects only type names (me and
 * acceptTrainingRestriction), so it carries no data beyond whether acceptTrainingRestriction came
 * back non-null. Request composition and parsing go through OperationRequestBodyComposer,
 * SimpleOperationResponseParser and the nested invoke functions, each of which reads fields in its
 * `$responseFields` order.
 */
package pl.lanvovio.dietandtraining.trainings

import app.api.type.PregnancyCondition
import com.apollographql.apollo.api.Input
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

/**
 * Records that the user accepted the training restriction for the condition (programs marked with
 * it are then offered).
 */
data class RestrictionAcceptanceMutation(
    val condition: Input<PregnancyCondition> = Input.absent()
) : Mutation<RestrictionAcceptanceMutation.Data, RestrictionAcceptanceMutation.Data, Operation.Variables> {
  /**
   * Outside the constructor, so it takes no part in equals, copy or the JSON form of a queued
   * mutation.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // With the default Input.absent() the map stays empty, so the request carries no variables at
    // all.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (condition.defined) {
        result["condition"] = condition.value
      }
      return result
    }

    // Absent inputs are left out, so the server can tell "unchanged" from null.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (condition.defined) {
        // The enum is written as its rawValue string, the form a GraphQL enum takes in JSON; a
        // defined Input holding null writes a null condition.
        writer.writeString("condition", condition.value?.rawValue)
      }
    }
  }

  /**
   * Returns the id that is paired with QUERY_DOCUMENT.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * The mapper starts at the reply's data object and hands off to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  override fun wrapData(data: Data?): Data? = data

  /**
   * Both short overloads send the full query text with automatic persisted queries turned off.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Every parse overload ends here, where the parser uses this operation's mapper to decode the
   * data.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer so they can be read as a BufferedSource.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  data class Data(
    val me: Me?
  ) : Operation.Data {
    // A null me is written as a null object under the same field that invoke reads.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(`$responseFields`[0], me?.marshaller())
    }

    companion object {
      private val `$responseFields`: Array<ResponseField> = arrayOf(
        ResponseField.forObject("me", "me", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        return reader.run {
          // The lambda runs only when me is a non-null object; otherwise Data holds null.
          val me = readObject<Me>(`$responseFields`[0]) { reader ->
            RestrictionAcceptanceMutation.Me.invoke(reader)
          }
          Data(
            me = me
          )
        }
      }
    }
  }

  data class Me(
    val __typename: String = "MeMutation",
    val acceptTrainingRestriction: AcceptTrainingRestriction?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(`$responseFields`[0], __typename)
      writer.writeObject(`$responseFields`[1], acceptTrainingRestriction?.marshaller())
    }

    companion object {
      /**
       * The argument map binds acceptTrainingRestriction's condition to the operation variable of
       * the same name, which mirrors QUERY_DOCUMENT.
       */
      private val `$responseFields`: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("acceptTrainingRestriction", "acceptTrainingRestriction", mapOf<String, Any>(
          "condition" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "condition"
          )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Me {
        return reader.run {
          // __typename is declared non-nullable, so if it is missing the !! throws instead of
          // using the default value.
          val __typename = readString(`$responseFields`[0])!!
          val acceptTrainingRestriction = readObject<AcceptTrainingRestriction>(`$responseFields`[1]) { reader ->
            RestrictionAcceptanceMutation.AcceptTrainingRestriction.invoke(reader)
          }
          Me(
            __typename = __typename,
            acceptTrainingRestriction = acceptTrainingRestriction
          )
        }
      }
    }
  }

  /**
   * Only __typename is selected, so this object holds no result values; whether it is null or not
   * is all a caller can check.
   */
  data class AcceptTrainingRestriction(
    val __typename: String = "BasicMutationType"
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(`$responseFields`[0], __typename)
    }

    companion object {
      private val `$responseFields`: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AcceptTrainingRestriction {
        return reader.run {
          // The !! applies here as well: a reply without __typename fails instead of falling back
          // to the default.
          val __typename = readString(`$responseFields`[0])!!
          AcceptTrainingRestriction(
            __typename = __typename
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
        "f6fb99e2e65fd1dec2cbd758b613aff915bf2ea169a47abc0f48f9fba988ed8c"

    /**
     * $condition has no "!", so it is nullable, which matches the optional Input on the
     * constructor.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation RestrictionAcceptance(${'$'}condition: PregnancyCondition) {
      |  me {
      |    __typename
      |    acceptTrainingRestriction(condition: ${'$'}condition) {
      |      __typename
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * This name matches the operation name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RestrictionAcceptance"
    }
  }
}
