/*
 * Binds the activity_workorder_prepare layout, whose root bind expects to be a LinearLayout, to
 * typed fields for its containers, inputs, images, lists and labels. inflate creates the tree and
 * optionally attaches it, then bind searches for each required id in a fixed order and passes the
 * results to the private constructor. The constructor additionally looks up preview_header and
 * preview_footer itself with findViewById, so those two are neither checked by bind nor
 * constructor arguments. A missing required id makes bind throw with that id's name.
 */
package app.colorboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;

/** View binding of layout activity_workorder_prepare. */
public final class WorkOrderPrepareBinding implements ViewBinding {
  /**
   * Root cast from bind's argument; the required children and the two preview views are all found
   * at or beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The cl* fields are containers stored as plain View, so bind accepts any container class under
   * these ids as long as each is present.
   */
  @NonNull
  public final View clMountSection;

  @NonNull
  public final View clSelfPicContainer;

  @NonNull
  public final View clSelfPicFramingContainer;

  @NonNull
  public final View clSelfPicSection;

  /**
   * clStepOne and clStepTwo are separate required containers; both must exist in the inflated tree
   * for bind to succeed.
   */
  @NonNull
  public final View clStepOne;

  @NonNull
  public final View clStepTwo;

  /**
   * The et* fields are typed EditText; bind's implicit cast makes a non-EditText view under any of
   * these ids fail with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final EditText etFrameHeight;

  @NonNull
  public final EditText etFrameQuantity;

  @NonNull
  public final EditText etFrameWidth;

  @NonNull
  public final EditText etInfoFirst;

  @NonNull
  public final EditText etInfoSecond;

  @NonNull
  public final EditText etNote;

  /**
   * etOutExtraHeight and etOutExtraWidth are distinct inputs from etOutHeight and etOutWidth, each
   * with its own id and its own required lookup.
   */
  @NonNull
  public final EditText etOutExtraHeight;

  @NonNull
  public final EditText etOutExtraWidth;

  @NonNull
  public final EditText etOutHeight;

  @NonNull
  public final EditText etOutWidth;

  /**
   * The iv* fields are ImageViews; like the other typed fields, each is found once in bind and
   * then held for the life of the binding.
   */
  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivAddMount;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final ImageView ivEndDate;

  @NonNull
  public final ImageView ivOutSize;

  @NonNull
  public final ImageView ivSavedPic;

  @NonNull
  public final ImageView ivSelfPic;

  /**
   * The self_pic and self_pic_framing ids make two parallel sets of image, add, album, camera and
   * edit views; each view in both sets is looked up separately.
   */
  @NonNull
  public final ImageView ivSelfPicAdd;

  @NonNull
  public final ImageView ivSelfPicAlbum;

  @NonNull
  public final ImageView ivSelfPicCamera;

  @NonNull
  public final ImageView ivSelfPicEdit;

  @NonNull
  public final ImageView ivSelfPicFraming;

  @NonNull
  public final ImageView ivSelfPicFramingAdd;

  @NonNull
  public final ImageView ivSelfPicFramingAlbum;

  @NonNull
  public final ImageView ivSelfPicFramingCamera;

  @NonNull
  public final ImageView ivSelfPicFramingEdit;

  @NonNull
  public final ImageView ivStartDate;

  /**
   * RecyclerView fields come from androidx.recyclerview; bind only locates them and attaches no
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvMargin;

  @NonNull
  public final RecyclerView rvMaterialItem;

  @NonNull
  public final RecyclerView rvMountMaterial;

  @NonNull
  public final RecyclerView rvMountVariable;

  @NonNull
  public final RecyclerView rvWorkOrderPhoto;

  /**
   * Required in addition to rvWorkOrderPhoto; the layout must contain both RecyclerViews for bind
   * to return.
   */
  @NonNull
  public final RecyclerView rvWorkOrderPhotoHide;

  @NonNull
  public final TextView tvAddMount;

  @NonNull
  public final TextView tvAddProduct;

  /**
   * The company text views are looked up one after another in bind, address through website, so
   * the first absent one in that order is named in the error.
   */
  @NonNull
  public final TextView tvCompanyAddress;

  @NonNull
  public final TextView tvCompanyEmail;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyPhone;

  @NonNull
  public final TextView tvCompanyTaxId;

  @NonNull
  public final TextView tvCompanyWebsite;

  @NonNull
  public final TextView tvEndDate;

  /**
   * The *Preview text views are required TextViews separate from the matching inputs, e.g.
   * tvEndDatePreview alongside tvEndDate; bind checks each member of a pair independently.
   */
  @NonNull
  public final TextView tvEndDatePreview;

  @NonNull
  public final TextView tvHeaderAction;

  @NonNull
  public final TextView tvInfoFirstPreview;

  @NonNull
  public final TextView tvInfoSecondPreview;

  @NonNull
  public final TextView tvNext;

  /**
   * tvOutCm and tvOutIn are separate TextViews with their own ids; bind requires both.
   */
  @NonNull
  public final TextView tvOutCm;

  @NonNull
  public final TextView tvOutIn;

  @NonNull
  public final TextView tvOutSizePreview;

  @NonNull
  public final TextView tvOutSizeSeparator;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final TextView tvSelfPicAlbumHint;

  @NonNull
  public final TextView tvSelfPicCameraHint;

  @NonNull
  public final TextView tvSelfPicFramingAlbumHint;

  @NonNull
  public final TextView tvSelfPicFramingCameraHint;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDatePreview;

  /**
   * tvStepBottom and tvStepTop are the last two lookups in bind, bottom before top.
   */
  @NonNull
  public final TextView tvStepBottom;

  @NonNull
  public final TextView tvStepTop;

  /**
   * Not passed to the constructor: it is filled there by
   * rootView.findViewById(R.id.preview_header), so bind never checks it and the field holds null
   * when no view in the tree has that id.
   */
  @NonNull
  public final View previewHeader;

  /**
   * Looked up the same way as previewHeader, after it, and likewise null when preview_footer is
   * absent.
   */
  @NonNull
  public final View previewFooter;

  /**
   * Private and called only from bind, which has checked every parameter for null; the two preview
   * fields are set at the end of this body from rootView rather than from arguments. Parameters
   * are positional and share types in long runs, so reordering them means reordering the call in
   * bind identically.
   */
  private WorkOrderPrepareBinding(@NonNull LinearLayout rootView, @NonNull View clMountSection, @NonNull View clSelfPicContainer, @NonNull View clSelfPicFramingContainer, @NonNull View clSelfPicSection, @NonNull View clStepOne, @NonNull View clStepTwo, @NonNull EditText etFrameHeight, @NonNull EditText etFrameQuantity, @NonNull EditText etFrameWidth, @NonNull EditText etInfoFirst, @NonNull EditText etInfoSecond, @NonNull EditText etNote, @NonNull EditText etOutExtraHeight, @NonNull EditText etOutExtraWidth, @NonNull EditText etOutHeight, @NonNull EditText etOutWidth, @NonNull ImageView ivAction, @NonNull ImageView ivAddMount, @NonNull ImageView ivCompanyLogo, @NonNull ImageView ivEndDate, @NonNull ImageView ivOutSize, @NonNull ImageView ivSavedPic, @NonNull ImageView ivSelfPic, @NonNull ImageView ivSelfPicAdd, @NonNull ImageView ivSelfPicAlbum, @NonNull ImageView ivSelfPicCamera, @NonNull ImageView ivSelfPicEdit, @NonNull ImageView ivSelfPicFraming, @NonNull ImageView ivSelfPicFramingAdd, @NonNull ImageView ivSelfPicFramingAlbum, @NonNull ImageView ivSelfPicFramingCamera, @NonNull ImageView ivSelfPicFramingEdit, @NonNull ImageView ivStartDate, @NonNull RecyclerView rvMargin, @NonNull RecyclerView rvMaterialItem, @NonNull RecyclerView rvMountMaterial, @NonNull RecyclerView rvMountVariable, @NonNull RecyclerView rvWorkOrderPhoto, @NonNull RecyclerView rvWorkOrderPhotoHide, @NonNull TextView tvAddMount, @NonNull TextView tvAddProduct, @NonNull TextView tvCompanyAddress, @NonNull TextView tvCompanyEmail, @NonNull TextView tvCompanyName, @NonNull TextView tvCompanyPhone, @NonNull TextView tvCompanyTaxId, @NonNull TextView tvCompanyWebsite, @NonNull TextView tvEndDate, @NonNull TextView tvEndDatePreview, @NonNull TextView tvHeaderAction, @NonNull TextView tvInfoFirstPreview, @NonNull TextView tvInfoSecondPreview, @NonNull TextView tvNext, @NonNull TextView tvOutCm, @NonNull TextView tvOutIn, @NonNull TextView tvOutSizePreview, @NonNull TextView tvOutSizeSeparator, @NonNull TextView tvPrevious, @NonNull TextView tvSelfPicAlbumHint, @NonNull TextView tvSelfPicCameraHint, @NonNull TextView tvSelfPicFramingAlbumHint, @NonNull TextView tvSelfPicFramingCameraHint, @NonNull TextView tvStartDate, @NonNull TextView tvStartDatePreview, @NonNull TextView tvStepBottom, @NonNull TextView tvStepTop) {
    this.rootView = rootView;
    this.clMountSection = clMountSection;
    this.clSelfPicContainer = clSelfPicContainer;
    this.clSelfPicFramingContainer = clSelfPicFramingContainer;
    this.clSelfPicSection = clSelfPicSection;
    this.clStepOne = clStepOne;
    this.clStepTwo = clStepTwo;
    this.etFrameHeight = etFrameHeight;
    this.etFrameQuantity = etFrameQuantity;
    this.etFrameWidth = etFrameWidth;
    this.etInfoFirst = etInfoFirst;
    this.etInfoSecond = etInfoSecond;
    this.etNote = etNote;
    this.etOutExtraHeight = etOutExtraHeight;
    this.etOutExtraWidth = etOutExtraWidth;
    this.etOutHeight = etOutHeight;
    this.etOutWidth = etOutWidth;
    this.ivAction = ivAction;
    this.ivAddMount = ivAddMount;
    this.ivCompanyLogo = ivCompanyLogo;
    this.ivEndDate = ivEndDate;
    this.ivOutSize = ivOutSize;
    this.ivSavedPic = ivSavedPic;
    this.ivSelfPic = ivSelfPic;
    this.ivSelfPicAdd = ivSelfPicAdd;
    this.ivSelfPicAlbum = ivSelfPicAlbum;
    this.ivSelfPicCamera = ivSelfPicCamera;
    this.ivSelfPicEdit = ivSelfPicEdit;
    this.ivSelfPicFraming = ivSelfPicFraming;
    this.ivSelfPicFramingAdd = ivSelfPicFramingAdd;
    this.ivSelfPicFramingAlbum = ivSelfPicFramingAlbum;
    this.ivSelfPicFramingCamera = ivSelfPicFramingCamera;
    this.ivSelfPicFramingEdit = ivSelfPicFramingEdit;
    this.ivStartDate = ivStartDate;
    this.rvMargin = rvMargin;
    this.rvMaterialItem = rvMaterialItem;
    this.rvMountMaterial = rvMountMaterial;
    this.rvMountVariable = rvMountVariable;
    this.rvWorkOrderPhoto = rvWorkOrderPhoto;
    this.rvWorkOrderPhotoHide = rvWorkOrderPhotoHide;
    this.tvAddMount = tvAddMount;
    this.tvAddProduct = tvAddProduct;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvCompanyEmail = tvCompanyEmail;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyPhone = tvCompanyPhone;
    this.tvCompanyTaxId = tvCompanyTaxId;
    this.tvCompanyWebsite = tvCompanyWebsite;
    this.tvEndDate = tvEndDate;
    this.tvEndDatePreview = tvEndDatePreview;
    this.tvHeaderAction = tvHeaderAction;
    this.tvInfoFirstPreview = tvInfoFirstPreview;
    this.tvInfoSecondPreview = tvInfoSecondPreview;
    this.tvNext = tvNext;
    this.tvOutCm = tvOutCm;
    this.tvOutIn = tvOutIn;
    this.tvOutSizePreview = tvOutSizePreview;
    this.tvOutSizeSeparator = tvOutSizeSeparator;
    this.tvPrevious = tvPrevious;
    this.tvSelfPicAlbumHint = tvSelfPicAlbumHint;
    this.tvSelfPicCameraHint = tvSelfPicCameraHint;
    this.tvSelfPicFramingAlbumHint = tvSelfPicFramingAlbumHint;
    this.tvSelfPicFramingCameraHint = tvSelfPicFramingCameraHint;
    this.tvStartDate = tvStartDate;
    this.tvStartDatePreview = tvStartDatePreview;
    this.tvStepBottom = tvStepBottom;
    this.tvStepTop = tvStepTop;
    // View.findViewById checks rootView itself and then its whole subtree, unlike the child-only
    // search in bind, and the result is kept as plain View without a type check.
    this.previewHeader = rootView.findViewById(R.id.preview_header);
    // Runs after previewHeader and independently of it, so one of the two may be found while the
    // other is null.
    this.previewFooter = rootView.findViewById(R.id.preview_footer);
  }

  /**
   * Returns the LinearLayout bind cast, narrowing ViewBinding's return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, LayoutInflater builds no LayoutParams for the root, so its layout_
   * attributes from XML are not applied; the caller attaches the returned root.
   */
  @NonNull
  public static WorkOrderPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, since attachToRoot is false; parent only provides the LayoutParams
   * type. Attachment, if requested, follows as a separate addView so the returned root is always
   * the layout's own view.
   */
  @NonNull
  public static WorkOrderPrepareBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_workorder_prepare, parent, false);
    // attachToParent true needs a non-null parent; the root is appended as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after addView means a missing id throws with the root already inside parent.
    return bind(root);
  }

  /**
   * Checks each required id beneath rootView with ViewBindings.findChildViewById in the order of
   * the constructor parameters, recording the current id first; the first null ends the labelled
   * block and skips the rest. preview_header and preview_footer are not among these lookups.
   */
  @NonNull
  public static WorkOrderPrepareBinding bind(@NonNull View rootView) {
    // Kept outside the block so that after a break it still holds the id whose lookup failed.
    int id;
    // Every break lands after this block on the exception; the return at its end is the only
    // normal exit.
    missingId: {
      // Worked case: if cl_mount_section is absent, id is R.id.cl_mount_section when the first
      // check breaks, and the message names that id without any further search.
      id = R.id.cl_mount_section;
      View clMountSection = ViewBindings.findChildViewById(rootView, id);
      if (clMountSection == null) {
        break missingId;
      }
      id = R.id.cl_self_pic_container;
      View clSelfPicContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSelfPicContainer == null) {
        break missingId;
      }
      id = R.id.cl_self_pic_framing_container;
      View clSelfPicFramingContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSelfPicFramingContainer == null) {
        break missingId;
      }
      id = R.id.cl_self_pic_section;
      View clSelfPicSection = ViewBindings.findChildViewById(rootView, id);
      if (clSelfPicSection == null) {
        break missingId;
      }
      id = R.id.cl_step_one;
      View clStepOne = ViewBindings.findChildViewById(rootView, id);
      if (clStepOne == null) {
        break missingId;
      }
      id = R.id.cl_step_two;
      View clStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (clStepTwo == null) {
        break missingId;
      }
      // From here the lookups switch to EditText targets; a view of another class under
      // et_frame_height fails at this assignment with ClassCastException.
      id = R.id.et_frame_height;
      EditText etFrameHeight = ViewBindings.findChildViewById(rootView, id);
      if (etFrameHeight == null) {
        break missingId;
      }
      id = R.id.et_frame_quantity;
      EditText etFrameQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etFrameQuantity == null) {
        break missingId;
      }
      id = R.id.et_frame_width;
      EditText etFrameWidth = ViewBindings.findChildViewById(rootView, id);
      if (etFrameWidth == null) {
        break missingId;
      }
      id = R.id.et_info_first;
      EditText etInfoFirst = ViewBindings.findChildViewById(rootView, id);
      if (etInfoFirst == null) {
        break missingId;
      }
      id = R.id.et_info_second;
      EditText etInfoSecond = ViewBindings.findChildViewById(rootView, id);
      if (etInfoSecond == null) {
        break missingId;
      }
      id = R.id.et_note;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }
      id = R.id.et_out_extra_height;
      EditText etOutExtraHeight = ViewBindings.findChildViewById(rootView, id);
      if (etOutExtraHeight == null) {
        break missingId;
      }
      id = R.id.et_out_extra_width;
      EditText etOutExtraWidth = ViewBindings.findChildViewById(rootView, id);
      if (etOutExtraWidth == null) {
        break missingId;
      }
      id = R.id.et_out_height;
      EditText etOutHeight = ViewBindings.findChildViewById(rootView, id);
      if (etOutHeight == null) {
        break missingId;
      }
      id = R.id.et_out_width;
      EditText etOutWidth = ViewBindings.findChildViewById(rootView, id);
      if (etOutWidth == null) {
        break missingId;
      }
      // ImageView lookups start here and run through iv_start_date, in alphabetical order by id.
      id = R.id.iv_action;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }
      id = R.id.iv_add_mount;
      ImageView ivAddMount = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMount == null) {
        break missingId;
      }
      id = R.id.iv_company_logo;
      ImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }
      id = R.id.iv_end_date;
      ImageView ivEndDate = ViewBindings.findChildViewById(rootView, id);
      if (ivEndDate == null) {
        break missingId;
      }
      id = R.id.iv_out_size;
      ImageView ivOutSize = ViewBindings.findChildViewById(rootView, id);
      if (ivOutSize == null) {
        break missingId;
      }
      id = R.id.iv_saved_pic;
      ImageView ivSavedPic = ViewBindings.findChildViewById(rootView, id);
      if (ivSavedPic == null) {
        break missingId;
      }
      id = R.id.iv_self_pic;
      ImageView ivSelfPic = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfPic == null) {
        break missingId;
      }
      id = R.id.iv_self_pic_add;
      ImageView ivSelfPicAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfPicAdd == null) {
        break missingId;
      }
      id = R.id.iv_self_pic_album;
      ImageView ivSelfPicAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfPicAlbum == null) {
        break missingId;
      }
      id = R.id.iv_self_pic_camera;
      ImageView ivSelfPicCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfPicCamera == null) {
        break missingId;
      }
      id = R.id.iv_self_pic_edit;
      ImageView ivSelfPicEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfPicEdit == null) {
        break missingId;
      }
      id = R.id.iv_self_pic_framing;
      ImageView ivSelfPicFraming = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfPicFraming == null) {
        break missingId;
      }
      id = R.id.iv_self_pic_framing_add;
      ImageView ivSelfPicFramingAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfPicFramingAdd == null) {
        break missingId;
      }
      id = R.id.iv_self_pic_framing_album;
      ImageView ivSelfPicFramingAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfPicFramingAlbum == null) {
        break missingId;
      }
      id = R.id.iv_self_pic_framing_camera;
      ImageView ivSelfPicFramingCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfPicFramingCamera == null) {
        break missingId;
      }
      id = R.id.iv_self_pic_framing_edit;
      ImageView ivSelfPicFramingEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfPicFramingEdit == null) {
        break missingId;
      }
      id = R.id.iv_start_date;
      ImageView ivStartDate = ViewBindings.findChildViewById(rootView, id);
      if (ivStartDate == null) {
        break missingId;
      }
      // The six RecyclerView ids are required like the rest; removing either photo list from the
      // layout breaks every bind.
      id = R.id.rv_margin;
      RecyclerView rvMargin = ViewBindings.findChildViewById(rootView, id);
      if (rvMargin == null) {
        break missingId;
      }
      id = R.id.rv_material_item;
      RecyclerView rvMaterialItem = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterialItem == null) {
        break missingId;
      }
      id = R.id.rv_mount_material;
      RecyclerView rvMountMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rvMountMaterial == null) {
        break missingId;
      }
      id = R.id.rv_mount_variable;
      RecyclerView rvMountVariable = ViewBindings.findChildViewById(rootView, id);
      if (rvMountVariable == null) {
        break missingId;
      }
      id = R.id.rv_work_order_photo;
      RecyclerView rvWorkOrderPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkOrderPhoto == null) {
        break missingId;
      }
      id = R.id.rv_work_order_photo_hide;
      RecyclerView rvWorkOrderPhotoHide = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkOrderPhotoHide == null) {
        break missingId;
      }
      // TextView lookups make up the remainder of bind, from tv_add_mount through tv_step_top.
      id = R.id.tv_add_mount;
      TextView tvAddMount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMount == null) {
        break missingId;
      }
      id = R.id.tv_add_product;
      TextView tvAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProduct == null) {
        break missingId;
      }
      id = R.id.tv_company_address;
      TextView tvCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAddress == null) {
        break missingId;
      }
      id = R.id.tv_company_email;
      TextView tvCompanyEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyEmail == null) {
        break missingId;
      }
      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }
      id = R.id.tv_company_phone;
      TextView tvCompanyPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyPhone == null) {
        break missingId;
      }
      id = R.id.tv_company_tax_id;
      TextView tvCompanyTaxId = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyTaxId == null) {
        break missingId;
      }
      id = R.id.tv_company_website;
      TextView tvCompanyWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyWebsite == null) {
        break missingId;
      }
      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }
      id = R.id.tv_end_date_preview;
      TextView tvEndDatePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDatePreview == null) {
        break missingId;
      }
      id = R.id.tv_header_action;
      TextView tvHeaderAction = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderAction == null) {
        break missingId;
      }
      id = R.id.tv_info_first_preview;
      TextView tvInfoFirstPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoFirstPreview == null) {
        break missingId;
      }
      id = R.id.tv_info_second_preview;
      TextView tvInfoSecondPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSecondPreview == null) {
        break missingId;
      }
      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }
      id = R.id.tv_out_cm;
      TextView tvOutCm = ViewBindings.findChildViewById(rootView, id);
      if (tvOutCm == null) {
        break missingId;
      }
      id = R.id.tv_out_in;
      TextView tvOutIn = ViewBindings.findChildViewById(rootView, id);
      if (tvOutIn == null) {
        break missingId;
      }
      id = R.id.tv_out_size_preview;
      TextView tvOutSizePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvOutSizePreview == null) {
        break missingId;
      }
      id = R.id.tv_out_size_separator;
      TextView tvOutSizeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvOutSizeSeparator == null) {
        break missingId;
      }
      id = R.id.tv_previous;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }
      id = R.id.tv_self_pic_album_hint;
      TextView tvSelfPicAlbumHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfPicAlbumHint == null) {
        break missingId;
      }
      id = R.id.tv_self_pic_camera_hint;
      TextView tvSelfPicCameraHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfPicCameraHint == null) {
        break missingId;
      }
      id = R.id.tv_self_pic_framing_album_hint;
      TextView tvSelfPicFramingAlbumHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfPicFramingAlbumHint == null) {
        break missingId;
      }
      id = R.id.tv_self_pic_framing_camera_hint;
      TextView tvSelfPicFramingCameraHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfPicFramingCameraHint == null) {
        break missingId;
      }
      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }
      id = R.id.tv_start_date_preview;
      TextView tvStartDatePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDatePreview == null) {
        break missingId;
      }
      id = R.id.tv_step_bottom;
      TextView tvStepBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvStepBottom == null) {
        break missingId;
      }
      // Last required lookup; once it succeeds the constructor runs and resolves the preview views
      // itself.
      id = R.id.tv_step_top;
      TextView tvStepTop = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTop == null) {
        break missingId;
      }
      // Reached only after every lookup above returned a view; the cast here is the only check on
      // the root's class and throws ClassCastException for a non-LinearLayout root.
      return new WorkOrderPrepareBinding((LinearLayout) rootView, clMountSection, clSelfPicContainer, clSelfPicFramingContainer, clSelfPicSection, clStepOne, clStepTwo, etFrameHeight, etFrameQuantity, etFrameWidth, etInfoFirst, etInfoSecond, etNote, etOutExtraHeight, etOutExtraWidth, etOutHeight, etOutWidth, ivAction, ivAddMount, ivCompanyLogo, ivEndDate, ivOutSize, ivSavedPic, ivSelfPic, ivSelfPicAdd, ivSelfPicAlbum, ivSelfPicCamera, ivSelfPicEdit, ivSelfPicFraming, ivSelfPicFramingAdd, ivSelfPicFramingAlbum, ivSelfPicFramingCamera, ivSelfPicFramingEdit, ivStartDate, rvMargin, rvMaterialItem, rvMountMaterial, rvMountVariable, rvWorkOrderPhoto, rvWorkOrderPhotoHide, tvAddMount, tvAddProduct, tvCompanyAddress, tvCompanyEmail, tvCompanyName, tvCompanyPhone, tvCompanyTaxId, tvCompanyWebsite, tvEndDate, tvEndDatePreview, tvHeaderAction, tvInfoFirstPreview, tvInfoSecondPreview, tvNext, tvOutCm, tvOutIn, tvOutSizePreview, tvOutSizeSeparator, tvPrevious, tvSelfPicAlbumHint, tvSelfPicCameraHint, tvSelfPicFramingAlbumHint, tvSelfPicFramingCameraHint, tvStartDate, tvStartDatePreview, tvStepBottom, tvStepTop);
    }
    // getResourceName turns the saved id into its package:type/entry name, such as the tv_next
    // entry when that step broke out; an id these resources do not know raises
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing required id is reported; a missing preview_header or preview_footer
    // never reaches this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
