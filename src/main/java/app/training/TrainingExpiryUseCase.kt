/*
 * Checks whether the training plan has run out by fetching the product list, taking the date of
 * its last item and comparing it with today. The repository answers through callbacks; run returns
 * its Disposable and reports the result through the Boolean callback passed as params. The second
 * callback handed to the repository does nothing.
 */
package app.training

import javax.inject.Inject

import logging.Logger
import app.mapper.TrainingRepository
import app.model.CheckableItem
import app.usecase2.UseCase
import io.reactivex.disposables.Disposable
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import widgets.DateHelper

class TrainingExpiryUseCase @Inject constructor(
        private val trainingsDataService: TrainingRepository
) : UseCase<Disposable, (Boolean) -> Unit>() {


    private object EmptyAction : () -> Unit {
        override fun invoke() {
        }
    }

    private fun parseLastDate(checkableList: List<CheckableItem>): Date? {
        // Only the last item's date is used; an empty list or a null date yields null.
        val lastDate = checkableList.lastOrNull()?.date
        return if (lastDate == null) {
            null
        } else {
            try {
                DateHelper.parseIsoDate(lastDate)
            } catch (parseException: ParseException) {
                // An unparseable date is logged and treated as unknown.
                Logger.logException(parseException, "Cannot parse date, lastDayDate: $lastDate")
                null
            }
        }
    }

    private fun isPast(lastDate: Date): Boolean {
        val today = Calendar.getInstance().time
        // Today at midnight must be strictly after the last date: if the last date parses to
        // midnight Monday, this gives false on Monday and true from Tuesday on.
        return DateHelper.truncateToDay(today).after(lastDate)
    }

    override fun run(params: (Boolean) -> Unit): Disposable {
        return trainingsDataService.fetchProductList({ checkableList ->
            val isExpired = parseLastDate(checkableList)?.let {
                isPast(it)
            } ?: false
            params(isExpired)
        }, EmptyAction)
    }

}
