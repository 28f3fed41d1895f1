/*
 * Single callback for filling the profile header.
 */
package profileevents

interface HeaderListener {

    /**
     * ProfileSyncPresenter passes the current streak, the longest streak and the trainings done in
     * the left, middle and right slots.
     */
    fun showHeader(name: String, left: Int?, middle: Int?, right: Int?)
}
