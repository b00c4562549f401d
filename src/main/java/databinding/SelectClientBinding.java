/*
 * Binds the client-entry layout select_client. inflate builds it, attaches it to a parent only on
 * request and hands the root to bind, which finds five AutoCompleteTextView inputs, a TextView and
 * an ImageView below that root. The lookups run in a fixed order, and the first ID missing ends
 * binding with an exception; otherwise the root is cast to ConstraintLayout and stored with the
 * seven views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;

/**
 * Views of select_client.
 */
public final class SelectClientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView etClientNumber;

  @NonNull
  public final AutoCompleteTextView etClientName;

  @NonNull
  public final AutoCompleteTextView etClientEmail;

  @NonNull
  public final AutoCompleteTextView etClientPhone;

  @NonNull
  public final AutoCompleteTextView etClientContact;

  /**
   * Named btnClear but looked up under tv_clear, so the layout ID and the field name differ.
   */
  @NonNull
  public final TextView btnClear;

  /**
   * Looked up under iv_close.
   */
  @NonNull
  public final ImageView btnClose;

  /**
   * Private; bind is the only way to obtain an instance.
   */
  private SelectClientBinding(@NonNull ConstraintLayout rootView, @NonNull AutoCompleteTextView etClientNumber, @NonNull AutoCompleteTextView etClientName, @NonNull AutoCompleteTextView etClientEmail, @NonNull AutoCompleteTextView etClientPhone, @NonNull AutoCompleteTextView etClientContact, @NonNull TextView btnClear, @NonNull ImageView btnClose) {
    this.rootView = rootView;
    this.etClientNumber = etClientNumber;
    this.etClientName = etClientName;
    this.etClientEmail = etClientEmail;
    this.etClientPhone = etClientPhone;
    this.etClientContact = etClientContact;
    this.btnClear = btnClear;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view of the layout that is missing.
   */
  @NonNull
  public static SelectClientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each search covers only views below rootView, and the assignment casts the result, so a
      // view of another class here throws ClassCastException.
      id = R.id.et_client_number;
      AutoCompleteTextView etClientNumber = ViewBindings.findChildViewById(rootView, id);
      if (etClientNumber == null) {
        break missingId;
      }

      id = R.id.et_client_name;
      AutoCompleteTextView etClientName = ViewBindings.findChildViewById(rootView, id);
      if (etClientName == null) {
        break missingId;
      }

      id = R.id.et_client_email;
      AutoCompleteTextView etClientEmail = ViewBindings.findChildViewById(rootView, id);
      if (etClientEmail == null) {
        break missingId;
      }

      id = R.id.et_client_phone;
      AutoCompleteTextView etClientPhone = ViewBindings.findChildViewById(rootView, id);
      if (etClientPhone == null) {
        break missingId;
      }

      id = R.id.et_client_contact;
      AutoCompleteTextView etClientContact = ViewBindings.findChildViewById(rootView, id);
      if (etClientContact == null) {
        break missingId;
      }

      // If the five inputs exist but tv_clear does not, the message names tv_clear and iv_close is
      // never searched.
      id = R.id.tv_clear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SelectClientBinding((ConstraintLayout) rootView, etClientNumber, etClientName, etClientEmail, etClientPhone, etClientContact, btnClear, btnClose);
    }
    // The full resource name of the failed ID becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
