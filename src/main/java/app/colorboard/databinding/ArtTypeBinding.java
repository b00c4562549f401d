/*
 * Binds the art_type layout, a LinearLayout root holding a back button, a RecyclerView and a
 * title, and also exposes those views under alias fields. bind looks up the three IDs in order and
 * throws a NullPointerException naming the first missing one. inflate inflates the layout
 * detached, adds it to the parent only on request, then binds.
 */
package app.colorboard.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;
import android.view.View;

/** View binding of layout art_type. */
public final class ArtTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /** The dialogs' names for the root, the back button and the title. */
  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final LinearLayout backgroundView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView titleView;

  /**
   * Only the root and the three looked-up views are parameters, and every alias field is assigned
   * from one of them. bgLayout and backgroundView are rootView, btnClose and closeView are
   * backButton, and titleView is tvTitle.
   */
  private ArtTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.bgLayout = rootView;
    this.backgroundView = rootView;
    this.btnClose = backButton;
    this.closeView = backButton;
    this.titleView = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attachment happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.art_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtTypeBinding bind(@NonNull View rootView) {
    // Checks run in declaration order, so when both back_button and tv_title are missing, only
    // back_button is reported.
    ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
    if (backButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.back_button));
    }
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
    }
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
    }
    // Throws ClassCastException if the inflated root is not a LinearLayout.
    return new ArtTypeBinding((LinearLayout) rootView, backButton, recyclerView, tvTitle);
  }
}
