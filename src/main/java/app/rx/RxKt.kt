package app.rx

import ng.a_2
import ng.b_2

// Adds the receiver to the given composite and returns the receiver.
fun b_2.addTo(compositeDisposable: a_2): b_2 {
	compositeDisposable.a(this)
	return this
}

/**
 * Lets `composite += disposable` call a; unlike addTo, this returns nothing.
 */
operator fun a_2.plusAssign(disposable: b_2) {
	a(disposable)
}
