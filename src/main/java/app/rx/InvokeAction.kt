package app.rx

import io.reactivex.functions.Action

/**
 * Adapts a Kotlin lambda to Action; run invokes the lambda on every call.
 */
private class InvokeAction(private val action: () -> Unit) : Action {

	override fun run() {
		action()
	}
}
