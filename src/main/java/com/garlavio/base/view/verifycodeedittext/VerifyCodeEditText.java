/*
 * The constructor sets a numeric input type, a length filter and a text watcher, and together
 * these shape the code. The watcher compares the length with CODE_LENGTH. Attaching the view
 * starts a repeating task that gets this view, and detaching stops it.
 */
package com.garlavio.base.view.verifycodeedittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.timer.CursorTimerTask;

import java.util.Timer;

import verify.CodeCompleteListener;

/**
 * Field for a six-digit verification code. It takes digits only, stops at six, and tells its
 * listener each time the sixth digit is typed. While attached, a timer blinks the cursor flag.
 */
public final class VerifyCodeEditText extends AppCompatEditText {
    public static final int CODE_LENGTH = 6;

    public boolean cursorVisible;
    private CodeCompleteListener listener;
    private Timer cursorTimer;

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Input that would go past six characters is cut, so a pasted longer code keeps only its
        // first six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change that leaves six characters, so deleting the last digit and
                // typing it again calls the listener again.
                if (s.length() == CODE_LENGTH && listener != null) {
                    listener.onCodeComplete();
                }
            }
        });
    }

    public void setOnVerificationCodeChangedListener(CodeCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new Timer is made on each attach because a cancelled Timer can't be scheduled again.
        cursorTimer = new Timer();
        // Runs first after 500 ms and then every 500 ms, on the timer's own thread rather than the
        // UI thread.
        cursorTimer.schedule(new CursorTimerTask(this), 500, 500);
    }

    @Override
    protected void onDetachedFromWindow() {
        cursorTimer.cancel();
        super.onDetachedFromWindow();
    }
}
