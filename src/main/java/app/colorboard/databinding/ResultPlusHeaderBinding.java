/*
 * Binds the item_price_header layout to one field per required view. inflate creates the tree and,
 * if asked, adds it to a parent before passing the root to bind. bind looks up every id in a fixed
 * order, starting with the expense1 group and ending with the material-name texts, and gives the
 * found views to the private constructor. One child, frame_header_layout, is stored in two fields,
 * frameHeaderLayout and headerLayout. Any absent id makes bind throw with that id's resource name,
 * and no instance is built.
 */
package app.colorboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;

/** View binding of layout item_price_header. */
public final class ResultPlusHeaderBinding implements ViewBinding {
  /**
   * Root view cast from bind's argument; getRoot returns it and all child fields were found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The expense1 and expense2 fields form two groups of eleven views with the same roles and
   * order, distinguished only by id prefix; bind finds and checks each one separately.
   */
  @NonNull
  public final View expense1BottomLayout;

  @NonNull
  public final TextView expense1CurrencyText;

  @NonNull
  public final TextView expense1DeleteText;

  /**
   * Typed TextView, so callers reach only TextView methods through it without a cast, whatever
   * subclass the layout declares under expense1_edit_text.
   */
  @NonNull
  public final TextView expense1EditText;

  @NonNull
  public final View expense1Layout;

  @NonNull
  public final View expense1NameLayout;

  @NonNull
  public final TextView expense1NameText;

  @NonNull
  public final View expense1PriceLayout;

  @NonNull
  public final TextView expense1QtyText;

  @NonNull
  public final TextView expense1SubtotalText;

  @NonNull
  public final TextView expense1UnitPriceText;

  /**
   * expense2 lookups run only after every expense1 lookup succeeds, so with views missing from
   * both groups the error names the expense1 one.
   */
  @NonNull
  public final View expense2BottomLayout;

  @NonNull
  public final TextView expense2CurrencyText;

  @NonNull
  public final TextView expense2DeleteText;

  @NonNull
  public final TextView expense2EditText;

  @NonNull
  public final View expense2Layout;

  @NonNull
  public final View expense2NameLayout;

  @NonNull
  public final TextView expense2NameText;

  @NonNull
  public final View expense2PriceLayout;

  @NonNull
  public final TextView expense2QtyText;

  @NonNull
  public final TextView expense2SubtotalText;

  @NonNull
  public final TextView expense2UnitPriceText;

  /**
   * The frame_* views form the largest group; frameHeaderLayout among them is also exposed as
   * headerLayout.
   */
  @NonNull
  public final View frameBottomLayout;

  @NonNull
  public final TextView frameDeleteText;

  @NonNull
  public final TextView frameDetailNameText;

  @NonNull
  public final TextView frameEditText;

  @NonNull
  public final ImageView frameExpandIcon;

  /**
   * Same object as headerLayout; a listener, visibility change or tag set through either field
   * applies to this one view.
   */
  @NonNull
  public final View frameHeaderLayout;

  /**
   * No id of its own is searched for: the constructor copies the frameHeaderLayout argument here,
   * so this field and frameHeaderLayout are always the same reference.
   */
  @NonNull
  public final View headerLayout;

  @NonNull
  public final TextView frameQtyText;

  @NonNull
  public final View frameTotalLayout;

  @NonNull
  public final TextView frameTotalText;

  @NonNull
  public final TextView frameUnitPriceText;

  @NonNull
  public final TextView framingTotalNameText;

  @NonNull
  public final ImageView otherEditIcon;

  @NonNull
  public final TextView otherNameText;

  @NonNull
  public final TextView otherSubtotalText;

  /**
   * The second_ and third_ frame texts carry total and unit price only; bind requires all four
   * like the first frame's views.
   */
  @NonNull
  public final TextView secondFrameTotalText;

  @NonNull
  public final TextView secondFrameUnitPriceText;

  @NonNull
  public final TextView thirdFrameTotalText;

  @NonNull
  public final TextView thirdFrameUnitPriceText;

  /**
   * Plain View, so whatever class sits under space_view is accepted; it is still mandatory, and a
   * layout without it cannot be bound.
   */
  @NonNull
  public final View spaceView;

  /**
   * The mount containers and layoutMountDetails are untyped Views; bind checks that each exists,
   * not what it contains.
   */
  @NonNull
  public final View layoutMount1;

  @NonNull
  public final View layoutMount2;

  @NonNull
  public final View layoutMount3;

  @NonNull
  public final View layoutMountDetails;

  /**
   * The type and material name texts come in pairs suffixed 2 and 3 and are looked up at the very
   * end of bind, after the mount containers.
   */
  @NonNull
  public final TextView tvTypeName2;

  @NonNull
  public final TextView tvTypeName3;

  @NonNull
  public final TextView tvMaterialName2;

  @NonNull
  public final TextView tvMaterialName3;

  /**
   * Private and reachable only from bind; it receives one fewer child than there are child fields,
   * because headerLayout takes its value from the frameHeaderLayout parameter. Arguments are
   * positional with many of the same type, so swapping two TextView arguments in the call from
   * bind would compile and bind views to the wrong fields.
   */
  private ResultPlusHeaderBinding(@NonNull LinearLayout rootView, @NonNull View expense1BottomLayout, @NonNull TextView expense1CurrencyText, @NonNull TextView expense1DeleteText, @NonNull TextView expense1EditText, @NonNull View expense1Layout, @NonNull View expense1NameLayout, @NonNull TextView expense1NameText, @NonNull View expense1PriceLayout, @NonNull TextView expense1QtyText, @NonNull TextView expense1SubtotalText, @NonNull TextView expense1UnitPriceText, @NonNull View expense2BottomLayout, @NonNull TextView expense2CurrencyText, @NonNull TextView expense2DeleteText, @NonNull TextView expense2EditText, @NonNull View expense2Layout, @NonNull View expense2NameLayout, @NonNull TextView expense2NameText, @NonNull View expense2PriceLayout, @NonNull TextView expense2QtyText, @NonNull TextView expense2SubtotalText, @NonNull TextView expense2UnitPriceText, @NonNull View frameBottomLayout, @NonNull TextView frameDeleteText, @NonNull TextView frameDetailNameText, @NonNull TextView frameEditText, @NonNull ImageView frameExpandIcon, @NonNull View frameHeaderLayout, @NonNull TextView frameQtyText, @NonNull View frameTotalLayout, @NonNull TextView frameTotalText, @NonNull TextView frameUnitPriceText, @NonNull TextView framingTotalNameText, @NonNull ImageView otherEditIcon, @NonNull TextView otherNameText, @NonNull TextView otherSubtotalText, @NonNull TextView secondFrameTotalText, @NonNull TextView secondFrameUnitPriceText, @NonNull TextView thirdFrameTotalText, @NonNull TextView thirdFrameUnitPriceText, @NonNull View spaceView, @NonNull View layoutMount1, @NonNull View layoutMount2, @NonNull View layoutMount3, @NonNull View layoutMountDetails, @NonNull TextView tvTypeName2, @NonNull TextView tvTypeName3, @NonNull TextView tvMaterialName2, @NonNull TextView tvMaterialName3) {
    this.rootView = rootView;
    this.expense1BottomLayout = expense1BottomLayout;
    this.expense1CurrencyText = expense1CurrencyText;
    this.expense1DeleteText = expense1DeleteText;
    this.expense1EditText = expense1EditText;
    this.expense1Layout = expense1Layout;
    this.expense1NameLayout = expense1NameLayout;
    this.expense1NameText = expense1NameText;
    this.expense1PriceLayout = expense1PriceLayout;
    this.expense1QtyText = expense1QtyText;
    this.expense1SubtotalText = expense1SubtotalText;
    this.expense1UnitPriceText = expense1UnitPriceText;
    this.expense2BottomLayout = expense2BottomLayout;
    this.expense2CurrencyText = expense2CurrencyText;
    this.expense2DeleteText = expense2DeleteText;
    this.expense2EditText = expense2EditText;
    this.expense2Layout = expense2Layout;
    this.expense2NameLayout = expense2NameLayout;
    this.expense2NameText = expense2NameText;
    this.expense2PriceLayout = expense2PriceLayout;
    this.expense2QtyText = expense2QtyText;
    this.expense2SubtotalText = expense2SubtotalText;
    this.expense2UnitPriceText = expense2UnitPriceText;
    this.frameBottomLayout = frameBottomLayout;
    this.frameDeleteText = frameDeleteText;
    this.frameDetailNameText = frameDetailNameText;
    this.frameEditText = frameEditText;
    this.frameExpandIcon = frameExpandIcon;
    this.frameHeaderLayout = frameHeaderLayout;
    // Reuses the frameHeaderLayout argument; removing frameHeaderLayout from the signature would
    // leave this field without a source.
    this.headerLayout = frameHeaderLayout;
    this.frameQtyText = frameQtyText;
    this.frameTotalLayout = frameTotalLayout;
    this.frameTotalText = frameTotalText;
    this.frameUnitPriceText = frameUnitPriceText;
    this.framingTotalNameText = framingTotalNameText;
    this.otherEditIcon = otherEditIcon;
    this.otherNameText = otherNameText;
    this.otherSubtotalText = otherSubtotalText;
    this.secondFrameTotalText = secondFrameTotalText;
    this.secondFrameUnitPriceText = secondFrameUnitPriceText;
    this.thirdFrameTotalText = thirdFrameTotalText;
    this.thirdFrameUnitPriceText = thirdFrameUnitPriceText;
    this.spaceView = spaceView;
    this.layoutMount1 = layoutMount1;
    this.layoutMount2 = layoutMount2;
    this.layoutMount3 = layoutMount3;
    this.layoutMountDetails = layoutMountDetails;
    this.tvTypeName2 = tvTypeName2;
    this.tvTypeName3 = tvTypeName3;
    this.tvMaterialName2 = tvMaterialName2;
    this.tvMaterialName3 = tvMaterialName3;
  }

  /**
   * Narrows ViewBinding's View return to LinearLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the returned root is detached and the caller adds it,
   * getting default LayoutParams from whichever container it joins.
   */
  @NonNull
  public static ResultPlusHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches afterwards, so the method returns this
   * layout's root in both cases; parent, if non-null, still lets LayoutInflater build the root's
   * LayoutParams from its XML attributes.
   */
  @NonNull
  public static ResultPlusHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_price_header, parent, false);
    // Requires a non-null parent when attachToParent is true; addView then places the root as
    // parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind follows attachment, so a failed lookup throws after parent already holds the new root.
    return bind(root);
  }

  /**
   * Walks the required ids beneath rootView with ViewBindings.findChildViewById, storing each id
   * in id before its search, and stops at the first null. When every view is found, rootView is
   * cast to LinearLayout and the constructor is called; otherwise control falls out of the
   * labelled block into the error path.
   */
  @NonNull
  public static ResultPlusHeaderBinding bind(@NonNull View rootView) {
    // Lives outside the block so the failing id is still available after break.
    int id;
    // The block's only normal exit is its closing return; every break skips straight to the
    // exception.
    missingId: {
      // Trace: if expense1_bottom_layout is absent, the first check breaks with id equal to
      // R.id.expense1_bottom_layout, and no other view is searched.
      id = R.id.expense1_bottom_layout;
      View expense1BottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (expense1BottomLayout == null) {
        break missingId;
      }
      id = R.id.expense1_currency_text;
      TextView expense1CurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (expense1CurrencyText == null) {
        break missingId;
      }
      id = R.id.expense1_delete_text;
      TextView expense1DeleteText = ViewBindings.findChildViewById(rootView, id);
      if (expense1DeleteText == null) {
        break missingId;
      }
      id = R.id.expense1_edit_text;
      TextView expense1EditText = ViewBindings.findChildViewById(rootView, id);
      if (expense1EditText == null) {
        break missingId;
      }
      id = R.id.expense1_layout;
      View expense1Layout = ViewBindings.findChildViewById(rootView, id);
      if (expense1Layout == null) {
        break missingId;
      }
      id = R.id.expense1_name_layout;
      View expense1NameLayout = ViewBindings.findChildViewById(rootView, id);
      if (expense1NameLayout == null) {
        break missingId;
      }
      id = R.id.expense1_name_text;
      TextView expense1NameText = ViewBindings.findChildViewById(rootView, id);
      if (expense1NameText == null) {
        break missingId;
      }
      id = R.id.expense1_price_layout;
      View expense1PriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (expense1PriceLayout == null) {
        break missingId;
      }
      id = R.id.expense1_qty_text;
      TextView expense1QtyText = ViewBindings.findChildViewById(rootView, id);
      if (expense1QtyText == null) {
        break missingId;
      }
      id = R.id.expense1_subtotal_text;
      TextView expense1SubtotalText = ViewBindings.findChildViewById(rootView, id);
      if (expense1SubtotalText == null) {
        break missingId;
      }
      id = R.id.expense1_unit_price_text;
      TextView expense1UnitPriceText = ViewBindings.findChildViewById(rootView, id);
      if (expense1UnitPriceText == null) {
        break missingId;
      }
      // Same pattern as expense1 with expense2 ids; a view of the wrong class here fails the
      // implicit cast with ClassCastException rather than the missing-view message.
      id = R.id.expense2_bottom_layout;
      View expense2BottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (expense2BottomLayout == null) {
        break missingId;
      }
      id = R.id.expense2_currency_text;
      TextView expense2CurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (expense2CurrencyText == null) {
        break missingId;
      }
      id = R.id.expense2_delete_text;
      TextView expense2DeleteText = ViewBindings.findChildViewById(rootView, id);
      if (expense2DeleteText == null) {
        break missingId;
      }
      id = R.id.expense2_edit_text;
      TextView expense2EditText = ViewBindings.findChildViewById(rootView, id);
      if (expense2EditText == null) {
        break missingId;
      }
      id = R.id.expense2_layout;
      View expense2Layout = ViewBindings.findChildViewById(rootView, id);
      if (expense2Layout == null) {
        break missingId;
      }
      id = R.id.expense2_name_layout;
      View expense2NameLayout = ViewBindings.findChildViewById(rootView, id);
      if (expense2NameLayout == null) {
        break missingId;
      }
      id = R.id.expense2_name_text;
      TextView expense2NameText = ViewBindings.findChildViewById(rootView, id);
      if (expense2NameText == null) {
        break missingId;
      }
      id = R.id.expense2_price_layout;
      View expense2PriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (expense2PriceLayout == null) {
        break missingId;
      }
      id = R.id.expense2_qty_text;
      TextView expense2QtyText = ViewBindings.findChildViewById(rootView, id);
      if (expense2QtyText == null) {
        break missingId;
      }
      id = R.id.expense2_subtotal_text;
      TextView expense2SubtotalText = ViewBindings.findChildViewById(rootView, id);
      if (expense2SubtotalText == null) {
        break missingId;
      }
      id = R.id.expense2_unit_price_text;
      TextView expense2UnitPriceText = ViewBindings.findChildViewById(rootView, id);
      if (expense2UnitPriceText == null) {
        break missingId;
      }
      id = R.id.frame_bottom_layout;
      View frameBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameBottomLayout == null) {
        break missingId;
      }
      id = R.id.frame_delete_text;
      TextView frameDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (frameDeleteText == null) {
        break missingId;
      }
      id = R.id.frame_detail_name_text;
      TextView frameDetailNameText = ViewBindings.findChildViewById(rootView, id);
      if (frameDetailNameText == null) {
        break missingId;
      }
      id = R.id.frame_edit_text;
      TextView frameEditText = ViewBindings.findChildViewById(rootView, id);
      if (frameEditText == null) {
        break missingId;
      }
      id = R.id.frame_expand_icon;
      ImageView frameExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (frameExpandIcon == null) {
        break missingId;
      }
      // The only lookup whose result fills two fields; there is no separate search for a header
      // layout id.
      id = R.id.frame_header_layout;
      View frameHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameHeaderLayout == null) {
        break missingId;
      }
      id = R.id.frame_qty_text;
      TextView frameQtyText = ViewBindings.findChildViewById(rootView, id);
      if (frameQtyText == null) {
        break missingId;
      }
      id = R.id.frame_total_layout;
      View frameTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameTotalLayout == null) {
        break missingId;
      }
      id = R.id.frame_total_text;
      TextView frameTotalText = ViewBindings.findChildViewById(rootView, id);
      if (frameTotalText == null) {
        break missingId;
      }
      id = R.id.frame_unit_price_text;
      TextView frameUnitPriceText = ViewBindings.findChildViewById(rootView, id);
      if (frameUnitPriceText == null) {
        break missingId;
      }
      id = R.id.framing_total_name_text;
      TextView framingTotalNameText = ViewBindings.findChildViewById(rootView, id);
      if (framingTotalNameText == null) {
        break missingId;
      }
      id = R.id.other_edit_icon;
      ImageView otherEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (otherEditIcon == null) {
        break missingId;
      }
      id = R.id.other_name_text;
      TextView otherNameText = ViewBindings.findChildViewById(rootView, id);
      if (otherNameText == null) {
        break missingId;
      }
      id = R.id.other_subtotal_text;
      TextView otherSubtotalText = ViewBindings.findChildViewById(rootView, id);
      if (otherSubtotalText == null) {
        break missingId;
      }
      id = R.id.second_frame_total_text;
      TextView secondFrameTotalText = ViewBindings.findChildViewById(rootView, id);
      if (secondFrameTotalText == null) {
        break missingId;
      }
      id = R.id.second_frame_unit_price_text;
      TextView secondFrameUnitPriceText = ViewBindings.findChildViewById(rootView, id);
      if (secondFrameUnitPriceText == null) {
        break missingId;
      }
      id = R.id.third_frame_total_text;
      TextView thirdFrameTotalText = ViewBindings.findChildViewById(rootView, id);
      if (thirdFrameTotalText == null) {
        break missingId;
      }
      id = R.id.third_frame_unit_price_text;
      TextView thirdFrameUnitPriceText = ViewBindings.findChildViewById(rootView, id);
      if (thirdFrameUnitPriceText == null) {
        break missingId;
      }
      // A required spacer: dropping space_view from item_price_header makes every bind fail here,
      // after all frame and other lookups passed.
      id = R.id.space_view;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }
      // The mount containers are searched in order 1, 2, 3, then details, so the first absent one
      // in that order is reported.
      id = R.id.layout_mount1;
      View layoutMount1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMount1 == null) {
        break missingId;
      }
      id = R.id.layout_mount2;
      View layoutMount2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMount2 == null) {
        break missingId;
      }
      id = R.id.layout_mount3;
      View layoutMount3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMount3 == null) {
        break missingId;
      }
      id = R.id.layout_mount_details;
      View layoutMountDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutMountDetails == null) {
        break missingId;
      }
      id = R.id.tv_type_name2;
      TextView tvTypeName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName2 == null) {
        break missingId;
      }
      id = R.id.tv_type_name3;
      TextView tvTypeName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName3 == null) {
        break missingId;
      }
      id = R.id.tv_material_name2;
      TextView tvMaterialName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialName2 == null) {
        break missingId;
      }
      id = R.id.tv_material_name3;
      TextView tvMaterialName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialName3 == null) {
        break missingId;
      }
      // Reached only when every lookup returned a view; the cast is the sole check that the root
      // is a LinearLayout, and ClassCastException comes from here if not.
      return new ResultPlusHeaderBinding((LinearLayout) rootView, expense1BottomLayout, expense1CurrencyText, expense1DeleteText, expense1EditText, expense1Layout, expense1NameLayout, expense1NameText, expense1PriceLayout, expense1QtyText, expense1SubtotalText, expense1UnitPriceText, expense2BottomLayout, expense2CurrencyText, expense2DeleteText, expense2EditText, expense2Layout, expense2NameLayout, expense2NameText, expense2PriceLayout, expense2QtyText, expense2SubtotalText, expense2UnitPriceText, frameBottomLayout, frameDeleteText, frameDetailNameText, frameEditText, frameExpandIcon, frameHeaderLayout, frameQtyText, frameTotalLayout, frameTotalText, frameUnitPriceText, framingTotalNameText, otherEditIcon, otherNameText, otherSubtotalText, secondFrameTotalText, secondFrameUnitPriceText, thirdFrameTotalText, thirdFrameUnitPriceText, spaceView, layoutMount1, layoutMount2, layoutMount3, layoutMountDetails, tvTypeName2, tvTypeName3, tvMaterialName2, tvMaterialName3);
    }
    // Converts the saved id to its package:type/entry name, e.g. the name of expense2_qty_text
    // when that step broke out; an id unknown to these resources raises
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first missing view only; callers get no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
