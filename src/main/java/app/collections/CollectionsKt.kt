/*
 * Merges collections into an insertion-ordered set, and builds a ScopeSet from scopes while
 * dropping nulls and Scope.NONE.
 */
package app.collections

import collection.ScopeSet
import scope.Scope

fun <T> union(collection1: Collection<T>?, collection: Collection<T>): Collection<T>? {
    if (collection.isEmpty()) return collection1
    if (collection1 == null) return collection
    // A LinkedHashSet first argument is extended in place and returned; any other kind is copied
    // into a new set first.
    if (collection1 is LinkedHashSet<T>) {
        collection1.addAll(collection as Iterable<T>)
        return collection1
    }
    val result = LinkedHashSet(collection1)
    result.addAll(collection as Iterable<T>)
    return result
}

fun filterScopes(scopes: Iterable<Scope?>): ScopeSet<Scope> {
    val scopeSet = ScopeSet<Scope>()
    return scopeSet.apply {
        scopes.forEach {
            if (it != null && it !== Scope.NONE) scopeSet.add(it)
        }
    }
}
