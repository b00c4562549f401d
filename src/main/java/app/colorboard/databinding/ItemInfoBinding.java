/*
 * Binds a ConstraintLayout root holding an image and two text views, found by id in the order
 * image, title, detail. Each inflate overload inflates detached, optionally adds the root to
 * parent, and hands it to bind. bind builds the binding only when all three children are present.
 */
package app.colorboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;

/** View binding of layout activity_print. */
public final class ItemInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, exposed under a public name; getRoot returns the same
   * view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView text2;

  /**
   * Each view is stored twice: rootLayout, icon, text1 and text2 are aliases of rootView,
   * imageView, titleText and detailText. A change made through either name affects the one view.
   */
  private ItemInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull TextView titleText, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.imageView = imageView;
    this.icon = imageView;
    this.titleText = titleText;
    this.text1 = titleText;
    this.detailText = detailText;
    this.text2 = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoBinding bind(@NonNull View rootView) {
    int id;
    // A break carries the id of the failed lookup to the throw below. For example, if title_text
    // is missing, id still holds R.id.title_text and detail_text is never looked up.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }
      return new ItemInfoBinding((ConstraintLayout) rootView, imageView, titleText, detailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
