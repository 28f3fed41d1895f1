package app.routing


/**
 * Route paths of the app's sections.
 */
abstract class RoutePaths {

    /**
     * Returns the achievements route path.
     *
     * @return The route path for achievements.
     */
    fun achievementsPath(): String = "/achievements"

    /**
     * Returns the contact route path.
     *
     * @return The route path for contact.
     */
    fun contactPath(): String = "/contact"

    /**
     * Returns the diet settings route path.
     *
     * @return The route path for diet settings.
     */
    fun dietSettingsPath(): String = "/diet-settings"

    /**
     * Returns the hydration route path.
     *
     * @return The route path for hydration.
     */
    fun hydrationPath(): String = "/hydration"

    /**
     * Returns the info route path.
     *
     * @return The route path for the info page.
     */
    fun infoPath(): String = "/info"

    /**
     * Returns the measurements route path.
     *
     * @return The route path for measurements.
     */
    fun measurementsPath(): String = "/measurements"

    /**
     * Returns the payment information route path.
     *
     * @return The route path for payment information.
     */
    fun paymentInfoPath(): String = "/payment-info"

    /**
     * Returns the privacy policy route path.
     *
     * @return The route path for the privacy policy.
     */
    fun privacyPolicyPath(): String = "/privacy-policy"

    /**
     * Returns the settings route path.
     *
     * @return The route path for settings.
     */
    fun settingsPath(): String = "/settings"

    /**
     * Returns the terms of service route path.
     *
     * @return The route path for terms of service.
     */
    fun termsOfServicePath(): String = "/terms-of-service-android"

    /**
     * Checks whether this path and [second] are equal after both are cut at "/"
     * in the same way.
     *
     * @param second The path to compare with.
     * @return True if the paths match.
     */
    fun String.matchesPath(second: String): Boolean {
        // Both sides pass through the same two calls with the same "/" separator, so swapping the
        // receiver and second gives the same result. Only the final cut values are compared, never
        // the raw strings.
        val thisCut = this.substringAfter("/", this)
        val secondCut = second.substringAfter("/", second)
        return thisCut.substringBefore("/", thisCut) == secondCut.substringBefore("/", secondCut)
    }
}
