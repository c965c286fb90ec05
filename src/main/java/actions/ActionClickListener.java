package actions;

import android.text.TextUtils;
import android.view.View;

import com.garlavio.base.view.EditItem;

/**
 * A field's focus listener, chosen by kind. Kind 4 (an EditItem's text): the clear button shows
 * while the field has focus and holds text, and hides when the field loses focus.
 */
public final class ActionClickListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        EditItem item = (EditItem) target;
        if (item.clearButton != null && item.editText != null) {
            boolean show = hasFocus && !TextUtils.isEmpty(item.editText.getText());
            item.clearButton.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
