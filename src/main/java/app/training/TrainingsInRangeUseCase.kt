/*
 * Fetches the product list and passes on only the items whose dates fall inside a window around
 * the current date, delivering them through Params.onNext; repository errors go straight to
 * Params.onError.
 */
package app.training

import javax.inject.Inject

import android.util.Range
import app.mapper.TrainingRepository
import app.model.CheckableItem
import app.usecase2.UseCase
import io.reactivex.disposables.Disposable
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class TrainingsInRangeUseCase @Inject constructor(
        private val trainingsDataService: TrainingRepository
): UseCase<Disposable, TrainingsInRangeUseCase.Params>() {

    companion object {
        const val DEFAULT_SPAN = 8
    }

    private val formatter: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern("yyyy-MM-dd")
    }

    // From 30 days ago up to 60 days ahead
    private val range: Range<LocalDate> by lazy {
        // Both ends are inclusive, and the window is fixed at first use, so a long-lived instance
        // keeps the dates from when it was first read.
        Range(LocalDate.now().plusDays(-30), LocalDate.now().plusDays(60))
    }

    override fun run(params: TrainingsInRangeUseCase.Params): Disposable {
        return trainingsDataService.fetchProductList({ checkableList ->

            val output = ArrayList<CheckableItem>()

            checkableList.forEach {
                // Dates must be in yyyy-MM-dd form; anything else makes LocalDate.parse throw
                // DateTimeParseException inside the callback.
                val date = LocalDate.parse(it.date, formatter)
                if (range.contains(date)) {
                    output.add(it)
                }
            }

            params.onNext(output)
        }, params.onError)
    }

    class Params(
            val onNext: (List<CheckableItem>) -> Unit,
            val onError: () -> Unit
    )
}
