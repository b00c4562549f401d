/*
 * Binds an already inflated view by finding an ImageView and a RecyclerView under it, using ids
 * from the com.belrofen.frame R class, and exposes them as public fields alongside the private
 * root returned by getRoot.
 */
package app.colorboard.databinding;

import android.widget.ImageView;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvTypeLove;

  public ImageListBinding(@NonNull View rootView, @NonNull ImageView ivClose, @NonNull RecyclerView rvTypeLove) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvTypeLove = rvTypeLove;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks the two views up in image_list; a missing one throws NullPointerException with its name.
   */
  @NonNull
  public static ImageListBinding bind(@NonNull View rootView) {
    ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
    RecyclerView rvTypeLove = ViewBindings.findChildViewById(rootView, R.id.rv_type_love);
    // Both lookups run before the check; when both are missing, the ternary picks iv_close, so
    // that is the name reported.
    if (ivClose == null || rvTypeLove == null) {
      int id = ivClose == null ? R.id.iv_close : R.id.rv_type_love;
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return new ImageListBinding(rootView, ivClose, rvTypeLove);
  }
}
