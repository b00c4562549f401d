/*
 * Gives typed access to the views of the fragment_matboard_tag layout so callers avoid repeated id
 * lookups. Callers either inflate the layout, optionally adding it to a parent, or pass an already
 * inflated root to bind. Both routes end in bind, which checks each required id and then calls the
 * private constructor. The object keeps no state beyond these view references, and editText and
 * searchEdit are filled from one constructor argument.
 */
package app.colorboard.databinding;

import android.widget.EditText;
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

/** View binding of layout fragment_matboard_tag. */
public final class EditTextBinding implements ViewBinding {
  /**
   * Inflated root, returned by getRoot. bind casts the view it receives to LinearLayout, so a root
   * of another type fails with ClassCastException, but only after every id check has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final EditText searchEdit;

  /**
   * No lookup or constructor parameter of its own backs this field. It receives the searchEdit
   * argument, so editText and searchEdit return the same EditText instance.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView ivLikeToggle;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final RecyclerView flexRecycler;

  @NonNull
  public final RecyclerView flexChooseRecycler;

  @NonNull
  public final RecyclerView matBoardChooseRecycler;

  private EditTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout closeLayout, @NonNull EditText searchEdit, @NonNull ImageView searchIcon, @NonNull ImageView ivLikeToggle, @NonNull TextView tvColor, @NonNull RecyclerView flexRecycler, @NonNull RecyclerView flexChooseRecycler, @NonNull RecyclerView matBoardChooseRecycler) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.searchEdit = searchEdit;
    this.editText = searchEdit;
    this.searchIcon = searchIcon;
    this.ivLikeToggle = ivLikeToggle;
    this.tvColor = tvColor;
    this.flexRecycler = flexRecycler;
    this.flexChooseRecycler = flexChooseRecycler;
    this.matBoardChooseRecycler = matBoardChooseRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than the
    // parent, which bind needs; a non-null parent still supplies layout params. Passing
    // attachToParent true with a null parent reaches addView on null and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_matboard_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextBinding bind(@NonNull View rootView) {
    // Each lookup is followed by its own null check, so the first id missing in this order aborts
    // binding with its resource name in the message, and later ids are never looked up.
    LinearLayout closeLayout = ViewBindings.findChildViewById(rootView, R.id.close_layout);
    if (closeLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.close_layout));
    }
    EditText searchEdit = ViewBindings.findChildViewById(rootView, R.id.search_edit);
    if (searchEdit == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.search_edit));
    }
    ImageView searchIcon = ViewBindings.findChildViewById(rootView, R.id.search_icon);
    if (searchIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.search_icon));
    }
    ImageView ivLikeToggle = ViewBindings.findChildViewById(rootView, R.id.iv_like_toggle);
    if (ivLikeToggle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_like_toggle));
    }
    TextView tvColor = ViewBindings.findChildViewById(rootView, R.id.tv_color);
    if (tvColor == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_color));
    }
    RecyclerView flexRecycler = ViewBindings.findChildViewById(rootView, R.id.flex_recycler);
    if (flexRecycler == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.flex_recycler));
    }
    RecyclerView flexChooseRecycler = ViewBindings.findChildViewById(rootView, R.id.flex_choose_recycler);
    if (flexChooseRecycler == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.flex_choose_recycler));
    }
    RecyclerView matBoardChooseRecycler = ViewBindings.findChildViewById(rootView, R.id.mat_board_choose_recycler);
    if (matBoardChooseRecycler == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mat_board_choose_recycler));
    }
    // Reached only when all eight lookups found a view; the cast of rootView is the last check
    // before construction.
    return new EditTextBinding((LinearLayout) rootView, closeLayout, searchEdit, searchIcon, ivLikeToggle, tvColor, flexRecycler, flexChooseRecycler, matBoardChooseRecycler);
  }
}
