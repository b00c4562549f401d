/*
 * A binding with no children: the single field and getRoot both return the view passed in.
 */
package app.colorboard.databinding;

import android.view.View;
import androidx.annotation.NonNull;

import com.belrofen.frame.widget.views.VerticalScaleView;

public final class VerticalScaleBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final VerticalScaleView scaleView;

  public VerticalScaleBinding(@NonNull VerticalScaleView scaleView) {
    this.scaleView = scaleView;
  }

  @Override
  @NonNull
  public VerticalScaleView getRoot() {
    return scaleView;
  }

  /**
   * The root of vertical_scale is the scale itself.
   */
  @NonNull
  public static VerticalScaleBinding bind(@NonNull View rootView) {
    // No null or child check is made, so a root of another type fails here with
    // ClassCastException.
    return new VerticalScaleBinding((VerticalScaleView) rootView);
  }
}
