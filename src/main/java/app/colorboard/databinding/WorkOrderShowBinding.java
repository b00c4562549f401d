/*
 * Holds final references to the views of the work-order dialog, so the popup can read and fill
 * them without looking them up again. The views form a default-material group and an
 * other-material group, each with its own name, length, width and remark fields. Around them sit
 * four mat-margin fields, window length and width fields, a material-type radio group, cm and inch
 * labels, and close, cancel and confirm controls. Each field is set once in the constructor and
 * cannot be pointed at another view afterwards.
 */
package app.colorboard.databinding;

import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.belrofen.frame.widget.views.XEditText;

/**
 * Views of pop_center_work_order_dialog. WorkOrderShowPopupView looks each view up itself and
 * passes them in; the popup's own content view is the root, so none is kept here.
 */
public final class WorkOrderShowBinding {
  @NonNull
  public final ConstraintLayout otherMaterialLayout;

  @NonNull
  public final ConstraintLayout defaultMaterialLayout;

  /**
   * The four mat-margin sides are declared in the order bottom, left, right, top, and the
   * constructor takes them in that same order.
   */
  @NonNull
  public final XEditText etMatBottom;

  @NonNull
  public final XEditText etMatLeft;

  @NonNull
  public final XEditText etMatRight;

  @NonNull
  public final XEditText etMatTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioGroup rgMaterialType;

  @NonNull
  public final TextView tvInch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCm;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final XEditText etOtherMaterialLength;

  @NonNull
  public final XEditText etOtherMaterialName;

  @NonNull
  public final XEditText etOtherMaterialWidth;

  @NonNull
  public final XEditText etOtherMaterialRemark;

  @NonNull
  public final XEditText etWindowLength;

  @NonNull
  public final XEditText etWindowWidth;

  @NonNull
  public final XEditText etMaterialLength;

  @NonNull
  public final XEditText etMaterialName;

  @NonNull
  public final XEditText etMaterialWidth;

  @NonNull
  public final XEditText etMaterialRemark;

  /**
   * Arguments are stored purely by position, and many share the type XEditText. Passing two of
   * them in swapped order still compiles but ties each field to the wrong view. Every parameter is
   * marked non-null, so the caller must have found every view before building the binding.
   */
  public WorkOrderShowBinding(@NonNull ConstraintLayout otherMaterialLayout, @NonNull ConstraintLayout defaultMaterialLayout, @NonNull XEditText etMatBottom, @NonNull XEditText etMatLeft, @NonNull XEditText etMatRight, @NonNull XEditText etMatTop, @NonNull ImageView ivClose, @NonNull RadioGroup rgMaterialType, @NonNull TextView tvInch, @NonNull TextView tvCancel, @NonNull TextView tvCm, @NonNull TextView tvConfirm, @NonNull XEditText etOtherMaterialLength, @NonNull XEditText etOtherMaterialName, @NonNull XEditText etOtherMaterialWidth, @NonNull XEditText etOtherMaterialRemark, @NonNull XEditText etWindowLength, @NonNull XEditText etWindowWidth, @NonNull XEditText etMaterialLength, @NonNull XEditText etMaterialName, @NonNull XEditText etMaterialWidth, @NonNull XEditText etMaterialRemark) {
    this.otherMaterialLayout = otherMaterialLayout;
    this.defaultMaterialLayout = defaultMaterialLayout;
    this.etMatBottom = etMatBottom;
    this.etMatLeft = etMatLeft;
    this.etMatRight = etMatRight;
    this.etMatTop = etMatTop;
    this.ivClose = ivClose;
    this.rgMaterialType = rgMaterialType;
    this.tvInch = tvInch;
    this.tvCancel = tvCancel;
    this.tvCm = tvCm;
    this.tvConfirm = tvConfirm;
    this.etOtherMaterialLength = etOtherMaterialLength;
    this.etOtherMaterialName = etOtherMaterialName;
    this.etOtherMaterialWidth = etOtherMaterialWidth;
    this.etOtherMaterialRemark = etOtherMaterialRemark;
    this.etWindowLength = etWindowLength;
    this.etWindowWidth = etWindowWidth;
    this.etMaterialLength = etMaterialLength;
    this.etMaterialName = etMaterialName;
    this.etMaterialWidth = etMaterialWidth;
    this.etMaterialRemark = etMaterialRemark;
  }
}
