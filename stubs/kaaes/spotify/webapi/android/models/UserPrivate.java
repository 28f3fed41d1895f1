// Stand-in for kaaes spotify-web-api-android's UserPrivate model (not served): the signed-in account's profile.
package kaaes.spotify.webapi.android.models;

public class UserPrivate extends UserPublic {
    /** The account's subscription level: "premium", "free" or "open". */
    public String product;
}
