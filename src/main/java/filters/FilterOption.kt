package filters

/**
 * One selectable value of the training filters (location, difficulty, instructor, label, ...).
 * Selected options are kept in lists and found by equality.
 */
interface FilterOption
