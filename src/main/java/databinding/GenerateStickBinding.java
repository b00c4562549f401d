/*
 * Gives typed access to the views of the activity_generate_stick layout, whose root is a
 * LinearLayout. The layout holds text inputs, image buttons, section containers, a receipt
 * RecyclerView and text views for company, payment and date details. bind looks up 42 child views
 * by id and passes them to the private constructor. The constructor also fills 16 extra public
 * fields as second or third names for some of those same views, so code using any of the names
 * touches one shared view. A missing id makes bind throw before any binding exists.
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

/** View binding of layout activity_generate_stick. */
public final class GenerateStickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View btnAddReceipt;

  @NonNull
  public final View btnPickDate;

  /**
   * Same View as btnPickDate. The constructor fills both from the single btn_pick_date lookup.
   */
  @NonNull
  public final View llPickDate;

  /**
   * Bound to edit_balance. etBalance refers to this same EditText.
   */
  @NonNull
  public final EditText editBalance;

  /**
   * Another name for editBalance; no separate lookup is made for it.
   */
  @NonNull
  public final EditText etBalance;

  @NonNull
  public final EditText editClient;

  /**
   * Another name for editClient, filled from the edit_client lookup.
   */
  @NonNull
  public final EditText etClient;

  @NonNull
  public final EditText editDeposit;

  /**
   * Another name for editDeposit, filled from the edit_deposit lookup.
   */
  @NonNull
  public final EditText etDeposit;

  /**
   * Declared as XEditText, so the view with id edit_disclaimer must be of that class. Otherwise
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final XEditText editDisclaimer;

  /**
   * Another name for editDisclaimer, and therefore also an XEditText.
   */
  @NonNull
  public final XEditText etDisclaimer;

  @NonNull
  public final EditText editPrepared;

  /**
   * Another name for editPrepared, filled from the edit_prepared lookup.
   */
  @NonNull
  public final EditText etPreparer;

  @NonNull
  public final EditText editRemark;

  /**
   * Another name for editRemark, filled from the edit_remark lookup.
   */
  @NonNull
  public final EditText etRemark;

  /**
   * Bound to edit_vf_name and, like editDisclaimer, typed as XEditText, which constrains the class
   * used for that id in the layout.
   */
  @NonNull
  public final XEditText editVfName;

  /**
   * Another name for editVfName. Text set through either field shows in the one view.
   */
  @NonNull
  public final XEditText etName;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgConfirm;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final View layoutAmount;

  @NonNull
  public final View layoutClient;

  /**
   * Another name for layoutClient. Changing its visibility also changes what layoutClient reports.
   */
  @NonNull
  public final View llClient;

  @NonNull
  public final View layoutCompany;

  @NonNull
  public final View layoutEmpty;

  @NonNull
  public final View layoutPayment;

  @NonNull
  public final View layoutReceipt;

  @NonNull
  public final View layoutSeller;

  @NonNull
  public final View layoutTaxInfo;

  /**
   * Bound to recycler_receipts. rvReceipts and receiptRecyclerView refer to this same list, so one
   * adapter or layout manager set through any of the three applies to all of them.
   */
  @NonNull
  public final RecyclerView recyclerReceipts;

  /**
   * Another name for recyclerReceipts.
   */
  @NonNull
  public final RecyclerView rvReceipts;

  /**
   * A third name for recyclerReceipts.
   */
  @NonNull
  public final RecyclerView receiptRecyclerView;

  @NonNull
  public final TextView textBalanceUnit;

  @NonNull
  public final TextView textBankInfo;

  @NonNull
  public final TextView textCompanyAddress;

  @NonNull
  public final TextView textCompanyEmail;

  @NonNull
  public final TextView textCompanyFax;

  @NonNull
  public final TextView textCompanyName;

  @NonNull
  public final TextView textCompanyPhone;

  @NonNull
  public final TextView textCompanyTitle;

  @NonNull
  public final TextView textCompanyWebsite;

  @NonNull
  public final TextView textCurrencySign;

  /**
   * Bound to text_payment_method. tvPaymentMethod, tvPayMethod and payMethodAnchor are all further
   * names for this one TextView.
   */
  @NonNull
  public final TextView textPaymentMethod;

  /**
   * Another name for textPaymentMethod.
   */
  @NonNull
  public final TextView tvPaymentMethod;

  /**
   * Another name for textPaymentMethod.
   */
  @NonNull
  public final TextView tvPayMethod;

  /**
   * Another name for textPaymentMethod, typed as TextView like the rest.
   */
  @NonNull
  public final TextView payMethodAnchor;

  /**
   * Bound to text_pick_date. tvPickDate is a second name for it.
   */
  @NonNull
  public final TextView textPickDate;

  /**
   * Another name for textPickDate.
   */
  @NonNull
  public final TextView tvPickDate;

  /**
   * A separate view looked up by text_pick_date2, not another name for textPickDate.
   */
  @NonNull
  public final TextView textPickDate2;

  @NonNull
  public final TextView textReceiptDate;

  /**
   * Another name for textReceiptDate, filled from the text_receipt_date lookup.
   */
  @NonNull
  public final TextView tvReceiptDate;

  @NonNull
  public final View widthLayout;

  @NonNull
  public final View priceLayout;

  /**
   * Takes the root plus one argument per looked-up view, 43 in all. The aliased fields have no
   * parameter of their own and are assigned from the parameter of the view they share, so adding
   * an alias needs an assignment here but no new lookup.
   */
  private GenerateStickBinding(@NonNull LinearLayout rootView, @NonNull View btnAddReceipt, @NonNull View btnPickDate, @NonNull EditText editBalance, @NonNull EditText editClient, @NonNull EditText editDeposit, @NonNull XEditText editDisclaimer, @NonNull EditText editPrepared, @NonNull EditText editRemark, @NonNull XEditText editVfName, @NonNull ImageView imgAdd, @NonNull ImageView imgBack, @NonNull ImageView imgClose, @NonNull ImageView imgConfirm, @NonNull ImageView imgDelete, @NonNull ImageView imgEdit, @NonNull ImageView imgLogo, @NonNull ImageView imgTop, @NonNull View layoutAmount, @NonNull View layoutClient, @NonNull View layoutCompany, @NonNull View layoutEmpty, @NonNull View layoutPayment, @NonNull View layoutReceipt, @NonNull View layoutSeller, @NonNull View layoutTaxInfo, @NonNull RecyclerView recyclerReceipts, @NonNull TextView textBalanceUnit, @NonNull TextView textBankInfo, @NonNull TextView textCompanyAddress, @NonNull TextView textCompanyEmail, @NonNull TextView textCompanyFax, @NonNull TextView textCompanyName, @NonNull TextView textCompanyPhone, @NonNull TextView textCompanyTitle, @NonNull TextView textCompanyWebsite, @NonNull TextView textCurrencySign, @NonNull TextView textPaymentMethod, @NonNull TextView textPickDate, @NonNull TextView textPickDate2, @NonNull TextView textReceiptDate, @NonNull View widthLayout, @NonNull View priceLayout) {
    this.rootView = rootView;
    this.btnAddReceipt = btnAddReceipt;
    this.btnPickDate = btnPickDate;
    this.llPickDate = btnPickDate;
    this.editBalance = editBalance;
    this.etBalance = editBalance;
    this.editClient = editClient;
    this.etClient = editClient;
    this.editDeposit = editDeposit;
    this.etDeposit = editDeposit;
    this.editDisclaimer = editDisclaimer;
    this.etDisclaimer = editDisclaimer;
    this.editPrepared = editPrepared;
    this.etPreparer = editPrepared;
    this.editRemark = editRemark;
    this.etRemark = editRemark;
    this.editVfName = editVfName;
    this.etName = editVfName;
    this.imgAdd = imgAdd;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.imgConfirm = imgConfirm;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.imgLogo = imgLogo;
    this.imgTop = imgTop;
    this.layoutAmount = layoutAmount;
    this.layoutClient = layoutClient;
    this.llClient = layoutClient;
    this.layoutCompany = layoutCompany;
    this.layoutEmpty = layoutEmpty;
    this.layoutPayment = layoutPayment;
    this.layoutReceipt = layoutReceipt;
    this.layoutSeller = layoutSeller;
    this.layoutTaxInfo = layoutTaxInfo;
    this.recyclerReceipts = recyclerReceipts;
    this.rvReceipts = recyclerReceipts;
    this.receiptRecyclerView = recyclerReceipts;
    this.textBalanceUnit = textBalanceUnit;
    this.textBankInfo = textBankInfo;
    this.textCompanyAddress = textCompanyAddress;
    this.textCompanyEmail = textCompanyEmail;
    this.textCompanyFax = textCompanyFax;
    this.textCompanyName = textCompanyName;
    this.textCompanyPhone = textCompanyPhone;
    this.textCompanyTitle = textCompanyTitle;
    this.textCompanyWebsite = textCompanyWebsite;
    this.textCurrencySign = textCurrencySign;
    this.textPaymentMethod = textPaymentMethod;
    this.tvPaymentMethod = textPaymentMethod;
    this.tvPayMethod = textPaymentMethod;
    this.payMethodAnchor = textPaymentMethod;
    this.textPickDate = textPickDate;
    this.tvPickDate = textPickDate;
    this.textPickDate2 = textPickDate2;
    this.textReceiptDate = textReceiptDate;
    this.tvReceiptDate = textReceiptDate;
    this.widthLayout = widthLayout;
    this.priceLayout = priceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind received.
    return rootView;
  }

  @NonNull
  public static GenerateStickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenerateStickBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always passes false so inflate returns the layout root itself. parent is still given so
    // layout params can be created for that root.
    View root = inflater.inflate(R.layout.activity_generate_stick, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenerateStickBinding bind(@NonNull View rootView) {
    // Tracks the id being searched. After a break it still holds the first id that returned null,
    // which the message below reports.
    int id;
    missingId: {
      // The lookup order matches the constructor's parameter order. When several views are
      // missing, the exception names the earliest one in this sequence.
      id = R.id.btn_add_receipt;
      View btnAddReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnAddReceipt == null) {
        break missingId;
      }
      id = R.id.btn_pick_date;
      View btnPickDate = ViewBindings.findChildViewById(rootView, id);
      if (btnPickDate == null) {
        break missingId;
      }
      id = R.id.edit_balance;
      EditText editBalance = ViewBindings.findChildViewById(rootView, id);
      if (editBalance == null) {
        break missingId;
      }
      id = R.id.edit_client;
      EditText editClient = ViewBindings.findChildViewById(rootView, id);
      if (editClient == null) {
        break missingId;
      }
      id = R.id.edit_deposit;
      EditText editDeposit = ViewBindings.findChildViewById(rootView, id);
      if (editDeposit == null) {
        break missingId;
      }
      id = R.id.edit_disclaimer;
      // The XEditText type here means a plain EditText under this id would pass the null check and
      // then fail with ClassCastException on assignment.
      XEditText editDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (editDisclaimer == null) {
        break missingId;
      }
      id = R.id.edit_prepared;
      EditText editPrepared = ViewBindings.findChildViewById(rootView, id);
      if (editPrepared == null) {
        break missingId;
      }
      id = R.id.edit_remark;
      EditText editRemark = ViewBindings.findChildViewById(rootView, id);
      if (editRemark == null) {
        break missingId;
      }
      id = R.id.edit_vf_name;
      XEditText editVfName = ViewBindings.findChildViewById(rootView, id);
      if (editVfName == null) {
        break missingId;
      }
      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }
      id = R.id.img_confirm;
      ImageView imgConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirm == null) {
        break missingId;
      }
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }
      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }
      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }
      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }
      id = R.id.layout_amount;
      View layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }
      id = R.id.layout_client;
      View layoutClient = ViewBindings.findChildViewById(rootView, id);
      if (layoutClient == null) {
        break missingId;
      }
      id = R.id.layout_company;
      View layoutCompany = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompany == null) {
        break missingId;
      }
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      id = R.id.layout_payment;
      View layoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayment == null) {
        break missingId;
      }
      id = R.id.layout_receipt;
      View layoutReceipt = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceipt == null) {
        break missingId;
      }
      id = R.id.layout_seller;
      View layoutSeller = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeller == null) {
        break missingId;
      }
      id = R.id.layout_tax_info;
      View layoutTaxInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaxInfo == null) {
        break missingId;
      }
      // This one lookup supplies three fields. If it fails, bind throws and none of them is ever
      // set.
      id = R.id.recycler_receipts;
      RecyclerView recyclerReceipts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerReceipts == null) {
        break missingId;
      }
      id = R.id.text_balance_unit;
      TextView textBalanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (textBalanceUnit == null) {
        break missingId;
      }
      id = R.id.text_bank_info;
      TextView textBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (textBankInfo == null) {
        break missingId;
      }
      id = R.id.text_company_address;
      TextView textCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (textCompanyAddress == null) {
        break missingId;
      }
      id = R.id.text_company_email;
      TextView textCompanyEmail = ViewBindings.findChildViewById(rootView, id);
      if (textCompanyEmail == null) {
        break missingId;
      }
      id = R.id.text_company_fax;
      TextView textCompanyFax = ViewBindings.findChildViewById(rootView, id);
      if (textCompanyFax == null) {
        break missingId;
      }
      id = R.id.text_company_name;
      TextView textCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (textCompanyName == null) {
        break missingId;
      }
      id = R.id.text_company_phone;
      TextView textCompanyPhone = ViewBindings.findChildViewById(rootView, id);
      if (textCompanyPhone == null) {
        break missingId;
      }
      id = R.id.text_company_title;
      TextView textCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCompanyTitle == null) {
        break missingId;
      }
      id = R.id.text_company_website;
      TextView textCompanyWebsite = ViewBindings.findChildViewById(rootView, id);
      if (textCompanyWebsite == null) {
        break missingId;
      }
      id = R.id.text_currency_sign;
      TextView textCurrencySign = ViewBindings.findChildViewById(rootView, id);
      if (textCurrencySign == null) {
        break missingId;
      }
      // This lookup backs four fields in the constructor, so a null here blocks all four.
      id = R.id.text_payment_method;
      TextView textPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethod == null) {
        break missingId;
      }
      id = R.id.text_pick_date;
      TextView textPickDate = ViewBindings.findChildViewById(rootView, id);
      if (textPickDate == null) {
        break missingId;
      }
      // text_pick_date2 is looked up on its own. It is not derived from the text_pick_date result
      // above.
      id = R.id.text_pick_date2;
      TextView textPickDate2 = ViewBindings.findChildViewById(rootView, id);
      if (textPickDate2 == null) {
        break missingId;
      }
      id = R.id.text_receipt_date;
      TextView textReceiptDate = ViewBindings.findChildViewById(rootView, id);
      if (textReceiptDate == null) {
        break missingId;
      }
      id = R.id.width_layout;
      View widthLayout = ViewBindings.findChildViewById(rootView, id);
      if (widthLayout == null) {
        break missingId;
      }
      id = R.id.price_layout;
      View priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }
      // Reached only when all 42 lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new GenerateStickBinding((LinearLayout) rootView, btnAddReceipt, btnPickDate, editBalance, editClient, editDeposit, editDisclaimer, editPrepared, editRemark, editVfName, imgAdd, imgBack, imgClose, imgConfirm, imgDelete, imgEdit, imgLogo, imgTop, layoutAmount, layoutClient, layoutCompany, layoutEmpty, layoutPayment, layoutReceipt, layoutSeller, layoutTaxInfo, recyclerReceipts, textBalanceUnit, textBankInfo, textCompanyAddress, textCompanyEmail, textCompanyFax, textCompanyName, textCompanyPhone, textCompanyTitle, textCompanyWebsite, textCurrencySign, textPaymentMethod, textPickDate, textPickDate2, textReceiptDate, widthLayout, priceLayout);
    }
    // Resolves the failing id to its package:type/name resource name, so the message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
