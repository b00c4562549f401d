/*
 * Gives typed access to the list, search and action views that sit under a panel whose root is a
 * LinearLayout. The class has no inflate method, so the caller must obtain the panel view and pass
 * it to bind. bind looks up six child views by id in a fixed order. It either returns a binding
 * holding all of them or throws a NullPointerException that names the first id it could not find.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;

/** View binding of the frame panel (frame_panel in app_bar_main): the frame search bar and the frame lists. */
public final class FramePanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView typeRecycler;

  @NonNull
  public final RecyclerView innerRecycler;

  @NonNull
  public final RecyclerView frameRecycler;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final View actionButton;

  @NonNull
  public final View dotView;

  /**
   * Private so that every instance comes from bind, which has already checked each view for null
   * before calling this.
   */
  private FramePanelBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView typeRecycler, @NonNull RecyclerView innerRecycler, @NonNull RecyclerView frameRecycler, @NonNull EditText searchInput, @NonNull View actionButton, @NonNull View dotView) {
    this.rootView = rootView;
    this.typeRecycler = typeRecycler;
    this.innerRecycler = innerRecycler;
    this.frameRecycler = frameRecycler;
    this.searchInput = searchInput;
    this.actionButton = actionButton;
    this.dotView = dotView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static FramePanelBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup returns null, the labeled block is
    // left with id still set to that view, so the code after the block can name it.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing: only the
      // first failure in this sequence is ever seen.
      id = R.id.type_recycler;
      RecyclerView typeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (typeRecycler == null) {
        break missingId;
      }
      id = R.id.inner_recycler;
      RecyclerView innerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (innerRecycler == null) {
        break missingId;
      }
      id = R.id.frame_recycler;
      RecyclerView frameRecycler = ViewBindings.findChildViewById(rootView, id);
      if (frameRecycler == null) {
        break missingId;
      }
      id = R.id.frame_search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }
      id = R.id.action_button;
      View actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.dot_view;
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }
      // Reached only when all six lookups succeed. The cast throws ClassCastException if rootView
      // is not a LinearLayout, even though every child was found.
      return new FramePanelBinding((LinearLayout) rootView, typeRecycler, innerRecycler, frameRecycler, searchInput, actionButton, dotView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id has no resource behind it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
