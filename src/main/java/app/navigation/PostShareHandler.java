/*
 * Handles a tap on one share-sheet item for a post page. It builds the post's public link from the
 * app language and the post id, then branches on the item's id to send the title, summary, image
 * bytes and link to the chat or timeline helper, the QQ helpers, a Weibo SDK message, the system
 * share chooser or the clipboard. Other ids open the edit page, the block confirmation or the
 * report page. Ids not listed fall through, and only Unit is returned.
 */
package app.navigation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.garlavio.R;
import com.garlavio.data.PostDetail;
import com.garlavio.post.pages.EditPostActivity;
import com.garlavio.post.pages.PostActivity;
import com.garlavio.post.pages.ReportPostActivity;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.openapi.IWBAPI;

import app.common2.UserSession;
import app.logging.SignInNavigator;
import app.post.ShareUiListener;
import social.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.share.ShareItem;
import share.ShareHelper;
import utils.ToastUtils;
import share.FragmentViewModelUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;

public final class PostShareHandler extends Lambda implements Function1 {

    /**
     * Only the default branch exists, so every value selects the post-share behaviour.
     */
    public final int caseIndex;
    public final Object receiver;
    public final Serializable firstArg;
    public final Serializable secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    public PostShareHandler(Object obj, Serializable serializable, Serializable serializable2, Object obj2, Object obj3, int i) {
        super(1);
        this.caseIndex = i;
        this.receiver = obj;
        this.firstArg = serializable;
        this.secondArg = serializable2;
        this.thirdArg = obj2;
        this.fourthArg = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseIndex) {
            default:
                ShareItem target = (ShareItem) obj;

                Intrinsics.checkNotNullParameter(target, "target");
                PostActivity postActivity = (PostActivity) receiver;
                // Image bytes already held by the page. They may be null: the Weibo branch then
                // leaves out the thumbnail, and the chat helpers get the null as it is.
                byte[] bArr = postActivity.pendingImageBytes;
                String postId = ((PostDetail) fourthArg).getPostId();
                // A post without an id gives an empty segment, so the link ends in
                // /community/post/.
                if (postId == null) {
                    postId = "";
                }

                // The share link carries the app's chosen language, or the system one if none is set.
                LocaleListCompat help = AppCompatDelegate.getApplicationLocales();
                String languageTag;
                if (help.isEmpty() || help.size() == 0) {
                    languageTag = Locale.getDefault().toLanguageTag();
                } else {
                    Locale locale = help.get(0);
                    Intrinsics.checkNotNull(locale);
                    languageTag = locale.toLanguageTag();
                }
                Intrinsics.checkNotNullExpressionValue(languageTag, "let(...)");
                // The base address, language tag and post id are joined by slashes: with tag en-US
                // and id 42, the path after the base is /en-US/community/post/42.
                String url = String.format("%s/%s/community/post/%s", Arrays.copyOf(new Object[]{"https://5g.app.example", languageTag, postId}, 3));

                // Built once per tap and handed only to the shareToQQ and shareToQzone calls.
                ShareUiListener shareUiListener = new ShareUiListener(0);

                // firstArg is used as the title and secondArg as the summary, both cast from the
                // captured Serializable values.
                String str2 = (String) firstArg;
                String str3 = (String) secondArg;

                int item = target.id;
                if (item == R.string.replace_label_share_to_wechat_chat) {
                    ShareHelper.shareToChat(str2, str3, bArr, url, postActivity.wxApi);
                } else if (item == R.string.replace_label_share_to_wechat_moments) {
                    ShareHelper.shareToTimeline(str2, str3, bArr, url, postActivity.wxApi);
                } else if (item == R.string.replace_label_share_to_qq) {
                    // thirdArg is cast to String and passed through to both QQ helpers unchanged.
                    FragmentViewModelUtils.shareToQQ(postActivity, str2, str3, (String) thirdArg, url, shareUiListener);
                } else if (item == R.id.action_qzone_share) {
                    FragmentViewModelUtils.shareToQzone(postActivity, str2, str3, (String) thirdArg, url, shareUiListener);
                } else if (item == R.string.replace_label_share_to_weibo) {
                    byte[] bArr2 = bArr;
                    // The summary must be non-null here; otherwise the Kotlin check throws before
                    // any message is built.
                    Intrinsics.checkNotNullParameter(str3, "summary");
                    WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                    WebpageObject mediaObject = new WebpageObject();
                    // Each share gets a new random identifier for its web page object.
                    mediaObject.identify = UUID.randomUUID().toString();
                    mediaObject.title = str2;
                    mediaObject.description = str3;
                    if (bArr2 != null) {
                        mediaObject.thumbData = bArr2;
                    }
                    mediaObject.actionUrl = url;
                    mediaObject.defaultText = postActivity.getString(R.string.sina_bottom_share_title);
                    weiboMessage.mediaObject = mediaObject;
                    // When the shared Weibo API has not been set, the share is skipped without any
                    // feedback.
                    IWBAPI iwbapi = AnalyticsLogger.weiboApi;
                    if (iwbapi != null) {
                        iwbapi.shareMessage(postActivity, weiboMessage, false);
                    }
                } else if (item == R.string.text_save_to_app) {
                    // The body is the title, a newline and a space, then the link; the summary
                    // travels as the subject and must be non-null.
                    String body = str2 + "\n " + url;
                    Intrinsics.checkNotNullParameter(str3, "subText");
                    Intrinsics.checkNotNullParameter(body, "bodyText");
                    Intent sendIntent = new Intent("android.intent.action.SEND");
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra("android.intent.extra.SUBJECT", str3);
                    sendIntent.putExtra("android.intent.extra.TEXT", body);
                    Intent shareIntent = Intent.createChooser(sendIntent, null);
                    Intrinsics.checkNotNullExpressionValue(shareIntent, "createChooser(...)");
                    postActivity.startActivity(shareIntent);
                } else if (item == R.string.text_copy_link) {
                    Object systemService = postActivity.getSystemService("clipboard");
                    // A missing clipboard service, or a service of another type, leaves the tap
                    // with no effect and no toast.
                    ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                    if (clipboardManager != null) {
                        ClipData clip = ClipData.newPlainText("AppPostUrl", url);
                        Intrinsics.checkNotNullExpressionValue(clip, "newPlainText(...)");
                        clipboardManager.setPrimaryClip(clip);
                        ToastUtils.showToast(postActivity, R.string.copy_url_to_clipboard, 1000);
                    }
                } else if (item == R.id.menu_edit) {
                    // Edit reads the page's own postDetail and postId, not the captured
                    // PostDetail. It does nothing until postDetail is loaded, and it flags the
                    // editor with edit_mode true.
                    PostDetail postDetail = postActivity.postDetail;
                    if (postDetail != null) {
                        postActivity.startActivity(new Intent(postActivity, EditPostActivity.class).putExtra("group_id", postDetail.getGroupId()).putExtra("post_id", postActivity.postId).putExtra("edit_mode", true));
                    }
                } else if (item == R.string.text_change_mobile_fiddle) {
                    // Block only asks for confirmation at this point.
                    postActivity.showConfirmDialog();
                } else if (item == R.string.rep_report_tip_title) {
                    // Report opens the post's report page as the page's menu does; signed out,
                    // sign-in comes first.
                    if (UserSession.isLoggedIn()) {
                        // The post id comes from the page's view model here, not from the captured
                        // PostDetail.
                        postActivity.startActivity(new Intent(postActivity, ReportPostActivity.class).putExtra("post_id", postActivity.getViewModel().postId));
                    } else {
                        SignInNavigator.startSignIn(postActivity, null, false, 6);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
