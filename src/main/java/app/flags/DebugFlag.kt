/*
 * Holds a process-wide flag that starts false until enable sets it.
 */
package app.flags

object DebugFlag {

	private var enabled = false

	private val CLASS_NAME: String? = DebugFlag::class.java.canonicalName

	fun enable() {
		enabled = true
	}
}
