/*
 * Sends the stored onboarding answers as one GraphQL settings mutation. saveFromRepository reloads
 * OnboardingFormStore, collects its eight screen forms into OnboardingData, and passes that to
 * saveOnboarding. saveOnboarding builds the mutation through toMutation and the toInput helpers
 * and subscribes to it. The subscription is added to the shared CompositeDisposable, and the store
 * is reset only when the request completes; clear resets the store without sending anything.
 */
package app.onboarding

import app.api.type.ActivityLevel
import app.api.type.BodyPart
import app.api.type.IntensityLevel
import app.api.type.TrainingLocation
import app.api.type.WeightGoal
import app.api.type.Gender2
import app.api.type.LengthUnit
import app.api.type.UserMeasurementHeightInputType
import app.api.type.UserMeasurementWeightInputType
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import pl.lanvovio.dietandtraining.SaveOnboardingSettingsMutation
import pl.lanvovio.dietandtraining.type.UserMeasurementWeightUnitType
import pl.lanvovio.dietandtraining.ui.onboarding.Age
import pl.lanvovio.dietandtraining.ui.onboarding.BodyArea
import pl.lanvovio.dietandtraining.ui.onboarding.Dimensions
import pl.lanvovio.dietandtraining.ui.onboarding.Frequency
import pl.lanvovio.dietandtraining.ui.onboarding.Gender
import pl.lanvovio.dietandtraining.ui.onboarding.Location
import pl.lanvovio.dietandtraining.ui.onboarding.Purpose
import pl.lanvovio.dietandtraining.ui.onboarding.TargetFrequency
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.addTo
import com.apollographql.apollo.rx2.Rx2Apollo

class OnboardingSubmitter(
    private val onboardingRepository: OnboardingFormStore,
    private val apolloClient: ApolloClient,
    private val compositeDisposable: CompositeDisposable
) {
    // Sends the mutation; errors and responses are ignored, the repository is cleared on completion
    private fun saveOnboarding(onboardingData: OnboardingData): Disposable {
        // The request runs on the IO scheduler and its results arrive on the Android main thread,
        // so the reset in onComplete also runs on the main thread.
        val observable = Rx2Apollo.from(apolloClient.mutate(onboardingData.toMutation()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // In rxkotlin's positional order the three lambdas are onError, onComplete and onNext, so
        // a failed request leaves the store untouched. addTo ties the subscription to the shared
        // CompositeDisposable, so disposing that container cancels the request.
        return observable.subscribeBy(
                { },
                onboardingRepository::reset,
                { }
            ).addTo(
            compositeDisposable
        )
    }

    /**
     * Maps each screen form onto the mutation's enums one to one; every NOTHING choice becomes
     * null before it is wrapped in Input.optional.
     */
    private fun OnboardingData.toMutation(): SaveOnboardingSettingsMutation {
        val gender: Gender2? = when (this.gender.gender) {
            Gender.GenderType.MALE -> Gender2.MALE
            Gender.GenderType.FEMALE -> Gender2.FEMALE
            Gender.GenderType.NOTHING -> null
        }
        val age = this.age.age
        val purpose = when (this.purpose.goal) {
            Purpose.Goal.WEIGHT_INCREASE -> WeightGoal.PUT_ON_WEIGHT
            Purpose.Goal.WEIGHT_REDUCTION -> WeightGoal.SLIMMING
            Purpose.Goal.WEIGHT_MAINTAINING -> WeightGoal.STABILIZATION
            Purpose.Goal.INCREASING_MUSCLE_MASS -> WeightGoal.GAIN_MUSCLE_MASS
            Purpose.Goal.NOTHING -> null
        }
        val frequency =
            when (this.frequency.choose) {
                Frequency.FrequencyChoice.LITTLE -> ActivityLevel.ACTIVITY_LEVEL_LOW
                Frequency.FrequencyChoice.OCCASIONALLY -> ActivityLevel.ACTIVITY_LEVEL_MEDIUM
                Frequency.FrequencyChoice.OFTEN -> ActivityLevel.ACTIVITY_LEVEL_HIGH
                Frequency.FrequencyChoice.NOTHING -> null
            }
        // Selected body parts map one to one, with BACK_ARMS sent as ARMS; no selection gives an
        // empty list.
        val parts = this.bodyArea.parts.map { part ->
            when (part) {
                BodyArea.BodyPart.BACK_ARMS -> BodyPart.ARMS
                BodyArea.BodyPart.CHEST -> BodyPart.CHEST
                BodyArea.BodyPart.BELLY -> BodyPart.BELLY
                BodyArea.BodyPart.LEGS -> BodyPart.LEGS
            }
        }
        val targetFrequency = when (this.targetFrequency.frequency) {
            TargetFrequency.Frequency.BEGINER -> IntensityLevel.LOW
            TargetFrequency.Frequency.INTERMEDIATE -> IntensityLevel.MEDIUM
            TargetFrequency.Frequency.ADVANCED -> IntensityLevel.HIGH
            TargetFrequency.Frequency.NOTHING -> null
        }
        // Locations map the same way, with HOME_GYM sent as HOMEGYM.
        val trainingLocations = this.location.locations.map { trLocations ->
            when (trLocations) {
                Location.LocationType.HOME -> TrainingLocation.HOME
                Location.LocationType.GYM -> TrainingLocation.GYM
                Location.LocationType.HOME_GYM -> TrainingLocation.HOMEGYM
            }
        }
        // age is the only argument not wrapped in Input, so an unanswered (null) age is sent as
        // 18.
        return SaveOnboardingSettingsMutation(
            workoutTarget = Input.optional(purpose),
            activityLevel = Input.optional(frequency),
            sex = Input.optional(gender),
            age = age ?: 18,
            height = Input.optional(this.dimensions.height.toInput()),
            weight = Input.optional(this.dimensions.currentWeight.toInput()),
            goalWeight = Input.optional(this.dimensions.targetWeight.toInput()),
            muscleGroups = Input.optional(parts),
            workoutFrequency = Input.optional(targetFrequency),
            workoutLocation = Input.optional(trainingLocations)
        )


    }

    // Imperial heights are sent as whole inches
    private fun BodyMeasurement.HeightMeasurement?.toInput() = when {
        // Only CM and IN heights are converted; a null measurement or any other unit gives null.
        this == null -> null
        // A CM height needs centimeters to be set, because the !! throws NullPointerException
        // otherwise.
        unitType == LengthUnit.CM -> {
            UserMeasurementHeightInputType(
                value = centimeters!!,
                unit = unitType
            )
        }
        // Feet and inches fold into one inch count, so 5 ft 7 in gives 5 * 12 + 7 = 67; toInt
        // drops any fraction of an inch.
        unitType == LengthUnit.IN -> {
            UserMeasurementHeightInputType(
                value = (feet!! * 12) + inches!!.toInt(),
                unit = unitType
            )
        }
        else -> null
    }

    /**
     * The unit sent follows whichever field is filled, not any unit stored in the measurement, and
     * kilograms win when both kilograms and pounds are set.
     */
    private fun BodyMeasurement.WeightMeasurement?.toInput() = when {
        this == null -> null
        this.kilograms != null -> {
            UserMeasurementWeightInputType(
                value = this.kilograms!!.toDouble(),
                unit = UserMeasurementWeightUnitType.KG
            )
        }
        this.pounds != null -> {
            UserMeasurementWeightInputType(
                value = this.pounds!!.toDouble(),
                unit = UserMeasurementWeightUnitType.LB
            )
        }
        else -> null
    }

    /**
     * Reloads the store first so the forms read below reflect its saved state, then casts each
     * form to its class. The call returns at once and the request finishes asynchronously.
     */
    fun saveFromRepository() {
        onboardingRepository.reload()
        saveOnboarding(
            OnboardingData(
                gender = onboardingRepository.getForm(Gender::class.java) as Gender,
                age = onboardingRepository.getForm(Age::class.java) as Age,
                bodyArea = onboardingRepository.getForm(BodyArea::class.java) as BodyArea,
                location = onboardingRepository.getForm(Location::class.java) as Location,
                purpose = onboardingRepository.getForm(Purpose::class.java) as Purpose,
                frequency = onboardingRepository.getForm(Frequency::class.java) as Frequency,
                targetFrequency = onboardingRepository.getForm(TargetFrequency::class.java) as TargetFrequency,
                dimensions = onboardingRepository.getForm(Dimensions::class.java) as Dimensions
            )
        )
    }

    /**
     * Discards the stored answers without sending anything.
     */
    fun clear() {
        onboardingRepository.reset()
    }
}
