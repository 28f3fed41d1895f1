/*
 * Defines a GraphQL query, run through the Apollo runtime, that fetches one program's image, audio
 * and video assets by programId and maps the JSON reply into nested Kotlin data classes. The
 * request side sends programId through the variables object and the minified query document. The
 * response side runs parse, then SimpleOperationResponseParser, then the field mapper, then
 * Data.map, VideoWorkout.map, ProgramDetails.map and finally one mapper per asset list. Each
 * nested class keeps a private RESPONSE_FIELDS array whose index order its map and marshaller
 * functions both rely on, so reordering entries without updating those indices mixes up fields.
 */
package app.activeprogram

import app.api.type.MediaType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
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
 * The only input is programId, and it reaches the server twice: in the valueMap and in the
 * marshalled variables. Because this is a data class, two queries with the same programId compare
 * equal.
 */
data class ProgramAssetsQuery(
  val programId: Int
) : Query<ProgramAssetsQuery.Data, ProgramAssetsQuery.Data, Operation.Variables> {

  override fun operationId():  String = "387edc1464666baaa4d70b00baeda1dc95a104f5457661eaa9b9b23af736c605"

  override fun queryDocument(): String =  QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * This is the full overload. The shorter overloads fix autoPersistQueries to false and
   * withQueryDocument to true, so they always send the query text. The no-argument overload also
   * uses ScalarTypeAdapters.DEFAULT.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Every parse overload ends here. A ByteString is wrapped in a Buffer, and a missing adapter
   * becomes DEFAULT. The parser then builds Data through responseFieldMapper.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<ProgramAssetsQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<ProgramAssetsQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<ProgramAssetsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<ProgramAssetsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Returns a new stateless mapper on each call. The mapper only delegates to Data.map, the root
   * of the chain of map functions.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ProgramAssetsFieldMapper()
  }

  /**
   * Marked transient so JVM serialization skips this anonymous object. It reads programId from the
   * enclosing query each time it is asked, not when it is created.
   */
  @Transient
  private val operationVariables = object: Operation.Variables() {
    // Builds a fresh map on every call with one entry. Its key "programId" must match both the
    // $programId name in QUERY_DOCUMENT and the name written in marshal.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
      it["programId"] = this@ProgramAssetsQuery.programId
    }

    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // Written as an Int, which matches the Int! type declared for $programId in the query
          // document.
          writer.writeInt("programId", this@ProgramAssetsQuery.programId)
        }
      }
    }
  }

  override fun variables(): Operation.Variables = operationVariables

  /**
   * Data serves as both the raw and the wrapped result type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The top-level object returned by the query. programDetails is null when the server returns
   * none for the given programId.
   */
  data class VideoWorkout(
    val __typename: String,
    val programDetails: ProgramDetails?
  ) {

    /**
     * Writes the fields in RESPONSE_FIELDS order. When programDetails is null, the safe call
     * passes a null marshaller and the object is written as null.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@VideoWorkout.__typename)
        writer.writeObject(RESPONSE_FIELDS[1], this@VideoWorkout.programDetails?.marshaller())
      }
    }

    companion object {

      /**
       * The argument map with kind Variable and variableName programId makes the runtime take the
       * argument from the operation variables rather than from a literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("programDetails", "programDetails", mapOf(
          "programId" to mapOf(
            "kind" to "Variable",
            "variableName" to "programId"
          )
        ), true, null)
      )

      /**
       * The !! turns a missing __typename into a NullPointerException. The lambda runs only when
       * programDetails is present, so an absent object yields null.
       */
      fun map(reader: ResponseReader): VideoWorkout {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val programDetails = reader.readObject(RESPONSE_FIELDS[1]) { programDetails ->
          ProgramDetails.map(programDetails)
        }
        return VideoWorkout(__typename, programDetails)
      }
    }
  }

  /**
   * Holds three lists that all come from the same server field, assets, each under its own alias
   * and type argument. Both a list and each of its elements may be null.
   */
  data class ProgramDetails(
    val __typename: String,
    val images: List<Image2?>?,
    val audio: List<Audio2?>?,
    val video: List<Video?>?
  ) {

    /**
     * A null list is passed on to writeList and the forEach is skipped. A null element is written
     * as a null object.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@ProgramDetails.__typename)
        writer.writeList(RESPONSE_FIELDS[1], this@ProgramDetails.images) { list, listItemWriter ->
          list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
        writer.writeList(RESPONSE_FIELDS[2], this@ProgramDetails.audio) { list, listItemWriter ->
          list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
        writer.writeList(RESPONSE_FIELDS[3], this@ProgramDetails.video) { list, listItemWriter ->
          list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      }
    }

    companion object {

      /**
       * The response name (images, audio, video) differs from the field name (assets). Reading by
       * response name is what keeps the three lists apart; for example, the "images" entry holds
       * assets(type: image).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("images", "assets", mapOf("type" to "image"), true, null),
        ResponseField.forList("audio", "assets", mapOf("type" to "audio"), true, null),
        ResponseField.forList("video", "assets", mapOf("type" to "video"), true, null)
      )

      /**
       * Each list item is read as an object and handed to the mapper for that alias. For example,
       * every element under "images" becomes an Image2.
       */
      fun map(reader: ResponseReader): ProgramDetails {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val images = reader.readList(RESPONSE_FIELDS[1]) { list: ResponseReader.ListItemReader ->
          list.readObject { Image2.map(it) }
        }
        val audio = reader.readList(RESPONSE_FIELDS[2]) { list: ResponseReader.ListItemReader ->
          list.readObject { Audio2.map(it) }
        }
        val video = reader.readList(RESPONSE_FIELDS[3]) { list: ResponseReader.ListItemReader ->
          list.readObject { Video.map(it) }
        }
        return ProgramDetails(__typename, images, audio, video)
      }
    }
  }

  /**
   * A single video asset. Every field is non-null, and type is held as the MediaType enum.
   */
  data class Video(
    val __typename: String,
    val id: Int,
    val title: String,
    val url: String,
    val type: MediaType
  ) {

    /**
     * The enum is written as the plain string rawValue, because the reader reads this field back
     * with readString.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Video.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@Video.id)
        writer.writeString(RESPONSE_FIELDS[2], this@Video.title)
        writer.writeString(RESPONSE_FIELDS[3], this@Video.url)
        writer.writeString(RESPONSE_FIELDS[4], this@Video.type.rawValue)
      }
    }

    companion object {

      /**
       * The type field is declared as an enum field, yet map reads it with readString and converts
       * it afterwards.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forString("url", "url", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null)
      )

      /**
       * Each !! throws a NullPointerException if the server sends null or leaves out that field.
       * For example, a video without url fails the whole parse.
       */
      fun map(reader: ResponseReader): Video {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!

        val title = reader.readString(RESPONSE_FIELDS[2])!!

        val url = reader.readString(RESPONSE_FIELDS[3])!!

        val type = reader.readString(RESPONSE_FIELDS[4])!!
        // The raw string is converted with MediaType.safeValueOf, and the marshaller writes
        // type.rawValue back, so a write-then-read round trip depends on these two staying
        // inverse.
        return Video(__typename, id, title, url, MediaType.safeValueOf(type))
      }
    }
  }

  /**
   * Has the same shape and field order as Video. It is kept as a separate class so that audio list
   * items get their own type.
   */
  data class Audio2(
    val __typename: String,
    val id: Int,
    val title: String,
    val url: String,
    val type: MediaType
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Audio2.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@Audio2.id)
        writer.writeString(RESPONSE_FIELDS[2], this@Audio2.title)
        writer.writeString(RESPONSE_FIELDS[3], this@Audio2.url)
        writer.writeString(RESPONSE_FIELDS[4], this@Audio2.type.rawValue)
      }
    }

    /**
     * Replaces the data class default so logs show "Audio(...)" instead of the class name, with
     * the same five fields in the same order.
     */
    override fun toString(): String =
      "Audio(__typename=${__typename}, id=${id}, title=${title}, url=${url}, type=${type})"

    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forString("url", "url", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null)
      )

      /**
       * Reads fields in RESPONSE_FIELDS order. Every field is required, so any null value throws
       * before an Audio2 is built.
       */
      fun map(reader: ResponseReader): Audio2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        val id = reader.readInt(RESPONSE_FIELDS[1])!!

        val title = reader.readString(RESPONSE_FIELDS[2])!!

        val url = reader.readString(RESPONSE_FIELDS[3])!!

        val type = reader.readString(RESPONSE_FIELDS[4])!!

        return Audio2(__typename, id, title, url, MediaType.safeValueOf(type))
      }
    }
  }

  /**
   * Has the same layout as Video and Audio2, and is used for the elements of the images list.
   */
  data class Image2(
    val __typename: String,
    val id: Int,
    val title: String,
    val url: String,
    val type: MediaType
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Image2.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@Image2.id)
        writer.writeString(RESPONSE_FIELDS[2], this@Image2.title)
        writer.writeString(RESPONSE_FIELDS[3], this@Image2.url)
        writer.writeString(RESPONSE_FIELDS[4], this@Image2.type.rawValue)
      }
    }

    /**
     * Like Audio2, this prints "Image(...)" in place of the class name.
     */
    override fun toString(): String =
      "Image(__typename=${__typename}, id=${id}, title=${title}, url=${url}, type=${type})"

    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forString("url", "url", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null)
      )

      /**
       * Reads fields in RESPONSE_FIELDS order, with the same null rules as the other asset
       * mappers. The raw type string goes through MediaType.safeValueOf.
       */
      fun map(reader: ResponseReader): Image2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        val id = reader.readInt(RESPONSE_FIELDS[1])!!

        val title = reader.readString(RESPONSE_FIELDS[2])!!

        val url = reader.readString(RESPONSE_FIELDS[3])!!

        val type = reader.readString(RESPONSE_FIELDS[4])!!

        return Image2(__typename, id, title, url, MediaType.safeValueOf(type))
      }
    }
  }

  /**
   * The root of the response tree. videoWorkout is nullable, so a reply without it still parses to
   * Data(null).
   */
  data class Data(
    val videoWorkout: VideoWorkout?
  ) : Operation.Data {

    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], this@Data.videoWorkout?.marshaller())
      }
    }

    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("videoWorkout", "videoWorkout", null, true, null)
      )

      /**
       * The entry point used by ProgramAssetsFieldMapper. It maps the nested object only when the
       * object is present.
       */
      fun map(reader: ResponseReader): ProgramAssetsQuery.Data {
        val videoWorkout = reader.readObject(RESPONSE_FIELDS[0]) { videoWorkout ->
          VideoWorkout.map(videoWorkout)
        }
        return ProgramAssetsQuery.Data(videoWorkout)
      }
    }
  }

  /**
   * A stateless adapter that exposes Data.map through the ResponseFieldMapper interface the parser
   * expects.
   */
  class ProgramAssetsFieldMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.map(responseReader)
  }

  companion object Companion {

    /**
     * Minified once, when the companion object is initialised. The aliases and field lists here
     * must stay in step with the RESPONSE_FIELDS arrays above, and $programId must stay in step
     * with the variables object.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query ProgramAssets(\$programId: Int!) {\n" +
        "  videoWorkout {\n" +
        "    __typename\n" +
        "    programDetails(programId: \$programId) {\n" +
        "      __typename\n" +
        "      images: assets(type: image) {\n" +
        "        __typename\n" +
        "        id\n" +
        "        title\n" +
        "        url\n" +
        "        type\n" +
        "      }\n" +
        "      audio: assets(type: audio) {\n" +
        "        __typename\n" +
        "        id\n" +
        "        title\n" +
        "        url\n" +
        "        type\n" +
        "      }\n" +
        "      video: assets(type: video) {\n" +
        "        __typename\n" +
        "        id\n" +
        "        title\n" +
        "        url\n" +
        "        type\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}"
    )

    /**
     * This name matches the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object: OperationName {
      override fun name(): String = "ProgramAssets"
    }
  }
}
