/*
 * Holds typed references to the views of the color_input layout, built either by inflating that
 * layout or by binding an existing root. Both inflate paths end in bind, which looks up eleven
 * child views by id, throws on the first one missing and otherwise hands them to the private
 * constructor. Several public fields are second names for the same view, so code using either name
 * of a pair reaches one widget.
 */
package app.colorboard.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.belrofen.frame.widget.colorwheels.ColorPickerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;
import android.view.View;

/** View binding of layout color_input. */
public final class ColorInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView prevButton;

  /**
   * Same ImageView as prevButton; the constructor assigns both from one argument.
   */
  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final TextView titleView;

  /**
   * Same TextView as titleView.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView nextButton;

  /**
   * Same ImageView as nextButton.
   */
  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final EditText hexInput;

  /**
   * etHex and etColorCode both hold the hexInput view, so all three fields name one EditText, and
   * a listener added through one is seen through the others.
   */
  @NonNull
  public final EditText etHex;

  @NonNull
  public final EditText etColorCode;

  @NonNull
  public final TextView btnHex;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final TextView cancelButton;

  /**
   * Receives eleven views plus the root. The five alias fields get no parameters of their own and
   * are copied from prevButton, titleView, nextButton and hexInput.
   */
  private ColorInputBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout, @NonNull ImageView closeButton, @NonNull ImageView prevButton, @NonNull TextView titleView, @NonNull ImageView nextButton, @NonNull ColorPickerView colorPicker, @NonNull EditText hexInput, @NonNull TextView btnHex, @NonNull TextView confirmButton, @NonNull TextView clearButton, @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.layout = layout;
    this.closeButton = closeButton;
    this.prevButton = prevButton;
    this.ivPrevious = prevButton;
    this.titleView = titleView;
    this.tvTitle = titleView;
    this.nextButton = nextButton;
    this.ivNext = nextButton;
    this.colorPicker = colorPicker;
    this.hexInput = hexInput;
    this.etHex = hexInput;
    this.etColorCode = hexInput;
    this.btnHex = btnHex;
    this.confirmButton = confirmButton;
    this.clearButton = clearButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller decides where the root goes.
   */
  @NonNull
  public static ColorInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only shapes the root's LayoutParams. The explicit addView
    // below does the attaching, so bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.color_input, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in a fixed order and throws NullPointerException naming the first absent id; when
   * only hex_input is missing, for instance, the message ends in id/hex_input. rootView must also
   * be a LinearLayout for the final cast.
   */
  @NonNull
  public static ColorInputBinding bind(@NonNull View rootView) {
    LinearLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
    if (layout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout));
    }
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
    ColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, R.id.color_picker);
    if (colorPicker == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.color_picker));
    }
    EditText hexInput = ViewBindings.findChildViewById(rootView, R.id.hex_input);
    if (hexInput == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.hex_input));
    }
    TextView btnHex = ViewBindings.findChildViewById(rootView, R.id.btn_hex);
    if (btnHex == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_hex));
    }
    TextView confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
    if (confirmButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.confirm_button));
    }
    TextView clearButton = ViewBindings.findChildViewById(rootView, R.id.clear_button);
    if (clearButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.clear_button));
    }
    TextView cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel_button);
    if (cancelButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cancel_button));
    }
    // Only reached with all eleven lookups non-null, so every field of the result, aliases
    // included, is set.
    return new ColorInputBinding((LinearLayout) rootView, layout, closeButton, prevButton, titleView, nextButton, colorPicker, hexInput, btnHex, confirmButton, clearButton, cancelButton);
  }
}
