package app.colorboard.databinding;

import androidx.annotation.NonNull;

import com.belrofen.frame.widget.views.VerticalScaleView;

public final class VerticalScaleBinding implements i1.a_2 {
  @NonNull
  public final VerticalScaleView rootView;

  public VerticalScaleBinding(@NonNull VerticalScaleView rootView) {
    this.rootView = rootView;
  }
}
