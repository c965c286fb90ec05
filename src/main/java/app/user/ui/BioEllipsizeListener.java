/*
 * One-shot layout listener that rewrites the profile's nickName text view after it has been
 * measured. It unregisters itself, cuts text that runs past two lines, and for certified or
 * official accounts puts a badge image over the final character. It must run after layout because
 * it reads the view's line count and Layout line offsets, which exist only once the original bio
 * has been laid out. The result is set as a SpannableStringBuilder together with
 * LinkMovementMethod.
 */
package app.user.ui;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

import widgets.CenteredImageSpan;
import com.garlavio.data.User;
import com.garlavio.user.pages.MyProfileActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class BioEllipsizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MyProfileActivity activity;
    public final String bio;
    public final User.UserInfo userInfo;

    public BioEllipsizeListener(MyProfileActivity myProfileActivity, String str, User.UserInfo userInfo2) {
        this.activity = myProfileActivity;
        this.bio = str;
        this.userInfo = userInfo2;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed first because the setText below causes another layout pass, which would
        // otherwise call this listener again.
        this.activity.getBinding().commentItem.nickName.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        Drawable drawable = null;
        String str = this.bio;
        // Longer bios are cut to the first two lines and end with an ellipsis.
        if (this.activity.getBinding().commentItem.nickName.getLineCount() > 2) {
            String joined = str.subSequence(this.activity.getBinding().commentItem.nickName.getLayout().getLineStart(0), this.activity.getBinding().commentItem.nickName.getLayout().getLineEnd(0)).toString() + str.subSequence(this.activity.getBinding().commentItem.nickName.getLayout().getLineStart(1), this.activity.getBinding().commentItem.nickName.getLayout().getLineEnd(1)).toString();
            // Five characters are dropped and "...  " (five characters) appended, so the length is
            // unchanged: two 40-character lines give 75 kept plus the suffix, 80 in all. joined
            // must hold at least 5 characters or subSequence throws.
            str = joined.subSequence(0, joined.length() - 5) + "...  ";
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        String identityType = this.userInfo.getIdentityType();
        // Stays true unless the identity type, upper-cased with Locale.ROOT, is CERTIFIED or
        // OFFICIAL; false means the badge is shown. A null type keeps it true.
        boolean z_3 = true;
        if (identityType != null) {
            identityType = identityType.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(identityType, "toUpperCase(...)");
        } else {
            identityType = null;
        }
        if (Intrinsics.areEqual(identityType, "CERTIFIED")) {
            z_3 = false;
        } else {
            String identityType2 = this.userInfo.getIdentityType();
            if (identityType2 != null) {
                identityType2 = identityType2.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(identityType2, "toUpperCase(...)");
            } else {
                identityType2 = null;
            }
            if (Intrinsics.areEqual(identityType2, "OFFICIAL")) {
                z_3 = false;
            }
        }
        if (!z_3) {
            // If the drawable cannot be loaded, drawable stays null and the span below is still
            // set with it.
            Drawable drawable2 = ContextCompat.getDrawable(this.activity, 2131231075);
            if (drawable2 != null) {
                drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
                drawable = drawable2;
            }
            // The image span covers the last character of the text.
            spannableStringBuilder.setSpan(new CenteredImageSpan(drawable), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        this.activity.getBinding().commentItem.nickName.setText(spannableStringBuilder);
        this.activity.getBinding().commentItem.nickName.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
