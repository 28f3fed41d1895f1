/*
 * Defines one GraphQL query that fetches a video workout for a given date and turns the JSON reply
 * into a tree of immutable Kotlin objects. The query object carries the date as its only variable
 * and sends it as the Date custom scalar. It hands the response to the Apollo parser, which calls
 * responseFieldMapper and then each nested invoke(reader) factory from the root down:
 * VideoWorkoutDetailsData, VideoWorkout, WorkoutDetails, the assets, the exercise groups, and
 * finally each exercise's equipment, audios and videos. Every nested class keeps a private FIELDS
 * array that its reader and marshaller both address by index, and those entries must match the
 * selections in QUERY_DOCUMENT by response name. Required fields are unwrapped with !!, so a null
 * or missing value in any of them aborts parsing with a NullPointerException.
 */
package app.activeprogram

import app.api.type.AudioType
import app.api.type.CustomType
import app.api.type.MediaType
import app.api.type.SessionType
import app.api.type.TrainingPhase
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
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
 * Because this is a data class built on workoutDate alone, two queries for the same date are equal
 * and hash alike. The variables field sits in the class body rather than the constructor, so it
 * takes no part in equals, hashCode or copy.
 */
data class VideoWorkoutDetailsQuery(val workoutDate: DateWrapper) : Query<VideoWorkoutDetailsQuery.VideoWorkoutDetailsData, VideoWorkoutDetailsQuery.VideoWorkoutDetailsData, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // A LinkedHashMap keeps keys in insertion order. With one variable, the map always holds
      // exactly one entry: workoutDate mapped to the DateWrapper as passed to the constructor.
      val result: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()
      result["workoutDate"] = this@VideoWorkoutDetailsQuery.workoutDate
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // The date goes through whatever adapter is registered for CustomType.DATE in the
      // ScalarTypeAdapters in use, matching the Date! type declared for the variable in the query
      // text. The name string must equal both the variable name in QUERY_DOCUMENT and the
      // variableName in the VideoWorkout argument map.
      return InputFieldMarshaller.invoke { writer ->
        writer.writeCustom("workoutDate", CustomType.DATE, this@VideoWorkoutDetailsQuery.workoutDate)
      }
    }
  }

  /**
   * Returns the single name object from the companion, so every instance reports the same
   * operation name.
   */
  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun operationId(): String {
    return OPERATION_ID
  }

  /**
   * Returns the minified text built once in the companion object, not the indented source form.
   */
  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * The operation's data type and its wrapped type are the same class here, so the parsed data is
   * passed through unchanged, and so is null when the response has no data.
   */
  override fun wrapData(data: VideoWorkoutDetailsData?): VideoWorkoutDetailsData? {
    return data
  }

  /**
   * Entry point for parsing. The response parser calls this mapper with a reader positioned on the
   * data object, and VideoWorkoutDetailsData's invoke then descends through every nested factory
   * to build the whole tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<VideoWorkoutDetailsData> {
    return ResponseFieldMapper.invoke {
      VideoWorkoutDetailsData(it)
    }
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  /**
   * Every request-body overload ends in OperationRequestBodyComposer.compose. This one lets the
   * caller choose whether persisted-query data and the full document text are included.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters)
  }

  /**
   * Both shorter overloads fix autoPersistQueries to false and withQueryDocument to true, so they
   * always send the full query text. The no-argument form also swaps in ScalarTypeAdapters.DEFAULT
   * in place of the caller's adapters for DATE and DATETIME.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Every parse overload funnels into this one. The parser reads the JSON and builds data through
   * responseFieldMapper, and an IOException surfaces when the source cannot be read.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<VideoWorkoutDetailsQuery.VideoWorkoutDetailsData> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Writes the byte string into a fresh okio Buffer so the BufferedSource overload above can read
   * it.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<VideoWorkoutDetailsQuery.VideoWorkoutDetailsData> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Overloads without an adapters argument pass ScalarTypeAdapters.DEFAULT. That means the
   * DateWrapper conversion for workoutDoneAt depends on what DEFAULT provides for DATETIME.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<VideoWorkoutDetailsQuery.VideoWorkoutDetailsData> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<VideoWorkoutDetailsQuery.VideoWorkoutDetailsData> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun toString(): String {
    return "VideoWorkoutDetailsQuery(workoutDate=$workoutDate)"
  }

  /**
   * One piece of equipment used by an exercise. All five fields are required, so invoke throws if
   * the server leaves any of them null.
   */
  data class Equipment(
    val __typename: String,
    val id: Int,
    val name: String,
    val icon: String,
    val thumbnail: String
  ) {
    /**
     * Serializes the object back into the response shape. Each value is paired with the FIELDS
     * entry at the same index, so reordering FIELDS without updating this block would attach
     * values to the wrong fields.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], this@Equipment.__typename)
        writer.writeInt(FIELDS[1], this@Equipment.id)
        writer.writeString(FIELDS[2], this@Equipment.name)
        writer.writeString(FIELDS[3], this@Equipment.icon)
        writer.writeString(FIELDS[4], this@Equipment.thumbnail)
      }
    }

    companion object {
      /**
       * ResponseField factories take the response name, field name, arguments, optional flag and
       * conditions in that order. Here both names match, there are no arguments, and optional is
       * false for every entry.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("icon", "icon", null, false, null),
        ResponseField.forString("thumbnail", "thumbnail", null, false, null)
        )

      @Suppress("UNUSED_VARIABLE")
      operator fun invoke(reader: ResponseReader): Equipment {
        // Each !! turns a null read into a NullPointerException, so a reply missing a required
        // field fails the whole parse instead of producing a partial Equipment.
        val __typename = reader.readString(FIELDS[0])!!
        val id = reader.readInt(FIELDS[1])!!
        val name = reader.readString(FIELDS[2])!!
        val icon = reader.readString(FIELDS[3])!!
        val thumbnail = reader.readString(FIELDS[4])!!
        return Equipment(__typename, id, name, icon, thumbnail)
      }
    }
  }

  /**
   * A video asset of the workout, selected in the document through the video alias of assets with
   * type video.
   */
  data class Video(
    val __typename: String,
    val id: Int,
    val title: String,
    val url: String,
    val type: MediaType
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], this@Video.__typename)
        writer.writeInt(FIELDS[1], this@Video.id)
        writer.writeString(FIELDS[2], this@Video.title)
        writer.writeString(FIELDS[3], this@Video.url)
        // Enum values travel as their raw string: the writer stores type.rawValue and the reader
        // maps the string back.
        writer.writeString(FIELDS[4], this@Video.type.rawValue)
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forString("url", "url", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null)
        )

      @Suppress("UNUSED_VARIABLE")
      operator fun invoke(reader: ResponseReader): Video {
        val __typename = reader.readString(FIELDS[0])!!
        val id = reader.readInt(FIELDS[1])!!
        val title = reader.readString(FIELDS[2])!!
        val url = reader.readString(FIELDS[3])!!
        // The enum is read as a plain string and is forced non-null only when passed to
        // MediaType.safeValueOf on the next line, so a null type fails there.
        val type = reader.readString(FIELDS[4])
        return Video(__typename, id, title, url, MediaType.safeValueOf(type!!))
      }
    }
  }

  /**
   * A clip attached to an exercise. The data list is required but its items may be null, repeat is
   * the only optional field, and description is required.
   */
  data class ExerciseVideo(
    val __typename: String,
    val `data`: List<String?>,
    val `repeat`: Int?,
    val description: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], this@ExerciseVideo.__typename)
        // writeString is called for every element, including nulls, so a null item in data is
        // written as a null list entry rather than dropped.
        writer.writeList(FIELDS[1], this@ExerciseVideo.`data`) { value, listItemWriter ->
          value?.forEach {
            listItemWriter.writeString(it)
          }
        }
        // repeat is nullable, so writeInt may receive null here, which agrees with the optional
        // flag on its FIELDS entry.
        writer.writeInt(FIELDS[2], this@ExerciseVideo.`repeat`)
        writer.writeString(FIELDS[3], this@ExerciseVideo.description)
      }
    }

    // Reports the GraphQL response type name.
    override fun toString(): String {
      return "Video1(__typename=$__typename, data=$data, repeat=$repeat, description=$description)"
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("data", "data", null, false, null),
        ResponseField.forInt("repeat", "repeat", null, true, null),
        ResponseField.forString("description", "description", null, false, null)
        )

      @Suppress("UNUSED_VARIABLE")
      operator fun invoke(reader: ResponseReader): ExerciseVideo {
        val __typename = reader.readString(FIELDS[0])!!
        // The trailing !! applies to the list itself because data is required. Each item comes
        // from readString(), which may return null, giving a List<String?>.
        val `data` = reader.readList<String>(FIELDS[1]) { it.readString() }!!
        val `repeat` = reader.readInt(FIELDS[2])
        val description = reader.readString(FIELDS[3])!!
        return ExerciseVideo(__typename, `data`, `repeat`, description)
      }
    }
  }

  /**
   * An audio cue inside a single exercise. start is a required Int, and type is an AudioType
   * rather than a MediaType.
   */
  data class ExerciseAudio(
    val __typename: String,
    val url: String,
    val start: Int,
    val type: AudioType
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], this@ExerciseAudio.__typename)
        writer.writeString(FIELDS[1], this@ExerciseAudio.url)
        writer.writeInt(FIELDS[2], this@ExerciseAudio.start)
        writer.writeString(FIELDS[3], this@ExerciseAudio.type.rawValue)
      }
    }

    // Reports the GraphQL response type name.
    override fun toString(): String {
      return "Audio1(__typename=$__typename, url=$url, start=$start, type=$type)"
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, false, null),
        ResponseField.forInt("start", "start", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null)
        )

      @Suppress("UNUSED_VARIABLE")
      operator fun invoke(reader: ResponseReader): ExerciseAudio {
        val __typename = reader.readString(FIELDS[0])!!
        val url = reader.readString(FIELDS[1])!!
        val start = reader.readInt(FIELDS[2])!!
        val type = reader.readString(FIELDS[3])
        // As with the other required enums, the raw string is forced non-null only at this call
        // and then converted with AudioType.safeValueOf.
        return ExerciseAudio(__typename, url, start, AudioType.safeValueOf(type!!))
      }
    }
  }

  /**
   * One exercise within a group. Every scalar field is required except type, while all four list
   * fields may be null and may also contain null elements.
   */
  data class Exercise(
    val __typename: String,
    val id: Int,
    val groupExerciseId: Int,
    val uniqueId: String,
    val name: String,
    val description: String,
    val image: String,
    val type: SessionType?,
    val duration: Int,
    val previewDuration: Int,
    val energyExpenditure: Int,
    val previewVideo: List<String?>?,
    val equipment: List<Equipment?>?,
    val audios: List<ExerciseAudio?>?,
    val videos: List<ExerciseVideo?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], this@Exercise.__typename)
        writer.writeInt(FIELDS[1], this@Exercise.id)
        writer.writeInt(FIELDS[2], this@Exercise.groupExerciseId)
        writer.writeString(FIELDS[3], this@Exercise.uniqueId)
        writer.writeString(FIELDS[4], this@Exercise.name)
        writer.writeString(FIELDS[5], this@Exercise.description)
        writer.writeString(FIELDS[6], this@Exercise.image)
        // type is optional, so a null SessionType writes null instead of a raw value.
        writer.writeString(FIELDS[7], this@Exercise.type?.rawValue)
        writer.writeInt(FIELDS[8], this@Exercise.duration)
        writer.writeInt(FIELDS[9], this@Exercise.previewDuration)
        writer.writeInt(FIELDS[10], this@Exercise.energyExpenditure)
        writer.writeList(FIELDS[11], this@Exercise.previewVideo) { value, listItemWriter ->
          value?.forEach {
            listItemWriter.writeString(it)
          }
        }
        // For object lists, each element supplies its own marshaller. A null element hands
        // writeObject a null marshaller instead of being skipped. The audios and videos lists
        // below follow the same pattern.
        writer.writeList(FIELDS[12], this@Exercise.equipment) { value, listItemWriter ->
          value?.forEach {
            listItemWriter.writeObject(it?.marshaller())
          }
        }
        writer.writeList(FIELDS[13], this@Exercise.audios) { value, listItemWriter ->
          value?.forEach {
            listItemWriter.writeObject(it?.marshaller())
          }
        }
        writer.writeList(FIELDS[14], this@Exercise.videos) { value, listItemWriter ->
          value?.forEach {
            listItemWriter.writeObject(it?.marshaller())
          }
        }
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forInt("groupExerciseId", "groupExerciseId", null, false, null),
        ResponseField.forString("uniqueId", "uniqueId", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("description", "description", null, false, null),
        ResponseField.forString("image", "image", null, false, null),
        ResponseField.forEnum("type", "type", null, true, null),
        ResponseField.forInt("duration", "duration", null, false, null),
        ResponseField.forInt("previewDuration", "previewDuration", null, false, null),
        ResponseField.forInt("energyExpenditure", "energyExpenditure", null, false, null),
        ResponseField.forList("previewVideo", "previewVideo", null, true, null),
        ResponseField.forList("equipment", "equipment", null, true, null),
        ResponseField.forList("audios", "audios", null, true, null),
        ResponseField.forList("videos", "videos", null, true, null)
        )

      @Suppress("UNUSED_VARIABLE")
      operator fun invoke(reader: ResponseReader): Exercise {
        val __typename = reader.readString(FIELDS[0])!!
        val id = reader.readInt(FIELDS[1])!!
        val groupExerciseId = reader.readInt(FIELDS[2])!!
        val uniqueId = reader.readString(FIELDS[3])!!
        val name = reader.readString(FIELDS[4])!!
        val description = reader.readString(FIELDS[5])!!
        val image = reader.readString(FIELDS[6])!!
        // let skips SessionType.safeValueOf when the server sends no type. A missing type
        // therefore stays null instead of failing the way the required enums in Video, Image and
        // Audio do.
        val type = reader.readString(FIELDS[7])?.let { SessionType.safeValueOf(it) }
        val duration = reader.readInt(FIELDS[8])!!
        val previewDuration = reader.readInt(FIELDS[9])!!
        val energyExpenditure = reader.readInt(FIELDS[10])!!
        val previewVideo = reader.readList<String>(FIELDS[11]) { it.readString() }
        // Nested objects are read element by element: readList walks the JSON array, and
        // readObject passes each element's reader to Equipment's factory. The same pattern builds
        // audios and videos.
        val equipment = reader.readList<Equipment>(FIELDS[12]) { listItemReader ->
          listItemReader.readObject<Equipment> { itemReader -> Equipment(itemReader) }
        }
        val audios = reader.readList<ExerciseAudio>(FIELDS[13]) { listItemReader ->
          listItemReader.readObject<ExerciseAudio> { itemReader -> ExerciseAudio(itemReader) }
        }
        val videos = reader.readList<ExerciseVideo>(FIELDS[14]) { listItemReader ->
          listItemReader.readObject<ExerciseVideo> { itemReader -> ExerciseVideo(itemReader) }
        }
        // Arguments follow the constructor's parameter order, which here lines up one to one with
        // FIELDS.
        return Exercise(__typename, id, groupExerciseId, uniqueId, name, description, image,
            type, duration, previewDuration,
            energyExpenditure, previewVideo, equipment, audios, videos)
      }
    }
  }

  /**
   * An image asset from the images alias of assets with type image. It has the same five fields as
   * Video and Audio but is kept as its own class.
   */
  data class Image(
    val __typename: String,
    val id: Int,
    val title: String,
    val url: String,
    val type: MediaType
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], this@Image.__typename)
        writer.writeInt(FIELDS[1], this@Image.id)
        writer.writeString(FIELDS[2], this@Image.title)
        writer.writeString(FIELDS[3], this@Image.url)
        writer.writeString(FIELDS[4], this@Image.type.rawValue)
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forString("url", "url", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null)
        )

      @Suppress("UNUSED_VARIABLE")
      operator fun invoke(reader: ResponseReader): Image {
        val __typename = reader.readString(FIELDS[0])!!
        val id = reader.readInt(FIELDS[1])!!
        val title = reader.readString(FIELDS[2])!!
        val url = reader.readString(FIELDS[3])!!
        val type = reader.readString(FIELDS[4])
        return Image(__typename, id, title, url, MediaType.safeValueOf(type!!))
      }
    }
  }

  /**
   * A group of exercises in the workout, with its position, an optional phase type and an optional
   * repeat counter.
   */
  data class ExerciseGroup(
    val __typename: String,
    val id: Int,
    val position: Int,
    val name: String,
    val type: TrainingPhase?,
    val repeatCounter: Int?,
    val exercises: List<Exercise?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], this@ExerciseGroup.__typename)
        writer.writeInt(FIELDS[1], this@ExerciseGroup.id)
        writer.writeInt(FIELDS[2], this@ExerciseGroup.position)
        writer.writeString(FIELDS[3], this@ExerciseGroup.name)
        writer.writeString(FIELDS[4], this@ExerciseGroup.type?.rawValue)
        writer.writeInt(FIELDS[5], this@ExerciseGroup.repeatCounter)
        writer.writeList(FIELDS[6], this@ExerciseGroup.exercises) { value, listItemWriter ->
          value?.forEach {
            listItemWriter.writeObject(it?.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * The exercises entry carries the repeatExercises argument so that it mirrors
       * exercises(repeatExercises: true) in the document. Arguments are stored on the
       * ResponseField alongside the response name.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forInt("position", "position", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forEnum("type", "type", null, true, null),
        ResponseField.forInt("repeatCounter", "repeatCounter", null, true, null),
        ResponseField.forList("exercises", "exercises", mapOf<String, Any>("repeatExercises" to
            "true"), true, null)
        )

      @Suppress("UNUSED_VARIABLE")
      operator fun invoke(reader: ResponseReader): ExerciseGroup {
        val __typename = reader.readString(FIELDS[0])!!
        val id = reader.readInt(FIELDS[1])!!
        val position = reader.readInt(FIELDS[2])!!
        val name = reader.readString(FIELDS[3])!!
        // As with Exercise.type, a missing phase stays null, and TrainingPhase.safeValueOf runs
        // only on a string that is present.
        val type = reader.readString(FIELDS[4])?.let { TrainingPhase.safeValueOf(it) }
        val repeatCounter = reader.readInt(FIELDS[5])
        // exercises is optional at two levels: a missing list gives null, and each element is read
        // as a possibly null Exercise.
        val exercises = reader.readList<Exercise>(FIELDS[6]) { listItemReader ->
          listItemReader.readObject<Exercise> { itemReader -> Exercise(itemReader) }
        }
        return ExerciseGroup(__typename, id, position, name, type, repeatCounter, exercises)
      }
    }
  }

  /**
   * Main payload for the requested date: workout metadata, three asset lists split by kind, and
   * the exercise groups.
   */
  data class WorkoutDetails(
    val __typename: String,
    val id: Int,
    val programId: Int,
    val name: String,
    val description: String,
    val duration: Int,
    val workoutDoneAt: DateWrapper?,
    val exercisesSkipped: List<String?>?,
    val image: String,
    val initialAudio: String,
    val programTitle: String,
    val exercisesCount: Int,
    val images: List<Image>?,
    val audio: List<Audio>?,
    val video: List<Video>?,
    val exerciseGroups: List<ExerciseGroup?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], this@WorkoutDetails.__typename)
        writer.writeInt(FIELDS[1], this@WorkoutDetails.id)
        writer.writeInt(FIELDS[2], this@WorkoutDetails.programId)
        writer.writeString(FIELDS[3], this@WorkoutDetails.name)
        writer.writeString(FIELDS[4], this@WorkoutDetails.description)
        writer.writeInt(FIELDS[5], this@WorkoutDetails.duration)
        // FIELDS is typed as plain ResponseField, so the DATETIME entry must be cast to
        // CustomTypeField before writeCustom can use it. The adapter for that custom type turns
        // the DateWrapper into its JSON value, and null is allowed here.
        writer.writeCustom(FIELDS[6] as ResponseField.CustomTypeField, this@WorkoutDetails.workoutDoneAt)
        writer.writeList(FIELDS[7], this@WorkoutDetails.exercisesSkipped) { value, listItemWriter ->
          value?.forEach {
            listItemWriter.writeString(it)
          }
        }
        writer.writeString(FIELDS[8], this@WorkoutDetails.image)
        writer.writeString(FIELDS[9], this@WorkoutDetails.initialAudio)
        writer.writeString(FIELDS[10], this@WorkoutDetails.programTitle)
        writer.writeInt(FIELDS[11], this@WorkoutDetails.exercisesCount)
        // After parsing, the asset lists hold only non-null elements, so it.marshaller() needs no
        // safe call, unlike exerciseGroups below.
        writer.writeList(FIELDS[12], this@WorkoutDetails.images) { value, listItemWriter ->
          value?.forEach {
            listItemWriter.writeObject(it.marshaller())
          }
        }
        writer.writeList(FIELDS[13], this@WorkoutDetails.audio) { value, listItemWriter ->
          value?.forEach {
            listItemWriter.writeObject(it.marshaller())
          }
        }
        writer.writeList(FIELDS[14], this@WorkoutDetails.video) { value, listItemWriter ->
          value?.forEach {
            listItemWriter.writeObject(it.marshaller())
          }
        }
        writer.writeList(FIELDS[15], this@WorkoutDetails.exerciseGroups) { value, listItemWriter ->
          value?.forEach {
            listItemWriter.writeObject(it?.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * Indices 12 to 14 all point at one server field, assets, under three different response
       * names. The reader finds each list by its response name, so the aliases in QUERY_DOCUMENT
       * must match images, audio and video exactly.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forInt("programId", "programId", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("description", "description", null, false, null),
        ResponseField.forInt("duration", "duration", null, false, null),
        ResponseField.forCustomType("workoutDoneAt", "workoutDoneAt", null, true,
            CustomType.DATETIME, null),
        ResponseField.forList("exercisesSkipped", "exercisesSkipped", null, true, null),
        ResponseField.forString("image", "image", null, false, null),
        ResponseField.forString("initialAudio", "initialAudio", null, false, null),
        ResponseField.forString("programTitle", "programTitle", null, false, null),
        ResponseField.forInt("exercisesCount", "exercisesCount", null, false, null),
        ResponseField.forList("images", "assets", mapOf<String, Any>("type" to "image"), true,
            null),
        ResponseField.forList("audio", "assets", mapOf<String, Any>("type" to "audio"), true,
            null),
        ResponseField.forList("video", "assets", mapOf<String, Any>("type" to "video"), true,
            null),
        ResponseField.forList("exerciseGroups", "exerciseGroups", null, true, null)
        )

      @Suppress("UNUSED_VARIABLE")
      operator fun invoke(reader: ResponseReader): WorkoutDetails {
        val __typename = reader.readString(FIELDS[0])!!
        val id = reader.readInt(FIELDS[1])!!
        val programId = reader.readInt(FIELDS[2])!!
        val name = reader.readString(FIELDS[3])!!
        val description = reader.readString(FIELDS[4])!!
        val duration = reader.readInt(FIELDS[5])!!
        // workoutDoneAt is optional and is converted by the scalar adapter for DATETIME. A null
        // value stays null instead of hitting a !! check like the fields above.
        val workoutDoneAt = reader.readCustomType<DateWrapper>(FIELDS[6] as ResponseField.CustomTypeField)
        val exercisesSkipped = reader.readList<String>(FIELDS[7]) { it.readString() }
        val image = reader.readString(FIELDS[8])!!
        val initialAudio = reader.readString(FIELDS[9])!!
        val programTitle = reader.readString(FIELDS[10])!!
        val exercisesCount = reader.readInt(FIELDS[11])!!
        // Asset lists may not contain null entries.
        val images = reader.readList<Image>(FIELDS[12]) { listItemReader ->
          listItemReader.readObject<Image> { itemReader -> Image(itemReader) }
        }?.map { it!! }
        // map { it!! } builds a new list and throws on the first null element, so a single null
        // asset fails the whole parse. A missing list still yields null because of the ?. call.
        val audio = reader.readList<Audio>(FIELDS[13]) { listItemReader ->
          listItemReader.readObject<Audio> { itemReader -> Audio(itemReader) }
        }?.map { it!! }
        val video = reader.readList<Video>(FIELDS[14]) { listItemReader ->
          listItemReader.readObject<Video> { itemReader -> Video(itemReader) }
        }?.map { it!! }
        // Unlike the asset lists, exerciseGroups keeps null elements as they arrive.
        val exerciseGroups = reader.readList<ExerciseGroup>(FIELDS[15]) { listItemReader ->
          listItemReader.readObject<ExerciseGroup> { itemReader -> ExerciseGroup(itemReader) }
        }
        return WorkoutDetails(__typename, id, programId, name, description, duration,
            workoutDoneAt, exercisesSkipped, image, initialAudio, programTitle, exercisesCount,
            images, audio, video, exerciseGroups)
      }
    }
  }

  /**
   * An audio asset from the audio alias of assets. It is separate from ExerciseAudio, which
   * belongs to a single exercise and carries a start value.
   */
  data class Audio(
    val __typename: String,
    val id: Int,
    val title: String,
    val url: String,
    val type: MediaType
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], this@Audio.__typename)
        writer.writeInt(FIELDS[1], this@Audio.id)
        writer.writeString(FIELDS[2], this@Audio.title)
        writer.writeString(FIELDS[3], this@Audio.url)
        writer.writeString(FIELDS[4], this@Audio.type.rawValue)
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forString("url", "url", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null)
        )

      @Suppress("UNUSED_VARIABLE")
      operator fun invoke(reader: ResponseReader): Audio {
        val __typename = reader.readString(FIELDS[0])!!
        val id = reader.readInt(FIELDS[1])!!
        val title = reader.readString(FIELDS[2])!!
        val url = reader.readString(FIELDS[3])!!
        val type = reader.readString(FIELDS[4])
        return Audio(__typename, id, title, url, MediaType.safeValueOf(type!!))
      }
    }
  }

  /**
   * Wrapper returned by the root field. It carries only the typename and the optional details for
   * the requested date.
   */
  data class VideoWorkout(
    val __typename: String,
    val workoutDetails: WorkoutDetails?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], this@VideoWorkout.__typename)
        // A null workoutDetails passes a null marshaller, so the field is written as null.
        writer.writeObject(FIELDS[1], this@VideoWorkout.workoutDetails?.marshaller())
      }
    }

    companion object {
      /**
       * The workoutDetails argument is not a literal value. The map with kind Variable names
       * workoutDate, which is resolved against the query's variables() whenever the argument value
       * is needed.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("workoutDetails", "workoutDetails", mapOf<String, Any>("workoutDate" to
            mapOf<String, Any>("kind" to "Variable", "variableName" to "workoutDate")),
            true, null)
        )

      @Suppress("UNUSED_VARIABLE")
      operator fun invoke(reader: ResponseReader): VideoWorkout {
        val __typename = reader.readString(FIELDS[0])!!
        // readObject yields null when the server sends no details for the date, and in that case
        // WorkoutDetails' factory is not called.
        val workoutDetails = reader.readObject<WorkoutDetails>(FIELDS[1]) { itemReader ->
          WorkoutDetails(itemReader)
        }
        return VideoWorkout(__typename, workoutDetails)
      }
    }
  }

  /**
   * Root of the parsed response and the type the query returns. Its only field, videoWorkout, may
   * be null.
   */
  data class VideoWorkoutDetailsData(val videoWorkout: VideoWorkout?) : Operation.Data {
    /**
     * Serializes the whole tree by delegating to each nested marshaller in turn, starting from
     * videoWorkout.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer -> writer.writeObject(FIELDS[0],
          this@VideoWorkoutDetailsData.videoWorkout?.marshaller()) }
    }

    // Reports the GraphQL response type name.
    override fun toString(): String {
      return "Data(videoWorkout=$videoWorkout)"
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("videoWorkout", "videoWorkout", null, true, null)
        )

      @Suppress("UNUSED_VARIABLE")
      operator fun invoke(reader: ResponseReader): VideoWorkoutDetailsData {
        val videoWorkout = reader.readObject<VideoWorkout>(FIELDS[0]) { itemReader ->
          VideoWorkout(itemReader)
        }
        return VideoWorkoutDetailsData(videoWorkout)
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId(). OperationRequestBodyComposer reads it when
     * building a request body with autoPersistQueries set.
     */
    const val OPERATION_ID: String = "3faee71a63036d0648d4fbf30a3ad30f085a9e92dc7cd2d54b611a1891d2130b"

    /**
     * Built once when the companion initializes. trimMargin strips everything up to each bar,
     * ${'$'} yields a literal dollar sign inside the raw string instead of starting a Kotlin
     * template, and the minifier then collapses whitespace before the text is sent.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query VideoWorkoutDetails(${'$'}workoutDate: Date!) {
        |  videoWorkout {
        |    __typename
        |    workoutDetails(workoutDate: ${'$'}workoutDate) {
        |      __typename
        |      id
        |      programId
        |      name
        |      description
        |      duration
        |      workoutDoneAt
        |      exercisesSkipped
        |      image
        |      initialAudio
        |      programTitle
        |      exercisesCount
        |      images: assets(type: image) {
        |        __typename
        |        id
        |        title
        |        url
        |        type
        |      }
        |      audio: assets(type: audio) {
        |        __typename
        |        id
        |        title
        |        url
        |        type
        |      }
        |      video: assets(type: video) {
        |        __typename
        |        id
        |        title
        |        url
        |        type
        |      }
        |      exerciseGroups {
        |        __typename
        |        id
        |        position
        |        name
        |        type
        |        repeatCounter
        |        exercises(repeatExercises: true) {
        |          __typename
        |          id
        |          groupExerciseId
        |          uniqueId
        |          name
        |          description
        |          image
        |          type
        |          duration
        |          previewDuration
        |          energyExpenditure
        |          previewVideo
        |          equipment {
        |            __typename
        |            id
        |            name
        |            icon
        |            thumbnail
        |          }
        |          audios {
        |            __typename
        |            url
        |            start
        |            type
        |          }
        |          videos {
        |            __typename
        |            data
        |            repeat
        |            description
        |          }
        |        }
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
        )

    /**
     * name() must return the same operation name used in the query text, VideoWorkoutDetails, and
     * this one object is shared by every query instance.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "VideoWorkoutDetails"
      }
    }
  }
}
