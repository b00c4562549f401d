/*
 * Binds dialog_select_client with the same seven IDs that SelectClientBinding looks up, in the
 * same order, under different field names. inflate creates the layout and passes its root to bind,
 * which throws at the first missing ID and otherwise builds the binding. shadowLayout is not
 * searched for: it is the root view itself, so it and getRoot always return the same object.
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
 * Views of dialog_select_client.
 */
public final class SelectDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same view as rootView; this field can only fail through the ConstraintLayout cast in
   * bind.
   */
  @NonNull
  public final ConstraintLayout shadowLayout;

  @NonNull
  public final AutoCompleteTextView clientNumber;

  @NonNull
  public final AutoCompleteTextView clientName;

  @NonNull
  public final AutoCompleteTextView clientEmail;

  @NonNull
  public final AutoCompleteTextView clientPhone;

  @NonNull
  public final AutoCompleteTextView clientContact;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final ImageView closeButton;

  private SelectDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout shadowLayout, @NonNull AutoCompleteTextView clientNumber, @NonNull AutoCompleteTextView clientName, @NonNull AutoCompleteTextView clientEmail, @NonNull AutoCompleteTextView clientPhone, @NonNull AutoCompleteTextView clientContact, @NonNull TextView clearButton, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.shadowLayout = shadowLayout;
    this.clientNumber = clientNumber;
    this.clientName = clientName;
    this.clientEmail = clientEmail;
    this.clientPhone = clientPhone;
    this.clientContact = clientContact;
    this.clearButton = clearButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, supplies layout params during inflation; with attachToParent true it
   * must be non-null because addView is called on it.
   */
  @NonNull
  public static SelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view of the layout that is missing.
   */
  @NonNull
  public static SelectDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Same IDs as the client screen's binding; this search covers only views below rootView, so
      // the match comes from this dialog's own tree.
      id = R.id.et_client_number;
      AutoCompleteTextView clientNumber = ViewBindings.findChildViewById(rootView, id);
      if (clientNumber == null) {
        break missingId;
      }

      id = R.id.et_client_name;
      AutoCompleteTextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.et_client_email;
      AutoCompleteTextView clientEmail = ViewBindings.findChildViewById(rootView, id);
      if (clientEmail == null) {
        break missingId;
      }

      id = R.id.et_client_phone;
      AutoCompleteTextView clientPhone = ViewBindings.findChildViewById(rootView, id);
      if (clientPhone == null) {
        break missingId;
      }

      id = R.id.et_client_contact;
      AutoCompleteTextView clientContact = ViewBindings.findChildViewById(rootView, id);
      if (clientContact == null) {
        break missingId;
      }

      // tv_clear is stored as clearButton and iv_close below as closeButton; the field names do
      // not follow the IDs.
      id = R.id.tv_clear;
      TextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups, so a missing view is reported before a
      // wrong root type; a non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout shadowLayout = (ConstraintLayout) rootView;
      // The root is passed twice, as rootView and as shadowLayout.
      return new SelectDialogBinding((ConstraintLayout) rootView, shadowLayout, clientNumber, clientName, clientEmail, clientPhone, clientContact, clearButton, closeButton);
    }
    // The thrown message ends with the full resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
