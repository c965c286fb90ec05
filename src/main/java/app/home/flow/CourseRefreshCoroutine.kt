/*
 * Builds the next paging snapshot for the course list from the previous refresh result. It picks a
 * saved page state and a restart key close to where the user was.
 */
package app.home.flow

import app.study.HomeCourseSource
import kotlinx.coroutines.Job

internal class CourseRefreshCoroutine(
    private val repository: CourseRepository
) {

    suspend operator fun invoke(previous: CourseRefreshResult?, triggerRemoteRefresh: Boolean): CourseRefreshResult {
        val pagingSource = repository.newPagingSource(previous?.snapshot?.source)

        var state: PageState? = previous?.snapshot?.currentState()

        // Falls back to the previous result's saved state when the live snapshot has no pages or
        // has lost its anchor. Each check replaces the state only with one that has what is
        // missing.
        if (state?.pages.isNullOrEmpty() && previous != null) {
            val previousState = previous.state
            if (previousState != null && previousState.pages.isNotEmpty()) {
                state = previousState
            }
        }

        if (state?.anchorPosition == null) {
            val previousState = previous?.state
            if (previousState?.anchorPosition != null) {
                state = previousState
            }
        }

        var refreshKey: Int? = null
        if (state != null) {
            val source = pagingSource as HomeCourseSource
            source.viewModel.isRefreshing = false

            val anchor = state.anchorPosition
            if (anchor != null) {
                val pages = state.pages

                // Finds the page holding the anchor, skipping the leading placeholders.
                val closestPage: LoadedPage? = if (pages.isEmpty() || pages.all { it.data.isEmpty() }) {
                    null
                } else {
                    var pageIndex = 0
                    // Example with 5 leading placeholders, an anchor of 27 and pages of 10 items:
                    // itemIndex starts at 22, becomes 12 on page 1, then 2 on page 2, so page 2 is
                    // chosen.
                    var itemIndex = anchor - state.placeholdersBefore
                    while (pageIndex < pages.lastIndex && itemIndex > pages[pageIndex].data.lastIndex) {
                        itemIndex -= pages[pageIndex].data.size
                        pageIndex++
                    }
                    // A negative index means the anchor sits inside the leading placeholders, so
                    // the first page is used.
                    if (itemIndex < 0) pages.first() else pages[pageIndex]
                }

                // The refresh restarts one key before that page; with no page or no key, the
                // repository's initial key is used instead.
                refreshKey = closestPage?.pageKey?.minus(1)
            }
        }

        val initialKey: Any? = refreshKey ?: repository.initialKey

        // The old snapshot's events and job are cancelled before the new snapshot replaces them.
        if (previous != null) {
            previous.snapshot.eventJob.cancel()
        }
        if (previous != null) {
            previous.job.cancel()
        }

        val snapshot = PageSnapshot(
            initialKey,
            pagingSource,
            repository.config,
            repository.retryEvents.flow,
            triggerRemoteRefresh,
            state,
            repository::refresh
        )
        return CourseRefreshResult(snapshot, state, Job())
    }
}
