/*
 * Binds the fragment_outframe_detail layout, whose root is a ScrollView, to typed fields. These
 * cover a frame banner and name, width texts, two inch rulers, buttons, an edit panel and four
 * edge check boxes with labels. bind does no lookups itself: it casts the root and passes it to
 * the constructor, which resolves each id through the shared find helper in field order. A missing
 * id aborts construction with a NullPointerException naming it, so no partly filled binding is
 * ever returned.
 */
package app.colorboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;
import com.belrofen.frame.rules.DecimalScaleRulerViewInch;
import com.youth.banner.Banner;

/** View binding of layout fragment_outframe_detail; where callers use two names for one view both fields point at it. */
public final class FrameDetailBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts to ScrollView in the constructor argument, before any child
   * lookup runs, so a wrong root type fails with ClassCastException ahead of any missing-id error.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvModeTitle;

  @NonNull
  public final LinearLayout layoutFrameInfo;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView tvFrameName;

  @NonNull
  public final ImageView ivLove;

  @NonNull
  public final TextView tvMouldingWidth;

  @NonNull
  public final TextView widthText;

  @NonNull
  public final TextView tvScaledWidth;

  @NonNull
  public final TextView innerWidthText;

  @NonNull
  public final TextView tvWidthChanged;

  @NonNull
  public final TextView changedIcon;

  @NonNull
  public final DecimalScaleRulerViewInch rulerOne;

  @NonNull
  public final TextView tvWidthResetTwo;

  @NonNull
  public final TextView tvReferenceButton;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvColorButton;

  @NonNull
  public final TextView tvPreviewButton;

  @NonNull
  public final TextView tvEditButton;

  @NonNull
  public final LinearLayout layoutFrameEdit;

  @NonNull
  public final ImageView ivSplitMargin;

  @NonNull
  public final ImageView selectButton;

  @NonNull
  public final TextView etWidth;

  @NonNull
  public final TextView tvWidthActual;

  @NonNull
  public final TextView tvWidthResetOne;

  @NonNull
  public final ImageView toggleButton;

  @NonNull
  public final LinearLayout hintContainer;

  @NonNull
  public final DecimalScaleRulerViewInch rulerTwo;

  @NonNull
  public final LinearLayout layoutSplitMargin;

  @NonNull
  public final CheckBox ckTop;

  /**
   * Holds the same CheckBox as ckTop, copied in the constructor; cbBottom, cbLeft and cbRight are
   * likewise copies of ckBottom, ckLeft and ckRight.
   */
  @NonNull
  public final CheckBox cbTop;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final CheckBox ckBottom;

  @NonNull
  public final CheckBox cbBottom;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final CheckBox ckLeft;

  @NonNull
  public final CheckBox cbLeft;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final CheckBox ckRight;

  @NonNull
  public final CheckBox cbRight;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final ImageView ivSizeToggle;

  @NonNull
  public final LinearLayout layoutSizePanel;

  @NonNull
  public final TextView tvSizePanel;

  @NonNull
  public final TextView tvEditTip;

  @NonNull
  public final TextView tvEditUnit;

  @NonNull
  public final TextView tvEditHint;

  @NonNull
  public final LinearLayout layoutEditActions;

  private FrameDetailBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
    // Lookups run top to bottom, so when several ids are missing the exception names the earliest
    // one in this list.
    this.tvModeTitle = find(rootView, R.id.tv_mode_title);
    this.layoutFrameInfo = find(rootView, R.id.layout_frame_info);
    this.banner = find(rootView, R.id.banner);
    this.tvFrameName = find(rootView, R.id.tv_frame_name);
    this.ivLove = find(rootView, R.id.iv_love);
    this.tvMouldingWidth = find(rootView, R.id.tv_moulding_width);
    // Each alias line reads the field assigned just above it. Java rejects reading a blank final
    // field before it is assigned, so an alias line must stay after its source line.
    this.widthText = tvMouldingWidth;
    this.tvScaledWidth = find(rootView, R.id.tv_scaled_width);
    this.innerWidthText = tvScaledWidth;
    this.tvWidthChanged = find(rootView, R.id.tv_width_changed);
    this.changedIcon = tvWidthChanged;
    this.rulerOne = find(rootView, R.id.ruler_one);
    this.tvWidthResetTwo = find(rootView, R.id.tv_width_reset_two);
    this.tvReferenceButton = find(rootView, R.id.tv_reference_button);
    this.tvReference = find(rootView, R.id.tv_reference);
    this.tvColorButton = find(rootView, R.id.tv_color_button);
    this.tvPreviewButton = find(rootView, R.id.tv_preview_button);
    this.tvEditButton = find(rootView, R.id.tv_edit_button);
    this.layoutFrameEdit = find(rootView, R.id.layout_frame_edit);
    this.ivSplitMargin = find(rootView, R.id.iv_split_margin);
    this.selectButton = ivSplitMargin;
    this.etWidth = find(rootView, R.id.et_width);
    this.tvWidthActual = find(rootView, R.id.tv_width_actual);
    this.tvWidthResetOne = find(rootView, R.id.tv_width_reset_one);
    this.toggleButton = find(rootView, R.id.toggle_button);
    this.hintContainer = find(rootView, R.id.hint_container);
    this.rulerTwo = find(rootView, R.id.ruler_two);
    this.layoutSplitMargin = find(rootView, R.id.layout_split_margin);
    this.ckTop = find(rootView, R.id.ck_top);
    this.cbTop = ckTop;
    this.tvTop = find(rootView, R.id.tv_top);
    this.ckBottom = find(rootView, R.id.ck_bottom);
    this.cbBottom = ckBottom;
    this.tvBottom = find(rootView, R.id.tv_bottom);
    this.ckLeft = find(rootView, R.id.ck_left);
    this.cbLeft = ckLeft;
    this.tvLeft = find(rootView, R.id.tv_left);
    this.ckRight = find(rootView, R.id.ck_right);
    this.cbRight = ckRight;
    this.tvRight = find(rootView, R.id.tv_right);
    this.ivSizeToggle = find(rootView, R.id.iv_size_toggle);
    this.layoutSizePanel = find(rootView, R.id.layout_size_panel);
    this.tvSizePanel = find(rootView, R.id.tv_size_panel);
    this.tvEditTip = find(rootView, R.id.tv_edit_tip);
    this.tvEditUnit = find(rootView, R.id.tv_edit_unit);
    this.tvEditHint = find(rootView, R.id.tv_edit_hint);
    this.layoutEditActions = find(rootView, R.id.layout_edit_actions);
  }

  /**
   * T is inferred from the field being assigned, for example TextView for tvModeTitle. The cast
   * inside findChildViewById is unchecked, so a view of another class under a known id surfaces as
   * ClassCastException at the constructor's assignment rather than inside this method.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName turns the numeric id into its package:type/name form so the message says
      // which layout entry is missing.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ScrollView root, not the parent, comes back for bind. With
    // attachToParent true the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_outframe_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameDetailBinding bind(@NonNull View rootView) {
    // All lookups happen inside the constructor, so any missing-id exception comes from there
    // rather than from this method.
    return new FrameDetailBinding((ScrollView) rootView);
  }
}
