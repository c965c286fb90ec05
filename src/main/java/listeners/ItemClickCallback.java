package listeners;

import app.adapter.ItemAdapter;

/**
 * What a row click of an ItemAdapter list runs: the adapter and the tapped item.
 */
public interface ItemClickCallback {
    void invoke(ItemAdapter adapter, Object item);
}
