package app.rx

import io.reactivex.functions.Consumer

/**
 * Adapts a lambda to Consumer; the handler's return value is discarded.
 */
private class ResultConsumer(private val handler: (Any?) -> Any?) : Consumer<Any?> {

	override fun accept(result: Any?) {
		handler(result)
	}
}
