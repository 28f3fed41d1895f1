/*
 * Access settings fragment overriding the base setupViews and render hooks.
 */
package accesssettings

class EmptyAccessView : BaseAccessSettingsFragment() {

    override fun setupViews() {
       TODO()
    }

    override fun render(state: State) {
        TODO()
    }
}
