/*
 * Routes results from many screens through one single-argument callback. invoke switches on kind,
 * casts target to the activity, fragment, continuation, call or bridge that kind expects, casts p1
 * to the matching result type and applies it there. Many branches take a BaseResult-style response
 * and check isSucceed: failure shows a toast or an error view, and success updates bound views,
 * posts a LiveEventBus event, sets an activity result or starts the next screen. The kind chosen
 * at construction must match both the target's type and the value later passed in, or the casts
 * throw ClassCastException.
 */
package app.user.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity

import app.common2.UserSession as UserChecks
import app.home.flow.DialogActionHandler as ClickAction
import app.common2.AppUtils as ContextUtils
import app.tracking.Analytics
import app.forms.FormItemsBinding
import jsbridge.BridgeResponse
import okhttp3.Call as CallHandle
import app.challenge.banner.ChallengeBannerAdapter
import app.community.PagerFragmentAdapter as ChallengePagerAdapter
import challenge.postlist.ChallengeDeferredAction as ChallengeAction
import challenge.postlist.ChallengeCountdownTimer as ChallengeCountDownTimer
import challenge.postlist.ChallengeTabConfigurator
import challenge.postlist.ChallengeTabListener
import ui.dialog2.OptionListDialog as OptionsDialog
import app.core.AppUtils as ErrorViews
import app.goods.ui.GoodsSearchFragment as GoodsCategoryFragment
import app.goods.ui.GoodsListFragment
import config.AppConfig as AppNavigator
import utils.ToastUtils as UiUtils
import com.google.gson.Gson as JsonConverter
import adapters.LanguageAdapter
import language.LanguageOption as LanguageItem
import logging.AppLog
import app.listeners.ActivityPageListener
import app.launcher.IntentLauncher as VideoLauncher
import widgets.IndexTitlePair as PopupMenuItem
import search.ui.SearchCoursesFragment
import search.ui.SearchProductsFragment
import spans.HighlightBuilder as SpanBuilder

import com.bumptech.glide.Glide
import com.garlavio.challenge.pages.ChallengeActivity
import com.garlavio.data.BaseResult
import com.garlavio.data.ChallengeBanner
import com.garlavio.data.ChallengeDetailResult
import com.garlavio.data.CourseVideo
import com.garlavio.data.Goods
import com.garlavio.data.Group
import com.garlavio.data.Product
import com.garlavio.data.Region
import com.garlavio.data.User
import com.garlavio.data.UserPlatformInfoResult
import com.garlavio.data.VoteComment
import com.garlavio.goods.viewmodels.GoodsViewModel
import com.garlavio.favorite.pages.FavoritesActivity2
import com.garlavio.group.pages.SelectGroupActivity
import com.garlavio.help.pages.FeedbackActivity
import com.garlavio.image.pages.ImagePreviewActivity
import com.garlavio.invite.pages.VerifyInvitationCodeActivity
import com.garlavio.product.pages.VoteEditActivity
import com.garlavio.product.pages.VoteLessHelpReviewsActivity
import com.garlavio.settings.pages.LanguagesActivity
import com.garlavio.splash.pages.SplashActivity
import com.garlavio.user.pages.MyProfileActivity
import com.garlavio.user.pages.ResetPasswordFinalActivity
import com.garlavio.user.pages.ResetPasswordVerifyCodeActivity
import com.garlavio.user.pages.SignUpVerifyCodeActivity
import com.garlavio.user.pages.VideoSignActivity
import com.garlavio.user.pages.VideoSignInCNActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus

import kotlin.coroutines.Continuation

import org.json.JSONObject

/**
 * Single-argument callback whose behaviour is selected by [kind]; [target] is the object it acts on.
 */
class ActionHandler(val kind: Int, val target: Any?) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Kinds 8 to 10, 16 and 24 have no branch of their own. They, and any other unlisted number,
     * fall into the else branch, which treats p1 as a ChallengeDetailResult and target as a
     * ChallengeActivity.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val user = p1 as User
                val activity = target as MyProfileActivity
                val showError = !user.isSucceed()
                // On failure the network error view is shown. On success the loading and error
                // views are hidden and the content layout is made visible.
                if (showError) {
                    AppLog.log("show error  user ")
                    MyProfileActivity.showNetworkError(activity)
                } else {
                    UiUtils.hideLoading(activity)
                    ErrorViews.hideErrorView(activity)
                    (activity.binding.contentLayout as CoordinatorLayout).setVisibility(View.VISIBLE)
                }
                // The flag and the user are stored whatever the outcome, so bindUserInfo runs in
                // both cases with whatever data the result carries.
                activity.hasNetworkError = !user.isSucceed()
                AppLog.log("show error set user ")
                activity.user = user
                activity.bindUserInfo()
            }

            1 -> {
                val res = p1 as List<Region>
                // An empty list returns early, leaving the adapter's current items and selection
                // untouched.
                if (res.isEmpty()) return Unit
                val reg = target as RegionsFragment
                // -1 means no match. The selection moves only when a region with the same
                // three-letter code as selectedRegion is found; for example, a match at index 2 of
                // the new list sets selectedPosition to 2.
                var pos = -1
                val selectedRegion = reg.selectedRegion
                if (selectedRegion != null) {
                    for ((i, r) in res.withIndex()) {
                        if (r.getThreeLetterCode() == selectedRegion.getThreeLetterCode()) {
                            pos = i
                            break
                        }
                    }
                    if (pos >= 0) reg.adapter?.selectedPosition = pos
                }
                // The items are replaced wholesale after the selection is set, so the refresh
                // draws the new list with the chosen position already in place.
                reg.adapter?.apply { items.clear(); items.addAll(res); refreshItems() }
            }

            2 -> {
                val result = p1 as BaseResult
                val activity = target as ResetPasswordFinalActivity
                // On success the server message is shown, reset_password_succeed is broadcast with
                // no payload to any listeners, and the screen closes.
                if (result.isSucceed()) {
                    UiUtils.showToast(activity, result.msgForUi())
                    LiveEventBus.get<Any?>("reset_password_succeed").post(null)
                    activity.finish()
                } else {
                    // On failure the text falls back to the literal error when msgForUi is null.
                    UiUtils.showToast(activity, result.msgForUi() ?: "error")
                }
            }

            3 -> {
                val response = p1 as BaseResult?
                AppLog.log("Code resent result.$response")
                val activity = target as ResetPasswordVerifyCodeActivity
                // p1 must be non-null here because of the !! dereference. A successful resend
                // shows a fixed string resource and restarts the countdown through
                // updateCountdown.
                if (response!!.isSucceed()) {
                    UiUtils.showToastRes(activity, 2131886229)
                    activity.updateCountdown()
                } else {
                    UiUtils.showToast(activity, response.msgForUi())
                }
            }

            4 -> {
                val user = p1 as BaseResult
                val frag = target as InputFormFragment
                UiUtils.hideFragmentLoading(frag)
                // rc -1005 is handled like success: with that code, or on success, the flow
                // continues to the verify-code screen. Any other failure shows the message and
                // logs a Register_fail analytics event.
                val failed = !user.isSucceed() && user.getRc() != -1005
                if (failed) {
                    (frag.requireActivity() as? AppCompatActivity)?.let { act ->
                        UiUtils.showErrorToast(act, user.getMsg() ?: "error")
                    }
                    // The analytics bundle always names Email as the register type and uses an
                    // empty reason when getMsg is null.
                    Bundle().also { bundle ->
                        bundle.putString("register_type", "Email")
                        bundle.putString("fail_reason", user.getMsg() ?: "")
                        Analytics.logEvent(bundle, "Register_fail")
                    }
                } else {
                    // The form rows are read by position: first holds the email, second the
                    // nickname and third the password. Each value comes from that row's third view
                    // as an EditText and is passed as an extra to SignUpVerifyCodeActivity.
                    val email = ((frag.binding.first as FormItemsBinding).third as EditText).getEditableText().toString()
                    val intent = Intent(frag.requireActivity(), SignUpVerifyCodeActivity::class.java)
                        .putExtra("email", email)
                        .putExtra("nick_name", ((frag.binding.second as FormItemsBinding).third as EditText).getEditableText().toString())
                        .putExtra("user_password", ((frag.binding.third as FormItemsBinding).third as EditText).getEditableText().toString())
                    frag.startActivity(intent)
                }
            }

            5 -> {
                val response = p1 as BaseResult?
                AppLog.log("Code resent result.$response")
                val activity = target as SignUpVerifyCodeActivity
                // Same resend handling as kind 3, except that success refreshes the send button
                // through updateSendCodeButton.
                if (response!!.isSucceed()) {
                    UiUtils.showToastRes(activity, 2131886229)
                    activity.updateSendCodeButton()
                } else {
                    UiUtils.showToast(activity, response.msgForUi())
                }
            }

            6 -> {
                val ssb = p1 as SpanBuilder
                val activity = target as VideoSignActivity
                // The agreement text is built as a plain lead-in string followed by two
                // highlighted spans, whose click handlers come from AgreementClickLambda. The
                // order of the appends sets the order in which the parts appear.
                val head = activity.getString(2131886811)
                ssb.appendText(head)
                val priv = activity.getString(2131887020)
                ssb.highlight(priv, true, null, null, AgreementClickLambda.PRIVACY_POLICY_CLICK)
                val agr = activity.getString(2131886812)
                ssb.highlight(agr, true, null, null, AgreementClickLambda.OTHER_SERVICE_AGREEMENT_CLICK)
            }

            7 -> {
                val ssb = p1 as SpanBuilder
                // The layout matches kind 6, but this screen pairs OTHER_PRIVACY_POLICY_CLICK with
                // the privacy span and SERVICE_AGREEMENT_CLICK with the agreement span.
                val activity = target as VideoSignInCNActivity
                val head = activity.getString(2131886811)
                ssb.appendText(head)
                val priv = activity.getString(2131887020)
                ssb.highlight(priv, true, null, null, AgreementClickLambda.OTHER_PRIVACY_POLICY_CLICK)
                val agr = activity.getString(2131886812)
                ssb.highlight(agr, true, null, null, AgreementClickLambda.SERVICE_AGREEMENT_CLICK)
            }

            11 -> {
                val activity = target as FavoritesActivity2
                // p1 is ignored. New favorites are appended after the current last index, so
                // notifyItemRangeInserted gets the old size as start and the added size as count.
                // For example, 10 existing items plus 5 new ones notify positions 10 to 14.
                activity.updateListVisibility()
                activity.videoAdapter?.let { adapter ->
                    val groups = activity.favoriteViewModel.favorites
                    val items = adapter.items
                    val last = items.size
                    items.addAll(groups)
                    adapter.notifyItemRangeInserted(last, groups.size)
                }
                // The instructor list grows the same way from selectedItems, and is skipped when
                // its adapter is null.
                activity.instructorAdapter?.let { adapter ->
                    val tags = activity.favoriteViewModel.selectedItems
                    val items = adapter.items
                    val last = items.size
                    items.addAll(tags)
                    adapter.notifyItemRangeInserted(last, tags.size)
                }
            }

            12 -> {
                val evt = p1 as BaseResult
                val activity = target as VoteEditActivity
                if (evt.isSucceed()) {
                    // The comment id goes both back to the caller and out on the
                    // event bus before the screen closes.
                    val intent = Intent().apply { putExtra("comment_id", activity.getViewModel().content) }
                    // RESULT_OK with the comment_id extra is set before the event is posted, and
                    // finish comes last.
                    activity.setResult(Activity.RESULT_OK, intent)
                    LiveEventBus.get<Any?>("vote_add_or_changed").post(activity.getViewModel().content)
                    activity.finish()
                } else {
                    // On failure the screen stays open and only the message is shown.
                    UiUtils.showToast(activity, evt.msgForUi())
                }
            }

            13 -> {
                val comm = p1 as VoteComment
                val act = target as VoteLessHelpReviewsActivity
                // The options dialog opens only for comments by the current user; for other
                // comments the callback does nothing. The single menu entry pairs an icon resource
                // with a label, and the selection goes to ClickAction kind 6 together with the
                // comment.
                if (UserChecks.isCurrentUser(comm.getUserId())) {
                    val items = arrayListOf(PopupMenuItem(2131231132, act.getString(2131886847)))
                    val onSelect = ClickAction(act, 6, comm)
                    OptionsDialog(act, items, onSelect).show()
                }
            }

            14 -> {
                val item = p1 as Goods
                // The chosen goods item is written into goodsList of the fragment's
                // GoodsViewModel, so observers of that value receive the selection. Kind 15 does
                // the same from GoodsCategoryFragment.
                val owner = target as GoodsListFragment
                (owner.activityViewModel.value as GoodsViewModel).goodsList.setValue(item)
            }

            15 -> {
                val item = p1 as Goods
                val owner = target as GoodsCategoryFragment
                (owner.`activityViewModel$delegate`.value as GoodsViewModel).goodsList.setValue(item)
            }

            17 -> {
                (target as Continuation<Unit>).resumeWith(Result.success(Unit))
            }

            18 -> {
                // The chosen group goes back to the caller as the group extra, and the picker
                // closes.
                val sel = p1 as Group
                val data = Intent().apply { putExtra("group", sel) }
                val act = target as SelectGroupActivity
                act.setResult(Activity.RESULT_OK, data)
                act.finish()
            }

            19 -> {
                val plat = p1 as UserPlatformInfoResult
                // The platform info is serialised with Gson and handed to the bridge as a
                // JSONObject. A null bridge receives nothing.
                val client = target as BridgeResponse?
                client?.onResult(JSONObject(JsonConverter().toJson(plat)))
            }

            20 -> {
                (target as CallHandle).cancel()
            }

            21 -> {
                val course = p1 as CourseVideo
                // Courses whose video is visible play directly. Other courses open the
                // invitation-code screen through verifyLauncher, with searchresult as the entrance
                // name and the course title as the lesson name.
                val allowed = course.getVideoVisible()
                val caller = target as SearchCoursesFragment
                if (allowed) {
                    val host = caller.requireActivity()
                    VideoLauncher.startVideo(host, course, null)
                } else {
                    val launcher = caller.verifyLauncher
                    val context = caller.getContext()
                    launcher.launch(Intent(context, VerifyInvitationCodeActivity::class.java)
                        .putExtra("entrance_name", "searchresult")
                        .putExtra("lesson_name", course.getVideoTitle()))
                }
            }

            22 -> {
                val sel = p1 as Product
                val owner = target as SearchProductsFragment
                // The host activity is resolved through findActivity. If the result is null,
                // nothing opens; otherwise the product detail opens for the product's id.
                val act = ContextUtils.findActivity(owner.getActivity()) as FragmentActivity?
                act?.let { a -> AppNavigator.openProductDetail(a, sel.getProductId()) }
            }

            23 -> {
                val res = p1 as BaseResult
                val activity = target as FeedbackActivity
                // On success every form field is reset: the contact and content inputs are
                // cleared, the type label becomes -, the note is hidden and selectedType is
                // emptied. The submit state is then recomputed before the success toast and
                // finish.
                if (res.isSucceed()) {
                    (activity.binding.contactInput as EditText).getText().clear()
                    (activity.binding.typeLabel as TextView).setText("-")
                    (activity.binding.contactNote as TextView).setVisibility(View.GONE)
                    activity.selectedType = ""
                    (activity.binding.contentInput as EditText).getText().clear()
                    activity.updateSubmitState()
                    UiUtils.showSuccessToast(activity, 2131887106)
                    activity.finish()
                } else if (!TextUtils.isEmpty(res.getMsg())) {
                    UiUtils.showToast(activity, res.getMsg() ?: "")
                }
            }

            25 -> {
                val activity = target as ImagePreviewActivity
                // p1 is ignored. Each call flips isUiHidden and redraws the overlay, so successive
                // taps alternate between hiding and showing it.
                activity.isUiHidden = !activity.isUiHidden
                activity.updateOverlay()
            }

            26 -> {
                val lang = p1 as LanguageItem
                val sel = lang.title
                val activity = target as LanguagesActivity
                val adapter = activity.binding.recyclerView.adapter as? LanguageAdapter
                val cur = adapter?.selected?.title
                // Picking the language that is already selected, compared by title, just closes
                // the screen.
                if (sel == cur) {
                    activity.finish()
                } else {
                    // Otherwise the choice is stored and committed before update_language is
                    // posted, and SplashActivity is then started.
                    UiUtils.showLoading(activity)
                    AppNavigator.setLanguage(lang)
                    AppNavigator.commit()
                    LiveEventBus.get<Any?>("update_language").post(null)
                    activity.startActivity(Intent(activity, SplashActivity::class.java))
                }
            }

            else -> {
                val detail = p1 as ChallengeDetailResult
                val activity = target as ChallengeActivity
                // Loading is hidden first, whatever the outcome.
                UiUtils.hideLoading(activity)
                if (!detail.isSucceed()) {
                    // rc -83029 closes the screen after a toast shown with a duration of 1000. Any
                    // other failure shows the raw message and an error view wired to
                    // ChallengeAction kind 0.
                    if (detail.getRc() == -83029) {
                        UiUtils.showTimedToast(activity, detail.msgForUi(), 1000)
                        activity.finish()
                    } else {
                        UiUtils.showTimedToast(activity, detail.getMsg() ?: "", 1000)
                        ErrorViews.showErrorView(activity, 0, ChallengeAction(activity, 0), 3)
                    }
                } else {
                    // A successful result without data returns early and leaves the screen
                    // unchanged.
                    val data = detail.getData() ?: return Unit
                    activity.challengeDetail = data
                    var binding = activity.binding
                    // The tabs are wired in this order: selection listener, pager adapter built
                    // from the detail, then TabLayoutMediator.attach, which throws if the pager
                    // has no adapter yet. The pager then starts on page 0.
                    val tabListener = ChallengeTabListener(activity)
                    binding.tabLayout.addOnTabSelectedListener(tabListener)
                    binding = activity.binding
                    val pagerAdapter = ChallengePagerAdapter(activity, data)
                    binding.viewPager.setAdapter(pagerAdapter)
                    binding = activity.binding
                    val tabConfigurator = ChallengeTabConfigurator(activity, data)
                    TabLayoutMediator(binding.tabLayout, binding.viewPager, tabConfigurator).attach()
                    binding = activity.binding
                    binding.viewPager.setCurrentItem(0)
                    binding = activity.binding
                    binding.titleText.setText(data.getTitle())
                    binding = activity.binding
                    val participants = String.format(activity.getString(2131886522), data.getInvolveUserCount())
                    binding.participantsText.setText(participants)
                    binding = activity.binding
                    // The post count chooses between two format strings: one template for 2 or
                    // more, the other for 0 or 1. For example, 1 and 5 are formatted with
                    // different templates.
                    val postFormat = activity.getString(if (data.getPostCount() >= 2) 2131886739 else 2131886738)
                    val posts = String.format(postFormat, data.getPostCount())
                    binding.postCountText.setText(posts)
                    binding = activity.binding
                    binding.ruleIntroText.setText(data.getChallengeRuleIntro())
                    val extras = data.getExtraInfoList()
                    // With no extra info, the cover image loads from getImageUrl with a
                    // placeholder. Otherwise the cover is hidden and the extras are shown in the
                    // banner pager.
                    if (extras == null || extras.isEmpty()) {
                        val request = Glide.with(activity).load(data.getImageUrl()).placeholder(2131231048)
                        binding = activity.binding
                        request.into(binding.coverImage)
                    } else {
                        binding = activity.binding
                        binding.coverImage.setVisibility(View.GONE)
                        binding = activity.binding
                        // Any existing banner adapter is released before a new one replaces it.
                        val oldBannerAdapter = binding.bannerPager.adapter as? ChallengeBannerAdapter
                        oldBannerAdapter?.release()
                        binding = activity.binding
                        val banners = data.getExtraInfoList() as MutableList<ChallengeBanner>
                        val onBannerClick = ChallengeAction(activity, 1)
                        val bannerAdapter = ChallengeBannerAdapter(activity, banners, data, onBannerClick)
                        binding.bannerPager.setAdapter(bannerAdapter)
                        binding = activity.binding
                        // The page-change callback is registered, the pager is told its data
                        // changed, and it is then reset to page 0 without smooth scrolling.
                        val pageCallback = ActivityPageListener(activity, 2, data)
                        binding.bannerPager.registerOnPageChangeCallback(pageCallback)
                        binding = activity.binding
                        binding.bannerPager.adapter!!.notifyDataSetChanged()
                        binding = activity.binding
                        binding.bannerPager.setCurrentItem(0, false)
                    }
                    // Any running countdown is cancelled before a new one may start, so two timers
                    // never tick together.
                    activity.countDownTimer?.cancel()
                    activity.challengeDetail?.let { challenge ->
                        val ended = challenge.getEndTime() < challenge.getSystemTime()
                        if (ended) {
                            activity.showFallback(false)
                        } else {
                            binding = activity.binding
                            binding.countdownView.setVisibility(View.VISIBLE)
                            binding = activity.binding
                            binding.endedView.setVisibility(View.GONE)
                            binding = activity.binding
                            binding.activeView.setVisibility(View.VISIBLE)
                            val left = challenge.getEndTime() - challenge.getSystemTime()
                            activity.countDownTimer = ChallengeCountDownTimer(activity, left).start()
                        }
                    }
                }
            }
        }
        // Unit is the only value invoke returns, including on the early returns.
        return Unit
    }
}
