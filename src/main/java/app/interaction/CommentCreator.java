/*
 * Rebuilds SuperPlayerInfo, Tab, Topic or VoteComment objects from a Parcel; kind picks the class
 * for both createFromParcel and newArray, and any other kind throws IllegalStateException.
 */
package app.interaction;

import android.os.Parcel;
import android.os.Parcelable;

import com.garlavio.data.Instrument;
import com.garlavio.data.SuperPlayerInfo;
import com.garlavio.data.Tab;
import com.garlavio.data.Topic;
import com.garlavio.data.VoteComment;

import java.util.ArrayList;

/**
 * The Parcelable.Creator of several data classes, chosen by kind. Each case reads back, in order,
 * what that class's writeToParcel writes.
 */
public final class CommentCreator implements Parcelable.Creator {
    public final int kind;

    public CommentCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // Java evaluates arguments left to right, so each read below happens in
        // constructor-parameter order; swapping two arguments would shift every later read.
        switch (this.kind) {
            case 0:
                // A leading int of 0 means a null Integer; any other flag is followed by the value
                // itself.
                return new SuperPlayerInfo(in.readInt() == 0 ? null : in.readInt(), in.readString(), in.readString(),
                        in.readString(), in.readString(), in.readInt());
            case 1:
                return new Tab(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                        in.readString(), in.createStringArrayList(), readList(in, Instrument.CREATOR));
            case 2:
                return new Topic(in.readString(), in.readString(), in.readString(), in.readString(), in.readInt());
            case 3:
                // Booleans travel as ints, where any non-zero value is true. The nested reply list
                // is read with VoteComment's own creator, so replies can hold replies.
                return new VoteComment(in.readString(), in.readLong(), in.readString(), in.readString(), in.readString(),
                        in.readString(), in.readString(), in.readString(), in.readInt(), in.readString(),
                        in.readInt() != 0, in.readLong(), in.readInt(), in.readString(), readList(in, VoteComment.CREATOR),
                        in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() != 0, in.readInt());
            default:
                throw new IllegalStateException("no parcel creator of kind " + this.kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 0: return new SuperPlayerInfo[size];
            case 1: return new Tab[size];
            case 2: return new Topic[size];
            case 3: return new VoteComment[size];
            default: throw new IllegalStateException("no parcel creator of kind " + this.kind);
        }
    }

    /** Reads a list written as 0 (null) or 1, the size and the items. */
    static <T> ArrayList<T> readList(Parcel in, Parcelable.Creator<T> creator) {
        // For example, ints 1 and 2 followed by two items give a list of two, a lone 0 gives null,
        // and 1 then 0 gives an empty list.
        if (in.readInt() == 0) {
            return null;
        }
        int size = in.readInt();
        ArrayList<T> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(creator.createFromParcel(in));
        }
        return list;
    }
}
