package app.navigation;

// Left out of the build (see README): case 0 of ShareVideoHandler, Navigation's back-stack restore
// (it adds a saved entry and its parent hierarchy back to the controller), which R8 had merged into
// that class, kept here as it was decompiled. The real Navigation library does this work itself;
// nothing in the app builds case 0.

import android.os.Bundle;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Ref;

final class ShareVideoHandlerLibraryBranches {
    private Object receiver, firstArg, secondArg, thirdArg, fourthArg, obj2, obj3, obj4, obj5;

    public final Object invoke(Object obj) {
        Object unit = null;
        switch (0) {
            // Case 0 expects receiver to be a Ref.BooleanRef, firstArg a SignInNavigator,
            // secondArg a UserCallback and thirdArg a Bundle. The flag is set before the entry is
            // added, and the entry gets no parent hierarchy.
            case 0:
                CommentTopViewHolder commentTopViewHolder = (CommentTopViewHolder) obj;
                Intrinsics.checkNotNullParameter(commentTopViewHolder, "it");
                ((Ref.BooleanRef) obj5).element = true;
                ((SignInNavigator) obj3).addToBackStack((UserCallback) obj2, (Bundle) obj4, commentTopViewHolder, EmptyList.INSTANCE);
                return unit;
        }
        return null;
    }
}
