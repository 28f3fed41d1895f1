/*
 * Defines an Apollo GraphQL query that fetches the current user's push reminder settings: whether
 * push is enabled, plus a list of day and time slots. To build a request, every composeRequestBody
 * overload hands this query to OperationRequestBodyComposer, along with the query text in
 * QUERY_DOCUMENT and an empty variable set. To read a response, every parse overload ends in
 * SimpleOperationResponseParser, which calls responseFieldMapper. From there, Data reads Me, Me
 * reads PushSetting, and PushSetting reads each Available. At each level the invoke reader and the
 * marshaller index the same RESPONSE_FIELDS array, so field positions must stay in step between
 * them.
 */
package app.reminders

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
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
 * Data serves as both the raw and the wrapped result type, and the query declares no variables, so
 * variables() returns the shared empty set.
 */
class RemindersSettingsQuery : Query<RemindersSettingsQuery.Data, RemindersSettingsQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Because both result types are Data, wrapping just passes the parsed value (or null) through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * The parser hands the root reader to this mapper, and Data.invoke then reads the whole tree
   * top-down.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * The shorter overloads fix autoPersistQueries to false and withQueryDocument to true, so the
   * full query text goes into the body; the no-argument form also uses the default scalar
   * adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<RemindersSettingsQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Raw bytes are copied into a fresh okio Buffer so they reuse the BufferedSource path; the
   * overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<RemindersSettingsQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<RemindersSettingsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<RemindersSettingsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  data class Data(
    val me: Me?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], me?.marshaller())
    }

    companion object {
      /**
       * The fourth argument of forObject marks me as optional, so a response without a user still
       * parses.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("me", "me", null, true, null)
          )

      /**
       * readObject yields null when me is absent or null, which leaves Data(me = null) as a valid
       * result.
       */
      operator fun invoke(responseReader: ResponseReader): Data {
        val me = responseReader.readObject(RESPONSE_FIELDS[0]) { reader ->
          Me(reader)
        }

        return Data(me = me)
      }
    }
  }

  data class Me(
    val __typename: String,
    val pushSetting: PushSetting?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null pushSetting writes a null object instead of calling a marshaller.
      writer.writeObject(RESPONSE_FIELDS[1], pushSetting?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("pushSetting", "pushSetting", null, true, null)
          )

      operator fun invoke(responseReader: ResponseReader): Me {
        // The __typename field is declared non-optional, so a missing value makes !! throw a
        // NullPointerException and the parse fails.
        val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
        val pushSetting = responseReader.readObject(RESPONSE_FIELDS[1]) { reader ->
          PushSetting(reader)
        }

        return Me(__typename = __typename, pushSetting = pushSetting)
      }
    }
  }

  data class PushSetting(
    val __typename: String,
    val isEnabled: Boolean,
    val available: List<Available>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isEnabled)
      // Each non-null list entry is written through its own marshaller, in list order; a null
      // available list reaches the lambda as null, and the ?. guard writes no items.
      writer.writeList(RESPONSE_FIELDS[2], available) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isEnabled", "isEnabled", null, false, null),
          ResponseField.forList("available", "available", null, true, null)
          )

      operator fun invoke(responseReader: ResponseReader): PushSetting {
        val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
        // isEnabled is required just like __typename, so an absent boolean fails the parse rather
        // than defaulting to false.
        val isEnabled = responseReader.readBoolean(RESPONSE_FIELDS[1])!!
        // readList returns nullable items; a null list passes through the ?. unchanged, but map {
        // it!! } rejects any null element, so a list like [slot, null] throws while a null list
        // stays null.
        val available = responseReader.readList(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject { reader ->
            Available(reader)
          }
        }?.map { it!! }

        return PushSetting(__typename = __typename, isEnabled = isEnabled, available = available)
      }
    }
  }

  data class Available(
    val __typename: String,
    val day: String?,
    val time: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], day)
      writer.writeString(RESPONSE_FIELDS[2], time)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("day", "day", null, true, null),
          ResponseField.forString("time", "time", null, true, null)
          )

      operator fun invoke(responseReader: ResponseReader): Available {
        val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
        // day and time are optional and kept as the raw strings the server returns; nothing here
        // parses or validates them.
        val day = responseReader.readString(RESPONSE_FIELDS[1])
        val time = responseReader.readString(RESPONSE_FIELDS[2])

        return Available(__typename = __typename, day = day, time = time)
      }
    }
  }

  companion object {
    /**
     * A fixed identifier that operationId() returns for this operation.
     */
    const val OPERATION_ID: String = "09ba2f34ff2241f17188745788bd0ea014a2ef5ce068bc34c1288c549fdfa6ea"

    /**
     * The query text is minified once, when the companion is initialized; its field names must
     * match the names in each RESPONSE_FIELDS array, because the reader looks response values up
     * by those names.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        query RemindersSettingsQuery {
          me {
            __typename
            pushSetting {
              __typename
              isEnabled
              available {
                __typename
                day
                time
              }
            }
          }
        }
        """.trimIndent()
    )

    /**
     * The name that name() reports; it matches the query name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RemindersSettingsQuery"
    }
  }
}
