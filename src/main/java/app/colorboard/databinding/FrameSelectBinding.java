/*
 * Gives typed access to the views of the frame_select layout, including a FrameTagView, a
 * SmartRefreshLayout and a RecyclerView. bind looks up ten ids in a fixed order, throwing on the
 * first missing one, and passes the found views to the private constructor. Five public fields,
 * btnAdd, pageText, btn3, btn2 and btn1, are second names for views already held, so using either
 * name affects the same view.
 */
package app.colorboard.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.frame.ui.FrameTagView;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;
import android.view.View;

/** View binding of layout frame_select. */
public final class FrameSelectBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot. It is separate from the rootLayout field, which
   * is whatever view carries the root_layout id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView btnAdd;

  /**
   * The TextView found under title_text, also exposed as pageText and btn3; all three fields hold
   * this one instance.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView pageText;

  @NonNull
  public final TextView btn3;

  /**
   * Also exposed as btn2, just as resetButton is exposed as btn1 and addButton as btnAdd.
   */
  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView btn2;

  @NonNull
  public final ImageView resetButton;

  @NonNull
  public final ImageView btn1;

  @NonNull
  public final FrameTagView tagView;

  @NonNull
  public final TextView tvNature;

  /**
   * Typed as plain View, so bind accepts any view class placed under overlay_view.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FrameSelectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull ImageView addButton, @NonNull TextView titleText, @NonNull ImageView nextButton, @NonNull ImageView resetButton, @NonNull FrameTagView tagView, @NonNull TextView tvNature, @NonNull View overlayView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.addButton = addButton;
    // Alias fields copy the argument just stored, so they need no lookups of their own. Being
    // final, they cannot later drift from their source fields.
    this.btnAdd = addButton;
    this.titleText = titleText;
    this.pageText = titleText;
    this.btn3 = titleText;
    this.nextButton = nextButton;
    this.btn2 = nextButton;
    this.resetButton = resetButton;
    this.btn1 = resetButton;
    this.tagView = tagView;
    this.tvNature = tvNature;
    this.overlayView = overlayView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind expects. Adding to the
    // parent happens only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.frame_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameSelectBinding bind(@NonNull View rootView) {
    // The ten checks run in this order and stop at the first null. For example, if tag_view is
    // absent, the message names tag_view, and tv_nature through recycler_view are never looked up.
    LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, R.id.root_layout);
    if (rootLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.root_layout));
    }
    ImageView addButton = ViewBindings.findChildViewById(rootView, R.id.add_button);
    if (addButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.add_button));
    }
    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_text));
    }
    ImageView nextButton = ViewBindings.findChildViewById(rootView, R.id.next_button);
    if (nextButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.next_button));
    }
    ImageView resetButton = ViewBindings.findChildViewById(rootView, R.id.reset_button);
    if (resetButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.reset_button));
    }
    FrameTagView tagView = ViewBindings.findChildViewById(rootView, R.id.tag_view);
    if (tagView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tag_view));
    }
    TextView tvNature = ViewBindings.findChildViewById(rootView, R.id.tv_nature);
    if (tvNature == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_nature));
    }
    View overlayView = ViewBindings.findChildViewById(rootView, R.id.overlay_view);
    if (overlayView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.overlay_view));
    }
    SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
    if (refreshLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.refresh_layout));
    }
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
    }
    // Reached only after all ten views were found. A root that is not a LinearLayout fails here
    // with ClassCastException.
    return new FrameSelectBinding((LinearLayout) rootView, rootLayout, addButton, titleText, nextButton, resetButton, tagView, tvNature, overlayView, refreshLayout, recyclerView);
  }
}
