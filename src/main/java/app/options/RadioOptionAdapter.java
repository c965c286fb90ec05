/*
 * Shows a list of RadioOption rows, each with a radio button and a title, in one of two layouts
 * chosen by the constructor that ran. The RadioSelectCallback constructor sets variant 0, and the
 * RadioSecondaryCallback one sets variant 1, which adds a message line. onCreateViewHolder
 * inflates the row and checks its views. onBindViewHolder sets the text and the checked state from
 * isSelected, then wires listeners: radio toggles reach checkCallback through RadioCheckListener,
 * and row clicks go to ItemClickListener with code 4 or 5.
 */
package app.options;

import app.binding.ErrorStateBinding;

import app.course.ui.ItemClickListener;

import app.dispatch3.ImagePreviewBinding;

import model.RadioOption;

import callbacks.RadioSelectCallback;
import callbacks.RadioSecondaryCallback;

import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

public final class RadioOptionAdapter extends RecyclerView.Adapter {
    /**
     * Either 0 or 1, set only by the constructor. Every switch here branches on it, never on the
     * view type argument.
     */
    public final int variant;
    public final Context context;
    /**
     * Raw list whose elements are cast to RadioOption when bound. The caller's list is kept by
     * reference, so caller changes appear after a notify.
     */
    public final ArrayList options;
    /**
     * Modes 1 and 2 let a selected first option uncheck the other rows, and in variant 1 mode 2
     * also shows the message on the first row. Other values show each option's own state.
     */
    public final int selectionMode;
    /**
     * RadioCheckListener casts this to the callback type of the constructor used, so it must stay
     * in step with variant.
     */
    public final Lambda checkCallback;
    public final Lambda itemCallback;

    public RadioOptionAdapter(Context context, ArrayList arrayList, int selectionMode, RadioSelectCallback checkCallback, RadioSelectCallback itemCallback) {
        this.variant = 0;
        this.context = context;
        this.options = arrayList;
        this.selectionMode = selectionMode;
        this.checkCallback = checkCallback;
        this.itemCallback = itemCallback;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Both variants show one row per option.
        switch (this.variant) {
            case 0:
                return this.options.size();
            default:
                return this.options.size();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.variant) {
            case 0:
                SimpleRadioViewHolder simpleRadioViewHolder = (SimpleRadioViewHolder) holder;
                RadioOptionAdapter radioOptionAdapter = simpleRadioViewHolder.adapter;
                RadioOption radioOption = (RadioOption) radioOptionAdapter.options.get(position);
                ErrorStateBinding errorStateBinding = simpleRadioViewHolder.binding;
                ((TextView) errorStateBinding.titleText).setText(radioOption.displayName);
                RadioButton radioButton = (RadioButton) errorStateBinding.iconView;
                int simpleMode = radioOptionAdapter.selectionMode;
                // The recycled button may still carry the listener for the option it showed
                // before. Clearing it first keeps setChecked from firing that listener, which
                // would call the callback and notifyDataSetChanged during binding.
                radioButton.setOnCheckedChangeListener(null);
                // In modes 1 and 2 a selected first option unchecks all other rows.
                if ((simpleMode == 2 || simpleMode == 1) && ((RadioOption) radioOptionAdapter.options.get(0)).isSelected() && position != 0) {
                    // Example: in mode 1 with option 0 selected, row 3 shows unchecked even if its
                    // own isSelected is true. Row 0, and every row in mode 0, shows its own state.
                    radioButton.setChecked(false);
                } else {
                    radioButton.setChecked(radioOption.isSelected());
                }
                // Each bind creates fresh listeners that hold this row's option, so a recycled
                // view never reports the option it showed before.
                radioButton.setOnCheckedChangeListener(new RadioCheckListener(radioOptionAdapter, radioOption, 0));
                ItemClickListener itemClickListener = new ItemClickListener(radioOptionAdapter, simpleRadioViewHolder, radioOption, 4);
                ((LinearLayout) errorStateBinding.root).setOnClickListener(itemClickListener);
                return;
            default:
                ExtraRadioViewHolder extraRadioViewHolder = (ExtraRadioViewHolder) holder;
                RadioOptionAdapter extraAdapter = extraRadioViewHolder.adapter;
                RadioOption extraOption = (RadioOption) extraAdapter.options.get(position);
                ImagePreviewBinding imagePreviewBinding = extraRadioViewHolder.binding;
                ((TextView) imagePreviewBinding.titleText).setText(extraOption.displayName);
                CompoundButton compoundButton = (RadioButton) imagePreviewBinding.button;
                int extraMode = extraAdapter.selectionMode;
                compoundButton.setOnCheckedChangeListener(null);
                // Same rule as variant 0. get(0) is reached only in modes 1 and 2 and only while a
                // row is being bound, so the list is non-empty at that point.
                if ((extraMode == 2 || extraMode == 1) && ((RadioOption) extraAdapter.options.get(0)).isSelected() && position != 0) {
                    compoundButton.setChecked(false);
                } else {
                    compoundButton.setChecked(extraOption.isSelected());
                }
                // The message line is shown only on the first row in mode 2.
                View view = (TextView) imagePreviewBinding.messageText;
                if (position == 0 && extraMode == 2) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                compoundButton.setOnCheckedChangeListener(new RadioCheckListener(extraAdapter, extraOption, 1));
                ItemClickListener extraClickListener = new ItemClickListener(extraAdapter, extraRadioViewHolder, extraOption, 5);
                ((LinearLayout) imagePreviewBinding.root).setOnClickListener(extraClickListener);
                return;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        switch (this.variant) {
            case 0:
                View simpleItemView = LayoutInflater.from(this.context).inflate(2131493211, viewGroup, false);
                // The id under test is recorded before each lookup so the thrown message names the
                // first view missing from the inflated row.
                int simpleMissingId = 2131297071;
                RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(simpleItemView, 2131297071);
                if (radioButton != null) {
                    simpleMissingId = 2131297423;
                    TextView textView = (TextView) ViewBindings.findChildViewById(simpleItemView, 2131297423);
                    if (textView != null) {
                        // The third view must exist but is not passed on, since ErrorStateBinding
                        // gets only the root, the radio and the title.
                        if (((TextView) ViewBindings.findChildViewById(simpleItemView, 2131297424)) != null) {
                            return new SimpleRadioViewHolder(this, new ErrorStateBinding((LinearLayout) simpleItemView, radioButton, textView));
                        }
                        simpleMissingId = 2131297424;
                    }
                }
                // Reached when any lookup returns null. getResourceName turns the id into its
                // resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(simpleItemView.getResources().getResourceName(simpleMissingId)));
            default:
                View extraItemView = LayoutInflater.from(this.context).inflate(2131493212, viewGroup, false);
                int extraMissingId = 2131297071;
                RadioButton extraButton = (RadioButton) ViewBindings.findChildViewById(extraItemView, 2131297071);
                if (extraButton != null) {
                    extraMissingId = 2131297423;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(extraItemView, 2131297423);
                    if (titleView != null) {
                        extraMissingId = 2131297424;
                        TextView valueView = (TextView) ViewBindings.findChildViewById(extraItemView, 2131297424);
                        if (valueView != null) {
                            LinearLayout linearLayout = (LinearLayout) extraItemView;
                            // Variant 1 keeps the root and all three child views in its binding.
                            return new ExtraRadioViewHolder(this, new ImagePreviewBinding(linearLayout, extraButton, titleView, valueView));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(extraItemView.getResources().getResourceName(extraMissingId)));
        }
    }

    /**
     * Sets the same fields as the first constructor but sets variant 1, so the overload chosen by
     * the callback types decides the layout and the listener casts.
     */
    public RadioOptionAdapter(Context context, ArrayList arrayList, int selectionMode, RadioSecondaryCallback checkCallback, RadioSecondaryCallback itemCallback) {
        this.variant = 1;
        this.context = context;
        this.options = arrayList;
        this.selectionMode = selectionMode;
        this.checkCallback = checkCallback;
        this.itemCallback = itemCallback;
    }
}
