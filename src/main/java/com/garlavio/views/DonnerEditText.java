package com.garlavio.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class DonnerEditText extends AppCompatEditText {
    /**
     * Passes the Context and attributes to the superclass.
     */
    protected DonnerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
