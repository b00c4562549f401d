/*
 * Holds typed references to the views of the activity_prepare_stick layout, so callers can reach
 * them without doing their own lookups. Either inflate overload builds the layout and hands its
 * root to bind. bind looks up each child view by id, stops at the first one that is absent and
 * throws with that id's resource name; otherwise it passes every found view to the private
 * constructor. The constructor stores each view in a public final field and stores several of them
 * under a second name, and the payment method text under four, so pairs such as balanceEdit and
 * etBalance are one and the same view object. The instance keeps no other state, and every field
 * is fixed at construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belrofen.frame.widget.views.XEditText;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;

/** View binding of layout activity_prepare_stick. */
public final class ActivityPrepareStickBinding implements ViewBinding {
  /**
   * The root LinearLayout that bind cast from the view it was given; it is kept private and
   * reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView balanceCurrencyText;

  @NonNull
  public final EditText balanceEdit;

  /**
   * Same object as balanceEdit, assigned from one constructor argument, so text or listeners set
   * through either name apply to the one view.
   */
  @NonNull
  public final EditText etBalance;

  @NonNull
  public final View balanceLayout;

  @NonNull
  public final View bankInfoLayout;

  @NonNull
  public final TextView bankInfoText;

  @NonNull
  public final View bottomButtonLayout;

  @NonNull
  public final EditText clientEdit;

  /**
   * Alias of clientEdit; both names refer to the view found under R.id.client_edit.
   */
  @NonNull
  public final EditText etClient;

  @NonNull
  public final View clientLayout;

  @NonNull
  public final TextView companyAddressText;

  @NonNull
  public final TextView companyCityText;

  @NonNull
  public final TextView companyEmailText;

  @NonNull
  public final ImageView companyLogoImage;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final TextView companyPhoneText;

  @NonNull
  public final TextView companyTaxNumberText;

  @NonNull
  public final TextView companyWebsiteText;

  @NonNull
  public final TextView depositCurrencyText;

  @NonNull
  public final EditText depositEdit;

  /**
   * Alias of depositEdit, pointing at the view found under R.id.deposit_edit.
   */
  @NonNull
  public final EditText etDeposit;

  @NonNull
  public final View depositLayout;

  @NonNull
  public final XEditText disclaimerEdit;

  /**
   * Alias of disclaimerEdit, sharing its XEditText type and its view.
   */
  @NonNull
  public final XEditText etDisclaimer;

  @NonNull
  public final ImageView disclaimerEditImage;

  @NonNull
  public final View disclaimerLayout;

  @NonNull
  public final ImageView editHintImage;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final ImageView editModeImage;

  @NonNull
  public final ImageView leftActionImage;

  @NonNull
  public final TextView paymentMethodText;

  /**
   * tvPaymentMethod, paymentMethodAnchor and payMethod all hold the paymentMethodText view, so
   * four fields name one TextView.
   */
  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView paymentMethodAnchor;

  @NonNull
  public final TextView payMethod;

  @NonNull
  public final View pickDateEditLayout;

  @NonNull
  public final View pickDateShowLayout;

  @NonNull
  public final TextView pickDateShowText;

  @NonNull
  public final TextView pickDateText;

  /**
   * Alias of pickDateText; pickDateShowText is a separate view found under its own id.
   */
  @NonNull
  public final TextView tvPickDate;

  @NonNull
  public final EditText preparerEdit;

  /**
   * Alias of preparerEdit, set from the same constructor argument.
   */
  @NonNull
  public final EditText etPreparer;

  @NonNull
  public final ImageView projectActionImage;

  @NonNull
  public final TextView receiptDateText;

  /**
   * Alias of receiptDateText, set from the same constructor argument.
   */
  @NonNull
  public final TextView tvReceiptDate;

  @NonNull
  public final RecyclerView receiptRecyclerView;

  @NonNull
  public final EditText remarkEdit;

  /**
   * Alias of remarkEdit; remarkLayout is a different view with its own id.
   */
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final View remarkLayout;

  @NonNull
  public final XEditText vfNameEdit;

  /**
   * Alias of vfNameEdit, the XEditText found under R.id.vf_name_edit.
   */
  @NonNull
  public final XEditText etVfName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument order in bind's return statement, because
   * neighbours such as balanceLayout and bankInfoLayout share a type and a swap would still
   * compile.
   */
  private ActivityPrepareStickBinding(@NonNull LinearLayout rootView, @NonNull TextView actionText, @NonNull TextView balanceCurrencyText, @NonNull EditText balanceEdit, @NonNull View balanceLayout, @NonNull View bankInfoLayout, @NonNull TextView bankInfoText, @NonNull View bottomButtonLayout, @NonNull EditText clientEdit, @NonNull View clientLayout, @NonNull TextView companyAddressText, @NonNull TextView companyCityText, @NonNull TextView companyEmailText, @NonNull ImageView companyLogoImage, @NonNull TextView companyNameText, @NonNull TextView companyPhoneText, @NonNull TextView companyTaxNumberText, @NonNull TextView companyWebsiteText, @NonNull TextView depositCurrencyText, @NonNull EditText depositEdit, @NonNull View depositLayout, @NonNull XEditText disclaimerEdit, @NonNull ImageView disclaimerEditImage, @NonNull View disclaimerLayout, @NonNull ImageView editHintImage, @NonNull ImageView editImage, @NonNull ImageView editModeImage, @NonNull ImageView leftActionImage, @NonNull TextView paymentMethodText, @NonNull View pickDateEditLayout, @NonNull View pickDateShowLayout, @NonNull TextView pickDateShowText, @NonNull TextView pickDateText, @NonNull EditText preparerEdit, @NonNull ImageView projectActionImage, @NonNull TextView receiptDateText, @NonNull RecyclerView receiptRecyclerView, @NonNull EditText remarkEdit, @NonNull View remarkLayout, @NonNull XEditText vfNameEdit) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.balanceCurrencyText = balanceCurrencyText;
    this.balanceEdit = balanceEdit;
    // Second name for the reference stored on the line above; no extra lookup is done for it.
    this.etBalance = balanceEdit;
    this.balanceLayout = balanceLayout;
    this.bankInfoLayout = bankInfoLayout;
    this.bankInfoText = bankInfoText;
    this.bottomButtonLayout = bottomButtonLayout;
    this.clientEdit = clientEdit;
    this.etClient = clientEdit;
    this.clientLayout = clientLayout;
    this.companyAddressText = companyAddressText;
    this.companyCityText = companyCityText;
    this.companyEmailText = companyEmailText;
    this.companyLogoImage = companyLogoImage;
    this.companyNameText = companyNameText;
    this.companyPhoneText = companyPhoneText;
    this.companyTaxNumberText = companyTaxNumberText;
    this.companyWebsiteText = companyWebsiteText;
    this.depositCurrencyText = depositCurrencyText;
    this.depositEdit = depositEdit;
    this.etDeposit = depositEdit;
    this.depositLayout = depositLayout;
    this.disclaimerEdit = disclaimerEdit;
    this.etDisclaimer = disclaimerEdit;
    this.disclaimerEditImage = disclaimerEditImage;
    this.disclaimerLayout = disclaimerLayout;
    this.editHintImage = editHintImage;
    this.editImage = editImage;
    this.editModeImage = editModeImage;
    this.leftActionImage = leftActionImage;
    // One argument fills four fields here, so every alias of the payment method view follows
    // whatever view is passed in this position.
    this.paymentMethodText = paymentMethodText;
    this.tvPaymentMethod = paymentMethodText;
    this.paymentMethodAnchor = paymentMethodText;
    this.payMethod = paymentMethodText;
    this.pickDateEditLayout = pickDateEditLayout;
    this.pickDateShowLayout = pickDateShowLayout;
    this.pickDateShowText = pickDateShowText;
    this.pickDateText = pickDateText;
    this.tvPickDate = pickDateText;
    this.preparerEdit = preparerEdit;
    this.etPreparer = preparerEdit;
    this.projectActionImage = projectActionImage;
    this.receiptDateText = receiptDateText;
    this.tvReceiptDate = receiptDateText;
    this.receiptRecyclerView = receiptRecyclerView;
    this.remarkEdit = remarkEdit;
    this.etRemark = remarkEdit;
    this.remarkLayout = remarkLayout;
    this.vfNameEdit = vfNameEdit;
    this.etVfName = vfNameEdit;
  }

  /**
   * Returns the root cast in bind; the return type narrows ViewBinding's View to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent and the caller must add it to a hierarchy, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityPrepareStickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without letting the inflater attach, then adds the root itself only
   * when attachToParent is true; a true flag with a null parent fails at addView.
   */
  @NonNull
  public static ActivityPrepareStickBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from the parent while
    // leaving the attach step to the branch below.
    View root = inflater.inflate(R.layout.activity_prepare_stick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in the fixed order below and throws at the first absent one, so
   * when several are missing only the earliest in this sequence is reported. rootView must be a
   * LinearLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static ActivityPrepareStickBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error lines after it, skipping
    // the constructor call.
    missingId: {
      id = R.id.action_text;
      // A null result means no view with this id was found, and the break sends control past the
      // block.
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }
      id = R.id.balance_currency_text;
      TextView balanceCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (balanceCurrencyText == null) {
        break missingId;
      }
      // Example: if the layout lacks R.id.balance_edit, the two earlier lookups succeed, this one
      // returns null, id keeps R.id.balance_edit, and the thrown message ends with that id's full
      // resource name.
      id = R.id.balance_edit;
      EditText balanceEdit = ViewBindings.findChildViewById(rootView, id);
      if (balanceEdit == null) {
        break missingId;
      }
      id = R.id.balance_layout;
      View balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }
      id = R.id.bank_info_layout;
      View bankInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankInfoLayout == null) {
        break missingId;
      }
      id = R.id.bank_info_text;
      TextView bankInfoText = ViewBindings.findChildViewById(rootView, id);
      if (bankInfoText == null) {
        break missingId;
      }
      id = R.id.bottom_button_layout;
      View bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }
      id = R.id.client_edit;
      EditText clientEdit = ViewBindings.findChildViewById(rootView, id);
      if (clientEdit == null) {
        break missingId;
      }
      id = R.id.client_layout;
      View clientLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientLayout == null) {
        break missingId;
      }
      id = R.id.company_address_text;
      TextView companyAddressText = ViewBindings.findChildViewById(rootView, id);
      if (companyAddressText == null) {
        break missingId;
      }
      id = R.id.company_city_text;
      TextView companyCityText = ViewBindings.findChildViewById(rootView, id);
      if (companyCityText == null) {
        break missingId;
      }
      id = R.id.company_email_text;
      TextView companyEmailText = ViewBindings.findChildViewById(rootView, id);
      if (companyEmailText == null) {
        break missingId;
      }
      id = R.id.company_logo_image;
      ImageView companyLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoImage == null) {
        break missingId;
      }
      id = R.id.company_name_text;
      TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }
      id = R.id.company_phone_text;
      TextView companyPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (companyPhoneText == null) {
        break missingId;
      }
      id = R.id.company_tax_number_text;
      TextView companyTaxNumberText = ViewBindings.findChildViewById(rootView, id);
      if (companyTaxNumberText == null) {
        break missingId;
      }
      id = R.id.company_website_text;
      TextView companyWebsiteText = ViewBindings.findChildViewById(rootView, id);
      if (companyWebsiteText == null) {
        break missingId;
      }
      id = R.id.deposit_currency_text;
      TextView depositCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (depositCurrencyText == null) {
        break missingId;
      }
      id = R.id.deposit_edit;
      EditText depositEdit = ViewBindings.findChildViewById(rootView, id);
      if (depositEdit == null) {
        break missingId;
      }
      id = R.id.deposit_layout;
      View depositLayout = ViewBindings.findChildViewById(rootView, id);
      if (depositLayout == null) {
        break missingId;
      }
      id = R.id.disclaimer_edit;
      // The result is assigned to an XEditText, so a view of another class at this id throws
      // ClassCastException here instead of taking the null path.
      XEditText disclaimerEdit = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerEdit == null) {
        break missingId;
      }
      id = R.id.disclaimer_edit_image;
      ImageView disclaimerEditImage = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerEditImage == null) {
        break missingId;
      }
      id = R.id.disclaimer_layout;
      View disclaimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerLayout == null) {
        break missingId;
      }
      id = R.id.edit_hint_image;
      ImageView editHintImage = ViewBindings.findChildViewById(rootView, id);
      if (editHintImage == null) {
        break missingId;
      }
      id = R.id.edit_image;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }
      id = R.id.edit_mode_image;
      ImageView editModeImage = ViewBindings.findChildViewById(rootView, id);
      if (editModeImage == null) {
        break missingId;
      }
      id = R.id.left_action_image;
      ImageView leftActionImage = ViewBindings.findChildViewById(rootView, id);
      if (leftActionImage == null) {
        break missingId;
      }
      id = R.id.payment_method_text;
      TextView paymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodText == null) {
        break missingId;
      }
      id = R.id.pick_date_edit_layout;
      View pickDateEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickDateEditLayout == null) {
        break missingId;
      }
      id = R.id.pick_date_show_layout;
      View pickDateShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickDateShowLayout == null) {
        break missingId;
      }
      id = R.id.pick_date_show_text;
      TextView pickDateShowText = ViewBindings.findChildViewById(rootView, id);
      if (pickDateShowText == null) {
        break missingId;
      }
      id = R.id.pick_date_text;
      TextView pickDateText = ViewBindings.findChildViewById(rootView, id);
      if (pickDateText == null) {
        break missingId;
      }
      id = R.id.preparer_edit;
      EditText preparerEdit = ViewBindings.findChildViewById(rootView, id);
      if (preparerEdit == null) {
        break missingId;
      }
      id = R.id.project_action_image;
      ImageView projectActionImage = ViewBindings.findChildViewById(rootView, id);
      if (projectActionImage == null) {
        break missingId;
      }
      id = R.id.receipt_date_text;
      TextView receiptDateText = ViewBindings.findChildViewById(rootView, id);
      if (receiptDateText == null) {
        break missingId;
      }
      id = R.id.receipt_recycler_view;
      // The binding only finds this RecyclerView; it sets no adapter or layout manager on it.
      RecyclerView receiptRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (receiptRecyclerView == null) {
        break missingId;
      }
      id = R.id.remark_edit;
      EditText remarkEdit = ViewBindings.findChildViewById(rootView, id);
      if (remarkEdit == null) {
        break missingId;
      }
      id = R.id.remark_layout;
      View remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }
      id = R.id.vf_name_edit;
      XEditText vfNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (vfNameEdit == null) {
        break missingId;
      }
      // Reached only when every lookup found a view; the arguments go in the constructor's
      // parameter order.
      return new ActivityPrepareStickBinding((LinearLayout) rootView, actionText, balanceCurrencyText, balanceEdit, balanceLayout, bankInfoLayout, bankInfoText, bottomButtonLayout, clientEdit, clientLayout, companyAddressText, companyCityText, companyEmailText, companyLogoImage, companyNameText, companyPhoneText, companyTaxNumberText, companyWebsiteText, depositCurrencyText, depositEdit, depositLayout, disclaimerEdit, disclaimerEditImage, disclaimerLayout, editHintImage, editImage, editModeImage, leftActionImage, paymentMethodText, pickDateEditLayout, pickDateShowLayout, pickDateShowText, pickDateText, preparerEdit, projectActionImage, receiptDateText, receiptRecyclerView, remarkEdit, remarkLayout, vfNameEdit);
    }
    // getResourceName gives the package, type and entry name of the failed id, so the message
    // identifies the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a view this binding requires ends here with NullPointerException; no partly
    // filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
