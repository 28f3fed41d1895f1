/*
 * Holds the string and drawable resource ids for one trainer carousel page.
 */
package onboarding3

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class TrainerDetails(
    @StringRes val nameRes: Int,
    @StringRes val descriptionRes: Int,
    @DrawableRes val imageRes: Int
)
