/*
 * Binds the five ImageViews, two ProgressBars and two TextViews of the dialog_show_frame layout to
 * fields under a ConstraintLayout root. inflate creates the view tree and bind looks up each id in
 * turn. The constructor is private and bind is its only caller, so an instance exists only when
 * all nine views were found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;

/**
 * Views of dialog_show_frame.
 */
public final class DialogShowFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final ImageView ivLove;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivClose;

  /**
   * Filled from the view with id pb_frame_loading.
   */
  @NonNull
  public final ProgressBar frameLoading;

  /**
   * Filled from the view with id pb_price_loading.
   */
  @NonNull
  public final ProgressBar priceLoading;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvCategory;

  /**
   * Parameter order must match the field order, as five parameters share ImageView and a swap
   * would still compile.
   */
  private DialogShowFrameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFrame, @NonNull ImageView ivLove, @NonNull ImageView ivSave, @NonNull ImageView ivShare, @NonNull ImageView ivClose, @NonNull ProgressBar frameLoading, @NonNull ProgressBar priceLoading, @NonNull TextView tvPrice, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.ivFrame = ivFrame;
    this.ivLove = ivLove;
    this.ivSave = ivSave;
    this.ivShare = ivShare;
    this.ivClose = ivClose;
    this.frameLoading = frameLoading;
    this.priceLoading = priceLoading;
    this.tvPrice = tvPrice;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by the addView below,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_show_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view of the layout that is missing.
   */
  @NonNull
  public static DialogShowFrameBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first, so after a break id names the first missing view.
    int id;
    missingId: {
      // Lookups go frame, love, save, share, close, then the two progress bars and the two texts;
      // with several views absent, the earliest in this order is reported.
      id = R.id.iv_frame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.iv_love;
      ImageView ivLove = ViewBindings.findChildViewById(rootView, id);
      if (ivLove == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pb_frame_loading;
      // The ProgressBar type is taken from this variable; a view with this id of another type
      // fails with ClassCastException here.
      ProgressBar frameLoading = ViewBindings.findChildViewById(rootView, id);
      if (frameLoading == null) {
        break missingId;
      }

      id = R.id.pb_price_loading;
      ProgressBar priceLoading = ViewBindings.findChildViewById(rootView, id);
      if (priceLoading == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new DialogShowFrameBinding((ConstraintLayout) rootView, ivFrame, ivLove, ivSave, ivShare, ivClose, frameLoading, priceLoading, tvPrice, tvCategory);
    }
    // For example, with only pb_price_loading absent, the first six lookups pass and the message
    // ends with package:id/pb_price_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
