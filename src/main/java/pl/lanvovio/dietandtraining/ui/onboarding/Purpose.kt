package pl.lanvovio.dietandtraining.ui.onboarding

import androidx.annotation.Keep

@Keep
data class Purpose(var goal: Goal) : OnboardingScreen() {

    enum class Goal {
        // Spadek wagi
        WEIGHT_REDUCTION,

        // Utrzymanie wagi
        WEIGHT_MAINTAINING,

        // Przyrost wagi
        WEIGHT_INCREASE,

        // Przyrost mięśni
        INCREASING_MUSCLE_MASS,

        // Brak celu
        NOTHING;
    }
}
