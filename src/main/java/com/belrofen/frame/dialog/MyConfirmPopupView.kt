/*
 * Shows a centered confirm dialog whose title, message and button labels are set through chained
 * setters before display and applied in initPopupContent. That method looks up the four text views
 * and colors the confirm label on the default layout. It then decides cancel visibility from
 * stored version strings and the isHideCancel flag, and applies dark colors when asked. Taps end
 * in the throttled handlers: confirm tries to open a market page when Google Play services report
 * success and otherwise shows a toast, while cancel dismisses. Both handlers share
 * ClickThrottle.lastClickTime, so a tap on either button within 300 ms of an accepted tap on the
 * other is dropped.
 */
package com.belrofen.frame.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.util.DebugLog
import app.util.FramePriceUtils
import app.util.Prefs
import app.util.ToastHolder.ToastHelper
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import common.ClickThrottle
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.google.android.gms.common.GoogleApiAvailability
import theme.colors.ThemeColors
import com.belrofen.frame.R

class MyConfirmPopupView(context: Context) : CenterPopupView(context), View.OnClickListener {

    var tvTitle: TextView? = null

    var tvContent: TextView? = null

    var tvCancel: TextView? = null

    var tvConfirm: TextView? = null

    var confirmListener: OnConfirmListener? = null
    var cancelListener: OnCancelListener? = null

    var title: CharSequence? = null
    var content: CharSequence? = null
    var hint: CharSequence? = null

    /**
     * Checked after the version comparison in initPopupContent, so true hides cancel whatever that
     * comparison decided.
     */
    var isHideCancel: Boolean = false
    var cancelText: CharSequence? = null
    var confirmText: CharSequence? = null

    fun hideCancelBtn(): MyConfirmPopupView = apply { isHideCancel = true }

    override fun getImplLayoutId(): Int {
        // Zero means bindLayout was never called, so the default layout is used; any bound layout
        // must still contain tv_dialog_cancel and tv_dialog_ok, since those views are dereferenced
        // with !!.
        return if (bindLayoutId == 0) R.layout.ntf_confirm_dialog else bindLayoutId
    }

    override fun getMaxWidth(): Int {
        // Caps the width at 40% of the XPopupUtils.getScreenWidth value, e.g. 1080 gives 432.
        return (0.4f * XPopupUtils.getScreenWidth(context)).toInt()
    }

    /**
     * Takes effect only when called before the layout id is read at inflation.
     */
    fun bindLayout(bindLayoutId: Int): MyConfirmPopupView = apply { this.bindLayoutId = bindLayoutId }

    override fun initPopupContent() {
        super.initPopupContent()
        tvTitle = findViewById(R.id.tv_dialog_title)
        tvContent = findViewById(R.id.tv_dialog_msg)
        tvCancel = findViewById(R.id.tv_dialog_cancel)
        tvConfirm = findViewById(R.id.tv_dialog_ok)

        // Only the default layout gets the theme color on the confirm label; a bound layout keeps
        // its own colors.
        if (bindLayoutId == 0) {
            applyPrimaryColor()
        }

        // These listeners are replaced further down by the throttled handlers.
        tvCancel!!.setOnClickListener(this)
        tvConfirm!!.setOnClickListener(this)

        val currentVersionName = FramePriceUtils.PriceCalculator.getVersionName(context)
        val oldPrice = Prefs.getString("version_old", "")
        val newPrice = Prefs.getString("version_new", "")

        // Runs only when all three values are non-empty. The stored old value is compared to the
        // version name part by part as numbers (1.10 is newer than 1.9), and newPrice is only
        // checked for emptiness.
        if (!TextUtils.isEmpty(oldPrice) && !TextUtils.isEmpty(newPrice) && !TextUtils.isEmpty(currentVersionName)) {
            // Non-numeric parts count as 0, so "1.x" compares like "1.0".
            val old = oldPrice.split(".").map { it.trim().toIntOrNull() ?: 0 }
            val current = currentVersionName!!.split(".").map { it.trim().toIntOrNull() ?: 0 }
            val cmp = (0 until maxOf(old.size, current.size)).map {
                old.getOrElse(it) { 0 }.compareTo(current.getOrElse(it) { 0 })
            }.firstOrNull { it != 0 } ?: 0
            // Positive means the stored value is newer than the running version. For example, 2.1
            // against 2.0.5 gives [2,1] and [2,0,5], and at index 1, 1 beats 0, so cancel is
            // hidden; 3.0 against 3 gives 0 and cancel stays visible.
            if (cmp > 0) {
                tvCancel!!.visibility = View.GONE
            } else {
                tvCancel!!.visibility = View.VISIBLE
            }
        }

        // Null or empty values leave the layout's own text in place.
        if (!TextUtils.isEmpty(title)) {
            tvTitle!!.text = title
        }

        if (!TextUtils.isEmpty(content)) {
            tvContent!!.text = content
        }

        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel!!.text = cancelText
        }

        if (!TextUtils.isEmpty(confirmText)) {
            tvConfirm!!.text = confirmText
        }

        if (isHideCancel) {
            tvCancel!!.visibility = View.GONE
        }

        // Dark colors apply only with no item layout bound and popupInfo.isDarkTheme set.
        if (bindItemLayoutId == 0 && popupInfo.isDarkTheme) {
            applyDarkTheme()
        }

        // Replaces the listeners set above, so taps on the two buttons run handleDismissClick and
        // handleConfirmClick.
        tvCancel!!.setOnClickListener { v -> handleDismissClick(v) }
        tvConfirm!!.setOnClickListener { v -> handleConfirmClick(v) }
    }

    override fun applyDarkTheme() {
        super.applyDarkTheme()
        // The title's parent view receives the dark background, so the cast needs the title to sit
        // directly inside a ViewGroup.
        tvTitle!!.setTextColor(resources.getColor(2131034118))
        tvContent!!.setTextColor(resources.getColor(2131034118))
        tvCancel!!.setTextColor(resources.getColor(2131034118))
        tvConfirm!!.setTextColor(resources.getColor(2131034118))
        findViewById<View>(R.id.v_line_h).setBackgroundColor(resources.getColor(2131034113))
        findViewById<View>(R.id.v_line_v).setBackgroundColor(resources.getColor(2131034113))
        (tvTitle!!.parent as ViewGroup).setBackgroundResource(2131165220)
    }

    /**
     * Listeners fire before dismissal. Cancel always dismisses, but confirm dismisses only when
     * popupInfo.autoDismiss is set.
     */
    override fun onClick(v: View) {
        // Uses identity, so only the exact cancel and confirm views match and other views are
        // ignored.
        if (v === tvCancel) {
            if (cancelListener != null) {
                cancelListener!!.onCancel()
            }
            dismiss()
        } else if (v === tvConfirm) {
            if (confirmListener != null) {
                confirmListener!!.onConfirm()
            }
            if (popupInfo.autoDismiss) {
                dismiss()
            }
        }
    }

    /**
     * The fields are read only in initPopupContent, so calls made after the popup is built do not
     * change the shown text.
     */
    fun setTitleContent(title: CharSequence?, content: CharSequence?, hint: CharSequence?): MyConfirmPopupView = apply {
        this.title = title
        this.content = content
        this.hint = hint
    }

    /**
     * The stored listeners are read only in onClick.
     */
    fun setListener(confirmListener: OnConfirmListener?, cancelListener: OnCancelListener?): MyConfirmPopupView = apply {
        this.cancelListener = cancelListener
        this.confirmListener = confirmListener
    }

    fun withCancelText(cancelText: CharSequence?): MyConfirmPopupView = apply { this.cancelText = cancelText }

    fun withConfirmText(confirmText: CharSequence?): MyConfirmPopupView = apply { this.confirmText = confirmText }

    private fun applyPrimaryColor() {
        if (bindItemLayoutId == 0) {
            tvConfirm!!.setTextColor(ThemeColors.darkSurfaceColor)
        }
    }

    /**
     * A false return from openMarketPage shows the same wait toast as the no-Play-services path;
     * an exception is logged and not rethrown.
     */
    private fun handleMarket(context: Context) {
        try {
            if (!FramePriceUtils.PriceCalculator.openMarketPage(context)) {
                ToastHelper.getInstance().show(this.context.getString(R.string.quick_play_download_other_version_wait_tips))
            }
        } catch (e: Exception) {
            DebugLog.log("MyConfirmPopupView:${e.message}")
        }
    }

    private fun handleConfirmClick(clicked: View) {
        // Ignore clicks that come within 300 ms of the last accepted one
        val nowTime = System.currentTimeMillis()
        // With an accepted tap at 1000 ms, a tap at 1250 ms gives 250 and is dropped, while one at
        // 1300 ms is accepted.
        if (nowTime - ClickThrottle.lastClickTime < 300L) {
            return
        }
        ClickThrottle.lastClickTime = nowTime

        // Zero is ConnectionResult.SUCCESS. This path neither calls confirmListener nor dismisses,
        // so the dialog stays open.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0) {
            handleMarket(context)
        } else {
            ToastHelper.getInstance().show(context.getString(R.string.quick_play_download_other_version_wait_tips))
        }
    }

    private fun handleDismissClick(clicked: View) {
        // Ignore clicks that come within 300 ms of the last accepted one
        val nowTime = System.currentTimeMillis()
        // Shares the timestamp with handleConfirmClick, so cancel within 300 ms of an accepted
        // confirm is ignored.
        if (nowTime - ClickThrottle.lastClickTime < 300L) {
            return
        }
        ClickThrottle.lastClickTime = nowTime
        // Dismisses without calling cancelListener.
        dismiss()
    }
}
