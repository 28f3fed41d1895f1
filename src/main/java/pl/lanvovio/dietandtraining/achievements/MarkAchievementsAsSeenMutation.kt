/*
 * Describes the MarkAchievementsAsSeen GraphQL mutation to the Apollo client and reads its answer.
 * The ids input becomes both a variables map and an input writer, and the composeRequestBody
 * overloads put them into the request. The parse overloads read the JSON answer through
 * responseFieldMapper into Data, which reads the nullable me object through Me. Data and Me each
 * read and write their fields by position in their own $responseFields array, so the array order
 * and the reader calls must stay in step.
 */
package pl.lanvovio.dietandtraining.achievements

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

/**
 * Sets seenAt on the given user achievements; a null list marks every unseen one.
 */
data class MarkAchievementsAsSeenMutation(
    val ids: Input<List<Int>> = Input.absent()
) : Mutation<MarkAchievementsAsSeenMutation.Data, MarkAchievementsAsSeenMutation.Data, Operation.Variables> {
  /**
   * Outside the constructor, so it takes no part in equals, copy or the JSON form of a queued
   * mutation.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Only a defined input enters the map. Input.absent() gives {}, and listOf(3, 5) as a defined
    // value gives {"ids": [3, 5]}. A defined null gives {"ids": null}.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (ids.defined) {
        result["ids"] = ids.value
      }
      return result
    }

    // Absent inputs are left out, so the server can tell "unchanged" from null.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (ids.defined) {
        // A defined null list is written as an explicit null. Otherwise each Int is written in
        // list order, and duplicates are kept.
        writer.writeList("ids", ids.value?.let { list -> InputFieldWriter.ListWriter { listItemWriter ->
          list.forEach { listItemWriter.writeInt(it) }
        } })
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  /**
   * Data is both the raw and the wrapped type, so nothing needs converting.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Both short overloads pass autoPersistQueries false and withQueryDocument true, so the body
   * carries the full query text rather than only the operation id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose whether to send the persisted-query id and whether to include the
   * document text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer and parses them like any other source.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The default adapters are enough, because the operation uses only the built-in String, Int and
   * Boolean types.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  data class Data(
    val me: Me?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(`$responseFields`[0], me?.marshaller())
    }

    companion object {
      /**
       * The true flag marks me as optional, so a null me in the answer is accepted.
       */
      private val `$responseFields`: Array<ResponseField> = arrayOf(
        ResponseField.forObject("me", "me", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        return reader.run {
          // A null me in the JSON yields null without running the block.
          val me = readObject<Me>(`$responseFields`[0]) { reader ->
            MarkAchievementsAsSeenMutation.Me.invoke(reader)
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
    val markAchievementsAsSeen: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(`$responseFields`[0], __typename)
      writer.writeBoolean(`$responseFields`[1], markAchievementsAsSeen)
    }

    companion object {
      /**
       * The argument map points ids at the operation variable, so the field is tied to the
       * variable's value and not to a literal.
       */
      private val `$responseFields`: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("markAchievementsAsSeen", "markAchievementsAsSeen", mapOf<String, Any>(
          "ids" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "ids"
          )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Me {
        return reader.run {
          // __typename is declared non-optional, so an answer without it fails here with a
          // NullPointerException.
          val __typename = readString(`$responseFields`[0])!!
          // Stays null when the server returns null for the flag.
          val markAchievementsAsSeen = readBoolean(`$responseFields`[1])
          Me(
            __typename = __typename,
            markAchievementsAsSeen = markAchievementsAsSeen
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
        "3046427c97ecf79cb126932b3da04d35bd760ac973d9afc660617a4287f7557a"

    /**
     * ${'$'} puts a literal dollar sign into the raw string. The document is minified once, when
     * the companion object is first loaded.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation MarkAchievementsAsSeen(${'$'}ids: [Int]) {
      |  me {
      |    __typename
      |    markAchievementsAsSeen(ids: ${'$'}ids)
      |  }
      |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MarkAchievementsAsSeen"
    }
  }
}
