/*
 * Treat the end of a list as the top of a stack. peek and pop return null when the list is empty.
 */
package app.ext

fun <T> List<T>.hasItems() = size > 0

fun <T> List<T>.peek(): T? {
    return if (size > 0) get(size - 1) else null
}

fun <T> MutableList<T>.pop(): T? {
    return if (size > 0) removeAt(size - 1) else null
}

fun <T> MutableList<T>.push(item: T) {
    add(size, item)
}
