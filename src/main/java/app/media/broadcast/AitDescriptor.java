/*
 * A parcelable descriptor holding one application's control code and the URL built for it.
 * SectionParser creates it, and toString prints both values.
 */
package app.media.broadcast;

import app.interaction.CommentCreator;

import android.os.Parcel;
import android.os.Parcelable;

import metadata.Descriptor;
import util.PreferenceStore;

public final class AitDescriptor implements Descriptor {
    public static final Parcelable.Creator<AitDescriptor> CREATOR = new CommentCreator(25);
    public final int controlCode;
    public final String url;

    public AitDescriptor(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return PreferenceStore.appendAndBuild(new StringBuilder("Ait(controlCode=").append(this.controlCode).append(",url="), this.url, ")");
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The URL is written before the control code, so any reader of this parcel must read a
        // string and then an int, in that order.
        dest.writeString(this.url);
        dest.writeInt(this.controlCode);
    }
}
