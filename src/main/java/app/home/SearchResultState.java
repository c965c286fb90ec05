/*
 * Immutable holder that carries a list of search results as one state value.
 */
package app.home;

import java.util.List;

public final class SearchResultState {
    public final List results;

    public SearchResultState(List list) {
        this.results = list;
    }
}
