/*
 * Declares no methods, so its behaviour is whatever defaults XEditText.TextChangeListener
 * provides.
 */
package com.belrofen.frame.activities;

import com.belrofen.frame.widget.views.XEditText;

public final class TestTextChangeListener implements XEditText.TextChangeListener{
}
