/*
 * Holds typed references to the views of the color_fragment layout, so callers can reach them
 * without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated root straight to bind.
 * bind looks up every required child by id in a fixed order and throws on the first one that is
 * absent. Only then does it build the binding, so a returned instance has every field filled. The
 * fields are final and set once in the private constructor, which keeps a binding tied to the
 * views it was built from.
 */
package app.colorboard.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belrofen.frame.widget.colorwheels.ColorPickerView;
import com.belrofen.frame.widget.views.MyScrollView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;
import android.view.View;

/** View binding of layout color_fragment. */
public final class ColorFragmentBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. It is the same View passed to bind, cast to
   * LinearLayout, so a root of any other type makes bind fail with ClassCastException after all
   * child lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView firstButton;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView secondButton;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView thirdButton;

  @NonNull
  public final EditText colorEdit;

  /**
   * Not looked up on its own: the constructor stores the colorEdit view here as well. hexInput and
   * colorEdit are therefore one EditText, and text or listeners set through either act on the same
   * widget.
   */
  @NonNull
  public final EditText hexInput;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final ImageView pickButton;

  @NonNull
  public final ImageView optionButton;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final RecyclerView textureRecycler;

  /**
   * Takes one argument per looked-up view, fifteen besides the root. There is no hexInput
   * parameter because that field is filled from colorEdit.
   */
  private ColorFragmentBinding(@NonNull LinearLayout rootView, @NonNull MyScrollView scrollView, @NonNull ColorPickerView colorPicker, @NonNull LinearLayout firstLayout, @NonNull TextView firstButton, @NonNull ImageView firstImage, @NonNull LinearLayout secondLayout, @NonNull TextView secondButton, @NonNull ImageView secondImage, @NonNull TextView thirdButton, @NonNull EditText colorEdit, @NonNull TextView editButton, @NonNull ImageView pickButton, @NonNull ImageView optionButton, @NonNull ImageView actionButton, @NonNull RecyclerView textureRecycler) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.colorPicker = colorPicker;
    this.firstLayout = firstLayout;
    this.firstButton = firstButton;
    this.firstImage = firstImage;
    this.secondLayout = secondLayout;
    this.secondButton = secondButton;
    this.secondImage = secondImage;
    this.thirdButton = thirdButton;
    this.colorEdit = colorEdit;
    this.hexInput = colorEdit;
    this.editButton = editButton;
    this.pickButton = pickButton;
    this.optionButton = optionButton;
    this.actionButton = actionButton;
    this.textureRecycler = textureRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout_ attributes on the root element are not
   * turned into LayoutParams, and the caller must add the root to a container itself.
   */
  @NonNull
  public static ColorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so that LayoutParams are generated for the root.
    // Attaching stays false here and is done by the explicit addView below, so root is always the
    // inflated layout rather than the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.color_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom in field order and stop at the first view that is not found. For
   * example, if color_picker is absent, the scroll_view lookup succeeds and the exception message,
   * built with getResourceName, then ends in id/color_picker.
   */
  @NonNull
  public static ColorFragmentBinding bind(@NonNull View rootView) {
    MyScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);
    if (scrollView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scroll_view));
    }
    ColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, R.id.color_picker);
    if (colorPicker == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.color_picker));
    }
    LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, R.id.first_layout);
    if (firstLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.first_layout));
    }
    TextView firstButton = ViewBindings.findChildViewById(rootView, R.id.first_button);
    if (firstButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.first_button));
    }
    ImageView firstImage = ViewBindings.findChildViewById(rootView, R.id.first_image);
    if (firstImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.first_image));
    }
    LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, R.id.second_layout);
    if (secondLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.second_layout));
    }
    TextView secondButton = ViewBindings.findChildViewById(rootView, R.id.second_button);
    if (secondButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.second_button));
    }
    ImageView secondImage = ViewBindings.findChildViewById(rootView, R.id.second_image);
    if (secondImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.second_image));
    }
    TextView thirdButton = ViewBindings.findChildViewById(rootView, R.id.third_button);
    if (thirdButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.third_button));
    }
    EditText colorEdit = ViewBindings.findChildViewById(rootView, R.id.color_edit);
    if (colorEdit == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.color_edit));
    }
    TextView editButton = ViewBindings.findChildViewById(rootView, R.id.edit_button);
    if (editButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.edit_button));
    }
    ImageView pickButton = ViewBindings.findChildViewById(rootView, R.id.pick_button);
    if (pickButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pick_button));
    }
    ImageView optionButton = ViewBindings.findChildViewById(rootView, R.id.option_button);
    if (optionButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.option_button));
    }
    ImageView actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
    if (actionButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.action_button));
    }
    RecyclerView textureRecycler = ViewBindings.findChildViewById(rootView, R.id.texture_recycler);
    if (textureRecycler == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.texture_recycler));
    }
    // Reached only when all fifteen lookups returned views. colorEdit is passed once, and the
    // constructor copies it into both colorEdit and hexInput.
    return new ColorFragmentBinding((LinearLayout) rootView, scrollView, colorPicker, firstLayout, firstButton, firstImage, secondLayout, secondButton, secondImage, thirdButton, colorEdit, editButton, pickButton, optionButton, actionButton, textureRecycler);
  }
}
