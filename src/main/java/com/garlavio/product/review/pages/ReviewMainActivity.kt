/*
 * Shows a product's reviews for a product passed in the launching intent, with sorting, filters
 * and pull-to-refresh. onCreate inflates the layout, subscribes to four bus events, tags the sort
 * options, builds filter groups from the product's specs plus a fixed rating group, and wires
 * handlers to callback classes built from this activity and an integer code. loadReviews reads the
 * drawer's current selections and the chosen sort and passes them to the view model as pipe-joined
 * strings. product, binding and filterHelper are set in onCreate before the first loadReviews
 * call.
 */
package com.garlavio.product.review.pages

import app.binding.CommentItemBinding
import app.click.ResultHandler
import app.review.main.DrawableProvider
import app.review.main.ReviewActionFunction
import app.review.main.ReviewClickListener
import app.review.main.ReviewMainObserver
import app.review.main.SortOptionClickListener
import app.review.ui.ReviewAdapter
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.drawerlayout.widget.DrawerLayout
import com.garlavio.R
import com.garlavio.data.Product
import com.garlavio.product.review.viewmodels.ReviewMainViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import model.FilterItem
import model.FilterGroup
import filter.ReviewFilterDrawer
import app.views.onRefresh
import config.AppConfig
import app.util.DensityUtils
import java.util.ArrayList

class ReviewMainActivity : Hilt_ReviewMainActivity() {

    companion object {
        const val ID = 0
    }

    private val viewModel: ReviewMainViewModel by viewModels()

    lateinit var product: Product

    lateinit var binding: CommentItemBinding

    lateinit var filterList: ArrayList<FilterGroup>

    lateinit var filterHelper: ReviewFilterDrawer

    /**
     * Returns null before binding is set or when the list's adapter is not a ReviewAdapter, so it
     * can be read at any time.
     */
    val filterAdapter: ReviewAdapter?
        get() {
            if (!::binding.isInitialized) {
                return null
            }
            return binding.reviewList.adapter as? ReviewAdapter
        }

    @JvmField
    val checkedDrawable = lazy(DrawableProvider.INSTANCE)
    @JvmField
    var selectedSort = "DEFAULT"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLoading()

        binding = CommentItemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val product = intent?.getParcelableExtra<Product>("product")
        // Without a product the activity finishes and skips all setup, so the lateinit fields stay
        // unset and no load is started.
        if (product == null) {
            finish()
        } else {
            this.product = product
            LiveEventBus.get<Any>("review_like_change")
                    .observe(this@ReviewMainActivity, ReviewMainObserver(this, 0))
            LiveEventBus.get<Any>("product_review_post")
                    .observe(this@ReviewMainActivity, ReviewMainObserver(this, 1))
            LiveEventBus.get<Any>("product_review_blocked")
                    .observe(this@ReviewMainActivity, ReviewMainObserver(this, 2))
            LiveEventBus.get<Any>("product_review_deleted")
                    .observe(this@ReviewMainActivity, ReviewMainObserver(this, 3))

            binding.sortDefault.tag = "DEFAULT"
            binding.sortOldest.tag = "OLDEST"
            binding.sortLatest.tag = "LATEST"
            val drawerParams = binding.filterLayout.rootLayout.layoutParams as DrawerLayout.LayoutParams
            // The drawer panel is the screen width minus 46dp, so part of the list stays visible
            // beside it.
            drawerParams.width = AppConfig.screenWidth() - DensityUtils.dp(46)
            binding.filterLayout.rootLayout.layoutParams = drawerParams

            filterList = arrayListOf()
            product.specs?.forEach {
                // Specs with a null or empty name are skipped; for kept specs, values is asserted
                // non-null, and null entries become empty titles.
                if (!TextUtils.isEmpty(it.name)) {
                    filterList.add(FilterGroup(
                        it.name ?: "",
                        it.values!!.map {
                            FilterItem(it ?: "", false, false)
                        }.toMutableList()
                    ))
                }
            }

            // The rating group is added after the spec groups, with items 5 down to 1. loadReviews
            // finds it by this same string name.
            filterList.add(
                FilterGroup(
                    getString(R.string.review_rating),
                    listOf(5, 4, 3, 2, 1).map {
                        FilterItem("$it", false, true)
                    }.toMutableList()
                )
            )
            filterHelper = ReviewFilterDrawer(
                this,
                filterList,
                binding.filterLayout,
                ReviewActionFunction(this, 0),
                ReviewActionFunction(this, 1)
            )

            binding.filterButton.setOnClickListener(ReviewClickListener(this, 3))

            binding.backButton.setOnClickListener(ReviewClickListener(this, 0))

            binding.overlayView.setOnClickListener(ReviewClickListener(this, 1))

            binding.sortButton.setOnClickListener(ReviewClickListener(this, 2))

            // every tagged child of the sort panel is a sort option
            val sortPanel = binding.sortPanel
            for (i in 0 until sortPanel.childCount) {
                val child = sortPanel.getChildAt(i)
                // Only children with a tag get a listener, so untagged children of the panel do
                // nothing when clicked.
                if (child.tag != null) {
                    child.setOnClickListener(SortOptionClickListener(this, 7, sortPanel))
                }
            }

            binding.reviewList.onRefresh(ReviewActionFunction(this, 2))
            // The first load passes false for invalidate; the refresh callback above can start
            // later loads.
            loadReviews(false)
        }
    }

    fun loadReviews(invalidate: Boolean) {
        val productId = product.productId
        // Selected items from all non-rating groups form one flat list, because groups are joined
        // with no separator. For example, "Red" and "XL" give "Red|XL|", and dropLast(1) trims
        // this to "Red|XL". With nothing selected the string is empty and null is sent.
        val selected = filterHelper.adapterData
            .filter { it.name != getString(R.string.review_rating) }
            .joinToString(separator = "") {
                it.tagItems.filter { it.selected }
                    .joinToString(separator = "") { "${it.title}|" }
            }

        // first throws NoSuchElementException if no group has the rating name. The chosen ratings
        // are joined and trimmed the same way as the spec selections, so 5 and 4 become "5|4".
        val rating = filterHelper.adapterData.first { it.name == getString(R.string.review_rating) }
            .tagItems.filter { it.selected }
            .joinToString(separator = "") { "${it.title}|" }

        viewModel.loadReviews(
            invalidate,
            productId,
            selectedSort,
            selected.takeIf { it.isNotEmpty() }?.dropLast(1),
            rating.takeIf { it.isNotEmpty() }?.dropLast(1),
            ResultHandler(invalidate, this, 3)
        )
    }
}
