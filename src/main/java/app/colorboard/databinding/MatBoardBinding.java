/*
 * Wraps the views of the mat_board layout, whose root is a LinearLayout, in typed final fields so
 * callers skip repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up each required child by id and throws NullPointerException at the first one
 * absent; only then does it construct the instance. Nothing changes after construction, and the
 * fields point into the tree that getRoot returns.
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
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;
import android.view.View;

/** View binding of layout mat_board. */
public final class MatBoardBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView prevButton;

  /**
   * Same ImageView object as prevButton, because the constructor fills both from one argument;
   * anything done through one field shows through the other.
   */
  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final TextView titleView;

  /**
   * Same TextView object as titleView, set from the single titleView argument.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Takes seven views but fills nine fields, because ivPrevious and tvTitle repeat prevButton and
   * titleView.
   */
  private MatBoardBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull ImageView prevButton, @NonNull TextView titleView, @NonNull ImageView nextButton, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.prevButton = prevButton;
    this.ivPrevious = prevButton;
    this.titleView = titleView;
    this.tvTitle = titleView;
    this.nextButton = nextButton;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed here, the inflater uses parent only for layout params and does not add the
    // view; the add happens below only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mat_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatBoardBinding bind(@NonNull View rootView) {
    // Each lookup searches the descendants of rootView. Checks run close, prev, title, next,
    // refresh, recycler, so the exception names the first of these that is absent.
    ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.close_button));
    }
    ImageView prevButton = ViewBindings.findChildViewById(rootView, R.id.prev_button);
    if (prevButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.prev_button));
    }
    TextView titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
    if (titleView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_view));
    }
    ImageView nextButton = ViewBindings.findChildViewById(rootView, R.id.next_button);
    if (nextButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.next_button));
    }
    SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
    if (refreshLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.refresh_layout));
    }
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
    }
    // The cast needs the layout root to be a LinearLayout; any other root type throws
    // ClassCastException here after every lookup has succeeded.
    return new MatBoardBinding((LinearLayout) rootView, closeButton, prevButton, titleView, nextButton, refreshLayout, recyclerView);
  }
}
