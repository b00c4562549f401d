/*
 * Binds the views of price_show, whose root is a ConstraintLayout, into typed fields: one
 * ImageView, five TextViews and two RecyclerViews. inflate creates the tree and passes it to bind.
 * bind resolves the eight children one after another and constructs the binding only after the
 * last lookup succeeds. Fields are final and point into the tree that getRoot returns.
 */
package app.colorboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;

/**
 * Views of price_show.
 */
public final class PriceShowBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final TextView tvMaterialTitle;

  @NonNull
  public final TextView tvMaterialPrice;

  @NonNull
  public final TextView tvLaborTitle;

  @NonNull
  public final TextView tvLaborPrice;

  @NonNull
  public final RecyclerView rvFrame;

  @NonNull
  public final RecyclerView rvMountMaterial;

  private PriceShowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvMoreInfo, @NonNull TextView tvMaterialTitle, @NonNull TextView tvMaterialPrice, @NonNull TextView tvLaborTitle, @NonNull TextView tvLaborPrice, @NonNull RecyclerView rvFrame, @NonNull RecyclerView rvMountMaterial) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvMoreInfo = tvMoreInfo;
    this.tvMaterialTitle = tvMaterialTitle;
    this.tvMaterialPrice = tvMaterialPrice;
    this.tvLaborTitle = tvLaborTitle;
    this.tvLaborPrice = tvLaborPrice;
    this.rvFrame = rvFrame;
    this.rvMountMaterial = rvMountMaterial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false goes to the inflater, so parent serves only for layout params; the later addView is
    // the only attach step, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.price_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view of the layout that is missing.
   */
  @NonNull
  public static PriceShowBinding bind(@NonNull View rootView) {
    // Stays set to the id being looked up, so the throw after the block reports the lookup that
    // returned null.
    int id;
    // Breaking out of this labeled block skips the return, so the code after it runs only when a
    // view is missing.
    missingId: {
      // Order is close, more info, material title and price, labor title and price, then the two
      // lists; with only tv_labor_price absent, the first five lookups succeed, the sixth breaks,
      // and rv_frame and rv_mount_material are never searched.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_more_info;
      TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_material_title;
      TextView tvMaterialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialTitle == null) {
        break missingId;
      }

      id = R.id.tv_material_price;
      TextView tvMaterialPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialPrice == null) {
        break missingId;
      }

      id = R.id.tv_labor_title;
      TextView tvLaborTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLaborTitle == null) {
        break missingId;
      }

      id = R.id.tv_labor_price;
      TextView tvLaborPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLaborPrice == null) {
        break missingId;
      }

      id = R.id.rv_frame;
      RecyclerView rvFrame = ViewBindings.findChildViewById(rootView, id);
      if (rvFrame == null) {
        break missingId;
      }

      id = R.id.rv_mount_material;
      RecyclerView rvMountMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rvMountMaterial == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new PriceShowBinding((ConstraintLayout) rootView, ivClose, tvMoreInfo, tvMaterialTitle, tvMaterialPrice, tvLaborTitle, tvLaborPrice, rvFrame, rvMountMaterial);
    }
    // getResourceName gives the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
