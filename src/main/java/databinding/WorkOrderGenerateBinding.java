/*
 * Turns a view tree into typed references: inflate creates the activity_workorder_generate layout
 * without attaching it and passes its root to bind, bind looks up each required view by ID below
 * that root in a fixed order, and the constructor stores them in final fields. If any one is
 * absent, bind throws NullPointerException naming the first missing ID instead of returning a
 * partial binding. Field names do not follow the IDs (clFrameContent holds cl_foot, tvGenerate
 * holds tv_back), so match fields to the layout by the ID used in bind. cl_header alone is found
 * in the constructor, outside those checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.belrofen.frame.widget.views.XEditText;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;

/** View binding of layout activity_workorder_generate. */
public final class WorkOrderGenerateBinding implements ViewBinding {
  /**
   * The layout root that bind received; bind casts it to RelativeLayout, so a root of any other
   * class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the ConstraintLayout with ID cl_foot, the first view bind looks for.
   */
  @NonNull
  public final ConstraintLayout clFrameContent;

  /**
   * Holds the ConstraintLayout with ID cl_frame.
   */
  @NonNull
  public final ConstraintLayout clFrameCal;

  /**
   * Holds the ConstraintLayout with ID cl_framing, not cl_framing_head.
   */
  @NonNull
  public final ConstraintLayout clMaterialCalculate;

  /**
   * Holds the ConstraintLayout with ID cl_framing_head.
   */
  @NonNull
  public final ConstraintLayout clMarginOptions;

  /**
   * Holds the ConstraintLayout with ID cl_out_frame.
   */
  @NonNull
  public final ConstraintLayout clFrameSize;

  /**
   * Holds the ConstraintLayout with ID cl_photo_framing.
   */
  @NonNull
  public final ConstraintLayout clFramingImage;

  /**
   * Holds the ConstraintLayout with ID cl_photo_out.
   */
  @NonNull
  public final ConstraintLayout clHeight;

  /**
   * Holds the ConstraintLayout with ID cl_remark_fm.
   */
  @NonNull
  public final ConstraintLayout clMarginList;

  /**
   * Holds the ConstraintLayout with ID cl_work, the last container bind requires.
   */
  @NonNull
  public final ConstraintLayout clFramingType;

  /**
   * Holds the ImageView with ID iv_add.
   */
  @NonNull
  public final ImageView ivFrameImageAdd;

  /**
   * Holds the ImageView with ID iv_add_framing.
   */
  @NonNull
  public final ImageView ivFramingAdd;

  /**
   * Holds the ImageView with ID iv_art.
   */
  @NonNull
  public final ImageView ivQuotePicThumb;

  /**
   * Holds the ImageView with ID iv_framing_delete.
   */
  @NonNull
  public final ImageView ivMarginOptions;

  /**
   * Holds the ImageView with ID iv_logo.
   */
  @NonNull
  public final ImageView ivCompanyLogo;

  /**
   * Holds the ImageView with ID iv_out_frame_delete, despite the field name.
   */
  @NonNull
  public final ImageView ivFrameAdd;

  /**
   * Holds the ImageView with ID iv_photo.
   */
  @NonNull
  public final ImageView ivQuotePic;

  /**
   * Holds the ImageView with ID iv_photo_camera.
   */
  @NonNull
  public final ImageView ivQuotePicAdd;

  /**
   * Holds the ImageView with ID iv_photo_camera_framing.
   */
  @NonNull
  public final ImageView ivFramingIcon;

  /**
   * Holds the ImageView with ID iv_photo_delete_framing.
   */
  @NonNull
  public final ImageView ivFramingChange;

  /**
   * Holds the ImageView with ID iv_photo_delete_out.
   */
  @NonNull
  public final ImageView ivFrameImageEdit;

  /**
   * Holds the ImageView with ID iv_photo_pic.
   */
  @NonNull
  public final ImageView ivQuotePicChange;

  /**
   * Holds the ImageView with ID iv_photo_pic_framing; tvFramingHint is a separate TextView with
   * another ID.
   */
  @NonNull
  public final ImageView ivFramingHint;

  /**
   * Holds the ImageView with ID iv_pick_date.
   */
  @NonNull
  public final ImageView ivCurrentDate;

  /**
   * Holds the ImageView with ID iv_pick_due_date.
   */
  @NonNull
  public final ImageView ivDeliveryDate;

  /**
   * Holds the ImageView with ID iv_self_pic.
   */
  @NonNull
  public final ImageView ivFirstImageFrame;

  /**
   * Holds the ImageView with ID iv_self_pic_framing.
   */
  @NonNull
  public final ImageView ivFramingImage;

  /**
   * Holds the ImageView with ID iv_share, despite the field name.
   */
  @NonNull
  public final ImageView ivSign;

  /**
   * Holds the RecyclerView with ID rv_margin; nothing here sets its adapter or layout manager, so
   * it shows no items until a caller does.
   */
  @NonNull
  public final RecyclerView rvMargin;

  /**
   * Holds the RecyclerView with ID rv_margin_2; like the other lists, it gets no adapter or layout
   * manager here.
   */
  @NonNull
  public final RecyclerView rvMarginPreview;

  /**
   * Holds the RecyclerView with ID rv_materials.
   */
  @NonNull
  public final RecyclerView rvMaterial;

  /**
   * Holds the RecyclerView with ID rv_materials_hide.
   */
  @NonNull
  public final RecyclerView rvMaterialItem;

  /**
   * Holds the TextView with ID tv_add.
   */
  @NonNull
  public final TextView tvFrameAdd;

  /**
   * Holds the TextView with ID tv_add_margin.
   */
  @NonNull
  public final TextView tvFrameCalTitle;

  /**
   * Holds the TextView with ID tv_back, despite the field name.
   */
  @NonNull
  public final TextView tvGenerate;

  /**
   * Holds the XEditText with ID tv_client; the layout must declare that class or a subclass for
   * the typed lookup in bind to succeed.
   */
  @NonNull
  public final XEditText tvClientInput;

  /**
   * Holds the XEditText with ID tv_client_phone.
   */
  @NonNull
  public final XEditText tvContactPhoneInput;

  /**
   * Holds the TextView with ID tv_client_phone_second, paired by ID with the tv_client_phone
   * input.
   */
  @NonNull
  public final TextView tvContactPhone;

  /**
   * Holds the TextView with ID tv_client_second, paired by ID with the tv_client input.
   */
  @NonNull
  public final TextView tvClient;

  /**
   * Holds the TextView with ID tv_company_name.
   */
  @NonNull
  public final TextView tvEmailCompany;

  /**
   * Holds the TextView with ID tv_currentPage.
   */
  @NonNull
  public final TextView tvStepIndicator;

  /**
   * Holds the TextView with ID tv_date.
   */
  @NonNull
  public final TextView tvCurrentDateInput;

  /**
   * Holds the TextView with ID tv_date_second.
   */
  @NonNull
  public final TextView tvCurrentDate;

  /**
   * Holds the TextView with ID tv_due_date.
   */
  @NonNull
  public final TextView tvDeliveryDateInput;

  /**
   * Holds the TextView with ID tv_due_date_second.
   */
  @NonNull
  public final TextView tvDeliveryDate;

  /**
   * Holds the TextView with ID tv_email.
   */
  @NonNull
  public final TextView tvDescCompany;

  /**
   * Holds the TextView with ID tv_end_page.
   */
  @NonNull
  public final TextView tvStepIndicatorBottom;

  /**
   * Holds the XEditText with ID tv_fm_name.
   */
  @NonNull
  public final XEditText tvFramingType;

  /**
   * Holds the XEditText with ID tv_fm_ref.
   */
  @NonNull
  public final XEditText tvFramingReference;

  /**
   * Holds the TextView with ID tv_framing.
   */
  @NonNull
  public final TextView tvMarginOptions;

  /**
   * Holds the XEditText with ID tv_framing_remarks.
   */
  @NonNull
  public final XEditText tvLocation;

  /**
   * Holds the TextView with ID tv_net.
   */
  @NonNull
  public final TextView tvSalesPerson;

  /**
   * Holds the TextView with ID tv_next_Page, whose ID has an upper-case P.
   */
  @NonNull
  public final TextView tvNextStep;

  /**
   * Holds the TextView with ID tv_out_cm; the name ends in _in while the ID ends in cm.
   */
  @NonNull
  public final TextView tvUnitIn_in;

  /**
   * Holds the XEditText with ID tv_out_frame_h.
   */
  @NonNull
  public final XEditText tvHeight;

  /**
   * Holds the TextView with ID tv_out_frame_h_pdf.
   */
  @NonNull
  public final TextView tvHeightTitle;

  /**
   * Holds the XEditText with ID tv_out_frame_ref.
   */
  @NonNull
  public final XEditText tvReferenceInches;

  /**
   * Holds the TextView with ID tv_out_frame_sign.
   */
  @NonNull
  public final TextView tvReferenceTitle;

  /**
   * Holds the XEditText with ID tv_out_frame_w.
   */
  @NonNull
  public final XEditText tvWidth;

  /**
   * Holds the TextView with ID tv_out_in; it and tvUnitIn_in hold each other's unit in their
   * names.
   */
  @NonNull
  public final TextView tvUnitCm_in;

  /**
   * Holds the XEditText with ID tv_out_remarks.
   */
  @NonNull
  public final XEditText tvMoreNotes;

  /**
   * Holds the TextView with ID tv_phone.
   */
  @NonNull
  public final TextView tvReferenceCompany;

  /**
   * Holds the TextView with ID tv_previous_page.
   */
  @NonNull
  public final TextView tvPreviousStep;

  /**
   * Holds the TextView with ID tv_region.
   */
  @NonNull
  public final TextView tvAddressCompany;

  /**
   * Holds the XEditText with ID tv_remark.
   */
  @NonNull
  public final XEditText tvVfRemark;

  /**
   * Holds the TextView with ID tv_street.
   */
  @NonNull
  public final TextView tvPhoneCompany;

  /**
   * Holds the TextView with ID tv_up_a_photo.
   */
  @NonNull
  public final TextView tvCheckFramingImagesFirst;

  /**
   * Holds the TextView with ID tv_up_a_photo_frame.
   */
  @NonNull
  public final TextView tvCheckFramingImages;

  /**
   * Holds the TextView with ID tv_up_a_photo_frame_framing.
   */
  @NonNull
  public final TextView tvFramingHint;

  /**
   * Holds the TextView with ID tv_up_a_photo_framing, the last view bind requires.
   */
  @NonNull
  public final TextView tvFramingAdd;

  /**
   * Holds the ConstraintLayout with ID cl_header. It is not a constructor parameter and bind never
   * checks for it; the constructor fills it from the root.
   */
  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Stores each view exactly as bind passes it, in the same order as the lookups in bind. Adding a
   * view means adding a parameter, a field and a lookup at matching positions.
   */
  public WorkOrderGenerateBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clFrameContent, @NonNull ConstraintLayout clFrameCal, @NonNull ConstraintLayout clMaterialCalculate, @NonNull ConstraintLayout clMarginOptions, @NonNull ConstraintLayout clFrameSize, @NonNull ConstraintLayout clFramingImage, @NonNull ConstraintLayout clHeight, @NonNull ConstraintLayout clMarginList, @NonNull ConstraintLayout clFramingType, @NonNull ImageView ivFrameImageAdd, @NonNull ImageView ivFramingAdd, @NonNull ImageView ivQuotePicThumb, @NonNull ImageView ivMarginOptions, @NonNull ImageView ivCompanyLogo, @NonNull ImageView ivFrameAdd, @NonNull ImageView ivQuotePic, @NonNull ImageView ivQuotePicAdd, @NonNull ImageView ivFramingIcon, @NonNull ImageView ivFramingChange, @NonNull ImageView ivFrameImageEdit, @NonNull ImageView ivQuotePicChange, @NonNull ImageView ivFramingHint, @NonNull ImageView ivCurrentDate, @NonNull ImageView ivDeliveryDate, @NonNull ImageView ivFirstImageFrame, @NonNull ImageView ivFramingImage, @NonNull ImageView ivSign, @NonNull RecyclerView rvMargin, @NonNull RecyclerView rvMarginPreview, @NonNull RecyclerView rvMaterial, @NonNull RecyclerView rvMaterialItem, @NonNull TextView tvFrameAdd, @NonNull TextView tvFrameCalTitle, @NonNull TextView tvGenerate, @NonNull XEditText tvClientInput, @NonNull XEditText tvContactPhoneInput, @NonNull TextView tvContactPhone, @NonNull TextView tvClient, @NonNull TextView tvEmailCompany, @NonNull TextView tvStepIndicator, @NonNull TextView tvCurrentDateInput, @NonNull TextView tvCurrentDate, @NonNull TextView tvDeliveryDateInput, @NonNull TextView tvDeliveryDate, @NonNull TextView tvDescCompany, @NonNull TextView tvStepIndicatorBottom, @NonNull XEditText tvFramingType, @NonNull XEditText tvFramingReference, @NonNull TextView tvMarginOptions, @NonNull XEditText tvLocation, @NonNull TextView tvSalesPerson, @NonNull TextView tvNextStep, @NonNull TextView tvUnitIn_in, @NonNull XEditText tvHeight, @NonNull TextView tvHeightTitle, @NonNull XEditText tvReferenceInches, @NonNull TextView tvReferenceTitle, @NonNull XEditText tvWidth, @NonNull TextView tvUnitCm_in, @NonNull XEditText tvMoreNotes, @NonNull TextView tvReferenceCompany, @NonNull TextView tvPreviousStep, @NonNull TextView tvAddressCompany, @NonNull XEditText tvVfRemark, @NonNull TextView tvPhoneCompany, @NonNull TextView tvCheckFramingImagesFirst, @NonNull TextView tvCheckFramingImages, @NonNull TextView tvFramingHint, @NonNull TextView tvFramingAdd) {
    this.rootView = rootView;
    this.clFrameContent = clFrameContent;
    this.clFrameCal = clFrameCal;
    this.clMaterialCalculate = clMaterialCalculate;
    this.clMarginOptions = clMarginOptions;
    this.clFrameSize = clFrameSize;
    this.clFramingImage = clFramingImage;
    this.clHeight = clHeight;
    this.clMarginList = clMarginList;
    this.clFramingType = clFramingType;
    this.ivFrameImageAdd = ivFrameImageAdd;
    this.ivFramingAdd = ivFramingAdd;
    this.ivQuotePicThumb = ivQuotePicThumb;
    this.ivMarginOptions = ivMarginOptions;
    this.ivCompanyLogo = ivCompanyLogo;
    this.ivFrameAdd = ivFrameAdd;
    this.ivQuotePic = ivQuotePic;
    this.ivQuotePicAdd = ivQuotePicAdd;
    this.ivFramingIcon = ivFramingIcon;
    this.ivFramingChange = ivFramingChange;
    this.ivFrameImageEdit = ivFrameImageEdit;
    this.ivQuotePicChange = ivQuotePicChange;
    this.ivFramingHint = ivFramingHint;
    this.ivCurrentDate = ivCurrentDate;
    this.ivDeliveryDate = ivDeliveryDate;
    this.ivFirstImageFrame = ivFirstImageFrame;
    this.ivFramingImage = ivFramingImage;
    this.ivSign = ivSign;
    this.rvMargin = rvMargin;
    this.rvMarginPreview = rvMarginPreview;
    this.rvMaterial = rvMaterial;
    this.rvMaterialItem = rvMaterialItem;
    this.tvFrameAdd = tvFrameAdd;
    this.tvFrameCalTitle = tvFrameCalTitle;
    this.tvGenerate = tvGenerate;
    this.tvClientInput = tvClientInput;
    this.tvContactPhoneInput = tvContactPhoneInput;
    this.tvContactPhone = tvContactPhone;
    this.tvClient = tvClient;
    this.tvEmailCompany = tvEmailCompany;
    this.tvStepIndicator = tvStepIndicator;
    this.tvCurrentDateInput = tvCurrentDateInput;
    this.tvCurrentDate = tvCurrentDate;
    this.tvDeliveryDateInput = tvDeliveryDateInput;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDescCompany = tvDescCompany;
    this.tvStepIndicatorBottom = tvStepIndicatorBottom;
    this.tvFramingType = tvFramingType;
    this.tvFramingReference = tvFramingReference;
    this.tvMarginOptions = tvMarginOptions;
    this.tvLocation = tvLocation;
    this.tvSalesPerson = tvSalesPerson;
    this.tvNextStep = tvNextStep;
    this.tvUnitIn_in = tvUnitIn_in;
    this.tvHeight = tvHeight;
    this.tvHeightTitle = tvHeightTitle;
    this.tvReferenceInches = tvReferenceInches;
    this.tvReferenceTitle = tvReferenceTitle;
    this.tvWidth = tvWidth;
    this.tvUnitCm_in = tvUnitCm_in;
    this.tvMoreNotes = tvMoreNotes;
    this.tvReferenceCompany = tvReferenceCompany;
    this.tvPreviousStep = tvPreviousStep;
    this.tvAddressCompany = tvAddressCompany;
    this.tvVfRemark = tvVfRemark;
    this.tvPhoneCompany = tvPhoneCompany;
    this.tvCheckFramingImagesFirst = tvCheckFramingImagesFirst;
    this.tvCheckFramingImages = tvCheckFramingImages;
    this.tvFramingHint = tvFramingHint;
    this.tvFramingAdd = tvFramingAdd;
    // Uses plain findViewById on the root rather than the checked lookup in bind, so bind does not
    // fail when the layout has no cl_header.
    this.clHeader = rootView.findViewById(R.id.cl_header);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The RelativeLayout that bind was given. After inflate this is the freshly inflated layout
    // root, not the parent.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a parent.
   */
  @NonNull
  public static WorkOrderGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static WorkOrderGenerateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. With true, LayoutInflater
    // would return the parent instead of the layout root, and bind needs the layout root. A
    // non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_workorder_generate, parent, false);
    // Attaching happens by hand after inflation, so the root is added to parent only when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validates and collects the views; a missing required ID surfaces here as
    // NullPointerException.
    return bind(root);
  }

  /**
   * Builds a binding from an existing tree, for example a view inflated elsewhere. It looks up
   * each required view in a fixed order and stops at the first one it cannot find.
   */
  @NonNull
  public static WorkOrderGenerateBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Leaving this labelled block with break skips the return and falls through to the error
    // below. Only the final return exits normally.
    missingId: {
      id = R.id.cl_foot;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none has the ID.
      ConstraintLayout clFrameContent = ViewBindings.findChildViewById(rootView, id);
      if (clFrameContent == null) {
        break missingId;
      }
      id = R.id.cl_frame;
      ConstraintLayout clFrameCal = ViewBindings.findChildViewById(rootView, id);
      if (clFrameCal == null) {
        break missingId;
      }
      id = R.id.cl_framing;
      ConstraintLayout clMaterialCalculate = ViewBindings.findChildViewById(rootView, id);
      if (clMaterialCalculate == null) {
        break missingId;
      }
      id = R.id.cl_framing_head;
      ConstraintLayout clMarginOptions = ViewBindings.findChildViewById(rootView, id);
      if (clMarginOptions == null) {
        break missingId;
      }
      id = R.id.cl_out_frame;
      ConstraintLayout clFrameSize = ViewBindings.findChildViewById(rootView, id);
      if (clFrameSize == null) {
        break missingId;
      }
      id = R.id.cl_photo_framing;
      ConstraintLayout clFramingImage = ViewBindings.findChildViewById(rootView, id);
      if (clFramingImage == null) {
        break missingId;
      }
      id = R.id.cl_photo_out;
      ConstraintLayout clHeight = ViewBindings.findChildViewById(rootView, id);
      if (clHeight == null) {
        break missingId;
      }
      id = R.id.cl_remark_fm;
      ConstraintLayout clMarginList = ViewBindings.findChildViewById(rootView, id);
      if (clMarginList == null) {
        break missingId;
      }
      id = R.id.cl_work;
      ConstraintLayout clFramingType = ViewBindings.findChildViewById(rootView, id);
      if (clFramingType == null) {
        break missingId;
      }
      id = R.id.iv_add;
      ImageView ivFrameImageAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameImageAdd == null) {
        break missingId;
      }
      id = R.id.iv_add_framing;
      ImageView ivFramingAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivFramingAdd == null) {
        break missingId;
      }
      id = R.id.iv_art;
      ImageView ivQuotePicThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivQuotePicThumb == null) {
        break missingId;
      }
      id = R.id.iv_framing_delete;
      ImageView ivMarginOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivMarginOptions == null) {
        break missingId;
      }
      id = R.id.iv_logo;
      ImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }
      id = R.id.iv_out_frame_delete;
      ImageView ivFrameAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameAdd == null) {
        break missingId;
      }
      id = R.id.iv_photo;
      ImageView ivQuotePic = ViewBindings.findChildViewById(rootView, id);
      if (ivQuotePic == null) {
        break missingId;
      }
      id = R.id.iv_photo_camera;
      ImageView ivQuotePicAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivQuotePicAdd == null) {
        break missingId;
      }
      id = R.id.iv_photo_camera_framing;
      ImageView ivFramingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFramingIcon == null) {
        break missingId;
      }
      id = R.id.iv_photo_delete_framing;
      ImageView ivFramingChange = ViewBindings.findChildViewById(rootView, id);
      if (ivFramingChange == null) {
        break missingId;
      }
      id = R.id.iv_photo_delete_out;
      ImageView ivFrameImageEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameImageEdit == null) {
        break missingId;
      }
      id = R.id.iv_photo_pic;
      ImageView ivQuotePicChange = ViewBindings.findChildViewById(rootView, id);
      if (ivQuotePicChange == null) {
        break missingId;
      }
      id = R.id.iv_photo_pic_framing;
      ImageView ivFramingHint = ViewBindings.findChildViewById(rootView, id);
      if (ivFramingHint == null) {
        break missingId;
      }
      id = R.id.iv_pick_date;
      ImageView ivCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentDate == null) {
        break missingId;
      }
      id = R.id.iv_pick_due_date;
      ImageView ivDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryDate == null) {
        break missingId;
      }
      id = R.id.iv_self_pic;
      ImageView ivFirstImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstImageFrame == null) {
        break missingId;
      }
      id = R.id.iv_self_pic_framing;
      ImageView ivFramingImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFramingImage == null) {
        break missingId;
      }
      id = R.id.iv_share;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }
      id = R.id.rv_margin;
      RecyclerView rvMargin = ViewBindings.findChildViewById(rootView, id);
      if (rvMargin == null) {
        break missingId;
      }
      id = R.id.rv_margin_2;
      RecyclerView rvMarginPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvMarginPreview == null) {
        break missingId;
      }
      id = R.id.rv_materials;
      RecyclerView rvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterial == null) {
        break missingId;
      }
      id = R.id.rv_materials_hide;
      RecyclerView rvMaterialItem = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterialItem == null) {
        break missingId;
      }
      id = R.id.tv_add;
      TextView tvFrameAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameAdd == null) {
        break missingId;
      }
      id = R.id.tv_add_margin;
      TextView tvFrameCalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameCalTitle == null) {
        break missingId;
      }
      id = R.id.tv_back;
      TextView tvGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerate == null) {
        break missingId;
      }
      // The generic lookup returns the view cast to the declared type. If the layout puts a
      // different view class under tv_client, this assignment fails with ClassCastException
      // instead of a missing-ID error.
      id = R.id.tv_client;
      XEditText tvClientInput = ViewBindings.findChildViewById(rootView, id);
      if (tvClientInput == null) {
        break missingId;
      }
      id = R.id.tv_client_phone;
      XEditText tvContactPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhoneInput == null) {
        break missingId;
      }
      id = R.id.tv_client_phone_second;
      TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }
      id = R.id.tv_client_second;
      TextView tvClient = ViewBindings.findChildViewById(rootView, id);
      if (tvClient == null) {
        break missingId;
      }
      id = R.id.tv_company_name;
      TextView tvEmailCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailCompany == null) {
        break missingId;
      }
      id = R.id.tv_currentPage;
      TextView tvStepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvStepIndicator == null) {
        break missingId;
      }
      id = R.id.tv_date;
      TextView tvCurrentDateInput = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDateInput == null) {
        break missingId;
      }
      id = R.id.tv_date_second;
      TextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDate == null) {
        break missingId;
      }
      id = R.id.tv_due_date;
      TextView tvDeliveryDateInput = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDateInput == null) {
        break missingId;
      }
      id = R.id.tv_due_date_second;
      TextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
        break missingId;
      }
      id = R.id.tv_email;
      TextView tvDescCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCompany == null) {
        break missingId;
      }
      id = R.id.tv_end_page;
      TextView tvStepIndicatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvStepIndicatorBottom == null) {
        break missingId;
      }
      id = R.id.tv_fm_name;
      XEditText tvFramingType = ViewBindings.findChildViewById(rootView, id);
      if (tvFramingType == null) {
        break missingId;
      }
      id = R.id.tv_fm_ref;
      XEditText tvFramingReference = ViewBindings.findChildViewById(rootView, id);
      if (tvFramingReference == null) {
        break missingId;
      }
      id = R.id.tv_framing;
      TextView tvMarginOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginOptions == null) {
        break missingId;
      }
      id = R.id.tv_framing_remarks;
      XEditText tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }
      id = R.id.tv_net;
      TextView tvSalesPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesPerson == null) {
        break missingId;
      }
      id = R.id.tv_next_Page;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }
      id = R.id.tv_out_cm;
      TextView tvUnitIn_in = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitIn_in == null) {
        break missingId;
      }
      id = R.id.tv_out_frame_h;
      XEditText tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }
      id = R.id.tv_out_frame_h_pdf;
      TextView tvHeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightTitle == null) {
        break missingId;
      }
      id = R.id.tv_out_frame_ref;
      XEditText tvReferenceInches = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceInches == null) {
        break missingId;
      }
      id = R.id.tv_out_frame_sign;
      TextView tvReferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceTitle == null) {
        break missingId;
      }
      id = R.id.tv_out_frame_w;
      XEditText tvWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvWidth == null) {
        break missingId;
      }
      id = R.id.tv_out_in;
      TextView tvUnitCm_in = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitCm_in == null) {
        break missingId;
      }
      id = R.id.tv_out_remarks;
      XEditText tvMoreNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreNotes == null) {
        break missingId;
      }
      id = R.id.tv_phone;
      TextView tvReferenceCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceCompany == null) {
        break missingId;
      }
      id = R.id.tv_previous_page;
      TextView tvPreviousStep = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousStep == null) {
        break missingId;
      }
      id = R.id.tv_region;
      TextView tvAddressCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressCompany == null) {
        break missingId;
      }
      id = R.id.tv_remark;
      XEditText tvVfRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvVfRemark == null) {
        break missingId;
      }
      id = R.id.tv_street;
      TextView tvPhoneCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCompany == null) {
        break missingId;
      }
      id = R.id.tv_up_a_photo;
      TextView tvCheckFramingImagesFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckFramingImagesFirst == null) {
        break missingId;
      }
      id = R.id.tv_up_a_photo_frame;
      TextView tvCheckFramingImages = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckFramingImages == null) {
        break missingId;
      }
      id = R.id.tv_up_a_photo_frame_framing;
      TextView tvFramingHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFramingHint == null) {
        break missingId;
      }
      id = R.id.tv_up_a_photo_framing;
      TextView tvFramingAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvFramingAdd == null) {
        break missingId;
      }
      // Reached only when every lookup found its view. The cast requires the layout root to be a
      // RelativeLayout.
      return new WorkOrderGenerateBinding((RelativeLayout) rootView, clFrameContent, clFrameCal, clMaterialCalculate, clMarginOptions, clFrameSize, clFramingImage, clHeight, clMarginList, clFramingType, ivFrameImageAdd, ivFramingAdd, ivQuotePicThumb, ivMarginOptions, ivCompanyLogo, ivFrameAdd, ivQuotePic, ivQuotePicAdd, ivFramingIcon, ivFramingChange, ivFrameImageEdit, ivQuotePicChange, ivFramingHint, ivCurrentDate, ivDeliveryDate, ivFirstImageFrame, ivFramingImage, ivSign, rvMargin, rvMarginPreview, rvMaterial, rvMaterialItem, tvFrameAdd, tvFrameCalTitle, tvGenerate, tvClientInput, tvContactPhoneInput, tvContactPhone, tvClient, tvEmailCompany, tvStepIndicator, tvCurrentDateInput, tvCurrentDate, tvDeliveryDateInput, tvDeliveryDate, tvDescCompany, tvStepIndicatorBottom, tvFramingType, tvFramingReference, tvMarginOptions, tvLocation, tvSalesPerson, tvNextStep, tvUnitIn_in, tvHeight, tvHeightTitle, tvReferenceInches, tvReferenceTitle, tvWidth, tvUnitCm_in, tvMoreNotes, tvReferenceCompany, tvPreviousStep, tvAddressCompany, tvVfRemark, tvPhoneCompany, tvCheckFramingImagesFirst, tvCheckFramingImages, tvFramingHint, tvFramingAdd);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message says
    // which layout entry is gone.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a layout that lost a required view fails at bind rather
    // than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
