/*
 * Contract for setup code that runs with the application Context.
 */
package app.json

import android.content.Context

interface AppInitializer {
    fun initialize(applicationContext: Context)
}
