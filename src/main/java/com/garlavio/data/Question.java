/*
 * Parcelable record of one question: its id, body and sub-body text, a sort order, a total count,
 * completed and multiple flags, and a list of QuestionOption answers. Every field is final and is
 * set only through the constructors. writeToParcel writes the fields in constructor order and
 * calls writeToParcel on each option inline. sortOrder and isMultiple are boxed types, so they are
 * written behind a presence flag that keeps null distinct from a real value. The CREATOR from
 * ParcelCreatorFactory must follow this exact layout.
 */
package com.garlavio.data;

import app.dispatch3.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Question implements Parcelable {

    public static final int $stable = 8;

    private final boolean isCompleted;

    /**
     * Boxed, so it can hold null, true or false, and all three states survive parcelling.
     */
    private final Boolean isMultiple;

    private final List<QuestionOption> questionAnswerOptionList;

    private final String questionBody;

    private final String questionId;

    private final String questionSubBody;

    /**
     * Boxed and nullable, unlike the primitive totalCount, so a missing order stays null instead
     * of becoming 0.
     */
    private final Integer sortOrder;

    private final int totalCount;

    public Question() {
        // 255 sets all eight mask bits, so isCompleted becomes false, totalCount becomes 0 and
        // every object field becomes null.
        this(false, null, null, null, 0, null, null, null, 255, null);
    }

    public Question(boolean isCompleted, List<QuestionOption> questionAnswerOptionList, String questionId, Integer sortOrder, int totalCount, String questionBody, String questionSubBody, Boolean isMultiple) {
        this.isCompleted = isCompleted;
        this.questionAnswerOptionList = questionAnswerOptionList;
        this.questionId = questionId;
        this.sortOrder = sortOrder;
        this.totalCount = totalCount;
        this.questionBody = questionBody;
        this.questionSubBody = questionSubBody;
        this.isMultiple = isMultiple;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Question(boolean isCompleted, List questionAnswerOptionList, String questionId, Integer sortOrder, int totalCount, String questionBody, String questionSubBody, Boolean isMultiple, int mask, DefaultConstructorMarker marker) {
        // Example: mask 16 keeps every argument except totalCount, which becomes 0.
        this((mask & 1) != 0 ? false : isCompleted, (mask & 2) != 0 ? null : questionAnswerOptionList, (mask & 4) != 0 ? null : questionId, (mask & 8) != 0 ? null : sortOrder, (mask & 16) != 0 ? 0 : totalCount, (mask & 32) != 0 ? null : questionBody, (mask & 64) != 0 ? null : questionSubBody, (mask & 128) != 0 ? null : isMultiple);
    }

    public final boolean isCompleted() {
        return this.isCompleted;
    }

    public final List<QuestionOption> getQuestionAnswerOptionList() {
        return this.questionAnswerOptionList;
    }

    public final String getQuestionId() {
        return this.questionId;
    }

    public final Integer getSortOrder() {
        return this.sortOrder;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    public final String getQuestionBody() {
        return this.questionBody;
    }

    public final String getQuestionSubBody() {
        return this.questionSubBody;
    }

    public final Boolean isMultiple() {
        return this.isMultiple;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeInt(this.isCompleted ? 1 : 0);
        List<QuestionOption> list = this.questionAnswerOptionList;
        // A null option list writes a single 0; otherwise it writes 1, the size and each option,
        // so every element must be non-null.
        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list.size());
            for (QuestionOption questionOption : list) {
                questionOption.writeToParcel(out, i);
            }
        }
        out.writeString(this.questionId);
        Integer order = this.sortOrder;
        // Example: a sortOrder of 3 writes 1 and then 3, while null writes only 0, so a reader can
        // tell null from a real 0.
        if (order == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(order.intValue());
        }
        out.writeInt(this.totalCount);
        out.writeString(this.questionBody);
        out.writeString(this.questionSubBody);
        Boolean multiple = this.isMultiple;
        // Two ints are written for a value and one for null: false writes 1, 0, and null writes 0.
        if (multiple == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(multiple.booleanValue() ? 1 : 0);
        }
    }

    public static final Creator<Question> CREATOR = new ParcelCreatorFactory(25);
}
