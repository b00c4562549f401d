/*
 * Gives typed access to the views of the dialog_table_frame_detail layout: an image, eight text
 * views and a list, under a ConstraintLayout root. bind looks up the nine children in a fixed
 * order inside a labeled block and jumps out to one shared throw at the first missing id. It
 * builds the binding only once all nine are found. The inflate methods inflate the layout and hand
 * its root to bind.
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
 * Views of dialog_table_frame_detail.
 */
public final class DialogTableFrameDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvHeightTitle;

  @NonNull
  public final TextView tvWidthTitle;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvWidth;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final RecyclerView rvTable;

  /**
   * All fields are final and set once here from the views bind found. None is aliased; each field
   * comes from its own id lookup.
   */
  private DialogTableFrameDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvTitle, @NonNull TextView tvHeightTitle, @NonNull TextView tvWidthTitle, @NonNull TextView tvPriceTitle, @NonNull TextView tvHeight, @NonNull TextView tvWidth, @NonNull TextView tvPrice, @NonNull RecyclerView rvTable) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvHeightTitle = tvHeightTitle;
    this.tvWidthTitle = tvWidthTitle;
    this.tvPriceTitle = tvPriceTitle;
    this.tvHeight = tvHeight;
    this.tvWidth = tvWidth;
    this.tvPrice = tvPrice;
    this.rvTable = rvTable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no parent-based LayoutParams and
   * the caller must attach the root itself.
   */
  @NonNull
  public static DialogTableFrameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTableFrameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below does, which keeps root as the
    // inflated layout for bind. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_table_frame_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view of the layout that is missing.
   */
  @NonNull
  public static DialogTableFrameDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it is the id of the missing view.
    // If the tv_price lookup fails, for example, R.id.tv_price is left here and the message ends
    // in id/tv_price.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_height_title;
      TextView tvHeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightTitle == null) {
        break missingId;
      }

      id = R.id.tv_width_title;
      TextView tvWidthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWidthTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_width;
      TextView tvWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvWidth == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.rv_table;
      RecyclerView rvTable = ViewBindings.findChildViewById(rootView, id);
      if (rvTable == null) {
        break missingId;
      }

      // Reached only if no break fired; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new DialogTableFrameDetailBinding((ConstraintLayout) rootView, ivClose, tvTitle, tvHeightTitle, tvWidthTitle, tvPriceTitle, tvHeight, tvWidth, tvPrice, rvTable);
    }
    // Only reached through a break, so getResourceName resolves the id that failed rather than the
    // last one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
