/*
 * Holds direct references to the children of a second header layout whose root is a
 * RelativeLayout: a RecyclerView and six TextViews. Its static inflate method inflates that layout
 * without a parent and checks required children by resource id in a fixed order, constructing the
 * binding only after all are found. A ConstraintLayout, a NestedScrollView, a Toolbar and one
 * TextView are checked for presence but not kept. The first missing child aborts the call with a
 * NullPointerException naming its resource.
 */
package app.colorboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class DetailHeaderCompactBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView pathText;

  @NonNull
  public final TextView sizeText;

  /**
   * Stores the eight references as given with no checks of its own; inflate is the path that
   * ensures none is null.
   */
  public DetailHeaderCompactBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull TextView infoText, @NonNull TextView dateText,
      @NonNull TextView pathText, @NonNull TextView sizeText) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.infoText = infoText;
    this.dateText = dateText;
    this.pathText = pathText;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DetailHeaderCompactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and attachToRoot false, so the root returns detached and the
    // caller must attach it.
    View root = inflater.inflate(2131427396, null, false);
    // Every required child must exist; the id of the first missing one is reported.
    int id;
    // Setting id before every lookup lets each break carry the failing id out of the block to the
    // throw; the block cannot end normally because its last statement returns.
    missingId: {
      id = 2131231595;
      ConstraintLayout layoutTop = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131231595);
      if (layoutTop == null) {
        break missingId;
      }

      // The root is cast only after the first child lookup succeeds; a root of another type fails
      // here with ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) root;

      id = 2131231812;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, 2131231812);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131231859;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(root, 2131231859);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131231943;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, 2131231943);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131231967;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, 2131231967);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131231968;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, 2131231968);
      if (titleText == null) {
        break missingId;
      }

      id = 2131231969;
      TextView infoText = (TextView) ViewBindings.findChildViewById(root, 2131231969);
      if (infoText == null) {
        break missingId;
      }

      id = 2131231970;
      // This TextView must exist, yet the result is discarded, so no field refers to it.
      if ((TextView) ViewBindings.findChildViewById(root, 2131231970) == null) {
        break missingId;
      }

      id = 2131231972;
      TextView dateText = (TextView) ViewBindings.findChildViewById(root, 2131231972);
      if (dateText == null) {
        break missingId;
      }

      id = 2131232519;
      TextView pathText = (TextView) ViewBindings.findChildViewById(root, 2131232519);
      if (pathText == null) {
        break missingId;
      }

      id = 2131232565;
      TextView sizeText = (TextView) ViewBindings.findChildViewById(root, 2131232565);
      if (sizeText == null) {
        break missingId;
      }

      return new DetailHeaderCompactBinding(rootLayout, recyclerView, subtitleText, titleText, infoText,
          dateText, pathText, sizeText);
    }
    // Example: if the Toolbar is absent, id is 2131231943 at the break, so the message carries
    // that id's resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
