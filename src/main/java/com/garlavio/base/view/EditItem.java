/*
 * Form input row that finds its title, edit text, suffix view, clear button and error label after
 * inflation, and remembers the edit text's original input type. setEditable switches between that
 * saved type and no input. The style methods swap background, height and suffix visibility, and
 * the expanded and password styles also set the password input type. setReadOnly combines the
 * normal style with a disabled editor, and setters and styles skip any view the layout does not
 * contain.
 */
package com.garlavio.base.view;

import actions.ActionClickListener;

import app.logging.CodecAdapterFactory;

import logs.LogBuffer;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.user.ui.ClickDispatcher;

import java.util.ArrayList;

import app.util.DensityUtils;
import android.text.InputType;

public final class EditItem extends ConstraintLayout {
    public EditText editText;
    public TextView errorView;
    public TextView titleView;
    public View suffixView;
    public View clearButton;
    /**
     * Captured once in onFinishInflate, or 0 when there is no edit text. The style methods change
     * the editor's type but not this field, so setEditable(true) restores the type from the
     * layout.
     */
    public int inputType;

    /**
     * The only constructor takes attributes, so the view is built by inflation from XML; the
     * default style attribute and style resource are both 0.
     */
    public EditItem(final Context context, final AttributeSet set) {
        super(context, set, 0, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * setFocusable(false) also ends focusability in touch mode, but true does not bring it back,
     * hence the extra call in the true branch. TYPE_NULL stops text input while the editor is
     * disabled.
     */
    public final void setEditable(final boolean b) {
        final EditText editText = this.editText;
        if (editText != null) {
            if (b) {
                editText.setInputType(this.inputType);
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
            }
            else {
                editText.setInputType(InputType.TYPE_NULL);
                editText.setFocusable(false);
            }
        }
    }

    /**
     * Resolves the resource to a string and reuses the String overload.
     */
    public final void setError(final int n) {
        this.setError(this.getResources().getString(n));
    }

    /**
     * null hides the label. Any other text shows it with a prefix, so "Required" is displayed as "
     * * Required".
     */
    public final void setError(final String text) {
        if (text == null) {
            final TextView errorView = this.errorView;
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
        } else {
            final TextView errorView2 = this.errorView;
            // Visibility is only written when the label is not already visible.
            if (errorView2 == null || errorView2.getVisibility() != View.VISIBLE) {
                final TextView errorView3 = this.errorView;
                if (errorView3 != null) {
                    errorView3.setVisibility(View.VISIBLE);
                }
            }
            final TextView errorView4 = this.errorView;
            if (errorView4 != null) {
                errorView4.setText(" * " + text);
            }
        }
    }

    /**
     * Expanded style uses a 58 dp editor with the suffix shown and password input.
     */
    public final void setExpandedStyle() {
        final EditText editText = this.editText;
        if (editText != null) {
            editText.setBackgroundResource(2131230874);
        }
        final EditText editText2 = this.editText;
        ViewGroup.LayoutParams layoutParams;
        if (editText2 != null) {
            layoutParams = editText2.getLayoutParams();
        }
        else {
            layoutParams = null;
        }
        if (layoutParams != null) {
            layoutParams.height = DensityUtils.dpToPx(58);
        }
        final View suffixView = this.suffixView;
        if (suffixView != null) {
            suffixView.setVisibility(View.VISIBLE);
        }
        final EditText editText3 = this.editText;
        if (editText3 != null) {
            editText3.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        // The editor gets equal left and right padding of the suffix width plus both its margins,
        // keeping text clear of the suffix. A 24 px width with 8 px margins gives 40 px on each
        // side. The params must be MarginLayoutParams, or the cast fails.
        final View suffixView2 = this.suffixView;
        if (suffixView2 != null) {
            final ViewGroup.LayoutParams layoutParams2 = suffixView2.getLayoutParams();
            if (layoutParams2 != null) {
                final int width = layoutParams2.width;
                final int n = width + ((ViewGroup.MarginLayoutParams)layoutParams2).getMarginStart() + ((ViewGroup.MarginLayoutParams)layoutParams2).getMarginEnd();
                final EditText editText4 = this.editText;
                if (editText4 != null) {
                    editText4.setPadding(n, 0, n, 0);
                }
            }
        }
    }

    public final void setHintText(final int hint) {
        final EditText editText = this.editText;
        if (editText != null) {
            editText.setHint(hint);
        }
    }

    /**
     * Hides the suffix and sets the 33 dp height but leaves the input type alone, so a password
     * type set by an earlier style stays in effect.
     */
    public final void setNormalStyle() {
        final EditText editText = this.editText;
        if (editText != null) {
            editText.setBackgroundResource(2131230873);
        }
        final EditText editText2 = this.editText;
        ViewGroup.LayoutParams layoutParams;
        if (editText2 != null) {
            layoutParams = editText2.getLayoutParams();
        }
        else {
            layoutParams = null;
        }
        if (layoutParams != null) {
            layoutParams.height = DensityUtils.dpToPx(33);
        }
        final View suffixView = this.suffixView;
        if (suffixView != null) {
            suffixView.setVisibility(View.GONE);
        }
    }

    /**
     * Same look as the normal style, plus password input.
     */
    public final void setPasswordStyle() {
        final EditText editText = this.editText;
        if (editText != null) {
            editText.setBackgroundResource(2131230873);
        }
        final EditText editText2 = this.editText;
        ViewGroup.LayoutParams layoutParams;
        if (editText2 != null) {
            layoutParams = editText2.getLayoutParams();
        } else {
            layoutParams = null;
        }
        if (layoutParams != null) {
            layoutParams.height = DensityUtils.dpToPx(33);
        }
        final View suffixView = this.suffixView;
        if (suffixView != null) {
            suffixView.setVisibility(View.GONE);
        }
        final EditText editText3 = this.editText;
        if (editText3 != null) {
            editText3.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    /**
     * Applies the normal style first (height and suffix), then gives the whole item its own
     * background, shows the title and finally disables editing.
     */
    public final void setReadOnly() {
        this.setNormalStyle();
        this.setBackgroundResource(2131230932);
        final View titleView = this.titleView;
        if (titleView != null) {
            titleView.setVisibility(View.VISIBLE);
        }
        this.setEditable(false);
    }

    /**
     * text must not be null; Intrinsics throws on null.
     */
    public final void setText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        EditText editText = this.editText;
        if (editText != null) {
            editText.setText(text);
        }
    }

    public final void setTitle(final int text) {
        final TextView titleView = this.titleView;
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    /**
     * Same null rule as setText.
     */
    public final void setTitle(final String text) {
        Intrinsics.checkNotNullParameter(text, "title");
        final TextView titleView = this.titleView;
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Any id absent from the inflated children leaves its field null.
        this.titleView = (TextView)this.findViewById(2131297384);
        this.editText = (EditText)this.findViewById(2131297347);
        this.suffixView = this.findViewById(2131296782);
        this.clearButton = this.findViewById(2131296454);
        this.errorView = (TextView)this.findViewById(2131296602);
        final EditText editText = this.editText;
        if (editText != null) {
            // Focus changes on the editor and clicks on the clear button both go to listeners
            // built with this item and different codes.
            editText.setOnFocusChangeListener(new ActionClickListener(4, this));
        }
        final View clearButton = this.clearButton;
        if (clearButton != null) {
            clearButton.setOnClickListener(new ClickDispatcher(20, this));
        }
        final ArrayList logs = LogBuffer.logs;
        final EditText editText2 = this.editText;
        // Logs the editor's input type, or null when there is no editor.
        CodecAdapterFactory.logDebug("inputtype is " + String.valueOf(editText2 != null ? Integer.valueOf(editText2.getInputType()) : null));
        final EditText editText3 = this.editText;
        int inputType;
        if (editText3 != null) {
            // Saved after the listeners are set, from the type given by the layout; it is the
            // value setEditable(true) brings back.
            inputType = editText3.getInputType();
        }
        else {
            inputType = 0;
        }
        this.inputType = inputType;
    }
}
