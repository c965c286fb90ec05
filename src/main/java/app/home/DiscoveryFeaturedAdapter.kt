/*
 * Shows a mixed home discovery feed in one RecyclerView. Each entry in items is mapped by its
 * class to a numeric view type, onCreateViewHolder inflates the matching holder for that code, and
 * onBindViewHolder picks a branch by holder class to fill it. Most branches first look up a valid
 * activity from the view's context and stop binding when there is none. addItem appends and
 * notifies a single insertion, while the payload overload passes like updates on to the nested
 * posts list.
 */
package app.home


import com.garlavio.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.findActivity
import app.activity.validActivity
import binding.RequestStatusDispatcher
import com.garlavio.data.Post
import dispatch.CustomWeakMap
import holder.ComplexWeakMap
import app.banner.BannerItemClickListener
import app.banner.BannerPageChangeListener
import app.banner.BannerViewHolder
import app.clicks.ClickDispatcher
import app.common.IndexedCallback
import app.course.ui.BannerAdapter
import decoration.HorizontalSpacingDecoration
import app.dispatch2.MultiBranchLambda
import app.dispatch3.MainBinding
import app.interaction.PostLikeChanged
import app.logging.logDebug
import app.post.ui.PostListAdapter2
import app.reaction.ItemSpacingDecoration
import app.units.dp
import app.views.initialize
import app.views.show
import com.garlavio.base.view.CircleDotView

class DiscoveryFeaturedAdapter(val listener: MultiBranchLambda) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each element must be an instance of one of the six classes matched in getItemViewType, or
     * that method throws IllegalArgumentException.
     */
    @JvmField val items: ArrayList<Any> = ArrayList()

    override fun getItemCount() = items.size

    /**
     * These codes must match the cases in onCreateViewHolder. For example, a ProductListState
     * yields 40, which creates a RecyclerViewHolder that the posts branch then binds.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is BannerListState -> 0
        is ToolsItem -> 10
        is SearchResultState -> 30
        is ProductListState -> 40
        is StyledDialogConfig -> 50
        is LineItem -> 60
        else -> throw IllegalArgumentException("error data object")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class, fixed by onCreateViewHolder, picks the branch. The ToolsItem branch
        // never reads items[position], and a LineItem holder matches no branch, so nothing is
        // bound for it.
        if (holder is BannerViewHolder) {
            val cardItem = items[position] as BannerListState
            val cardList = cardItem.bannerList
            val binding = holder.binding
            // Binding only happens while the hosting activity is available
            binding.root.context.findActivity()?.validActivity().let {
                if (it == null) return
                // A new BannerAdapter is built on each bind and replaces the pager's previous
                // adapter.
                val bannerAdapter = BannerAdapter(it, BannerItemClickListener(it))
                binding.viewPager.apply {
                    adapter = bannerAdapter
                    // The old callback is stored on the holder and removed before a new one is
                    // registered, so a recycled holder keeps only one page listener.
                    holder.pageChangeCallback?.let { unregisterOnPageChangeCallback(it) }
                    holder.pageChangeCallback = BannerPageChangeListener(cardList, holder)
                        .also { registerOnPageChangeCallback(it) }
                }

                // The indicator is rebuilt with one 6dp dot per banner. For three banners it gets
                // three dots, and only the last has a right margin of 0 instead of 6dp.
                binding.indicator.apply {
                    removeAllViews()
                    for (index in cardList.indices) {
                        val dot = CircleDotView(context).apply {
                            setRadius(6.dp)
                            layoutParams = LinearLayout.LayoutParams(6.dp, 6.dp).apply {
                                setMargins(6.dp, 6.dp, if (index == cardList.size - 1) 0 else 6.dp, 6.dp)
                            }
                        }
                        addView(dot)
                    }
                }
                (binding.viewPager.adapter as BannerAdapter).apply {
                    // An empty banner list leaves the adapter's banners as they are, but
                    // notifyDataSetChanged still runs.
                    if (cardList.isNotEmpty()) {
                        banners.clear()
                        banners.addAll(cardList)
                    }
                    notifyDataSetChanged()
                }
            }
        } else if (holder is LinearViewHolder) {
            holder.binding.root.context.findActivity()?.validActivity().let {
                if (it == null) return
                // Both rows are cleared first so that rebinding a recycled holder does not add the
                // tool views twice.
                holder.binding.first.removeAllViews()
                holder.binding.second.removeAllViews()
                // The four tool entries are fixed and do not depend on the bound item. The two
                // OpenToolAction entries differ only by the index 1 or 0.
                val linearItems = mutableListOf(
                    IndexedCallback(R.drawable.home_ic_tools_1, R.string.homeToolTitle1, OpenToolAction(it, 1)),
                    IndexedCallback(R.drawable.home_ic_tools_2, R.string.ColorToolsTitle1, OpenToolAction(it, 0)),
                    IndexedCallback(R.drawable.home_ic_tools_3, R.string.homeToolTitle3, NavigationAction.openContactUs),
                    IndexedCallback(R.drawable.home_ic_tools_4, R.string.HomeMineCourse, NavigationAction.navigateToMainTab)
                )
                // A weightSum of 4 matches the four entries of weight 1 each, so each tool takes a
                // quarter of the row's width.
                holder.binding.first.weightSum = 4f
                for (item in linearItems) {
                    val view =
                        LayoutInflater.from(holder.binding.root.context).inflate(R.layout.item_home_discover_tool, holder.binding.root, false).apply {
                            findViewById<TextView>(R.id.tools_name).also {
                                // Both fields are used as resource ids: count as a string resource
                                // and position as a drawable.
                                it.setText(item.count)
                            }
                            findViewById<ImageView>(R.id.tools_img).also {
                                it.setImageResource(item.position)
                            }
                            setOnClickListener(ClickDispatcher(5, item))
                        }
                    // A width of 0 with weight 1 lets the weight alone decide the width.
                    holder.binding.first.addView(view, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        weight = 1f
                    })
                }
                holder.binding.second.show()
            }
        } else if (holder is ItemViewHolder) {
            val cardItem = items[position] as SearchResultState
            val cardList = cardItem.results
            holder.binding.recyclerView.context.findActivity()?.validActivity().let {
                if (it == null) return
                // The adapter gets a copy of the results made by toList, and its callbacks go
                // through MultiBranchLambda(6, listener).
                val adapter = ProductAdapter(
                    it, cardList.toList(), RecyclerView.LayoutParams.WRAP_CONTENT, MultiBranchLambda(6, listener)
                )
                holder.binding.recyclerView.apply {
                    // The layout manager, setup and decoration are applied again on every bind of
                    // this holder.
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    initialize()
                    addItemDecoration(HorizontalSpacingDecoration(0))
                    this.adapter = adapter
                }
            }
        } else if (holder is RecyclerViewHolder) {
            val cardItem = items[position] as ProductListState
            val cardList = cardItem.products
            holder.binding.target.context.findActivity()?.validActivity().let {
                if (it == null) return
                // The products are copied and cast to List<Post> without a check, so an element of
                // another type fails only when it is used.
                val adapter = PostListAdapter2(
                    cardList.toList() as List<Post>
                )
                holder.binding.target.apply {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    initialize()
                    addItemDecoration(ItemSpacingDecoration(0))
                    this.adapter = adapter
                }
            }
        } else if (holder is CardViewHolder) {
            val dataItem = items[position] as StyledDialogConfig
            val binding = holder.binding
            binding.second.apply {
                // The mode value is passed to setText, so it is used as a string resource id, like
                // themeResId below.
                setText(dataItem.mode)
            }
            val dataClick = dataItem.action
            binding.first.apply {
                setText(dataItem.themeResId)
                // Clicking the first view runs the item's action, which is cast to a no-argument
                // function.
                setOnClickListener(ActionClickListener(0, dataClick as Function0<*>))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // The default implementation calls the two-argument onBindViewHolder, so a full bind
        // always runs before any payloads are handled.
        super.onBindViewHolder(holder, position, payloads)
        // Like changes are forwarded to the nested posts list
        for (payload in payloads) {
            if (payload is PostLikeChanged) {
                // Only the posts section reacts to a like change. Payloads sent to other holders
                // have no effect beyond the full bind above.
                if (holder is RecyclerViewHolder) {
                    (holder.binding.target.adapter as? PostListAdapter2)?.onPostLikeChanged(payload)
                }
            }
        }
    }

    /**
     * Each case creates a holder of the class that onBindViewHolder tests for. An unknown code
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val binding = MainBinding.inflateBanner(LayoutInflater.from(parent.context), parent)
                val holder = BannerViewHolder(binding)
                logDebug("---banner adapter------onCreate---")
                return holder
            }

            10 -> {
                val binding = MainJavaBindImiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val holder = LinearViewHolder(binding)
                logDebug("---tools adapter------onCreate---")
                return holder
            }

            30 -> {
                val binding = RequestStatusDispatcher.inflate(LayoutInflater.from(parent.context), parent, false)
                val holder = ItemViewHolder(binding)
                logDebug("---products adapter------onCreate---")
                return holder
            }

            40 -> {
                val binding = ComplexWeakMap.inflate(LayoutInflater.from(parent.context), parent, false)
                val holder = RecyclerViewHolder(binding)
                logDebug("---posts adapter------onCreate---")
                return holder
            }

            50 -> {
                val binding = CustomWeakMap.inflate(LayoutInflater.from(parent.context), parent, false)
                val holder = CardViewHolder(binding)
                logDebug("---title adapter------onCreate---")
                return holder
            }

            60 -> {
                // inflate with attachToRoot false returns the inflated view, and the elvis throw
                // is there only to turn the nullable result into a non-null value.
                val rootView = LayoutInflater.from(parent.context).inflate(R.layout.divider_line_content_color, parent, false)
                    ?: throw NullPointerException("rootView")
                val holder = SimpleViewHolder(rootView)
                logDebug("---line adapter------onCreate---")
                return holder
            }

            else -> {
                throw IllegalArgumentException("error viewType")
            }
        }
    }

    fun addItem(item: Any) {
        // The size is read before adding, so it is the new item's position. With three items, the
        // new one is inserted and reported at position 3.
        val index = items.size
        items.add(item)
        notifyItemInserted(index)
    }
}
