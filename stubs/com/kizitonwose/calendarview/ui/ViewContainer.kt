// Stand-in for com.kizitonwose.calendarview.ui.ViewContainer (kizitonwose CalendarView 1.x, not served by any registry).
package com.kizitonwose.calendarview.ui

import android.view.View

/** Holds a day, header or footer view; subclasses keep references to its child views. */
open class ViewContainer(val view: View)
