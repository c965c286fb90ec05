package results;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result callback of the folded vote comments screen (kind 17) and of a vote comment's replies
 * screen (kind 16). Neither screen keeps a launcher for it, so no result reaches it; comment
 * changes arrive as bus events instead.
 */
public final class ItemDecorationFactory implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object owner;

    public ItemDecorationFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
    }
}
