/*
 * Runs one of four click actions, chosen by the kind code passed at construction; on each click
 * the stored target is cast to the type that branch expects. Kind 0 clears the framing method on
 * the shared current photo set, resets the mat board list to page 1 and reloads it. Kind 1 removes
 * the mat board fragment and tells its activity. Kind 2 hides the keyboard, dismisses an input
 * dialog and forwards any non-empty text. Any other kind moves the pending removal's view out of
 * the added views and onto the redo stack.
 */
package app.frame.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.belrofen.frame.activities.FrameMainActivity;
import com.belrofen.frame.mvp.result.FramingMethodResult;

import b2.ViewRecycler;
import n9.InputDialog;
import ra.GestureCallback;
import ra.PendingViewRemoval;
import u3.ViewPool;

import java.util.List;
import java.util.Stack;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Any value other than 0, 1 or 2 takes the default branch, so
     * the target must match the type that branch casts to, or the click throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(int i10, Object obj) {
        this.kind = i10;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FramingMethodFragment fragment = (FramingMethodFragment) this.target;
                // A fresh empty result replaces the chosen framing method. The steps below then
                // reset the UI, and the photo set is pushed back to the activity.
                FrameMainActivity.currentPhotoSet.setFramingMethodResult(new FramingMethodResult());
                fragment.activity.getBinding().includeFrameInfo.layoutFramingMethod.setVisibility(8);
                fragment.activity.getBinding().includeFrameInfo.tvFramingMethod.setText("");
                // -1 leaves no row selected, and notifyDataSetChanged redraws every row so the old
                // highlight disappears.
                fragment.matBoardAdapter.setSelectedPosition(-1);
                fragment.matBoardAdapter.notifyDataSetChanged();
                // Paging restarts at 1 so loadMatBoards fetches the first page again.
                fragment.pageIndex = 1;
                fragment.loadMatBoards();
                fragment.activity.refreshPhotoSet(FrameMainActivity.currentPhotoSet);
                fragment.activity.updateBottomBar();
                return;
            }
            case 1: {
                MatBoardFragment fragment = (MatBoardFragment) this.target;
                FragmentManager fragmentManager = fragment.activity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(fragment);
                // commit schedules the removal instead of running it at once, so onMatBoardClosed
                // can run before the fragment is actually gone.
                transaction.commit();
                fragment.activity.onMatBoardClosed();
                return;
            }
            case 2: {
                InputDialog dialog = (InputDialog) this.target;
                InputMethodManager inputMethodManager = dialog.inputMethodManager;
                // The keyboard is hidden through the clicked view's window token, and this happens
                // before the dialog is dismissed.
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                dialog.dismiss();
                EditText editText = dialog.editText;
                String text = editText.getText().toString();
                // Empty input, or a missing listener, means the dialog just closes and nothing is
                // reported.
                if (!TextUtils.isEmpty(text)) {
                    InputDialog.OnInputListener listener = dialog.listener;
                    if (listener != null) {
                        listener.onInput(dialog.inputTag, text);
                    }
                }
                return;
            }
            default: {
                PendingViewRemoval removal = (PendingViewRemoval) this.target;
                ViewRecycler recycler = removal.recycler;
                // With no recycler nothing happens. The view moves only while it is still in the
                // added list, so a repeated click on the same removal does nothing.
                if (recycler != null) {
                    View removedView = removal.view;
                    ViewPool viewPool = (ViewPool) recycler.viewPool;
                    // move the view from the added views to the redo stack
                    if (((List) viewPool.addedViews).contains(removedView)) {
                        ((ViewGroup) recycler.parentView).removeView(removedView);
                        ((List) ((ViewPool) recycler.viewPool).addedViews).remove(removedView);
                        ((Stack) ((ViewPool) recycler.viewPool).redoViews).push(removedView);
                        GestureCallback callback = (GestureCallback) recycler.callback;
                        // The callback is told only when one is set; the view is removed from its
                        // parent either way.
                        if (callback != null) {
                            ((ViewPool) recycler.viewPool).addedViewCount();
                            callback.onViewRemoved();
                        }
                    }
                }
                return;
            }
        }
    }
}
