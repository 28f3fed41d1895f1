/*
 * Holds the onboarding form answers in memory, starting from DefaultForms. It saves each answer to
 * SharedPreferences as a serialized object, keyed by its class's simple name. reload swaps in
 * stored copies, updateForm replaces one in memory, and save writes all of them back. Each form
 * shares its list position with its class.
 */
package app.onboarding

import android.annotation.SuppressLint
import android.content.SharedPreferences
import app.ext.getSerializable
import app.ext.putSerializable
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingScreen

class OnboardingFormStore(private val preferences: SharedPreferences) {
    /**
     * This is lazy because forms is declared below it, and an eager initializer would run before
     * forms is set.
     */
    private val formClasses by lazy {
        forms.map { it.javaClass }
    }
    private val forms = mutableListOf<OnboardingScreen>().apply {
        addAll(DefaultForms.getForms())
    }

    @SuppressLint("ApplySharedPref")
    fun reset() {
        for (clazz in formClasses) {
            preferences.edit().remove(clazz.simpleName).commit()
        }
        // After the keys are removed, reload finds nothing stored, so every form falls back to its
        // default.
        DefaultForms.reset()
        reload()
    }

    fun reload() {
        val loaded = formClasses.map { clazz ->
            try {
                // A missing key or a read or cast failure that throws a RuntimeException leaves
                // null here.
                preferences.getSerializable(clazz.simpleName, clazz) as OnboardingScreen?
            } catch (e: RuntimeException) {
                null
            }
        }

        // Forms that could not be read fall back to the defaults
        loaded.forEachIndexed { i, screen ->
            forms[i] = screen ?: DefaultForms.getForms()[i]
        }
    }

    fun save() {
        val editor = preferences.edit()
        forms.forEach { form ->
            editor.putSerializable(form.javaClass.simpleName, form)
        }
        editor.commit()
    }

    /**
     * A class not in the list gives index -1, so the list access throws.
     */
    fun getForm(clazz: Class<out OnboardingScreen>): OnboardingScreen = forms[formClasses.indexOf(clazz)]

    fun updateForm(form: OnboardingScreen) {
        forms[formClasses.indexOf(form.javaClass)] = form
    }
}
