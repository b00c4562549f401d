/*
 * Small replacement of XPopup's BasePopupView, written for this project because no registry here
 * serves XPopup (com.lxj.xpopup). Only what the app calls: the popup is a full-window layer shown
 * in a Dialog over its activity; its content is the layout of getImplLayoutId(), placed by the
 * subclass (centre, bottom, attached or full screen) and limited to getMaxWidth()/getMaxHeight().
 * First show(): initPopupContent() then onCreate(); every show(): onShow() then
 * popupInfo.xPopupCallback.onShow(); dismiss(): beforeDismiss(), the window closes, onDismiss()
 * then xPopupCallback.onDismiss(). onDestroy() runs when the host activity is destroyed, or on
 * dismiss when popupInfo.isDestroyOnDismiss is set. The popup is a LifecycleOwner: created after
 * onCreate(), resumed while shown, stopped when dismissed, destroyed with onDestroy().
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.util.KeyboardUtils;

public class BasePopupView extends FrameLayout implements LifecycleOwner {
    /** Options of this popup; show() uses the defaults when none were set. */
    public PopupInfo popupInfo;
    /** The window the popup is shown in, created by the first show(). */
    public Dialog dialog;

    private ContentFrame contentFrame;
    private boolean created;
    private boolean showing;
    private boolean observing;
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    public BasePopupView(Context context) {
        super(context);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** The activity the popup is shown over, or null when its context has none. */
    public Activity getActivity() {
        return findActivity(getContext());
    }

    /** The content view: the root of the getImplLayoutId() layout (null before the first show()). */
    public View getPopupImplView() {
        return contentFrame == null || contentFrame.getChildCount() == 0 ? null : contentFrame.getChildAt(0);
    }

    /** The layout shown as the popup's content; 0 when the subclass builds its content itself. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Largest content width in pixels, 0 for no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Largest content height in pixels, 0 for no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Where the content sits in the popup layer; each kind of popup places it its own way. */
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** The content itself: by default the layout of getImplLayoutId(). */
    protected View createImplView(ViewGroup parent) {
        int layoutId = getImplLayoutId();
        return layoutId == 0 ? null : LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
    }

    /** The frame holding the content (null before the first show()). */
    protected View getPopupContentView() {
        return contentFrame;
    }

    /** Adds the content; subclasses call super first, then look up their views. */
    protected void initPopupContent() {
        if (contentFrame != null) {
            return;
        }
        contentFrame = new ContentFrame(getContext());
        View implView = createImplView(contentFrame);
        if (implView != null) {
            contentFrame.addView(implView);
        }
        addView(contentFrame, getContentLayoutParams());
    }

    /** Runs once, after the content has been added. */
    protected void onCreate() {
    }

    /** Runs each time the popup has come on screen. */
    protected void onShow() {
    }

    /** Runs each time just before the popup's window closes. */
    protected void beforeDismiss() {
    }

    /** Runs each time the popup's window has closed. */
    protected void onDismiss() {
    }

    /** Runs when the popup is destroyed: its activity is destroyed, or isDestroyOnDismiss is set. */
    protected void onDestroy() {
    }

    /** Gives the content a dark background; subclasses recolour their own views. */
    protected void applyDarkTheme() {
        if (contentFrame != null && contentFrame.getChildCount() > 0) {
            contentFrame.getChildAt(0).setBackgroundColor(Color.parseColor("#333333"));
        }
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            created = true;
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                lifecycle = new LifecycleRegistry(this);
            }
            initPopupContent();
            onCreate();
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        if (!observing && activity instanceof LifecycleOwner) {
            observing = true;
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dismiss();
                    destroy();
                }
            });
        }
        if (dialog == null) {
            dialog = createDialog(activity);
        }
        setBackgroundColor(isOn(popupInfo.hasShadowBg) ? 0x7F000000 : Color.TRANSPARENT);
        showing = true;
        dialog.show();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (isOn(popupInfo.isRequestFocus)) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        if (isOn(popupInfo.autoOpenSoftInput)) {
            EditText editText = findEditText(this);
            if (editText != null) {
                // The keyboard opens once the popup's window has taken focus.
                editText.requestFocus();
                editText.post(() -> KeyboardUtils.showSoftInput(editText));
            }
        }
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        beforeDismiss();
        KeyboardUtils.hideSoftInput(this);
        if (dialog != null) {
            dialog.dismiss();
        }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
        if (popupInfo != null && popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
        if (popupInfo != null && isOn(popupInfo.isDestroyOnDismiss)) {
            destroy();
        }
    }

    /** Closes the soft keyboard when a text field of the popup has focus, else closes the popup. */
    public void dismissOrHideSoftInput() {
        View focused = findFocus();
        if (focused instanceof EditText) {
            KeyboardUtils.hideSoftInput(focused);
            focused.clearFocus();
            return;
        }
        dismiss();
    }

    private void destroy() {
        if (!created) {
            return;
        }
        created = false;
        onDestroy();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        removeAllViews();
        contentFrame = null;
        dialog = null;
    }

    private Dialog createDialog(Activity activity) {
        Dialog window = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                if (popupInfo == null || isOn(popupInfo.isDismissOnBackPressed)) {
                    BasePopupView.this.dismiss();
                }
            }
        };
        window.setCancelable(false);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        window.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window w = window.getWindow();
        if (w != null) {
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return window;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && showing && popupInfo != null
                && isOn(popupInfo.isDismissOnTouchOutside) && !isInContent(event.getX(), event.getY())) {
            dismiss();
        }
        return true;
    }

    private boolean isInContent(float x, float y) {
        View content = contentFrame;
        if (content == null) {
            return false;
        }
        float left = content.getLeft() + content.getTranslationX();
        float top = content.getTop() + content.getTranslationY();
        return x >= left && x < left + content.getWidth() && y >= top && y < top + content.getHeight();
    }

    static boolean isOn(Boolean value) {
        return Boolean.TRUE.equals(value);
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText && view.isShown()) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Holds the content and keeps it within getMaxWidth() and getMaxHeight(). */
    private class ContentFrame extends FrameLayout {
        ContentFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
        }

        private int limit(int spec, int max) {
            if (max <= 0) {
                return spec;
            }
            int mode = MeasureSpec.getMode(spec);
            if (mode == MeasureSpec.UNSPECIFIED) {
                return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            }
            return MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(spec), max), mode);
        }
    }
}
