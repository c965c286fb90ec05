/*
 * Text view built from a Context only, with no attributes and style 0.
 */
package com.garlavio.views;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

public class DonnerTextView extends AppCompatTextView {
    public DonnerTextView(Context context) {
        super(context, null, 0);
    }
}
