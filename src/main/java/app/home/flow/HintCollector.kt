/*
 * Emits a single null to the collector, then passes an AddReviewFragment to source.r. That
 * fragment holds a fresh reference cell, the repository and the same collector.
 */
package app.home.flow

import androidx.compose.ui.platform.u0_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** Emits an initial null, then collects [source] through an [AddReviewFragment]. */
@Suppress("unused")
class HintCollector(
    private val source: u0_2,
    private val repository: CourseRepository,
) : suspend (FlowCollector) -> Unit {

    override suspend fun invoke(collector: FlowCollector) {
        val latest = Ref.ObjectRef<Any?>()
        latest.element = null
        // The null emission comes before source.r, so the collector receives it before anything
        // else.
        collector.emit(null)

        source.r(
            AddReviewFragment(latest, repository, collector)
        )
    }
}
