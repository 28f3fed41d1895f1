/*
 * Builds and decodes one fixed GraphQL query that asks for the current user's (me) unseen
 * achievements, each with its per-user records and its rule. The outer class gives the Apollo
 * client the document, operation name and identifier, and sends every request-body and parse
 * overload through the library's composer and parser. Responses are read top-down: Data.parse
 * reads me, Me.parse reads the achievements list, and each Achievement reads its UserAchievement
 * entries and its Rule. Each nested type keeps a private fields array whose index order its parse
 * and marshaller share, so the three must change together.
 */
package app.achievements2

import app.api.type.AchievementType
import app.api.type.ComparisonOperator
import app.api.type.CustomType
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
import pl.lanvovio.dietandtraining.data.offline.DateWrapper

/**
 * Fetches the achievements of the current user that have not been seen yet.
 */
class AchievementsQuery : Query<AchievementsQuery.Data, AchievementsQuery.Data, Operation.Variables> {

    /**
     * Fixed identifier for the operation, handed to the Apollo client as it stands; it is not
     * derived from the document at runtime.
     */
    override fun operationId(): String = "0dc29af7bc3d882cad1b140109a71e10a5d545f7e87f4e54de6179c02b7e2e1a"

    /**
     * Returns the minified document built once in the companion object, so repeated calls do no
     * string work.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * No variables are sent, because the only argument, notSeenOnly, is written into the document
     * as true.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Each call returns a new mapper that starts decoding at the root Data level; deeper
        // levels are reached only through Data.parse.
        return ResponseFieldMapper { responseReader -> Data.parse(responseReader) }
    }

    /**
     * Data is both the raw and the wrapped result type, so the parsed data passes through
     * unchanged, null included.
     */
    override fun wrapData(data: Data?) = data

    /**
     * Delegates to the library composer; autoPersistQueries and withQueryDocument decide what the
     * request body carries besides the operation itself.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Shorthand for the full form with persisted queries off and the document included.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Same as the one above but with the library's DEFAULT scalar adapters, which decide how
     * custom scalars such as DATETIME are converted.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Main parsing entry: the library parser reads the response from the source and calls
     * responseFieldMapper for the data part, so decoding starts at Data.parse.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<AchievementsQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a new okio Buffer so that this path also ends in the source-based parser.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<AchievementsQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the DEFAULT adapters, so a custom adapter given to the two-argument form is not applied
     * here.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<AchievementsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Chains to the ByteString overload with DEFAULT adapters and from there to the source-based
     * parser.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<AchievementsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Returns the single shared name object; its value matches the name declared in the query
     * document.
     */
    override fun name(): OperationName = OPERATION_NAME


    /**
     * Root of the response. Because me is nullable, a response without a user gives Data(null)
     * rather than an exception.
     */
    data class Data(
        val me: Me?
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            // Writes me back under the same field description, and a null me is written as a null
            // object.
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(fields[0], me?.marshaller())
            }
        }

        companion object {
            /**
             * One entry describing me as an optional object without arguments; index 0 is the
             * index parse and marshaller both use.
             */
            private val fields = arrayOf(
                ResponseField.forObject(
                    responseName = "me",
                    fieldName = "me",
                    arguments = null,
                    optional = true,
                    conditions = null
                )
            )

            /**
             * Entry point for the data mapper: reads me and wraps it, with no checks of its own.
             */
            fun parse(reader: ResponseReader): Data {
                // The lambda runs only when a me object is present; otherwise readObject gives
                // null and Data holds null.
                val me = reader.readObject(fields[0]) { Me.parse(it) }
                return Data(me)
            }
        }
    }

    /**
     * User level: only the typename and the filtered achievements list are requested.
     */
    data class Me(
        val __typename: String,
        val achievements: List<Achievement>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                // A null achievements list is written as null; otherwise each achievement writes
                // its own fields through its marshaller, in list order.
                writer.writeList(fields[1], achievements) { values, listItemWriter ->
                    values?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * Index 1 carries notSeenOnly=true as its arguments map, which keeps the field
             * description in step with the argument written in the query text.
             */
            private val fields = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forList(
                    responseName = "achievements",
                    fieldName = "achievements",
                    arguments = mapOf("notSeenOnly" to "true"),
                    optional = true,
                    conditions = null
                )
            )

            /**
             * Reads the fields in array order and returns a Me whose achievements list, when
             * present, holds no nulls.
             */
            fun parse(reader: ResponseReader): Me {
                // __typename is not optional, and !! throws NullPointerException if the reader
                // yields null for it.
                val typename = reader.readString(fields[0])!!
                // Each element is decoded by Achievement.parse. A null list stays null through the
                // safe call, while the trailing map with !! turns a null element into a
                // NullPointerException, so the result has no null entries.
                val achievements = reader.readList(fields[1]) { listReader ->
                    listReader.readObject { achievementReader ->
                        Achievement.parse(achievementReader)
                    }
                }?.map { it!! }
                return Me(__typename = typename, achievements = achievements)
            }
        }
    }

    /**
     * One achievement with display texts, image URLs, an achieved flag, optional per-user records
     * and one required rule; unlike Me.achievements, userAchievement allows null entries.
     */
    data class Achievement(
        val __typename: String,
        val id: Int,
        val groupIdentifier: String,
        val name: String,
        val description: String,
        val achievedMessage: String,
        val thumbnailUrl: String,
        val imageUrl: String,
        val isAchieved: Boolean,
        val userAchievement: List<UserAchievement?>?,
        val rule: Rule
    ) {
        companion object {
            /**
             * Eleven entries in the order of the query selection. Parse and marshaller address
             * them by index 0 to 10, so inserting a field shifts every later index in both.
             */
            private val fields = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forInt(
                    responseName = "id",
                    fieldName = "id",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "groupIdentifier",
                    fieldName = "groupIdentifier",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "name",
                    fieldName = "name",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "description",
                    fieldName = "description",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "achievedMessage",
                    fieldName = "achievedMessage",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "thumbnailUrl",
                    fieldName = "thumbnailUrl",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "imageUrl",
                    fieldName = "imageUrl",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forBoolean(
                    responseName = "isAchieved",
                    fieldName = "isAchieved",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forList(
                    responseName = "userAchievement",
                    fieldName = "userAchievement",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forObject(
                    responseName = "rule",
                    fieldName = "rule",
                    arguments = null,
                    optional = false,
                    conditions = null
                )
            )

            fun parse(reader: ResponseReader): Achievement {
                // Fields 0 to 8 are non-optional scalars, so each read is forced with !! and a
                // missing value throws NullPointerException before the object is built.
                val typename = reader.readString(fields[0])!!
                val id = reader.readInt(fields[1])!!
                val groupIdentifier = reader.readString(fields[2])!!
                val name = reader.readString(fields[3])!!
                val description = reader.readString(fields[4])!!
                val achievedMessage = reader.readString(fields[5])!!
                val thumbnailUrl = reader.readString(fields[6])!!
                val imageUrl = reader.readString(fields[7])!!
                val achieved = reader.readBoolean(fields[8])!!
                // The only optional member: a null list stays null and null elements are kept,
                // since no !! is applied here.
                val userAchievements = reader.readList(fields[9]) { listReader ->
                    listReader.readObject { achievementReader ->
                        UserAchievement.parse(achievementReader)
                    }
                }
                // The rule object is required: the lambda decodes it through Rule.parse and the
                // closing !! rejects a null rule.
                val rule = reader.readObject(fields[10]) { ruleReader ->
                    Rule.parse(ruleReader)
                }!!
                return Achievement(
                    __typename = typename,
                    id = id,
                    groupIdentifier = groupIdentifier,
                    name = name,
                    description = description,
                    achievedMessage = achievedMessage,
                    thumbnailUrl = thumbnailUrl,
                    imageUrl = imageUrl,
                    isAchieved = achieved,
                    userAchievement = userAchievements,
                    rule = rule
                )
            }
        }

        /**
         * Writes the eleven fields in the index order parse reads them; because the marshaller is
         * a lambda, this instance's values are read only when it is invoked.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeInt(fields[1], id)
                writer.writeString(fields[2], groupIdentifier)
                writer.writeString(fields[3], name)
                writer.writeString(fields[4], description)
                writer.writeString(fields[5], achievedMessage)
                writer.writeString(fields[6], thumbnailUrl)
                writer.writeString(fields[7], imageUrl)
                writer.writeBoolean(fields[8], isAchieved)
                // A null list and null elements are both written as null, matching what parse
                // accepts.
                writer.writeList(fields[9], userAchievement) { values, listItemWriter ->
                    values?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                }
                // rule has a non-null type, so its marshaller is always produced.
                writer.writeObject(fields[10], rule.marshaller())
            }
        }
    }

    /**
     * One per-user record of an achievement; seenAt may be absent while createdAt is required, and
     * both are typed as DateWrapper.
     */
    data class UserAchievement(
        val __typename: String,
        val id: Int,
        val seenAt: DateWrapper?,
        val createdAt: DateWrapper
    ) {
        companion object {
            /**
             * Entries 2 and 3 are declared with CustomType.DATETIME, so the scalar adapters
             * supplied at parse time decide how they are converted.
             */
            private val fields = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forInt(
                    responseName = "id",
                    fieldName = "id",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forCustomType(
                    responseName = "seenAt",
                    fieldName = "seenAt",
                    arguments = null,
                    optional = true,
                    conditions = null,
                    scalarType = CustomType.DATETIME
                ),
                ResponseField.forCustomType(
                    responseName = "createdAt",
                    fieldName = "createdAt",
                    arguments = null,
                    optional = false,
                    conditions = null,
                    scalarType = CustomType.DATETIME
                )
            )

            fun parse(reader: ResponseReader): UserAchievement {
                val typename = reader.readString(fields[0])!!
                val id = reader.readInt(fields[1])!!
                // The array is typed as ResponseField, so the cast recovers the CustomTypeField
                // that forCustomType built at this index; a null seenAt stays null.
                val seenAt = reader.readCustomType<DateWrapper>(fields[2] as ResponseField.CustomTypeField)
                // createdAt is not optional and is forced with !!, so a missing timestamp throws
                // NullPointerException.
                val createdAt = reader.readCustomType<DateWrapper>(fields[3] as ResponseField.CustomTypeField)!!
                return UserAchievement(
                    __typename = typename,
                    id = id,
                    seenAt = seenAt,
                    createdAt = createdAt
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeInt(fields[1], id)
                // Uses the same casts as parse; a null seenAt is written as null.
                writer.writeCustom(fields[2] as ResponseField.CustomTypeField, seenAt)
                writer.writeCustom(fields[3] as ResponseField.CustomTypeField, createdAt)
            }
        }
    }

    /**
     * Condition attached to an achievement: an operator, a data source and the expected value,
     * which is kept as a String whatever the data source.
     */
    data class Rule(
        val __typename: String,
        val rule: ComparisonOperator,
        val datasource: AchievementType,
        val expectedValue: String
    ) {
        companion object {
            /**
             * Entries 1 and 2 are declared as enums, yet parse reads them and marshaller writes
             * them as plain strings.
             */
            private val fields = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forEnum(
                    responseName = "rule",
                    fieldName = "rule",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forEnum(
                    responseName = "datasource",
                    fieldName = "datasource",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "expectedValue",
                    fieldName = "expectedValue",
                    arguments = null,
                    optional = false,
                    conditions = null
                )
            )

            /**
             * Reads all four fields in array order; each is non-optional and forced with !!.
             */
            fun parse(reader: ResponseReader): Rule {
                val typename = reader.readString(fields[0])!!
                // Enum values arrive as raw strings and are converted by the enum's own
                // safeValueOf.
                val rule = ComparisonOperator.safeValueOf(reader.readString(fields[1])!!)
                // datasource is handled the same way as rule, and a missing raw value throws at
                // the !! before any conversion.
                val datasource = AchievementType.safeValueOf(reader.readString(fields[2])!!)
                val expectedValue = reader.readString(fields[3])!!
                return Rule(
                    __typename = typename,
                    rule = rule,
                    datasource = datasource,
                    expectedValue = expectedValue
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                // The enums are written back as their rawValue strings, the same form parse reads
                // them from.
                writer.writeString(fields[1], rule.rawValue)
                writer.writeString(fields[2], datasource.rawValue)
                writer.writeString(fields[3], expectedValue)
            }
        }
    }

    companion object {
        /**
         * Built once: the raw text is passed through trimIndent and then minified, and the literal
         * notSeenOnly: true here is why variables() is empty.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify("""
        query NewAchievementsQuery {
          me {
            __typename
            achievements(notSeenOnly: true) {
              __typename
              id
              groupIdentifier
              name
              description
              achievedMessage
              thumbnailUrl
              imageUrl
              isAchieved
              userAchievement {
                __typename
                id
                seenAt
                createdAt
              }
              rule {
                __typename
                rule
                datasource
                expectedValue
              }
            }
          }
        }""".trimIndent())
        
        /**
         * Anonymous object created once and returned by every call to name().
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name() = "NewAchievementsQuery"
        }
    }
}
