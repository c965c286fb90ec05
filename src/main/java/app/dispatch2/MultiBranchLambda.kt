/*
 * Routes one-argument callbacks to screen-specific handlers, using one function class instead of
 * many small ones. Each instance holds an integer kind and a receiver object, and every invoke
 * casts both the argument and the receiver to the types that kind expects before acting on that
 * screen. The handlers cover splash start-up and the privacy prompt, community banners and topic
 * tabs, paged course history, tab details, product and goods links, custom layout drawing, list
 * selection and several account results. Nothing is shared between instances; the handlers read
 * and write global preferences through AppConfig and MMKV.
 */
package app.dispatch2

import android.app.Activity
import config.AppConfig
import utils.ToastUtils
import app.post.ui.PostDetailAdapter
import app.community.BannerClickAction
import app.community.CommunityFragment
import app.community.DotPageChangeListener
import app.community.PageChangeDispatcher
import app.community.PagerFragmentAdapter
import app.community.TabSelectionListener
import app.course.ui.BannerAdapter
import app.click.CourseHistoryHandler
import app.tabs.pages.TabDetailAction
import app.core.AppUtils
import app.profile.menu.MenuItems
import app.analytics.EventParamCollector
import app.dispatch.CallbackDispatcher
import app.dispatch.PlaybackHelper
import app.privacy.dialog.PolicyDialog
import discovery.featured.DiscoveryFeaturedFragment
import app.binding.BannerItemBinding
import app.dispatch3.ImagePreviewBinding
import language.LanguageOption
import appcontext.AppContextHolder
import app.util.ViewFinder
import app.util.DensityUtils
import com.garlavio.R
import com.garlavio.base.page.DonnerActivity
import com.garlavio.base.page.WebViewActivity3
import com.garlavio.base.view.CircleDotView
import com.garlavio.data.Banners
import com.garlavio.data.BaseResult
import com.garlavio.data.CourseVideo
import com.garlavio.data.CourseVideosResult
import com.garlavio.data.Goods
import com.garlavio.data.Product
import com.garlavio.data.TabDetailResult
import com.garlavio.data.Topic
import com.garlavio.data.TopicListResult
import com.garlavio.splash.pages.SplashActivity
import com.garlavio.study.pages.CourseHistoryActivity
import com.garlavio.tabs.pages.TabDetailActivity
import com.garlavio.ui.views.YYConstraintLayout
import com.garlavio.ui.views.YYFrameLayout
import com.garlavio.ui.views.YYLinearLayout
import app.list.adapters.SelectableListAdapter
import app.profile.signOut
import com.garlavio.user.viewmodels.ProfileViewModel
import com.garlavio.user.pages.AccountDeleteActivity
import com.garlavio.user.pages.AccountDeleteConfirmActivity
import com.garlavio.user.pages.AddEmailPrepareActivity
import com.garlavio.user.pages.AddEmailVerifyCodeActivity
import com.garlavio.user.pages.AddPasswordActivity
import com.garlavio.user.pages.ChangeEmailPrepareActivity
import com.garlavio.user.pages.ChangeEmailVerifyCodeActivity
import com.garlavio.user.pages.ChangePasswordActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.mmkv.MMKV
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import android.content.Intent
import android.graphics.Canvas
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.LinearLayout
import android.widget.EditText
import android.widget.TextView
import java.util.ArrayList
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.launch

/**
 * Pairs a branch selector with the object that branch acts on; the creator must pass a receiver
 * whose runtime type matches the chosen kind, or the cast inside invoke throws ClassCastException.
 */
@OptIn(InternalCoroutinesApi::class)
class MultiBranchLambda(@JvmField val kind: Int, @JvmField val receiver: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Returns Unit on every path; the result only fills the Function1 contract.
     */
    override fun invoke(p1: Any?): Any? {
        // Kinds not listed here, including unused numbers such as 2 or 4, fall through to the
        // final else branch, which expects a ChangePasswordActivity receiver.
        return when(kind){
            // Kind 0 receives the start-up check result, makes sure a language is stored, then
            // either asks for privacy consent or schedules navigation.
            0-> {
                // SplashActivity handler
                val isSucceed = p1 as Boolean?
                if (AppConfig.getLanguage() == null) {
                    // The stored region picks the default locale: "CN" gives Locale.CHINA with its
                    // Chinese label, and any other value gives Locale.US with "English".
                    val locale = if (MenuItems.region == "CN") Locale.CHINA else Locale.US
                    AppConfig.setLanguage(LanguageOption(locale, if (MenuItems.region == "CN") "中文（简体）" else "English"))
                    // The new language is only persisted after commit, so the setLanguage call
                    // alone would not survive a restart.
                    AppConfig.commit()
                }
                var delayMs: Long
                val activity = receiver as SplashActivity
                // A null argument throws here at the !! operator, so callers must always deliver
                // true or false.
                if (isSucceed!!) {
                    if (MenuItems.region == "CN") {
                        val mmkv = MMKV.defaultMMKV(2, null)
                        // Without the stored agreement flag the branch only shows the dialog and
                        // schedules no navigation; moving on is left to the dialog's callbacks.
                        if (!mmkv.getBoolean("privacy_policy_agreed_cn", false)) {
                            // the agreement is read again before the policy dialog is shown
                            if (MenuItems.region == "CN") {
                                val recheckMmkv = MMKV.defaultMMKV(2, null)
                                if (!recheckMmkv.getBoolean("privacy_policy_agreed_cn", false)) {
                                    // The dialog's agree and disagree buttons are made visible,
                                    // with PlaybackHelper set as the secondary callback and
                                    // CallbackDispatcher kind 1 as the primary one.
                                    val dialog = PolicyDialog(activity, 0)
                                    val dialogCallback = PlaybackHelper(activity)
                                    val viewBinding = dialog.viewBinding as BannerItemBinding
                                    (viewBinding.agreeButton as TextView).setVisibility(View.VISIBLE)
                                    dialog.secondaryCallback = dialogCallback
                                    val dispatcher = CallbackDispatcher(1, activity)
                                    (viewBinding.disagreeButton as TextView).setVisibility(View.VISIBLE)
                                    dialog.primaryCallback = dispatcher
                                    dialog.show()
                                }
                            }
                        } else {
                            // The splash stays up for at least 2000 ms in total; for example, 600
                            // ms elapsed since startTimeMillis gives a 1400 ms delay, while 2500
                            // ms elapsed gives -500, which is clamped to 0 so navigation is
                            // immediate.
                            delayMs = 2000 - (System.currentTimeMillis() - activity.startTimeMillis)
                            if (delayMs < 0) {
                                delayMs = 0L
                            }
                            SplashActivity.scheduleDelayedNavigation(activity, delayMs)
                        }
                    } else {
                        // Outside the "CN" region no consent check happens, and the same 2000 ms
                        // minimum applies.
                        delayMs = 2000L - (System.currentTimeMillis() - activity.startTimeMillis)
                        if (delayMs < 0) {
                            delayMs = 0L
                        }
                        SplashActivity.scheduleDelayedNavigation(activity, delayMs)
                    }
                } else {
                    // A failed check leaves the user on the splash screen with a three-second
                    // network error toast and schedules no navigation.
                    ToastUtils.showToast(activity, R.string.net_err_network_unavailable, 3000)
                }
                return Unit
            }
            // Kind 1 receives a pair of banner data and topic list for the community screen; a
            // null pair means the request failed.
            1 -> {
                // CommunityFragment handler
                val bundle = p1 as Pair<*, *>?
                val showLoading = bundle != null
                val fragment = receiver as CommunityFragment
                ToastUtils.hideLoading(fragment)
                // The loading state is set to true only when the pair is null, and the loading
                // indicator is hidden in both cases.
                fragment.setLoadingState(!showLoading)

                val bannerData = bundle?.first as Banners?
                val bannerList = bannerData?.data?.list
                // Banners are shown only when the list has at least one entry; a null or empty
                // list hides both the pager and its dots.
                if (bannerList != null && !bannerList.isNullOrEmpty()) {
                    val binding = fragment.binding
                    binding.bannerPager.visibility = View.VISIBLE
                    val context = fragment.requireActivity()
                    val mutableBanners = bannerList as MutableList<Banners.Banner>
                    val clickAction = BannerClickAction(fragment)
                    val adapter = BannerAdapter(context, mutableBanners, clickAction)
                    binding.bannerPager.adapter = adapter
                    // The dot listener gets the same list instance as the adapter, so both see the
                    // same banner count.
                    val dotChangeListener = DotPageChangeListener(mutableBanners as List<Any>, fragment)
                    binding.bannerPager.registerOnPageChangeCallback(dotChangeListener)

                    // One banner needs no page indicator, so dots are drawn only for two or more.
                    if (bannerList.size <= 1) {
                        binding.dotContainer.visibility = View.GONE
                    } else {
                        binding.dotContainer.visibility = View.VISIBLE
                        binding.dotContainer.removeAllViews()
                        // Each dot is 8 dp square with an 8 dp left margin and a 4 dp radius; the
                        // container is cleared first so that repeated loads do not pile up dots.
                        val dp8 = DensityUtils.dp(8)
                        for (i in bannerList.indices) {
                            val dot = CircleDotView(fragment.requireContext())
                            val lp = LinearLayout.LayoutParams(dp8, dp8)
                            lp.setMargins(dp8, 0, 0, 0)
                            dot.setLayoutParams(lp)
                            dot.setRadius(dp8 / 2)
                            // Only the first dot starts with the highlight colour, matching the
                            // first banner on display.
                            val colorRes = if (i == 0) R.color.color_FF0B55 else R.color.color_A6A5A5
                            dot.setColor(binding.dotContainer.context.getColor(colorRes))
                            binding.dotContainer.addView(dot)
                        }
                    }
                    if (bannerList.size > 1) {
                        // The pager starts at a whole multiple of the banner count, far from
                        // position 0; for example, 3 banners start at item 300, and 300 divided by
                        // 3 leaves no remainder.
                        val startPos = bannerList.size * 100
                        binding.bannerPager.setCurrentItem(startPos, false)
                    }
                } else {
                    fragment.binding.bannerPager.visibility = View.GONE
                    fragment.binding.dotContainer.visibility = View.GONE
                }

                // Topic tabs are built only for a non-null pair whose second element is a
                // successful result.
                if (bundle != null) {
                    val topicList = bundle.second as TopicListResult?
                    if (topicList != null && topicList.isSucceed()) {
                        // A null topic list becomes an empty ArrayList, so the code below always
                        // has a list to work with.
                        val topics = topicList.data?.list ?: ArrayList()
                        val topicsOrNull = if (topics is MutableList<Topic>) topics else null
                        if (topicsOrNull != null) {
                            // A local entry with an empty id and the hidden-topic label is put
                            // first, so a server list of 3 topics produces 4 tabs.
                            val hiddenTopic = Topic("", fragment.getString(R.string.topic_hidden), null, null, 0)
                            topicsOrNull.add(0, hiddenTopic)
                        }
                        // Swiping between topic pages is switched off once more than one topic
                        // exists, leaving tab taps as the way to change pages.
                        if (topics.size > 1) {
                            fragment.binding.viewPager.isUserInputEnabled = false
                        }
                        val binding = fragment.binding
                        val tabListener = TabSelectionListener(fragment)
                        binding.tabLayout.addOnTabSelectedListener(tabListener)
                        val pageDispatcher = PageChangeDispatcher(0, fragment)
                        binding.viewPager.registerOnPageChangeCallback(pageDispatcher)
                        // The adapter gets the list after the hidden entry is inserted, so its
                        // page count matches the tabs the mediator creates.
                        val pagerAdapter = PagerFragmentAdapter(fragment, topics, 0)
                        binding.viewPager.adapter = pagerAdapter
                        // TabLayoutMediator takes its tab configuration from the kind-10
                        // dispatcher, and attach must come after the adapter is set so tabs can be
                        // built from its pages.
                        val tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, app.dispatch2.CallbackDispatcher(10, fragment))
                        tabMediator.attach()
                        // Selecting item 0 opens the hidden-topic entry that was inserted first.
                        binding.viewPager.setCurrentItem(0)
                    }
                    return Unit
                }
                return Unit
            }
            // Kind 3 handles one page of course history: page 1 replaces the list, and any later
            // page appends to it.
            3 -> {
                val result = p1 as CourseVideosResult
                val activity = receiver as CourseHistoryActivity
                ToastUtils.resetLoading(activity)
                if (result.isSucceed()) {
                    // The ViewModel's page counter decides between replacing and appending, so it
                    // must already hold the number of the page this result belongs to.
                    if (activity.viewModel.page == 1) {
                        AppUtils.clearActivityOverlay(activity)
                        val adapter = activity.adapter
                        val firstPage = result.data?.list
                        // The adapter's own list is cleared and refilled in place, followed by a
                        // full notifyDataSetChanged because any row may have changed.
                        val adapterItems = adapter.items as MutableList<CourseVideo>
                        adapterItems.clear()
                        if (firstPage != null) {
                            adapterItems.addAll(firstPage)
                        }
                        adapter.notifyDataSetChanged()
                        val videos = result.data?.list
                        // An empty or missing first page shows the empty state with a no-history
                        // message and a button label; the hint text is hidden.
                        if (videos == null || videos.isEmpty()) {
                            val emptyState = activity.binding.emptyState as ImagePreviewBinding
                            (emptyState.tvTips as TextView).text = activity.getString(R.string.no_learning_history)
                            (emptyState.actionButton as TextView).text = activity.getString(R.string.history_view_courses)
                            (emptyState.hintText as View).visibility = View.GONE
                            emptyState.root.visibility = View.VISIBLE
                        }
                    } else {
                        val adapter = activity.adapter
                        val nextPage = result.data?.list
                        if (nextPage != null) {
                            (adapter.items as MutableList<CourseVideo>).addAll(nextPage)
                        }
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    // A failed first page covers the screen with an overlay whose handler is
                    // CourseHistoryHandler kind 1; a failed later page only resets loading and
                    // keeps the rows already shown.
                    if (activity.viewModel.page == 1) {
                        AppUtils.attachOverlay(activity, R.drawable.ic_donner_orig, CourseHistoryHandler(activity, 1), 2)
                    }
                }
                return Unit
            }
            // Kind 6 passes the product to another MultiBranchLambda held as its receiver, so that
            // object's kind decides what happens.
            6 -> {
                val product = p1 as Product
                val target = receiver as MultiBranchLambda
                target.invoke(product)
                Unit
            }
            // Kind 7 shows a tab's detail: any existing overlay is removed first, then success
            // sets the title and image list, while failure attaches an overlay driven by
            // TabDetailAction kind 0.
            7 -> {
                val result = p1 as TabDetailResult
                val activity = receiver as TabDetailActivity
                AppUtils.clearActivityOverlay(activity)
                ToastUtils.resetLoading(activity)
                if (result.isSucceed()) {
                    val imageUrls = result.data?.tabsImageUrlList
                    activity.binding.titleBar.titleText.text = result.data?.tabsName
                    activity.setupImageList(imageUrls)
                    return Unit
                }
                AppUtils.attachOverlay(activity, 0, TabDetailAction(activity, 0), 3)
                return Unit
            }
            // Kind 10 opens a product's detail only while the fragment still resolves to an
            // activity; when activityOrNull returns null the tap is ignored.
            10 -> {
                val product = p1 as Product
                val activity = ViewFinder.activityOrNull((receiver as DiscoveryFeaturedFragment).activity) as FragmentActivity?
                if (activity != null)
                    AppConfig.openProductDetail(activity, product.productId)
                Unit
            }
            // Kind 11 opens a goods link in a portrait web page with the title bar shown and no
            // loading cover, or shows a one-second toast when the goods item has no detail URL.
            11 -> {
                val goods = p1 as Goods
                val adapter = receiver as PostDetailAdapter
                // TextUtils.isEmpty treats both null and "" as missing, so neither reaches the
                // Intent.
                if (TextUtils.isEmpty(goods.goodsDetailUrl)) {
                    val postActivity = adapter.activity
                    ToastUtils.showToast(postActivity as DonnerActivity, "商品不存在", 1000)
                    return Unit
                }
                val ctx = AppContextHolder.getContext()
                val url = goods.goodsDetailUrl
                val intent = Intent(ctx, WebViewActivity3.SmartCourseActivityPortrait::class.java)
                intent.putExtra("entrance_name", "coursepage")
                intent.putExtra("full_screen_mode", false)
                intent.putExtra("loading_cover_showing", false)
                intent.putExtra("title_bar_showing", true)
                intent.putExtra("title_text", null as String?)
                intent.putExtra("url", url)
                // Android requires Intent.FLAG_ACTIVITY_NEW_TASK when an activity
                // is started from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                ctx.startActivity(intent)
                Unit
            }
            // Kinds 15 to 17 receive a Canvas and hand it to each layout's super-draw helper, so
            // the platform's normal drawing still runs for these custom layouts.
            15 -> {
                val canvas = p1 as Canvas
                val layout = receiver as YYConstraintLayout
                YYConstraintLayout.`draw$callSuperDraw`(layout, canvas)
                Unit
            }
            16 -> {
                val canvas = p1 as Canvas
                val layout = receiver as YYFrameLayout
                YYFrameLayout.`draw$callSuperDraw`(layout, canvas)
                Unit
            }
            17 -> {
                val canvas = p1 as Canvas
                val layout = receiver as YYLinearLayout
                YYLinearLayout.callSuperDraw(layout, canvas)
                Unit
            }
            // Kind 24 moves the single selection in the account-deletion reason list to the tapped
            // value and refreshes only the two affected rows.
            24 -> {
                val checked = p1 as String
                val activity = receiver as AccountDeleteActivity
                val adapter = (activity.binding.optionList as RecyclerView).adapter as SelectableListAdapter
                val adapterItems = adapter.items as ArrayList<String>
                var previousIndex = -1
                var checkedIndex = -1
                // indexOf returns the first match, so a duplicated reason string always maps to
                // its first row; a value that is not in the list leaves its index at -1.
                for (item in adapterItems) {
                    if (adapter.selectedValue == item) {
                        previousIndex = adapterItems.indexOf(item)
                    }

                    if (checked == item) {
                        checkedIndex = adapterItems.indexOf(item)
                    }
                }

                adapter.selectedValue = checked
                // The old row is notified with the "checked_change" payload, which lets the
                // adapter apply a partial update, while the new row gets a full rebind.
                adapter.notifyItemChanged(previousIndex, "checked_change")
                adapter.notifyItemChanged(checkedIndex)
                // The submit button's state is recomputed last, after selectedValue holds the new
                // choice.
                activity.updateSubmitEnabled()
                Unit
            }
            // Kind 25 completes account deletion: success starts sign-out in the ViewModel's scope
            // and sets RESULT_OK, and failure shows the server's message.
            25 -> {
                val result = p1 as BaseResult
                val succeed = result.isSucceed()
                val activity = receiver as AccountDeleteConfirmActivity
                if (succeed) {
                    val viewModel = activity.profileViewModel.value as ProfileViewModel
                    // signOut runs as a coroutine, so RESULT_OK is set before sign-out has
                    // finished; this branch does not close the activity.
                    viewModel.viewModelScope.launch {
                        signOut(viewModel)
                    }
                    activity.setResult(Activity.RESULT_OK)
                    return Unit
                }

                ToastUtils.showToast(
                    activity,
                    result.msgForUi()
                )
                Unit
            }
            // Kind 26 handles the request to add an email, treating rc -1005 as a result that may
            // continue to the verification step.
            26 -> {
                val result = p1 as BaseResult
                val succeed = result.isSucceed()
                val activity = receiver as AddEmailPrepareActivity
                ToastUtils.dismissLoading(activity)
                // Only a failure whose rc is not -1005 stops here: it shows the message, or
                // "error" when there is none, and logs the failure with its reason.
                if (!succeed && result.rc != -1005) {
                    val errorMessage = result.msgForUi()
                    ToastUtils.showToast(
                        activity,
                        errorMessage ?: "error",
                        1000
                    )
                    val params = Bundle()
                    val failReason = result.msg ?: ""
                    params.putString("fail_reason", failReason)
                    // An absent server message is logged as an empty fail_reason rather than being
                    // left out.
                    EventParamCollector.logEvent(params, "Account_email_fail")
                } else {

                    // The verification screen receives the entered email and the hashed form of
                    // the entered password as extras.
                    val verifyIntent = Intent(
                        activity,
                        AddEmailVerifyCodeActivity::class.java
                    )
                    // The email is trimmed; the password text is passed through PasswordHash.hash untrimmed.
                    val emailText = (activity.binding.firstItem.textView as EditText).editableText
                        .toString().trim()
                    val emailIntent =
                        verifyIntent.putExtra("email", emailText)
                    val passwordText =
                        (activity.binding.secondItem.textView as EditText).editableText.toString()
                    val encodedPassword = app.util.PasswordHash.hash(passwordText)
                    activity.startActivity(
                        emailIntent.putExtra(
                            "user_password",
                            encodedPassword
                        )
                    )
                }
                Unit
            }
            // Kind 27 handles setting a password: success shows a one-second toast, returns
            // RESULT_OK and closes, while failure keeps the page open behind a three-second toast.
            27 -> {
                val result = p1 as BaseResult
                val succeed = result.isSucceed()
                val activity = receiver as AddPasswordActivity
                if (succeed) {
                    val message = activity.getString(R.string.setting_succeed)
                    ToastUtils.showToast(activity, message, 1000)
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                } else {
                    val errorMessage = result.msgForUi()
                    ToastUtils.showToast(activity, errorMessage, 3000)
                }
                return Unit
            }
            29 -> {
                // The change-password page's answer: done and closed, or the server's message.
                val result = p1 as BaseResult
                val activity = receiver as ChangePasswordActivity
                // The loading indicator is hidden before either outcome, and success closes the
                // page without setting an activity result.
                ToastUtils.hideLoading(activity)
                if (result.isSucceed()) {
                    ToastUtils.showToast(activity, activity.getString(R.string.setting_succeed), 1000)
                    activity.finish()
                } else {
                    ToastUtils.showToast(activity, result.msgForUi(), 3000)
                }
                return Unit
            }
            // Kind 28 handles the request to change the email, letting both success and rc -1005
            // go on to the verification screen.
            28 -> {

                val result = p1 as BaseResult
                val succeed = result.isSucceed()
                val activity = receiver as ChangeEmailPrepareActivity
                if (succeed || result.rc == -1005) {

                    // The send time is stored only on a real success, so rc -1005 continues
                    // without updating sent_verify_code_time.
                    if (result.isSucceed()) {
                        MMKV.defaultMMKV(2, null)
                            .putLong("sent_verify_code_time", System.currentTimeMillis())
                    }

                    val verifyIntent = Intent(
                        activity,
                        ChangeEmailVerifyCodeActivity::class.java
                    )
                    val emailIntent
                            = verifyIntent.putExtra(
                        "email",
                            (activity.binding.firstItem.textView as EditText).editableText.toString()
                        .trim())
                    // The password is hashed untrimmed, while the email is trimmed, and the
                    // is_bind_email flag is copied from this activity's own intent, defaulting to
                    // false.
                    val fullIntent =
                        emailIntent.putExtra(
                            "user_password",
                            app.util.PasswordHash.hash((activity.binding.secondItem.textView as EditText).editableText.toString())
                        ).putExtra(
                            "is_bind_email",
                            activity.intent.getBooleanExtra("is_bind_email", false)
                        )
                    activity.startActivity(fullIntent)
                } else {
                    val errorMessage =
                        result.msgForUi()
                    ToastUtils.showToast(
                        activity,
                        errorMessage?:"error"
                    )

                    // A failed email change is logged as Account_emailchange_fail with the server
                    // message, or an empty reason when there is none.
                    val params = Bundle()
                    params.putString("fail_reason", result.msg ?: "")
                    EventParamCollector.logEvent(params, "Account_emailchange_fail")

                }
                return Unit
            }
            else -> {
                // This fallback covers every kind not matched above and expects a
                // ChangePasswordActivity receiver, so any kind handled here must be created with
                // one.
                val result = p1 as BaseResult
                val succeed = result.isSucceed()
                val activity = receiver as ChangePasswordActivity
                if (succeed) {
                    ToastUtils.showToast(activity, "Succeed")
                    activity.finish()
                    // The success event is logged after finish is called, which only marks the
                    // activity to close, so the logging call still runs.
                    EventParamCollector.logEvent(
                        Bundle(),
                        "Account_passwordchange_success"
                    )
                } else {
                    ToastUtils.showToast(
                        activity,
                        result.msgForUi(),
                        3000
                    )
                    // A failed change keeps the page open, shows the server's message for three
                    // seconds and logs the failure with its reason.
                    val params = Bundle()
                    val failReason = result.msg ?: ""
                    params.putString("fail_reason", failReason)
                    EventParamCollector.logEvent(params, "Account_passwordchange_fail")
                }
                Unit
            }
        }
    }
}
