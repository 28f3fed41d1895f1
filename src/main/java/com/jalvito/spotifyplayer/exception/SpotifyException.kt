package com.jalvito.spotifyplayer.exception

/**
 * Custom exception for Spotify integration problems.
 */
class SpotifyException(
    message: String
) : Exception(message)
