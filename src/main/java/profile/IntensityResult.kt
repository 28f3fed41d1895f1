package profile

import retrofit2.Response

/**
 * The backend's answer to an intensity change (user/video-workout/intensity): a status and no body.
 */
typealias IntensityResult = Response<Void>
