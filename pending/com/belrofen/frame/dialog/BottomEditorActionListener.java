package com.belrofen.frame.dialog;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.belrofen.frame.activities.FrameMainActivity;

import app.frame.ui.FrameSelectFragment;
import ui.FramingMethodFragment;

import internal.Intrinsics;

import text.StringsKt;

/**
 * mode picks both the handler and the cast of host: 0 inch popup, 1 margin popup, 2 bottom popup,
 * 3 FrameSelectFragment search, and anything else FramingMethodFragment search. A host of the
 * wrong type throws ClassCastException.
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
            case 0: {
                return CustomBottomInchPopup.onEditorActionWithLimit((CustomBottomInchPopup) host, view, actionId,
                        event);
            }
            case 1: {
                return CustomBottomMarginPopup.onEditorActionDismiss((CustomBottomMarginPopup) host, view, actionId,
                        event);
            }
            case 2: {
                return CustomBottomPopup.onCommentEditorAction((CustomBottomPopup) host, view, actionId, event);
            }
            case 3: {
                int defaultPos = FrameSelectFragment.DEFAULT_POS;
                Intrinsics.checkNotNullParameter((FrameSelectFragment) host, "this$0");
                // Only the IME search action (3) runs a query. Every path returns false, so the
                // default editor action still follows.
                if (actionId == 3) {
                    FrameSelectFragment fragment = (FrameSelectFragment) host;
                    FrameMainActivity frameMainActivity = fragment.mActivity;
                    if (frameMainActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                    // The text is taken untrimmed here, unlike mode 4, so surrounding spaces reach
                    // the search.
                    fragment.searchText = String.valueOf(frameMainActivity.getViewBinding().searchBar.frameSearchInput.getText());
                    if (!TextUtils.isEmpty(fragment.searchText)) {
                        FrameMainActivity frameMainActivity2 = fragment.mActivity;
                        if (frameMainActivity2 != null) {
                            frameMainActivity2.getViewBinding().searchBar.frameSearchInput.setText(fragment.searchText);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            throw null;
                        }
                    }
                    // The page resets to 1 before fetching, and this runs even when the search
                    // text is empty.
                    fragment.pageIndex = 1;
                    fragment.loadMode = 1;
                    fragment.fetchFrameOuter();
                }
                return false;
            }
            case 4:
            default: {
                int defaultIndex = FramingMethodFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter((FramingMethodFragment) host, "this$0");
                if (actionId == 3) {
                    FramingMethodFragment fragment = (FramingMethodFragment) host;
                    FrameMainActivity frameMainActivity = fragment.mActivity;
                    if (frameMainActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                    // Trimming makes an all-whitespace query count as empty.
                    fragment.searchText = StringsKt.trim((CharSequence) String.valueOf(
                                    frameMainActivity.getViewBinding().searchBar.methodSearchInput.getText()))
                            .toString();
                    if (!TextUtils.isEmpty(fragment.searchText)) {
                        FrameMainActivity frameMainActivity2 = fragment.mActivity;
                        if (frameMainActivity2 != null) {
                            frameMainActivity2.getViewBinding().searchBar.methodSearchInput.setText(fragment.searchText);
                            // Unlike mode 3, the paging reset and reload happen only for a
                            // non-empty query; an empty search does nothing.
                            fragment.pageNumber = 1;
                            fragment.refreshMode = 1;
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
