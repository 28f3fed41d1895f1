package di

import app.di2.AppComponent
import app.ui2.BaseDebugFragment
import app.ui2.ComposeFragment
import dagger.Component
import javax.inject.Scope
import pl.lanvovio.dietandtraining.ui.debug.BaseDebugActivity

/**
 * Lifetime of one debug menu component; the app component's singletons come from AppComponent.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class DebugScope

/**
 * The debug menu's component (DaggerDebugComponent). It reads the shared objects through the
 * provision members of AppComponent.
 */
@DebugScope
@Component(dependencies = [AppComponent::class])
interface DebugComponent {
    companion object {
        /** Builds the kapt-generated DaggerDebugComponent, reached by name as BaseApplication does. */
        fun create(appComponent: AppComponent?): DebugComponent {
            val builder = Class.forName("di.DaggerDebugComponent").getMethod("builder").invoke(null)
            builder.javaClass.getMethod("appComponent", AppComponent::class.java).invoke(builder, appComponent)
            return builder.javaClass.getMethod("build").invoke(builder) as DebugComponent
        }
    }

    fun inject(target: BaseDebugActivity)
    fun inject(target: BaseDebugFragment)
    fun inject(target: ComposeFragment)
}
