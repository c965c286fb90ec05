/*
 * Runs once per registration: the first layout pass removes the listener, reads the name's line
 * count, builds the display text and sets it on the same TextView.
 */
package app.user.ui;

import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garlavio.data.User;
import com.garlavio.user.pages.UserProfileActivity;

import java.util.Locale;

import widgets.CenteredImageSpan;

/**
 * Once another user's name on their page is laid out: a name running past two lines is cut to two
 * with an ellipsis, and certified or official users get their badge after it.
 */
public final class NickNameLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final UserProfileActivity activity;
    public final String nickName;
    public final User.UserInfo userInfo;

    public NickNameLayoutListener(UserProfileActivity activity, String nickName, User.UserInfo userInfo) {
        this.activity = activity;
        this.nickName = nickName;
        this.userInfo = userInfo;
    }

    @Override
    public final void onGlobalLayout() {
        TextView view = this.activity.getBinding().profile.nickNameText;
        // The listener is removed first because setText below causes another layout pass that
        // would otherwise call it again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        String text = this.nickName;
        Layout layout = view.getLayout();
        if (view.getLineCount() > 2 && layout != null) {
            // getLineEnd(1) is the offset just past the second line. For example, with 24 the
            // first 24 characters are kept, 5 are dropped to leave 19, and "...  " brings the
            // length back to 24.
            String twoLines = text.substring(0, layout.getLineEnd(1));
            text = twoLines.substring(0, Math.max(0, twoLines.length() - 5)) + "...  ";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        String identityType = this.userInfo.getIdentityType();
        // Uppercasing with Locale.ROOT makes the match ignore case, and a null type gets no badge.
        String type = identityType == null ? null : identityType.toUpperCase(Locale.ROOT);
        if ("CERTIFIED".equals(type) || "OFFICIAL".equals(type)) {
            Drawable badge = ContextCompat.getDrawable(this.activity, 2131231075);
            if (badge != null) {
                badge.setBounds(0, 0, badge.getIntrinsicWidth(), badge.getIntrinsicHeight());
                // The span covers the last character, which after truncation is the final space of
                // the suffix, so the badge is drawn in its place.
                builder.setSpan(new CenteredImageSpan(badge), builder.length() - 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        view.setText(builder);
    }
}
