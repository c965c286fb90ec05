/*
 * Shows the signed-in user's own profile screen: a collapsible header with avatar, nickname, bio,
 * follow counts and join date above a paged list of the user's posts. onCreate sets up an
 * edge-to-edge window, click handlers, the RecyclerView and the event-bus subscriptions, then asks
 * ProfileViewModel to load. It hides the content behind a loading view until the user LiveData
 * observer leads to bindUserInfo, which fills the header and reveals the content. If a network
 * failure is flagged in hasNetworkError, showNetworkError swaps the content for an error overlay.
 * onOffsetChanged fades the overlay and the toolbar title as the app bar collapses.
 */
package com.garlavio.user.pages

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import config.AppConfig
import utils.ToastUtils
import app.binding.MyProfileBinding
import androidx.recyclerview.widget.ConcatAdapter
import extensions.RecyclerViewExtensions
import app.logging.CodecAdapterFactory
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.core.AppUtils
import app.post.ui.PostListAdapter2
import app.reaction.ItemSpacingDecoration
import app.user.ui.ActionFooterAdapter
import app.user.ui.BioEllipsizeListener
import app.user.ui.PostListCallback
import com.bumptech.glide.Glide
import com.garlavio.data.User
import com.garlavio.user.viewmodels.ProfileViewModel
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint
import app.user.ui.MyProfileObserver
import app.util.DensityUtils
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import android.content.Intent
import app.clicks.FunctionObserverAdapter
import app.user.ui.MyProfileActionLambda
import app.user.ui.MyProfileClickListener
import com.garlavio.settings.SettingsActivity

@AndroidEntryPoint
class MyProfileActivity : Hilt_MyProfileActivity(), AppBarLayout.OnOffsetChangedListener {

    lateinit var binding: MyProfileBinding

    val viewModel: ProfileViewModel by viewModels()

    /**
     * Read only by showNetworkError, which does nothing unless this is true; marked JvmField so
     * helper classes outside this file can set it directly.
     */
    @JvmField var hasNetworkError = false
    /**
     * Source for bindUserInfo and the avatar click; while it or its nested data is null, both do
     * nothing.
     */
    @JvmField var user: User? = null

    lateinit var adapter: PostListAdapter2
    @JvmField val concatAdapter = ConcatAdapter()
    @JvmField val loadStateHelper = ActionFooterAdapter(true, MyProfileActionLambda(this, 0), 0)

    /**
     * Zero means not yet computed; onOffsetChanged fills it from the app bar's scroll range on the
     * first callback that sees a non-zero range.
     */
    private var collapseThreshold = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for the transparent statusBarColor to take
        // effect, so the header draws behind the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT

        binding = MyProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupImmersive(true, true)

        // False asks for light status bar icons, readable over the header behind them.
        WindowInsetsControllerCompat(window, window.decorView)
            .isAppearanceLightStatusBars = false

        // Each bus observer is bound to this activity's lifecycle, so it stops delivering once the
        // activity is destroyed.
        LiveEventBus.get<Any>("post_delete").observe(this@MyProfileActivity) {
            viewModel.loadProfile(false)
        }
        LiveEventBus.get<Any>("post_success").observe(this@MyProfileActivity) {
            viewModel.loadProfile(false)
        }
        LiveEventBus.get<Any>("post_like_change").observe(this@MyProfileActivity, MyProfileObserver(this, 5))
        LiveEventBus.get<Any>("signout").observe(this@MyProfileActivity) {
            finish()
        }

        // Because the layout extends under the status bar, the card is pushed down by the status
        // bar height plus 58dp.
        val lp = binding.header.cardLayout.layoutParams
        if (lp is ConstraintLayout.LayoutParams) {
            val topOffset = DensityUtils.dp(58)
            lp.topMargin = AppConfig.getStatusBarHeight() + topOffset
        }
        // Assigning the mutated params back makes the view request a new layout so the margin
        // change applies.
        binding.header.cardLayout.layoutParams = binding.header.cardLayout.layoutParams

        val lp2 = binding.settingsButton.layoutParams as ConstraintLayout.LayoutParams
        // Adds the status bar height to the margin from the layout file rather than replacing it.
        lp2.topMargin = lp2.topMargin + AppConfig.getStatusBarHeight()
        binding.settingsButton.layoutParams = binding.settingsButton.layoutParams

        // An empty listener still makes the overlay clickable, so taps landing on it are consumed
        // instead of reaching views beneath it.
        binding.clickOverlay.setOnClickListener { }

        binding.header.avatar.setOnClickListener {
            // Taps before the profile has loaded are ignored; the missing nested fields fall back
            // to empty strings.
            if (user == null) return@setOnClickListener
            ShowPictureActivity.newInstance(
                context = this@MyProfileActivity,
                url = user!!.data?.userInfo?.avatarUrl ?: "",
                username = user!!.data?.userInfo?.nickName ?: "",
                userId = user!!.data?.userInfo?.userId ?: ""
            )
        }
        binding.header.followersLayout.setOnClickListener {
            MyFollowingsFollowersActivity.toMyFollowers(this)
        }
        binding.header.followingLayout.setOnClickListener {
            MyFollowingsFollowersActivity.toMyFollowings(this)
        }
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.settingsButton.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }
        binding.appBar.addOnOffsetChangedListener(this)

        binding.recyclerView.layoutManager =
            LinearLayoutManager(this@MyProfileActivity, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(
            ItemSpacingDecoration(0)
        )
        // Null disables change animations for the post list.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = concatAdapter

        // Starts empty; PostListCallback receives postsResult updates for it.
        adapter = PostListAdapter2(mutableListOf())
        concatAdapter.addAdapter(adapter)
        viewModel.postsResult.observe(this, FunctionObserverAdapter(0, PostListCallback(this)))
        viewModel.userLiveData.observe(this, MyProfileObserver(this, 1))


        RecyclerViewExtensions.addLoadMoreListener(binding.recyclerView, MyProfileActionLambda(this, 0))

        // Both loads are started; the "signout" event also has a second observer here that
        // refreshes the profile, alongside the one that finishes the activity.
        viewModel.loadProfile(false)
        viewModel.refreshProfile(false)

        LiveEventBus.get<Any>("user_info_update").observe(this@MyProfileActivity) {
            viewModel.refreshProfile(false)
        }
        LiveEventBus.get<Any>("signout").observe(this@MyProfileActivity) {
            viewModel.refreshProfile(false)
        }
        LiveEventBus.get<Any>("update_follow").observe(this@MyProfileActivity) {
            viewModel.refreshProfile(false)
        }

        // id of the loading layout
        ToastUtils.showLoadingView(this, 2131296828)
        // Content stays hidden until bindUserInfo sees non-null user info.
        binding.contentLayout.visibility = View.GONE
        binding.header.editIcon.visibility = View.VISIBLE
        binding.header.editIcon.setOnClickListener(MyProfileClickListener(this, 3))
        binding.postButton.setOnClickListener(MyProfileClickListener(this, 1))

    }

    /**
     * Does nothing when user, data or userInfo is null, so the loading view stays up in that case.
     */
    fun bindUserInfo() {
        val userInfo = user?.data?.userInfo
        if (userInfo != null) {
            ToastUtils.hideLoadingView(this)
            binding.contentLayout.visibility = View.VISIBLE

            binding.header.apply {

                introduce.text = userInfo.introduce
                followerCount.text = userInfo.followerNum.toString()
                followingCount.text = userInfo.followingNum.toString()
                val joinTimeFormat = getString(2131886523)
                val registerTimeMillis = userInfo.registerTime
                // registerTime is read as epoch milliseconds; a China locale gets a year-month
                // pattern with Chinese characters, otherwise an English short month such as "Mar
                // 2021".
                val joinTime = if (AppConfig.isChinaLocale()) {
                    SimpleDateFormat("yyyy年M月", Locale.CHINA).format(Date(registerTimeMillis))
                } else {
                    SimpleDateFormat("MMM yyyy", Locale.US).format(Date(registerTimeMillis)) ?: ""
                }
                registerTime.text = String.format(joinTimeFormat, joinTime)
                val nickNameText = "${userInfo.nickName}  "
                nickName.text = nickNameText

                // The listener gets the nickname text with its two trailing spaces and the full
                // user info.
                nickName.viewTreeObserver.addOnGlobalLayoutListener(
                    BioEllipsizeListener(this@MyProfileActivity, nickNameText, userInfo)
                )

                binding.titleView.text = userInfo.nickName

                // Comparison is case-insensitive, so "certified" or "Official" also show the
                // badge.
                val drawable =
                    if (userInfo.identityType?.uppercase() == "CERTIFIED" ||
                        userInfo.identityType?.uppercase() == "OFFICIAL"
                    ) {
                        ContextCompat.getDrawable(this@MyProfileActivity, 2131231075)
                            ?.apply {
                                // setCompoundDrawables uses the drawable's own bounds, which stay
                                // empty unless set here, so without this the badge would not
                                // appear.
                                setBounds(
                                    0, 0, intrinsicWidth, intrinsicHeight
                                )
                            }
                    } else {
                        null
                    }

                binding.titleView.setCompoundDrawables(null, null, drawable, null)

                // The same avatar URL is loaded into two views; only the header one gets the 200
                // ms cross-fade.
                Glide.with(this@MyProfileActivity)
                    .load(userInfo.avatarUrl).placeholder(2131231366)
                    .into(binding.avatarView)

                val transitionOptions = DrawableTransitionOptions.withCrossFade(200)
                Glide.with(this@MyProfileActivity)
                    .load(userInfo.avatarUrl).placeholder(2131231366)
                    .transition(transitionOptions).into(avatar)

                extraLayout.visibility = View.VISIBLE
                userIdView.text = userInfo.userId
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0
        const val INIT_FLAG = 0
        const val STATIC_INIT = 0

        @JvmStatic
        fun showNetworkError(activity: MyProfileActivity) {
            // takeIf returns null when hasNetworkError is false, so the whole block is skipped.
            activity.takeIf { it.hasNetworkError }?.apply {
                binding.contentLayout.visibility = View.GONE
                ToastUtils.hideLoadingView(this)
                // 2131296951 is the id of the network error layout
                AppUtils.attachOverlay(this, 2131296951, MyProfileActionLambda(this, 2), 2)
            }
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Example: a totalScrollRange of 300 gives a threshold of 200. If the range is still 0,
        // the threshold stays 0 and is tried again on the next callback.
        if (collapseThreshold == 0) {
            val total = appBarLayout?.totalScrollRange ?: 0
            collapseThreshold = total * 2 / 3
        }

        val absOffset = abs(verticalOffset).toFloat()
        // Offsets are negative while collapsing; with threshold 200 an offset of -100 gives 0.5,
        // and any offset beyond -200 is clamped to 1.
        var percentage = if (collapseThreshold > 0) absOffset / collapseThreshold else 0f

        if (percentage > 1f) percentage = 1f

        CodecAdapterFactory.logDebug("onOffsetChanged:$collapseThreshold----verticalOffset:$verticalOffset--percentage:$percentage")

        binding.clickOverlay.alpha = percentage
        // Scaling by 6 makes the title fully opaque from one sixth of the threshold onward, for
        // example from an offset of about 33 when the threshold is 200.
        val titleAlpha = (percentage * 6).coerceAtMost(1f)
        binding.titleLayout.alpha = titleAlpha
    }

}
