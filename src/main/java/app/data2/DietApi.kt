/*
 * Declares a Retrofit service in which every method POSTs form-encoded fields to a relative path
 * and returns an RxJava Single. Methods typed with Response emit the raw HTTP response, so callers
 * can read the status code; the others emit the parsed body. Each @Field string is the form key
 * actually sent, so renaming a parameter changes nothing, but editing an annotation changes the
 * request.
 */
package app.data2

import retrofit2.Response

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

import io.reactivex.Single

import pl.lanvovio.dietandtraining.core.model.wrapper.AdvertisingIdResponse
import pl.lanvovio.dietandtraining.core.model.wrapper.AuthTokenResponseWrapper
import pl.lanvovio.dietandtraining.core.model.wrapper.DeviceAddResponseWrapper
import pl.lanvovio.dietandtraining.core.model.wrapper.DeviceRemoveResponseWrapper

interface DietApi {

    /**
     * isFemale and regulations are sent as integers rather than booleans, and DietApiClient
     * supplies 0 or 1 for them.
     */
    @POST("users")
    @FormUrlEncoded
    fun registerUser(@Field("email") email: String,
                     @Field("plainPassword") password: String,
                     @Field("name") name: String,
                     @Field("isFemale") isFemale: Int,
                     @Field("regulations") regulations: Int): Single<Response<AuthTokenResponseWrapper>>

    @POST("user/advertising")
    @FormUrlEncoded
    fun updateAdvertisingId(@Field("advertisingKey") advertisingKey: String,
                            @Field("advertisingId") advertisingId: String): Single<AdvertisingIdResponse>

    @POST("user/device")
    @FormUrlEncoded
    fun addDevice(@Field("deviceToken") deviceToken: String,
                  @Field("deviceName") deviceName: String): Single<DeviceAddResponseWrapper>

    @POST("user/device/remove")
    @FormUrlEncoded
    fun removeDevice(@Field("deviceToken") deviceToken: String): Single<DeviceRemoveResponseWrapper>

    /**
     * The Connection:close header asks the server to close the connection after this response
     * instead of keeping it open for reuse.
     */
    @Headers("Connection:close")
    @POST("user/video-workout/program")
    @FormUrlEncoded
    fun addVideoWorkoutProgram(@Field("programId") programId: Int,
                               @Field("startDate") date: String,
                               @Field("workoutDaysOfWeek") workoutDaysOfWeek: Int,
                               @Field("intensity") intensity: String): Single<Response<Void>>

    /**
     * With Response<Void> the body is discarded, so success can only be judged from the status
     * code.
     */
    @Headers("Connection:close")
    @POST("user/video-workout/intensity")
    @FormUrlEncoded
    fun setVideoWorkoutIntensity(@Field("intensity") intensity: String): Single<Response<Void>>
}
