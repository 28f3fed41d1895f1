package features

import javax.inject.Inject

/**
 * Feature switches of the app; the pricing screen holds one (injected) but reads none yet.
 */
class FeatureToggles @Inject constructor()
