/*
 * Wraps viewModel.selectDay as an (Int) -> Unit callback for row taps.
 */
package reminders3

internal class SelectDayFunction constructor(private val viewModel: RemindersSettingsViewModel) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        viewModel.selectDay(index)
    }
}
