/*
 * Holds typed references to the drawer screen's views. inflate builds activity_frame_main without
 * attaching it, adds it to a parent only when asked, then passes the root to bind. bind looks up
 * nav_all and nav_view below that root and stops at the first one absent. The constructor points
 * several public fields at the same objects and binds the frame panel from navAll once, so one
 * instance always refers to a single inflated tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;
import com.google.android.material.navigation.NavigationView;

/** View binding of layout activity_frame_main: the drawer, its main content (app_bar_main) and the side menu. */
public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final AppBarMainBinding navAll;

  @NonNull
  public final NavigationView navView;

  /* Names other callers use for navAll. */
  @NonNull
  public final AppBarMainBinding mainContent;

  @NonNull
  public final AppBarMainBinding content;

  @NonNull
  public final AppBarMainBinding contentBinding;

  @NonNull
  public final AppBarMainBinding bottomBar;

  @NonNull
  public final AppBarMainBinding layoutMain;

  /** The frame panel inside navAll (navAll.vpViewPager): frame search bar and frame lists. */
  @NonNull
  public final FramePanelBinding panel;

  @NonNull
  public final FramePanelBinding searchBar;

  /**
   * Only bind calls this; rootView and drawer are one object, and navAll plus its five alias
   * fields all hold the same binding.
   */
  private MainActivityBinding(@NonNull DrawerLayout rootView, @NonNull AppBarMainBinding navAll, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.drawer = rootView;
    this.navAll = navAll;
    this.navView = navView;
    this.mainContent = navAll;
    this.content = navAll;
    this.contentBinding = navAll;
    this.bottomBar = navAll;
    this.layoutMain = navAll;
    // Bound once here, so searchBar is the same FramePanelBinding as panel rather than a second
    // binding.
    this.panel = FramePanelBinding.bind(navAll.vpViewPager);
    this.searchBar = panel;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_frame_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search, so a break leaves it naming the view that was not found.
      id = R.id.nav_all;
      View navAll = ViewBindings.findChildViewById(rootView, id);
      if (navAll == null) {
        break missingId;
      }
      AppBarMainBinding binding_navAll = AppBarMainBinding.bind(navAll);
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }
      // Needs the layout root to be a DrawerLayout; another root type throws ClassCastException
      // here.
      return new MainActivityBinding((DrawerLayout) rootView, binding_navAll, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
