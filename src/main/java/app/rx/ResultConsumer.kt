package app.rx

import pg.d_2

/**
 * Adapts a lambda to d_2; the handler's return value is discarded.
 */
private class ResultConsumer(private val handler: (Any?) -> Any?) : d_2<Any?> {

	override fun a(result: Any?) {
		handler(result)
	}
}
