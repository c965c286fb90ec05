/*
 * Rebuilds the app's data objects from a Parcel through one Parcelable.Creator whose integer kind
 * picks the class. createFromParcel reads each field straight into that class's constructor, and
 * newArray allocates a typed array for the same kinds. Nested lists go through readList, which
 * decodes a null flag, a count and then each item with the item class's own creator. The two
 * switches must cover the same kinds. Any other kind, such as 19 or 21, throws
 * IllegalStateException from either method.
 */
package app.dispatch3;

import android.os.Parcel;
import android.os.Parcelable;

import com.garlavio.data.ActivityPopup;
import com.garlavio.data.Challenge;
import com.garlavio.data.ChallengeBanner;
import com.garlavio.data.ChallengeDetail;
import com.garlavio.data.ChallengeLabel;
import com.garlavio.data.Chord;
import com.garlavio.data.Comment;
import com.garlavio.data.CommentReply;
import com.garlavio.data.CourseDetail;
import com.garlavio.data.CourseVideo;
import com.garlavio.data.FcmMessage;
import com.garlavio.data.Goods;
import com.garlavio.data.GroupDetail;
import com.garlavio.data.NotificationMsg;
import com.garlavio.data.PostLike;
import com.garlavio.data.Province;
import com.garlavio.data.Question;
import com.garlavio.data.QuestionOption;
import com.garlavio.data.Region;
import com.garlavio.data.ReplyReply;
import com.garlavio.data.SubtitleItem;
import com.garlavio.data.SuperPlayerInfo;

import java.util.ArrayList;

/**
 * The Parcelable.Creator of several data classes, chosen by kind. Each case reads back, in order,
 * what that class's writeToParcel writes.
 */
public final class ParcelCreatorFactory implements Parcelable.Creator {
    /**
     * Fixed at construction and never checked there, so an unsupported kind only fails on the
     * first createFromParcel or newArray call.
     */
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // Java evaluates constructor arguments left to right, so the order of reads in each call
        // is the wire order. Reordering a constructor's parameters without changing its
        // writeToParcel misaligns every field after the change.
        switch (this.kind) {
            case 7:
                return new ActivityPopup(in.readLong(), in.readString(), in.readString(), in.readString(), in.readString(),
                        in.readString(), in.readString(), in.readString(), in.readLong(), in.readLong(), in.readLong(),
                        in.readString(), in.readLong(), in.readLong());
            case 8:
                // Booleans travel as ints: any non-zero value reads as true, 0 as false.
                return new Challenge(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                        in.readInt(), in.readString(), in.readInt() != 0, in.readLong(), in.readString(), in.readLong(),
                        in.readLong());
            case 9:
                // A nullable nested object is an int flag followed by the object only when the
                // flag is non-zero. A 0 flag consumes just that one int and yields null.
                return new ChallengeBanner(in.readString(), in.readString(), in.readLong(),
                        in.readInt() == 0 ? null : SuperPlayerInfo.CREATOR.createFromParcel(in), readList(in, SubtitleItem.CREATOR));
            case 10:
                return new ChallengeDetail(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                        in.readString(), in.readString(), in.readInt(), in.readInt(), in.readLong(),
                        readList(in, ChallengeLabel.CREATOR), in.readLong(), readList(in, ChallengeBanner.CREATOR));
            case 11:
                return new ChallengeLabel(in.readString(), in.readString());
            case 12:
                return new Chord(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                        in.readString());
            case 13:
                // One int is consumed and discarded so the parcel position stays aligned with what
                // was written, and the object is then built with no fields from the parcel.
                in.readInt();
                return new Comment();
            case 14:
                in.readInt();
                return new CommentReply();
            case 15:
                in.readInt();
                return new CourseDetail();
            case 16:
                return new CourseVideo(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                        in.readString(), in.readInt(), in.readString(), in.readInt(), in.readInt(), in.readInt(),
                        in.readInt() != 0, in.readInt() != 0, in.readString(), in.readString(), in.readInt(), in.readLong(),
                        in.readInt() == 0 ? null : SuperPlayerInfo.CREATOR.createFromParcel(in), in.readInt() != 0,
                        in.readString(), in.readInt(), in.readString(), in.readInt() != 0);
            case 17:
                return new FcmMessage(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                        in.readString(), in.readString());
            case 18:
                return new Goods(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                        in.readString(), in.createStringArrayList());
            case 20:
                in.readInt();
                return new GroupDetail();
            case 22:
                return new NotificationMsg(in.readString(), in.readString(), in.readString(), in.readString(),
                        in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                        in.readString(), in.readLong(), in.readString(), in.readString(), in.readString());
            case 23:
                return new PostLike(in.readString(), in.readInt());
            case 24:
                return new Province(in.readString(), in.readString(), in.readString());
            // The braces scope these locals to this case. Reading into named locals first keeps
            // the wire order explicit before the constructor call.
            case 25: {
                boolean isCompleted = in.readInt() != 0;
                ArrayList<QuestionOption> options = readList(in, QuestionOption.CREATOR);
                String questionId = in.readString();
                // A nullable Integer is a flag and then a value. For example, ints 1, 5 give 5,
                // while a leading 0 gives null and leaves the next int for totalCount. The second
                // readInt runs only in the non-zero branch of the conditional.
                Integer sortOrder = in.readInt() == 0 ? null : in.readInt();
                int totalCount = in.readInt();
                String questionBody = in.readString();
                String questionSubBody = in.readString();
                // A nullable Boolean is also two ints. Flag 0 gives null; otherwise the next int
                // gives true when non-zero and false when 0.
                Boolean isMultiple = in.readInt() == 0 ? null : in.readInt() != 0;
                return new Question(isCompleted, options, questionId, sortOrder, totalCount, questionBody, questionSubBody, isMultiple);
            }
            case 26:
                return new QuestionOption(in.readString(), in.readString());
            case 27:
                return new Region(in.readString(), in.readString(), in.readString());
            case 28:
                in.readInt();
                return new ReplyReply();
            case 29:
                return new SubtitleItem(in.readString(), in.readString());
            // Reached for kinds without a case, including the gaps at 19 and 21 and anything below
            // 7 or above 29.
            default:
                throw new IllegalStateException("no parcel creator of kind " + this.kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Each case here pairs with a case in createFromParcel. A kind added to only one switch
        // makes the other method throw for it.
        switch (this.kind) {
            case 7: return new ActivityPopup[size];
            case 8: return new Challenge[size];
            case 9: return new ChallengeBanner[size];
            case 10: return new ChallengeDetail[size];
            case 11: return new ChallengeLabel[size];
            case 12: return new Chord[size];
            case 13: return new Comment[size];
            case 14: return new CommentReply[size];
            case 15: return new CourseDetail[size];
            case 16: return new CourseVideo[size];
            case 17: return new FcmMessage[size];
            case 18: return new Goods[size];
            case 20: return new GroupDetail[size];
            case 22: return new NotificationMsg[size];
            case 23: return new PostLike[size];
            case 24: return new Province[size];
            case 25: return new Question[size];
            case 26: return new QuestionOption[size];
            case 27: return new Region[size];
            case 28: return new ReplyReply[size];
            case 29: return new SubtitleItem[size];
            default: throw new IllegalStateException("no parcel creator of kind " + this.kind);
        }
    }

    /** Reads a list written as 0 (null) or 1, the size and the items. */
    static <T> ArrayList<T> readList(Parcel in, Parcelable.Creator<T> creator) {
        // For example, ints 1, 2 followed by two encoded items give a two-item list, ints 1, 0
        // give an empty list rather than null, and a leading 0 gives null.
        if (in.readInt() == 0) {
            return null;
        }
        int size = in.readInt();
        // A negative size from a corrupt parcel makes this ArrayList constructor throw
        // IllegalArgumentException.
        ArrayList<T> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // Each item is decoded by the element's own creator, which advances the shared parcel
            // position for the next item.
            list.add(creator.createFromParcel(in));
        }
        return list;
    }
}
