/*
 * Converts a GraphQL UserQuery result into the app's User model. The public toUser extension
 * unwraps me and hands it to mapUser, which flattens the nested diet, video-workout and
 * subscription data into User's flat fields. It relies on formatDate for access dates and on
 * toWorkout for program data. Booleans become 1 or 0 integers, and access dates become yyyy-MM-dd
 * strings.
 */
package app.data2

import app.api.type.Gender2

import java.text.SimpleDateFormat
import java.util.Locale

import app.generated.UserQuery

import pl.lanvovio.dietandtraining.core.model.User
import pl.lanvovio.dietandtraining.data.offline.DateWrapper

/**
 * Each call builds a new SimpleDateFormat. Locale.ENGLISH keeps the digits ASCII, and any
 * exception from toDate or format yields null instead of failing the whole mapping.
 */
private fun formatDate(dateWrapper: DateWrapper): String? =
    SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).run {
        try {
            format(dateWrapper.toDate())
        } catch (e: Exception) {
            null
        }
    }

/**
 * Always returns a Workout object; when videoWorkout or its program is null, both programId and
 * programName are null.
 */
private fun toWorkout(videoWorkout: UserQuery.VideoWorkout?): User.Workout {
    return User.Workout(programId = videoWorkout?.program?.id,
            programName = videoWorkout?.program?.name)
}

private fun mapUser(me: UserQuery.Me): User {
    val id = me.id?.toLong()
    val email = me.email
    val name = me.name
    // Any other value, including null, maps to 0.
    val sex = if (me.sex == Gender2.FEMALE) 1 else 0
    val birthDate = me.birthDate?.toDate()

    val dietAccessTo = me.diet?.accessTo?.let { formatDate(it) }
    val videoWorkoutAccessTo = me.videoWorkout?.accessTo?.let { formatDate(it) }
    val subscription = me.subscription
    // Only an explicit true gives 1; a missing subscription, null or false all give 0.
    val hasAccess = if (subscription?.hasAccess == true) 1 else 0
    val hasWorkoutAccess = if (subscription?.hasWorkoutAccess == true) 1 else 0
    val workout = toWorkout(me.videoWorkout)
    val lastPurchaseType = subscription?.lastPurchaseType
    val accessType = subscription?.accessType
    val dietType = subscription?.dietType
    val workoutType = subscription?.workoutType
    val subscriptionType = subscription?.subscriptionType

    return User(_id = id,
            email = email,
            name = name,
            isFemale = sex,
            birthDate = birthDate,
            paidAccessTo = dietAccessTo,
            workoutAccessTo = videoWorkoutAccessTo,
            hasAccess = hasAccess,
            hasWorkoutAccess = hasWorkoutAccess,
            workout = workout,
            lastPurchaseType = lastPurchaseType,
            userType = accessType,
            subscriptionTypeDiet = dietType,
            subscriptionTypeTraining = workoutType,
            subscriptionType = subscriptionType)
}

/**
 * me!! throws NullPointerException when the response has no me, so callers must expect failure in
 * that case.
 */
fun UserQuery.Data.toUser(): User = mapUser(me!!)
