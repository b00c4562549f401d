/*
 * Handles the search key on two framing search inputs in FrameMainActivity's binding: the typed
 * text goes into the host fragment, which then reloads its list from the first page. The
 * FrameSelectFragment branch reloads on every search action, even with empty text. The
 * FramingMethodFragment branch trims first and does nothing when the trimmed text is empty.
 */
package com.belrofen.frame.dialog;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.belrofen.frame.activities.FrameMainActivity;

import app.frame.ui.FrameSelectFragment;
import app.frame.ui.FramingMethodFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * mode picks both the handler and the cast of host: 3 FrameSelectFragment search, and anything
 * else FramingMethodFragment search. A host of the wrong type throws ClassCastException.
 */
public final class BottomEditorActionListener implements TextView.OnEditorActionListener{
    public final int mode;
    public final LifecycleOwner host;

    public BottomEditorActionListener(LifecycleOwner host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (mode) {
            case 3: {
                Intrinsics.checkNotNullParameter((FrameSelectFragment) host, "this$0");
                // actionId 3 is EditorInfo.IME_ACTION_SEARCH; any other editor action goes
                // straight to return false without touching the fragment.
                if (actionId == 3) {
                    FrameSelectFragment fragment = (FrameSelectFragment) host;
                    FrameMainActivity frameMainActivity = fragment.mActivity;
                    if (frameMainActivity == null) {
                        // Raises Kotlin's lateinit access error; this call throws, so the throw
                        // null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                    fragment.searchText = String.valueOf(frameMainActivity.getViewBinding().panel.searchInput.getText());
                    // Only non-empty text is written back into the input; an empty search leaves
                    // the field as it is, but the reload below still happens.
                    if (!TextUtils.isEmpty(fragment.searchText)) {
                        FrameMainActivity frameMainActivity2 = fragment.mActivity;
                        if (frameMainActivity2 != null) {
                            frameMainActivity2.getViewBinding().panel.searchInput.setText(fragment.searchText);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            throw null;
                        }
                    }
                    // Page and load mode are set before loadOuterFrames is called, so the reload
                    // starts from page 1 for the new text.
                    fragment.pageIndex = 1;
                    fragment.loadMode = 1;
                    fragment.loadOuterFrames();
                }
                // Returning false leaves the action unconsumed, so default editor handling still
                // follows.
                return false;
            }
            case 4:
            default: {
                Intrinsics.checkNotNullParameter((FramingMethodFragment) host, "this$0");
                if (actionId == 3) {
                    FramingMethodFragment fragment = (FramingMethodFragment) host;
                    FrameMainActivity frameMainActivity = fragment.mActivity;
                    if (frameMainActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                    // Trimming stores "  oak " as "oak", and input made only of spaces becomes
                    // empty, which skips the reload below.
                    fragment.setSearchText(StringsKt.trim((CharSequence) String.valueOf(
                                    frameMainActivity.getViewBinding().mainContent.searchInput.getText()))
                            .toString());
                    if (!TextUtils.isEmpty(fragment.getSearchText())) {
                        FrameMainActivity frameMainActivity2 = fragment.mActivity;
                        if (frameMainActivity2 != null) {
                            // The trimmed text replaces what was typed, so surrounding spaces are
                            // gone from the field before the reload.
                            frameMainActivity2.getViewBinding().mainContent.searchInput.setText(fragment.getSearchText());
                            fragment.setPageNumber(1);
                            fragment.setRefreshMode(1);
                            fragment.loadFramingMethods();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            throw null;
                        }
                    }
                }
                return false;
            }

        }
    }
}
