/*
 * Binds the fragment_attachment layout to a LinearLayout root and typed fields for the views under
 * IDs such as project_layout, iteration_list, selection_panel and work_order_container. bind looks
 * up every ID in a fixed order and throws a NullPointerException naming the first missing one. It
 * then passes all views to the private constructor, which also fills the iconOne and iconTwo
 * aliases. inflate inflates the layout detached, adds it to the parent only when attachToParent is
 * true, and then calls bind.
 */
package app.colorboard.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;
import android.view.View;

/** View binding of layout fragment_attachment. */
public final class AttachQuoteBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under project_layout. Because findChildViewById returns a generic type, a view of
   * another class under that ID fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final LinearLayout projectLayout;

  @NonNull
  public final TextView clientNameText;

  @NonNull
  public final TextView projectNameText;

  /**
   * Any RecyclerView or subclass under iteration_list binds; nothing in this class sets an adapter
   * or layout manager.
   */
  @NonNull
  public final RecyclerView iterationList;

  /**
   * A ProgressBar under loading_view; this binding only holds it and never changes its visibility.
   */
  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView hintView;

  /**
   * An ImageView under toggle_view; this class attaches no click handling to it.
   */
  @NonNull
  public final ImageView toggleView;

  @NonNull
  public final LinearLayout selectionPanel;

  /**
   * Same object as iconOne; both come from the single first_icon lookup.
   */
  @NonNull
  public final ImageView firstIcon;

  /**
   * Alias with no ID of its own: the constructor copies firstIcon into it, so it is non-null
   * whenever bind succeeds.
   */
  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView secondIcon;

  /**
   * Alias of secondIcon, copied from it in the constructor rather than looked up.
   */
  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView importImage;

  @NonNull
  public final TextView importText;

  /**
   * Like every field here, it is final and assigned exactly once in the constructor.
   */
  @NonNull
  public final TextView previousItemText;

  @NonNull
  public final ImageView drawingImage;

  @NonNull
  public final TextView addProjectText;

  /**
   * quoteContainer, receiptContainer and workOrderContainer are required like the rest; removing
   * any of them from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout quoteContainer;

  @NonNull
  public final TextView resultPlusText;

  @NonNull
  public final TextView resultPlusUpdateText;

  @NonNull
  public final LinearLayout receiptContainer;

  @NonNull
  public final TextView receiptLabel;

  @NonNull
  public final TextView prepareStickText;

  @NonNull
  public final TextView prepareStickUpdateText;

  @NonNull
  public final LinearLayout workOrderContainer;

  @NonNull
  public final TextView workOrderText;

  /**
   * generateWorkOrderImage and workOrderUpdateImage are ImageViews from two different IDs, and
   * either one missing makes bind throw.
   */
  @NonNull
  public final ImageView generateWorkOrderImage;

  @NonNull
  public final ImageView workOrderUpdateImage;

  /**
   * Takes the root and each looked-up view in bind's lookup order. iconOne and iconTwo are not
   * parameters; they are copies of firstIcon and secondIcon.
   */
  private AttachQuoteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout projectLayout, @NonNull TextView clientNameText, @NonNull TextView projectNameText, @NonNull RecyclerView iterationList, @NonNull ProgressBar loadingView, @NonNull TextView hintView, @NonNull ImageView toggleView, @NonNull LinearLayout selectionPanel, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull ImageView importImage, @NonNull TextView importText, @NonNull TextView previousItemText, @NonNull ImageView drawingImage, @NonNull TextView addProjectText, @NonNull LinearLayout quoteContainer, @NonNull TextView resultPlusText, @NonNull TextView resultPlusUpdateText, @NonNull LinearLayout receiptContainer, @NonNull TextView receiptLabel, @NonNull TextView prepareStickText, @NonNull TextView prepareStickUpdateText, @NonNull LinearLayout workOrderContainer, @NonNull TextView workOrderText, @NonNull ImageView generateWorkOrderImage, @NonNull ImageView workOrderUpdateImage) {
    this.rootView = rootView;
    this.projectLayout = projectLayout;
    this.clientNameText = clientNameText;
    this.projectNameText = projectNameText;
    this.iterationList = iterationList;
    this.loadingView = loadingView;
    this.hintView = hintView;
    this.toggleView = toggleView;
    this.selectionPanel = selectionPanel;
    this.firstIcon = firstIcon;
    // Alias assignment: both fields hold the same ImageView, so state set through one is seen
    // through the other.
    this.iconOne = firstIcon;
    this.secondIcon = secondIcon;
    this.iconTwo = secondIcon;
    this.importImage = importImage;
    this.importText = importText;
    this.previousItemText = previousItemText;
    this.drawingImage = drawingImage;
    this.addProjectText = addProjectText;
    this.quoteContainer = quoteContainer;
    this.resultPlusText = resultPlusText;
    this.resultPlusUpdateText = resultPlusUpdateText;
    this.receiptContainer = receiptContainer;
    this.receiptLabel = receiptLabel;
    this.prepareStickText = prepareStickText;
    this.prepareStickUpdateText = prepareStickUpdateText;
    this.workOrderContainer = workOrderContainer;
    this.workOrderText = workOrderText;
    this.generateWorkOrderImage = generateWorkOrderImage;
    this.workOrderUpdateImage = workOrderUpdateImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static AttachQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params for the root without
    // adding the root yet.
    View root = inflater.inflate(R.layout.fragment_attachment, parent, false);
    if (attachToParent) {
      // Added only on request, so a caller that attaches the view itself passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachQuoteBinding bind(@NonNull View rootView) {
    // findChildViewById searches the descendants of rootView, not rootView itself, and returns
    // null when the ID is absent; the first null stops bind.
    LinearLayout projectLayout = ViewBindings.findChildViewById(rootView, R.id.project_layout);
    // Throwing instead of returning null keeps every public field non-null, matching their NonNull
    // annotations.
    if (projectLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.project_layout));
    }
    TextView clientNameText = ViewBindings.findChildViewById(rootView, R.id.client_name_text);
    if (clientNameText == null) {
      // getResourceName is called only on failure, so a successful bind does no resource-name
      // lookups.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.client_name_text));
    }
    TextView projectNameText = ViewBindings.findChildViewById(rootView, R.id.project_name_text);
    if (projectNameText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.project_name_text));
    }
    // Lookups run in declaration order, so when iteration_list and receipt_label are both missing,
    // only iteration_list appears in the message.
    RecyclerView iterationList = ViewBindings.findChildViewById(rootView, R.id.iteration_list);
    if (iterationList == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iteration_list));
    }
    ProgressBar loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
    if (loadingView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loading_view));
    }
    TextView hintView = ViewBindings.findChildViewById(rootView, R.id.hint_view);
    if (hintView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.hint_view));
    }
    ImageView toggleView = ViewBindings.findChildViewById(rootView, R.id.toggle_view);
    if (toggleView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toggle_view));
    }
    LinearLayout selectionPanel = ViewBindings.findChildViewById(rootView, R.id.selection_panel);
    if (selectionPanel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.selection_panel));
    }
    // first_icon and second_icon each fill two fields, yet each is looked up only once here.
    ImageView firstIcon = ViewBindings.findChildViewById(rootView, R.id.first_icon);
    if (firstIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.first_icon));
    }
    ImageView secondIcon = ViewBindings.findChildViewById(rootView, R.id.second_icon);
    if (secondIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.second_icon));
    }
    ImageView importImage = ViewBindings.findChildViewById(rootView, R.id.import_image);
    if (importImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.import_image));
    }
    TextView importText = ViewBindings.findChildViewById(rootView, R.id.import_text);
    if (importText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.import_text));
    }
    TextView previousItemText = ViewBindings.findChildViewById(rootView, R.id.previous_item_text);
    if (previousItemText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.previous_item_text));
    }
    ImageView drawingImage = ViewBindings.findChildViewById(rootView, R.id.drawing_image);
    if (drawingImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.drawing_image));
    }
    TextView addProjectText = ViewBindings.findChildViewById(rootView, R.id.add_project_text);
    if (addProjectText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.add_project_text));
    }
    // Each ID is searched from rootView, so a view like result_plus_text is found whether or not
    // it sits inside quote_container.
    LinearLayout quoteContainer = ViewBindings.findChildViewById(rootView, R.id.quote_container);
    if (quoteContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.quote_container));
    }
    // The message joins the constant text with the resource name, so it ends in
    // id/result_plus_text when that ID is missing.
    TextView resultPlusText = ViewBindings.findChildViewById(rootView, R.id.result_plus_text);
    if (resultPlusText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.result_plus_text));
    }
    TextView resultPlusUpdateText = ViewBindings.findChildViewById(rootView, R.id.result_plus_update_text);
    if (resultPlusUpdateText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.result_plus_update_text));
    }
    LinearLayout receiptContainer = ViewBindings.findChildViewById(rootView, R.id.receipt_container);
    if (receiptContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.receipt_container));
    }
    TextView receiptLabel = ViewBindings.findChildViewById(rootView, R.id.receipt_label);
    if (receiptLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.receipt_label));
    }
    TextView prepareStickText = ViewBindings.findChildViewById(rootView, R.id.prepare_stick_text);
    if (prepareStickText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.prepare_stick_text));
    }
    TextView prepareStickUpdateText = ViewBindings.findChildViewById(rootView, R.id.prepare_stick_update_text);
    if (prepareStickUpdateText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.prepare_stick_update_text));
    }
    LinearLayout workOrderContainer = ViewBindings.findChildViewById(rootView, R.id.work_order_container);
    if (workOrderContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.work_order_container));
    }
    TextView workOrderText = ViewBindings.findChildViewById(rootView, R.id.work_order_text);
    if (workOrderText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.work_order_text));
    }
    ImageView generateWorkOrderImage = ViewBindings.findChildViewById(rootView, R.id.generate_work_order_image);
    if (generateWorkOrderImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.generate_work_order_image));
    }
    // This is the last required ID, so reaching the return means every lookup above found a view.
    ImageView workOrderUpdateImage = ViewBindings.findChildViewById(rootView, R.id.work_order_update_image);
    if (workOrderUpdateImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.work_order_update_image));
    }
    // The root cast throws ClassCastException if fragment_attachment's root is not a LinearLayout.
    // The argument order must match the constructor's parameter order.
    return new AttachQuoteBinding((LinearLayout) rootView, projectLayout, clientNameText, projectNameText, iterationList, loadingView, hintView, toggleView, selectionPanel, firstIcon, secondIcon, importImage, importText, previousItemText, drawingImage, addProjectText, quoteContainer, resultPlusText, resultPlusUpdateText, receiptContainer, receiptLabel, prepareStickText, prepareStickUpdateText, workOrderContainer, workOrderText, generateWorkOrderImage, workOrderUpdateImage);
  }
}
