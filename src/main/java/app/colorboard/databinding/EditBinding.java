/*
 * Holds typed references to the views of the edit layout, reached by inflating that layout or by
 * binding an existing root. bind looks up twenty child views by id in order, throws
 * NullPointerException naming the first one not found, and passes the rest to the private
 * constructor. The constructor fills twenty-four public fields. The four extra ones are second
 * names that reuse another field's view, so changes through either name act on one widget. All
 * fields are final, so a binding cannot be pointed at other views later.
 */
package app.colorboard.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;
import android.view.View;

/** View binding of layout edit. */
public final class EditBinding implements ViewBinding {
  /**
   * The inflated root, cast to LinearLayout in bind and returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvArtName;

  /**
   * Declared as TextView, not an edit text. The constructor fills it, like tvSpType, with the
   * tv_art_name view, so all three of these fields reach one TextView.
   */
  @NonNull
  public final TextView etArtName;

  @NonNull
  public final TextView tvSpType;

  @NonNull
  public final ConstraintLayout clTouchArea;

  @NonNull
  public final TextView tvCm;

  @NonNull
  public final TextView tvInch;

  @NonNull
  public final ConstraintLayout clCmInput;

  @NonNull
  public final ConstraintLayout clH;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final AppCompatEditText etCmH;

  @NonNull
  public final ConstraintLayout clW;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final AppCompatEditText etCmW;

  /**
   * Same AppCompatEditText as etCmW; text read from either field comes from the et_cm_w input.
   */
  @NonNull
  public final AppCompatEditText cmWeightText;

  @NonNull
  public final ImageView ivCmAction;

  @NonNull
  public final ConstraintLayout clInchHeight;

  @NonNull
  public final AppCompatEditText etInH;

  @NonNull
  public final TextView tvHDownval;

  @NonNull
  public final ConstraintLayout clInchWeight;

  @NonNull
  public final AppCompatEditText etInW;

  /**
   * Same AppCompatEditText as etInW, the et_in_w input.
   */
  @NonNull
  public final AppCompatEditText inchWeightText;

  @NonNull
  public final TextView tvWDown;

  @NonNull
  public final ImageView ivInchAction;

  @NonNull
  public final ImageView ivRectangle;

  /**
   * Takes twenty views plus the root and sets twenty-four public fields. The four extra ones are
   * copies of the tvArtName, etCmW and etInW references, so no alias can differ from its source.
   */
  private EditBinding(@NonNull LinearLayout rootView, @NonNull TextView tvArtName, @NonNull ConstraintLayout clTouchArea, @NonNull TextView tvCm, @NonNull TextView tvInch, @NonNull ConstraintLayout clCmInput, @NonNull ConstraintLayout clH, @NonNull TextView tvHeight, @NonNull AppCompatEditText etCmH, @NonNull ConstraintLayout clW, @NonNull TextView tvWeight, @NonNull AppCompatEditText etCmW, @NonNull ImageView ivCmAction, @NonNull ConstraintLayout clInchHeight, @NonNull AppCompatEditText etInH, @NonNull TextView tvHDownval, @NonNull ConstraintLayout clInchWeight, @NonNull AppCompatEditText etInW, @NonNull TextView tvWDown, @NonNull ImageView ivInchAction, @NonNull ImageView ivRectangle) {
    this.rootView = rootView;
    this.tvArtName = tvArtName;
    this.etArtName = tvArtName;
    this.tvSpType = tvArtName;
    this.clTouchArea = clTouchArea;
    this.tvCm = tvCm;
    this.tvInch = tvInch;
    this.clCmInput = clCmInput;
    this.clH = clH;
    this.tvHeight = tvHeight;
    this.etCmH = etCmH;
    this.clW = clW;
    this.tvWeight = tvWeight;
    this.etCmW = etCmW;
    this.cmWeightText = etCmW;
    this.ivCmAction = ivCmAction;
    this.clInchHeight = clInchHeight;
    this.etInH = etInH;
    this.tvHDownval = tvHDownval;
    this.clInchWeight = clInchWeight;
    this.etInW = etInW;
    this.inchWeightText = etInW;
    this.tvWDown = tvWDown;
    this.ivInchAction = ivInchAction;
    this.ivRectangle = ivRectangle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static EditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so root is the layout's own root; parent only
    // lets the inflater build LayoutParams for it.
    View root = inflater.inflate(R.layout.edit, parent, false);
    // addView needs parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the views below rootView for one id and throws at once if it finds none,
   * so later views are not examined. For example, a layout lacking et_in_w but with everything
   * before it fails with a message ending in id/et_in_w, and iv_rectangle is never looked up.
   */
  @NonNull
  public static EditBinding bind(@NonNull View rootView) {
    // tv_art_name is the only lookup behind three fields: tvArtName, etArtName and tvSpType.
    TextView tvArtName = ViewBindings.findChildViewById(rootView, R.id.tv_art_name);
    if (tvArtName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_art_name));
    }
    ConstraintLayout clTouchArea = ViewBindings.findChildViewById(rootView, R.id.cl_touch_area);
    if (clTouchArea == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_touch_area));
    }
    TextView tvCm = ViewBindings.findChildViewById(rootView, R.id.tv_cm);
    if (tvCm == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_cm));
    }
    TextView tvInch = ViewBindings.findChildViewById(rootView, R.id.tv_inch);
    if (tvInch == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_inch));
    }
    ConstraintLayout clCmInput = ViewBindings.findChildViewById(rootView, R.id.cl_cm_input);
    if (clCmInput == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_cm_input));
    }
    // ConstraintLayout containers are required just like the inputs; a missing cl_h fails bind
    // even if et_cm_h exists.
    ConstraintLayout clH = ViewBindings.findChildViewById(rootView, R.id.cl_h);
    if (clH == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_h));
    }
    TextView tvHeight = ViewBindings.findChildViewById(rootView, R.id.tv_height);
    if (tvHeight == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_height));
    }
    AppCompatEditText etCmH = ViewBindings.findChildViewById(rootView, R.id.et_cm_h);
    if (etCmH == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.et_cm_h));
    }
    ConstraintLayout clW = ViewBindings.findChildViewById(rootView, R.id.cl_w);
    if (clW == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_w));
    }
    TextView tvWeight = ViewBindings.findChildViewById(rootView, R.id.tv_weight);
    if (tvWeight == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_weight));
    }
    // et_cm_w is looked up once, and the constructor reuses the result for cmWeightText.
    AppCompatEditText etCmW = ViewBindings.findChildViewById(rootView, R.id.et_cm_w);
    if (etCmW == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.et_cm_w));
    }
    ImageView ivCmAction = ViewBindings.findChildViewById(rootView, R.id.iv_cm_action);
    if (ivCmAction == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_cm_action));
    }
    ConstraintLayout clInchHeight = ViewBindings.findChildViewById(rootView, R.id.cl_inch_height);
    if (clInchHeight == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_inch_height));
    }
    AppCompatEditText etInH = ViewBindings.findChildViewById(rootView, R.id.et_in_h);
    if (etInH == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.et_in_h));
    }
    TextView tvHDownval = ViewBindings.findChildViewById(rootView, R.id.tv_hdownval);
    if (tvHDownval == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_hdownval));
    }
    ConstraintLayout clInchWeight = ViewBindings.findChildViewById(rootView, R.id.cl_inch_weight);
    if (clInchWeight == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_inch_weight));
    }
    // et_in_w likewise feeds both etInW and inchWeightText.
    AppCompatEditText etInW = ViewBindings.findChildViewById(rootView, R.id.et_in_w);
    if (etInW == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.et_in_w));
    }
    TextView tvWDown = ViewBindings.findChildViewById(rootView, R.id.tv_wdown);
    if (tvWDown == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_wdown));
    }
    ImageView ivInchAction = ViewBindings.findChildViewById(rootView, R.id.iv_inch_action);
    if (ivInchAction == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_inch_action));
    }
    ImageView ivRectangle = ViewBindings.findChildViewById(rootView, R.id.iv_rectangle);
    if (ivRectangle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_rectangle));
    }
    // Reached only when all twenty lookups found views. The LinearLayout cast throws
    // ClassCastException if the root is another type.
    return new EditBinding((LinearLayout) rootView, tvArtName, clTouchArea, tvCm, tvInch, clCmInput, clH, tvHeight, etCmH, clW, tvWeight, etCmW, ivCmAction, clInchHeight, etInH, tvHDownval, clInchWeight, etInW, tvWDown, ivInchAction, ivRectangle);
  }
}
