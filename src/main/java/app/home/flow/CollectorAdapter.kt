/*
 * Passes each value it is invoked with, together with the held collector, to flow.g.
 */
package app.home.flow

class CollectorAdapter(
    private val flow: Va.f_2,
    private val collector: CommentTopViewHolder,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        flow.g(collector, value)
    }
}
