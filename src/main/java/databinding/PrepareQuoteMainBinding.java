/*
 * Binds the twenty-seven views of activity_prepare_quote into final fields. inflate builds the
 * layout, adds it to a parent only on request and passes the root to bind. bind looks up each ID
 * below that root in alphabetical order and breaks to a single throw at the first ID missing;
 * otherwise it casts the root to LinearLayout and builds the binding. Nothing here changes the
 * views: each field is only a reference into the inflated tree.
 */
package databinding;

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

/** View binding of layout activity_prepare_quote. */
public final class PrepareQuoteMainBinding implements ViewBinding {
  /**
   * The same view that was given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView addPhotoIcon;

  @NonNull
  public final TextView addPhotoText;

  /**
   * One of four fields typed as plain View, with photoHintBackground, quoteCardLayout and
   * recipientLayout; their lookups succeed for any view class and fail only when the ID is absent.
   */
  @NonNull
  public final View bottomLayout;

  @NonNull
  public final TextView companyAddressText;

  @NonNull
  public final TextView companyEmailText;

  @NonNull
  public final ImageView companyLogo;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final TextView companyPhoneText;

  @NonNull
  public final TextView companyWebsiteText;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final ImageView photoEditIcon;

  @NonNull
  public final View photoHintBackground;

  @NonNull
  public final ImageView photoHintIcon;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final View quoteCardLayout;

  @NonNull
  public final TextView quoteDateText;

  /**
   * This binding only finds the list and sets no adapter on it; a RecyclerView without an adapter
   * shows no items.
   */
  @NonNull
  public final RecyclerView quoteList;

  @NonNull
  public final TextView quoteNumberText;

  @NonNull
  public final View recipientLayout;

  @NonNull
  public final TextView recipientText;

  @NonNull
  public final TextView referenceText;

  /**
   * share_text is also looked up by PicViewBinding; each bind searches only below its own root, so
   * the two never pick up each other's view.
   */
  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView subjectText;

  @NonNull
  public final TextView taxIdText;

  @NonNull
  public final TextView titleText;

  /**
   * Called only from bind, with all twenty-seven arguments already non-null and in the same order
   * as the field declarations.
   */
  private PrepareQuoteMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionIcon, @NonNull ImageView addPhotoIcon, @NonNull TextView addPhotoText, @NonNull View bottomLayout, @NonNull TextView companyAddressText, @NonNull TextView companyEmailText, @NonNull ImageView companyLogo, @NonNull TextView companyNameText, @NonNull TextView companyPhoneText, @NonNull TextView companyWebsiteText, @NonNull TextView contactText, @NonNull TextView noteText, @NonNull ImageView photoEditIcon, @NonNull View photoHintBackground, @NonNull ImageView photoHintIcon, @NonNull ImageView photoImage, @NonNull View quoteCardLayout, @NonNull TextView quoteDateText, @NonNull RecyclerView quoteList, @NonNull TextView quoteNumberText, @NonNull View recipientLayout, @NonNull TextView recipientText, @NonNull TextView referenceText, @NonNull TextView shareText, @NonNull TextView subjectText, @NonNull TextView taxIdText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.addPhotoIcon = addPhotoIcon;
    this.addPhotoText = addPhotoText;
    this.bottomLayout = bottomLayout;
    this.companyAddressText = companyAddressText;
    this.companyEmailText = companyEmailText;
    this.companyLogo = companyLogo;
    this.companyNameText = companyNameText;
    this.companyPhoneText = companyPhoneText;
    this.companyWebsiteText = companyWebsiteText;
    this.contactText = contactText;
    this.noteText = noteText;
    this.photoEditIcon = photoEditIcon;
    this.photoHintBackground = photoHintBackground;
    this.photoHintIcon = photoHintIcon;
    this.photoImage = photoImage;
    this.quoteCardLayout = quoteCardLayout;
    this.quoteDateText = quoteDateText;
    this.quoteList = quoteList;
    this.quoteNumberText = quoteNumberText;
    this.recipientLayout = recipientLayout;
    this.recipientText = recipientText;
    this.referenceText = referenceText;
    this.shareText = shareText;
    this.subjectText = subjectText;
    this.taxIdText = taxIdText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from one and is not attached.
   */
  @NonNull
  public static PrepareQuoteMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepareQuoteMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent passed here only gives the root its layout params; attachToParent true needs a
    // non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_prepare_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepareQuoteMainBinding bind(@NonNull View rootView) {
    // id is declared outside the block so the throw after it can still read the last ID tried.
    int id;
    // Every break leaves this block with id still set to the lookup that failed, which the code
    // after the block turns into the exception.
    missingId: {
      id = R.id.action_icon;
      // The assignment casts the result to the declared type, so a view of a different class under
      // action_icon throws ClassCastException instead of breaking out.
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }
      id = R.id.add_photo_icon;
      ImageView addPhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoIcon == null) {
        break missingId;
      }
      id = R.id.add_photo_text;
      TextView addPhotoText = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoText == null) {
        break missingId;
      }
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      id = R.id.company_address_text;
      TextView companyAddressText = ViewBindings.findChildViewById(rootView, id);
      if (companyAddressText == null) {
        break missingId;
      }
      id = R.id.company_email_text;
      TextView companyEmailText = ViewBindings.findChildViewById(rootView, id);
      if (companyEmailText == null) {
        break missingId;
      }
      id = R.id.company_logo;
      ImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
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
      id = R.id.company_website_text;
      TextView companyWebsiteText = ViewBindings.findChildViewById(rootView, id);
      if (companyWebsiteText == null) {
        break missingId;
      }
      id = R.id.contact_text;
      TextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }
      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }
      id = R.id.photo_edit_icon;
      ImageView photoEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (photoEditIcon == null) {
        break missingId;
      }
      id = R.id.photo_hint_background;
      View photoHintBackground = ViewBindings.findChildViewById(rootView, id);
      if (photoHintBackground == null) {
        break missingId;
      }
      id = R.id.photo_hint_icon;
      ImageView photoHintIcon = ViewBindings.findChildViewById(rootView, id);
      if (photoHintIcon == null) {
        break missingId;
      }
      id = R.id.photo_image;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }
      id = R.id.quote_card_layout;
      View quoteCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (quoteCardLayout == null) {
        break missingId;
      }
      id = R.id.quote_date_text;
      TextView quoteDateText = ViewBindings.findChildViewById(rootView, id);
      if (quoteDateText == null) {
        break missingId;
      }
      // quote_list is the nineteenth lookup: if it and title_text are both missing, only
      // quote_list is named, because the lookups after it are skipped.
      id = R.id.quote_list;
      // A subclass of RecyclerView under quote_list also passes the cast, since the assignment
      // accepts any subclass.
      RecyclerView quoteList = ViewBindings.findChildViewById(rootView, id);
      if (quoteList == null) {
        break missingId;
      }
      id = R.id.quote_number_text;
      TextView quoteNumberText = ViewBindings.findChildViewById(rootView, id);
      if (quoteNumberText == null) {
        break missingId;
      }
      id = R.id.recipient_layout;
      View recipientLayout = ViewBindings.findChildViewById(rootView, id);
      if (recipientLayout == null) {
        break missingId;
      }
      id = R.id.recipient_text;
      TextView recipientText = ViewBindings.findChildViewById(rootView, id);
      if (recipientText == null) {
        break missingId;
      }
      id = R.id.reference_text;
      TextView referenceText = ViewBindings.findChildViewById(rootView, id);
      if (referenceText == null) {
        break missingId;
      }
      id = R.id.share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }
      id = R.id.subject_text;
      TextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }
      id = R.id.tax_id_text;
      TextView taxIdText = ViewBindings.findChildViewById(rootView, id);
      if (taxIdText == null) {
        break missingId;
      }
      // Twenty-seventh and last lookup; past it every required view has been found.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The layout root must be a LinearLayout; a different root type throws ClassCastException
      // here after all lookups succeeded.
      return new PrepareQuoteMainBinding((LinearLayout) rootView, actionIcon, addPhotoIcon, addPhotoText, bottomLayout, companyAddressText, companyEmailText, companyLogo, companyNameText, companyPhoneText, companyWebsiteText, contactText, noteText, photoEditIcon, photoHintBackground, photoHintIcon, photoImage, quoteCardLayout, quoteDateText, quoteList, quoteNumberText, recipientLayout, recipientText, referenceText, shareText, subjectText, taxIdText, titleText);
    }
    // Resolves the failed ID to its full resource name, so the message names the missing view by
    // its layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a missing view must catch NullPointerException; the message is
    // the fixed text followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
