/*
 * Shows selectable options in a RecyclerView, in one of three forms fixed by the constructor:
 * Ratio items (viewType 0), Note icons (1) or plain strings (2). The items and callback fields are
 * typed Object, and every override switches on viewType to cast them back. The ratio and note
 * constructors find the starting selection by comparing each item with a value saved in MMKV.
 * Binding then highlights the row at selectedIndex and attaches a click listener that carries the
 * item, this adapter and the holder.
 */
package app.metronome.ui;

import app.course.ui.ItemClickListener;

import app.binding.ApiHandle;
import app.binding.RelativeItemBinding;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import androidx.recyclerview.widget.RecyclerView;
import recycler.RefreshableAdapter;

import views.TintUtils;

import app.post.ui.ViewBindingHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBindings;
import app.clicks.SwitchClickListener;
import app.notes.Note;
import app.notes.Ratio;

import picker.NoteSelectedCallback;

import selection.RatioSelectedCallback;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SelectorAdapter extends RefreshableAdapter {
    /**
     * Holds a List of Ratio, an ArrayList of Note or a String array, matching viewType.
     */
    public final Object items;

    /**
     * Holds a Lambda in the string form, or the note or ratio callback in the other forms.
     */
    public final Object callback;
    public final int viewType;

    /**
     * Row drawn as selected. The string constructor starts it at -1, which matches no row. The
     * note and ratio constructors leave it at 0 when nothing matches, so the first row then shows
     * as selected.
     */
    public int selectedIndex;

    public SelectorAdapter(String[] items, Function1 callback) {
        Intrinsics.checkNotNullParameter(items, "data");
        this.viewType = 2;

        this.items = items;
        // The cast requires the Function1 that is passed in to be a Kotlin Lambda.
        this.callback = (Lambda) callback;
        selectedIndex = -1;
    }

    public SelectorAdapter(ArrayList<Note> items, NoteSelectedCallback callback) {
        this.viewType = 1;
        this.items = items;
        this.callback = callback;
        Pair pair = null;
        int index = 0;
        // Stops at the first match, so with duplicate ids the earliest one wins.
        for (final Iterator iterator = items.iterator(); iterator.hasNext(); ++index) {
            final Object value = iterator.next();
            // index can only go negative after int overflow, and Kotlin's helper then throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            final Note n = (Note) value;
            // Reads the saved note id on every pass. It falls back to "note1" when nothing is
            // stored or the stored value is null.
            String selectedId = MMKV.defaultMMKV(2, null).getString("metronome_note_id_selected", "note1");
            if (selectedId == null) {
                selectedId = "note1";
            }
            if (n.id.equals(selectedId)) {
                pair = new Pair(index, value);
                break;
            }
        }
        if (pair != null) {
            selectedIndex = ((Number) pair.getFirst()).intValue();
        }
    }

    @Override
    public int getItemCount() {
        switch (this.viewType) {
            // Cases 0 and 1 count a list. The default case counts the String array of the string
            // form.
            case 0:
                return ((List) this.items).size();
            case 1:
                return ((ArrayList) this.items).size();
            default:
                return ((String[]) this.items).length;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int n) {
        // Ratio and note rows look up their item through getAdapterPosition(), while string rows
        // use the bound position n. Selected rows get one colour and a background drawable; other
        // rows get a second colour, and background 0 clears the drawable.
        switch (this.viewType) {
            case 0: {
                final TextViewHolder textViewHolder = (TextViewHolder) viewHolder;
                final Ratio ratio = ((List<Ratio>) this.items).get(textViewHolder.getAdapterPosition());
                textViewHolder.textView.setText(ratio.toString());
                if (textViewHolder.getAdapterPosition() == this.selectedIndex) {
                    textViewHolder.textView.setTextColor(textViewHolder.textView.getContext().getResources().getColor(2131100500));
                    textViewHolder.textView.setBackgroundResource(2131230941);
                } else {
                    textViewHolder.textView.setTextColor(textViewHolder.textView.getContext().getResources().getColor(2131100488));
                    textViewHolder.textView.setBackgroundResource(0);
                }
                // The listener receives the ratio, this adapter and the holder, with code 2; note
                // rows pass code 3 below.
                textViewHolder.binding.rootView.setOnClickListener(new ItemClickListener(ratio, this, textViewHolder, 2));
                break;
            }
            case 1: {
                final ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
                final Note note = ((ArrayList<Note>) this.items).get(imageViewHolder.getAdapterPosition());
                imageViewHolder.imageView.setImageResource(note.icon);
                if (imageViewHolder.getAdapterPosition() == this.selectedIndex) {
                    TintUtils.setTint(imageViewHolder.imageView, 2131100500);
                    imageViewHolder.imageView.setBackgroundResource(2131230941);
                } else {
                    TintUtils.setTint(imageViewHolder.imageView, 2131100488);
                    imageViewHolder.imageView.setBackgroundResource(0);
                }
                ((RelativeLayout) imageViewHolder.binding.root).setOnClickListener(new ItemClickListener(note, this, imageViewHolder, 3));
                break;
            }
            default: {
                final ViewBindingHolder viewBindingHolder = (ViewBindingHolder) viewHolder;
                final TextView textView = (TextView) viewBindingHolder.binding.view;
                textView.setText(((String[]) this.items)[n]);
                // Selection is set before the colour, so isSelected() on the next line reflects
                // this row. For example, with selectedIndex 2 only row 2 takes the selected
                // colour.
                textView.setSelected(n == this.selectedIndex);
                textView.setTextColor(textView.getResources().getColor((textView.isSelected()) ? 2131100529 : 2131100486));
                textView.setOnClickListener(new SwitchClickListener(this, 17, viewBindingHolder));
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // Switches on viewType rather than the argument n. Every holder one adapter creates is
        // therefore of the same kind, which the casts in onBindViewHolder rely on.
        switch (this.viewType) {
            case 0: {
                final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493197, viewGroup, false);
                final TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131297347);
                // A missing child ID throws NullPointerException naming the resource, so each
                // layout and the ID it must contain have to stay in step.
                if (textView != null) {
                    return new TextViewHolder(new RelativeItemBinding((RelativeLayout) inflate, textView));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131297347)));
            }
            case 1: {
                final View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(2131493200, viewGroup, false);
                final ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate2, 2131296693);
                if (imageView != null) {
                    // The casts to RelativeLayout here and ConstraintLayout below must match the
                    // roots of the inflated layouts.
                    return new ImageViewHolder(new ApiHandle((RelativeLayout) inflate2, 4, imageView));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(2131296693)));
            }
            default: {
                final View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(2131493187, viewGroup, false);
                final TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate3, 2131297347);
                if (textView2 != null) {
                    return new ViewBindingHolder(new ApiHandle((ConstraintLayout) inflate3, 3, textView2));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(2131297347)));
            }
        }
    }

    /**
     * Runs the same search as the note constructor but compares each ratio's toString() with the
     * saved name, which defaults to "4/4". For example, if only the second ratio's text equals the
     * saved name, selectedIndex becomes 1.
     */
    public SelectorAdapter(List<Ratio> items, RatioSelectedCallback callback) {
        viewType = 0;

        this.items = items;
        this.callback = callback;
        Pair pair = null;
        int index = 0;
        for (final Iterator iterator = items.iterator(); iterator.hasNext(); ++index) {
            final Object value = iterator.next();
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            final Ratio ratio = (Ratio) value;
            final String name = ratio.toString();
            String selectedName = MMKV.defaultMMKV(2, null).getString("metronome_beat_type_selected", "4/4");
            if (selectedName == null) {
                selectedName = "4/4";
            }
            if (Intrinsics.areEqual(name, selectedName)) {
                pair = new Pair(index, value);
                break;
            }
        }
        if (pair != null) {
            selectedIndex = ((Number) pair.getFirst()).intValue();
        }
    }
}
