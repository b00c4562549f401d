/*
 * Turns the item_price_end layout into a typed holder of its views. inflate builds the tree
 * through LayoutInflater, optionally adds it to a parent, and passes the root to bind. bind
 * searches the tree once for each required id in a fixed order and, when every view is present,
 * hands them to the private constructor, which only stores them. Callers then use the public final
 * fields and getRoot instead of repeated findViewById calls. bind can also be called on a tree
 * inflated elsewhere, and it throws on the first required id it cannot find.
 */
package app.colorboard.databinding;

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

/** View binding of layout item_price_end. */
public final class ResultPlusFootBinding implements ViewBinding {
  /**
   * The tree's root as passed to bind; bind casts it to LinearLayout, so a layout whose top view
   * is some other class fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each child field is assigned once from bind's search and never reassigned, so a binding stays
   * tied to the one tree it was built from and holds no null child.
   */
  @NonNull
  public final ImageView actionIcon;

  /**
   * Held as plain View, so any view class under disclaimer_layout satisfies bind, whereas the
   * TextView and ImageView fields also require the matching class.
   */
  @NonNull
  public final View disclaimerLayout;

  @NonNull
  public final TextView disclaimerText;

  /**
   * ImageView-typed fields get their type from the assignment in bind; a view of another class
   * under this id raises ClassCastException there, not the missing-view error.
   */
  @NonNull
  public final ImageView discountEditIcon;

  @NonNull
  public final TextView discountLabelText;

  @NonNull
  public final View discountPercentLayout;

  @NonNull
  public final TextView discountPercentText;

  @NonNull
  public final View discountPriceLayout;

  @NonNull
  public final TextView discountPriceText;

  @NonNull
  public final TextView discountShareLabelText;

  @NonNull
  public final View discountShareLayout;

  @NonNull
  public final TextView discountShareText;

  @NonNull
  public final ImageView grandTotalEditIcon;

  @NonNull
  public final View grandTotalLayout;

  @NonNull
  public final TextView grandTotalNameText;

  @NonNull
  public final TextView grandTotalText;

  @NonNull
  public final View messageLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView subtotalEditIcon;

  @NonNull
  public final View subtotalLayout;

  @NonNull
  public final TextView subtotalText;

  @NonNull
  public final ImageView taxEditIcon;

  @NonNull
  public final TextView taxText;

  /**
   * The six extra_* views are plain Views that bind requires like all others; the constructor and
   * bind take them in the order header, first, second, footer, third, fourth, not in row-number
   * order.
   */
  @NonNull
  public final View extraHeader;

  @NonNull
  public final View extraFirstRow;

  @NonNull
  public final View extraSecondRow;

  @NonNull
  public final View extraFooter;

  @NonNull
  public final View extraThirdRow;

  @NonNull
  public final View extraFourthRow;

  /**
   * Private, so the only way to get an instance is bind, which has already checked each argument
   * for null; the constructor performs no lookups or validation of its own. Many parameters share
   * a type and are passed by position, so a new view has to be added to the fields, the
   * parameters, the assignments and the call in bind in matching order.
   */
  private ResultPlusFootBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionIcon, @NonNull View disclaimerLayout, @NonNull TextView disclaimerText, @NonNull ImageView discountEditIcon, @NonNull TextView discountLabelText, @NonNull View discountPercentLayout, @NonNull TextView discountPercentText, @NonNull View discountPriceLayout, @NonNull TextView discountPriceText, @NonNull TextView discountShareLabelText, @NonNull View discountShareLayout, @NonNull TextView discountShareText, @NonNull ImageView grandTotalEditIcon, @NonNull View grandTotalLayout, @NonNull TextView grandTotalNameText, @NonNull TextView grandTotalText, @NonNull View messageLayout, @NonNull TextView messageText, @NonNull ImageView subtotalEditIcon, @NonNull View subtotalLayout, @NonNull TextView subtotalText, @NonNull ImageView taxEditIcon, @NonNull TextView taxText, @NonNull View extraHeader, @NonNull View extraFirstRow, @NonNull View extraSecondRow, @NonNull View extraFooter, @NonNull View extraThirdRow, @NonNull View extraFourthRow) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.disclaimerLayout = disclaimerLayout;
    this.disclaimerText = disclaimerText;
    this.discountEditIcon = discountEditIcon;
    this.discountLabelText = discountLabelText;
    this.discountPercentLayout = discountPercentLayout;
    this.discountPercentText = discountPercentText;
    this.discountPriceLayout = discountPriceLayout;
    this.discountPriceText = discountPriceText;
    this.discountShareLabelText = discountShareLabelText;
    this.discountShareLayout = discountShareLayout;
    this.discountShareText = discountShareText;
    this.grandTotalEditIcon = grandTotalEditIcon;
    this.grandTotalLayout = grandTotalLayout;
    this.grandTotalNameText = grandTotalNameText;
    this.grandTotalText = grandTotalText;
    this.messageLayout = messageLayout;
    this.messageText = messageText;
    this.subtotalEditIcon = subtotalEditIcon;
    this.subtotalLayout = subtotalLayout;
    this.subtotalText = subtotalText;
    this.taxEditIcon = taxEditIcon;
    this.taxText = taxText;
    this.extraHeader = extraHeader;
    this.extraFirstRow = extraFirstRow;
    this.extraSecondRow = extraSecondRow;
    this.extraFooter = extraFooter;
    this.extraThirdRow = extraThirdRow;
    this.extraFourthRow = extraFourthRow;
  }

  /**
   * Returns the same LinearLayout that bind cast, narrowing ViewBinding's View return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no container from which to build LayoutParams
   * and the root's layout_ attributes from XML are not applied; the caller attaches the returned
   * root itself.
   */
  @NonNull
  public static ResultPlusFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies LayoutParams during inflation because attachToRoot is always
   * passed as false; attaching is decided separately by attachToParent.
   */
  @NonNull
  public static ResultPlusFootBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_price_end, parent, false);
    // Adding the root by hand keeps root pointing at the layout's LinearLayout, whereas inflate
    // with attachToRoot true would return parent. attachToParent true with a null parent fails on
    // this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required id is missing the exception is thrown with the
    // root already attached to parent.
    return bind(root);
  }

  /**
   * Searches beneath rootView with ViewBindings.findChildViewById, one id at a time, keeping the
   * id being tried in id. The first null result leaves the labelled block and skips all later
   * lookups; if none is null, rootView is cast to LinearLayout and the constructor receives every
   * view.
   */
  @NonNull
  public static ResultPlusFootBinding bind(@NonNull View rootView) {
    // Declared outside the block so the value from the failing step survives the break and names
    // that view in the error.
    int id;
    // break missingId jumps to the code after this block, so the only way past the block without
    // an exception is the return at its end.
    missingId: {
      // Setting id before each lookup is what makes the message exact: if action_icon is absent,
      // id still holds R.id.action_icon when the break happens.
      id = R.id.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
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
      id = R.id.discount_edit_icon;
      ImageView discountEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (discountEditIcon == null) {
        break missingId;
      }
      id = R.id.discount_label_text;
      TextView discountLabelText = ViewBindings.findChildViewById(rootView, id);
      if (discountLabelText == null) {
        break missingId;
      }
      id = R.id.discount_percent_layout;
      View discountPercentLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentLayout == null) {
        break missingId;
      }
      id = R.id.discount_percent_text;
      TextView discountPercentText = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentText == null) {
        break missingId;
      }
      id = R.id.discount_price_layout;
      View discountPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceLayout == null) {
        break missingId;
      }
      id = R.id.discount_price_text;
      TextView discountPriceText = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceText == null) {
        break missingId;
      }
      id = R.id.discount_share_label_text;
      TextView discountShareLabelText = ViewBindings.findChildViewById(rootView, id);
      if (discountShareLabelText == null) {
        break missingId;
      }
      id = R.id.discount_share_layout;
      View discountShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountShareLayout == null) {
        break missingId;
      }
      id = R.id.discount_share_text;
      TextView discountShareText = ViewBindings.findChildViewById(rootView, id);
      if (discountShareText == null) {
        break missingId;
      }
      id = R.id.grand_total_edit_icon;
      ImageView grandTotalEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (grandTotalEditIcon == null) {
        break missingId;
      }
      id = R.id.grand_total_layout;
      View grandTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (grandTotalLayout == null) {
        break missingId;
      }
      id = R.id.grand_total_name_text;
      TextView grandTotalNameText = ViewBindings.findChildViewById(rootView, id);
      if (grandTotalNameText == null) {
        break missingId;
      }
      id = R.id.grand_total_text;
      TextView grandTotalText = ViewBindings.findChildViewById(rootView, id);
      if (grandTotalText == null) {
        break missingId;
      }
      id = R.id.message_layout;
      View messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.subtotal_edit_icon;
      ImageView subtotalEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (subtotalEditIcon == null) {
        break missingId;
      }
      id = R.id.subtotal_layout;
      View subtotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtotalLayout == null) {
        break missingId;
      }
      id = R.id.subtotal_text;
      TextView subtotalText = ViewBindings.findChildViewById(rootView, id);
      if (subtotalText == null) {
        break missingId;
      }
      id = R.id.tax_edit_icon;
      ImageView taxEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (taxEditIcon == null) {
        break missingId;
      }
      id = R.id.tax_text;
      TextView taxText = ViewBindings.findChildViewById(rootView, id);
      if (taxText == null) {
        break missingId;
      }
      // The extra_* ids are as mandatory as the price views above; deleting any of them from
      // item_price_end makes every call to bind throw.
      id = R.id.extra_header;
      View extraHeader = ViewBindings.findChildViewById(rootView, id);
      if (extraHeader == null) {
        break missingId;
      }
      id = R.id.extra_first_row;
      View extraFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (extraFirstRow == null) {
        break missingId;
      }
      id = R.id.extra_second_row;
      View extraSecondRow = ViewBindings.findChildViewById(rootView, id);
      if (extraSecondRow == null) {
        break missingId;
      }
      id = R.id.extra_footer;
      View extraFooter = ViewBindings.findChildViewById(rootView, id);
      if (extraFooter == null) {
        break missingId;
      }
      id = R.id.extra_third_row;
      View extraThirdRow = ViewBindings.findChildViewById(rootView, id);
      if (extraThirdRow == null) {
        break missingId;
      }
      id = R.id.extra_fourth_row;
      View extraFourthRow = ViewBindings.findChildViewById(rootView, id);
      if (extraFourthRow == null) {
        break missingId;
      }
      // Reached only after all 29 lookups returned a view; the root's class is checked here, by
      // the cast, and nowhere earlier.
      return new ResultPlusFootBinding((LinearLayout) rootView, actionIcon, disclaimerLayout, disclaimerText, discountEditIcon, discountLabelText, discountPercentLayout, discountPercentText, discountPriceLayout, discountPriceText, discountShareLabelText, discountShareLayout, discountShareText, grandTotalEditIcon, grandTotalLayout, grandTotalNameText, grandTotalText, messageLayout, messageText, subtotalEditIcon, subtotalLayout, subtotalText, taxEditIcon, taxText, extraHeader, extraFirstRow, extraSecondRow, extraFooter, extraThirdRow, extraFourthRow);
    }
    // getResourceName converts the numeric id to its full package:type/entry name, so a failure at
    // the tax_text step reports the tax_text id by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named, since lookups after it never ran; restoring one absent
    // view can reveal the next on the following bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
