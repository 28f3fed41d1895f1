/*
 * Builds the GraphQL mutation that saves the push-reminder settings and turns the server's reply
 * back into objects. The constructor values feed the `variables` object, which gives them both as
 * a map and as written input fields. OperationRequestBodyComposer combines these with
 * QUERY_DOCUMENT, OPERATION_ID and OPERATION_NAME into the request body. A reply goes through
 * SimpleOperationResponseParser to responseFieldMapper, and then down the chain Data.invoke,
 * Me.invoke, SavePushSetting.invoke and Available.invoke. Each reads its fields in the order of
 * its own `$responseFields` array, and each marshaller writes them back in that same order.
 */
package pl.lanvovio.dietandtraining.reminders

import app.api.type.AvailableDayType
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
 * Saves the workout reminders: whether they are on, and the days (with an "HH:mm" time) they
 * fire; the answer is the stored setting as RemindersSettingsQuery reads it.
 */
data class RemindersSettingsMutation(
    val isEnabled: Boolean,
    val available: Input<List<AvailableDayType>> = Input.absent()
) : Mutation<RemindersSettingsMutation.Data, RemindersSettingsMutation.Data, Operation.Variables> {
  /**
   * Outside the constructor, so it takes no part in equals, copy or the JSON form of a queued
   * mutation.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Gives the variables as plain values. isEnabled is always present, while available is added
    // only when its Input is defined, so a defined Input holding null still produces an entry
    // whose value is null.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["isEnabled"] = isEnabled
      // Example: RemindersSettingsMutation(true) gives {isEnabled=true}. If available is defined
      // as an empty list, the result is {isEnabled=true, available=[]}.
      if (available.defined) {
        result["available"] = available.value
      }
      return result
    }

    // Absent inputs are left out, so the server can tell "unchanged" from null.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeBoolean("isEnabled", isEnabled)
      if (available.defined) {
        // When the defined value is null, let yields null and writeList receives no ListWriter.
        // Otherwise each AvailableDayType writes itself as an object through its own marshaller,
        // in list order.
        writer.writeList("available", available.value?.let { list -> InputFieldWriter.ListWriter { listItemWriter ->
          list.forEach { listItemWriter.writeObject(it?.marshaller()) }
        } })
      }
    }
  }

  /**
   * The id is returned unchanged. It only matches the document the server knows if QUERY_DOCUMENT
   * has not been edited on its own.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Apollo calls this mapper with a reader on the reply's data object, and it hands straight off
   * to Data.invoke, which walks the nested objects.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  override fun wrapData(data: Data?): Data? = data

  /**
   * Both short overloads fix autoPersistQueries to false and withQueryDocument to true, so the
   * full query text is sent. Only the three-argument form lets a caller change either flag.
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
   * Every parse overload ends up here, where the stream is handed to SimpleOperationResponseParser
   * together with this operation, so that its mapper is used for the data.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so they can be read as a BufferedSource.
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
    // Writes me under the same field that invoke reads from; a null me is written as a null
    // object.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(`$responseFields`[0], me?.marshaller())
    }

    companion object {
      /**
       * marshaller and invoke both index into this array, so adding or reordering a field means
       * updating both sets of indexes.
       */
      private val `$responseFields`: Array<ResponseField> = arrayOf(
        ResponseField.forObject("me", "me", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        return reader.run {
          // The lambda runs only when the reply holds a non-null me object; otherwise me stays
          // null.
          val me = readObject<Me>(`$responseFields`[0]) { reader ->
            RemindersSettingsMutation.Me.invoke(reader)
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
    val savePushSetting: SavePushSetting?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(`$responseFields`[0], __typename)
      writer.writeObject(`$responseFields`[1], savePushSetting?.marshaller())
    }

    companion object {
      /**
       * The arguments map binds savePushSetting's isEnabled and available to the operation
       * variables of the same names, which mirrors the argument list in QUERY_DOCUMENT.
       */
      private val `$responseFields`: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("savePushSetting", "savePushSetting", mapOf<String, Any>(
          "isEnabled" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "isEnabled"
          ),
          "available" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "available"
          )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Me {
        return reader.run {
          // __typename is declared non-nullable, so if it is missing from the reply the !! throws
          // a NullPointerException rather than falling back to the default.
          val __typename = readString(`$responseFields`[0])!!
          val savePushSetting = readObject<SavePushSetting>(`$responseFields`[1]) { reader ->
            RemindersSettingsMutation.SavePushSetting.invoke(reader)
          }
          Me(
            __typename = __typename,
            savePushSetting = savePushSetting
          )
        }
      }
    }
  }

  data class SavePushSetting(
    val __typename: String = "PushSetting",
    val isEnabled: Boolean?,
    val available: List<Available?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(`$responseFields`[0], __typename)
      writer.writeBoolean(`$responseFields`[1], isEnabled)
      // The list and its items are both nullable. A null list skips the forEach, and a null item
      // is written as a null object.
      writer.writeList(`$responseFields`[2], available) { items, listItemWriter ->
        items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
      }
    }

    companion object {
      private val `$responseFields`: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("isEnabled", "isEnabled", null, true, null),
        ResponseField.forList("available", "available", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SavePushSetting {
        return reader.run {
          val __typename = readString(`$responseFields`[0])!!
          val isEnabled = readBoolean(`$responseFields`[1])
          // A null available in the reply stays null rather than becoming an empty list. Every
          // non-null item is read as an Available object.
          val available = readList<Available>(`$responseFields`[2]) { listItemReader ->
            listItemReader.readObject<Available> { reader ->
              RemindersSettingsMutation.Available.invoke(reader)
            }
          }
          SavePushSetting(
            __typename = __typename,
            isEnabled = isEnabled,
            available = available
          )
        }
      }
    }
  }

  data class Available(
    val __typename: String = "AvailableDay",
    val day: String?,
    val time: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(`$responseFields`[0], __typename)
      // day and time are written exactly as they were read; nothing here parses them.
      writer.writeString(`$responseFields`[1], day)
      writer.writeString(`$responseFields`[2], time)
    }

    companion object {
      private val `$responseFields`: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("day", "day", null, true, null),
        ResponseField.forString("time", "time", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Available {
        return reader.run {
          val __typename = readString(`$responseFields`[0])!!
          val day = readString(`$responseFields`[1])
          val time = readString(`$responseFields`[2])
          Available(
            __typename = __typename,
            day = day,
            time = time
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
        "f88e50ef9e06d80d427dd7c69cf6c57d8294087e2827ed684a23d49df931591b"

    /**
     * trimMargin first removes the "|" margins, then the minifier strips the layout. ${'$'} puts
     * in a literal dollar sign for the GraphQL variables without starting a Kotlin string
     * template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation RemindersSettings(${'$'}isEnabled: Boolean!, ${'$'}available: [AvailableDayType]) {
      |  me {
      |    __typename
      |    savePushSetting(isEnabled: ${'$'}isEnabled, available: ${'$'}available) {
      |      __typename
      |      isEnabled
      |      available {
      |        __typename
      |        day
      |        time
      |      }
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * This name matches the operation name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RemindersSettings"
    }
  }
}
