/*
 * Shows one user's profile, chosen by the "user_id" intent extra, as a collapsing app-bar header
 * above a RecyclerView of posts. onCreate lays out the edge-to-edge header, wires click listeners,
 * view-model observers and a load-more listener, then starts loading the current user while a
 * loading overlay covers the hidden coordinator. App-wide LiveEventBus events for likes, follow
 * changes, sign-in, sign-out and blocking feed back into the list, the follow controls or a
 * reload. onOffsetChanged fades the toolbar pieces in as the header collapses, and
 * showNetworkError swaps the hidden coordinator for an error overlay when hasError is set.
 */
package com.garlavio.user.pages

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlavio.data.User
import com.garlavio.databinding.ActivityUserProfileBinding
import com.garlavio.user.viewmodels.UserProfileViewModel
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import config.AppConfig
import utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import app.reaction.ItemSpacingDecoration
import app.core.AppUtils
import app.logging.LogUtils
import app.post.ui.PostListAdapter2
import extensions.RecyclerViewExtensions
import app.user.ui.ActionFooterAdapter
import app.util.DensityUtils
import kotlin.math.abs
import androidx.lifecycle.viewModelScope
import app.clicks.FunctionObserverAdapter
import app.profile.loadCurrentUser
import app.user.ui.UserPostsCallback
import app.user.ui.UserProfileClickListener
import app.user.ui.UserProfileRefreshHandler
import app.user.ui.UserProfileUpdateHandler
import kotlinx.coroutines.launch
import kotlin.math.min

@AndroidEntryPoint
class UserProfileActivity : Hilt_UserProfileActivity(), AppBarLayout.OnOffsetChangedListener {

    /**
     * The adapter the list is bound to; onCreate adds postsAdapter to it.
     */
    @JvmField val concatAdapter: ConcatAdapter = ConcatAdapter()
    @JvmField val listState: ActionFooterAdapter = ActionFooterAdapter(false, null, 0)

    lateinit var binding: ActivityUserProfileBinding

    val viewModel: UserProfileViewModel by viewModels()

    @JvmField var userId: String? = null

    /**
     * Set on the first offset callback to two thirds of the app bar's scroll range; while that
     * range is 0 it stays 0 and is recomputed on the next callback.
     */
    private var collapseThreshold = 0
    lateinit var postsAdapter: PostListAdapter2

    /**
     * Read by showNetworkError, which shows its overlay only when this is true.
     */
    @JvmField var hasError: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = intent.getStringExtra("user_id")
        // A missing or empty id closes the screen before any view is inflated, so later code that
        // uses userId!! depends on this check.
        if (TextUtils.isEmpty(userId)) {
            finish()
            return
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        binding = ActivityUserProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupImmersive(true, true)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
        // push the header card below the status bar
        val lp = binding.profile.infoCard.layoutParams
        if (lp is ConstraintLayout.LayoutParams) lp.topMargin =
            DensityUtils.dpToPx(58) + AppConfig.statusBarHeight()
        // Assigning the params back makes the view apply the changed margin.
        binding.profile.infoCard.layoutParams = binding.profile.infoCard.layoutParams
        val lp2 = binding.back.layoutParams as ConstraintLayout.LayoutParams
        // Uses += so the back button keeps its layout-defined margin and is shifted down by the
        // status bar height.
        lp2.topMargin += AppConfig.statusBarHeight()
        binding.back.layoutParams = binding.back.layoutParams
        AppConfig.applyCornerRadius(binding.profile.followBtn, DensityUtils.dpToPx(2))
        binding.profile.avatar.setOnClickListener(UserProfileClickListener(this, 0))
        binding.profile.desc.visibility = View.GONE
        binding.profile.followBtn.setOnClickListener(UserProfileClickListener(this, 2))
        binding.nameAtBar.setOnClickListener(UserProfileClickListener(this, 3))
        binding.more.setOnClickListener(UserProfileClickListener(this, 4))
        binding.shareBig.visibility = View.VISIBLE
        binding.shareBig.setOnClickListener { it.visibility = View.GONE }
        binding.profile.postsCount.setOnClickListener(UserProfileClickListener(this, 6))
        binding.profile.followersCount.setOnClickListener(UserProfileClickListener(this, 5))
        binding.barBg.setOnClickListener { }
        binding.back.setOnClickListener { finish() }
        binding.appBarLayout.addOnOffsetChangedListener(this)
        postsAdapter = PostListAdapter2(mutableListOf())
        concatAdapter.addAdapter(postsAdapter)
        binding.list.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(ItemSpacingDecoration(0))
            // No item animator is set, so list updates are applied without change animations.
            itemAnimator = null
            adapter = concatAdapter
        }

        viewModel.postsResult.observe(this, FunctionObserverAdapter(0, UserPostsCallback(this)))

        viewModel.profileResult.observe(this, FunctionObserverAdapter(0, UserProfileUpdateHandler(this, 0)))

        RecyclerViewExtensions.addLoadMoreListener(binding.list, UserProfileRefreshHandler(this, 0))

        viewModel.viewModelScope.launch { viewModel.loadCurrentUser(userId) }

        LiveEventBus.get<Any>("post_like_change").observe(this) {
            postsAdapter.notifyDataSetChanged()
        }
        LiveEventBus.get<Any>("update_follow").observe(this) {
            // posted as (user id, follows)
            if (it !is Pair<*, *> || it.first != userId) return@observe
            // Any second value other than true is treated as not following.
            updateFollowState(it.second == true)
        }
        LiveEventBus.get<Any>("signout").observe(this) {
            viewModel.viewModelScope.launch { viewModel.loadCurrentUser(userId) }
        }
        LiveEventBus.get<Any>("signin").observe(this) {
            viewModel.viewModelScope.launch { viewModel.loadCurrentUser(userId) }
        }
        LiveEventBus.get<Any>("user_blocked").observe(this) {
            // A block event reloads the profile only while viewModel.hasMore is true.
            if (viewModel.hasMore) {
                viewModel.loadUserProfile(userId!!, false)
            }
        }
        // loading layout
        ToastUtils.showLoading(this, 2131296828)
        // Hidden while the loading overlay is shown.
        binding.coordinator.visibility = View.GONE
    }

    /**
     * Stores the flag on the cached user, then resizes the follow view. If it is hidden, it is
     * shown with width 0 and weight 1 when not following or 0 when following, so the weight alone
     * sets its size. If it is already visible, the weight is zeroed so a pixel width animated over
     * 100 ms takes effect, running from the current width to 0 when following or to a third of
     * baseInfoHeader's width otherwise, for example 300px for a 900px header.
     */
    fun updateFollowState(hasFollow: Boolean) {
        viewModel.user?.data?.userInfo?.hasFollow = hasFollow
        if (!binding.profile.follow.isVisible) {
            binding.profile.follow.visibility = View.VISIBLE
            val lp1 = binding.profile.follow.layoutParams as LinearLayout.LayoutParams
            lp1.width = 0
            lp1.weight = if (hasFollow) 0.0f else 1.0f
            binding.profile.follow.layoutParams = lp1
        } else {
            val lp1 = binding.profile.follow.layoutParams as LinearLayout.LayoutParams
            lp1.weight = 0.0f
            val end = if (hasFollow) 0 else binding.profile.baseInfoHeader.width / 3
            val animator = ValueAnimator.ofInt(binding.profile.follow.width, end)
            animator.setDuration(100)
            animator.addUpdateListener {
                lp1.width = it.animatedValue as Int
                binding.profile.follow.layoutParams = lp1
            }
            animator.start()
        }
        if (hasFollow) {
            binding.nameAtBar.visibility = View.GONE
        } else {
            binding.nameAtBar.visibility = View.VISIBLE
        }
        binding.profile.followBtn.isEnabled = !hasFollow
    }

    /**
     * Maps the collapse distance to a 0..1 fraction of collapseThreshold. With a scroll range of
     * 600 the threshold is 400; an offset of -300 gives 0.75, so the bar background alpha is 0.75
     * and the avatar and name get (0.75 - 0.3) / 0.7 ≈ 0.64. Offsets of 400 or more clamp to 1,
     * and fractions up to 0.20 keep the avatar and name fully transparent.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if (collapseThreshold == 0) {
            collapseThreshold = 2 * (appBarLayout?.totalScrollRange ?: 0) / 3
        }
        // Without a positive threshold the fraction stays 0, so the bar remains transparent.
        val percentage = if (collapseThreshold > 0) min(abs(verticalOffset)/collapseThreshold.toFloat(), 1.0f) else 0f
        LogUtils.d("onOffsetChanged:${collapseThreshold}----verticalOffset:${verticalOffset}--percentage:${percentage}")
        val threshold = 0.20f
        binding.barBg.alpha = percentage
        if (percentage <= threshold) {
            binding.avatarAtBar.alpha = 0.0f
            binding.nameAtBar.alpha = 0.0f
        } else {
            binding.avatarAtBar.alpha = (percentage - 0.3f) / 0.7f
            binding.nameAtBar.alpha = (percentage - 0.3f) / 0.7f
        }
    }

    companion object {
        const val DEFAULT_FLAG6 = 0

        @JvmStatic
        fun showNetworkError(activity: UserProfileActivity) {
            if (activity.hasError) {
                activity.binding.coordinator.visibility = View.GONE
                ToastUtils.hideLoading(activity)
                // network error layout
                AppUtils.attachOverlay(activity, 2131296951, UserProfileRefreshHandler(activity, 1), 2)
            }
        }
    }
}
