/*
 * Binds the app_bar_main layout: inflate builds it and passes the root to bind, which looks up a
 * first set of child views by id in a fixed order and throws with the resource name of the first
 * one absent. The private constructor stores those views, then gives many of them extra field
 * names, so several fields hold one object, such as the five that all hold colorPickerView. It
 * then looks up a second set of views itself through required, which throws the same kind of
 * exception, so a layout can pass every check in bind and still fail during construction. Two of
 * those later fields copy fields set just before them, so their assignment order matters.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.belrofen.frame.bitmap.MyBitmapView;
import com.belrofen.frame.widget.views.MyTabView;
import com.skydoves.colorpickerview.ColorPickerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;

/** View binding of layout app_bar_main. */
public final class AppBarMainBinding implements ViewBinding {
  /**
   * The root, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout attachContainer;

  /**
   * Also stored as photoView and menuLayout, so all three names reach this one view.
   */
  @NonNull
  public final MyBitmapView bitmapView;

  @NonNull
  public final View bottomPanel;

  @NonNull
  public final View btnAction;

  @NonNull
  public final View btnBack;

  @NonNull
  public final View btnMenu;

  @NonNull
  public final View btnNext;

  @NonNull
  public final View btnPrev;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final View categoryColor;

  /**
   * This one picker view is also stored as myBitmapPickView, pickerLayout, colorPickerPanel and
   * toolPanel, so state set through any of the five names is shared.
   */
  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final ColorPickerView myBitmapPickView;

  /**
   * Also stored as matBoardTagContainer, so both names refer to one FrameLayout.
   */
  @NonNull
  public final FrameLayout flexContainer;

  /**
   * Also stored as adjustPanel and rightContainer, so children added through any of the three
   * names go into this same FrameLayout.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final View frameTip;

  @NonNull
  public final ImageView ivDrawingState;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPhotoZoom;

  @NonNull
  public final View mainPanel;

  @NonNull
  public final TextView outFrameCount;

  @NonNull
  public final View priceLoading;

  @NonNull
  public final View progressLayer;

  @NonNull
  public final MyTabView tabArtwork;

  @NonNull
  public final MyTabView tabAttachment;

  @NonNull
  public final MyTabView tabFrame;

  @NonNull
  public final MyTabView tabFraming;

  @NonNull
  public final TextView tvSelectPrice;

  @NonNull
  public final ViewPager2 viewPager;

  /* Names other callers use for the views above. */
  @NonNull
  public final ViewPager2 IterationFlexmatBoardFragment;

  /**
   * Holds btnPrev, while idList2 holds btnNext.
   */
  @NonNull
  public final View idList;

  @NonNull
  public final View idList2;

  @NonNull
  public final View showArtStyle;

  /**
   * Holds outFrameCount, the TextView found under R.id.out_frame_count.
   */
  @NonNull
  public final TextView showPriceTagCrop;

  @NonNull
  public final MyBitmapView photoView;

  @NonNull
  public final ColorPickerView pickerLayout;

  @NonNull
  public final ColorPickerView colorPickerPanel;

  @NonNull
  public final ColorPickerView toolPanel;

  @NonNull
  public final FrameLayout adjustPanel;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final FrameLayout matBoardTagContainer;

  /**
   * Holds ivDrawingState, found under R.id.iv_drawing_state, and is declared ImageView to match
   * it.
   */
  @NonNull
  public final ImageView saveLayout;

  /* The six views the colour pick mode hides and showMainViews shows again. */
  @NonNull
  public final View toolsLayout;

  /**
   * With toolsLayout, filterLayout and bottomLayout, this holds one of the four tab views;
   * controlsLayout holds ivPhotoZoom and menuLayout holds bitmapView.
   */
  @NonNull
  public final View optionsLayout;

  @NonNull
  public final View filterLayout;

  @NonNull
  public final View bottomLayout;

  @NonNull
  public final View controlsLayout;

  @NonNull
  public final View menuLayout;

  /* Containers and panels of the tabs. */
  @NonNull
  public final FrameLayout matBoardContainer;

  /**
   * Filled in the constructor by required rather than in bind, from R.id.fl_picture.
   */
  @NonNull
  public final FrameLayout flPicture;

  @NonNull
  public final FrameLayout frameTab;

  /**
   * Looked up under R.id.frame_panel and assigned as LinearLayout, so a view of another class
   * there throws ClassCastException during construction.
   */
  @NonNull
  public final LinearLayout vpViewPager;

  @NonNull
  public final LinearLayout outerFrameFragment;

  @NonNull
  public final View loveButton;

  @NonNull
  public final ImageView loveIcon;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final View clearSearch;

  /**
   * framingDetailView below holds this same view.
   */
  @NonNull
  public final View selectedMethodLayout;

  @NonNull
  public final View framingDetailView;

  /**
   * framingMethodName below holds this same view.
   */
  @NonNull
  public final TextView selectedMethodName;

  @NonNull
  public final TextView framingMethodName;

  /**
   * Takes only the views bind found, in the order of bind's return statement. The fields after the
   * alias block are looked up here from rootView, so construction itself can throw.
   */
  private AppBarMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout attachContainer, @NonNull MyBitmapView bitmapView, @NonNull View bottomPanel, @NonNull View btnAction, @NonNull View btnBack, @NonNull View btnMenu, @NonNull View btnNext, @NonNull View btnPrev, @NonNull TextView btnSave, @NonNull View categoryColor, @NonNull ColorPickerView colorPickerView, @NonNull FrameLayout flexContainer, @NonNull FrameLayout fragmentContainer, @NonNull View frameTip, @NonNull ImageView ivDrawingState, @NonNull ImageView ivIcon, @NonNull ImageView ivPhotoZoom, @NonNull View mainPanel, @NonNull TextView outFrameCount, @NonNull View priceLoading, @NonNull View progressLayer, @NonNull MyTabView tabArtwork, @NonNull MyTabView tabAttachment, @NonNull MyTabView tabFrame, @NonNull MyTabView tabFraming, @NonNull TextView tvSelectPrice, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.attachContainer = attachContainer;
    this.bitmapView = bitmapView;
    this.bottomPanel = bottomPanel;
    this.btnAction = btnAction;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.btnSave = btnSave;
    this.categoryColor = categoryColor;
    this.colorPickerView = colorPickerView;
    this.myBitmapPickView = colorPickerView;
    this.flexContainer = flexContainer;
    this.fragmentContainer = fragmentContainer;
    this.frameTip = frameTip;
    this.ivDrawingState = ivDrawingState;
    this.ivIcon = ivIcon;
    this.ivPhotoZoom = ivPhotoZoom;
    this.mainPanel = mainPanel;
    this.outFrameCount = outFrameCount;
    this.priceLoading = priceLoading;
    this.progressLayer = progressLayer;
    this.tabArtwork = tabArtwork;
    this.tabAttachment = tabAttachment;
    this.tabFrame = tabFrame;
    this.tabFraming = tabFraming;
    this.tvSelectPrice = tvSelectPrice;
    this.viewPager = viewPager;
    // From here on, the assignments give second names to views already stored above; no new lookup
    // happens until the required calls.
    this.IterationFlexmatBoardFragment = viewPager;
    this.idList = btnPrev;
    this.idList2 = btnNext;
    this.showArtStyle = frameTip;
    this.showPriceTagCrop = outFrameCount;
    this.photoView = bitmapView;
    this.pickerLayout = colorPickerView;
    this.colorPickerPanel = colorPickerView;
    this.toolPanel = colorPickerView;
    this.adjustPanel = fragmentContainer;
    this.rightContainer = fragmentContainer;
    this.matBoardTagContainer = flexContainer;
    this.saveLayout = ivDrawingState;
    this.toolsLayout = tabArtwork;
    this.optionsLayout = tabFrame;
    this.filterLayout = tabFraming;
    this.bottomLayout = tabAttachment;
    this.controlsLayout = ivPhotoZoom;
    this.menuLayout = bitmapView;
    // Each required call searches rootView for a view that bind did not check and throws if it is
    // absent; the first missing one in this order stops construction.
    this.matBoardContainer = required(rootView, R.id.fr_main);
    this.flPicture = required(rootView, R.id.fl_picture);
    this.frameTab = required(rootView, R.id.tab_fragment_container);
    this.vpViewPager = required(rootView, R.id.frame_panel);
    this.outerFrameFragment = required(rootView, R.id.framing_panel);
    this.loveButton = required(rootView, R.id.love_button);
    this.loveIcon = required(rootView, R.id.love_icon);
    this.searchInput = required(rootView, R.id.search_input);
    this.clearSearch = required(rootView, R.id.clear_search);
    this.selectedMethodLayout = required(rootView, R.id.selected_method_layout);
    // Reads the field assigned on the previous line, so it must stay after that assignment; Java
    // rejects reading a final field before it is assigned.
    this.framingDetailView = selectedMethodLayout;
    this.selectedMethodName = required(rootView, R.id.selected_method_name);
    // Same pattern: it copies selectedMethodName, so both fields hold the view found under
    // R.id.selected_method_name.
    this.framingMethodName = selectedMethodName;
  }

  /**
   * T is inferred from the field being assigned. Because of erasure, the cast to that type happens
   * at the call site, so a wrong view class throws ClassCastException there, while a missing id
   * throws NullPointerException here.
   */
  @NonNull
  private static <T extends View> T required(@NonNull View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // The message has the same format as bind's and names the resource of the absent id.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }

  /**
   * Returns the LinearLayout root that bind cast and passed to the constructor.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the returned root into a hierarchy.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks only the views the constructor receives as arguments; those found later through
   * required are checked in the constructor.
   */
  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to the absent view's id.
    missingId: {
      id = R.id.attachContainer;
      FrameLayout attachContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachContainer == null) {
        break missingId;
      }
      id = R.id.bitmap_view;
      MyBitmapView bitmapView = ViewBindings.findChildViewById(rootView, id);
      if (bitmapView == null) {
        break missingId;
      }
      id = R.id.bottom_panel;
      View bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }
      id = R.id.btn_action;
      View btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }
      id = R.id.btn_back;
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.btn_menu;
      View btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }
      id = R.id.btn_next;
      View btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }
      id = R.id.btn_prev;
      View btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }
      id = R.id.category_color;
      View categoryColor = ViewBindings.findChildViewById(rootView, id);
      if (categoryColor == null) {
        break missingId;
      }
      id = R.id.color_picker_view;
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }
      // The flexContainer field comes from R.id.fr_right_bottom, an id whose name differs from the
      // field's.
      id = R.id.fr_right_bottom;
      FrameLayout flexContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexContainer == null) {
        break missingId;
      }
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      id = R.id.frame_tip;
      View frameTip = ViewBindings.findChildViewById(rootView, id);
      if (frameTip == null) {
        break missingId;
      }
      id = R.id.iv_drawing_state;
      ImageView ivDrawingState = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawingState == null) {
        break missingId;
      }
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }
      id = R.id.iv_photo_zoom;
      ImageView ivPhotoZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoZoom == null) {
        break missingId;
      }
      id = R.id.main_panel;
      View mainPanel = ViewBindings.findChildViewById(rootView, id);
      if (mainPanel == null) {
        break missingId;
      }
      id = R.id.out_frame_count;
      TextView outFrameCount = ViewBindings.findChildViewById(rootView, id);
      if (outFrameCount == null) {
        break missingId;
      }
      id = R.id.price_loading;
      View priceLoading = ViewBindings.findChildViewById(rootView, id);
      if (priceLoading == null) {
        break missingId;
      }
      id = R.id.progress_layer;
      View progressLayer = ViewBindings.findChildViewById(rootView, id);
      if (progressLayer == null) {
        break missingId;
      }
      id = R.id.tab_artwork;
      MyTabView tabArtwork = ViewBindings.findChildViewById(rootView, id);
      if (tabArtwork == null) {
        break missingId;
      }
      id = R.id.tab_attachment;
      MyTabView tabAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tabAttachment == null) {
        break missingId;
      }
      id = R.id.tab_frame;
      MyTabView tabFrame = ViewBindings.findChildViewById(rootView, id);
      if (tabFrame == null) {
        break missingId;
      }
      id = R.id.tab_framing;
      MyTabView tabFraming = ViewBindings.findChildViewById(rootView, id);
      if (tabFraming == null) {
        break missingId;
      }
      id = R.id.tv_select_price;
      TextView tvSelectPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPrice == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // Reached only when every lookup above returned a view; rootView must be a LinearLayout for
      // the cast to succeed.
      return new AppBarMainBinding((LinearLayout) rootView, attachContainer, bitmapView, bottomPanel, btnAction, btnBack, btnMenu, btnNext, btnPrev, btnSave, categoryColor, colorPickerView, flexContainer, fragmentContainer, frameTip, ivDrawingState, ivIcon, ivPhotoZoom, mainPanel, outFrameCount, priceLoading, progressLayer, tabArtwork, tabAttachment, tabFrame, tabFraming, tvSelectPrice, viewPager);
    }
    // Resolves the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
