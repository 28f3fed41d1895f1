// Stand-in for kaaes spotify-web-api-android's PlaylistTracksInformation model (not served).
package kaaes.spotify.webapi.android.models;

public class PlaylistTracksInformation {
    public int total;
}
