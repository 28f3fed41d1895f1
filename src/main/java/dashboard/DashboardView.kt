package dashboard

import app.text.ItemsCallback
import profileevents.ProfileSyncView

/**
 * MVP view interface for dashboard screen.
 */
interface DashboardView : ProfileSyncView, ItemsCallback
