/*
 * Binds the four marking TextViews of the custom_attach_popup layout to fields under a
 * LinearLayout root. Inflating goes through bind, and the private constructor is reached only from
 * there, so an instance exists only when all four views were found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;

/**
 * Views of custom_attach_popup.
 */
public final class CustomAttachPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView markingStatus;

  @NonNull
  public final TextView markingUnprinted;

  @NonNull
  public final TextView markingOverall;

  @NonNull
  public final TextView markingPrinted;

  private CustomAttachPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView markingStatus, @NonNull TextView markingUnprinted, @NonNull TextView markingOverall, @NonNull TextView markingPrinted) {
    this.rootView = rootView;
    this.markingStatus = markingStatus;
    this.markingUnprinted = markingUnprinted;
    this.markingOverall = markingOverall;
    this.markingPrinted = markingPrinted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAttachPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAttachPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params; attach is forced to false
    // so that the addView below is the only place the root is attached.
    View root = inflater.inflate(R.layout.custom_attach_popup, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException, so attaching
    // needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view of the layout that is missing.
   */
  @NonNull
  public static CustomAttachPopupBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here; the labeled block's break then leaves the id of the
    // first missing view for the message below.
    int id;
    missingId: {
      // Lookups run in the order status, unprinted, overall, printed, so if several are absent the
      // earliest in this order is the one reported.
      id = R.id.tv_marking_status;
      TextView markingStatus = ViewBindings.findChildViewById(rootView, id);
      if (markingStatus == null) {
        break missingId;
      }

      id = R.id.tv_marking_unprinted;
      TextView markingUnprinted = ViewBindings.findChildViewById(rootView, id);
      if (markingUnprinted == null) {
        break missingId;
      }

      id = R.id.tv_marking_overall;
      TextView markingOverall = ViewBindings.findChildViewById(rootView, id);
      if (markingOverall == null) {
        break missingId;
      }

      id = R.id.tv_marking_printed;
      TextView markingPrinted = ViewBindings.findChildViewById(rootView, id);
      if (markingPrinted == null) {
        break missingId;
      }

      // This cast is reached only after every lookup passes; a root of another type throws
      // ClassCastException rather than the NullPointerException.
      return new CustomAttachPopupBinding((LinearLayout) rootView, markingStatus, markingUnprinted, markingOverall, markingPrinted);
    }
    // For example, with only tv_marking_overall absent, the first two lookups succeed, id holds
    // R.id.tv_marking_overall, and the message ends with package:id/tv_marking_overall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
