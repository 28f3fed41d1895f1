package logging

import timber.log.Timber

/**
 * The app's logging facade over Timber: messages go out at the level the member names, and
 * throwables at error level. Output appears only once a Timber tree is planted.
 */
object Logger {

    @JvmStatic
    fun log(message: String) {
        Timber.d(message)
    }

    @JvmStatic
    fun log(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun log(throwable: Throwable, message: String) {
        Timber.e(throwable, message)
    }

    @JvmStatic
    fun d(message: String) {
        Timber.d(message)
    }

    @JvmStatic
    fun d(throwable: Throwable, message: String) {
        Timber.d(throwable, message)
    }

    @JvmStatic
    fun i(message: String) {
        Timber.i(message)
    }

    @JvmStatic
    fun e(message: String) {
        Timber.e(message)
    }

    @JvmStatic
    fun e(throwable: Throwable, message: String) {
        Timber.e(throwable, message)
    }

    @JvmStatic
    fun debug(message: String) {
        Timber.d(message)
    }

    @JvmStatic
    fun info(message: String) {
        Timber.i(message)
    }

    @JvmStatic
    fun error(throwable: Throwable) {
        Timber.e(throwable)
    }

    /**
     * A null throwable logs the message alone.
     */
    @JvmStatic
    fun error(throwable: Throwable?, message: String) {
        Timber.e(throwable, message)
    }

    @JvmStatic
    fun logError(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun logError(throwable: Throwable, message: String) {
        Timber.e(throwable, message)
    }

    @JvmStatic
    fun logException(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun logException(throwable: Throwable, message: String) {
        Timber.e(throwable, message)
    }

    /**
     * Problems worth a report (no crash reporter is linked) are logged at error level.
     */
    @JvmStatic
    fun report(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun withTag(tag: String): Tagged = Tagged(tag)

    /**
     * Logs under the given tag instead of the one the planted tree picks.
     */
    class Tagged(private val tag: String) {
        fun debug(message: String) {
            Timber.tag(tag).d(message)
        }
    }
}
