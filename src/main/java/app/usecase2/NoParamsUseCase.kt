/*
 * Lets a use case without parameters be invoked with no arguments, passing Unit to run.
 */
package app.usecase2

abstract class NoParamsUseCase<out Type> : UseCase<Type, Unit>() {
    operator fun invoke() = run(Unit)
}
