package collections;

import java.util.ArrayList;
import java.util.List;

/**
 * List helpers the screens call: copies that the caller may change without touching the source.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static <T> ArrayList<T> toArrayList(List<T> list) {
        return new ArrayList<>(list);
    }

    public static <T> ArrayList<T> copy(List<T> list) {
        return new ArrayList<>(list);
    }
}
