/*
 * Callbacks to show, hide or fill the program-day section and signal readiness.
 */
package app.diary

interface ProgramListener {
    fun showProgram()
    fun hideProgram()
    fun updateProgram(dayNumber: Int, programName: String, position: Int, total: Int)

    fun notifyComponentReady()
}
