/*
 * Routes the EditText's single focus slot and one text watcher through fields that callers set. A
 * plain OnFocusChangeListener, a FocusChangeListener and an OnXFocusChangeListener can then all be
 * active together. The constructor installs a dispatcher in the real focus slot. The overridden
 * setter only stores the plain listener, so callers can't replace the dispatcher. On each focus
 * change the dispatcher calls the plain listener, then both FocusChangeListener methods, then the
 * OnXFocusChangeListener. Each setter holds one listener: a new one replaces the old, and null
 * switches it off.
 */
package com.belrofen.frame.widget.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's edit field: an EditText that reports its own focus changes to one listener
 * ({@link FocusChangeListener} or the two-argument {@link OnXFocusChangeListener}) while plain
 * OnFocusChangeListeners keep working beside it.
 */
public class XEditText extends AppCompatEditText {

    /** Focus callback; implement whichever of the two spellings you need. */
    public interface FocusChangeListener {
        /**
         * The dispatcher calls both methods on every focus change, so work placed in both runs
         * twice.
         */
        default void onFocusChange(boolean hasFocus) {
        }

        default void onFocusChanged(boolean hasFocus) {
        }
    }

    /** The same callback under its other name. */
    public interface FocusListener extends FocusChangeListener {
    }

    public interface OnXFocusChangeListener {
        void onFocusChange(View view, boolean hasFocus);
    }

    /** Text callback; every method is optional. */
    public interface TextChangeListener {
        default void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        default void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        default void afterTextChanged(Editable s) {
        }
    }

    /**
     * The dispatcher and watcher read these fields on each event, so a new listener takes effect
     * without registering anything again.
     */
    private FocusChangeListener focusChangeListener;
    private OnXFocusChangeListener xFocusChangeListener;
    private OnFocusChangeListener plainFocusChangeListener;
    private TextChangeListener textChangeListener;

    public XEditText(Context context) {
        this(context, null);
    }

    public XEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This goes through super because the overridden setter only stores into the field.
        // Calling it here would never install the dispatcher in the view.
        super.setOnFocusChangeListener((view, hasFocus) -> {
            if (plainFocusChangeListener != null) {
                plainFocusChangeListener.onFocusChange(view, hasFocus);
            }
            if (focusChangeListener != null) {
                focusChangeListener.onFocusChange(hasFocus);
                focusChangeListener.onFocusChanged(hasFocus);
            }
            if (xFocusChangeListener != null) {
                xFocusChangeListener.onFocusChange(view, hasFocus);
            }
        });
        // This single watcher forwards to whichever TextChangeListener is set. Other watchers
        // added through addTextChangedListener still run beside it.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textChangeListener != null) {
                    textChangeListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textChangeListener != null) {
                    textChangeListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangeListener != null) {
                    textChangeListener.afterTextChanged(s);
                }
            }
        });
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        plainFocusChangeListener = listener;
    }

    @Override
    public OnFocusChangeListener getOnFocusChangeListener() {
        // Returns the caller's own listener, not the dispatcher that is actually installed.
        return plainFocusChangeListener;
    }

    public FocusChangeListener getOnXFocusChangeListener() {
        return focusChangeListener;
    }

    public void setOnXFocusChangeListener(FocusChangeListener listener) {
        focusChangeListener = listener;
    }

    /**
     * From Java, clearing with null needs a cast, because a bare null literal matches both
     * overloads.
     */
    public void setOnXFocusChangeListener(OnXFocusChangeListener listener) {
        xFocusChangeListener = listener;
    }

    public void setOnXTextChangeListener(TextChangeListener listener) {
        textChangeListener = listener;
    }
}
