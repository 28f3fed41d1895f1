// Stand-in for the Spotify Android Player SDK's Metadata (not served).
package com.spotify.sdk.android.player;

public class Metadata {
}
