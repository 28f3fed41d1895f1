/*
 * Builds a GraphQL query that asks for one program's details by an integer id, and turns the JSON
 * reply into a tree of immutable Kotlin data classes. The caller creates the query with a program
 * id. To compose the request body, the library reads the variables, the minified query document
 * and the operation name. When the reply arrives, each parse overload hands the stream to a parser
 * that calls responseFieldMapper and through it Data.decode. Decoding walks down through Data,
 * VideoWorkout, ProgramDetails, Workout, ExerciseGroup, Exercise and Equipment, and each class
 * reads its values by position from its own FIELDS array. Each class's marshaller writes the same
 * fields back in the same order, so FIELDS, decode, marshal and the query document have to change
 * together.
 */
package app.activeprogram

import app.api.type.Difficulty
import app.api.type.SessionType
import app.api.type.TrainingPhase
import app.api.type.TrainingStyle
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The program id is the only state the query holds. It feeds the variables object, equality and
 * hashing, so two instances with the same id describe the same request.
 */
class ProgramDetailsQuery(val programId: Int) : Query<ProgramDetailsQuery.Data, ProgramDetailsQuery.Data, Operation.Variables> {
    /**
     * Marked transient so that Java serialization skips this anonymous object. It reads programId
     * from the enclosing query on each call instead of taking the value when it is built.
     */
    @Transient
    private val variables: Operation.Variables = object: Operation.Variables() {
            // Returns the variable values by name, and the key has to match the $programId
            // declared in the query document. For example, programId 42 gives the map
            // {programId=42}.
            override fun valueMap(): Map<String, Any?> {
                val result = mutableMapOf<String, Any?>()
                result["programId"] = programId
                return result
            }

            // Writes the same variable as an Int while the request body is composed. valueMap and
            // this marshaller must use the same key, or the two ways of reading the variables
            // would disagree.
            override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeInt("programId", programId)
                }
            }
    }

    /**
     * Decoding starts here. The parser calls map with a reader placed on the data object, and each
     * nested decode function then reads the level below it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object: ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.decode(responseReader)
    }

    /**
     * The query's data and its wrapped data are the same type, so the value is returned unchanged,
     * including null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * This is the full form. The two shorter overloads fix autoPersistQueries to false and
     * withQueryDocument to true, so they always send the whole document, and the no-argument one
     * also uses ScalarTypeAdapters.DEFAULT.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * The other three parse overloads all end up here. This one passes the stream, this query and
     * the adapters to the library parser, which builds Data through responseFieldMapper, and it
     * throws IOException when the source cannot be read.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<ProgramDetailsQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Writes the bytes into a new okio Buffer so that the stream-based overload above can parse
     * them.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<ProgramDetailsQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Same as passing ScalarTypeAdapters.DEFAULT; the ByteString variant below does the same.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<ProgramDetailsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<ProgramDetailsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Fixed identifier string returned for this operation. It does not depend on programId, so
     * every instance reports the same value.
     */
    override fun operationId(): String = "6548b4da90d3fe27af0a6b1d9b3c3135a1ecbd3330e6c19b06b783301dae3d4f"

    /**
     * Returns the shared text built once in the companion object, so every instance returns the
     * same string.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    /**
     * Equality compares only programId, so two queries for the same program are equal. The
     * identity check comes first as a shortcut.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ProgramDetailsQuery -> false
        else -> this.programId == other.programId
    }

    /**
     * Uses the id itself as the hash, which agrees with equals. For example, programId 42 hashes
     * to 42, and a negative id gives a negative hash.
     */
    override fun hashCode(): Int = programId

    override fun toString(): String = "ProgramDetailsQuery(programId=$programId)"

    /**
     * Equipment item attached to an exercise. All five fields are required, so decode throws a
     * NullPointerException if any of them comes back null.
     */
    public data class Equipment(
        val __typename: String,
        val id: Int,
        val name: String,
        val icon: String,
        val thumbnail: String
    ) {
        /**
         * Writes the fields in FIELDS order, so the output mirrors what decode reads. The value
         * written at index i always pairs with FIELDS[i].
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                writer.writeInt(FIELDS[1], id)
                writer.writeString(FIELDS[2], name)
                writer.writeString(FIELDS[3], icon)
                writer.writeString(FIELDS[4], thumbnail)
            }
        }

        companion object {
            /**
             * Positional field descriptors. Both decode and marshal look these up by index, so
             * reordering the array without updating both would pair values with the wrong names.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = null),
                ResponseField.forInt(responseName = "id", fieldName = "id", arguments = null, optional = false, conditions = null),
                ResponseField.forString(responseName = "name", fieldName = "name", arguments = null, optional = false, conditions = null),
                ResponseField.forString(responseName = "icon", fieldName = "icon", arguments = null, optional = false, conditions = null),
                ResponseField.forString(responseName = "thumbnail", fieldName = "thumbnail", arguments = null, optional = false, conditions = null)
            )

            /**
             * Builds an Equipment from the reader. Each !! turns a null reading into a
             * NullPointerException, so no partly filled object is ever returned.
             */
            fun decode(reader: ResponseReader): Equipment = Equipment(
                __typename = reader.readString(FIELDS[0])!!,
                id = reader.readInt(FIELDS[1])!!,
                name = reader.readString(FIELDS[2])!!,
                icon = reader.readString(FIELDS[3])!!,
                thumbnail = reader.readString(FIELDS[4])!!
            )
        }
    }

    /**
     * Exercise inside a group. The type, previewVideo and equipment fields may be null, and both
     * lists may also contain null entries.
     */
    public data class Exercise(
        val __typename: String,
        val id: Int,
        val uniqueId: String,
        val name: String,
        val type: SessionType?,
        val description: String,
        val image: String,
        val previewDuration: Int,
        val duration: Int,
        val previewVideo: List<String?>?,
        val energyExpenditure: Int,
        val equipment: List<Equipment?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // The order of the writes follows FIELDS exactly, from __typename at 0 to
                // equipment at 11.
                writer.writeString(FIELDS[0], __typename)
                writer.writeInt(FIELDS[1], id)
                writer.writeString(FIELDS[2], uniqueId)
                writer.writeString(FIELDS[3], name)
                // The enum is written as its raw string, and a null type writes null.
                writer.writeString(FIELDS[4], type?.rawValue)
                writer.writeString(FIELDS[5], description)
                writer.writeString(FIELDS[6], image)
                writer.writeInt(FIELDS[7], previewDuration)
                writer.writeInt(FIELDS[8], duration)
                // When previewVideo is null the lambda writes no items. Otherwise each entry is
                // written as a string, null entries included.
                writer.writeList(FIELDS[9], previewVideo) { value, listItemWriter ->
                    if (value != null) {
                        value.forEach { value_ ->
                            listItemWriter.writeString(value_)
                        }
                    }
                }
                writer.writeInt(FIELDS[10], energyExpenditure)
                // Each equipment entry gets one write through its own marshaller, so a null entry
                // still produces a write call, with a null marshaller.
                writer.writeList(FIELDS[11], equipment) { value, listItemWriter ->
                    if (value != null) {
                        value.forEach { value_ ->
                            listItemWriter.writeObject(value_?.marshaller())
                        }
                    }
                }
            }
        }

        companion object {
            /**
             * The index order here follows the exercise selection in the query document, from
             * __typename down to equipment. Of the twelve entries, only type, previewVideo and
             * equipment are marked optional.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = null),
                ResponseField.forInt(responseName = "id", fieldName = "id", arguments = null, optional = false, conditions = null),
                ResponseField.forString(responseName = "uniqueId", fieldName = "uniqueId", arguments = null, optional = false, conditions = null),
                ResponseField.forString(responseName = "name", fieldName = "name", arguments = null, optional = false, conditions = null),
                ResponseField.forEnum(responseName = "type", fieldName = "type", arguments = null, optional = true, conditions = null),
                ResponseField.forString(responseName = "description", fieldName = "description", arguments = null, optional = false, conditions = null),
                ResponseField.forString(responseName = "image", fieldName = "image", arguments = null, optional = false, conditions = null),
                ResponseField.forInt(responseName = "previewDuration", fieldName = "previewDuration", arguments = null, optional = false, conditions = null),
                ResponseField.forInt(responseName = "duration", fieldName = "duration", arguments = null, optional = false, conditions = null),
                ResponseField.forList(responseName = "previewVideo", fieldName = "previewVideo", arguments = null, optional = true, conditions = null),
                ResponseField.forInt(responseName = "energyExpenditure", fieldName = "energyExpenditure", arguments = null, optional = false, conditions = null),
                ResponseField.forList(responseName = "equipment", fieldName = "equipment", arguments = null, optional = true, conditions = null)
            )

            /**
             * Required fields use !!. The type goes through SessionType.safeValueOf only when a
             * string is present, so a missing type stays null without that call. The lists are
             * read item by item, and each equipment object is read by Equipment.decode.
             */
            fun decode(reader: ResponseReader): Exercise = Exercise(
                __typename = reader.readString(FIELDS[0])!!,
                id = reader.readInt(FIELDS[1])!!,
                uniqueId = reader.readString(FIELDS[2])!!,
                name = reader.readString(FIELDS[3])!!,
                type = reader.readString(FIELDS[4])?.let { SessionType.safeValueOf(it) },
                description = reader.readString(FIELDS[5])!!,
                image = reader.readString(FIELDS[6])!!,
                previewDuration = reader.readInt(FIELDS[7])!!,
                duration = reader.readInt(FIELDS[8])!!,
                previewVideo = reader.readList(FIELDS[9]) { listItemReader ->
                    listItemReader.readString()
                },
                energyExpenditure = reader.readInt(FIELDS[10])!!,
                equipment = reader.readList(FIELDS[11]) { listItemReader ->
                    listItemReader.readObject<Equipment> { reader ->
                        Equipment.decode(reader)
                    }
                }
            )
        }
    }

    /**
     * Named group of exercises within a workout. The type, repeatCounter and exercises fields may
     * be null.
     */
    public data class ExerciseGroup(
        val __typename: String,
        val id: Int,
        val name: String,
        val type: TrainingPhase?,
        val repeatCounter: Int?,
        val exercises: List<Exercise?>?
    ) {
        /**
         * Writes six fields in FIELDS order, and the exercises list calls each Exercise's own
         * marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                writer.writeInt(FIELDS[1], id)
                writer.writeString(FIELDS[2], name)
                writer.writeString(FIELDS[3], type?.rawValue)
                // repeatCounter is the only optional Int in this query's result types, and it is
                // written as is, null included.
                writer.writeInt(FIELDS[4], repeatCounter)
                writer.writeList(FIELDS[5], exercises) { value, listItemWriter ->
                    if (value != null) {
                        value.forEach { value_ ->
                            listItemWriter.writeObject(value_?.marshaller())
                        }
                    }
                }
            }
        }

        companion object {
            /**
             * Only type, repeatCounter and exercises are marked optional here, which matches the
             * nullable properties of the class.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = null),
                ResponseField.forInt(responseName = "id", fieldName = "id", arguments = null, optional = false, conditions = null),
                ResponseField.forString(responseName = "name", fieldName = "name", arguments = null, optional = false, conditions = null),
                ResponseField.forEnum(responseName = "type", fieldName = "type", arguments = null, optional = true, conditions = null),
                ResponseField.forInt(responseName = "repeatCounter", fieldName = "repeatCounter", arguments = null, optional = true, conditions = null),
                ResponseField.forList(responseName = "exercises", fieldName = "exercises", arguments = null, optional = true, conditions = null)
            )

            /**
             * Unlike every other Int field, repeatCounter has no !!, so a null reading is kept
             * instead of throwing. The phase type goes through TrainingPhase.safeValueOf only when
             * a string is present.
             */
            fun decode(reader: ResponseReader): ExerciseGroup = ExerciseGroup(
                __typename = reader.readString(FIELDS[0])!!,
                id = reader.readInt(FIELDS[1])!!,
                name = reader.readString(FIELDS[2])!!,
                type = reader.readString(FIELDS[3])?.let { TrainingPhase.safeValueOf(it) },
                repeatCounter = reader.readInt(FIELDS[4]),
                exercises = reader.readList(FIELDS[5]) { listItemReader ->
                    listItemReader.readObject<Exercise> { reader ->
                        Exercise.decode(reader)
                    }
                }
            )
        }
    }

    /**
     * Program summary reached through videoWorkout.programDetails, together with its list of
     * workouts. The difficulty and workouts fields may be null.
     */
    public data class ProgramDetails(
        val __typename: String,
        val minDaysPerWeek: Int,
        val difficulty: Difficulty?,
        val workouts: List<Workout?>?
    ) {
        /**
         * Writes four fields, and the workouts list calls each Workout's marshaller, which in turn
         * writes groups, exercises and equipment.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                writer.writeInt(FIELDS[1], minDaysPerWeek)
                // difficulty is written as its rawValue, or as null when it is absent.
                writer.writeString(FIELDS[2], difficulty?.rawValue)
                writer.writeList(FIELDS[3], workouts) { value, listItemWriter ->
                    if (value != null) {
                        value.forEach { value_ ->
                            listItemWriter.writeObject(value_?.marshaller())
                        }
                    }
                }
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = null),
                ResponseField.forInt(responseName = "minDaysPerWeek", fieldName = "minDaysPerWeek", arguments = null, optional = false, conditions = null),
                ResponseField.forEnum(responseName = "difficulty", fieldName = "difficulty", arguments = null, optional = true, conditions = null),
                ResponseField.forList(responseName = "workouts", fieldName = "workouts", arguments = null, optional = true, conditions = null)
            )

            /**
             * minDaysPerWeek is required and throws on null. difficulty goes through
             * Difficulty.safeValueOf only when present, and each workout entry is decoded by
             * Workout.decode.
             */
            fun decode(reader: ResponseReader): ProgramDetails = ProgramDetails(
                __typename = reader.readString(FIELDS[0])!!,
                minDaysPerWeek = reader.readInt(FIELDS[1])!!,
                difficulty = reader.readString(FIELDS[2])?.let { Difficulty.safeValueOf(it) },
                workouts = reader.readList(FIELDS[3]) { listItemReader ->
                    listItemReader.readObject<Workout> { reader ->
                        Workout.decode(reader)
                    }
                }
            )
        }
    }

    /**
     * Wrapper object returned under videoWorkout. It carries the program details selected by the
     * query's programId argument.
     */
    public data class VideoWorkout(
        val __typename: String,
        val programDetails: ProgramDetails?
    ) {
        /**
         * programDetails is optional, so a null value passes a null marshaller to writeObject.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                writer.writeObject(FIELDS[1], programDetails?.marshaller())
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = null),
                // programId is bound to the query's $programId variable
                ResponseField.forObject(responseName = "programDetails", fieldName = "programDetails", arguments = mapOf<String, Any>("programId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "programId")), optional = true, conditions = null)
            )

            /**
             * programDetails is read as a nested object through ProgramDetails.decode, and its
             * descriptor is marked optional, which matches the nullable property.
             */
            fun decode(reader: ResponseReader): VideoWorkout = VideoWorkout(
                __typename = reader.readString(FIELDS[0])!!,
                programDetails = reader.readObject(FIELDS[1]) { reader ->
                    ProgramDetails.decode(reader)
                }
            )
        }
    }

    /**
     * Workout in a program, carrying its own programId and programTitle beside its exercise
     * groups. Only type and exerciseGroups may be null.
     */
    public data class Workout(
        val __typename: String,
        val id: Int,
        val name: String,
        val type: TrainingStyle?,
        val duration: Int,
        val image: String,
        val exercisesCount: Int,
        val programId: Int,
        val programTitle: String,
        val exerciseGroups: List<ExerciseGroup?>?
    ) {
        /**
         * Writes ten fields in FIELDS order, and the exerciseGroups list calls each group's
         * marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                writer.writeInt(FIELDS[1], id)
                writer.writeString(FIELDS[2], name)
                // The training style is written as its raw string, or as null.
                writer.writeString(FIELDS[3], type?.rawValue)
                writer.writeInt(FIELDS[4], duration)
                writer.writeString(FIELDS[5], image)
                writer.writeInt(FIELDS[6], exercisesCount)
                writer.writeInt(FIELDS[7], programId)
                writer.writeString(FIELDS[8], programTitle)
                // A null exerciseGroups list writes no items. Otherwise each group writes through
                // its own marshaller, which is null for a null entry.
                writer.writeList(FIELDS[9], exerciseGroups) { value, listItemWriter ->
                    if (value != null) {
                        value.forEach { value_ ->
                            listItemWriter.writeObject(value_?.marshaller())
                        }
                    }
                }
            }
        }

        companion object {
            /**
             * The ten descriptors follow the workout selection in the query document, with type
             * and exerciseGroups as the only optional ones.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = null),
                ResponseField.forInt(responseName = "id", fieldName = "id", arguments = null, optional = false, conditions = null),
                ResponseField.forString(responseName = "name", fieldName = "name", arguments = null, optional = false, conditions = null),
                ResponseField.forEnum(responseName = "type", fieldName = "type", arguments = null, optional = true, conditions = null),
                ResponseField.forInt(responseName = "duration", fieldName = "duration", arguments = null, optional = false, conditions = null),
                ResponseField.forString(responseName = "image", fieldName = "image", arguments = null, optional = false, conditions = null),
                ResponseField.forInt(responseName = "exercisesCount", fieldName = "exercisesCount", arguments = null, optional = false, conditions = null),
                ResponseField.forInt(responseName = "programId", fieldName = "programId", arguments = null, optional = false, conditions = null),
                ResponseField.forString(responseName = "programTitle", fieldName = "programTitle", arguments = null, optional = false, conditions = null),
                ResponseField.forList(responseName = "exerciseGroups", fieldName = "exerciseGroups", arguments = null, optional = true, conditions = null)
            )

            /**
             * Reads ten fields by position and throws on null for the eight required ones. The
             * style goes through TrainingStyle.safeValueOf only when a string is present.
             */
            fun decode(reader: ResponseReader): Workout = Workout(
                __typename = reader.readString(FIELDS[0])!!,
                id = reader.readInt(FIELDS[1])!!,
                name = reader.readString(FIELDS[2])!!,
                type = reader.readString(FIELDS[3])?.let { TrainingStyle.safeValueOf(it) },
                duration = reader.readInt(FIELDS[4])!!,
                image = reader.readString(FIELDS[5])!!,
                exercisesCount = reader.readInt(FIELDS[6])!!,
                programId = reader.readInt(FIELDS[7])!!,
                programTitle = reader.readString(FIELDS[8])!!,
                exerciseGroups = reader.readList(FIELDS[9]) { listItemReader ->
                    listItemReader.readObject<ExerciseGroup> { reader ->
                        ExerciseGroup.decode(reader)
                    }
                }
            )
        }
    }

    /**
     * Root of the response. videoWorkout is its only field and may be null, so callers must handle
     * a reply that carries no workout data.
     */
    public data class Data(
        val videoWorkout: VideoWorkout?
    ) : Operation.Data {
        /**
         * Writes the whole tree by calling videoWorkout's marshaller, which reaches down through
         * each nested marshaller to Equipment.
         */
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeObject(FIELDS[0], videoWorkout?.marshaller())
            }
        }

        companion object {
            /**
             * Single optional descriptor for the top-level videoWorkout field. It has no arguments
             * of its own, because the variable is applied to programDetails.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(responseName = "videoWorkout", fieldName = "videoWorkout", arguments = null, optional = true, conditions = null)
            )

            /**
             * Called from responseFieldMapper, and it builds the whole result tree from here
             * downward.
             */
            fun decode(reader: ResponseReader): Data = Data(
                videoWorkout = reader.readObject(FIELDS[0]) { reader ->
                    VideoWorkout.decode(reader)
                }
            )
        }
    }

    public companion object {
        /**
         * ${'$'} puts a literal dollar sign into the Kotlin string, so $programId is not read as a
         * string template. The text is minified once when the companion object loads, and its
         * selections match the FIELDS arrays of each nested class in order.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query ProgramDetailsQuery(${'$'}programId: Int!) {\n  videoWorkout {\n    __typename\n    programDetails(programId: ${'$'}programId) {\n      __typename\n      minDaysPerWeek\n      difficulty\n      workouts {\n        __typename\n        id\n        name\n        type\n        duration\n        image\n        exercisesCount\n        programId\n        programTitle\n        exerciseGroups {\n          __typename\n          id\n          name\n          type\n          repeatCounter\n          exercises {\n            __typename\n            id\n            uniqueId\n            name\n            type\n            description\n            image\n            previewDuration\n            duration\n            previewVideo\n            energyExpenditure\n            equipment {\n              __typename\n              id\n              name\n              icon\n              thumbnail\n            }\n          }\n        }\n      }\n    }\n  }\n}")

        /**
         * This name matches the operation name declared at the start of the query document.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ProgramDetailsQuery"
        }
    }
}
