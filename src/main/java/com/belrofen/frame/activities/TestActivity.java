/*
 * Builds an XEditText in code and attaches the focus, text and touch listeners from this package,
 * without setting a content view or adding the field to any layout.
 */
package com.belrofen.frame.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belrofen.frame.widget.views.XEditText;

public class TestActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        XEditText editText = new XEditText(this);
        editText.setOnXFocusChangeListener(new TestFocusChangeListener());
        editText.setOnXTextChangeListener(new TestTextChangeListener());
        editText.setOnTouchListener(new TouchListener());
        // always ends with a NullPointerException
        throw null;
    }
}
