package app.colorboard.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the two views passed in. Both are final and set only by the constructor, and there is no
 * inflate method.
 */
public final class ImageListBinding implements i1.a_2 {
  @NonNull
  public final ImageView iconEmpty;

  @NonNull
  public final RecyclerView listImage;

  public ImageListBinding(@NonNull ImageView iconEmpty, @NonNull RecyclerView listImage) {
    this.iconEmpty = iconEmpty;
    this.listImage = listImage;
  }
}
