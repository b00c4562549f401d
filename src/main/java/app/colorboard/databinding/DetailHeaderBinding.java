/*
 * Holds direct references to the children of a header layout whose root is a RelativeLayout: a
 * RecyclerView and seven TextViews. The static inflate method inflates the layout without a
 * parent, looks up each required child by resource id in a fixed order, and calls the constructor
 * only when every lookup succeeds. A ConstraintLayout, a NestedScrollView and a Toolbar must also
 * be present but are not kept. Any missing child stops construction with a NullPointerException,
 * so a binding returned by inflate has all fields set.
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

public final class DetailHeaderBinding implements ViewBinding {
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
  public final TextView sizeText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView pathText;

  /**
   * Stores the references as given without checking them; only inflate guarantees that none is
   * null.
   */
  public DetailHeaderBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull TextView infoText, @NonNull TextView dateText,
      @NonNull TextView sizeText, @NonNull TextView actionText, @NonNull TextView pathText) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.infoText = infoText;
    this.dateText = dateText;
    this.sizeText = sizeText;
    this.actionText = actionText;
    this.pathText = pathText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false the inflated root comes back detached, and its
    // layout_ attributes are not turned into LayoutParams, so the caller must attach it.
    View root = inflater.inflate(2131427394, null, false);
    // Every required child must exist; the id of the first missing one is reported.
    int id;
    // Each lookup writes its id before searching, so break missingId leaves the block with id
    // naming the failed view and falls through to the throw; only a full pass reaches the return.
    missingId: {
      id = 2131231595;
      // Only presence is checked here; a view found under this id but of another class fails the
      // cast with ClassCastException instead of the missing-view error.
      ConstraintLayout layoutTop = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131231595);
      if (layoutTop == null) {
        break missingId;
      }

      // Reached only once the first child is found, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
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
      TextView dateText = (TextView) ViewBindings.findChildViewById(root, 2131231970);
      if (dateText == null) {
        break missingId;
      }

      id = 2131231972;
      TextView sizeText = (TextView) ViewBindings.findChildViewById(root, 2131231972);
      if (sizeText == null) {
        break missingId;
      }

      id = 2131232519;
      TextView actionText = (TextView) ViewBindings.findChildViewById(root, 2131232519);
      if (actionText == null) {
        break missingId;
      }

      id = 2131232565;
      TextView pathText = (TextView) ViewBindings.findChildViewById(root, 2131232565);
      if (pathText == null) {
        break missingId;
      }

      return new DetailHeaderBinding(rootLayout, recyclerView, subtitleText, titleText, infoText,
          dateText, sizeText, actionText, pathText);
    }
    // Example: if the RecyclerView lookup returns null, id still holds 2131231812, and that id's
    // resource name is appended to the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
