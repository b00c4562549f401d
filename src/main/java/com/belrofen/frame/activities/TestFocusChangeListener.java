/*
 * Accepts XEditText focus changes and does nothing with them, whether focus is gained or lost.
 */
package com.belrofen.frame.activities;

import com.belrofen.frame.widget.views.XEditText;

public final class TestFocusChangeListener implements XEditText.FocusChangeListener {
    @Override
    public final void onFocusChanged(boolean hasFocus) {

    }
}
