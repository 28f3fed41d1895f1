/*
 * Creates a fresh SpotifyAuthHelper on each call, exposed as a static method for Java callers.
 */
package di

import app.spotify.SpotifyAuthHelper

object ConfigProvider {
    @JvmStatic
    fun provideConfig(): SpotifyAuthHelper {
        return SpotifyAuthHelper()
    }
}
