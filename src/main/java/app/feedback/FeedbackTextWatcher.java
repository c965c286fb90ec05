/*
 * Watches the feedback form's text fields and, on each change, updates the validation UI and asks
 * the activity to recompute its submit state. Kind 0 checks the contact field: it sets the
 * activity's hasSelectedType flag to true only for a valid contact and shows the contact note
 * otherwise. Any other kind shows the trimmed length of the text against 500. Only onTextChanged
 * acts; the before and after callbacks do nothing. Both branches need the activity's binding to be
 * assigned.
 */
package app.feedback;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.widget.TextView;

import app.profile.menu.MenuItems;

import com.garlavio.help.pages.FeedbackActivity;
import com.twitter.sdk.android.core.internal.scribe.FeedbackBinding;

import kotlin.text.StringsKt;

public final class FeedbackTextWatcher implements TextWatcher {
    public final int kind;
    public final FeedbackActivity activity;

    public FeedbackTextWatcher(FeedbackActivity feedbackActivity, int i) {
        this.kind = i;
        this.activity = feedbackActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int i = this.kind;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.kind;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int length;
        int i4 = this.kind;
        FeedbackActivity feedbackActivity = this.activity;
        switch (i4) {
            case 0:
                // Contact field: outside CN an e-mail is expected, in CN a phone number of at least 11 characters.
                feedbackActivity.hasSelectedType = false;
                if (charSequence != null && charSequence.length() != 0) {
                    if (Intrinsics.areEqual(MenuItems.region, "CN") || !((!Patterns.EMAIL_ADDRESS.matcher(charSequence.toString()).matches()) | false)) {
                        // Inside CN the text must match the phone pattern and be at least 11
                        // characters long. A 10-character number fails here even if the pattern
                        // matches.
                        if (Intrinsics.areEqual(MenuItems.region, "CN") && ((Patterns.PHONE.matcher(charSequence.toString()).matches() ^ true) | false || charSequence.toString().length() < 11)) {
                            feedbackActivity.hasSelectedType = false;
                            FeedbackBinding binding = feedbackActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((TextView) binding.contactNote).setVisibility(View.VISIBLE);
                            // Returns early so that each path calls updateSubmitState exactly
                            // once.
                            feedbackActivity.updateSubmitState();
                            return;
                        }
                        if (!feedbackActivity.hasSelectedType) {
                            feedbackActivity.hasSelectedType = true;
                        }
                        FeedbackBinding binding2 = feedbackActivity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextView) binding2.contactNote).setVisibility(View.GONE);
                    } else {
                        feedbackActivity.hasSelectedType = false;
                        FeedbackBinding binding3 = feedbackActivity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextView) binding3.contactNote).setVisibility(View.VISIBLE);
                        feedbackActivity.updateSubmitState();
                        return;
                    }
                } else {
                    // Null or empty text counts as invalid, so the flag stays false and the note
                    // is shown.
                    feedbackActivity.hasSelectedType = false;
                    FeedbackBinding binding4 = feedbackActivity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) binding4.contactNote).setVisibility(View.VISIBLE);
                }
                feedbackActivity.updateSubmitState();
                return;
            default:
                FeedbackBinding binding5 = feedbackActivity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (charSequence != null) {
                    // Counts characters after trimming leading and trailing whitespace, so "  hi
                    // " shows "2/500" and null text shows "0/500".
                    CharSequence trim = StringsKt.trim(charSequence);
                    length = trim != null ? trim.length() : 0;
                } else {
                    length = 0;
                }
                ((TextView) binding5.noticeText).setText(length + "/500");
                feedbackActivity.updateSubmitState();
                return;
        }
    }
}
