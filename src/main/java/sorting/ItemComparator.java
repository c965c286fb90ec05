package sorting;

import com.garlavio.data.PostLike;

import java.util.Comparator;

/** Order of a post's reactions in its like row (kind 6): the most used reaction first. */
public final class ItemComparator implements Comparator<PostLike> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(PostLike first, PostLike second) {
        return Integer.compare(second.getLikeSubCount(), first.getLikeSubCount());
    }
}
