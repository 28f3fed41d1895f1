// Stand-in for kaaes spotify-web-api-android's SpotifyApi (not served): the Spotify Web API client, answering from the signed-in Spotify account's library held here, since Spotify's servers are not.
package kaaes.spotify.webapi.android;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kaaes.spotify.webapi.android.models.Pager;
import kaaes.spotify.webapi.android.models.PlaylistSimple;
import kaaes.spotify.webapi.android.models.PlaylistTrack;
import kaaes.spotify.webapi.android.models.UserPrivate;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Calls with a callback are answered on the main thread, as Retrofit 1 does on Android, others on
 * the calling thread: with the account's profile, playlists and their tracks when an access token
 * is set, with a 401 error otherwise.
 */
public class SpotifyApi {

    public static final String SPOTIFY_WEB_API_ENDPOINT = "https://api.spotify.com/v1";

    /** The Spotify account's playlists (what a Spotify login would give access to). */
    public static final List<PlaylistSimple> PLAYLISTS = new CopyOnWriteArrayList<>();

    /** The tracks of each playlist, by playlist id. */
    public static final Map<String, List<PlaylistTrack>> TRACKS = new ConcurrentHashMap<>();

    /** The signed-in account's profile (its product says whether it is Premium). */
    public static final UserPrivate ME = new UserPrivate();

    private String accessToken;

    private final Handler main = new Handler(Looper.getMainLooper());

    private final SpotifyService service = new SpotifyService() {
        @Override
        public UserPrivate getMe() {
            String url = SPOTIFY_WEB_API_ENDPOINT + "/me";
            if (accessToken == null || accessToken.isEmpty()) {
                Response unauthorized = new Response(url, 401, "Unauthorized", new ArrayList<>(), null);
                throw RetrofitError.httpError(url, unauthorized, null, null);
            }
            UserPrivate me = new UserPrivate();
            me.id = ME.id;
            me.display_name = ME.display_name;
            me.product = ME.product;
            return me;
        }

        @Override
        public void getMyPlaylists(Callback<Pager<PlaylistSimple>> callback) {
            answer("/me/playlists", PLAYLISTS, callback);
        }

        @Override
        public void getPlaylistTracks(String userId, String playlistId, Callback<Pager<PlaylistTrack>> callback) {
            List<PlaylistTrack> tracks = TRACKS.get(playlistId);
            answer("/users/" + userId + "/playlists/" + playlistId + "/tracks",
                    tracks == null ? new ArrayList<>() : tracks, callback);
        }
    };

    private <T> void answer(String path, List<T> items, Callback<Pager<T>> callback) {
        String url = SPOTIFY_WEB_API_ENDPOINT + path;
        main.post(() -> {
            if (accessToken == null || accessToken.isEmpty()) {
                Response unauthorized = new Response(url, 401, "Unauthorized", new ArrayList<>(), null);
                callback.failure(RetrofitError.httpError(url, unauthorized, null, null));
                return;
            }
            Pager<T> pager = new Pager<>();
            pager.items = new ArrayList<>(items);
            callback.success(pager, new Response(url, 200, "OK", new ArrayList<>(), null));
        });
    }

    public SpotifyApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public SpotifyService getService() {
        return service;
    }
}
