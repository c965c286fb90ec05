package app.navigation;

// Left out of the build (see README): case 0 of PostShareHandler, Navigation's back-stack restore
// (it adds a saved entry and its parent hierarchy back to the controller), which R8 had merged into
// that class, kept here as it was decompiled. The real Navigation library does this work itself;
// nothing in the app builds case 0.

import android.os.Bundle;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Ref;
import java.util.ArrayList;
import java.util.List;

final class PostShareHandlerLibraryBranches {
    private Object receiver, firstArg, secondArg, thirdArg, fourthArg, obj2, obj3, obj4, obj5;

    public final Object invoke(Object obj) {
        Object unit = null;
        switch (0) {
            // Case 0 expects receiver to be a Ref.BooleanRef, firstArg the ArrayList of entries,
            // secondArg a Ref.IntRef start index, thirdArg a SignInNavigator and fourthArg a
            // Bundle.
            case 0:
                CommentTopViewHolder entry = (CommentTopViewHolder) obj;
                Intrinsics.checkNotNullParameter(entry, "entry");
                ((Ref.BooleanRef) receiver).element = true;
                ArrayList list = (ArrayList) firstArg;
                int indexOf = list.indexOf(entry);
                List hierarchy;
                // The hierarchy runs from the start index up to and including this entry, then the
                // index moves past it. For list [A,B,C,D] starting at 0, B gives [A,B] and index
                // 2, and D then gives [C,D] and index 4. Entries must arrive in list order, or
                // subList throws once the start exceeds the end. An entry not in the list gets an
                // empty hierarchy and leaves the index unchanged.
                if (indexOf != -1) {
                    Ref.IntRef startIndex = (Ref.IntRef) secondArg;
                    int next = indexOf + 1;
                    // subList is a view, so later changes to the list show through it.
                    hierarchy = list.subList(startIndex.element, next);
                    startIndex.element = next;
                } else {
                    hierarchy = EmptyList.INSTANCE;
                }
                ((SignInNavigator) thirdArg).addToBackStack(entry.destination, (Bundle) fourthArg, entry, hierarchy);
                return Unit.INSTANCE;
        }
        return null;
    }
}
