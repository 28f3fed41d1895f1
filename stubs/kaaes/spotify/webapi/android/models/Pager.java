// Stand-in for kaaes spotify-web-api-android's Pager model (not served).
package kaaes.spotify.webapi.android.models;

import java.util.List;

public class Pager<T> {
    public List<T> items;
}
