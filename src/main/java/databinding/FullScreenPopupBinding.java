/*
 * Gives typed access to the views of the full_screen_popup layout, whose root is a
 * ConstraintLayout. The layout holds a close image, a section title, three LinearLayout/ImageView
 * pairs, a category RecyclerView and three TextView actions. Either inflate variant builds the
 * view tree and hands it to bind. bind resolves twelve child views by id in declaration order,
 * stops at the first one it cannot find and throws, so a returned binding has every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;

/**
 * Views of full_screen_popup.
 */
public final class FullScreenPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvSection1;

  /**
   * Holds the ll_hide_price LinearLayout. Field names here do not follow the ids, so check bind to
   * see which view a field is bound to.
   */
  @NonNull
  public final LinearLayout btnNoCost;

  /**
   * Despite its name, this holds the iv_hide_price ImageView, not a layout.
   */
  @NonNull
  public final ImageView layoutHidePrice;

  /**
   * Bound to ll_tax_include. Its paired indicator image is layoutTaxInclude.
   */
  @NonNull
  public final LinearLayout btnTax;

  @NonNull
  public final ImageView layoutTaxInclude;

  /**
   * Bound to ll_tax_exclude. Its paired indicator image is layoutTaxExclude.
   */
  @NonNull
  public final LinearLayout btnNoTax;

  @NonNull
  public final ImageView layoutTaxExclude;

  /**
   * The only list in this layout, bound to rv_category. Its adapter must be set by the caller,
   * because the binding only stores the reference.
   */
  @NonNull
  public final RecyclerView recyclerCategory;

  @NonNull
  public final TextView btnResult;

  @NonNull
  public final TextView btnPrepare;

  @NonNull
  public final TextView btnWorkOrder;

  /**
   * Private so that bind, which null-checks every lookup first, is the only way to build an
   * instance.
   */
  private FullScreenPopupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose, @NonNull TextView tvSection1, @NonNull LinearLayout btnNoCost, @NonNull ImageView layoutHidePrice, @NonNull LinearLayout btnTax, @NonNull ImageView layoutTaxInclude, @NonNull LinearLayout btnNoTax, @NonNull ImageView layoutTaxExclude, @NonNull RecyclerView recyclerCategory, @NonNull TextView btnResult, @NonNull TextView btnPrepare, @NonNull TextView btnWorkOrder) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvSection1 = tvSection1;
    this.btnNoCost = btnNoCost;
    this.layoutHidePrice = layoutHidePrice;
    this.btnTax = btnTax;
    this.layoutTaxInclude = layoutTaxInclude;
    this.btnNoTax = btnNoTax;
    this.layoutTaxExclude = layoutTaxExclude;
    this.recyclerCategory = recyclerCategory;
    this.btnResult = btnResult;
    this.btnPrepare = btnPrepare;
    this.btnWorkOrder = btnWorkOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that bind received, suitable for setContentView or as
    // popup content.
    return rootView;
  }

  @NonNull
  public static FullScreenPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout parameters are not resolved against any
    // container and it is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create fitting layout params for the root. false
    // is always passed so that inflate returns the layout root itself rather than the parent, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.full_screen_popup, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same lookups as any externally supplied view.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view of the layout that is missing.
   */
  @NonNull
  public static FullScreenPopupBinding bind(@NonNull View rootView) {
    // Records the id of the view being searched. A break leaves it pointing at the first view that
    // was not found.
    int id;
    missingId: {
      // Lookups run from iv_close to tv_work_order. If several views are missing, only the
      // earliest in this order is reported.
      id = R.id.iv_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_section_1;
      TextView tvSection1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSection1 == null) {
        break missingId;
      }

      // Note the name swap: the LinearLayout for ll_hide_price is stored as btnNoCost, and the
      // matching ImageView below becomes layoutHidePrice.
      id = R.id.ll_hide_price;
      LinearLayout btnNoCost = ViewBindings.findChildViewById(rootView, id);
      if (btnNoCost == null) {
        break missingId;
      }

      id = R.id.iv_hide_price;
      ImageView layoutHidePrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutHidePrice == null) {
        break missingId;
      }

      id = R.id.ll_tax_include;
      LinearLayout btnTax = ViewBindings.findChildViewById(rootView, id);
      if (btnTax == null) {
        break missingId;
      }

      id = R.id.iv_tax_include;
      ImageView layoutTaxInclude = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaxInclude == null) {
        break missingId;
      }

      id = R.id.ll_tax_exclude;
      LinearLayout btnNoTax = ViewBindings.findChildViewById(rootView, id);
      if (btnNoTax == null) {
        break missingId;
      }

      id = R.id.iv_tax_exclude;
      ImageView layoutTaxExclude = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaxExclude == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView recyclerCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategory == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView btnResult = ViewBindings.findChildViewById(rootView, id);
      if (btnResult == null) {
        break missingId;
      }

      id = R.id.tv_prepare;
      TextView btnPrepare = ViewBindings.findChildViewById(rootView, id);
      if (btnPrepare == null) {
        break missingId;
      }

      id = R.id.tv_work_order;
      TextView btnWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkOrder == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException when the
      // root is not a ConstraintLayout.
      return new FullScreenPopupBinding((ConstraintLayout) rootView, btnClose, tvSection1, btnNoCost, layoutHidePrice, btnTax, layoutTaxInclude, btnNoTax, layoutTaxExclude, recyclerCategory, btnResult, btnPrepare, btnWorkOrder);
    }
    // Converts the failing id to its full resource name, so the exception message identifies the
    // view by name rather than number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
