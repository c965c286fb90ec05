package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.widgets.AlbumItemBinding;

import com.garlavio.base.view.verifycodeedittext.VerifyCodeEditText;

/**
 * The root view passed in is not kept. Only the code input, the two text views and the nested
 * binding are held.
 */
public final class VerifyCodeHolder {
    public final VerifyCodeEditText verifyCodeInput;
    public final TextView desc;
    public final TextView button;
    public final AlbumItemBinding space;

    public VerifyCodeHolder(ConstraintLayout rootView, VerifyCodeEditText verifyCodeInput, TextView desc, TextView button, AlbumItemBinding space) {
        this.verifyCodeInput = verifyCodeInput;
        this.desc = desc;
        this.button = button;
        this.space = space;
    }
}
