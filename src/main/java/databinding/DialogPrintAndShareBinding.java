/*
 * Wraps the LinearLayout root of the dialog_print_and_share layout; the binding holds no child
 * views, so it does no lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belrofen.frame.R;

/**
 * Views of dialog_print_and_share; the dialog reads none of them.
 */
public final class DialogPrintAndShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogPrintAndShareBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrintAndShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintAndShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens below, and attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_print_and_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintAndShareBinding bind(@NonNull View rootView) {
    // bind never throws the missing-view error; its only failure is a ClassCastException when
    // rootView is not a LinearLayout.
    return new DialogPrintAndShareBinding((LinearLayout) rootView);
  }
}
