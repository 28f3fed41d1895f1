/*
 * Injectable use case that takes Unit, does no work and returns Unit.
 */
package app.usecase3

import javax.inject.Inject

import app.usecase2.UseCase

class ParamsHandler @Inject constructor(): UseCase<Unit, Unit>() {

    override fun run(params: Unit): Unit = Unit
}
