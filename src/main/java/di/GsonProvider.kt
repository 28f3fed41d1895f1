/*
 * Builds a Gson instance that formats and parses Date fields with the date-only pattern
 * "yyyy-MM-dd".
 */
package di

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonProvider {
    @JvmStatic
    fun createGson(): Gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd")
        .create()
}
