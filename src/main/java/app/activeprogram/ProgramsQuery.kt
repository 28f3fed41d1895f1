/*
 * Defines a GraphQL query with no variables that fetches a videoWorkout with its program
 * categories and its active program, and turns the response into nested Kotlin data classes. The
 * query text is held in QUERY_DOCUMENT. Each parse overload ends in SimpleOperationResponseParser,
 * which reaches Data.parse through DataMapper. Each nested type's parse reads fields in the order
 * of its own RESPONSE_FIELDS array and calls the parse of the type below it. Each marshaller walks
 * the same array in the same order to write the object back out, and program-shaped objects read
 * their ProgramFragment fields from their own reader level through a Fragments wrapper.
 */
package app.activeprogram

import app.api.type.PortionSize
import app.api.type.TileStyle
import app.billing.ProgramFragment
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

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
        "RedundantVisibilityModifier", "RemoveEmptyPrimaryConstructor", "FunctionName",
        "ConstPropertyName", "UnnecessaryVariable", "FunctionNaming", "PropertyNaming"
)
/**
 * Data is both the raw and the wrapped result type, so wrapData can return its argument unchanged.
 * The class holds no fields, so one instance can serve any number of requests.
 */
class ProgramsQuery : Query<ProgramsQuery.Data, ProgramsQuery.Data, Operation.Variables> {
    /**
     * QUERY_DOCUMENT declares no arguments, so there is nothing to serialize as variables.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun name(): OperationName = OPERATION_NAME

    /**
     * This is a fixed literal and is not computed from QUERY_DOCUMENT here, so editing the
     * document text does not change it. OperationRequestBodyComposer receives it through this
     * method along with the flags passed to composeRequestBody.
     */
    override fun operationId(): String =
            "a72593b416ef923cf104060bf72a2d32f79b3e449ae380fd65b28672aea9727d"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Identity mapping, because the raw and wrapped type parameters are both Data.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * A new DataMapper is built on every call. It has no state, so the instances are
     * interchangeable.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()

    /**
     * autoPersistQueries and withQueryDocument go straight to OperationRequestBodyComposer, so the
     * caller decides whether the document text is included.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
            scalarTypeAdapters)

    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, so the body carries the
     * minified QUERY_DOCUMENT text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Same flags as the overload above, with ScalarTypeAdapters.DEFAULT. No field in this query is
     * declared as a custom scalar type.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Every other parse overload ends here. The parser reads the body from source and builds Data
     * through responseFieldMapper().
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<ProgramsQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a new okio Buffer, which is a BufferedSource, and delegates to the source
     * overload.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<ProgramsQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, then follows the same path as the two-argument source
     * overload.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<ProgramsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Goes ByteString, then Buffer, then SimpleOperationResponseParser, always with the default
     * adapters.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<ProgramsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Root of the response. videoWorkout is nullable because its ResponseField is built with the
     * optional flag set to true.
     */
    data class Data(
        val videoWorkout: VideoWorkout?,
    ) : Operation.Data {
        // A null videoWorkout writes a null object under the field rather than skipping the key.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], videoWorkout?.marshaller())
        }

        companion object {
            /**
             * One entry, read and written by index 0. The true argument marks the field as
             * optional, which matches the nullable property.
             */
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("videoWorkout", "videoWorkout", null, true,
                            null)
                    )

            /**
             * Entry point that DataMapper.map calls with the reader positioned on the top-level
             * data object.
             */
            fun parse(reader: ResponseReader): Data {
                val videoWorkout = reader.readObject<VideoWorkout>(RESPONSE_FIELDS[0]) { reader ->
                    VideoWorkout.parse(reader)
                }
                return Data(
                        videoWorkout = videoWorkout
                )
            }
        }
    }

    /**
     * __typename is required. categories and activeProgram may each be null, and a category list
     * may also hold null elements.
     */
    data class VideoWorkout(
        val `__typename`: String,
        val categories: List<Category?>?,
        val activeProgram: ActiveProgram?,
    ) {
        /**
         * Writes fields in the same order as RESPONSE_FIELDS: typename, category list, active
         * program.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The value?. guard means a null list writes no items. Each element, null or not, goes
            // to writeObject, so a null element keeps its place in the list as null.
            writer.writeList(RESPONSE_FIELDS[1], categories) { value, listItemWriter ->
                value?.forEach { item ->
                    listItemWriter.writeObject(item?.marshaller())
                }
            }
            writer.writeObject(RESPONSE_FIELDS[2], activeProgram?.marshaller())
        }

        companion object {
            /**
             * parse and marshaller address these entries by position. Reordering them without
             * updating both would pair fields with the wrong types.
             */
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false,
                            null),
                    ResponseField.forList("categories", "categories", null, true,
                            null),
                    ResponseField.forObject("activeProgram", "activeProgram", null, true,
                            null)
                    )

            fun parse(reader: ResponseReader): VideoWorkout {
                // The !! throws NullPointerException when __typename is missing or null. This
                // matches the false optional flag on RESPONSE_FIELDS[0].
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Each element is read as an object and parsed by Category.parse. The element type
                // is Category? so that null entries can stand in the list.
                val categories = reader.readList<Category>(RESPONSE_FIELDS[1]) { reader ->
                    reader.readObject<Category> { reader ->
                        Category.parse(reader)
                    }
                }
                // activeProgram is read as an optional object. When it is absent,
                // ActiveProgram.parse is never reached and the property stays null.
                val activeProgram = reader.readObject<ActiveProgram>(RESPONSE_FIELDS[2]) {
                        reader ->
                    ActiveProgram.parse(reader)
                }
                // Builds the result only after all three reads, so a failed required read stops
                // before any VideoWorkout exists.
                return VideoWorkout(
                        __typename = __typename,
                        categories = categories,
                        activeProgram = activeProgram
                )
            }
        }
    }

    /**
     * id, name and hasRecommended are forced non-null in parse. appearance and programs stay
     * nullable, and a program list may contain null elements.
     */
    data class Category(
        val `__typename`: String,
        val id: Int,
        val name: String,
        val appearance: Appearance?,
        val programs: List<Program?>?,
        val hasRecommended: Boolean,
    ) {
        /**
         * The six writes follow RESPONSE_FIELDS indices 0 through 5, the same order parse reads
         * them.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            writer.writeObject(RESPONSE_FIELDS[3], appearance?.marshaller())
            // Same null handling as the categories list in VideoWorkout: no items are written for
            // a null list, and null elements are written as null objects.
            writer.writeList(RESPONSE_FIELDS[4], programs) { value, listItemWriter ->
                value?.forEach { item ->
                    listItemWriter.writeObject(item?.marshaller())
                }
            }
            writer.writeBoolean(RESPONSE_FIELDS[5], hasRecommended)
        }

        companion object {
            /**
             * Positions used by parse and marshaller: 0 __typename, 1 id, 2 name, 3 appearance, 4
             * programs, 5 hasRecommended.
             */
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false,
                            null),
                    ResponseField.forInt("id", "id", null, false, null),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forObject("appearance", "appearance", null, true,
                            null),
                    ResponseField.forList("programs", "programs", null, true, null),
                    ResponseField.forBoolean("hasRecommended", "hasRecommended", null,
                            false, null)
                    )

            fun parse(reader: ResponseReader): Category {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // readInt returns a nullable Int. The !! makes a missing id throw instead of
                // falling back to a number such as zero.
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                val name = reader.readString(RESPONSE_FIELDS[2])!!
                val appearance = reader.readObject<Appearance>(RESPONSE_FIELDS[3]) { reader ->
                    Appearance.parse(reader)
                }
                // Each program is parsed through Program.parse, which in turn reads up to three
                // ProgramFragment payloads: its own and one for each alternative.
                val programs = reader.readList<Program>(RESPONSE_FIELDS[4]) { reader ->
                    reader.readObject<Program> { reader ->
                        Program.parse(reader)
                    }
                }
                // A missing hasRecommended throws rather than defaulting to false.
                val hasRecommended = reader.readBoolean(RESPONSE_FIELDS[5])!!
                return Category(
                        __typename = __typename,
                        id = id,
                        name = name,
                        appearance = appearance,
                        programs = programs,
                        hasRecommended = hasRecommended
                )
            }
        }
    }

    /**
     * Holds two enum values from app.api.type. Either may be null, independently of the other.
     */
    data class Appearance(
        val `__typename`: String,
        val style: TileStyle?,
        val size: PortionSize?,
    ) {
        /**
         * Enums are written back as their rawValue strings. A null enum writes null, so writing
         * and reading use the same string form.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], style?.rawValue)
            writer.writeString(RESPONSE_FIELDS[2], size?.rawValue)
        }

        companion object {
            /**
             * style and size are declared with forEnum but read and written as strings. Conversion
             * to the Kotlin enum happens in parse.
             */
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false,
                            null),
                    ResponseField.forEnum("style", "style", null, true, null),
                    ResponseField.forEnum("size", "size", null, true, null)
                    )

            fun parse(reader: ResponseReader): Appearance {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // safeValueOf is only called when the string is non-null. A null or missing style
                // keeps the property null without calling it.
                val style = reader.readString(RESPONSE_FIELDS[1])?.let { TileStyle.safeValueOf(it) }
                // Same conversion for size through PortionSize.safeValueOf.
                val size = reader.readString(RESPONSE_FIELDS[2])?.let { PortionSize.safeValueOf(it) }
                return Appearance(
                        __typename = __typename,
                        style = style,
                        size = size
                )
            }
        }
    }

    /**
     * fragments is required, while both alternatives are optional. Each alternative carries its
     * own required ProgramFragment.
     */
    data class Program(
        val `__typename`: String,
        val alternativeEasierProgram: AlternativeEasierProgram?,
        val alternativeHarderProgram: AlternativeHarderProgram?,
        val fragments: Fragments,
    ) {
        /**
         * The fragment marshaller is given this same writer. ProgramFragment's fields therefore
         * land in this object beside __typename, not under a nested key.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], alternativeEasierProgram?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[2], alternativeHarderProgram?.marshaller())
            val fragments = fragments.marshaller()
            fragments.marshal(writer)
        }

        companion object {
            /**
             * Indices 0 to 2 are the ones parse and marshaller address, so their order must stay
             * as listed.
             */
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false,
                            null),
                    ResponseField.forObject("alternativeEasierProgram",
                            "alternativeEasierProgram", null, true, null),
                    ResponseField.forObject("alternativeHarderProgram",
                            "alternativeHarderProgram", null, true, null),
                    ResponseField.forString("__typename", "__typename", null, false,
                            null)
                    )

            /**
             * Reads the declared fields first, then passes the same reader to Fragments.parse,
             * because the fragment's fields belong to this object.
             */
            fun parse(reader: ResponseReader): Program {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Each alternative is an optional object. If it is present, its parse reads
                // another full ProgramFragment for that nested object.
                val alternativeEasierProgram = reader.readObject<AlternativeEasierProgram>(RESPONSE_FIELDS[1]) { reader ->
                    AlternativeEasierProgram.parse(reader)
                }
                val alternativeHarderProgram = reader.readObject<AlternativeHarderProgram>(RESPONSE_FIELDS[2]) { reader ->
                    AlternativeHarderProgram.parse(reader)
                }
                // Reuses this reader rather than opening a child object. This is what lets the
                // spread fragment see the program's own keys.
                val fragments = Fragments.parse(reader)
                return Program(
                        __typename = __typename,
                        alternativeEasierProgram = alternativeEasierProgram,
                        alternativeHarderProgram = alternativeHarderProgram,
                        fragments = fragments
                )
            }
        }

        /**
         * Wraps the ProgramFragment spread on a program. Its marshaller hands the fragment's own
         * marshaller to writeFragment on the parent's writer.
         */
        data class Fragments(
            val programFragment: ProgramFragment,
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(programFragment.marshaller())
            }

            companion object {
                /**
                 * A single forFragment entry with null conditions. readFragment is given this
                 * entry as the field to read.
                 */
                internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                        )

                fun parse(reader: ResponseReader): Fragments {
                    // The !! turns a null fragment result into a NullPointerException, so a
                    // Program cannot exist without ProgramFragment data.
                    val programFragment = reader.readFragment<ProgramFragment>(RESPONSE_FIELDS[0]) { reader ->
                        ProgramFragment.parse(reader)
                    }!!
                    return Fragments(
                            programFragment = programFragment
                    )
                }
            }
        }
    }

    /**
     * Same layout as the alternative programs: a required __typename plus a required
     * ProgramFragment read from the same object. It carries no alternatives of its own.
     */
    data class ActiveProgram(
        val `__typename`: String,
        val fragments: Fragments,
    ) {
        /**
         * Writes __typename, then lets the fragment write its fields into the same writer,
         * mirroring the read order in parse.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            val fragments = fragments.marshaller()
            fragments.marshal(writer)
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false,
                            null),
                    ResponseField.forString("__typename", "__typename", null, false,
                            null)
                    )

            /**
             * Called from VideoWorkout.parse only when activeProgram is present. The __typename
             * read with !! runs before the fragment read.
             */
            fun parse(reader: ResponseReader): ActiveProgram {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.parse(reader)
                return ActiveProgram(
                        __typename = __typename,
                        fragments = fragments
                )
            }
        }

        /**
         * Structure and behavior are identical to Program.Fragments. It only differs in which
         * parent class it is nested inside.
         */
        data class Fragments(
            val programFragment: ProgramFragment,
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(programFragment.marshaller())
            }

            companion object {
                internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                        )

                fun parse(reader: ResponseReader): Fragments {
                    // Any null result from readFragment throws here, which stops the whole
                    // ActiveProgram parse.
                    val programFragment = reader.readFragment<ProgramFragment>(RESPONSE_FIELDS[0]) { reader ->
                        ProgramFragment.parse(reader)
                    }!!
                    return Fragments(
                            programFragment = programFragment
                    )
                }
            }
        }
    }

    /**
     * Reached only through Program.alternativeHarderProgram. It has the same
     * typename-plus-fragment shape as ActiveProgram.
     */
    data class AlternativeHarderProgram(
        val `__typename`: String,
        val fragments: Fragments,
    ) {
        /**
         * The fragment output follows __typename on the same writer, so both appear as keys of one
         * object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            val fragments = fragments.marshaller()
            fragments.marshal(writer)
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false,
                            null),
                    ResponseField.forString("__typename", "__typename", null, false,
                            null)
                    )

            /**
             * __typename must be present. The fragment is then read from the same reader through
             * Fragments.parse.
             */
            fun parse(reader: ResponseReader): AlternativeHarderProgram {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.parse(reader)
                return AlternativeHarderProgram(
                        __typename = __typename,
                        fragments = fragments
                )
            }
        }

        /**
         * Holds the ProgramFragment fields that sit directly on the harder alternative's object.
         */
        data class Fragments(
            val programFragment: ProgramFragment,
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(programFragment.marshaller())
            }

            companion object {
                internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                        )

                fun parse(reader: ResponseReader): Fragments {
                    // The non-null assertion means an alternative without ProgramFragment data
                    // fails the parse of its parent Program.
                    val programFragment = reader.readFragment<ProgramFragment>(RESPONSE_FIELDS[0]) { reader ->
                        ProgramFragment.parse(reader)
                    }!!
                    return Fragments(
                            programFragment = programFragment
                    )
                }
            }
        }
    }

    /**
     * Reached only through Program.alternativeEasierProgram. It mirrors AlternativeHarderProgram
     * field for field.
     */
    data class AlternativeEasierProgram(
        val `__typename`: String,
        val fragments: Fragments,
    ) {
        /**
         * Writes the typename, then delegates the fragment's fields to writeFragment on this same
         * writer.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            val fragments = fragments.marshaller()
            fragments.marshal(writer)
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false,
                            null),
                    ResponseField.forString("__typename", "__typename", null, false,
                            null)
                    )

            /**
             * Requires __typename, then reads the ProgramFragment fields from this object's
             * reader.
             */
            fun parse(reader: ResponseReader): AlternativeEasierProgram {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.parse(reader)
                return AlternativeEasierProgram(
                        __typename = __typename,
                        fragments = fragments
                )
            }
        }

        /**
         * Carries the ProgramFragment read from the easier alternative's object.
         */
        data class Fragments(
            val programFragment: ProgramFragment,
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(programFragment.marshaller())
            }

            companion object {
                internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                        )

                fun parse(reader: ResponseReader): Fragments {
                    // Throws on a null fragment result, like the other Fragments wrappers.
                    val programFragment = reader.readFragment<ProgramFragment>(RESPONSE_FIELDS[0]) { reader ->
                        ProgramFragment.parse(reader)
                    }!!
                    return Fragments(
                            programFragment = programFragment
                    )
                }
            }
        }
    }

    /**
     * Returned by responseFieldMapper. It starts the parse chain at Data.parse with the root
     * reader it receives.
     */
    class DataMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.parse(responseReader)
    }

    companion object {
        /**
         * Built once when the companion is initialized, with QueryDocumentMinifier collapsing the
         * whitespace of the multi-line text. Every fragment that ProgramFragment spreads is
         * defined in this same string, because a GraphQL document must define each fragment it
         * uses. Field names here must stay in step with the RESPONSE_FIELDS arrays and
         * ProgramFragment.parse, or the reader will look for keys the server never returns.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query ProgramsQuery {\n" +
                        "  videoWorkout {\n" +
                        "    __typename\n" +
                        "    categories {\n" +
                        "      __typename\n" +
                        "      id\n" +
                        "      name\n" +
                        "      appearance {\n" +
                        "        __typename\n" +
                        "        style\n" +
                        "        size\n" +
                        "      }\n" +
                        "      programs {\n" +
                        "        __typename\n" +
                        "        ... ProgramFragment\n" +
                        "        alternativeEasierProgram {\n" +
                        "          __typename\n" +
                        "          ... ProgramFragment\n" +
                        "        }\n" +
                        "        alternativeHarderProgram {\n" +
                        "          __typename\n" +
                        "          ... ProgramFragment\n" +
                        "        }\n" +
                        "      }\n" +
                        "      hasRecommended\n" +
                        "    }\n" +
                        "    activeProgram {\n" +
                        "      __typename\n" +
                        "      ... ProgramFragment\n" +
                        "    }\n" +
                        "  }\n" +
                        "}\n" +
                        "fragment ProgramFragment on Program {\n" +
                        "  __typename\n" +
                        "  id\n" +
                        "  name\n" +
                        "  description\n" +
                        "  image\n" +
                        "  type\n" +
                        "  difficulty\n" +
                        "  tags {\n" +
                        "    __typename\n" +
                        "    ...TagFragment\n" +
                        "  }\n" +
                        "  instructors {\n" +
                        "    __typename\n" +
                        "    ...InstructorsFragment\n" +
                        "  }\n" +
                        "  filters {\n" +
                        "    __typename\n" +
                        "    ...FilterFragment\n" +
                        "  }\n" +
                        "  minDaysPerWeek\n" +
                        "  maxDaysPerWeek\n" +
                        "  lengthWeeks {\n" +
                        "    __typename\n" +
                        "    ...LengthWeeksFragment\n" +
                        "  }\n" +
                        "  averageDuration\n" +
                        "  maxDurationSeconds\n" +
                        "  restrictions\n" +
                        "  equipment {\n" +
                        "    __typename\n" +
                        "    ...EquipmentFragment\n" +
                        "  }\n" +
                        "}\n" +
                        "fragment TagFragment on ProgramTag {\n" +
                        "  __typename\n" +
                        "  name\n" +
                        "  id\n" +
                        "  identifier\n" +
                        "  position\n" +
                        "  icon\n" +
                        "  backgroundColor\n" +
                        "  options {\n" +
                        "    __typename\n" +
                        "    key\n" +
                        "    value\n" +
                        "  }\n" +
                        "}\n" +
                        "fragment InstructorsFragment on ProgramInstructor {\n" +
                        "  __typename\n" +
                        "  id\n" +
                        "  name\n" +
                        "  image\n" +
                        "  position\n" +
                        "}\n" +
                        "fragment FilterFragment on ProgramFilter {\n" +
                        "  __typename\n" +
                        "  id\n" +
                        "  name\n" +
                        "  group\n" +
                        "}\n" +
                        "fragment LengthWeeksFragment on ProgramLength {\n" +
                        "  __typename\n" +
                        "  minProgramLengthWeeks\n" +
                        "  maxProgramLengthWeeks\n" +
                        "}\n" +
                        "fragment EquipmentFragment on Equipment {\n" +
                        "  __typename\n" +
                        "  id\n" +
                        "  name\n" +
                        "  icon\n" +
                        "  thumbnail\n" +
                        "}"
                )
        /**
         * Returns the same name as the query declared at the start of QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ProgramsQuery"
        }
    }
}
