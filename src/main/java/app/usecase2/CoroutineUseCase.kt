package app.usecase2

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import logging.Logger

abstract class CoroutineUseCase<Type, in Params> constructor(
    private val coroutineDispatcher: CoroutineDispatcher
) {
    // Runs the use case on the given dispatcher; cancellation is rethrown, any other exception is logged and returned as a failure
    suspend operator fun invoke(params: Params): Result<Type> = try {
        withContext(coroutineDispatcher) { Result.success(run(params)) }
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        Logger.log(ex)
        Result.failure(ex)
    }

    protected abstract suspend fun run(parameters: Params): Type
}
