// Stand-in for kaaes spotify-web-api-android's PlaylistSimple model (not served).
package kaaes.spotify.webapi.android.models;

import java.util.List;

public class PlaylistSimple {
    public String id;
    public String name;
    public String uri;
    public List<Image> images;
    public UserPublic owner;
    public PlaylistTracksInformation tracks;
}
