package app.dynamiclink

import kg.l_2

/**
 * Each parameter is held as an l_2 of its own value type.
 */
interface DynamicLinkParams {
    val flag: l_2<Boolean>
    val title: l_2<String>
    val description: l_2<String>
    val imageUrl: l_2<String>
    val fallbackUrl: l_2<String>
    val iosBundleId: l_2<String>
    val androidPackage: l_2<String>
    val socialTitle: l_2<String>
    val socialImage: l_2<String>
    val version: l_2<Int>
    val campaign: l_2<String>
    val source: l_2<String>
    val score: l_2<Double>
}
