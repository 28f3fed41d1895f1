package app.ui2

import base.mvvm.BaseViewModel

/**
 * Adds nothing to BaseViewModel; ComposeFragment creates it through viewModels.
 */
class ScreenViewModel : BaseViewModel()
