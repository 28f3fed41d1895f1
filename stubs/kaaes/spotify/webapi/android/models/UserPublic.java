// Stand-in for kaaes spotify-web-api-android's UserPublic model (not served).
package kaaes.spotify.webapi.android.models;

public class UserPublic {
    public String id;
    public String display_name;
}
