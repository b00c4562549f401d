/*
 * Handles editor actions for four hosts by casting the LifecycleOwner according to mode. Modes 0,
 * 1 and 2 hand off to CustomBottomInchPopup, CustomBottomPopup and CustomBottomTextPopup and
 * return their handler's result. Any other mode is treated as MatBoardTagFragment and handled
 * inline: the typed text becomes the MatBoardFragment search key and the board refreshes from the
 * first page.
 */
package com.belrofen.frame.dialog;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.colorboard.databinding.EditTextBinding;
import app.colorboard.databinding.MatBoardBinding;

import app.frame.ui.MatBoardFragment;
import app.frame.ui.MatBoardTagFragment;

import internal.Intrinsics;

import viewbinding.ViewBinding;

public final class TextEditorActionListener implements TextView.OnEditorActionListener{
    public final int mode;
    public final LifecycleOwner host;

    public TextEditorActionListener(LifecycleOwner host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (mode) {
            case 0: {
                return CustomBottomInchPopup.onEditorActionDismiss((CustomBottomInchPopup) host, v, actionId, event);
            }
            case 1: {
                return CustomBottomPopup.onTextEditorAction((CustomBottomPopup) host, v, actionId, event);
            }
            case 2: {
                return CustomBottomTextPopup.onCommentEditorAction((CustomBottomTextPopup) host, v, actionId, event);
            }
            default: {
                int defaultIndex = MatBoardTagFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter((MatBoardTagFragment) host, "this$0");
                // actionId 3 is EditorInfo.IME_ACTION_SEARCH; any other action, such as done or
                // next, leaves the search untouched.
                if (actionId == 3) {
                    MatBoardTagFragment fragment = (MatBoardTagFragment) host;
                    ViewBinding viewBinding = fragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    String searchKey = String.valueOf(((EditTextBinding) viewBinding).editText.getText());

                    // When the activity has no MatBoardFragment, the typed key is dropped and not
                    // kept for later.
                    MatBoardFragment matBoardFragment = fragment.activity.matBoardFragment;
                    if (matBoardFragment != null){
                        matBoardFragment.searchKey = searchKey;
                        // The page is reset before autoRefresh so that the refresh starts from
                        // page 1 with the new key instead of continuing from the old page.
                        matBoardFragment.nextPage = 1;

                        ViewBinding matBoardBinding = matBoardFragment.binding;
                        Intrinsics.checkNotNull(matBoardBinding);
                        ((MatBoardBinding) matBoardBinding).refreshLayout.autoRefresh();
                    }

                }
                // Returning false leaves the action unconsumed, so the system's default editor
                // handling still runs.
                return false;
            }
        }
    }
}
