/*
 * Handles a tap on one share-sheet item for a course video page. It builds the course's public
 * link from the app language and the course id, then branches on the item's id. The title,
 * summary, the page's scratch buffer bytes and the link go to the chat or timeline helper, the QQ
 * helpers (with the current video's image address), a Weibo SDK message, the system share chooser
 * or the clipboard. Ids that match nothing do nothing, and Unit is returned.
 */
package app.navigation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.garlavio.R;
import com.garlavio.data.CourseVideo;
import com.garlavio.video.pages.VideoActivity;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.openapi.IWBAPI;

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

import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;

public final class ShareVideoHandler extends Lambda implements Function1 {

    /**
     * Only the default branch exists, so every value selects the video-share behaviour.
     */
    public final int caseIndex;
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public ShareVideoHandler(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        super(1);
        this.caseIndex = i;
        this.receiver = obj;
        this.firstArg = obj2;
        this.secondArg = obj3;
        this.thirdArg = obj4;
    }

    @Override
    public final Object invoke(Object obj) {
        // The captured fields are copied into locals: receiver is the video page, firstArg the
        // title, secondArg the summary and thirdArg the course id.
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.secondArg;
        Object obj3 = this.firstArg;
        Object obj4 = this.thirdArg;
        Object obj5 = this.receiver;
        switch (caseIndex) {
            default:
                ShareItem it = (ShareItem) obj;
                Intrinsics.checkNotNullParameter(it, "target");

                int i2 = VideoActivity.NO_VALUE;
                VideoActivity videoActivity = (VideoActivity) obj5;

                // With no current video, the image address is null, and that null is passed to
                // both QQ helpers.
                CourseVideo courseVideo = videoActivity.getViewModel().currentVideo;
                String courseImage = courseVideo != null ? courseVideo.getVideoImageUrl() : null;

                // A null course id is formatted by String.format as the text null in the link.
                String courseId = (String) obj4;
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
                // For tag fr and course id c7, the path after the base address is
                // /fr/classroom/course/c7.
                String url = String.format("%s/%s/classroom/course/%s", Arrays.copyOf(new Object[]{"https://5g.app.example", languageTag, courseId}, 3));

                // Built once per tap and handed only to the shareToQQ and shareToQzone calls.
                ShareUiListener shareUiListener = new ShareUiListener(2);

                String title = (String) obj3;
                String summary = (String) obj2;

                int i = it.id;
                // action_qrcode_moment_share goes to shareToChat and action_qrcode_timeline_share
                // to shareToTimeline. Both pass the page's scratch buffer as it is, which may be
                // null.
                if (i == R.id.action_qrcode_moment_share) {
                    ShareHelper.shareToChat(title, summary, videoActivity.scratchBuffer, url, videoActivity.wxApi);
                } else if (i == R.id.action_qrcode_timeline_share) {
                    ShareHelper.shareToTimeline(title, summary, videoActivity.scratchBuffer, url, videoActivity.wxApi);
                } else if (i == R.id.action_qq_share) {
                    FragmentViewModelUtils.shareToQQ(videoActivity, title, summary, courseImage, url, shareUiListener);
                } else if (i == R.id.action_qzone_share) {
                    FragmentViewModelUtils.shareToQzone(videoActivity, title, summary, courseImage, url, shareUiListener);
                } else if (i == R.id.action_timeline_share) {
                    // action_timeline_share builds the Weibo web page message; a null scratch
                    // buffer leaves out the thumbnail.
                    byte[] scratchBuffer = videoActivity.scratchBuffer;
                    WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                    WebpageObject mediaObject = new WebpageObject();
                    mediaObject.identify = UUID.randomUUID().toString();
                    mediaObject.title = title;
                    mediaObject.description = summary;
                    if (scratchBuffer != null) {
                        mediaObject.thumbData = scratchBuffer;
                    }
                    mediaObject.actionUrl = url;
                    mediaObject.defaultText = videoActivity.getString(R.string.sina_bottom_share_title);
                    weiboMessage.mediaObject = mediaObject;
                    // If the shared Weibo API is unset, the share is dropped without feedback.
                    IWBAPI iwbapi = AnalyticsLogger.weiboApi;
                    if (iwbapi != null) {
                        iwbapi.shareMessage(videoActivity, weiboMessage, false);
                    }
                } else if (i == R.id.action_sms_share) {
                    // The body is never null, since string concatenation turns a null title into
                    // the text null; the summary goes in the subject.
                    String body = title + "\n " + url;
                    Intrinsics.checkNotNullParameter(body, "bodyText");
                    Intent sendIntent = new Intent("android.intent.action.SEND");
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra("android.intent.extra.SUBJECT", summary);
                    sendIntent.putExtra("android.intent.extra.TEXT", body);
                    Intent shareIntent = Intent.createChooser(sendIntent, null);
                    Intrinsics.checkNotNullExpressionValue(shareIntent, "createChooser(...)");
                    videoActivity.startActivity(shareIntent);
                } else if (i == R.id.action_clipboard) {
                    Object systemService = videoActivity.getSystemService("clipboard");
                    ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                    // Without a clipboard service, the tap has no effect and shows no toast.
                    if (clipboardManager != null) {
                        ClipData clip = ClipData.newPlainText("AppVideoUrl", url);
                        Intrinsics.checkNotNullExpressionValue(clip, "newPlainText(...)");
                        clipboardManager.setPrimaryClip(clip);
                        ToastUtils.showToast(videoActivity, R.string.copy_url_to_clipboard, 1000);
                    }
                }
                return unit;
        }
    }
}
