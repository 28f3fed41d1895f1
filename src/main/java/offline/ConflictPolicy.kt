/*
 * Lists three policies for handling a conflict: overwrite the existing entry, add a new one, or
 * ignore it.
 */
package offline

enum class ConflictPolicy {
    OVERWRITE_EXISTING,
    ADD_NEW,
    IGNORE
}
