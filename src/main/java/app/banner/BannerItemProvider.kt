package app.banner

/** A tapped banner of the classroom tab's carousel goes to the row's click handler. */
class BannerItemProvider(private val holder: ClassroomBannerViewHolder) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(banner: Any?): Any? = holder.listener.invoke(banner)
}
