package pl.lanvovio.dietandtraining.core.model

import com.google.gson.annotations.SerializedName

/**
 * The backend's answer to a Spotify code or refresh-token exchange, in Spotify's token format;
 * expiresIn is in seconds. The refresh token comes with a code exchange only.
 */
data class SpotifyTokens(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("expires_in") val expiresIn: Long,
    @SerializedName("refresh_token") val refreshToken: String? = null
)
