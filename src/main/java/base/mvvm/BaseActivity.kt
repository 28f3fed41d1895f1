/*
 * Base activity that adds an injected ViewModel factory on top of the system-bars activity.
 */
package base.mvvm

import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

abstract class BaseActivity : ui.systembars.BaseActivity() {

    //region Dependency Injection
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    //endregion

}
