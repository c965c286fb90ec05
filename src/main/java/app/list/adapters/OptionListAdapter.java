/*
 * Shows a single-choice list of radio rows whose item type depends on listType: 0 for pairs
 * showing their second value, 1 for provinces by Chinese name, and any other value for regions by
 * English name. Creation and binding both branch on listType rather than on the view type, so
 * every row in one adapter uses the same holder class. The row at selectedPosition is drawn
 * checked and bold, and all other rows are unchecked with the default typeface.
 */
package app.list.adapters;

import app.binding.RadioItemBinding;
import app.clicks.ClickDispatcher;
import app.clicks.SwitchClickListener;

import androidx.recyclerview.widget.RecyclerView;
import recycler.RefreshableAdapter;

import tuples.Pair2;

import app.tracking.Analytics;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import com.garlavio.R;
import com.garlavio.data.Province;
import com.garlavio.data.Region;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import java.util.ArrayList;

public final class OptionListAdapter extends RefreshableAdapter {
    public final int listType;
    public final ArrayList items;
    /**
     * Index of the checked row. The list-only constructor sets it to -1, so no row is checked; the
     * two-argument constructor leaves Java's default of 0, so the first row starts checked.
     */
    public int selectedPosition;

    public OptionListAdapter(int i, ArrayList arrayList) {
        this.listType = i;
        this.items = arrayList;
    }

    @Override // recycler.RefreshableAdapter
    public final int getItemCount() {
        // All three list types count rows the same way, straight from items.
        switch (this.listType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override // recycler.RefreshableAdapter
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int i) {
        switch (this.listType) {
            case 0:
                // Pair rows use the bound index i directly, and the radio button carries the whole
                // pair as its tag.
                OptionViewHolder optionViewHolder = (OptionViewHolder) recyclerHolder;
                Pair2 pair2 = (Pair2) this.items.get(i);
                RadioItemBinding radioItemBinding = optionViewHolder.binding;
                radioItemBinding.textView.setText((CharSequence) pair2.second);
                AppCompatRadioButton appCompatRadioButton = radioItemBinding.radioButton;
                appCompatRadioButton.setTag(pair2);
                appCompatRadioButton.setOnClickListener(new SwitchClickListener(this, 22, optionViewHolder));
                // Each bind recomputes the checked state, so a recycled row never keeps a stale
                // check or bold style.
                boolean isSelected = i == this.selectedPosition;
                appCompatRadioButton.setChecked(isSelected);
                TextView textView = radioItemBinding.textView;
                if (isSelected) {
                    // Style 1 is bold on top of the current typeface; the unselected branch resets
                    // to DEFAULT, which also removes bold left over from a recycled row.
                    textView.setTypeface(textView.getTypeface(), 1);
                    textView.setTextColor(textView.getContext().getColor(R.color.common0));
                } else {
                    textView.setTypeface(Typeface.DEFAULT);
                    textView.setTextColor(textView.getContext().getColor(R.color.common0_70));
                }
                // The whole row gets its own listener as well as the radio button, each built from
                // a numeric code and the holder.
                ClickDispatcher clickDispatcher = new ClickDispatcher(24, optionViewHolder);
                radioItemBinding.rootLayout.setOnClickListener(clickDispatcher);
                return;
            case 1:
                // Province and region rows read their index from the holder rather than from the
                // bind argument, and they style only the typeface, not the colour.
                ProvinceViewHolder provinceViewHolder = (ProvinceViewHolder) recyclerHolder;
                Province province = (Province) this.items.get(provinceViewHolder.getPosition());
                RadioItemBinding radioItemBinding2 = provinceViewHolder.binding;
                radioItemBinding2.textView.setText(province.getChineseName());
                boolean isSelected2 = provinceViewHolder.getPosition() == this.selectedPosition;
                AppCompatRadioButton appCompatRadioButton2 = radioItemBinding2.radioButton;
                appCompatRadioButton2.setChecked(isSelected2);
                // isChecked reads back the value just set, so it mirrors the selectedPosition
                // comparison.
                if (appCompatRadioButton2.isChecked()) {
                    TextView textView2 = radioItemBinding2.textView;
                    textView2.setTypeface(textView2.getTypeface(), 1);
                } else {
                    TextView textView3 = radioItemBinding2.textView;
                    textView3.setTypeface(Typeface.DEFAULT);
                }
                appCompatRadioButton2.setOnClickListener(new SwitchClickListener(this, 23, provinceViewHolder));
                ClickDispatcher clickDispatcher2 = new ClickDispatcher(26, provinceViewHolder);
                radioItemBinding2.rootLayout.setOnClickListener(clickDispatcher2);
                return;
            default:
                RegionViewHolder regionViewHolder = (RegionViewHolder) recyclerHolder;
                Region region = (Region) this.items.get(regionViewHolder.getPosition());
                RadioItemBinding radioItemBinding3 = regionViewHolder.binding;
                // Same layout and flow as the province branch, with the region's English name and
                // different listener codes.
                radioItemBinding3.textView.setText(region.getEnglishName());
                boolean isSelected3 = regionViewHolder.getPosition() == this.selectedPosition;
                AppCompatRadioButton appCompatRadioButton3 = radioItemBinding3.radioButton;
                appCompatRadioButton3.setChecked(isSelected3);
                if (appCompatRadioButton3.isChecked()) {
                    TextView textView4 = radioItemBinding3.textView;
                    textView4.setTypeface(textView4.getTypeface(), 1);
                } else {
                    TextView textView5 = radioItemBinding3.textView;
                    textView5.setTypeface(Typeface.DEFAULT);
                }
                appCompatRadioButton3.setOnClickListener(new SwitchClickListener(this, 24, regionViewHolder));
                ClickDispatcher clickDispatcher3 = new ClickDispatcher(27, regionViewHolder);
                radioItemBinding3.rootLayout.setOnClickListener(clickDispatcher3);
                return;
        }
    }

    @Override // recycler.RefreshableAdapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored; listType alone chooses the holder, which matches the casts in
        // onBindViewHolder.
        switch (this.listType) {
            case 0:
                View inflate = Analytics.inflate(viewGroup, "parent", R.layout.radio_item, viewGroup, false);
                // missingId is moved forward before each lookup, so the thrown message names the
                // first required view not found, checking text_view before radio_button.
                int missingId = R.id.text_view;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_view);
                if (textView != null) {
                    missingId = R.id.radio_button;
                    AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(inflate, R.id.radio_button);
                    if (appCompatRadioButton != null) {
                        RadioItemBinding radioItemBinding = new RadioItemBinding((LinearLayout) inflate, textView, appCompatRadioButton);
                        return new OptionViewHolder(radioItemBinding);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Province and region rows use the binding's own inflate helper instead of the
                // manual lookups above.
                RadioItemBinding inflate2 = RadioItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                return new ProvinceViewHolder(inflate2);
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                RadioItemBinding inflate3 = RadioItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                return new RegionViewHolder(inflate3);
        }
    }

    public OptionListAdapter(ArrayList arrayList) {
        // Always a pair list, with no row checked at first.
        this.listType = 0;
        this.items = arrayList;
        this.selectedPosition = -1;
    }
}
