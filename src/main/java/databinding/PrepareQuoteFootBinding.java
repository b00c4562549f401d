/*
 * Binds the twenty views of item_prepare_quote_end into final fields of one object. inflate
 * creates that layout, adds it to a parent only when attachToParent is true, and passes the root
 * to bind. bind searches below the root in the alphabetical order of the IDs and stops at the
 * first one not found, throwing with that ID's resource name. Only when all twenty are present
 * does it cast the root to LinearLayout and call the private constructor, so a caller either gets
 * every view or none.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;

/** View binding of layout item_prepare_quote_end. */
public final class PrepareQuoteFootBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addLineText;

  @NonNull
  public final ImageView disclaimerEditIcon;

  /**
   * Typed as plain View, so any view class under disclaimer_layout passes the lookup, and callers
   * get only View methods without casting.
   */
  @NonNull
  public final View disclaimerLayout;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final TextView discountAmountCurrencyText;

  @NonNull
  public final TextView discountAmountText;

  @NonNull
  public final TextView discountCurrencyText;

  @NonNull
  public final TextView discountPercentText;

  /**
   * Also a plain View, so the lookup for remark_layout can fail only when the ID is absent, never
   * on its class.
   */
  @NonNull
  public final View remarkLayout;

  @NonNull
  public final TextView remarkText;

  /**
   * The third plain View field; summary_layout is checked for presence only.
   */
  @NonNull
  public final View summaryLayout;

  @NonNull
  public final TextView surchargeCurrencyText;

  @NonNull
  public final TextView surchargeText;

  @NonNull
  public final TextView taxAmountText;

  @NonNull
  public final TextView taxCurrencyText;

  @NonNull
  public final TextView taxExclusiveCurrencyText;

  @NonNull
  public final TextView taxExclusiveText;

  @NonNull
  public final TextView taxInclusiveCurrencyText;

  @NonNull
  public final TextView taxInclusiveText;

  @NonNull
  public final TextView taxRateText;

  /**
   * Private and called only from bind, which supplies the arguments in the same order as the
   * fields after checking every one against null.
   */
  private PrepareQuoteFootBinding(@NonNull LinearLayout rootView, @NonNull TextView addLineText, @NonNull ImageView disclaimerEditIcon, @NonNull View disclaimerLayout, @NonNull TextView disclaimerText, @NonNull TextView discountAmountCurrencyText, @NonNull TextView discountAmountText, @NonNull TextView discountCurrencyText, @NonNull TextView discountPercentText, @NonNull View remarkLayout, @NonNull TextView remarkText, @NonNull View summaryLayout, @NonNull TextView surchargeCurrencyText, @NonNull TextView surchargeText, @NonNull TextView taxAmountText, @NonNull TextView taxCurrencyText, @NonNull TextView taxExclusiveCurrencyText, @NonNull TextView taxExclusiveText, @NonNull TextView taxInclusiveCurrencyText, @NonNull TextView taxInclusiveText, @NonNull TextView taxRateText) {
    this.rootView = rootView;
    this.addLineText = addLineText;
    this.disclaimerEditIcon = disclaimerEditIcon;
    this.disclaimerLayout = disclaimerLayout;
    this.disclaimerText = disclaimerText;
    this.discountAmountCurrencyText = discountAmountCurrencyText;
    this.discountAmountText = discountAmountText;
    this.discountCurrencyText = discountCurrencyText;
    this.discountPercentText = discountPercentText;
    this.remarkLayout = remarkLayout;
    this.remarkText = remarkText;
    this.summaryLayout = summaryLayout;
    this.surchargeCurrencyText = surchargeCurrencyText;
    this.surchargeText = surchargeText;
    this.taxAmountText = taxAmountText;
    this.taxCurrencyText = taxCurrencyText;
    this.taxExclusiveCurrencyText = taxExclusiveCurrencyText;
    this.taxExclusiveText = taxExclusiveText;
    this.taxInclusiveCurrencyText = taxInclusiveCurrencyText;
    this.taxInclusiveText = taxInclusiveText;
    this.taxRateText = taxRateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepareQuoteFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepareQuoteFootBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout params from the
    // parent without adding it. The manual addView then adds it only on request, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_prepare_quote_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepareQuoteFootBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup break to the shared throw below, with id holding
    // the ID that was being searched.
    missingId: {
      id = R.id.add_line_text;
      // The lookup searches the views below rootView, not rootView itself, and the assignment
      // casts its result to TextView, so a view of another class under add_line_text throws
      // ClassCastException.
      TextView addLineText = ViewBindings.findChildViewById(rootView, id);
      if (addLineText == null) {
        break missingId;
      }
      id = R.id.disclaimer_edit_icon;
      ImageView disclaimerEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerEditIcon == null) {
        break missingId;
      }
      id = R.id.disclaimer_layout;
      View disclaimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerLayout == null) {
        break missingId;
      }
      id = R.id.disclaimer_text;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }
      id = R.id.discount_amount_currency_text;
      TextView discountAmountCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (discountAmountCurrencyText == null) {
        break missingId;
      }
      id = R.id.discount_amount_text;
      TextView discountAmountText = ViewBindings.findChildViewById(rootView, id);
      if (discountAmountText == null) {
        break missingId;
      }
      id = R.id.discount_currency_text;
      TextView discountCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (discountCurrencyText == null) {
        break missingId;
      }
      id = R.id.discount_percent_text;
      TextView discountPercentText = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentText == null) {
        break missingId;
      }
      // Example: if remark_layout and tax_rate_text are both missing, the search ends here at the
      // ninth lookup and only remark_layout is named; the later lookups never run.
      id = R.id.remark_layout;
      View remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }
      id = R.id.remark_text;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }
      id = R.id.summary_layout;
      View summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }
      id = R.id.surcharge_currency_text;
      TextView surchargeCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (surchargeCurrencyText == null) {
        break missingId;
      }
      id = R.id.surcharge_text;
      TextView surchargeText = ViewBindings.findChildViewById(rootView, id);
      if (surchargeText == null) {
        break missingId;
      }
      id = R.id.tax_amount_text;
      TextView taxAmountText = ViewBindings.findChildViewById(rootView, id);
      if (taxAmountText == null) {
        break missingId;
      }
      id = R.id.tax_currency_text;
      TextView taxCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (taxCurrencyText == null) {
        break missingId;
      }
      id = R.id.tax_exclusive_currency_text;
      TextView taxExclusiveCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (taxExclusiveCurrencyText == null) {
        break missingId;
      }
      id = R.id.tax_exclusive_text;
      TextView taxExclusiveText = ViewBindings.findChildViewById(rootView, id);
      if (taxExclusiveText == null) {
        break missingId;
      }
      id = R.id.tax_inclusive_currency_text;
      TextView taxInclusiveCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (taxInclusiveCurrencyText == null) {
        break missingId;
      }
      id = R.id.tax_inclusive_text;
      TextView taxInclusiveText = ViewBindings.findChildViewById(rootView, id);
      if (taxInclusiveText == null) {
        break missingId;
      }
      // Last of the twenty lookups; reaching past it means every required view exists.
      id = R.id.tax_rate_text;
      TextView taxRateText = ViewBindings.findChildViewById(rootView, id);
      if (taxRateText == null) {
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here even though all children were found.
      return new PrepareQuoteFootBinding((LinearLayout) rootView, addLineText, disclaimerEditIcon, disclaimerLayout, disclaimerText, discountAmountCurrencyText, discountAmountText, discountCurrencyText, discountPercentText, remarkLayout, remarkText, summaryLayout, surchargeCurrencyText, surchargeText, taxAmountText, taxCurrencyText, taxExclusiveCurrencyText, taxExclusiveText, taxInclusiveCurrencyText, taxInclusiveText, taxRateText);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a missing view must catch NullPointerException; the message is
    // the fixed text followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
