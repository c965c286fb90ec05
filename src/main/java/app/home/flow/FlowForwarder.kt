package app.home.flow

/** Collects [flow] for each holder, forwarding values to [downstream]. */
@Suppress("unused")
class FlowForwarder(
    private val flow: jb.g_2,
    private val downstream: Va.f_2
) : suspend (ConsumerHolder) -> Unit {

    override suspend fun invoke(holder: ConsumerHolder) {
        // A new view holder and adapter are built for every holder passed in.
        val viewHolder = CommentTopViewHolder(holder)

        val adapter = CollectorAdapter(downstream, viewHolder)

        jb.K.g(flow, adapter)
    }
}
