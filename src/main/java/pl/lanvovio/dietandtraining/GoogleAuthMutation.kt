/*
 * Builds the Apollo mutation that sends one required token string to the googleAuth field and
 * parses the reply into typed objects. variables() gives the request composer a single token
 * entry, and the composer pairs it with QUERY_DOCUMENT or OPERATION_ID and with OPERATION_NAME.
 * SimpleOperationResponseParser then calls responseFieldMapper(), which starts Data.invoke. From
 * there each companion invoke reads its own $responseFields in index order and builds the next
 * type down, through Response and Result to Success and Error. The marshallers write those same
 * fields back in the same order.
 */
package pl.lanvovio.dietandtraining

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
 * Signs an existing account in with a Google ID token; success carries the app's auth token.
 */
data class GoogleAuthMutation(
    val token: String
) : Mutation<GoogleAuthMutation.Data, GoogleAuthMutation.Data, Operation.Variables> {
  /**
   * Outside the constructor, so it takes no part in equals, copy or the JSON form of a queued
   * mutation.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // token is a non-null Kotlin String declared as String! in the document, so the map always has
    // exactly this one entry.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["token"] = token
      return result
    }

    // Absent inputs are left out, so the server can tell "unchanged" from null.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("token", token)
    }
  }

  /**
   * This id is sent instead of, or alongside, the document only when the body is composed with
   * autoPersistQueries set to true.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the one variables object held by this instance, so the values cannot drift between
   * composing the body and reading valueMap.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The parser calls this with a reader positioned on the reply's data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  /**
   * Data is both the parsed and the wrapped type here, so the data passes through as is.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * false and true give a body with the full document text and no persisted-query hash; the
   * parameterless overload below does the same with default adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * The only overload where the caller picks persisted queries. Passing withQueryDocument false
   * together with autoPersistQueries true leaves the document text out.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Reads the full reply, including any top-level errors, into a Response. I/O failures propagate
   * as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new Buffer so the BufferedSource overload can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * No custom scalar appears in the document, so DEFAULT adapters are enough here.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * response is null whenever the server returns null for googleAuth.
   */
  data class Data(
    val response: Response?
  ) : Operation.Data {
    fun response(): Response? = response

    // Mirrors invoke by writing response under its alias key.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(`$responseFields`[0], response?.marshaller())
    }

    companion object {
      /**
       * response is the alias used as the JSON key, and googleAuth is the schema field. The token
       * argument is bound to the operation variable of the same name, which Apollo resolves from
       * valueMap. The field is nullable.
       */
      private val `$responseFields`: Array<ResponseField> = arrayOf(
        ResponseField.forObject("response", "googleAuth", mapOf<String, Any>(
          "token" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "token"
          )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        return reader.run {
          // The lambda runs only for a present JSON object; a null object gives a null response.
          val response = readObject<Response>(`$responseFields`[0]) { reader ->
            GoogleAuthMutation.Response.invoke(reader)
          }
          Data(
            response = response
          )
        }
      }
    }
  }

  /**
   * This type only carries result. Its default __typename lets instances be built by hand without
   * one.
   */
  data class Response(
    val __typename: String = "AuthMutationResponse",
    val result: Result?
  ) {
    fun result(): Result? = result

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(`$responseFields`[0], __typename)
      writer.writeObject(`$responseFields`[1], result?.marshaller())
    }

    companion object {
      private val `$responseFields`: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("result", "result", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Response {
        return reader.run {
          // __typename is non-optional, so a reply missing it fails here and aborts the parse.
          val __typename = readString(`$responseFields`[0])!!
          val result = readObject<Result>(`$responseFields`[1]) { reader ->
            GoogleAuthMutation.Result.invoke(reader)
          }
          Response(
            __typename = __typename,
            result = result
          )
        }
      }
    }
  }

  /**
   * Exactly one of success and error is set.
   */
  data class Result(
    val __typename: String = "AuthResult",
    val success: Success?,
    val error: Error?
  ) {
    fun success(): Success? = success

    fun error(): Error? = error

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(`$responseFields`[0], __typename)
      writer.writeObject(`$responseFields`[1], success?.marshaller())
      writer.writeObject(`$responseFields`[2], error?.marshaller())
    }

    companion object {
      private val `$responseFields`: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("success", "success", null, true, null),
        ResponseField.forObject("error", "error", null, true, null)
      )

      /**
       * Both success and error are nullable and are read independently. This code does not check
       * that only one is set, so callers need to test each.
       */
      operator fun invoke(reader: ResponseReader): Result {
        return reader.run {
          val __typename = readString(`$responseFields`[0])!!
          val success = readObject<Success>(`$responseFields`[1]) { reader ->
            GoogleAuthMutation.Success.invoke(reader)
          }
          // error is read after success, matching the index order of $responseFields and of the
          // marshaller.
          val error = readObject<Error>(`$responseFields`[2]) { reader ->
            GoogleAuthMutation.Error.invoke(reader)
          }
          Result(
            __typename = __typename,
            success = success,
            error = error
          )
        }
      }
    }
  }

  /**
   * token is nullable, so a success object can arrive with no token in it.
   */
  data class Success(
    val __typename: String = "AuthSuccess",
    val token: String?
  ) {
    fun token(): String? = token

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(`$responseFields`[0], __typename)
      writer.writeString(`$responseFields`[1], token)
    }

    companion object {
      private val `$responseFields`: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("token", "token", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Success {
        return reader.run {
          val __typename = readString(`$responseFields`[0])!!
          // A missing or null token is kept as null; only __typename is required.
          val token = readString(`$responseFields`[1])
          Success(
            __typename = __typename,
            token = token
          )
        }
      }
    }
  }

  /**
   * code and message are both optional, so an error may carry neither.
   */
  data class Error(
    val __typename: String = "AuthError",
    val code: Int?,
    val message: String?
  ) {
    fun code(): Int? = code

    fun message(): String? = message

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(`$responseFields`[0], __typename)
      writer.writeInt(`$responseFields`[1], code)
      writer.writeString(`$responseFields`[2], message)
    }

    companion object {
      private val `$responseFields`: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("code", "code", null, true, null),
        ResponseField.forString("message", "message", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Error {
        return reader.run {
          val __typename = readString(`$responseFields`[0])!!
          // A null code yields null rather than failing, because the field is marked optional.
          val code = readInt(`$responseFields`[1])
          val message = readString(`$responseFields`[2])
          Error(
            __typename = __typename,
            code = code,
            message = message
          )
        }
      }
    }
  }

  /**
   * Constants shared by all instances; only the token differs between GoogleAuthMutation objects.
   */
  companion object {
    /**
     * SHA-256 of the minified QUERY_DOCUMENT; the two change together.
     */
    const val OPERATION_ID: String =
        "75c4a3d1e3a8956dc1974d0239f9dabeac1cbfafa0a2d82c4e4704c29d834ec6"

    /**
     * ${'$'} puts a literal dollar sign into the raw string without starting a Kotlin template.
     * trimMargin removes the bar prefixes before minify collapses whitespace. The response alias
     * and the selected fields must match the $responseFields arrays, because the readers look up
     * keys by those names.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation GoogleAuth(${'$'}token: String!) {
      |  response: googleAuth(token: ${'$'}token) {
      |    __typename
      |    result {
      |      __typename
      |      success {
      |        __typename
      |        token
      |      }
      |      error {
      |        __typename
      |        code
      |        message
      |      }
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Must equal the operation name in QUERY_DOCUMENT; it is sent as operationName.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GoogleAuth"
    }
  }
}
