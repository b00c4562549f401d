/*
 * Binds the 24 XEditText inputs and two TextViews of the dialog_add_new_client layout to fields
 * under a LinearLayout root. Field names follow their own scheme, not the view ids, so the
 * comments on the fields give the id each one is filled from. bind looks every id up and throws on
 * the first one absent; inflate simply calls it.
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
import com.belrofen.frame.widget.views.XEditText;

/**
 * Views of dialog_add_new_client: the company and contact fields of the new-client form.
 */
public final class DialogAddNewClientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id tv_address_one.
   */
  @NonNull
  public final XEditText etAddressStreet;

  @NonNull
  public final XEditText etAddressType;

  /**
   * Filled from the view with id tv_cancel.
   */
  @NonNull
  public final TextView tvClose;

  /**
   * Filled from the view with id tv_city.
   */
  @NonNull
  public final XEditText etAddressCity;

  @NonNull
  public final XEditText etClientId;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Filled from the view with id tv_country.
   */
  @NonNull
  public final XEditText etAddressCountry;

  /**
   * Filled from the view with id tv_email.
   */
  @NonNull
  public final XEditText etUserEmail;

  /**
   * Filled from the view with id tv_entity_name.
   */
  @NonNull
  public final XEditText etCompanyName;

  @NonNull
  public final XEditText etFirstName;

  /**
   * Filled from the view with id tv_intracommunity_vat_number.
   */
  @NonNull
  public final XEditText etCompanyTaxNumber;

  @NonNull
  public final XEditText etLastName;

  /**
   * Filled from the view with id tv_phone.
   */
  @NonNull
  public final XEditText etUserPhone;

  /**
   * Filled from the view with id tv_position.
   */
  @NonNull
  public final XEditText etUserPosition;

  @NonNull
  public final XEditText etRemark;

  /**
   * Filled from the view with id tv_remarks_entity.
   */
  @NonNull
  public final XEditText etCompanyRemark;

  /**
   * Filled from the view with id tv_second_address_one.
   */
  @NonNull
  public final XEditText etCompanyStreet;

  /**
   * Filled from the view with id tv_second_city.
   */
  @NonNull
  public final XEditText etCompanyCity;

  /**
   * Filled from the view with id tv_second_country.
   */
  @NonNull
  public final XEditText etCompanyCountry;

  /**
   * Filled from the view with id tv_second_email.
   */
  @NonNull
  public final XEditText etCompanyEmail;

  /**
   * Filled from the view with id tv_second_phone.
   */
  @NonNull
  public final XEditText etCompanyContactInformation;

  /**
   * Filled from the view with id tv_second_state.
   */
  @NonNull
  public final XEditText etCompanyRegion;

  /**
   * Filled from the view with id tv_second_zip.
   */
  @NonNull
  public final XEditText etCompanyPostal;

  /**
   * Filled from the view with id tv_state.
   */
  @NonNull
  public final XEditText etAddressRegion;

  /**
   * Filled from the view with id tv_website.
   */
  @NonNull
  public final XEditText etCompanyWebsite;

  /**
   * Filled from the view with id tv_zip.
   */
  @NonNull
  public final XEditText etAddressPostal;

  /**
   * This constructor is public, so callers can build an instance from views directly and skip the
   * lookups and null checks in bind; the argument order must match the field order exactly, since
   * most parameters share the XEditText type and a swap would still compile.
   */
  public DialogAddNewClientBinding(@NonNull LinearLayout rootView, @NonNull XEditText etAddressStreet, @NonNull XEditText etAddressType, @NonNull TextView tvClose, @NonNull XEditText etAddressCity, @NonNull XEditText etClientId, @NonNull TextView tvConfirm, @NonNull XEditText etAddressCountry, @NonNull XEditText etUserEmail, @NonNull XEditText etCompanyName, @NonNull XEditText etFirstName, @NonNull XEditText etCompanyTaxNumber, @NonNull XEditText etLastName, @NonNull XEditText etUserPhone, @NonNull XEditText etUserPosition, @NonNull XEditText etRemark, @NonNull XEditText etCompanyRemark, @NonNull XEditText etCompanyStreet, @NonNull XEditText etCompanyCity, @NonNull XEditText etCompanyCountry, @NonNull XEditText etCompanyEmail, @NonNull XEditText etCompanyContactInformation, @NonNull XEditText etCompanyRegion, @NonNull XEditText etCompanyPostal, @NonNull XEditText etAddressRegion, @NonNull XEditText etCompanyWebsite, @NonNull XEditText etAddressPostal) {
    this.rootView = rootView;
    this.etAddressStreet = etAddressStreet;
    this.etAddressType = etAddressType;
    this.tvClose = tvClose;
    this.etAddressCity = etAddressCity;
    this.etClientId = etClientId;
    this.tvConfirm = tvConfirm;
    this.etAddressCountry = etAddressCountry;
    this.etUserEmail = etUserEmail;
    this.etCompanyName = etCompanyName;
    this.etFirstName = etFirstName;
    this.etCompanyTaxNumber = etCompanyTaxNumber;
    this.etLastName = etLastName;
    this.etUserPhone = etUserPhone;
    this.etUserPosition = etUserPosition;
    this.etRemark = etRemark;
    this.etCompanyRemark = etCompanyRemark;
    this.etCompanyStreet = etCompanyStreet;
    this.etCompanyCity = etCompanyCity;
    this.etCompanyCountry = etCompanyCountry;
    this.etCompanyEmail = etCompanyEmail;
    this.etCompanyContactInformation = etCompanyContactInformation;
    this.etCompanyRegion = etCompanyRegion;
    this.etCompanyPostal = etCompanyPostal;
    this.etAddressRegion = etAddressRegion;
    this.etCompanyWebsite = etCompanyWebsite;
    this.etAddressPostal = etAddressPostal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddNewClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddNewClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attach is forced to false so that the addView
    // below is the only place the root is attached.
    View root = inflater.inflate(R.layout.dialog_add_new_client, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view of the layout that is missing.
   */
  @NonNull
  public static DialogAddNewClientBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so on any break it holds the id of the first view that
    // was not found.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the ids, not in field order, so when several views
      // are absent the alphabetically first id is the one reported.
      id = R.id.tv_address_one;
      XEditText etAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (etAddressStreet == null) {
        break missingId;
      }

      id = R.id.tv_address_type;
      // findChildViewById returns whatever type the variable asks for; a view with this id that is
      // not an XEditText fails with ClassCastException at this assignment, not with the
      // missing-view error.
      XEditText etAddressType = ViewBindings.findChildViewById(rootView, id);
      if (etAddressType == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_city;
      XEditText etAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (etAddressCity == null) {
        break missingId;
      }

      id = R.id.tv_client_id;
      XEditText etClientId = ViewBindings.findChildViewById(rootView, id);
      if (etClientId == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_country;
      XEditText etAddressCountry = ViewBindings.findChildViewById(rootView, id);
      if (etAddressCountry == null) {
        break missingId;
      }

      id = R.id.tv_email;
      XEditText etUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (etUserEmail == null) {
        break missingId;
      }

      id = R.id.tv_entity_name;
      XEditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_first_name;
      XEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.tv_intracommunity_vat_number;
      XEditText etCompanyTaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyTaxNumber == null) {
        break missingId;
      }

      id = R.id.tv_last_name;
      XEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      XEditText etUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (etUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_position;
      XEditText etUserPosition = ViewBindings.findChildViewById(rootView, id);
      if (etUserPosition == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      XEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.tv_remarks_entity;
      XEditText etCompanyRemark = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyRemark == null) {
        break missingId;
      }

      id = R.id.tv_second_address_one;
      XEditText etCompanyStreet = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyStreet == null) {
        break missingId;
      }

      id = R.id.tv_second_city;
      XEditText etCompanyCity = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyCity == null) {
        break missingId;
      }

      id = R.id.tv_second_country;
      XEditText etCompanyCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyCountry == null) {
        break missingId;
      }

      id = R.id.tv_second_email;
      XEditText etCompanyEmail = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyEmail == null) {
        break missingId;
      }

      id = R.id.tv_second_phone;
      XEditText etCompanyContactInformation = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyContactInformation == null) {
        break missingId;
      }

      id = R.id.tv_second_state;
      XEditText etCompanyRegion = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyRegion == null) {
        break missingId;
      }

      id = R.id.tv_second_zip;
      XEditText etCompanyPostal = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyPostal == null) {
        break missingId;
      }

      id = R.id.tv_state;
      XEditText etAddressRegion = ViewBindings.findChildViewById(rootView, id);
      if (etAddressRegion == null) {
        break missingId;
      }

      id = R.id.tv_website;
      XEditText etCompanyWebsite = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyWebsite == null) {
        break missingId;
      }

      id = R.id.tv_zip;
      XEditText etAddressPostal = ViewBindings.findChildViewById(rootView, id);
      if (etAddressPostal == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeed; a root that is not a LinearLayout then throws
      // ClassCastException here.
      return new DialogAddNewClientBinding((LinearLayout) rootView, etAddressStreet, etAddressType, tvClose, etAddressCity, etClientId, tvConfirm, etAddressCountry, etUserEmail, etCompanyName, etFirstName, etCompanyTaxNumber, etLastName, etUserPhone, etUserPosition, etRemark, etCompanyRemark, etCompanyStreet, etCompanyCity, etCompanyCountry, etCompanyEmail, etCompanyContactInformation, etCompanyRegion, etCompanyPostal, etAddressRegion, etCompanyWebsite, etAddressPostal);
    }
    // For example, if only tv_second_city is absent, id holds R.id.tv_second_city and the message
    // ends with package:id/tv_second_city, even though the field it fills is named etCompanyCity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
