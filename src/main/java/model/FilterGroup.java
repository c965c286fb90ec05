package model;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of the review filter drawer: a product spec (or the rating) and its choices.
 */
public final class FilterGroup {
    public final String name;
    public final ArrayList<FilterItem> tagItems;

    public FilterGroup(String name, List<FilterItem> tagItems) {
        this.name = name;
        this.tagItems = new ArrayList<>(tagItems);
    }
}
