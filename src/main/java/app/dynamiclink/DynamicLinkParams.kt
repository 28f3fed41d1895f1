package app.dynamiclink

import io.reactivex.Observable

/**
 * Each parameter is held as an Observable of its own value type.
 */
interface DynamicLinkParams {
    val flag: Observable<Boolean>
    val title: Observable<String>
    val description: Observable<String>
    val imageUrl: Observable<String>
    val fallbackUrl: Observable<String>
    val iosBundleId: Observable<String>
    val androidPackage: Observable<String>
    val socialTitle: Observable<String>
    val socialImage: Observable<String>
    val version: Observable<Int>
    val campaign: Observable<String>
    val source: Observable<String>
    val score: Observable<Double>
}
