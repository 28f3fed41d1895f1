// Stand-in for kaaes spotify-web-api-android's PlaylistTrack model (not served).
package kaaes.spotify.webapi.android.models;

public class PlaylistTrack {
    public Track track;
}
