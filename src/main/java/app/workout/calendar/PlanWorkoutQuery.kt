/*
 * Defines a GraphQL query that asks for the video-workout calendar under the me object for one
 * date, and maps the JSON reply into a tree of immutable Kotlin objects. The date is the only
 * variable, and it is bound to both ends of the calendar range, so the server is asked for entries
 * of that single day. Requests are built by composeRequestBody from the query document, the
 * variables and the operation id. Replies go through parse, which uses responseFieldMapper to walk
 * Data, Me, VideoWorkout and WorkoutsCalendar down to Program2, UserProgram and Workout. Each
 * nested class reads and writes its fields by index into its own FIELDS array, so the position,
 * type and nullability of each entry must stay in step with the document text in the companion
 * object.
 */
package app.workout.calendar

import app.api.type.DayStatus
import app.api.type.CustomType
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
import pl.lanvovio.dietandtraining.data.offline.DateWrapper

/**
 * Query whose Data type is also its wrapped result type; the only state is the DateWrapper, and
 * equality and hashing use nothing else.
 */
class PlanWorkoutQuery(
    val date: DateWrapper
) : Query<PlanWorkoutQuery.Data, PlanWorkoutQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writes the date under the key "date", which must equal the $date name in QUERY_DOCUMENT;
        // the value is encoded by the adapter that the request's ScalarTypeAdapters holds for
        // CustomType.DATE, so a DateWrapper needs such an adapter to reach the wire as a GraphQL
        // Date.
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeCustom(
                        "date", CustomType.DATE,
                        date
                    )
                }
            }

        }

        // Gives the raw, unencoded variable values, and a new map is built on each call; the
        // variable references in VideoWorkout's FIELDS name "date", and that name is looked up in
        // this map when the range arguments are resolved.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["date"] = date

            return result
        }
    }

    /**
     * Fixed identifier sent in place of the document text when automatic persisted queries are
     * used; it is tied to QUERY_DOCUMENT, so the two have to be updated together.
     */
    override fun operationId(): String {
        return "eae50abbb8f57e75a0bcef33c84a1f5d378afe303946fcc6b2779887b23c64d4"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Entry point of response mapping: the parser hands over a reader for the top-level data
     * object, and Data.map descends through the map function of each nested class.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.map(responseReader)
            }
        }
    }

    /**
     * Data serves as both the raw and the wrapped type, so the value passes through unchanged,
     * null included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Full form: autoPersistQueries and withQueryDocument decide whether the id from operationId,
     * the document text or both go into the JSON body, and scalarTypeAdapters encodes the date
     * variable.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * These shortcuts fix autoPersistQueries to false and withQueryDocument to true, so the body
     * always carries the full document; the form with no arguments also uses
     * ScalarTypeAdapters.DEFAULT in place of adapters from the caller.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Each parse overload ends here; SimpleOperationResponseParser reads the JSON body, runs
     * responseFieldMapper on its data part and returns the result in a Response, and read failures
     * surface as IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<PlanWorkoutQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The ByteString is written into a new okio Buffer so that it can be read as a BufferedSource
     * by the overload above.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<PlanWorkoutQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Without explicit adapters, DATE fields are decoded with what ScalarTypeAdapters.DEFAULT
     * provides, not with adapters a caller has registered.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<PlanWorkoutQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<PlanWorkoutQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Root of the reply; me is null when the server sends null or leaves it out, because FIELDS
     * marks it optional.
     */
    class Data(
        val me: Me?
    ) : Operation.Data {
        // Uses the same FIELDS[0] descriptor as map, so writing mirrors reading for the single me
        // field.
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeObject(
                        Data.FIELDS[0],
                        me?.marshaller()
                    )
                }
            }

        }

        override fun toString(): String {
            return "Data(me=$me)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (me != other.me) return false

            return true
        }

        // Two Data objects with a null me both hash to 0, which agrees with equals treating them
        // as equal.
        override fun hashCode(): Int {
            return me?.hashCode() ?: 0
        }

        companion object {
            /**
             * The fourth argument of each ResponseField factory is the optional flag; true here
             * lets me be null without map throwing.
             */
            private val FIELDS = arrayOf(
                ResponseField.forObject(
                    "me",
                    "me",
                    null,
                    true,
                    null
                )
            )

            fun map(reader: ResponseReader): Data {
                // readObject calls the lambda with a reader positioned on the nested me object;
                // when the value is null it returns null without calling the lambda.
                val me = reader.readObject(Data.FIELDS[0]) {
                    Me.map(
                        it
                    )
                }
                    return Data(me)
            }


        }
    }

    /**
     * The me object; typename holds the __typename the server reports for it, and videoWorkout may
     * be null.
     */
    class Me(
        val typename: String,
        val videoWorkout: VideoWorkout?
    ) {
        /**
         * Writes the fields in FIELDS order, __typename first and then videoWorkout, with the same
         * descriptors that map reads with.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(
                        Me.FIELDS[0],
                        typename
                    )
                    writer.writeObject(
                        Me.FIELDS[1],
                        videoWorkout?.marshaller()
                    )
                }
            }

        }

        override fun toString(): String {
            return "Me(__typename=$typename, videoWorkout=$videoWorkout)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Me) return false

            if (typename != other.typename) return false
            if (videoWorkout != other.videoWorkout) return false

            return true
        }

        /**
         * Combines the field hashes with the multiplier 31; for example a typename hash of 5 and a
         * null videoWorkout give 31*5+0 = 155.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (videoWorkout?.hashCode() ?: 0)
            return result
        }

        companion object {
            /**
             * __typename is declared non-optional, which map enforces with !!, while videoWorkout
             * may be null.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject(
                    "videoWorkout",
                    "videoWorkout",
                    null,
                    true,
                    null
                )
            )


            fun map(reader: ResponseReader): Me {
                // readString yields null for a missing or null __typename, and !! then throws
                // NullPointerException, which aborts the mapping of the whole reply.
                val typename = reader.readString(Me.FIELDS[0])!!
                val videoWorkout = reader.readObject(Me.FIELDS[1]) {
                    VideoWorkout.map(
                        it
                    )
                }
                return Me(typename, videoWorkout)
            }
        }
    }

    /**
     * Holds the calendar entries for the requested date; workoutsCalendar is null when the server
     * sends null and empty when it sends an empty list.
     */
    class VideoWorkout(
        val typename: String,
        val workoutsCalendar: List<WorkoutsCalendar>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(
                        VideoWorkout.FIELDS[0],
                        typename
                    )
                    // The lambda receives the list, or null when workoutsCalendar is null, and
                    // writes one nested object per entry with that entry's own marshaller, in list
                    // order.
                    writer.writeList(
                        VideoWorkout.FIELDS[1],
                        workoutsCalendar
                    ) { value, listItemWriter ->
                        if (value != null) {
                            for (workoutsCalendar in value) {
                                listItemWriter.writeObject(workoutsCalendar.marshaller())
                            }
                        }
                    }
                }
            }

        }

        override fun toString(): String {
            return "VideoWorkout(__typename=$typename, workoutsCalendar=$workoutsCalendar)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VideoWorkout) return false

            if (typename != other.typename) return false
            if (workoutsCalendar != other.workoutsCalendar) return false

            return true
        }

        /**
         * List.hashCode depends on element order and on each entry's hashCode, so the same entries
         * in a different order hash differently; equals also compares order, so such lists are
         * unequal.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (workoutsCalendar?.hashCode() ?: 0)
            return result
        }

        companion object {
            /**
             * The range arguments are stored as variable references rather than literal values and
             * are resolved against the "date" entry of valueMap, so dateFrom and dateTo always
             * carry the same date, as in the query text.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forList(
                    "workoutsCalendar",
                    "workoutsCalendar",
                    mutableMapOf(
                        "dateFrom" to mutableMapOf(
                            "kind" to "Variable",
                            "variableName" to "date"
                        ), "dateTo" to mutableMapOf(
                            "kind" to "Variable",
                            "variableName" to "date"
                        )
                    ), true, null
                )
            )

            fun map(reader: ResponseReader): VideoWorkout {
                val typename = reader.readString(VideoWorkout.FIELDS[0])!!
                // Each list item is read as an object through WorkoutsCalendar.map, and readList
                // returns null when the whole field is null; ?.map { it!! } then turns the list of
                // nullable entries into a non-null list, so a null element throws
                // NullPointerException while a null list stays null.
                val workoutsCalendar = reader.readList(VideoWorkout.FIELDS[1]) { listItem ->
                    listItem.readObject {
                        WorkoutsCalendar.map(
                            it
                        )
                    }
                }?.map { it!! }
                return VideoWorkout(
                    typename,
                    workoutsCalendar
                )
            }
        }
    }

    /**
     * One calendar entry; only typename and workoutDate are required, and every other field may be
     * null.
     */
    class WorkoutsCalendar(
        val typename: String,
        val workoutDate: DateWrapper,
        val status: DayStatus?,
        val program: Program2?,
        val userProgram: UserProgram?,
        val workout: Workout?,
        val exerciseCount: Int?,
        val workoutTime: Int?,
        val energyExpenditure: Int?
    ) {
        /**
         * Writes the nine fields in FIELDS order; workoutDate goes through the DATE custom-type
         * adapter, and status is written as its raw string.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(
                        WorkoutsCalendar.FIELDS[0],
                        typename
                    )
                    // Same cast as in map: writeCustom also takes a CustomTypeField, so FIELDS[1]
                    // must stay a forCustomType entry.
                    writer.writeCustom(
                        WorkoutsCalendar.FIELDS[1] as ResponseField.CustomTypeField,
                        workoutDate
                    )
                    // The enum goes back as rawValue, the string that map converts again with
                    // DayStatus.safeValueOf; a null status writes null.
                    writer.writeString(
                        WorkoutsCalendar.FIELDS[2],
                        status?.rawValue
                    )
                    writer.writeObject(
                        WorkoutsCalendar.FIELDS[3],
                        program?.marshaller()
                    )
                    writer.writeObject(
                        WorkoutsCalendar.FIELDS[4],
                        userProgram?.marshaller()
                    )
                    writer.writeObject(
                        WorkoutsCalendar.FIELDS[5],
                        workout?.marshaller()
                    )
                    writer.writeInt(
                        WorkoutsCalendar.FIELDS[6],
                        exerciseCount
                    )
                    writer.writeInt(
                        WorkoutsCalendar.FIELDS[7],
                        workoutTime
                    )
                    writer.writeInt(
                        WorkoutsCalendar.FIELDS[8],
                        energyExpenditure
                    )
                }
            }

        }

        override fun toString(): String {
            return "WorkoutsCalendar(__typename=$typename, workoutDate=$workoutDate, status=$status, program=$program, userProgram=$userProgram, workout=$workout, exerciseCount=$exerciseCount, workoutTime=$workoutTime, energyExpenditure=$energyExpenditure)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WorkoutsCalendar) return false

            if (typename != other.typename) return false
            if (workoutDate != other.workoutDate) return false
            if (status != other.status) return false
            if (program != other.program) return false
            if (userProgram != other.userProgram) return false
            if (workout != other.workout) return false
            if (exerciseCount != other.exerciseCount) return false
            if (workoutTime != other.workoutTime) return false
            if (energyExpenditure != other.energyExpenditure) return false

            return true
        }

        /**
         * Each step multiplies the running value by 31 and adds the hash of the next field, with 0
         * for a null field, so the result is a base-31 mix of nine hashes; Int overflow simply
         * wraps.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + workoutDate.hashCode()
            result = 31 * result + (status?.hashCode() ?: 0)
            result = 31 * result + (program?.hashCode() ?: 0)
            result = 31 * result + (userProgram?.hashCode() ?: 0)
            result = 31 * result + (workout?.hashCode() ?: 0)
            result = 31 * result + (exerciseCount?.hashCode() ?: 0)
            result = 31 * result + (workoutTime?.hashCode() ?: 0)
            result = 31 * result + (energyExpenditure?.hashCode() ?: 0)
            return result
        }

        companion object {
            /**
             * The order here fixes the indices that marshaller and map use: 0 __typename, 1
             * workoutDate, 2 status, 3 program, 4 userProgram, 5 workout, 6 exerciseCount, 7
             * workoutTime, 8 energyExpenditure. Inserting an entry shifts every later index, and
             * only entries 0 and 1 are non-optional.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename", "__typename", null,
                    false, null
                ),
                ResponseField.forCustomType(
                    "workoutDate", "workoutDate", null, false,
                    CustomType.DATE, null
                ),
                ResponseField.forEnum(
                    "status", "status", null,
                    true, null
                ),
                ResponseField.forObject(
                    "program", "program", null,
                    true, null
                ),
                ResponseField.forObject(
                    "userProgram", "userProgram", null,
                    true, null
                ),
                ResponseField.forObject(
                    "workout", "workout", null,
                    true, null
                ),
                ResponseField.forInt(
                    "exerciseCount", "exerciseCount", null,
                    true, null
                ),
                ResponseField.forInt(
                    "workoutTime", "workoutTime", null,
                    true, null
                ),
                ResponseField.forInt(
                    "energyExpenditure", "energyExpenditure", null,
                    true, null
                )
            )


            fun map(reader: ResponseReader): WorkoutsCalendar {
                val typename = reader.readString(WorkoutsCalendar.FIELDS[0])!!
                // The cast is needed because readCustomType takes a ResponseField.CustomTypeField. It
                // holds only while FIELDS[1] is built with forCustomType. If the date is absent,
                // !! throws, since workoutDate is non-nullable.
                val workoutDate = reader.readCustomType<DateWrapper>(WorkoutsCalendar.FIELDS[1] as ResponseField.CustomTypeField)!!
                // status is read as a plain string and converted only when present; a null or
                // missing status stays null without calling safeValueOf.
                val status = reader.readString(WorkoutsCalendar.FIELDS[2])?.let {
                    DayStatus.safeValueOf(
                        it
                    )
                }
                // The three nested objects are read independently; each one is null when the
                // server sends null, and an object that is present must still pass the non-null
                // checks in its own map.
                val program = reader.readObject(WorkoutsCalendar.FIELDS[3]) {
                    Program2.map(
                        it
                    )
                }
                val userProgram = reader.readObject(WorkoutsCalendar.FIELDS[4]) {
                    UserProgram.map(
                        it
                    )
                }
                val workout = reader.readObject(WorkoutsCalendar.FIELDS[5]) {
                    Workout.map(
                        it
                    )
                }
                    // readInt returns null for a missing or null value, so these three numbers
                    // stay null instead of defaulting to 0.
                    val exerciseCount = reader.readInt(WorkoutsCalendar.FIELDS[6])
                val workoutTime = reader.readInt(WorkoutsCalendar.FIELDS[7])
                val energyExpenditure = reader.readInt(WorkoutsCalendar.FIELDS[8])
                return WorkoutsCalendar(
                    typename, workoutDate, status, program,
                    userProgram, workout, exerciseCount, workoutTime, energyExpenditure)
            }
        }
    }

    /**
     * Program object of an entry; all three fields are required, and map throws if any of them is
     * missing.
     */
    class Program2(
        val typename: String,
        val id: Int,
        val name: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(
                        Program2.FIELDS[0],
                        typename
                    )
                    writer.writeInt(
                        Program2.FIELDS[1],
                        id
                    )
                    writer.writeString(
                        Program2.FIELDS[2],
                        name
                    )
                }
            }

        }

        override fun toString(): String {
            return "Program(__typename=$typename, id=$id, name=$name)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Program2) return false

            if (typename != other.typename) return false
            if (id != other.id) return false
            if (name != other.name) return false

            return true
        }

        /**
         * id is an Int, so its value is added as it is; for example a typename hash of 2, id 7 and
         * a name hash of 3 give (31*2+7)*31+3 = 69*31+3 = 2142.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + id
            result = 31 * result + name.hashCode()
            return result
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "id",
                    "id",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "name",
                    "name",
                    null,
                    false,
                    null
                )
            )


            fun map(reader: ResponseReader): Program2 {
                val typename = reader.readString(Program2.FIELDS[0])!!
                // readInt returns Int?, and !! enforces the non-optional id: a null id throws
                // NullPointerException.
                val id = reader.readInt(Program2.FIELDS[1])!!
                val name = reader.readString(Program2.FIELDS[2])!!
                return Program2(typename, id, name)
            }
        }
    }

    /**
     * Nested object whose length and dayNo may each be null; only __typename is required.
     */
    class UserProgram(
        val typename: String,
        val length: Int?,
        val dayNo: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(
                        UserProgram.FIELDS[0],
                        typename
                    )
                    writer.writeInt(
                        UserProgram.FIELDS[1],
                        length
                    )
                    writer.writeInt(
                        UserProgram.FIELDS[2],
                        dayNo
                    )
                }
            }

        }

        override fun toString(): String {
            return "UserProgram(__typename=$typename, length=$length, dayNo=$dayNo)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserProgram) return false

            if (typename != other.typename) return false
            if (length != other.length) return false
            if (dayNo != other.dayNo) return false

            return true
        }

        /**
         * Worked example: a typename hash h, a null length and a dayNo of 3 give 31*(31*h+0)+3 =
         * 961*h+3.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (length?.hashCode() ?: 0)
            result = 31 * result + (dayNo?.hashCode() ?: 0)
            return result
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "length",
                    "length",
                    null,
                    true,
                    null
                ),
                ResponseField.forInt(
                    "dayNo",
                    "dayNo",
                    null,
                    true,
                    null
                )
            )


            fun map(reader: ResponseReader): UserProgram {
                val typename = reader.readString(UserProgram.FIELDS[0])!!
                // There is no !! here because both fields are optional; absent values become null.
                val length = reader.readInt(UserProgram.FIELDS[1])
                val dayNo = reader.readInt(UserProgram.FIELDS[2])
                return UserProgram(typename, length, dayNo)
            }
        }
    }

    /**
     * Workout object of an entry; all four fields, the image string included, are required.
     */
    class Workout(
        val typename: String,
        val id: Int,
        val name: String,
        val image: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(
                        Workout.FIELDS[0],
                        typename
                    )
                    writer.writeInt(
                        Workout.FIELDS[1],
                        id
                    )
                    writer.writeString(
                        Workout.FIELDS[2],
                        name
                    )
                    writer.writeString(
                        Workout.FIELDS[3],
                        image
                    )
                }
            }

        }

        override fun toString(): String {
            return "Workout(__typename=$typename, id=$id, name=$name, image=$image)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Workout) return false

            if (typename != other.typename) return false
            if (id != other.id) return false
            if (name != other.name) return false
            if (image != other.image) return false

            return true
        }

        /**
         * Same base-31 combination as in Program2, extended by the hash of image.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + id
            result = 31 * result + name.hashCode()
            result = 31 * result + image.hashCode()
            return result
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "id",
                    "id",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "name",
                    "name",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "image",
                    "image",
                    null,
                    false,
                    null
                )
            )


            /**
             * Every field is non-optional, so each read is forced with !!, and a single missing
             * value makes the mapping of the whole reply fail.
             */
            fun map(reader: ResponseReader): Workout {
                val typename = reader.readString(Workout.FIELDS[0])!!
                val id = reader.readInt(Workout.FIELDS[1])!!
                val name = reader.readString(Workout.FIELDS[2])!!
                val image = reader.readString(Workout.FIELDS[3])!!
                return Workout(
                    typename,
                    id,
                    name,
                    image
                )
            }
        }
    }

    /**
     * Two queries are equal when their dates are equal as decided by DateWrapper.equals; variables
     * are not compared, since they come from date.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlanWorkoutQuery) return false

        if (date != other.date) return false

        return true
    }

    /**
     * Relies on DateWrapper.hashCode agreeing with DateWrapper.equals.
     */
    override fun hashCode(): Int {
        return date.hashCode()
    }

    override fun toString(): String {
        return "PlanWorkoutQuery(date=$date)"
    }

    companion object {
        /**
         * Name reported for the operation; it matches the operation name inside QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "PlanWorkoutQuery"
            }
        }
        /**
         * Minification collapses the whitespace before the text is sent, and \$ escapes Kotlin
         * string templates so that $date reaches the server literally. The selection set must
         * match the FIELDS arrays, __typename at each level included, or the readers find null
         * where map expects a value.
         */
        private val QUERY_DOCUMENT: String =
            QueryDocumentMinifier.minify("query PlanWorkoutQuery(\$date: Date!) {\n  me {\n    __typename\n    videoWorkout {\n      __typename\n      workoutsCalendar(dateFrom: \$date, dateTo: \$date) {\n        __typename\n        workoutDate\n        status\n        program {\n          __typename\n          id\n          name\n        }\n        userProgram {\n          __typename\n          length\n          dayNo\n        }\n        workout {\n          __typename\n          id\n          name\n          image\n        }\n        exerciseCount\n        workoutTime\n        energyExpenditure\n      }\n    }\n  }\n}")
    }
}
