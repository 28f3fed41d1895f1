package training2

/** Describes the position of an item in a group of items. */
enum class ItemPosition {
    FIRST,
    MIDDLE,
    LAST,
    /**
     * Marks an item in a group of one, which is neither FIRST nor LAST.
     */
    ONLY_ONE
}
