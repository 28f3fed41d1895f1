// Stand-in for kaaes spotify-web-api-android's Track model (not served).
package kaaes.spotify.webapi.android.models;

public class Track {
    public String name;
}
