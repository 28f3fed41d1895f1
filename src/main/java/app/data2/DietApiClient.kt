/*
 * Wraps the DietApi service provided by the RetrofitApiRepository base class and turns app-level
 * arguments into the form values that service expects. Five of the six methods pass their Single
 * through the base class's withScheduler. saveProgram skips that step and converts its Single to
 * an Observable instead, so its threading depends on how the caller subscribes.
 */
package app.data2

import retrofit2.Response
import retrofit2.Retrofit

import app.data.RetrofitApiRepository

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

import pl.lanvovio.dietandtraining.core.model.wrapper.AdvertisingIdResponse
import pl.lanvovio.dietandtraining.core.model.wrapper.AuthTokenResponseWrapper
import pl.lanvovio.dietandtraining.core.model.wrapper.DeviceAddResponseWrapper
import pl.lanvovio.dietandtraining.core.model.wrapper.DeviceRemoveResponseWrapper

class DietApiClient(scheduler: Scheduler, retrofit: Retrofit, api: Class<DietApi>):
        RetrofitApiRepository<DietApi>(scheduler, retrofit, api) {
    fun register(email: String,
                     plainPassword: String,
                     name: String,
                     isFemale: Boolean?): Single<Response<AuthTokenResponseWrapper>> {
        // isFemale maps true to 1 and false to 0, and null also maps to 1, so an unknown gender is
        // registered as female; regulations is always sent as 1.
        return withScheduler(service().registerUser(email,
                plainPassword,
                name,
                if (isFemale != null) if (isFemale) 1 else 0 else 1,
                1))
    }

    fun changeIntensity(intensity: String): Single<Response<Void>> {
        return withScheduler(service().setVideoWorkoutIntensity(intensity))
    }

    fun saveProgram(programId: Int,
                               startDate: String,
                               workoutDaysOfWeek: Int,
                               intensity: String): Observable<Response<Void>> {
        // Without withScheduler the request runs on whatever scheduler the subscriber chooses.
        // toObservable emits the single Response and then completes.
        return service().addVideoWorkoutProgram(programId, startDate, workoutDaysOfWeek, intensity).toObservable()
    }

    fun updateAdvertisingId(advertisingKey: String,
                            advertisingId: String): Single<AdvertisingIdResponse> {
        return withScheduler(service().updateAdvertisingId(advertisingKey, advertisingId))
    }

    fun addDevice(token: String, name: String): Single<DeviceAddResponseWrapper> {
        return withScheduler(service().addDevice(token, name))
    }

    fun removeDevice(token: String): Single<DeviceRemoveResponseWrapper> {
        return withScheduler(service().removeDevice(token))
    }
}
