package com.twitter.sdk.android.core.internal.scribe;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of the feedback screen (FeedbackActivity), found by the activity when it inflates
 * its layout. The app's code, not Twitter's: the release build moved it into this package. Users
 * cast each view to its type (titleBar is the title bar's own binding).
 */
public final class FeedbackBinding {
    public final ConstraintLayout root;
    public final View contactNote;
    public final View contentInput;
    public final View contactInput;
    public final View typeLabel;
    public final View typeList;
    public final View typeListMask;
    public final View typeSelector;
    public final View typeArrow;
    public final View submitButton;
    public final View noticeText;
    public final Object titleBar;
    public final View contactTitle;

    public FeedbackBinding(ConstraintLayout root, View contactNote, View contentInput, View contactInput, View typeLabel,
            View typeList, View typeListMask, View typeSelector, View typeArrow, View submitButton, View noticeText,
            Object titleBar, View contactTitle) {
        this.root = root;
        this.contactNote = contactNote;
        this.contentInput = contentInput;
        this.contactInput = contactInput;
        this.typeLabel = typeLabel;
        this.typeList = typeList;
        this.typeListMask = typeListMask;
        this.typeSelector = typeSelector;
        this.typeArrow = typeArrow;
        this.submitButton = submitButton;
        this.noticeText = noticeText;
        this.titleBar = titleBar;
        this.contactTitle = contactTitle;
    }
}
