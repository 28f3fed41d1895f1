package app.ext

fun <T> List<T>.isNotEmpty() = size > 0

/**
 * Returns null rather than throwing when the list is empty.
 */
fun <T> List<T>.getLast(): T? {
    return if (size > 0) get(size - 1) else null
}

fun <T> MutableList<T>.removeLast(): T? {
    return if (size > 0) removeAt(size - 1) else null
}

fun <T> MutableList<T>.addLast(item: T) {
    add(size, item)
}
