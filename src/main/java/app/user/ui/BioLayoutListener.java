/*
 * Shortens a profile bio to two lines once it has been laid out and, for some identity types, adds
 * a badge image at the end. The listener sits on the bio TextView's view tree. On a layout pass it
 * unregisters itself and reads the line count. It then builds a SpannableStringBuilder from the
 * string held in userId, may attach a CenteredImageSpan, and writes the result back with link
 * movement enabled.
 */
package app.user.ui;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import binding.BioLayoutBinding;
import com.garlavio.data.User;
import com.garlavio.user.pages.UserProfileActivity;
import kotlin.jvm.internal.Intrinsics;
import util.PreferenceStore;
import widgets.CenteredImageSpan;

import java.util.Locale;

public final class BioLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final UserProfileActivity activity;
    public final String userId;
    public final User.UserInfo userInfo;

    public BioLayoutListener(UserProfileActivity userProfileActivity, String string, User.UserInfo userInfo) {
        this.activity = userProfileActivity;
        this.userId = string;
        this.userInfo = userInfo;
    }

    @Override
    public final void onGlobalLayout() {
        UserProfileActivity activity = this.activity;
        ((TextView) ((BioLayoutBinding) activity.getBinding().bioLayout).bioText).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int lineCount = ((TextView) ((BioLayoutBinding) activity.getBinding().bioLayout).bioText).getLineCount();
        String text = this.userId;
        // Only text that wraps past two lines is cut down; two lines or fewer keep the full
        // string. The line offsets come from the current layout and index into the same string, so
        // that string must be the text the TextView laid out.
        if (lineCount > 2) {
            CharSequence charSequence = text.subSequence(((TextView) ((BioLayoutBinding) activity.getBinding().bioLayout).bioText).getLayout().getLineStart(1), ((TextView) ((BioLayoutBinding) activity.getBinding().bioLayout).bioText).getLayout().getLineEnd(1));
            CharSequence charSequence2 = text.subSequence(((TextView) ((BioLayoutBinding) activity.getBinding().bioLayout).bioText).getLayout().getLineStart(0), ((TextView) ((BioLayoutBinding) activity.getBinding().bioLayout).bioText).getLayout().getLineEnd(0));
            String combined = PreferenceStore.combineLines(charSequence.toString(), charSequence2.toString());
            // leave room for the ellipsis and the badge
            text = combined.subSequence(0, combined.length() - 5) + "...  ";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        User.UserInfo userInfo = this.userInfo;
        String identityType = userInfo.getIdentityType();
        Drawable drawable = null;
        String upperType;
        // Upper-casing with Locale.ROOT makes the match ignore case without depending on the
        // device locale. A null type matches neither value.
        if (identityType != null) {
            upperType = identityType.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperType, "toUpperCase(...)");
        } else {
            upperType = null;
        }
        // Only CERTIFIED or OFFICIAL reach the badge code. Every other type, including null, sets
        // the plain text and returns.
        if (!Intrinsics.areEqual(upperType, "CERTIFIED")) {
            String identityType1 = userInfo.getIdentityType();
            String upperType1;
            if (identityType1 != null) {
                upperType1 = identityType1.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperType1, "toUpperCase(...)");
            } else {
                upperType1 = null;
            }
            if (!Intrinsics.areEqual(upperType1, "OFFICIAL")) {
                ((TextView) ((BioLayoutBinding) activity.getBinding().bioLayout).bioText).setText(builder);
                ((TextView) ((BioLayoutBinding) activity.getBinding().bioLayout).bioText).setMovementMethod(LinkMovementMethod.getInstance());
                return;
            }
        }
        // Setting the intrinsic size as bounds lets the span draw the image. If the resource
        // cannot be loaded, drawable stays null.
        Drawable icon = ContextCompat.getDrawable(activity, 2131231075);
        if (icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            drawable = icon;
        }
        // The span covers only the last character, which in the shortened case is the trailing
        // space. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text added at either edge does
        // not extend the span.
        builder.setSpan(new CenteredImageSpan(drawable), builder.length() - 1, builder.length(), 33);
        ((TextView) ((BioLayoutBinding) activity.getBinding().bioLayout).bioText).setText(builder);
        ((TextView) ((BioLayoutBinding) activity.getBinding().bioLayout).bioText).setMovementMethod(LinkMovementMethod.getInstance());
    }
}
