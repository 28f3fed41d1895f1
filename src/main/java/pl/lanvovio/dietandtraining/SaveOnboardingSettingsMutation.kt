/*
 * Describes one GraphQL mutation that sends a user's onboarding answers and reads back only type
 * names. Those answers are goal, activity, sex, age, body measurements, muscle groups, workout
 * frequency and location. Constructor arguments become the operation variables: valueMap and the
 * input marshaller both skip any Input left absent, while age is mandatory. Apollo's request body
 * composer pairs those variables with the minified query document, and the parse methods hand the
 * reply to Data.invoke. Data.invoke walks Data, then Me, then SaveOnboardingSettings through a
 * ResponseReader, and each response class has a marshaller that writes its fields back out in the
 * order of its field array.
 */
package pl.lanvovio.dietandtraining

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import app.api.type.ActivityLevel
import app.api.type.BodyPart
import app.api.type.Gender2
import app.api.type.IntensityLevel
import app.api.type.TrainingLocation
import app.api.type.UserMeasurementHeightInputType
import app.api.type.UserMeasurementWeightInputType
import app.api.type.WeightGoal

/**
 * Every optional argument defaults to Input.absent(), so it is left out of the request. Passing
 * Input.optional(null) instead marks it defined and sends an explicit null. The raw result type
 * and the wrapped data type are both Data.
 */
data class SaveOnboardingSettingsMutation(
    val workoutTarget: Input<WeightGoal> = Input.absent(),
    val activityLevel: Input<ActivityLevel> = Input.absent(),
    val sex: Input<Gender2> = Input.absent(),
    val age: Int,
    val height: Input<UserMeasurementHeightInputType> = Input.absent(),
    val weight: Input<UserMeasurementWeightInputType> = Input.absent(),
    val goalWeight: Input<UserMeasurementWeightInputType> = Input.absent(),
    val muscleGroups: Input<List<BodyPart?>> = Input.absent(),
    val workoutFrequency: Input<IntensityLevel> = Input.absent(),
    val workoutLocation: Input<List<TrainingLocation?>> = Input.absent()
) : Mutation<SaveOnboardingSettingsMutation.Data, SaveOnboardingSettingsMutation.Data, Operation.Variables> {
  /**
   * Built once per instance, and the constructor properties are all vals, so the map and the
   * marshaller reflect the constructor values whenever they are called.
   */
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A defined Input with a null value still gets a key mapped to null. For example, sex =
    // Input.optional(null) yields a map containing sex -> null, while an absent sex yields no sex
    // key at all.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (workoutTarget.defined) {
        result["workoutTarget"] = workoutTarget.value
      }
      if (activityLevel.defined) {
        result["activityLevel"] = activityLevel.value
      }
      if (sex.defined) {
        result["sex"] = sex.value
      }
      result["age"] = age
      if (height.defined) {
        result["height"] = height.value
      }
      if (weight.defined) {
        result["weight"] = weight.value
      }
      if (goalWeight.defined) {
        result["goalWeight"] = goalWeight.value
      }
      if (muscleGroups.defined) {
        result["muscleGroups"] = muscleGroups.value
      }
      if (workoutFrequency.defined) {
        result["workoutFrequency"] = workoutFrequency.value
      }
      if (workoutLocation.defined) {
        result["workoutLocation"] = workoutLocation.value
      }
      return result
    }

    // Only defined inputs are written; age is required and always sent.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (workoutTarget.defined) {
        // Enum inputs are written as their rawValue strings; a defined input holding null writes a
        // null string rather than skipping the field.
        writer.writeString("workoutTarget", workoutTarget.value?.rawValue)
      }
      if (activityLevel.defined) {
        writer.writeString("activityLevel", activityLevel.value?.rawValue)
      }
      if (sex.defined) {
        writer.writeString("sex", sex.value?.rawValue)
      }
      writer.writeInt("age", age)
      if (height.defined) {
        // Measurement inputs are nested input objects written through their own marshaller; a
        // defined null value writes a null object.
        writer.writeObject("height", height.value?.marshaller())
      }
      if (weight.defined) {
        writer.writeObject("weight", weight.value?.marshaller())
      }
      if (goalWeight.defined) {
        writer.writeObject("goalWeight", goalWeight.value?.marshaller())
      }
      if (muscleGroups.defined) {
        // A defined null list is written as null rather than skipped. Inside a non-null list each
        // null element is written as a null string, so a two-element list whose second entry is
        // null still writes two items.
        writer.writeList("muscleGroups", if (muscleGroups.value != null) InputFieldWriter.ListWriter { listItemWriter ->
          muscleGroups.value!!.forEach { listItemWriter.writeString(it?.rawValue) }
        } else null)
      }
      if (workoutFrequency.defined) {
        writer.writeString("workoutFrequency", workoutFrequency.value?.rawValue)
      }
      if (workoutLocation.defined) {
        writer.writeList("workoutLocation", if (workoutLocation.value != null) InputFieldWriter.ListWriter { listItemWriter ->
          workoutLocation.value!!.forEach { listItemWriter.writeString(it?.rawValue) }
        } else null)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Parsing always starts at the root Data; the nested Me and SaveOnboardingSettings readers are
   * reached only through it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    SaveOnboardingSettingsMutation.Data.invoke(responseReader)
  }

  /**
   * Data is already the wrapped type, so it passes through unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The two shorter overloads turn off automatic persisted queries and always include the full
   * query document. Only the three-argument overload lets a caller choose either setting.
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

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * A ByteString is copied into an okio Buffer and then goes through the same BufferedSource path.
   * The overloads without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Root of the response. Because me is declared nullable, a reply whose me is null parses into
   * Data(me = null) instead of failing.
   */
  data class Data(
    val me: Me?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(`$responseFields`[0], me?.marshaller())
    }

    companion object {
      private val `$responseFields`: Array<ResponseField> = arrayOf(
        ResponseField.forObject("me", "me", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        return reader.run {
          val me = readObject<Me>(`$responseFields`[0]) { reader ->
            SaveOnboardingSettingsMutation.Me.invoke(reader)
          }
          Data(
            me = me
          )
        }
      }
    }
  }

  /**
   * Holds the me selection; saveOnboardingSettings is nullable, so a null value for that field in
   * the reply is kept as null.
   */
  data class Me(
    val __typename: String,
    val saveOnboardingSettings: SaveOnboardingSettings?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(`$responseFields`[0], __typename)
      writer.writeObject(`$responseFields`[1], saveOnboardingSettings?.marshaller())
    }

    companion object {
      /**
       * The argument map ties each argument of saveOnboardingSettings to the operation variable of
       * the same name. This lets Apollo resolve the actual values from variables() when it needs
       * them, for example to build the field's cache key.
       */
      private val `$responseFields`: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("saveOnboardingSettings", "saveOnboardingSettings",
            mapOf<String, Any>(
          "workoutTarget" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "workoutTarget"
          ),
          "activityLevel" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "activityLevel"
          ),
          "sex" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "sex"
          ),
          "age" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "age"
          ),
          "height" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "height"
          ),
          "weight" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "weight"
          ),
          "goalWeight" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "goalWeight"
          ),
          "muscleGroups" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "muscleGroups"
          ),
          "workoutFrequency" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "workoutFrequency"
          ),
          "workoutLocation" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "workoutLocation"
          )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Me {
        return reader.run {
          // __typename is declared non-null, and the !! here makes a reply that lacks it throw
          // NullPointerException during parsing.
          val __typename = readString(`$responseFields`[0])!!
          val saveOnboardingSettings = readObject<SaveOnboardingSettings>(`$responseFields`[1]) {
              reader ->
            SaveOnboardingSettingsMutation.SaveOnboardingSettings.invoke(reader)
          }
          Me(
            __typename = __typename,
            saveOnboardingSettings = saveOnboardingSettings
          )
        }
      }
    }
  }

  /**
   * The mutation selects only __typename, so this object carries no settings data back. The
   * default typename applies only when the class is built directly, since invoke always reads the
   * value from the response.
   */
  data class SaveOnboardingSettings(
    val __typename: String = "BasicMutationType"
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(`$responseFields`[0], __typename)
    }

    companion object {
      private val `$responseFields`: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The same !! rule as in Me applies: a missing __typename fails the whole parse.
       */
      operator fun invoke(reader: ResponseReader): SaveOnboardingSettings {
        return reader.run {
          val __typename = readString(`$responseFields`[0])!!
          SaveOnboardingSettings(
            __typename = __typename
          )
        }
      }
    }
  }

  companion object {
    /**
     * Fixed value returned by operationId(); it is a constant and does not depend on the variables
     * passed in.
     */
    const val OPERATION_ID: String =
        "af2f8464565566a7025f1047ca14eb19ddf62cc64c412cf3219dc2c36816f343"

    /**
     * trimMargin strips everything up to each leading '|', and the minifier then compacts the text
     * once, when the companion is initialised. ${'$'} produces a literal dollar sign for GraphQL
     * variable names instead of starting a Kotlin template. Only age is declared non-null (Int!),
     * matching the one constructor argument without a default.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation SaveOnboardingSettings(${'$'}workoutTarget: DietModeType, ${'$'}activityLevel: DietActivityLevelType, ${'$'}sex: SexType, ${'$'}age: Int!, ${'$'}height: UserMeasurementHeightInputType, ${'$'}weight: UserMeasurementWeightInputType, ${'$'}goalWeight: UserMeasurementWeightInputType, ${'$'}muscleGroups: [MuscleGroupTypeEnum], ${'$'}workoutFrequency: WorkoutFrequencyTypeEnum, ${'$'}workoutLocation: [WorkoutLocationTypeEnum]) {
      |  me {
      |    __typename
      |    saveOnboardingSettings(workoutTarget: ${'$'}workoutTarget, activityLevel: ${'$'}activityLevel, sex: ${'$'}sex, age: ${'$'}age, height: ${'$'}height, weight: ${'$'}weight, goalWeight: ${'$'}goalWeight, muscleGroups: ${'$'}muscleGroups, workoutFrequency: ${'$'}workoutFrequency, workoutLocation: ${'$'}workoutLocation) {
      |      __typename
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * The returned name equals the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SaveOnboardingSettings"
    }
  }
}
