package app.rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

// Adds the receiver to the given composite and returns the receiver.
fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
	compositeDisposable.add(this)
	return this
}

/**
 * Lets `composite += disposable` call add; unlike addTo, this returns nothing.
 */
operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
	add(disposable)
}
