package app.merge

import androidx.compose.runtime.snapshots.Snapshot

/**
 * A versioned record that can be linked to another [Revision].
 */
abstract class Revision {
    /**
     * The [Revision] this one is linked to.
     */
    var parent: Revision? = null

    /**
     * The version of this [Revision], taken from the current [Snapshot] on creation.
     */
    var version: Int = Snapshot.current.id

    /**
     * Every subclass must supply a non-null origin revision.
     */
    abstract val origin: Revision

    /**
     * Copies the state of [newRevision] into this [Revision].
     */
    abstract fun applyFrom(newRevision: Revision)
}
