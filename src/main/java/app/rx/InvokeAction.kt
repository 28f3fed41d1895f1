package app.rx

import pg.a_2

/**
 * Adapts a Kotlin lambda to a_2; run invokes the lambda on every call.
 */
private class InvokeAction(private val action: () -> Unit) : a_2 {

	override fun run() {
		action()
	}
}
