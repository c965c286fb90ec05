/*
 * Inflates an item_language row for each LanguageOption, binds its title and checks the radio mark
 * only when that option's locale equals the selected option's locale. Both the row and the mark
 * forward taps to onClick with the bound option. The adapter never changes selected itself, so a
 * caller that does must notify the adapter before the marks redraw.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.R;

import java.util.List;

import kotlin.jvm.functions.Function1;
import language.LanguageOption;

/**
 * The language list of the languages screen: one row a language, its title and a radio mark on the
 * selected one. A tap hands the row's language to onClick.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {
    public final List<LanguageOption> items;
    /**
     * May be null, in which case no row is checked.
     */
    public LanguageOption selected;
    public final Function1 onClick;

    public LanguageAdapter(List<LanguageOption> items, LanguageOption selected, Function1 onClick) {
        this.items = items;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for its layout params; attachToRoot is false because
        // RecyclerView adds the row itself.
        return new LanguageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        LanguageOption option = items.get(position);
        holder.title.setText(option.title);
        // Compares by locale rather than by identity, so a selected option built apart from the
        // list still marks its row; the null check covers a missing selection.
        holder.mark.setChecked(selected != null && selected.locale.equals(option.locale));
        // The lambda captures the option, not the position, so a tap reports the item this bind
        // showed.
        holder.itemView.setOnClickListener(view -> onClick.invoke(option));
        // A RadioButton handles its own taps, so without this listener a tap on the mark would
        // never reach onClick.
        holder.mark.setOnClickListener(view -> onClick.invoke(option));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final RadioButton mark;
        public final TextView title;

        public LanguageViewHolder(View view) {
            super(view);
            mark = view.findViewById(R.id.extra_button);
            title = view.findViewById(R.id.option_title);
        }
    }
}
