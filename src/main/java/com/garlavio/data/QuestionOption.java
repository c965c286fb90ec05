/*
 * Parcelable pair of an answer id and its body text, both final and possibly null. writeToParcel
 * writes answerId and then answerBody, and the CREATOR from ParcelCreatorFactory must read them
 * back in that order; Question writes each option inline in its own parcel.
 */
package com.garlavio.data;

import app.dispatch3.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class QuestionOption implements Parcelable {

    public static final int $stable = 0;

    private final String answerBody;

    private final String answerId;

    public QuestionOption() {
        // Mask 3 sets both bits, so both fields start null.
        this(null, null, 3, null);
    }

    public QuestionOption(String answerId, String answerBody) {
        this.answerId = answerId;
        this.answerBody = answerBody;
    }

    // Each set bit in mask replaces the matching argument with null.
    public QuestionOption(String answerId, String answerBody, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : answerId, (mask & 2) != 0 ? null : answerBody);
    }

    public final String getAnswerId() {
        return this.answerId;
    }

    public final String getAnswerBody() {
        return this.answerBody;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeString(this.answerId);
        out.writeString(this.answerBody);
    }

    public static final Creator<QuestionOption> CREATOR = new ParcelCreatorFactory(26);
}
