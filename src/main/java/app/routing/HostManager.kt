package app.routing

import app.locale.AppLanguage
import app.locale.LanguageManager
import com.apollographql.apollo.api.cache.http.HttpCacheStore
import network.PreferencesWrapper
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Provides the front-end and API host URLs for the active language, with
 * runtime debug overrides.
 *
 * @property languageManager Supplies the active [AppLanguage] used to
 * resolve default host URLs.
 * @property preferences Reads and writes persisted URL overrides.
 * @property cacheStore Cleared whenever the API host override is set or reset.
 */
@Singleton
class HostManager @Inject constructor(
    private val languageManager: LanguageManager,
    private val preferences: PreferencesWrapper,
    private val cacheStore: HttpCacheStore,
) {
    /**
     * Active API host (default or user-overridden).
     */
    val apiUrl: String
        get() = if (apiUrlOverride.isEmpty()) defaultApiUrl else apiUrlOverride

    /**
     * Active front-end host (default or user-overridden).
     */
    val frontUrl: String
        get() = if (frontUrlOverride.isEmpty()) defaultFrontUrl else frontUrlOverride

    /**
     * Throws IllegalStateException when the active language has no entry in apiHosts.
     */
    val defaultApiUrl: String
        get() = apiHosts[languageManager.language] ?: error("HostManager::api")

    /**
     * Throws IllegalStateException when the active language has no entry in frontHosts.
     */
    val defaultFrontUrl: String
        get() = frontHosts[languageManager.language] ?: error("HostManager::front")

    /** Returns whether the host of [uri] is one of the known hosts. */
    fun isKnownHost(uri: String?): Boolean =
        if (uri != null) {
            // The active overrides are included, so a debug host counts as known while it is set.
            val hosts = frontHosts.values +
                    apiHosts.values +
                    frontUrl +
                    apiUrl +
                    billingHosts
            val hostSet = hosts.map { it.extractHost() }
            hostSet.contains(uri.extractHost())
        } else false

    private val billingHosts: List<String>
        get() = listOf("https://billing.stripe.com")

    /**
     * Read once at construction. Afterwards the field is the source of truth, and the setters keep
     * it and the stored preference in step.
     */
    private var apiUrlOverride: String = preferences.getString("pref_debug_api_url", "") ?: ""
    private var frontUrlOverride: String = preferences.getString("pref_debug_front_url", "") ?: ""
    /** Overrides the API host for debugging, clearing the cache. */
    fun setApiOverride(url: String) {
        // The field is updated before persisting, so apiUrl returns the new host right away.
        // Passing "" makes apiUrl fall back to defaultApiUrl, because the getter tests isEmpty.
        apiUrlOverride = url
        preferences.putString("pref_debug_api_url", url)
        cacheStore.delete()
    }

    /** Resets the API host override to the default, clearing the cache. */
    fun clearApiOverride() {
        // Removing the key, rather than storing "", means the next construction reads the ""
        // default.
        apiUrlOverride = ""
        preferences.remove("pref_debug_api_url")
        cacheStore.delete()
    }

    /** Overrides the front-end host for debugging. */
    fun setFrontOverride(url: String) {
        // Unlike the API override, changing the front-end host leaves cacheStore untouched.
        frontUrlOverride = url
        preferences.putString("pref_debug_front_url", url)
    }

    /** Resets the front-end host override to the default. */
    fun clearFrontOverride() {
        frontUrlOverride = ""
        preferences.remove("pref_debug_front_url")
    }

    /** Appends [endpoint] to the front-end host. */
    fun buildUrl(endpoint: String): String = frontUrl + endpoint

    /**
     * Both maps are keyed by the same languages. Adding a language to one but not the other makes
     * one default getter throw.
     */
    companion object {
        val apiHosts: Map<AppLanguage, String> = mapOf(
            AppLanguage.EN to "",
            AppLanguage.US to "https://apiv1.fitapp-us.example",
            AppLanguage.PL to "https://apiv1.fitapp-pl.example",
            AppLanguage.DE to "",
            AppLanguage.CS to "",
        )

        val frontHosts: Map<AppLanguage, String> = mapOf(
            AppLanguage.EN to "",
            AppLanguage.US to "https://app.fitapp-us.example",
            AppLanguage.PL to "https://app.fitapp-pl.example",
            AppLanguage.DE to "",
            AppLanguage.CS to "",
        )
    }
}
