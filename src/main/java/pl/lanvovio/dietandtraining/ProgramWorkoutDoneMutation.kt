/*
 * Sends a programId, a calendar date, a doneAt timestamp and an optional list of skipped exercise
 * strings to the server's programWorkoutDone mutation, then parses the success-or-error reply. The
 * outer class turns its constructor values into request variables, encoding the two DateWrapper
 * values through the DATE and DATETIME custom scalar adapters. It hands the document, its hash and
 * its name to Apollo's body composer. Replies are parsed top-down, from Data into
 * ProgramWorkoutDone into Result into Success or Error, with each level reading its own
 * $responseFields table; the marshaller methods write that tree back out in the same field order.
 */
package pl.lanvovio.dietandtraining

import app.api.type.CustomType
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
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
 * Marks the workout that the program schedules on date as done at doneAt.
 */
data class ProgramWorkoutDoneMutation(
    val programId: Int,
    val date: DateWrapper,
    val doneAt: DateWrapper,
    val exercisesSkipped: Input<List<String>> = Input.absent()
) : Mutation<ProgramWorkoutDoneMutation.Data, ProgramWorkoutDoneMutation.Data, Operation.Variables> {
  /**
   * Outside the constructor, so it takes no part in equals, copy or the JSON form of a queued
   * mutation.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Holds raw values for Apollo's variable lookups. date and doneAt go in as the DateWrapper
    // objects themselves, while the marshaller below does the scalar encoding.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["programId"] = programId
      result["date"] = date
      result["doneAt"] = doneAt
      // With the default Input.absent() the key is left out and the map has three entries. Once
      // the Input is defined, the key is added even when its value is null.
      if (exercisesSkipped.defined) {
        result["exercisesSkipped"] = exercisesSkipped.value
      }
      return result
    }

    // Absent inputs are left out, so the server can tell "unchanged" from null.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeInt("programId", programId)
      // Both values are DateWrapper, but CustomType.DATE and CustomType.DATETIME select different
      // adapters from the ScalarTypeAdapters given to composeRequestBody, matching Date! and
      // DateTime! in QUERY_DOCUMENT.
      writer.writeCustom("date", CustomType.DATE, date)
      writer.writeCustom("doneAt", CustomType.DATETIME, doneAt)
      // Uses the same defined check as valueMap, so the variable map and the request body agree on
      // whether exercisesSkipped exists.
      if (exercisesSkipped.defined) {
        // For a defined null, let yields null and writeList receives null. Otherwise the strings
        // are written in list order: listOf("a", "b") gives ["a","b"] and an empty list gives [].
        writer.writeList("exercisesSkipped", exercisesSkipped.value?.let { list -> InputFieldWriter.ListWriter { listItemWriter ->
          list.forEach { listItemWriter.writeString(it) }
        } })
      }
    }
  }

  /**
   * The composer adds this hash only when autoPersistQueries is true, so it must track the exact
   * minified document.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the one variables object, whose methods read the constructor values each time they
   * run.
   */
  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  /**
   * Data serves as both the data type and the wrapped type, so the value or null is returned as
   * is.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Sends the full document without a persisted-query hash. The adapters passed in must cover DATE
   * and DATETIME for the two DateWrapper variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets a caller choose the persisted-query form, for example sending the hash alone with
   * autoPersistQueries true and withQueryDocument false.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * All parse overloads arrive here. The parser maps the data object through responseFieldMapper
   * and gathers any GraphQL errors into the returned Response.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The reply holds only strings and ints, so the default adapters are enough for parsing.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * programWorkoutDone is null when the server returns null for it, which the field's optional
   * flag allows.
   */
  data class Data(
    val programWorkoutDone: ProgramWorkoutDone?
  ) : Operation.Data {
    fun programWorkoutDone(): ProgramWorkoutDone? = programWorkoutDone

    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(`$responseFields`[0], programWorkoutDone?.marshaller())
    }

    companion object {
      /**
       * The arguments mirror the four variables, each of kind Variable so Apollo can resolve them
       * from valueMap when it builds the field's cache key. exercisesSkipped is listed even when
       * that variable is absent.
       */
      private val `$responseFields`: Array<ResponseField> = arrayOf(
        ResponseField.forObject("programWorkoutDone", "programWorkoutDone", mapOf<String, Any>(
          "programId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "programId"
          ),
          "date" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "date"
          ),
          "doneAt" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "doneAt"
          ),
          "exercisesSkipped" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "exercisesSkipped"
          )
        ), true, null)
      )

      /**
       * The nested reader runs only for a present object, so a null field gives Data with
       * programWorkoutDone set to null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return reader.run {
          val programWorkoutDone = readObject<ProgramWorkoutDone>(`$responseFields`[0]) { reader ->
            ProgramWorkoutDoneMutation.ProgramWorkoutDone.invoke(reader)
          }
          Data(
            programWorkoutDone = programWorkoutDone
          )
        }
      }
    }
  }

  /**
   * The __typename default matters only for hand-built instances, since invoke passes the value
   * read from the reply.
   */
  data class ProgramWorkoutDone(
    val __typename: String = "ResultMutationResponse",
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

      operator fun invoke(reader: ResponseReader): ProgramWorkoutDone {
        return reader.run {
          // __typename is required, so a reply without it throws from !! and the parse stops here.
          val __typename = readString(`$responseFields`[0])!!
          val result = readObject<Result>(`$responseFields`[1]) { reader ->
            ProgramWorkoutDoneMutation.Result.invoke(reader)
          }
          ProgramWorkoutDone(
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
    val __typename: String = "MutationResult",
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
       * success and error are read separately and kept exactly as sent, with nothing merged or
       * dropped, so test each one for null.
       */
      operator fun invoke(reader: ResponseReader): Result {
        return reader.run {
          val __typename = readString(`$responseFields`[0])!!
          val success = readObject<Success>(`$responseFields`[1]) { reader ->
            ProgramWorkoutDoneMutation.Success.invoke(reader)
          }
          val error = readObject<Error>(`$responseFields`[2]) { reader ->
            ProgramWorkoutDoneMutation.Error.invoke(reader)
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
   * Success has the same fields as Error, so a success may also hold a code and message.
   * __typename and the branch it was read from are what tell the two apart.
   */
  data class Success(
    val __typename: String = "ResultSuccess",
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

      operator fun invoke(reader: ResponseReader): Success {
        return reader.run {
          val __typename = readString(`$responseFields`[0])!!
          // readInt gives null when code is missing or null, as the optional flag allows.
          val code = readInt(`$responseFields`[1])
          val message = readString(`$responseFields`[2])
          Success(
            __typename = __typename,
            code = code,
            message = message
          )
        }
      }
    }
  }

  data class Error(
    val __typename: String = "ResultError",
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

      /**
       * Reads in the same order as Success: __typename must be present, while code and message may
       * be null.
       */
      operator fun invoke(reader: ResponseReader): Error {
        return reader.run {
          val __typename = readString(`$responseFields`[0])!!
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

  companion object {
    /**
     * SHA-256 of the minified QUERY_DOCUMENT; the two change together.
     */
    const val OPERATION_ID: String =
        "c9abe2487f9cc80840c2e92b1ea2d2fe5e8964e78ea5858abe03027874c9c149"

    /**
     * Built once when the companion loads. trimMargin drops the | margins, ${'$'} yields a literal
     * $ in the raw string, and minify squeezes the whitespace. Only $exercisesSkipped lacks !, in
     * line with its Input type, which may be absent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation ProgramWorkoutDone(${'$'}programId: Int!, ${'$'}date: Date!, ${'$'}doneAt: DateTime!, ${'$'}exercisesSkipped: [String]) {
      |  programWorkoutDone(programId: ${'$'}programId, date: ${'$'}date, doneAt: ${'$'}doneAt, exercisesSkipped: ${'$'}exercisesSkipped) {
      |    __typename
      |    result {
      |      __typename
      |      success {
      |        __typename
      |        code
      |        message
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
     * Must equal the name after mutation in QUERY_DOCUMENT; it goes into the request body as
     * operationName.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ProgramWorkoutDone"
    }
  }
}
