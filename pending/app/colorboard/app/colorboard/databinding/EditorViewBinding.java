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
  public final MyNestScrollView rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final MyAutoTextView bottomText;

  @NonNull
  public final XEditText editTextSize;

  @NonNull
  public final XEditText editTextWeight;

  @NonNull
  public final ImageView imgEditorClose;

  @NonNull
  public final TextView labelFontFamily;

  @NonNull
  public final TextView labelPreview;

  @NonNull
  public final TextView labelTextAlign;

  @NonNull
  public final TextView labelTextColor;

  @NonNull
  public final TextView labelTextSize;

  @NonNull
  public final EditText previewTextEdit;

  @NonNull
  public final TextView textSize;

  /**
   * Performs no lookups or checks and only stores what it is given. Inflate is the path that
   * verifies each child exists.
   */
  public EditorViewBinding(@NonNull MyNestScrollView rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull MyAutoTextView bottomText,
      @NonNull XEditText editTextSize, @NonNull XEditText editTextWeight,
      @NonNull ImageView imgEditorClose,
      @NonNull TextView labelFontFamily, @NonNull TextView labelPreview,
      @NonNull TextView labelTextAlign, @NonNull TextView labelTextColor,
      @NonNull TextView labelTextSize, @NonNull EditText previewTextEdit,
      @NonNull TextView textSize) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomText = bottomText;
    this.editTextSize = editTextSize;
    this.editTextWeight = editTextWeight;
    this.imgEditorClose = imgEditorClose;
    this.labelFontFamily = labelFontFamily;
    this.labelPreview = labelPreview;
    this.labelTextAlign = labelTextAlign;
    this.labelTextColor = labelTextColor;
    this.labelTextSize = labelTextSize;
    this.previewTextEdit = previewTextEdit;
    this.textSize = textSize;
  }

  /**
   * Inflates with attachToRoot false, so the caller must add rootView to a parent itself. The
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
      ConstraintLayout bottomLayout = (ConstraintLayout) h4.a_2.t(2131230913, root);
      if (bottomLayout == null) {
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
      MyAutoTextView bottomText = (MyAutoTextView) h4.a_2.t(2131231279, root);
      if (bottomText == null) {
        break missingId;
      }

      id = 2131231286;
      XEditText editTextSize = (XEditText) h4.a_2.t(2131231286, root);
      if (editTextSize == null) {
        break missingId;
      }

      id = 2131231287;
      XEditText editTextWeight = (XEditText) h4.a_2.t(2131231287, root);
      if (editTextWeight == null) {
        break missingId;
      }

      id = 2131231424;
      if ((ImageView) h4.a_2.t(2131231424, root) == null) {
        break missingId;
      }

      id = 2131231506;
      ImageView imgEditorClose = (ImageView) h4.a_2.t(2131231506, root);
      if (imgEditorClose == null) {
        break missingId;
      }

      id = 2131231507;
      if ((ImageView) h4.a_2.t(2131231507, root) == null) {
        break missingId;
      }

      id = 2131231960;
      TextView labelFontFamily = (TextView) h4.a_2.t(2131231960, root);
      if (labelFontFamily == null) {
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
      TextView labelTextAlign = (TextView) h4.a_2.t(2131231995, root);
      if (labelTextAlign == null) {
        break missingId;
      }

      id = 2131232004;
      if ((TextView) h4.a_2.t(2131232004, root) == null) {
        break missingId;
      }

      id = 2131232022;
      TextView labelTextColor = (TextView) h4.a_2.t(2131232022, root);
      if (labelTextColor == null) {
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
      TextView labelTextSize = (TextView) h4.a_2.t(2131232371, root);
      if (labelTextSize == null) {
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
      EditText previewTextEdit = (EditText) h4.a_2.t(2131232426, root);
      if (previewTextEdit == null) {
        break missingId;
      }

      id = 2131232431;
      if ((TextView) h4.a_2.t(2131232431, root) == null) {
        break missingId;
      }

      id = 2131232466;
      TextView textSize = (TextView) h4.a_2.t(2131232466, root);
      if (textSize == null) {
        break missingId;
      }

      id = 2131232519;
      if ((TextView) h4.a_2.t(2131232519, root) == null) {
        break missingId;
      }

      // The root is cast, not checked. A layout whose root is not a MyNestScrollView fails here
      // with ClassCastException instead of the missing-view message.
      return new EditorViewBinding((MyNestScrollView) root, bottomLayout, bottomText, editTextSize,
          editTextWeight, imgEditorClose, labelFontFamily, labelPreview, labelTextAlign,
          labelTextColor, labelTextSize, previewTextEdit, textSize);
    }
    // Turns the id into its full resource name, in package:type/entry form, so the message names
    // the view. An id unknown to these resources makes this call throw Resources.NotFoundException
    // instead.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
