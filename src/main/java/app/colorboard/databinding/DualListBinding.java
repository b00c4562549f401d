/*
 * Wraps an already inflated root and looks up an image, two lists and a status text by id. It
 * fails with a NullPointerException that names the first id not found. bind is the only factory
 * that checks the children; the public constructor stores whatever it is given.
 */
package app.colorboard.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * primaryRecyclerView and secondaryRecyclerView are separate fields of the same type. Swapping the constructor arguments
 * silently swaps which list each name refers to.
 */
public final class DualListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView primaryRecyclerView;

  @NonNull
  public final RecyclerView secondaryRecyclerView;

  @NonNull
  public final TextView statusText;

  public DualListBinding(@NonNull View rootView, @NonNull ImageView imageView, @NonNull RecyclerView primaryRecyclerView,
      @NonNull RecyclerView secondaryRecyclerView, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.primaryRecyclerView = primaryRecyclerView;
    this.secondaryRecyclerView = secondaryRecyclerView;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks the four views up in dual_list; a missing one throws NullPointerException with its name.
   */
  @NonNull
  public static DualListBinding bind(@NonNull View rootView) {
    // Index order here decides which view lands in which field: index 1 becomes
    // primaryRecyclerView and index 2 becomes secondaryRecyclerView.
    int[] ids = {R.id.iv_empty, R.id.rv_primary, R.id.rv_secondary, R.id.tv_status};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The loop stops at the first missing id, so later ids are never looked up.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // The casts follow array positions, so a view of the wrong type raises ClassCastException
    // rather than the missing-view message.
    return new DualListBinding(rootView, (ImageView) views[0], (RecyclerView) views[1],
        (RecyclerView) views[2], (TextView) views[3]);
  }
}
