/*
 * Gives typed access to the views of fragment_matboard_detail: a LinearLayout root holding a
 * Banner, several TextViews, two ImageViews, an inner LinearLayout and a ProgressBar. The inflate
 * overloads build the tree and pass it to bind. bind resolves all nine children through one
 * private helper and constructs the instance only if every lookup succeeds.
 */
package app.colorboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;
import com.youth.banner.Banner;

/** View binding of layout fragment_matboard_detail. */
public final class MatBoardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final TextView revealButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView detailText;

  private MatBoardDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull Banner banner, @NonNull LinearLayout detailLayout, @NonNull TextView nameText, @NonNull ImageView likeImage, @NonNull TextView revealButton, @NonNull ProgressBar progressBar, @NonNull TextView statusText, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.banner = banner;
    this.detailLayout = detailLayout;
    this.nameText = nameText;
    this.likeImage = likeImage;
    this.revealButton = revealButton;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatBoardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatBoardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed to the inflater, parent only supplies layout params; the root is added
    // afterwards only on request, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_matboard_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * T is inferred from the constructor parameter each call fills. A view of the wrong class under
   * an id therefore fails with ClassCastException at the call in bind, not here. A missing view
   * throws NullPointerException carrying the id's full resource name.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }

  @NonNull
  public static MatBoardDetailBinding bind(@NonNull View rootView) {
    // Java evaluates arguments left to right, so lookups run in constructor order and the first
    // missing id stops the rest; if banner is absent, the close button is found, then the banner
    // lookup throws before detail_layout is searched.
    return new MatBoardDetailBinding((LinearLayout) rootView, find(rootView, R.id.close_button), find(rootView, R.id.banner),
        find(rootView, R.id.detail_layout), find(rootView, R.id.name_text), find(rootView, R.id.like_image),
        find(rootView, R.id.reveal_button), find(rootView, R.id.progress_bar), find(rootView, R.id.status_text),
        find(rootView, R.id.detail_text));
  }
}
