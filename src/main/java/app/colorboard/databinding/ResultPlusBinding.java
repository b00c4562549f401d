/*
 * Gives typed access to the twenty-seven child views of activity_result_plus under a LinearLayout
 * root: thirteen TextViews, six ImageViews, four RecyclerViews and four views held only as View.
 * inflate creates the tree and calls bind. bind looks up the ids one at a time in alphabetical
 * order inside a labeled block and throws NullPointerException for the first one missing. Only
 * when every lookup succeeds is the binding built, with final fields pointing into the tree that
 * getRoot returns.
 */
package app.colorboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;

/** View binding of layout activity_result_plus. */
public final class ResultPlusBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView companyNameText;

  /**
   * confirmButton, framingLayout, quoteInfoLayout and shareFooterLayout are typed as plain View,
   * so the binding accepts any concrete class under those ids and callers must cast for anything
   * beyond View methods.
   */
  @NonNull
  public final View confirmButton;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final ImageView customTextIcon;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView emailText;

  /**
   * One of four RecyclerViews; the binding only stores it and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView frameResultRecycler;

  @NonNull
  public final ImageView frameSelectIcon;

  @NonNull
  public final View framingLayout;

  @NonNull
  public final TextView framingMethodText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final RecyclerView materialIconRecycler;

  @NonNull
  public final RecyclerView materialLengthRecycler;

  @NonNull
  public final ImageView mountImage;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView photoSmallImage;

  @NonNull
  public final RecyclerView priceRecycler;

  @NonNull
  public final View quoteInfoLayout;

  @NonNull
  public final TextView quoteNameText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final View shareFooterLayout;

  @NonNull
  public final TextView vatNumberText;

  @NonNull
  public final TextView vfNameText;

  @NonNull
  public final TextView websiteText;

  /**
   * Parameters follow the same alphabetical order as the lookups in bind, and each is stored
   * unchanged in the field of the same name.
   */
  private ResultPlusBinding(@NonNull LinearLayout rootView, @NonNull TextView addressText, @NonNull TextView cityText, @NonNull TextView companyNameText, @NonNull View confirmButton, @NonNull TextView contactText, @NonNull ImageView customTextIcon, @NonNull TextView dateText, @NonNull TextView emailText, @NonNull RecyclerView frameResultRecycler, @NonNull ImageView frameSelectIcon, @NonNull View framingLayout, @NonNull TextView framingMethodText, @NonNull ImageView logoImage, @NonNull RecyclerView materialIconRecycler, @NonNull RecyclerView materialLengthRecycler, @NonNull ImageView mountImage, @NonNull TextView phoneText, @NonNull ImageView photoImage, @NonNull ImageView photoSmallImage, @NonNull RecyclerView priceRecycler, @NonNull View quoteInfoLayout, @NonNull TextView quoteNameText, @NonNull TextView remarkText, @NonNull View shareFooterLayout, @NonNull TextView vatNumberText, @NonNull TextView vfNameText, @NonNull TextView websiteText) {
    // Assignment order has no effect, because no field depends on another.
    this.rootView = rootView;
    this.addressText = addressText;
    this.cityText = cityText;
    this.companyNameText = companyNameText;
    this.confirmButton = confirmButton;
    this.contactText = contactText;
    this.customTextIcon = customTextIcon;
    this.dateText = dateText;
    this.emailText = emailText;
    this.frameResultRecycler = frameResultRecycler;
    this.frameSelectIcon = frameSelectIcon;
    this.framingLayout = framingLayout;
    this.framingMethodText = framingMethodText;
    this.logoImage = logoImage;
    this.materialIconRecycler = materialIconRecycler;
    this.materialLengthRecycler = materialLengthRecycler;
    this.mountImage = mountImage;
    this.phoneText = phoneText;
    this.photoImage = photoImage;
    this.photoSmallImage = photoSmallImage;
    this.priceRecycler = priceRecycler;
    this.quoteInfoLayout = quoteInfoLayout;
    this.quoteNameText = quoteNameText;
    this.remarkText = remarkText;
    this.shareFooterLayout = shareFooterLayout;
    this.vatNumberText = vatNumberText;
    this.vfNameText = vfNameText;
    this.websiteText = websiteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultPlusBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultPlusBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which then uses parent only for layout
    // params; the explicit addView attaches, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_result_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultPlusBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup. It is reassigned before each search so the message
    // after the block names the missing view rather than an earlier one.
    int id;
    // Every null result breaks out of this labeled block, skipping the constructor call; control
    // reaches the lines after it only when a view is absent.
    missingId: {
      // Lookups run in alphabetical id order from address_text to website_text, each searching the
      // descendants of rootView, and the first absent id ends the search.
      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }
      id = R.id.city_text;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }
      id = R.id.company_name_text;
      TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }
      id = R.id.confirm_button;
      // Looked up as a plain View, so any widget class under confirm_button is accepted.
      View confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.contact_text;
      TextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }
      id = R.id.custom_text_icon;
      ImageView customTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (customTextIcon == null) {
        break missingId;
      }
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }
      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }
      // RecyclerViews get the same null check as every other view; presence is all that is tested,
      // not content.
      id = R.id.frame_result_recycler;
      RecyclerView frameResultRecycler = ViewBindings.findChildViewById(rootView, id);
      if (frameResultRecycler == null) {
        break missingId;
      }
      id = R.id.frame_select_icon;
      ImageView frameSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (frameSelectIcon == null) {
        break missingId;
      }
      id = R.id.framing_layout;
      View framingLayout = ViewBindings.findChildViewById(rootView, id);
      if (framingLayout == null) {
        break missingId;
      }
      id = R.id.framing_method_text;
      TextView framingMethodText = ViewBindings.findChildViewById(rootView, id);
      if (framingMethodText == null) {
        break missingId;
      }
      // Example: if every id up to framing_method_text exists but logo_image does not, twelve
      // lookups succeed, the thirteenth breaks with id equal to R.id.logo_image, and the remaining
      // fourteen are never searched.
      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }
      id = R.id.material_icon_recycler;
      RecyclerView materialIconRecycler = ViewBindings.findChildViewById(rootView, id);
      if (materialIconRecycler == null) {
        break missingId;
      }
      id = R.id.material_length_recycler;
      RecyclerView materialLengthRecycler = ViewBindings.findChildViewById(rootView, id);
      if (materialLengthRecycler == null) {
        break missingId;
      }
      id = R.id.mount_image;
      ImageView mountImage = ViewBindings.findChildViewById(rootView, id);
      if (mountImage == null) {
        break missingId;
      }
      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }
      id = R.id.photo_image;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }
      id = R.id.photo_small_image;
      ImageView photoSmallImage = ViewBindings.findChildViewById(rootView, id);
      if (photoSmallImage == null) {
        break missingId;
      }
      id = R.id.price_recycler;
      RecyclerView priceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (priceRecycler == null) {
        break missingId;
      }
      id = R.id.quote_info_layout;
      // Only View is required here, unlike the typed lookups around it, where a view of another
      // class under the id throws ClassCastException at the assignment.
      View quoteInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (quoteInfoLayout == null) {
        break missingId;
      }
      id = R.id.quote_name_text;
      TextView quoteNameText = ViewBindings.findChildViewById(rootView, id);
      if (quoteNameText == null) {
        break missingId;
      }
      id = R.id.remark_text;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }
      id = R.id.share_footer_layout;
      View shareFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareFooterLayout == null) {
        break missingId;
      }
      id = R.id.vat_number_text;
      TextView vatNumberText = ViewBindings.findChildViewById(rootView, id);
      if (vatNumberText == null) {
        break missingId;
      }
      id = R.id.vf_name_text;
      TextView vfNameText = ViewBindings.findChildViewById(rootView, id);
      if (vfNameText == null) {
        break missingId;
      }
      // This is the last lookup; if it succeeds, control falls through to the return below, never
      // to the throw.
      id = R.id.website_text;
      TextView websiteText = ViewBindings.findChildViewById(rootView, id);
      if (websiteText == null) {
        break missingId;
      }
      // Runs only when all twenty-seven lookups succeeded; the cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ResultPlusBinding((LinearLayout) rootView, addressText, cityText, companyNameText, confirmButton, contactText, customTextIcon, dateText, emailText, frameResultRecycler, frameSelectIcon, framingLayout, framingMethodText, logoImage, materialIconRecycler, materialLengthRecycler, mountImage, phoneText, photoImage, photoSmallImage, priceRecycler, quoteInfoLayout, quoteNameText, remarkText, shareFooterLayout, vatNumberText, vfNameText, websiteText);
    }
    // getResourceName yields the package:type/entry form, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
