/*
 * Binds an editor screen whose root is a MyNestScrollView, keeping references to thirteen of its
 * children: a ConstraintLayout, a MyAutoTextView, two XEditTexts, two ImageViews, an EditText and
 * six TextViews. Both inflate overloads end in the two-argument one, which inflates the layout,
 * checks 28 child ids in a fixed order and builds the binding only after the last check passes.
 * Fifteen of those children are required but discarded after the check. Any missing child ends the
 * call with a NullPointerException naming its resource.
 */
package app.colorboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrofen.frame.widget.views.MyAutoTextView;
import com.belrofen.frame.widget.views.MyNestScrollView;
import com.belrofen.frame.widget.views.XEditText;

/**
 * All fields are final and public, so callers read views directly; only getRoot is reached through
 * the ViewBinding interface.
 */
public final class EditorViewBinding implements ViewBinding {
  @NonNull
  public final MyNestScrollView rootScrollView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MyAutoTextView autoTextView;

  @NonNull
  public final XEditText firstEditText;

  @NonNull
  public final XEditText secondEditText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivPick;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView labelPreview;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final TextView counterText;

  /**
   * Takes the root and thirteen children and stores them unchecked; the non-null fields come from
   * inflate, not from here.
   */
  public EditorViewBinding(@NonNull MyNestScrollView rootScrollView,
      @NonNull ConstraintLayout constraintLayout, @NonNull MyAutoTextView autoTextView,
      @NonNull XEditText firstEditText, @NonNull XEditText secondEditText,
      @NonNull ImageView imageView, @NonNull ImageView ivPick,
      @NonNull TextView titleText, @NonNull TextView labelPreview,
      @NonNull TextView captionText, @NonNull TextView footerText,
      @NonNull TextView labelText, @NonNull EditText inputEditText,
      @NonNull TextView counterText) {
    this.rootScrollView = rootScrollView;
    this.constraintLayout = constraintLayout;
    this.autoTextView = autoTextView;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.imageView = imageView;
    this.ivPick = ivPick;
    this.titleText = titleText;
    this.labelPreview = labelPreview;
    this.captionText = captionText;
    this.footerText = footerText;
    this.labelText = labelText;
    this.inputEditText = inputEditText;
    this.counterText = counterText;
  }

  @Override
  @NonNull
  public MyNestScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static EditorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent: the root is inflated detached and its layout_ attributes are
    // not applied until it is added somewhere.
    return inflate(inflater, null);
  }

  /**
   * Inflates with attachToRoot false, so the caller must add rootScrollView to a parent itself. The
   * parent may be null; when given, it only supplies layout parameters. Returns only when every
   * checked child is present and otherwise throws NullPointerException.
   */
  @NonNull
  public static EditorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(2131427600, parent, false);
    // Every required child must exist; the id of the first missing one is reported.
    int id;
    // Each step records its id before the lookup, so a break exits with id naming the failed
    // child; the order of steps therefore decides which id is reported when several are absent.
    missingId: {
      id = 2131230913;
      // A view found under this id but of another class fails the cast with ClassCastException
      // before the null check, so that case is not reported as missing.
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131230913);
      if (constraintLayout == null) {
        break missingId;
      }

      id = 2131230928;
      // Presence-only check: the found view is cast and compared with null but not stored, so no
      // field exposes it; the same pattern repeats for every discarded id below.
      if ((ConstraintLayout) ViewBindings.findChildViewById(root, 2131230928) == null) {
        break missingId;
      }

      id = 2131230983;
      if ((ConstraintLayout) ViewBindings.findChildViewById(root, 2131230983) == null) {
        break missingId;
      }

      id = 2131231279;
      MyAutoTextView autoTextView = (MyAutoTextView) ViewBindings.findChildViewById(root, 2131231279);
      if (autoTextView == null) {
        break missingId;
      }

      id = 2131231286;
      XEditText firstEditText = (XEditText) ViewBindings.findChildViewById(root, 2131231286);
      if (firstEditText == null) {
        break missingId;
      }

      id = 2131231287;
      XEditText secondEditText = (XEditText) ViewBindings.findChildViewById(root, 2131231287);
      if (secondEditText == null) {
        break missingId;
      }

      id = 2131231424;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, 2131231424);
      if (imageView == null) {
        break missingId;
      }

      id = 2131231506;
      ImageView ivPick = (ImageView) ViewBindings.findChildViewById(root, 2131231506);
      if (ivPick == null) {
        break missingId;
      }

      // Example of order: if both this ImageView and ivPick were missing, ivPick's check runs
      // first and its id, 2131231506, is the one reported.
      id = 2131231507;
      if ((ImageView) ViewBindings.findChildViewById(root, 2131231507) == null) {
        break missingId;
      }

      id = 2131231960;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, 2131231960);
      if (titleText == null) {
        break missingId;
      }

      id = 2131231987;
      if ((TextView) ViewBindings.findChildViewById(root, 2131231987) == null) {
        break missingId;
      }

      id = 2131231988;
      TextView labelPreview = (TextView) ViewBindings.findChildViewById(root, 2131231988);
      if (labelPreview == null) {
        break missingId;
      }

      id = 2131231995;
      TextView captionText = (TextView) ViewBindings.findChildViewById(root, 2131231995);
      if (captionText == null) {
        break missingId;
      }

      id = 2131232004;
      if ((TextView) ViewBindings.findChildViewById(root, 2131232004) == null) {
        break missingId;
      }

      id = 2131232022;
      TextView footerText = (TextView) ViewBindings.findChildViewById(root, 2131232022);
      if (footerText == null) {
        break missingId;
      }

      // Four consecutive TextView ids are required here and none is stored; removing one of them
      // from the layout makes inflate throw even though no field holds it.
      id = 2131232133;
      if ((TextView) ViewBindings.findChildViewById(root, 2131232133) == null) {
        break missingId;
      }

      id = 2131232134;
      if ((TextView) ViewBindings.findChildViewById(root, 2131232134) == null) {
        break missingId;
      }

      id = 2131232135;
      if ((TextView) ViewBindings.findChildViewById(root, 2131232135) == null) {
        break missingId;
      }

      id = 2131232136;
      if ((TextView) ViewBindings.findChildViewById(root, 2131232136) == null) {
        break missingId;
      }

      id = 2131232148;
      if ((TextView) ViewBindings.findChildViewById(root, 2131232148) == null) {
        break missingId;
      }

      id = 2131232371;
      TextView labelText = (TextView) ViewBindings.findChildViewById(root, 2131232371);
      if (labelText == null) {
        break missingId;
      }

      id = 2131232374;
      if ((TextView) ViewBindings.findChildViewById(root, 2131232374) == null) {
        break missingId;
      }

      id = 2131232376;
      if ((TextView) ViewBindings.findChildViewById(root, 2131232376) == null) {
        break missingId;
      }

      id = 2131232383;
      if ((TextView) ViewBindings.findChildViewById(root, 2131232383) == null) {
        break missingId;
      }

      id = 2131232426;
      EditText inputEditText = (EditText) ViewBindings.findChildViewById(root, 2131232426);
      if (inputEditText == null) {
        break missingId;
      }

      id = 2131232431;
      if ((TextView) ViewBindings.findChildViewById(root, 2131232431) == null) {
        break missingId;
      }

      id = 2131232466;
      TextView counterText = (TextView) ViewBindings.findChildViewById(root, 2131232466);
      if (counterText == null) {
        break missingId;
      }

      id = 2131232519;
      if ((TextView) ViewBindings.findChildViewById(root, 2131232519) == null) {
        break missingId;
      }

      // The root is cast to MyNestScrollView only here, after all 28 checks, so a root of another
      // type throws ClassCastException only when every child is present.
      return new EditorViewBinding((MyNestScrollView) root, constraintLayout, autoTextView, firstEditText,
          secondEditText, imageView, ivPick, titleText, labelPreview, captionText,
          footerText, labelText, inputEditText, counterText);
    }
    // Reached only by a break; id holds the value set just before the failed lookup, and
    // getResourceName turns it into the resource's name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
