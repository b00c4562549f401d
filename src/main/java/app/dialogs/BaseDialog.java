package app.dialogs;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

/**
 * Base class for dialogs shown from a FragmentActivity.
 */
public abstract class BaseDialog extends Dialog  {

    /**
     * Constructs a dialog bound to the specified activity and theme.
     *
     * @param activity Host activity providing the context.
     * @param style Theme resource id for this dialog.
     */
    public BaseDialog(FragmentActivity activity, int style) {
        // The activity becomes the dialog's context, so the dialog is tied to that activity; style
        // selects the theme.
        super(activity, style);
    }
}
