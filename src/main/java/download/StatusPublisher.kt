/*
 * Broadcasts download statuses through an RxJava PublishSubject, so subscribers get only the
 * statuses published after they subscribe. Status2's factories fill in the end and success flags.
 */
package download

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class StatusPublisher {
    private val subject = PublishSubject.create<Status2>()

    val status: Observable<Status2>
        get() = subject

    fun publish(status: Status2) {
        subject.onNext(status)
    }

    class Status2(
        val id: Int?,
        val date: String?,
        val progress: Float,
        val isEnd: Boolean,
        val isSuccess: Boolean
    ) {
        companion object {
            private const val MAX_PERCENT = 100f

            @JvmStatic
            fun success(id: Int?, date: String?): Status2 {
                // Reports 100 percent progress, with the download ended and successful.
                return Status2(id, date, MAX_PERCENT, true, true)
            }

            @JvmStatic
            fun failure(id: Int?, date: String?, progress: Float): Status2 {
                // Reports progress 0 whatever the progress argument is, with isEnd true and
                // isSuccess false.
                return Status2(id, date, 0f, true, false)
            }

            @JvmStatic
            fun inProgress(id: Int?, date: String?, progress: Float): Status2 {
                // The progress is passed through as given, and the status is neither ended nor
                // successful.
                return Status2(id, date, progress, false, false)
            }
        }
    }
}
