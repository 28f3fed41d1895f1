/*
 * Describes one GraphQL query that fetches the me object for a given date (name, email, workout
 * counters, three weight readings, goal weight, diet mode, that day's hydration and achievements)
 * together with the article feed, and turns the JSON reply into nested immutable Kotlin data
 * classes. An instance carries the date, and its variables object exposes that date to the request
 * composer, which pairs it with the minified QUERY_DOCUMENT. On the way back, parse hands the
 * bytes to the Apollo parser, which calls responseFieldMapper. Data's companion invoke then
 * descends into the companion invoke of each nested class, one per selection set. Each nested
 * class keeps a private fieldDefs array that its reader and its marshaller both index by position,
 * so the two must agree with each other and with the selections written in QUERY_DOCUMENT.
 */
package app.calendar.query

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
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import app.api.type.AchievementType
import app.api.type.ComparisonOperator
import app.api.type.CustomType
import app.api.type.VolumeUnit
import app.api.type.WeightGoal

/**
 * Only date is a constructor property, so the generated equals, hashCode and copy consider only
 * the date; two queries built for the same date compare equal.
 */
data class ProfileDetailsQuery(val date: DateWrapper) : Query<ProfileDetailsQuery.Data, ProfileDetailsQuery.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization; the anonymous object is created once per instance and reads
   * this query's date whenever it is asked for values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call, e.g. for a date D the result is {"date" to D}; the key must
    // match the $date variable declared in QUERY_DOCUMENT and the variableName used in Me's
    // hydrationDay argument map.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["date"] = date
      return result
    }

    // Writes the single variable by name; the name "date" must be the same as the key used in
    // valueMap and the $date variable in the document.
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // Written through the adapter registered for CustomType.DATE in the client's
          // ScalarTypeAdapters, which turns the DateWrapper into its wire form.
          writer.writeCustom("date", CustomType.DATE, date)
        }
      }
    }
  }

  /**
   * Returns the same constant for every instance, whatever the date.
   */
  override fun operationId(): String {
    return "e5a9bc5eb607cae0814170d782277684695f2fb94147a7464e7ac1111bca478e"
  }

  /**
   * Returns the document that was minified once in the companion, not a string rebuilt per call.
   */
  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * Returns the one object created with this instance, so its values always reflect this query's
   * date.
   */
  override fun variables(): Operation.Variables {
    return variables
  }

  /**
   * Data serves as both the raw and the wrapped result type, so nothing is converted here and a
   * null input stays null.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  /**
   * Entry point for reading a reply: the parser supplies a reader on the top-level data object,
   * and Data's companion invoke builds the whole tree from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { reader -> Data(reader) }
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    // Passes the whole query object, so the body is built from the other overrides in this class;
    // the two shorter overloads below use this same composer with autoPersistQueries false and
    // withQueryDocument true, so they embed the full document.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT instead of adapters supplied by the caller, so the DATE
   * variable is written with whatever DEFAULT holds for that custom type.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * All four parse overloads funnel into this one; it reads the reply through
   * SimpleOperationResponseParser, maps the data with responseFieldMapper, and lets IO errors from
   * the source propagate as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<ProfileDetailsQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer, which is itself a BufferedSource, and then
   * delegates to the source overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<ProfileDetailsQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * This and the next overload fall back to ScalarTypeAdapters.DEFAULT for the DATE and DATETIME
   * fields.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<ProfileDetailsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<ProfileDetailsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Returns the shared companion object, whose name matches the operation name written in
   * QUERY_DOCUMENT.
   */
  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * Root of the reply: both top-level fields are optional, and articleFeeds may hold null entries,
   * unlike Me.achievements.
   */
  data class Data(
    val me: Me?,
    val articleFeeds: List<ArticleFeed?>?
  ) : Operation.Data {
    /**
     * Writes the object back in the same field layout that invoke reads; a null me is written as a
     * null object because the safe call yields null instead of a marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
          writer.writeObject(Data.fieldDefs[0], me?.marshaller())
          // A null list reaches the lambda as null items, so items?.forEach writes nothing; null
          // entries are written as null objects.
          writer.writeList(Data.fieldDefs[1], articleFeeds) { items, listItemWriter ->
            items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
          }
      }
    }

    companion object {
      /**
       * Entry i is read by invoke and written by marshaller at the same index; the fourth argument
       * true marks each field as optional in the reply.
       */
      private val fieldDefs = arrayOf(
          ResponseField.forObject("me", "me", null, true, null),
          ResponseField.forList("articleFeeds", "articleFeeds", null, true, null)
        )

      /**
       * readObject and readList call the given lambdas only for values that are present, so a
       * missing or null me or articleFeeds becomes null here.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run  {
        val me = readObject<Me>(fieldDefs[0], { objectReader -> Me(objectReader) } )
        // Each item goes through listItemReader.readObject without !!, so a null item stays null
        // in the list, matching the nullable ArticleFeed? element type.
        val articleFeeds = readList<ArticleFeed>(fieldDefs[1], { listItemReader -> listItemReader.readObject<ArticleFeed> { objectReader -> ArticleFeed(objectReader) } } )
        Data(
            me = me,
            articleFeeds = articleFeeds
          )
      }
    }
  }

  /**
   * Selection under the top-level me field; every property except __typename is nullable, and the
   * three measurement properties come from one server field under different aliases.
   */
  data class Me(
    val __typename: String,
    val name: String?,
    val email: String?,
    val videoWorkout: VideoWorkout?,
    val firstMeasurement: FirstMeasurement?,
    val firstMeasurementSinceStartingDiet: FirstMeasurementSinceStartingDiet?,
    val lastMeasurement: LastMeasurement?,
    val goalWeight: GoalWeight?,
    val diet: Diet?,
    val hydrationDay: HydrationDay?,
    val achievements: List<Achievement>?
  ) {
    /**
     * Writes the properties in fieldDefs order; each nested object supplies its own marshaller,
     * and absent ones are written as null.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
          writer.writeString(Me.fieldDefs[0], __typename)
          writer.writeString(Me.fieldDefs[1], name)
          writer.writeString(Me.fieldDefs[2], email)
          writer.writeObject(Me.fieldDefs[3], videoWorkout?.marshaller())
          writer.writeObject(Me.fieldDefs[4], firstMeasurement?.marshaller())
          writer.writeObject(Me.fieldDefs[5], firstMeasurementSinceStartingDiet?.marshaller())
          writer.writeObject(Me.fieldDefs[6], lastMeasurement?.marshaller())
          writer.writeObject(Me.fieldDefs[7], goalWeight?.marshaller())
          writer.writeObject(Me.fieldDefs[8], diet?.marshaller())
          writer.writeObject(Me.fieldDefs[9], hydrationDay?.marshaller())
          // Achievements are non-null, so each item is marshalled without a safe call, while the
          // list itself may still be null.
          writer.writeList(Me.fieldDefs[10], achievements) { items, listItemWriter ->
            items?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
          }
      }
    }

    companion object {
      /**
       * The first argument is the key in the reply and the second the server field name; entries 4
       * to 6 all name measurement, so their aliases keep the three results apart, e.g. a reply
       * holds firstMeasurement, firstMeasurementSinceStartingDiet and lastMeasurement keys, each
       * read into its own class.
       */
      private val fieldDefs = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("email", "email", null, true, null),
          ResponseField.forObject("videoWorkout", "videoWorkout", null, true, null),
          ResponseField.forObject("firstMeasurement", "measurement", null, true, null),
          ResponseField.forObject("firstMeasurementSinceStartingDiet", "measurement", null, true, null),
          ResponseField.forObject("lastMeasurement", "measurement", null, true, null),
          ResponseField.forObject("goalWeight", "goalWeight", null, true, null),
          ResponseField.forObject("diet", "diet", null, true, null),
          ResponseField.forObject("hydrationDay", "hydrationDay", mapOf<String, Any>(         "date" to mapOf<String, Any>(            "kind" to "Variable",            "variableName" to "date")), true, null),
          ResponseField.forList("achievements", "achievements", mapOf<String, Any>(         "achievedDateOrder" to "desc"), true, null)
        )

      /**
       * Reads the fields in fieldDefs order; __typename is required, so a reply without it throws
       * here instead of yielding a partly filled Me.
       */
      operator fun invoke(reader: ResponseReader): Me = reader.run  {
        val __typename = readString(fieldDefs[0])!!
        val name = readString(fieldDefs[1])
        val email = readString(fieldDefs[2])
        val videoWorkout = readObject<VideoWorkout>(fieldDefs[3], { objectReader -> VideoWorkout(objectReader) } )
        // The three measurement reads use aliases of one server field but produce different
        // classes, e.g. firstMeasurement yields FirstMeasurement holding Weight items, while
        // lastMeasurement yields LastMeasurement holding Weight2 items.
        val firstMeasurement = readObject<FirstMeasurement>(fieldDefs[4], { objectReader -> FirstMeasurement(objectReader) } )
        val firstMeasurementSinceStartingDiet = readObject<FirstMeasurementSinceStartingDiet>(fieldDefs[5], { objectReader -> FirstMeasurementSinceStartingDiet(objectReader) } )
        val lastMeasurement = readObject<LastMeasurement>(fieldDefs[6], { objectReader -> LastMeasurement(objectReader) } )
        val goalWeight = readObject<GoalWeight>(fieldDefs[7], { objectReader -> GoalWeight(objectReader) } )
        val diet = readObject<Diet>(fieldDefs[8], { objectReader -> Diet(objectReader) } )
        // fieldDefs[9] holds its argument as a reference to the $date variable (kind Variable)
        // rather than as a literal, so it stands for the date this query was built with; the read
        // call itself does not pass the date.
        val hydrationDay = readObject<HydrationDay>(fieldDefs[9], { objectReader -> HydrationDay(objectReader) } )
        // Achievement items are non-null; a null item fails here.
        val achievements = readList<Achievement>(fieldDefs[10], { listItemReader -> listItemReader.readObject<Achievement> { objectReader -> Achievement(objectReader) } } )?.map { it!! }
        Me(
            __typename = __typename,
            name = name,
            email = email,
            videoWorkout = videoWorkout,
            firstMeasurement = firstMeasurement,
            firstMeasurementSinceStartingDiet = firstMeasurementSinceStartingDiet,
            lastMeasurement = lastMeasurement,
            goalWeight = goalWeight,
            diet = diet,
            hydrationDay = hydrationDay,
            achievements = achievements
          )
      }
    }
  }

  /**
   * Workout counters; each is a nullable Int read with readInt, so a missing counter stays null
   * and is not turned into 0.
   */
  data class VideoWorkout(
    val __typename: String,
    val currentStreak: Int?,
    val longestStreak: Int?,
    val workoutsDone: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
          writer.writeString(VideoWorkout.fieldDefs[0], __typename)
          writer.writeInt(VideoWorkout.fieldDefs[1], currentStreak)
          writer.writeInt(VideoWorkout.fieldDefs[2], longestStreak)
          writer.writeInt(VideoWorkout.fieldDefs[3], workoutsDone)
      }
    }

    companion object {
      private val fieldDefs = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("currentStreak", "currentStreak", null, true, null),
          ResponseField.forInt("longestStreak", "longestStreak", null, true, null),
          ResponseField.forInt("workoutsDone", "workoutsDone", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): VideoWorkout = reader.run  {
        val __typename = readString(fieldDefs[0])!!
        val currentStreak = readInt(fieldDefs[1])
        val longestStreak = readInt(fieldDefs[2])
        val workoutsDone = readInt(fieldDefs[3])
        VideoWorkout(
            __typename = __typename,
            currentStreak = currentStreak,
            longestStreak = longestStreak,
            workoutsDone = workoutsDone
          )
      }
    }
  }

  /**
   * One day's hydration: unlike most nested objects here, both goal and value are required.
   */
  data class HydrationDay(
    val __typename: String,
    val goal: Goal,
    val value: Value
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
          writer.writeString(HydrationDay.fieldDefs[0], __typename)
          // goal and value are non-null properties, so their marshallers are called directly
          // without a safe call.
          writer.writeObject(HydrationDay.fieldDefs[1], goal.marshaller())
          writer.writeObject(HydrationDay.fieldDefs[2], value.marshaller())
      }
    }

    companion object {
      private val fieldDefs = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("goal", "goal", null, false, null),
          ResponseField.forObject("value", "value", null, false, null)
        )

      /**
       * Both nested reads below end in !!, so a hydrationDay object without goal or value throws
       * here, even though hydrationDay itself is optional in Me.
       */
      operator fun invoke(reader: ResponseReader): HydrationDay = reader.run  {
        val __typename = readString(fieldDefs[0])!!
        val goal = readObject<Goal>(fieldDefs[1], { objectReader -> Goal(objectReader) } )!!
        val value = readObject<Value>(fieldDefs[2], { objectReader -> Value(objectReader) } )!!
        HydrationDay(
            __typename = __typename,
            goal = goal,
            value = value
          )
      }
    }
  }

  /**
   * One article in the feed; only __typename is required, and teaser and category are nested
   * objects read through Teaser and Category.
   */
  data class ArticleFeed(
    val __typename: String,
    val id: Int?,
    val title: String?,
    val slug: String?,
    val teaser: Teaser?,
    val photoUrl: String?,
    val category: Category?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
          writer.writeString(ArticleFeed.fieldDefs[0], __typename)
          writer.writeInt(ArticleFeed.fieldDefs[1], id)
          writer.writeString(ArticleFeed.fieldDefs[2], title)
          writer.writeString(ArticleFeed.fieldDefs[3], slug)
          writer.writeObject(ArticleFeed.fieldDefs[4], teaser?.marshaller())
          writer.writeString(ArticleFeed.fieldDefs[5], photoUrl)
          writer.writeObject(ArticleFeed.fieldDefs[6], category?.marshaller())
      }
    }

    companion object {
      private val fieldDefs = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forString("slug", "slug", null, true, null),
          ResponseField.forObject("teaser", "teaser", null, true, null),
          ResponseField.forString("photoUrl", "photoUrl", null, true, null),
          ResponseField.forObject("category", "category", null, true, null)
        )

      /**
       * A null teaser or category in the reply skips the nested reader lambda and leaves the
       * property null.
       */
      operator fun invoke(reader: ResponseReader): ArticleFeed = reader.run  {
        val __typename = readString(fieldDefs[0])!!
        val id = readInt(fieldDefs[1])
        val title = readString(fieldDefs[2])
        val slug = readString(fieldDefs[3])
        val teaser = readObject<Teaser>(fieldDefs[4], { objectReader -> Teaser(objectReader) } )
        val photoUrl = readString(fieldDefs[5])
        val category = readObject<Category>(fieldDefs[6], { objectReader -> Category(objectReader) } )
        ArticleFeed(
            __typename = __typename,
            id = id,
            title = title,
            slug = slug,
            teaser = teaser,
            photoUrl = photoUrl,
            category = category
          )
      }
    }
  }

  /**
   * One achievement with its rule; every scalar property and rule are required, while
   * userAchievement is a nullable list that may hold null entries.
   */
  data class Achievement(
    val __typename: String,
    val id: Int,
    val name: String,
    val groupIdentifier: String,
    val thumbnailUrl: String,
    val isAchieved: Boolean,
    val userAchievement: List<UserAchievement?>?,
    val rule: Rule
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
          writer.writeString(Achievement.fieldDefs[0], __typename)
          writer.writeInt(Achievement.fieldDefs[1], id)
          writer.writeString(Achievement.fieldDefs[2], name)
          writer.writeString(Achievement.fieldDefs[3], groupIdentifier)
          writer.writeString(Achievement.fieldDefs[4], thumbnailUrl)
          writer.writeBoolean(Achievement.fieldDefs[5], isAchieved)
          // userAchievement items are nullable, so each is marshalled through a safe call and a
          // null entry is written as a null object.
          writer.writeList(Achievement.fieldDefs[6], userAchievement) { items, listItemWriter ->
            items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
          }
          writer.writeObject(Achievement.fieldDefs[7], rule.marshaller())
      }
    }

    companion object {
      private val fieldDefs = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("groupIdentifier", "groupIdentifier", null, false, null),
          ResponseField.forString("thumbnailUrl", "thumbnailUrl", null, false, null),
          ResponseField.forBoolean("isAchieved", "isAchieved", null, false, null),
          ResponseField.forList("userAchievement", "userAchievement", null, true, null),
          ResponseField.forObject("rule", "rule", null, false, null)
        )

      /**
       * The six scalar reads and the rule read end in !!, so a reply missing any of them throws;
       * only userAchievement may be absent.
       */
      operator fun invoke(reader: ResponseReader): Achievement = reader.run  {
        val __typename = readString(fieldDefs[0])!!
        val id = readInt(fieldDefs[1])!!
        val name = readString(fieldDefs[2])!!
        val groupIdentifier = readString(fieldDefs[3])!!
        val thumbnailUrl = readString(fieldDefs[4])!!
        val isAchieved = readBoolean(fieldDefs[5])!!
        // Neither !! nor map is applied here, unlike Me.achievements, so null entries in this list
        // are kept as null.
        val userAchievement = readList<UserAchievement>(fieldDefs[6], { listItemReader -> listItemReader.readObject<UserAchievement> { objectReader -> UserAchievement(objectReader) } } )
        val rule = readObject<Rule>(fieldDefs[7], { objectReader -> Rule(objectReader) } )!!
        Achievement(
            __typename = __typename,
            id = id,
            name = name,
            groupIdentifier = groupIdentifier,
            thumbnailUrl = thumbnailUrl,
            isAchieved = isAchieved,
            userAchievement = userAchievement,
            rule = rule
          )
      }
    }
  }

  /**
   * Diet mode held as a WeightGoal value; the reply carries it as a string.
   */
  data class Diet(
    val __typename: String,
    val mode: WeightGoal?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
          writer.writeString(Diet.fieldDefs[0], __typename)
          // Enums are written back as their rawValue strings, the same string form that invoke
          // reads.
          writer.writeString(Diet.fieldDefs[1], mode?.rawValue)
      }
    }

    companion object {
      private val fieldDefs = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("mode", "mode", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): Diet = reader.run  {
        val __typename = readString(fieldDefs[0])!!
        // Enum fields are read as strings first; e.g. a reply with mode null gives s0 null and
        // mode null without calling safeValueOf, while any string goes through
        // WeightGoal.safeValueOf.
        val s0 = readString(fieldDefs[1])
        val mode = if (s0 == null) null else WeightGoal.safeValueOf(s0)
        Diet(
            __typename = __typename,
            mode = mode
          )
      }
    }
  }

  /**
   * Article teaser text in two nullable forms, markdown and html, read independently of each
   * other.
   */
  data class Teaser(
    val __typename: String,
    val markdown: String?,
    val html: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
          writer.writeString(Teaser.fieldDefs[0], __typename)
          writer.writeString(Teaser.fieldDefs[1], markdown)
          writer.writeString(Teaser.fieldDefs[2], html)
      }
    }

    companion object {
      private val fieldDefs = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("markdown", "markdown", null, true, null),
          ResponseField.forString("html", "html", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): Teaser = reader.run  {
        val __typename = readString(fieldDefs[0])!!
        val markdown = readString(fieldDefs[1])
        val html = readString(fieldDefs[2])
        Teaser(
            __typename = __typename,
            markdown = markdown,
            html = html
          )
      }
    }
  }

  /**
   * Hydration target; it has the same fields as Value but is a separate class, so the two cannot
   * be swapped by type.
   */
  data class Goal(
    val __typename: String,
    val unit: VolumeUnit?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
          writer.writeString(Goal.fieldDefs[0], __typename)
          writer.writeString(Goal.fieldDefs[1], unit?.rawValue)
          writer.writeDouble(Goal.fieldDefs[2], value)
      }
    }

    companion object {
      private val fieldDefs = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("unit", "unit", null, true, null),
          ResponseField.forDouble("value", "value", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): Goal = reader.run  {
        val __typename = readString(fieldDefs[0])!!
        // unit is passed through VolumeUnit.safeValueOf only when the string is present; value is
        // a nullable Double read with readDouble.
        val s1 = readString(fieldDefs[1])
        val unit = if (s1 == null) null else VolumeUnit.safeValueOf(s1)
        val value = readDouble(fieldDefs[2])
        Goal(
            __typename = __typename,
            unit = unit,
            value = value
          )
      }
    }
  }

  /**
   * Hydration amount, with the same fields and read logic as Goal.
   */
  data class Value(
    val __typename: String,
    val unit: VolumeUnit?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
          writer.writeString(Value.fieldDefs[0], __typename)
          writer.writeString(Value.fieldDefs[1], unit?.rawValue)
          writer.writeDouble(Value.fieldDefs[2], value)
      }
    }

    companion object {
      private val fieldDefs = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("unit", "unit", null, true, null),
          ResponseField.forDouble("value", "value", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): Value = reader.run  {
        val __typename = readString(fieldDefs[0])!!
        val s1 = readString(fieldDefs[1])
        val unit = if (s1 == null) null else VolumeUnit.safeValueOf(s1)
        val value = readDouble(fieldDefs[2])
        Value(
            __typename = __typename,
            unit = unit,
            value = value
          )
      }
    }
  }

  /**
   * Holds the weight list read under the firstMeasurementSinceStartingDiet alias; its request asks
   * for limit 1 with useStartingValue true.
   */
  data class FirstMeasurementSinceStartingDiet(
    val __typename: String,
    val weight: List<Weight1?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
          writer.writeString(FirstMeasurementSinceStartingDiet.fieldDefs[0], __typename)
          writer.writeList(FirstMeasurementSinceStartingDiet.fieldDefs[1], weight) { items, listItemWriter ->
            items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
          }
      }
    }

    companion object {
      /**
       * Argument values are stored as strings ("1", "true") where the document writes literals;
       * this map mirrors the weight arguments of this alias in QUERY_DOCUMENT.
       */
      private val fieldDefs = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("weight", "weight", mapOf<String, Any>(
        "request" to mapOf<String, Any>(            "limit" to "1",            "useStartingValue" to "true")), true, null)
        )

      operator fun invoke(reader: ResponseReader): FirstMeasurementSinceStartingDiet = reader.run  {
        val __typename = readString(fieldDefs[0])!!
        val weight = readList<Weight1>(fieldDefs[1], { listItemReader -> listItemReader.readObject<Weight1> { objectReader -> Weight1(objectReader) } } )
        FirstMeasurementSinceStartingDiet(
            __typename = __typename,
            weight = weight
          )
      }
    }
  }

  /**
   * Same shape as the other two measurement wrappers, but its weight request is limit 1 with order
   * asc and its items are Weight.
   */
  data class FirstMeasurement(
    val __typename: String,
    val weight: List<Weight?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
          writer.writeString(FirstMeasurement.fieldDefs[0], __typename)
          writer.writeList(FirstMeasurement.fieldDefs[1], weight) { items, listItemWriter ->
            items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
          }
      }
    }

    companion object {
      private val fieldDefs = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("weight", "weight", mapOf<String, Any>(
        "request" to mapOf<String, Any>(            "limit" to "1",            "order" to "asc")), true, null)
        )

      operator fun invoke(reader: ResponseReader): FirstMeasurement = reader.run  {
        val __typename = readString(fieldDefs[0])!!
        val weight = readList<Weight>(fieldDefs[1], { listItemReader -> listItemReader.readObject<Weight> { objectReader -> Weight(objectReader) } } )
        FirstMeasurement(
            __typename = __typename,
            weight = weight
          )
      }
    }
  }

  /**
   * Requests limit 1 with neither an order nor the starting-value flag, and its items are Weight2.
   */
  data class LastMeasurement(
    val __typename: String,
    val weight: List<Weight2?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
          writer.writeString(LastMeasurement.fieldDefs[0], __typename)
          writer.writeList(LastMeasurement.fieldDefs[1], weight) { items, listItemWriter ->
            items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
          }
      }
    }

    companion object {
      private val fieldDefs = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("weight", "weight", mapOf<String, Any>(
        "request" to mapOf<String, Any>(            "limit" to "1")), true, null)
        )

      operator fun invoke(reader: ResponseReader): LastMeasurement = reader.run  {
        val __typename = readString(fieldDefs[0])!!
        val weight = readList<Weight2>(fieldDefs[1], { listItemReader -> listItemReader.readObject<Weight2> { objectReader -> Weight2(objectReader) } } )
        LastMeasurement(
            __typename = __typename,
            weight = weight
          )
      }
    }
  }

  /**
   * Achievement rule: operator and data source are required enums, and expectedValue is kept as a
   * string and not parsed into a number here.
   */
  data class Rule(
    val __typename: String,
    val rule: ComparisonOperator,
    val datasource: AchievementType,
    val expectedValue: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
          writer.writeString(Rule.fieldDefs[0], __typename)
          writer.writeString(Rule.fieldDefs[1], rule.rawValue)
          writer.writeString(Rule.fieldDefs[2], datasource.rawValue)
          writer.writeString(Rule.fieldDefs[3], expectedValue)
      }
    }

    companion object {
      private val fieldDefs = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("rule", "rule", null, false, null),
          ResponseField.forEnum("datasource", "datasource", null, false, null),
          ResponseField.forString("expectedValue", "expectedValue", null, false, null)
        )

      /**
       * readString(...)!! throws on a missing operator or datasource before safeValueOf is
       * reached; unlike Diet there is no null branch, because both fields are required.
       */
      operator fun invoke(reader: ResponseReader): Rule = reader.run  {
        val __typename = readString(fieldDefs[0])!!
        val rule = ComparisonOperator.safeValueOf(readString(fieldDefs[1])!!)
        val datasource = AchievementType.safeValueOf(readString(fieldDefs[2])!!)
        val expectedValue = readString(fieldDefs[3])!!
        Rule(
            __typename = __typename,
            rule = rule,
            datasource = datasource,
            expectedValue = expectedValue
          )
      }
    }
  }

  /**
   * Per-user achievement record; seenAt may be null and createdAt is required, and both are
   * DATETIME values read as DateWrapper through the scalar adapters.
   */
  data class UserAchievement(
    val __typename: String,
    val id: Int,
    val seenAt: DateWrapper?,
    val createdAt: DateWrapper
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
          writer.writeString(UserAchievement.fieldDefs[0], __typename)
          writer.writeInt(UserAchievement.fieldDefs[1], id)
          // The cast is needed because fieldDefs is typed as an array of ResponseField; it
          // succeeds only because entries 2 and 3 are built with forCustomType, so reordering the
          // array would make it fail.
          writer.writeCustom(UserAchievement.fieldDefs[2] as ResponseField.CustomTypeField, seenAt)
          writer.writeCustom(UserAchievement.fieldDefs[3] as ResponseField.CustomTypeField, createdAt)
      }
    }

    companion object {
      private val fieldDefs = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forCustomType("seenAt", "seenAt", null, true, CustomType.DATETIME, null),
          ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, null)
        )

      operator fun invoke(reader: ResponseReader): UserAchievement = reader.run  {
        val __typename = readString(fieldDefs[0])!!
        val id = readInt(fieldDefs[1])!!
        // seenAt keeps a null reply value as null, while createdAt on the next line ends in !! and
        // throws when absent.
        val seenAt = readCustomType<DateWrapper>(fieldDefs[2] as ResponseField.CustomTypeField)
        val createdAt = readCustomType<DateWrapper>(fieldDefs[3] as ResponseField.CustomTypeField)!!
        UserAchievement(
            __typename = __typename,
            id = id,
            seenAt = seenAt,
            createdAt = createdAt
          )
      }
    }
  }

  /**
   * Weight target; unit is a plain string here, not a VolumeUnit enum as in Goal and Value.
   */
  data class GoalWeight(
    val __typename: String,
    val unit: String?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
          writer.writeString(GoalWeight.fieldDefs[0], __typename)
          writer.writeString(GoalWeight.fieldDefs[1], unit)
          writer.writeDouble(GoalWeight.fieldDefs[2], value)
      }
    }

    companion object {
      private val fieldDefs = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("unit", "unit", null, true, null),
          ResponseField.forDouble("value", "value", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): GoalWeight = reader.run  {
        val __typename = readString(fieldDefs[0])!!
        val unit = readString(fieldDefs[1])
        val value = readDouble(fieldDefs[2])
        GoalWeight(
            __typename = __typename,
            unit = unit,
            value = value
          )
      }
    }
  }

  /**
   * Article category holding only an optional label object.
   */
  data class Category(
    val __typename: String,
    val label: Label?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
          writer.writeString(Category.fieldDefs[0], __typename)
          writer.writeObject(Category.fieldDefs[1], label?.marshaller())
      }
    }

    companion object {
      private val fieldDefs = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("label", "label", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): Category = reader.run  {
        val __typename = readString(fieldDefs[0])!!
        val label = readObject<Label>(fieldDefs[1], { objectReader -> Label(objectReader) } )
        Category(
            __typename = __typename,
            label = label
          )
      }
    }
  }

  /**
   * Label text and color, both nullable strings passed through unchanged.
   */
  data class Label(
    val __typename: String,
    val text: String?,
    val color: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
          writer.writeString(Label.fieldDefs[0], __typename)
          writer.writeString(Label.fieldDefs[1], text)
          writer.writeString(Label.fieldDefs[2], color)
      }
    }

    companion object {
      private val fieldDefs = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("text", "text", null, true, null),
          ResponseField.forString("color", "color", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): Label = reader.run  {
        val __typename = readString(fieldDefs[0])!!
        val text = readString(fieldDefs[1])
        val color = readString(fieldDefs[2])
        Label(
            __typename = __typename,
            text = text,
            color = color
          )
      }
    }
  }

  /**
   * Item of FirstMeasurement.weight; Weight1 and Weight2 have identical fields and read logic but
   * belong to the other two measurement aliases, so a change to one weight selection in the
   * document needs the matching class changed.
   */
  data class Weight(
    val __typename: String,
    val unit: String?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
          writer.writeString(Weight.fieldDefs[0], __typename)
          writer.writeString(Weight.fieldDefs[1], unit)
          writer.writeDouble(Weight.fieldDefs[2], value)
      }
    }

    companion object {
      private val fieldDefs = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("unit", "unit", null, true, null),
          ResponseField.forDouble("value", "value", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): Weight = reader.run  {
        val __typename = readString(fieldDefs[0])!!
        val unit = readString(fieldDefs[1])
        val value = readDouble(fieldDefs[2])
        Weight(
            __typename = __typename,
            unit = unit,
            value = value
          )
      }
    }
  }

  /**
   * Item of FirstMeasurementSinceStartingDiet.weight, with the same fields as Weight.
   */
  data class Weight1(
    val __typename: String,
    val unit: String?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
          writer.writeString(Weight1.fieldDefs[0], __typename)
          writer.writeString(Weight1.fieldDefs[1], unit)
          writer.writeDouble(Weight1.fieldDefs[2], value)
      }
    }

    companion object {
      private val fieldDefs = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("unit", "unit", null, true, null),
          ResponseField.forDouble("value", "value", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): Weight1 = reader.run  {
        val __typename = readString(fieldDefs[0])!!
        val unit = readString(fieldDefs[1])
        val value = readDouble(fieldDefs[2])
        Weight1(
            __typename = __typename,
            unit = unit,
            value = value
          )
      }
    }
  }

  /**
   * Item of LastMeasurement.weight, with the same fields as Weight.
   */
  data class Weight2(
    val __typename: String,
    val unit: String?,
    val value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
          writer.writeString(Weight2.fieldDefs[0], __typename)
          writer.writeString(Weight2.fieldDefs[1], unit)
          writer.writeDouble(Weight2.fieldDefs[2], value)
      }
    }

    companion object {
      private val fieldDefs = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("unit", "unit", null, true, null),
          ResponseField.forDouble("value", "value", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): Weight2 = reader.run  {
        val __typename = readString(fieldDefs[0])!!
        val unit = readString(fieldDefs[1])
        val value = readDouble(fieldDefs[2])
        Weight2(
            __typename = __typename,
            unit = unit,
            value = value
          )
      }
    }
  }

  /**
   * Shared by every instance: the minified document and the operation name are built once.
   */
  companion object {
    /**
     * The selections, aliases and argument literals in this text must agree with the fieldDefs
     * arrays above, e.g. weight(request: {limit: 1, order: asc}) under firstMeasurement matches
     * FirstMeasurement's argument map. $date is declared as Date!, so the variable must be
     * non-null, which the non-null date property ensures on the Kotlin side.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query ProfileDetailsQuery(\$date: Date!) {\n  me {\n    __typename\n    name\n    email\n    videoWorkout {\n      __typename\n      currentStreak\n      longestStreak\n      workoutsDone\n    }\n    firstMeasurement: measurement {\n      __typename\n      weight(request: {limit: 1, order: asc}) {\n        __typename\n        unit\n        value\n      }\n    }\n    firstMeasurementSinceStartingDiet: measurement {\n      __typename\n      weight(request: {limit: 1, useStartingValue: true}) {\n        __typename\n        unit\n        value\n      }\n    }\n    lastMeasurement: measurement {\n      __typename\n      weight(request: {limit: 1}) {\n        __typename\n        unit\n        value\n      }\n    }\n    goalWeight {\n      __typename\n      unit\n      value\n    }\n    diet {\n      __typename\n      mode\n    }\n    hydrationDay(date: \$date) {\n      __typename\n      goal {\n        __typename\n        unit\n        value\n      }\n      value {\n        __typename\n        unit\n        value\n      }\n    }\n    achievements(achievedDateOrder: desc) {\n      __typename\n      id\n      name\n      groupIdentifier\n      thumbnailUrl\n      isAchieved\n      userAchievement {\n        __typename\n        id\n        seenAt\n        createdAt\n      }\n      rule {\n        __typename\n        rule\n        datasource\n        expectedValue\n      }\n    }\n  }\n  articleFeeds {\n    __typename\n    id\n    title\n    slug\n    teaser {\n      __typename\n      markdown\n      html\n    }\n    photoUrl\n    category {\n      __typename\n      label {\n        __typename\n        text\n        color\n      }\n    }\n  }\n}")

    /**
     * Anonymous OperationName returning the same name as the query declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "ProfileDetailsQuery"
      }
    }
  }
}
