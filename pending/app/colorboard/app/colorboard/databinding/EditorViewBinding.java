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

import com.belrofen.frame.widget.views.MyAutoTextView;
import com.belrofen.frame.widget.views.MyNestScrollView;
import com.belrofen.frame.widget.views.XEditText;

/**
 * Holds the views of one inflated editor layout. Every field is assigned once in the constructor
 * and is non-null by contract.
 */
public final class EditorViewBinding implements i1.a_2 {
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
   * Performs no lookups or checks and only stores what it is given. Inflate is the path that
   * verifies each child exists.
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
    // A break skips the return and lands on the throw below. At that point id still holds the
    // value set just before the failing check, so each id assignment has to stay ahead of its
    // lookup.
    missingId: {
      id = 2131230913;
      ConstraintLayout constraintLayout = (ConstraintLayout) h4.a_2.t(2131230913, root);
      if (constraintLayout == null) {
        break missingId;
      }

      // Some children are only checked for presence and are not stored. Removing one from the
      // layout still makes inflation fail.
      id = 2131230928;
      if ((ConstraintLayout) h4.a_2.t(2131230928, root) == null) {
        break missingId;
      }

      id = 2131230983;
      if ((ConstraintLayout) h4.a_2.t(2131230983, root) == null) {
        break missingId;
      }

      id = 2131231279;
      MyAutoTextView autoTextView = (MyAutoTextView) h4.a_2.t(2131231279, root);
      if (autoTextView == null) {
        break missingId;
      }

      id = 2131231286;
      XEditText firstEditText = (XEditText) h4.a_2.t(2131231286, root);
      if (firstEditText == null) {
        break missingId;
      }

      id = 2131231287;
      XEditText secondEditText = (XEditText) h4.a_2.t(2131231287, root);
      if (secondEditText == null) {
        break missingId;
      }

      id = 2131231424;
      ImageView imageView = (ImageView) h4.a_2.t(2131231424, root);
      if (imageView == null) {
        break missingId;
      }

      id = 2131231506;
      ImageView ivPick = (ImageView) h4.a_2.t(2131231506, root);
      if (ivPick == null) {
        break missingId;
      }

      id = 2131231507;
      if ((ImageView) h4.a_2.t(2131231507, root) == null) {
        break missingId;
      }

      id = 2131231960;
      TextView titleText = (TextView) h4.a_2.t(2131231960, root);
      if (titleText == null) {
        break missingId;
      }

      id = 2131231987;
      if ((TextView) h4.a_2.t(2131231987, root) == null) {
        break missingId;
      }

      id = 2131231988;
      TextView labelPreview = (TextView) h4.a_2.t(2131231988, root);
      if (labelPreview == null) {
        break missingId;
      }

      id = 2131231995;
      TextView captionText = (TextView) h4.a_2.t(2131231995, root);
      if (captionText == null) {
        break missingId;
      }

      id = 2131232004;
      if ((TextView) h4.a_2.t(2131232004, root) == null) {
        break missingId;
      }

      id = 2131232022;
      TextView footerText = (TextView) h4.a_2.t(2131232022, root);
      if (footerText == null) {
        break missingId;
      }

      id = 2131232133;
      if ((TextView) h4.a_2.t(2131232133, root) == null) {
        break missingId;
      }

      id = 2131232134;
      if ((TextView) h4.a_2.t(2131232134, root) == null) {
        break missingId;
      }

      id = 2131232135;
      if ((TextView) h4.a_2.t(2131232135, root) == null) {
        break missingId;
      }

      id = 2131232136;
      if ((TextView) h4.a_2.t(2131232136, root) == null) {
        break missingId;
      }

      id = 2131232148;
      if ((TextView) h4.a_2.t(2131232148, root) == null) {
        break missingId;
      }

      id = 2131232371;
      TextView labelText = (TextView) h4.a_2.t(2131232371, root);
      if (labelText == null) {
        break missingId;
      }

      id = 2131232374;
      if ((TextView) h4.a_2.t(2131232374, root) == null) {
        break missingId;
      }

      id = 2131232376;
      if ((TextView) h4.a_2.t(2131232376, root) == null) {
        break missingId;
      }

      id = 2131232383;
      if ((TextView) h4.a_2.t(2131232383, root) == null) {
        break missingId;
      }

      id = 2131232426;
      EditText inputEditText = (EditText) h4.a_2.t(2131232426, root);
      if (inputEditText == null) {
        break missingId;
      }

      id = 2131232431;
      if ((TextView) h4.a_2.t(2131232431, root) == null) {
        break missingId;
      }

      id = 2131232466;
      TextView counterText = (TextView) h4.a_2.t(2131232466, root);
      if (counterText == null) {
        break missingId;
      }

      id = 2131232519;
      if ((TextView) h4.a_2.t(2131232519, root) == null) {
        break missingId;
      }

      // The root is cast, not checked. A layout whose root is not a MyNestScrollView fails here
      // with ClassCastException instead of the missing-view message.
      return new EditorViewBinding((MyNestScrollView) root, constraintLayout, autoTextView, firstEditText,
          secondEditText, imageView, ivPick, titleText, labelPreview, captionText,
          footerText, labelText, inputEditText, counterText);
    }
    // Turns the id into its full resource name, in package:type/entry form, so the message names
    // the view. An id unknown to these resources makes this call throw Resources.NotFoundException
    // instead.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
