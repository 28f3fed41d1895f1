// Stand-in for kaaes spotify-web-api-android's Image model (not served).
package kaaes.spotify.webapi.android.models;

public class Image {
    public String url;
}
