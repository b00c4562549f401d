package app.colorboard.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Same shape as PdfViewBinding but with a SubsamplingScaleImageView as the content view. tvPage
 * and rootView are set once here.
 */
public final class ImageViewerBinding implements i1.a_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView sourceView;

  @NonNull
  public final TextView tvPage;

  public ImageViewerBinding(@NonNull LinearLayout rootView,
      @NonNull SubsamplingScaleImageView sourceView, @NonNull TextView tvPage) {
    this.rootView = rootView;
    this.sourceView = sourceView;
    this.tvPage = tvPage;
  }
}
