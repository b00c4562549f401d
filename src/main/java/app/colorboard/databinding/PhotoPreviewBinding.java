/*
 * Binds a ConstraintLayout root holding a zoomable photo view and a loading indicator, both from
 * the XPopup library. Inflation is always detached first and then optionally attached. bind is the
 * single place that checks both children exist before the root is cast.
 */
package app.colorboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lxj.xpopup.photoview.PhotoView;
import com.lxj.xpopup.widget.LoadingView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;

/** View binding of layout activity_attach_photo_view. */
public final class PhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final LoadingView loadingView;

  /**
   * The constructor is private; instances come only from bind, after both lookups succeeded.
   */
  private PhotoPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView photoView, @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoPreviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_attach_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      // A missing photo_view ends the block at once, so loading_view is not looked up and the
      // message names photo_view.
      if (photoView == null) {
        break missingId;
      }
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The cast to ConstraintLayout is unchecked, so a different root type raises
      // ClassCastException instead of the missing-view error.
      return new PhotoPreviewBinding((ConstraintLayout) rootView, photoView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
