/*
 * An empty view model, created by injection through a parameterless constructor.
 */
package app.ui2

import javax.inject.Inject

import base.mvvm.BaseViewModel

class ScreenViewModel @Inject constructor() : BaseViewModel()
