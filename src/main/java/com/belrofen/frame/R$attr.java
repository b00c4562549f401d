/*
 * Gathers named integer constants, one per attribute name, into a single static namespace that
 * other code reads by field name. Every value here begins with 0x7f03, and the values rise
 * strictly down the listing, so no two fields share a number and each number leads back to exactly
 * one name. Each field is a static final int with a constant initializer, so Java copies its value
 * into every class that reads it at compile time. Changing a number here only reaches those
 * classes once they are recompiled.
 */
package com.belrofen.frame;

/**
 * Declared final, with only a private constructor, so it can be neither subclassed nor
 * instantiated from outside; fields are reached statically, as in R$attr.scaleGap.
 */
public final class R$attr {

    /**
     * The only name in this class that starts with a capital letter; Java names are
     * case-sensitive, so wheelStyle would not resolve to this field.
     */
    public static final int WheelStyle = 0x7f030002;
    public static final int bgColor = 0x7f030068;
    public static final int blockColor = 0x7f03006a;
    public static final int blockSpacing = 0x7f03006b;
    /**
     * borderColor and border_color, like borderWidth and border_width, are separate fields with
     * different values (0x7f03006c versus 0x7f030074), so code that reads one name will not see a
     * value supplied under the other.
     */
    public static final int borderColor = 0x7f03006c;
    public static final int borderWidth = 0x7f030073;
    public static final int border_color = 0x7f030074;
    public static final int border_width = 0x7f030075;
    /**
     * corner, corner_radius and the four per-corner radius names further down are all distinct
     * constants; nothing in this class ties a per-corner name to the general one, so each must be
     * looked up on its own.
     */
    public static final int corner = 0x7f030137;
    public static final int corner_radius = 0x7f030143;
    /**
     * cursorColor, cursorDuration and cursorWidth take the consecutive values 0x7f03014c,
     * 0x7f03014d and 0x7f03014e, one field per setting rather than one combined ID.
     */
    public static final int cursorColor = 0x7f03014c;
    public static final int cursorDuration = 0x7f03014d;
    public static final int cursorWidth = 0x7f03014e;
    public static final int enableAlpha = 0x7f030191;
    public static final int enableBrightness = 0x7f030192;
    /**
     * firstScale, maxScale, minScale and the scale-named fields below are independent IDs; this
     * class keeps no ordering between a minimum and a maximum, so any such rule must be kept by
     * the code that reads them.
     */
    public static final int firstScale = 0x7f0301c7;
    public static final int isBgRoundRect = 0x7f03023c;
    public static final int largeScaleColor = 0x7f030268;
    public static final int largeScaleStroke = 0x7f030269;
    public static final int layout_srlBackgroundColor = 0x7f0302bd;
    public static final int layout_srlSpinnerStyle = 0x7f0302be;
    public static final int leftBottom_corner_radius = 0x7f0302c1;
    public static final int leftTop_corner_radius = 0x7f0302c2;
    public static final int maxLength = 0x7f030310;
    public static final int maxScale = 0x7f030313;
    public static final int midScaleColor = 0x7f03031b;
    public static final int midScaleStroke = 0x7f03031c;
    public static final int minScale = 0x7f03031f;
    /**
     * The fourteen fields prefixed mnPsw_ run in unbroken sequence from 0x7f030323 to 0x7f030330,
     * each one above the last.
     */
    public static final int mnPsw_background_color = 0x7f030323;
    public static final int mnPsw_border_color = 0x7f030324;
    public static final int mnPsw_border_radius = 0x7f030325;
    public static final int mnPsw_border_selected_color = 0x7f030326;
    public static final int mnPsw_border_width = 0x7f030327;
    public static final int mnPsw_cover_bitmap_id = 0x7f030328;
    public static final int mnPsw_cover_bitmap_width = 0x7f030329;
    public static final int mnPsw_cover_circle_color = 0x7f03032a;
    public static final int mnPsw_cover_circle_radius = 0x7f03032b;
    public static final int mnPsw_cover_text = 0x7f03032c;
    public static final int mnPsw_item_margin = 0x7f03032d;
    public static final int mnPsw_mode = 0x7f03032e;
    public static final int mnPsw_style = 0x7f03032f;
    public static final int mnPsw_text_color = 0x7f030330;
    public static final int onlyUpdateOnTouchEventUp = 0x7f030378;
    public static final int password = 0x7f030388;
    public static final int resultNumColor = 0x7f0303be;
    public static final int resultNumTextSize = 0x7f0303bf;
    public static final int rightBottom_corner_radius = 0x7f0303c1;
    public static final int rightTop_corner_radius = 0x7f0303c2;
    public static final int rulerHeight = 0x7f0303c7;
    public static final int rulerToResultgap = 0x7f0303c8;
    public static final int scaleCount = 0x7f0303ce;
    public static final int scaleGap = 0x7f0303d0;
    public static final int scaleLimit = 0x7f0303d1;
    public static final int scaleNumColor = 0x7f0303d2;
    public static final int scaleNumTextSize = 0x7f0303d3;
    /**
     * The nineteen fields prefixed scv_ run in unbroken sequence from 0x7f0303d8 to 0x7f0303ea,
     * each one above the last.
     */
    public static final int scv_animation_duration = 0x7f0303d8;
    public static final int scv_animation_enabled = 0x7f0303d9;
    public static final int scv_background_color = 0x7f0303da;
    public static final int scv_crop_enabled = 0x7f0303db;
    public static final int scv_crop_mode = 0x7f0303dc;
    public static final int scv_frame_color = 0x7f0303dd;
    public static final int scv_frame_stroke_weight = 0x7f0303de;
    public static final int scv_guide_color = 0x7f0303df;
    public static final int scv_guide_show_mode = 0x7f0303e0;
    public static final int scv_guide_stroke_weight = 0x7f0303e1;
    public static final int scv_handle_color = 0x7f0303e2;
    public static final int scv_handle_shadow_enabled = 0x7f0303e3;
    public static final int scv_handle_show_mode = 0x7f0303e4;
    public static final int scv_handle_size = 0x7f0303e5;
    public static final int scv_img_src = 0x7f0303e6;
    public static final int scv_initial_frame_scale = 0x7f0303e7;
    public static final int scv_min_frame_size = 0x7f0303e8;
    public static final int scv_overlay_color = 0x7f0303e9;
    public static final int scv_touch_padding = 0x7f0303ea;
    public static final int separateType = 0x7f0303f6;
    public static final int showCursor = 0x7f030406;
    public static final int showScaleResult = 0x7f03040e;
    public static final int smallScaleColor = 0x7f03041b;
    public static final int smallScaleStroke = 0x7f03041c;
    /**
     * Fields starting with srl stay together from here to srlTextUpdate; the two layout_srl fields
     * earlier are separate constants listed under l, not part of this run.
     */
    public static final int srlAccentColor = 0x7f03042c;
    public static final int srlClassicsSpinnerStyle = 0x7f03042d;
    public static final int srlDisableContentWhenLoading = 0x7f03042e;
    public static final int srlDisableContentWhenRefresh = 0x7f03042f;
    public static final int srlDragRate = 0x7f030430;
    public static final int srlDrawableArrow = 0x7f030431;
    public static final int srlDrawableArrowSize = 0x7f030432;
    public static final int srlDrawableMarginRight = 0x7f030433;
    public static final int srlDrawableProgress = 0x7f030434;
    public static final int srlDrawableProgressSize = 0x7f030435;
    public static final int srlDrawableSize = 0x7f030436;
    public static final int srlEnableAutoLoadMore = 0x7f030437;
    public static final int srlEnableClipFooterWhenFixedBehind = 0x7f030438;
    public static final int srlEnableClipHeaderWhenFixedBehind = 0x7f030439;
    public static final int srlEnableFooterFollowWhenLoadFinished = 0x7f03043a;
    public static final int srlEnableFooterFollowWhenNoMoreData = 0x7f03043b;
    public static final int srlEnableFooterTranslationContent = 0x7f03043c;
    public static final int srlEnableHeaderTranslationContent = 0x7f03043d;
    public static final int srlEnableLastTime = 0x7f03043f;
    public static final int srlEnableLoadMore = 0x7f030440;
    public static final int srlEnableLoadMoreWhenContentNotFull = 0x7f030441;
    public static final int srlEnableNestedScrolling = 0x7f030442;
    public static final int srlEnableOverScrollBounce = 0x7f030443;
    public static final int srlEnableOverScrollDrag = 0x7f030444;
    public static final int srlEnablePreviewInEditMode = 0x7f030445;
    public static final int srlEnablePureScrollMode = 0x7f030446;
    public static final int srlEnableRefresh = 0x7f030447;
    public static final int srlEnableScrollContentWhenLoaded = 0x7f030448;
    public static final int srlEnableScrollContentWhenRefreshed = 0x7f030449;
    public static final int srlFinishDuration = 0x7f03044a;
    public static final int srlFixedFooterViewId = 0x7f03044b;
    public static final int srlFixedHeaderViewId = 0x7f03044c;
    public static final int srlFooterHeight = 0x7f03044d;
    public static final int srlFooterInsetStart = 0x7f03044e;
    public static final int srlFooterMaxDragRate = 0x7f03044f;
    public static final int srlFooterTranslationViewId = 0x7f030450;
    public static final int srlFooterTriggerRate = 0x7f030451;
    public static final int srlHeaderHeight = 0x7f030452;
    public static final int srlHeaderInsetStart = 0x7f030453;
    public static final int srlHeaderMaxDragRate = 0x7f030454;
    public static final int srlHeaderTranslationViewId = 0x7f030455;
    public static final int srlHeaderTriggerRate = 0x7f030456;
    public static final int srlPrimaryColor = 0x7f030457;
    public static final int srlReboundDuration = 0x7f030458;
    public static final int srlTextFailed = 0x7f03045a;
    public static final int srlTextFinish = 0x7f03045b;
    public static final int srlTextLoading = 0x7f03045c;
    public static final int srlTextNothing = 0x7f03045d;
    public static final int srlTextPulling = 0x7f03045e;
    public static final int srlTextRefreshing = 0x7f03045f;
    public static final int srlTextRelease = 0x7f030460;
    public static final int srlTextSecondary = 0x7f030461;
    public static final int srlTextSizeTime = 0x7f030462;
    public static final int srlTextSizeTitle = 0x7f030463;
    public static final int srlTextTimeMarginTop = 0x7f030464;
    public static final int srlTextUpdate = 0x7f030465;
    /**
     * Mixes underscores with a capital C, so it must be referenced with exactly this casing;
     * textPwdColor or text_pwd_color would not compile.
     */
    public static final int text_pwd_Color = 0x7f0304eb;
    /**
     * Short unprefixed names such as type and unit are still single fields, so any two pieces of
     * code that both read type get this same value, 0x7f03053c.
     */
    public static final int type = 0x7f03053c;
    public static final int unit = 0x7f03053d;
    public static final int unitColor = 0x7f03053e;
    public static final int unitTextSize = 0x7f03053f;
    /**
     * The wheel_ fields are distinct from WheelStyle at the top of the class, which carries its
     * own value, 0x7f030002.
     */
    public static final int wheel_atmosphericEnabled = 0x7f030554;
    public static final int wheel_curtainColor = 0x7f030555;
    public static final int wheel_curtainCorner = 0x7f030556;
    public static final int wheel_curtainEnabled = 0x7f030557;
    public static final int wheel_curtainRadius = 0x7f030558;
    public static final int wheel_curvedEnabled = 0x7f030559;
    public static final int wheel_curvedIndicatorSpace = 0x7f03055a;
    public static final int wheel_curvedMaxAngle = 0x7f03055b;
    public static final int wheel_cyclicEnabled = 0x7f03055c;
    public static final int wheel_indicatorColor = 0x7f030562;
    public static final int wheel_indicatorEnabled = 0x7f030563;
    public static final int wheel_indicatorSize = 0x7f030564;
    public static final int wheel_itemSpace = 0x7f030566;
    public static final int wheel_itemTextAlign = 0x7f030567;
    public static final int wheel_itemTextBoldSelected = 0x7f030568;
    public static final int wheel_itemTextColor = 0x7f030569;
    public static final int wheel_itemTextColorSelected = 0x7f03056a;
    public static final int wheel_itemTextSize = 0x7f03056b;
    public static final int wheel_itemTextSizeSelected = 0x7f03056c;
    public static final int wheel_maxWidthText = 0x7f03056f;
    public static final int wheel_sameWidthEnabled = 0x7f030573;
    public static final int wheel_visibleItemCount = 0x7f030579;
    /**
     * The eight x_ fields hold the highest values in the class, 0x7f030585 through 0x7f03058c,
     * each one above the last.
     */
    public static final int x_clearDrawable = 0x7f030585;
    public static final int x_disableClear = 0x7f030586;
    public static final int x_disableEmoji = 0x7f030587;
    public static final int x_hidePwdDrawable = 0x7f030588;
    public static final int x_pattern = 0x7f030589;
    public static final int x_separator = 0x7f03058a;
    public static final int x_showPwdDrawable = 0x7f03058b;
    public static final int x_togglePwdDrawableEnable = 0x7f03058c;

    /**
     * This is the class's only constructor and it is private, so no instance can be created from
     * outside; declaring it keeps Java from supplying a default public one.
     */
    private R$attr() {}
}
