/*
 * Receives a province-list result for the picker fragment. When the request succeeded with a
 * non-empty list, it re-selects the previously chosen province and replaces the adapter's items. A
 * failed or empty result leaves the adapter untouched, so the old list stays on screen.
 */
package app.user.ui;

import com.garlavio.data.Province;
import com.garlavio.data.ProvinceListResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.list.adapters.OptionListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProvinceListCallback extends Lambda implements Function1 {
    public final ProvincesFragment owner;

    public ProvinceListCallback(ProvincesFragment provincesFragment) {
        super(1);
        this.owner = provincesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ProvinceListResult provinceListResult = (ProvinceListResult) obj;
        ProvinceListResult.Data data = provinceListResult.getData();
        List<Province> list = data == null ? null : data.getList();
        if (provinceListResult.isSucceed() && list != null && true ^ list.isEmpty()) {
            ProvincesFragment provincesFragment = this.owner;
            Province province = provincesFragment.selectedProvince;
            if (province != null) {
                // Linear search by province code. Example: codes [A, B, C] with B chosen give
                // index 1, and a list with no match ends at -1, which leaves the adapter's
                // position as it was.
                Iterator<Province> it = list.iterator();
                int index = 0;
                while (true) {
                    if (it.hasNext()) {
                        if (Intrinsics.areEqual(it.next().getCode(), province.getCode())) {
                            break;
                        }
                        index++;
                    } else {
                        index = -1;
                        break;
                    }
                }
                // The position is set before the items are swapped, so the single
                // notifyDataSetChanged below redraws with both the new list and the new selection.
                if (index >= 0) {
                    OptionListAdapter optionListAdapter = provincesFragment.adapter;
                    if (optionListAdapter != null) {
                        optionListAdapter.selectedPosition = index;
                    }
                }
            }
            OptionListAdapter optionListAdapter2 = provincesFragment.adapter;
            if (optionListAdapter2 != null) {
                // The adapter's own list is cleared and refilled in place, not replaced by a new
                // list.
                ArrayList arrayList = optionListAdapter2.items;
                arrayList.clear();
                arrayList.addAll(list);
                optionListAdapter2.notifyDataSetChanged();
            }
        }
        return Unit.INSTANCE;
    }
}
