/*
 * Wraps Apollo GraphQL calls for the active program, workout dates, program details, per-date
 * workouts and plan lists, and one restriction mutation, each as an Rx2 stream subscribed on the
 * io scheduler and observed on the Android main thread. Every public method returns a Disposable
 * the caller must keep and dispose to cancel delivery. Results reach callers through callbacks
 * after extension mappers convert the GraphQL data. The per-date fetch may chain a second query
 * that loads program assets and copies them into the workout response before mapping. Plan reads
 * come either from the network-backed client or from a cache-only copy of it.
 */
package app.mapper

import javax.inject.Inject

import app.activeprogram.ActiveProgramQuery
import app.activeprogram.ProgramAssetsQuery
import app.activeprogram.ProgramDetailsQuery
import app.activeprogram.ProgramsQuery
import app.activeprogram.VideoWorkoutDetailsQuery
import app.activeprogram.WorkoutDatesQuery
import app.api.type.PregnancyCondition
import app.model.CheckableItem
import app.diet.TrainingProgramMetadata
import app.diet.TrainingPrograms
import app.restriction.Restriction
import app.training2.SingleWorkoutDetails
import app.training2.TrainingPlanDay
import app.training2.TrainingProgramDetails
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import pl.lanvovio.dietandtraining.trainings.RestrictionAcceptanceMutation
import timber.log.Timber
import java.util.Date

class TrainingRepository @Inject constructor(
    private val apolloClient: ApolloClient
) {
    // Client that answers queries from the local cache only
    private val cacheClient = apolloClient
        .newBuilder()
        .defaultResponseFetcher(ApolloResponseFetchers.CACHE_ONLY)
        .build()

    /**
     * The restriction's name is matched against the GraphQL pregnancy enum by name; the mutation's
     * result data is ignored, so only completion or failure reaches the caller.
     */
    fun acceptRestriction(
        trainingRestriction: Restriction,
        onComplete: () -> Unit,
        onError: () -> Unit
    ): Disposable {
        val call = apolloClient.mutate(
            RestrictionAcceptanceMutation(Input.fromNullable(PregnancyCondition.safeValueOf(trainingRestriction.name)))
        )
        val observer = Rx2Apollo.from(call)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Failures print the stack trace and then call onError without passing the throwable
        // along.
        return observer.subscribeBy(
            onError = {
                it.printStackTrace()
                onError()
            },
            onComplete = { onComplete() }
        )
    }

    fun fetchUserData(
        onNext: (TrainingProgramMetadata) -> Unit,
        onError: () -> Unit
    ): Disposable {
        val call = apolloClient.query(ActiveProgramQuery())
        val observer = Rx2Apollo.from(call)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // onNext fires only when every link down to programFragment is non-null; a response
        // without an active program reaches neither callback.
        return observer.subscribeBy(
            onError = {
                it.printStackTrace()
                onError()
            },
            onNext = {
                it.data?.videoWorkout?.activeProgram?.fragments?.programFragment?.let {
                    onNext(it.toProgram())
                }
            }
        )
    }

    fun fetchProductList(
        onNext: (List<CheckableItem>) -> Unit,
        onError: () -> Unit
    ): Disposable {
        val call = apolloClient.query(WorkoutDatesQuery())
        val observer = Rx2Apollo.from(call)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Any response whose videoWorkout is null is dropped silently; otherwise all of it is
        // converted into checkable date items.
        return observer.subscribeBy(
            onError = {
                it.printStackTrace()
                onError()
            },
            onNext = {
                it.data?.videoWorkout?.let {
                    onNext(it.toDateItems())
                }
            }
        )
    }

    fun fetchTrainingById(
        id: Int,
        onNext: (TrainingProgramDetails) -> Unit,
        onError: () -> Unit
    ): Disposable {
        // The id becomes the query variable; a null programDetails in the reply produces no
        // callback.
        val call = apolloClient.query(ProgramDetailsQuery(id))
        val observer = Rx2Apollo.from(call)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        return observer.subscribeBy(
            onError = {
                it.printStackTrace()
                onError()
            },
            onNext = {
                it.data?.videoWorkout?.programDetails?.let {
                    onNext(it.toTrainingWeek())
                }
            }
        )
    }

    fun fetchTrainingForDate(
        date: Date,
        onNext: (TrainingPlanDay) -> Unit,
        onError: () -> Unit
    ): Disposable {
        // subscribeOn placed after flatMap still moves the whole chain, including any asset query
        // started inside onTrainingResponse, onto the io scheduler.
        return Rx2Apollo.from(apolloClient.query(VideoWorkoutDetailsQuery(DateWrapper(date))))
            .flatMap {
                // RxJava 2 rejects a null source from the flatMap mapper, so a null return here
                // reaches the caller through onError.
                onTrainingResponse(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    onError()
                },
                onNext = {
                    it.data?.videoWorkout?.let {
                        onNext(it.toDietDay())
                    }
                }
            )
    }

    /**
     * Reads through cacheClient, so no network request is made; errors are only logged and onError
     * is not offered, and onNext may receive null when the cache holds nothing for this query.
     */
    fun observeCachedPlan(
        onNext: (TrainingPrograms?) -> Unit
    ): Disposable {
        val call = cacheClient.query(ProgramsQuery())
        val observer = Rx2Apollo.from(call)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        return observer.subscribeBy(
            onError = {
                Timber.e(it)
            },
            onNext = {
                onNext(it.data?.videoWorkout?.toProgramResponse())
            }
        )
    }

    /**
     * Same query as observeCachedPlan but through the default client, so the default fetch policy
     * decides between cache and network; null is passed on when videoWorkout is missing.
     */
    fun observeDefaultPlan(
        onNext: (TrainingPrograms?) -> Unit,
        onError: () -> Unit
    ): Disposable {
        val call = apolloClient.query(ProgramsQuery())
        val observer = Rx2Apollo.from(call)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        return observer.subscribeBy(
            onError = {
                Timber.e(it)
                onError()
            },
            onNext = {
                onNext(it.data?.videoWorkout?.toProgramResponse())
            }
        )
    }

    fun fetchEmptyResult(
        id: Int,
        onNext: (SingleWorkoutDetails) -> Unit,
        onError: () -> Unit
    ): CompositeDisposable {
        return CompositeDisposable()
    }

    // Loads the program assets when the workout details lack them and merges them into the response
    private fun onTrainingResponse(
        response: Response<VideoWorkoutDetailsQuery.VideoWorkoutDetailsData>
    ): Observable<Response<VideoWorkoutDetailsQuery.VideoWorkoutDetailsData>>? {
        // workoutDetails may be null; hasWorkoutData then reports false and the programId lookup
        // below returns null.
        val workoutDetails = response.data?.videoWorkout?.workoutDetails
        return when {
            // Assets are fetched only when audio or images are missing; for example 3 audio items
            // with an empty image list still takes this branch.
            !workoutDetails.hasWorkoutData() -> {
                val programId = workoutDetails?.programId ?: return null
                // zip pairs the already received response with the first assets response, emitting
                // one merged response per pair.
                return Observable.zip(
                    Observable.just(response),
                    Rx2Apollo.from(apolloClient.query(ProgramAssetsQuery(programId))),
                    BiFunction<Response<VideoWorkoutDetailsQuery.VideoWorkoutDetailsData>,
                            Response<ProgramAssetsQuery.Data>, Response<VideoWorkoutDetailsQuery.VideoWorkoutDetailsData>> { response, programAssets ->
                        mergeProgramAssets(response, programAssets)
                    }
                )
            }
            else -> return Observable.just(response)
        }
    }

    /**
     * Each nested copy keeps all other fields; video, audio and images are replaced outright, so
     * an assets reply without programDetails sets all three to null.
     */
    private fun mergeProgramAssets(
        response: Response<VideoWorkoutDetailsQuery.VideoWorkoutDetailsData>,
        programAssets: Response<ProgramAssetsQuery.Data>
    ) = response.copy(
        data = response.data?.copy(
            videoWorkout = response.data?.videoWorkout?.copy(
                workoutDetails = response.data?.videoWorkout?.workoutDetails?.copy(
                    video = programAssets.data?.videoWorkout?.programDetails?.video.mapProgramItems(),
                    audio = programAssets.data?.videoWorkout?.programDetails?.audio.mapExerciseItems(),
                    images = programAssets.data?.videoWorkout?.programDetails?.images.mapMealItems()
                )
            )
        )
    )

    /**
     * True only when both audio and images are non-null and non-empty; video is not checked.
     */
    private fun VideoWorkoutDetailsQuery.WorkoutDetails?.hasWorkoutData(): Boolean = !this?.audio.isNullOrEmpty() && !this?.images.isNullOrEmpty()

    /**
     * Null entries are dropped and the remaining items copied field by field into the workout
     * query's type; a null list stays null.
     */
    private fun List<ProgramAssetsQuery.Video?>?.mapProgramItems() = this?.filterNotNull()?.map {
        VideoWorkoutDetailsQuery.Video(it.__typename, it.id, it.title, it.url, it.type)
    }

    /**
     * Same conversion as mapProgramItems, applied to the assets query's audio entries.
     */
    private fun List<ProgramAssetsQuery.Audio2?>?.mapExerciseItems() = this?.filterNotNull()?.map {
        VideoWorkoutDetailsQuery.Audio(it.__typename, it.id, it.title, it.url, it.type)
    }

    /**
     * Same conversion for image entries, producing the workout query's image type.
     */
    private fun List<ProgramAssetsQuery.Image2?>?.mapMealItems() = this?.filterNotNull()?.map {
        VideoWorkoutDetailsQuery.Image(it.__typename, it.id, it.title, it.url, it.type)
    }
}
