/*
 * Reacts to an observed item by removing its entry from the activity's favorites and from the
 * adapter that shows them. The kind fixed at construction picks the path: 0 treats the value as a
 * course video and searches the view model's favorites list by video id, and any other kind treats
 * it as an instructor and searches the selected items by mentor id. Removal happens only when the
 * item's favorite id is empty. The search and both removals run while the view model list's lock
 * is held, so the found index still points at the same entry when it is removed. After a removal
 * the activity refreshes its list visibility.
 */
package favorite.pages;

import utils.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.garlavio.data.CourseVideo;
import com.garlavio.data.FavoriteInstructor;
import com.garlavio.data.FavoriteVideo;
import com.garlavio.data.Instructor;
import com.garlavio.favorite.pages.FavoritesActivity2;

import favorite.ui.FavoritesAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public final class FavoriteRemovalObserver implements Observer {
    /**
     * Chooses the branch in onChanged: 0 handles course videos, and every other value handles
     * instructors.
     */
    public final int kind;
    public final FavoritesActivity2 activity;

    @Override
    public final void onChanged(final Object argameters) {
        // index stays -1 until a match is found, and position counts the entries already passed; a
        // match at the third entry leaves index at 2.
        int index = -1;
        int position = 0;
        switch (kind) {
            case 0: {
                final FavoritesActivity2 activity = this.activity;
                final CourseVideo data = (CourseVideo) argameters;
                // The item is removed here only when its favorite id is empty.
                if (TextUtils.isEmpty(data.getVideoFavoriteId())) {
                    // Holding the list's own lock keeps other code that locks the same list from
                    // changing it between the search and the removal.
                    synchronized (activity.getFavoriteViewModel().favorites) {
                        for (FavoriteVideo favoriteVideo : (ArrayList<FavoriteVideo>) activity.getFavoriteViewModel().favorites) {
                            if (Intrinsics.areEqual(data.getVideoId(), favoriteVideo.getVideoId())) {
                                index = position;
                                break;
                            }
                            position++;
                        }
                        // The adapter entry is removed at the same index, which relies on its
                        // items having the same order as the view model list; the size check skips
                        // the adapter when that index is past the end of its items.
                        if (index >= 0) {
                            activity.getFavoriteViewModel().favorites.remove(index);
                            FavoritesAdapter adapter = activity.videoAdapter;
                            if (adapter != null && index >= 0) {
                                ArrayList items = adapter.items;
                                if (index < items.size()) {
                                    items.remove(index);
                                    adapter.notifyRemoved(index);
                                }
                            }
                            // Runs only after an entry was actually removed, so the activity's
                            // visibility update sees the shorter list.
                            activity.updateListVisibility();
                        }
                    }
                    // A toast with one of two string resources follows, chosen by whether the
                    // favorite id is empty.
                    if (TextUtils.isEmpty(data.getVideoFavoriteId())) {
                        ToastUtils.showToast(activity, 2131886848, 1000);
                    } else {
                        ToastUtils.showToast(activity, 2131886120, 1000);
                    }
                }
                return;
            }
            case 1:
            default: {
                final FavoritesActivity2 activity = this.activity;
                final Instructor data2 = (Instructor) argameters;
                // Same rule as for videos: an instructor with an empty favorite id is looked up by
                // mentor id among the selected items.
                if (TextUtils.isEmpty(data2.getMentorFavoriteId())) {
                    synchronized (activity.getFavoriteViewModel().selectedItems) {
                        // Walks with an explicit iterator; position counts the entries before the
                        // match, which becomes the index to remove.
                        Iterator iterator = activity.getFavoriteViewModel().selectedItems.iterator();
                        while (iterator.hasNext()) {
                            if (Intrinsics.areEqual(((FavoriteInstructor) iterator.next()).getMentorId(),
                                    data2.getMentorId())) {
                                index = position;
                                break;
                            }
                            position++;
                        }
                        if (index >= 0) {
                            activity.getFavoriteViewModel().selectedItems.remove(index);
                            FavoritesAdapter adapter = activity.instructorAdapter;
                            if (adapter != null && index >= 0) {
                                ArrayList items = adapter.items;
                                if (index < items.size()) {
                                    items.remove(index);
                                    adapter.notifyRemoved(index);
                                }
                            }
                            activity.updateListVisibility();
                        }
                        return;
                    }
                }
                return;
            }
        }
    }
    public FavoriteRemovalObserver(FavoritesActivity2 activity, int kind) {
        this.kind = kind;
        this.activity = activity;

    }
}
