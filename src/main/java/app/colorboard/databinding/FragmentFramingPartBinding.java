/*
 * Gives typed access to the views of the fragment_framing_part layout, among them an image banner
 * from the com.youth.banner library, its circle indicator and three RecyclerViews. The inflate
 * overloads inflate the layout, add it to a parent if asked, and pass the root to bind. bind
 * resolves every id and hands the views to the private constructor. tvRight and tvSize are filled
 * from the same constructor argument, so both fields refer to one TextView.
 */
package app.colorboard.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;
import android.view.View;

/** View binding of layout fragment_framing_part. */
public final class FragmentFramingPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFramingPartName;

  @NonNull
  public final TextView tvRight;

  /** The size text; the activity names it tvSize. */
  @NonNull
  public final TextView tvSize;

  /**
   * The indicator field is looked up on its own id, and nothing in this binding connects it to the
   * banner. Any pairing between the two must be done by the caller.
   */
  @NonNull
  public final Banner bannerFramingPart;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ImageView btnCrop;

  @NonNull
  public final RecyclerView rvMountABC;

  @NonNull
  public final RecyclerView recyclerviewMountColor;

  @NonNull
  public final RecyclerView recyclerviewMountMolding;

  private FragmentFramingPartBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFramingPartName, @NonNull TextView tvRight, @NonNull Banner bannerFramingPart, @NonNull CircleIndicator indicator, @NonNull ImageView btnCrop, @NonNull RecyclerView rvMountABC, @NonNull RecyclerView recyclerviewMountColor, @NonNull RecyclerView recyclerviewMountMolding) {
    this.rootView = rootView;
    this.tvFramingPartName = tvFramingPartName;
    this.tvRight = tvRight;
    // tvSize gets the tvRight view rather than a view of its own. bind has no lookup for a
    // separate size id, so text set through either field appears in the same place.
    this.tvSize = tvRight;
    this.bannerFramingPart = bannerFramingPart;
    this.indicator = indicator;
    this.btnCrop = btnCrop;
    this.rvMountABC = rvMountABC;
    this.recyclerviewMountColor = recyclerviewMountColor;
    this.recyclerviewMountMolding = recyclerviewMountMolding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFramingPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFramingPartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, not the parent. The
    // parent is added to manually only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_framing_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFramingPartBinding bind(@NonNull View rootView) {
    // Checks run in this order and stop at the first failure. For example, with
    // tv_framing_part_name and tv_right present but banner_framing_part absent, the third check
    // throws naming banner_framing_part, and indicator and the later ids are never looked up.
    TextView tvFramingPartName = ViewBindings.findChildViewById(rootView, R.id.tv_framing_part_name);
    if (tvFramingPartName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_framing_part_name));
    }
    TextView tvRight = ViewBindings.findChildViewById(rootView, R.id.tv_right);
    if (tvRight == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_right));
    }
    Banner bannerFramingPart = ViewBindings.findChildViewById(rootView, R.id.banner_framing_part);
    if (bannerFramingPart == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.banner_framing_part));
    }
    CircleIndicator indicator = ViewBindings.findChildViewById(rootView, R.id.indicator);
    if (indicator == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.indicator));
    }
    ImageView btnCrop = ViewBindings.findChildViewById(rootView, R.id.btn_crop);
    if (btnCrop == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_crop));
    }
    RecyclerView rvMountABC = ViewBindings.findChildViewById(rootView, R.id.rv_mount_abc);
    if (rvMountABC == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_mount_abc));
    }
    RecyclerView recyclerviewMountColor = ViewBindings.findChildViewById(rootView, R.id.recyclerview_mount_color);
    if (recyclerviewMountColor == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recyclerview_mount_color));
    }
    RecyclerView recyclerviewMountMolding = ViewBindings.findChildViewById(rootView, R.id.recyclerview_mount_molding);
    if (recyclerviewMountMolding == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recyclerview_mount_molding));
    }
    // All eight views were found when this runs. A root that is not a LinearLayout still fails
    // here with ClassCastException.
    return new FragmentFramingPartBinding((LinearLayout) rootView, tvFramingPartName, tvRight, bannerFramingPart, indicator, btnCrop, rvMountABC, recyclerviewMountColor, recyclerviewMountMolding);
  }
}
