package app.merge

/**
 * Only apply and getCurrent must be implemented; resolve has a default.
 */
interface ThreeWayMerge {

    /**
     * Merges the previous, current and applied revisions.
     * Returns null by default, meaning no merged revision is produced.
     */
    fun resolve(previous: Revision, current: Revision, applied: Revision): Revision? = null

    fun apply(revision: Revision)

    fun getCurrent(): Revision
}
