/*
 * Describes one GraphQL query for the current user's "me" record, which takes no arguments, and
 * turns its JSON reply into nested Kotlin data classes. Every parse overload ends in
 * SimpleOperationResponseParser. That parser calls responseFieldMapper, whose DataMapper reads
 * "me" and passes each nested object to the mapper in its class's companion: Me first, then Diet,
 * VideoWorkout with Program, ActiveSubscription and Subscription. Each companion keeps a private
 * fields array that its map and marshaller methods both index by position, so all three must stay
 * in the same order. The query text and operation name sit in the outer companion and are shared
 * by every instance.
 */
package app.generated

import app.api.type.CustomType
import app.api.type.Gender2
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
 * The query takes no variables, so one instance serves every request, and variables() returns the
 * empty set.
 */
class UserQuery() : Query<UserQuery.Data, UserQuery.Data, Operation.Variables> {
  /**
   * The response parser calls this to build Data from the top-level reader, and it hands that
   * reader straight to DataMapper.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
      responseReader ->
    Data.DataMapper.map(responseReader)
  }

  /**
   * Data is already the result type, so wrapping returns the same object, including null.
   */
  override fun wrapData(data: Data?): UserQuery.Data? = data

  /**
   * This is the full form, where the caller picks the persisted-query and document-inclusion
   * flags; the two shorter overloads fix those flags.
   */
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
   * Calls compose(this, false, true, ...), which turns off persisted queries and includes the
   * query document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Makes the same choices as the overload above, but uses the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Every other parse overload ends here; the parser reads the JSON and builds Data through
   * responseFieldMapper.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<UserQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Writes the bytes into an okio Buffer so they can be read as a BufferedSource, then parses them
   * with the given adapters.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<UserQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Parses with ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<UserQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Parses with ScalarTypeAdapters.DEFAULT, by way of the Buffer overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<UserQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Returns the shared name object from the companion, whose name() is "UserQuery".
   */
  override fun name(): OperationName = operationName

  /**
   * Returns a constant identifier string, unchanged on every call.
   */
  override fun operationId(): String =
      "f85ea9fad632a7f3df6b07e7178eb55726eac38bb152ac94650e19cb7256ca43"

  /**
   * Returns the text that the companion minifies once.
   */
  override fun queryDocument(): String = queryText

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Holds the top-level result; me is null when the reply carries null there, because its field is
   * marked optional.
   */
  data class Data(
    val me: Me?
  ) : Operation.Data {
    /**
     * Writes me under fields[0]; a null me writes a null object.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.invoke { writer ->
          writer.writeObject(fields[0], me?.marshaller())
        }
    companion object DataMapper {
      /**
       * Has a single entry, marked optional by the true flag.
       */
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forObject("me", "me", null, true, null)
      )
      /**
       * Reads the me object and passes its sub-reader to MeMapper.map to build the nested Me.
       */
      fun map(reader: ResponseReader): Data {
        val me = reader.readObject<Me>(fields[0], {
          Me.MeMapper.map(it)
        })
        return Data(
          me
        )
      }
    }
  }

  /**
   * Holds the current user's record; only __typename and activeSubscriptions are non-null, and
   * every other property may be missing.
   */
  data class Me(
    val __typename: String,
    val id: Int?,
    val email: String?,
    val name: String?,
    val sex: Gender2?,
    val birthDate: DateWrapper?,
    val diet: Diet?,
    val videoWorkout: VideoWorkout?,
    val activeSubscriptions: List<ActiveSubscription?>,
    val subscription: Subscription?
  ) {
    /**
     * Writes each property under the fields entry at the same index MeMapper.map reads it from, so
     * a read followed by a write keeps the same keys.
     */
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(fields[0], __typename)
          writer.writeInt(fields[1], id)
          writer.writeString(fields[2], email)
          writer.writeString(fields[3], name)
          // Writes the enum as its raw string; a null sex writes null.
          writer.writeString(fields[4], sex?.rawValue)
          // The cast holds because fields[5] was built with forCustomType, which carries
          // CustomType.DATE for the DateWrapper value.
          writer.writeCustom(fields[5] as ResponseField.CustomTypeField, birthDate)
          writer.writeObject(fields[6], diet?.marshaller())
          writer.writeObject(fields[7], videoWorkout?.marshaller())
          // Writes each list element through its own marshaller; a null element writes a null
          // object, so nulls keep their positions.
          writer.writeList(fields[8], activeSubscriptions, { items, listItemWriter ->
            items?.forEach { item ->
              listItemWriter.writeObject(item?.marshaller())
            }
          })
          writer.writeObject(fields[9], subscription?.marshaller())
        }
    companion object MeMapper {
      /**
       * map and marshaller share these positions, where index 0 is __typename, 5 is birthDate and
       * 8 is activeSubscriptions; adding a field shifts every later index in both methods.
       */
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forString("email", "email", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forEnum("sex", "sex", null, true, null),
        ResponseField.forCustomType("birthDate", "birthDate", null, true, CustomType.DATE,
            null),
        ResponseField.forObject("diet", "diet", null, true, null),
        ResponseField.forObject("videoWorkout", "videoWorkout", null, true, null),
        ResponseField.forList("activeSubscriptions", "activeSubscriptions", null, false,
            null),
        ResponseField.forObject("subscription", "subscription", null, true, null)
      )
      fun map(reader: ResponseReader): Me {
        // __typename is marked non-null, so a null here throws NullPointerException and the parse
        // fails.
        val __typename = reader.readString(fields[0])!!
        val id = reader.readInt(fields[1])
        val email = reader.readString(fields[2])
        val name = reader.readString(fields[3])
        // The enum arrives as a string, and safeValueOf runs only when a value is present, so a
        // missing sex stays null.
        val sex = reader.readString(fields[4])?.let { Gender2.safeValueOf(it) }
        // Reads through the DATE custom field so that the scalar adapter yields a DateWrapper.
        val birthDate = reader.readCustomType<DateWrapper>(fields[5] as
            ResponseField.CustomTypeField)
        val diet = reader.readObject<Diet>(fields[6], {
          Diet.DIET_FIELDS_HOLDER.map(it)
        })
        val videoWorkout = reader.readObject<VideoWorkout>(fields[7], {
          VideoWorkout.VideoWorkoutMapper.map(it)
        })
        // ActiveSubscriptionMapper maps each element's reader; the trailing !! makes a null list
        // fail the parse, while null elements are still allowed.
        val activeSubscriptions = reader.readList<ActiveSubscription>(fields[8], {
          it.readObject<ActiveSubscription>({
            ActiveSubscription.ActiveSubscriptionMapper.map(it)
          })
        })!!
        // A missing subscription stays null, and SubscriptionMapper runs only for an object that
        // is present.
        val subscription = reader.readObject<Subscription>(fields[9], {
          Subscription.SubscriptionMapper.map(it)
        })
        // Arguments follow the constructor order, which here matches the fields array.
        return Me(
          __typename,
          id,
          email,
          name,
          sex,
          birthDate,
          diet,
          videoWorkout,
          activeSubscriptions,
          subscription
        )
      }
    }
  }

  /**
   * Holds the diet section of me; accessTo is a DATE value that may be null.
   */
  data class Diet(
    val __typename: String,
    val accessTo: DateWrapper?
  ) {
    /**
     * Writes __typename, then accessTo through the DATE custom field, using the same indices map
     * reads.
     */
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(fields[0], __typename)
          writer.writeCustom(fields[1] as ResponseField.CustomTypeField, accessTo)
        }
    /**
     * Serves as Diet's mapper; MeMapper calls it by this name.
     */
    companion object DIET_FIELDS_HOLDER {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("accessTo", "accessTo", null, true, CustomType.DATE, null)
      )
      fun map(reader: ResponseReader): Diet {
        // A null __typename throws here and the parse fails.
        val __typename = reader.readString(fields[0])!!
        // The cast is valid because fields[1] came from forCustomType.
        val accessTo = reader.readCustomType<DateWrapper>(fields[1] as ResponseField.CustomTypeField)
        return Diet(
          __typename,
          accessTo
        )
      }
    }
  }

  /**
   * Holds the video-workout section; both accessTo and the nested program may be null.
   */
  data class VideoWorkout(
    val __typename: String,
    val accessTo: DateWrapper?,
    val program: Program?
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(fields[0], __typename)
          writer.writeCustom(fields[1] as ResponseField.CustomTypeField, accessTo)
          // A null program writes a null object.
          writer.writeObject(fields[2], program?.marshaller())
        }
    companion object VideoWorkoutMapper {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("accessTo", "accessTo", null, true, CustomType.DATE,
            null),
        ResponseField.forObject("program", "program", null, true, null)
      )
      /**
       * Reads __typename, then accessTo, then program, in fields order.
       */
      fun map(reader: ResponseReader): VideoWorkout {
        val __typename = reader.readString(fields[0])!!
        val accessTo = reader.readCustomType<DateWrapper>(fields[1] as
            ResponseField.CustomTypeField)
        // ProgramMapper maps the nested program, and a null program stays null.
        val program = reader.readObject<Program>(fields[2], {
          Program.ProgramMapper.map(it)
        })
        return VideoWorkout(
          __typename,
          accessTo,
          program
        )
      }
    }
  }

  /**
   * All three properties are required, so any missing value makes map throw instead of producing
   * an object.
   */
  data class ActiveSubscription(
    val __typename: String,
    val givesAccessToDiet: Boolean,
    val givesAccessToVideoWorkouts: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(fields[0], __typename)
          // Writes the two flags as plain Booleans, because the constructor does not allow null.
          writer.writeBoolean(fields[1], givesAccessToDiet)
          writer.writeBoolean(fields[2], givesAccessToVideoWorkouts)
        }
    companion object ActiveSubscriptionMapper {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("givesAccessToDiet", "givesAccessToDiet", null, false, null),
        ResponseField.forBoolean("givesAccessToVideoWorkouts", "givesAccessToVideoWorkouts", null,
            false, null)
      )
      fun map(reader: ResponseReader): ActiveSubscription {
        val __typename = reader.readString(fields[0])!!
        // The !! turns a null flag into a NullPointerException instead of defaulting it to false.
        val givesAccessToDiet = reader.readBoolean(fields[1])!!
        val givesAccessToVideoWorkouts = reader.readBoolean(fields[2])!!
        return ActiveSubscription(
          __typename,
          givesAccessToDiet,
          givesAccessToVideoWorkouts
        )
      }
    }
  }

  /**
   * Besides __typename, only accessType is non-null; hasAccess and hasWorkoutAccess are nullable
   * Booleans, so a caller sees true, false or null.
   */
  data class Subscription(
    val __typename: String,
    val dietType: String?,
    val subscriptionType: String?,
    val workoutType: String?,
    val lastPurchaseType: String?,
    val accessType: String,
    val hasAccess: Boolean?,
    val hasWorkoutAccess: Boolean?
  ) {
    /**
     * Writes the eight properties under the same indices SubscriptionMapper.map reads them from.
     */
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(fields[0], __typename)
          writer.writeString(fields[1], dietType)
          writer.writeString(fields[2], subscriptionType)
          writer.writeString(fields[3], workoutType)
          writer.writeString(fields[4], lastPurchaseType)
          writer.writeString(fields[5], accessType)
          writer.writeBoolean(fields[6], hasAccess)
          writer.writeBoolean(fields[7], hasWorkoutAccess)
        }
    companion object SubscriptionMapper {
      /**
       * Only the entries for index 0 and index 5 (accessType) pass false for the optional flag.
       */
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("dietType", "dietType", null, true, null),
        ResponseField.forString("subscriptionType", "subscriptionType", null, true, null),
        ResponseField.forString("workoutType", "workoutType", null, true, null),
        ResponseField.forString("lastPurchaseType", "lastPurchaseType", null, true, null),
        ResponseField.forString("accessType", "accessType", null, false, null),
        ResponseField.forBoolean("hasAccess", "hasAccess", null, true, null),
        ResponseField.forBoolean("hasWorkoutAccess", "hasWorkoutAccess", null, true, null)
      )
      fun map(reader: ResponseReader): Subscription {
        val __typename = reader.readString(fields[0])!!
        // These four type strings are optional and pass through unchanged, null included.
        val dietType = reader.readString(fields[1])
        val subscriptionType = reader.readString(fields[2])
        val workoutType = reader.readString(fields[3])
        val lastPurchaseType = reader.readString(fields[4])
        // accessType is marked non-null in fields[5], so a null here throws.
        val accessType = reader.readString(fields[5])!!
        // A missing flag stays null; it does not become false.
        val hasAccess = reader.readBoolean(fields[6])
        val hasWorkoutAccess = reader.readBoolean(fields[7])
        return Subscription(
          __typename,
          dietType,
          subscriptionType,
          workoutType,
          lastPurchaseType,
          accessType,
          hasAccess,
          hasWorkoutAccess
        )
      }
    }
  }

  /**
   * Holds the program inside videoWorkout; all three of its fields are required.
   */
  data class Program(
    val __typename: String,
    val id: Int,
    val name: String
  ) {
    /**
     * Writes id with writeInt, which takes the non-null Int.
     */
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(fields[0], __typename)
          writer.writeInt(fields[1], id)
          writer.writeString(fields[2], name)
        }
    companion object ProgramMapper {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null)
      )
      fun map(reader: ResponseReader): Program {
        val __typename = reader.readString(fields[0])!!
        // readInt returns a nullable Int, and !! makes the parse fail when id is null.
        val id = reader.readInt(fields[1])!!
        // A null name fails the parse the same way.
        val name = reader.readString(fields[2])!!
        return Program(
          __typename,
          id,
          name
        )
      }
    }
  }

  /**
   * Holds the state that every instance shares: the operation name and the minified query text.
   */
  companion object COMPANION {
    private val operationName: OperationName = object : OperationName {
      override fun name(): String = "UserQuery"
    }

    /**
     * The selection set must list the same fields, in the same nesting, that the mappers read,
     * because a field the mappers read but the query does not select would be missing from the
     * reply; minifying runs once, when the companion is initialized.
     */
    private val queryText: String = QueryDocumentMinifier.minify("""
    query UserQuery {
      me {
        __typename
        id
        email
        name
        sex
        birthDate
        diet {
          __typename
          accessTo
        }
        videoWorkout {
          __typename
          accessTo
          program {
            __typename
            id
            name
          }
        }
        activeSubscriptions {
          __typename
          givesAccessToDiet
          givesAccessToVideoWorkouts
        }
        subscription {
          __typename
          dietType
          subscriptionType
          workoutType
          lastPurchaseType
          accessType
          hasAccess
          hasWorkoutAccess
        }
      }
    }
    """.trimIndent())
  }
}
