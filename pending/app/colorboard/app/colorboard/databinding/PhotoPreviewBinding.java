package app.colorboard.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lxj.xpopup.photoview.PhotoView;
import com.lxj.xpopup.widget.LoadingView;

/**
 * Holds a PhotoView and a LoadingView under a ConstraintLayout root. The constructor only stores
 * references and checks nothing.
 */
public final class PhotoPreviewBinding implements i1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final PhotoView photoView;

  public PhotoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView loadingView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.photoView = photoView;
  }
}
