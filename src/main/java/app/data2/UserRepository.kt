/*
 * Serves user data fetched through CachedRepository.query using GraphQL queries and maps each
 * response into an app model. Every method takes the first emission and fails if the stream
 * completes without one. It subscribes on subscribeScheduler and delivers results on
 * observeScheduler.
 */
package app.data2

import java.util.concurrent.TimeUnit

import app.cache.Expire

import app.data.ApiDataSource
import app.data.CachedRepository

import app.generated.UserInfoQuery
import app.generated.UserQuery

import io.reactivex.Scheduler
import io.reactivex.Single

import pl.lanvovio.dietandtraining.core.model.User
import user.profile.UserInfo

interface UserRepository {
    fun getUser(): Single<User>

    class UserRepositoryImpl(dataSource: ApiDataSource,
                             private val subscribeScheduler: Scheduler,
                             private val observeScheduler: Scheduler) : CachedRepository(dataSource), UserRepository {

        override fun getUser(): Single<User> {
            // Passes a five-second expiry to query. If the query completes without emitting,
            // firstOrError signals NoSuchElementException.
            return query(UserQuery(), Expire.forDuration(5, TimeUnit.SECONDS))
                    .firstOrError().map { toUser(it) }
                    .subscribeOn(subscribeScheduler)
                    .observeOn(observeScheduler)
        }

        // Tolerates missing data: any null along the chain gives null dates and workoutDone 0. The
        // cast throws if data belongs to another query type.
        private fun toUserInfo(response: com.apollographql.apollo.api.Response<*>): UserInfo {
            val data = response.data() as UserInfoQuery.Data?
            val me = data?.me
            val birthDate = me?.birthDate?.toDate()
            val fromDate = me?.created?.toDate()
            val workoutDone = me?.videoWorkout?.workoutsDone ?: 0
            return UserInfo(birthDate = birthDate,
                    accountCreationDate = fromDate,
                    workoutDone = workoutDone)
        }

        fun getUserInfo(): Single<UserInfo> {
            return query(UserInfoQuery())
                    .firstOrError().map { toUserInfo(it) }
                    .subscribeOn(subscribeScheduler)
                    .observeOn(observeScheduler)
        }

        // Unlike toUserInfo, null data throws here through !!, and a null me throws again inside
        // the UserMapper extension.
        private fun toUser(response: com.apollographql.apollo.api.Response<*>): User = (response.data()!! as UserQuery.Data).toUser()
    }
}
