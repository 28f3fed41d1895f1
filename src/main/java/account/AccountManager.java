package account;

import android.content.SharedPreferences;
import androidx.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import device.DeviceRecognizer;
import io.reactivex.Single;
import pl.lanvovio.dietandtraining.core.model.User;

/**
 * The session store: the auth token and the logged-in user, kept in the app's SharedPreferences
 * (the user as Gson JSON), so every instance over the same preferences sees the same session.
 */
public class AccountManager {
    private static final String KEY_TOKEN = "pref_auth_token";
    private static final String KEY_USER = "pref_current_user";
    // The key RegisterDeviceToken stores the push token under.
    private static final String KEY_DEVICE_TOKEN = "pref_device_token";

    private final SharedPreferences preferences;
    private final Gson gson;
    private final DeviceRecognizer deviceRecognizer;

    public AccountManager(SharedPreferences preferences, Gson gson, DeviceRecognizer deviceRecognizer) {
        this.preferences = preferences;
        this.gson = gson;
        this.deviceRecognizer = deviceRecognizer;
    }

    @Nullable
    public String getToken() {
        return preferences.getString(KEY_TOKEN, null);
    }

    /**
     * A null token removes the stored one.
     */
    public void setToken(@Nullable String token) {
        if (token == null) {
            preferences.edit().remove(KEY_TOKEN).apply();
        } else {
            preferences.edit().putString(KEY_TOKEN, token).apply();
        }
    }

    public boolean isLoggedIn() {
        return getToken() != null;
    }

    /**
     * The stored user, or null when none is stored or the stored text no longer parses.
     */
    public User getCurrentUser() {
        String json = preferences.getString(KEY_USER, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, User.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * A null user removes the stored one.
     */
    public void setCurrentUser(@Nullable User user) {
        if (user == null) {
            preferences.edit().remove(KEY_USER).apply();
        } else {
            preferences.edit().putString(KEY_USER, gson.toJson(user)).apply();
        }
    }

    @Nullable
    public Long getUserId() {
        User user = getCurrentUser();
        return user == null ? null : user.getId();
    }

    /**
     * Paid access of either kind, general or workout, counts; no stored user has none.
     */
    public boolean hasActiveSubscription() {
        User user = getCurrentUser();
        return user != null && (user.getHasAccess() == 1 || user.getHasWorkoutAccess() == 1);
    }

    /**
     * Forgets the session: token and user.
     */
    public void clear() {
        preferences.edit().remove(KEY_TOKEN).remove(KEY_USER).apply();
    }

    /**
     * The device's push token, fetched anew from the recognizer.
     */
    public Single<String> deviceToken() {
        return deviceRecognizer.recognize();
    }

    /**
     * Drops the stored push token when it is the given one.
     */
    public void removeDeviceToken(String deviceToken) {
        if (deviceToken.equals(preferences.getString(KEY_DEVICE_TOKEN, null))) {
            preferences.edit().remove(KEY_DEVICE_TOKEN).apply();
        }
    }
}
