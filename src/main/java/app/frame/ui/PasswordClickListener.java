/*
 * Handles two controls on the mat board detail fragment: mode 0 removes the fragment from its
 * activity, and any other mode runs bindSupplierAndManufacturer, showing a password dialog first
 * when one is required. The dialog is skipped when it reports that it need not show, or when
 * BaseActivity's static sessionFlag and verifyTimerRunning are both true. Otherwise it opens with
 * a PwdDialogDismissListener2 that holds the dialog and the fragment.
 */
package app.frame.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrofen.frame.base.BaseActivity;
import com.belrofen.frame.dialog.MyPwdDialog;

import kotlin.jvm.internal.Intrinsics;
import com.lxj.xpopup.core.PopupInfo;

public final class PasswordClickListener implements View.OnClickListener {
    public final int mode;
    public final MatBoardDetailFragment fragment;

    public PasswordClickListener(MatBoardDetailFragment f, int i) {
        this.mode = i;
        this.fragment = f;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                MatBoardDetailFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentActivity fragmentActivity = this$0.mActivity;
                if (fragmentActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "mActivity.supportFragmentManager");
                // The removal is committed without a back stack entry, so Back will not restore
                // the fragment.
                FragmentTransaction backStackRecord = fragmentManager.beginTransaction();
                backStackRecord.remove(this$0);
                backStackRecord.commit();
                break;
            }
            default: {
                MatBoardDetailFragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // a click that arrives after detach fails here before any dialog is built.
                Context requireContext = this$02.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                MyPwdDialog myPwdDialog = new MyPwdDialog(requireContext);
                if (myPwdDialog.isNotNeedToShow()) {
                    this$02.bindSupplierAndManufacturer();
                } else if (BaseActivity.sessionFlag) {
                    if (BaseActivity.verifyTimerRunning) {
                        this$02.bindSupplierAndManufacturer();
                    } else {
                        // The result is unused; the call only repeats the attached check before
                        // the dialog is shown.
                        this$02.requireContext();
                        PopupInfo popupInfo = new PopupInfo();
                        // With outside-touch dismissal off, the popup stays open until the dialog
                        // itself closes it.
                        popupInfo.isDismissOnTouchOutside = false;
                        popupInfo.xPopupCallback = new PwdDialogDismissListener2(myPwdDialog, this$02);
                        myPwdDialog.popupInfo = popupInfo;
                        myPwdDialog.show();
                    }
                } else {
                    // Same setup as the sessionFlag branch, reached when sessionFlag is false
                    // whatever verifyTimerRunning holds.
                    this$02.requireContext();
                    PopupInfo popupInfo2 = new PopupInfo();
                    popupInfo2.isDismissOnTouchOutside = false;
                    popupInfo2.xPopupCallback = new PwdDialogDismissListener2(myPwdDialog, this$02);
                    myPwdDialog.popupInfo = popupInfo2;
                    myPwdDialog.show();
                }
                break;
            }
        }
    }
}
