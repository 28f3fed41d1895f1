package app.cache

import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import java.util.concurrent.TimeUnit

/**
 * How long a cached GraphQL response may be reused before the query goes to the network again.
 */
class Expire private constructor(private val duration: Long, private val unit: TimeUnit) {

    /**
     * A cached response younger than the duration answers the query; an older or missing one is
     * fetched from the network.
     */
    fun toCachePolicy(): HttpCachePolicy.Policy = HttpCachePolicy.CACHE_FIRST.expireAfter(duration, unit)

    companion object {
        fun forDuration(duration: Long, unit: TimeUnit): Expire = Expire(duration, unit)
    }
}
