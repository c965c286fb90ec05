package com.garlavio.views;

import androidx.appcompat.widget.AppCompatEditText;

public class DonnerEditText extends AppCompatEditText {
    /**
     * Passes a null Context and null attributes to the superclass.
     */
    protected DonnerEditText() {
        super(null, null);
    }
}
