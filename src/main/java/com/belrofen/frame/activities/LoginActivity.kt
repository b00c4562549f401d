/*
 * Login screen acting as LoginContract.View for a LoginPresenter that is attached in onCreate and
 * detached in onDestroy. The login and guest buttons both use LoginClickListener, with codes 0 and
 * 1. Two text watchers share a pair of refs for the username and password fields. For a guest,
 * setLanguageMode picks a companyId and calls addGuest with a generated username and password. A
 * "guest" success message then triggers login with the same credentials. onLogin stores the
 * returned user fields in Prefs and ClickThrottle and starts MainActivity. One cached loading
 * popup is shared by showLoading, onLoadSuccess and onLoadFailed.
 */
package com.belrofen.frame.activities

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.color
import androidx.core.text.italic

import databinding.LoginBinding
import app.listeners.LoginClickListener
import app.listeners.LoginInputSwappedWatcher
import app.listeners.LoginInputWatcher
import app.util.FramePriceUtils.PriceCalculator
import app.util.Prefs
import app.util.ToastHolder
import common.ClickThrottle

import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.LoadingPopupView
import com.belrofen.frame.App
import com.belrofen.frame.R
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.mvp.contract.LoginContract
import com.belrofen.frame.mvp.presenter.LoginPresenter
import com.belrofen.frame.mvp.result.LanguageModeResult
import com.belrofen.frame.mvp.result.UserResult

import java.security.SecureRandom
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID

import kotlin.jvm.internal.Ref

class LoginActivity : BaseActivity(), LoginContract.View {
    companion object {
        const val ZERO_INDEX = 0

        /**
         * The login button turns grey (color_919191) when either value is null or empty, and black
         * only when both have text. It reads activity.binding, so the binding must already be
         * inflated.
         */
        @JvmStatic
        fun updateSubmitColor(
            activity: LoginActivity,
            strResult: String?,
            strResult2: String?
        ) {
            if (TextUtils.isEmpty(strResult) || TextUtils.isEmpty(strResult2)) {
                activity.binding.loginButton.setTextColor(ContextCompat.getColor(activity, R.color.color_919191))
            } else {
                activity.binding.loginButton.setTextColor(ContextCompat.getColor(activity, R.color.black))
            }
        }
    }

    /**
     * Stays null until the first showLoading call and is reused after that, so dismiss calls made
     * before then do nothing.
     */
    private var loadingPopup2: LoadingPopupView? = null
    val presenter: LoginPresenter by lazy { LoginPresenter() }

    /**
     * On ACTION_DOWN of Back it sends the user to the home screen, then still returns super's
     * result, so default Back handling also runs; event must not be null here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                val intent1 = Intent(Intent.ACTION_MAIN)
                intent1.addCategory(Intent.CATEGORY_HOME)
                startActivity(intent1)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /** 游客账号：UUID前三段拼接成的邮箱 */
    private var username = "${
        UUID.randomUUID().toString().split("-").let {
            "${it[0]}${it[1]}${it[2]}"
        }
    }@android_tablet.com"

    /** 游客密码：6位随机数字 */
    private var password = let {
        var pwdRandom = ""
        val random = SecureRandom()
        // Six passes (0..5), each appending one digit from 0 to 9, e.g. "407193". Since it builds
        // a string, leading zeros are kept.
        for (i in 0..5) {
            pwdRandom += random.nextInt(10)
        }
        pwdRandom
    }

    /**
     * Public so that updateSubmitColor and the listener objects can reach the views.
     */
    val binding: LoginBinding by lazy {
        LoginBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Attached before any listener can trigger a presenter call that reports back through this
        // view.
        presenter.attachView(this)
        val viewGroup = findViewById<ViewGroup>(android.R.id.content)
        val nestedScrollView: View = viewGroup.getChildAt(ZERO_INDEX)
        setOutHideSoft(nestedScrollView)

        /** 状态栏高度大于0时，给toolbar留出顶部边距 */
        val statusBarHeight = PriceCalculator.getStatusBarHeight(this)
        if (statusBarHeight > ZERO_INDEX) {
            // In ConstraintLayout a height of 0 means match constraints. These new params replace
            // the toolbar's and carry the status bar height as the top margin.
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                0
            )
            params.topMargin = statusBarHeight
            binding.toolbar.layoutParams = params
        }

        // Code 0 goes to the login button here; the guest button below gets code 1.
        binding.loginButton.setOnClickListener(LoginClickListener(this, 0))
        binding.aboutText.visibility = View.VISIBLE
        val htmlLoginReturnText =
            String.format(getString(R.string.about_xxx), "")
        /** 关于文字：斜体说明文字，后接两段不同颜色的名称 */
        val spanBuilder = SpannableStringBuilder()
        spanBuilder.color(getColor(2131034781)) {
            italic { append(htmlLoginReturnText) }
        }
        spanBuilder.color(getColor(R.color.color_919191)) { append(" Sample") }
        spanBuilder.color(getColor(2131034790)) { append("Studio") }
        binding.aboutText.text = spanBuilder

        // One Intent is built here and reused on every click of the about text; its bundle uses
        // the same URL string as both key and value.
        val intent = Intent()
        val bundle = Bundle()
        bundle.putString("https://studio.example", "https://studio.example")
        intent.setClass(this, AboutActivity().javaClass)
        intent.putExtras(bundle)
        binding.aboutText.setOnClickListener {
            this.startActivity(intent)
        }

        binding.guestButton.setOnClickListener(LoginClickListener(this, 1))

        // Each watcher receives its own field's ref first and the other field's ref second, so
        // both watchers hold the same two holders.
        val inputNameRef = Ref.ObjectRef<String>()
        val inputPwdRef = Ref.ObjectRef<String>()
        binding.usernameEdit.addTextChangedListener(LoginInputWatcher(inputNameRef, this, inputPwdRef))
        binding.passwordEdit.addTextChangedListener(LoginInputSwappedWatcher(inputPwdRef, this, inputNameRef))

        // The text is shown as the str_version label, a tab and the version, and the view is
        // hidden when no version name is available.
        var versionName = PriceCalculator.getVersionName(this)
        if (!TextUtils.isEmpty(versionName)) {
            versionName = "${getString(R.string.str_version)}\t${versionName}"
            binding.versionText.text = versionName
            binding.versionText.visibility = View.VISIBLE
        } else {
            binding.versionText.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops later presenter results from reaching this destroyed view.
        presenter.detachView()
    }

    /**
     * Each field is stored only when non-null, and string fields also only when non-empty, so
     * skipped fields cause no Prefs write. stripeId and roleType are written without a check.
     */
    override fun onLogin(userResult: UserResult) {
        userResult.token?.let {
            if (!TextUtils.isEmpty(it)) {
                Prefs.put(it, "sp_token")
            }
        }

        userResult.alias?.let {
            if (!TextUtils.isEmpty(it)) {
                Prefs.put(it, "sp_alias")
            }
        }

        Prefs.put(userResult.stripeId, "stripeid")
        userResult.id?.let { Prefs.put(it, "sp_userid") }
        Prefs.put(userResult.roleType, "role_type")
        userResult.roleName?.let {
            if (!TextUtils.isEmpty(it)) {
                Prefs.put(it, "sp_rolename")
            }
        }
        userResult.state?.let { Prefs.put(it, "sp_state") }
        userResult.firstName?.let {
            if (!TextUtils.isEmpty(it)) {
                Prefs.put(it, "sp_username")
            }
        }
        userResult.email?.let {
            if (!TextUtils.isEmpty(it)) {
                Prefs.put(it, "sp_email")
            }
        }
        userResult.priceFactor?.let {
            Prefs.put(it, "sp_pricefactor")
        }
        userResult.company?.let {
            if (!TextUtils.isEmpty(it)) {
                Prefs.put(it, "sp_company")
            }
        }
        userResult.remark?.let {
            if (!TextUtils.isEmpty(it)) {
                Prefs.put(it, "sp_remark")
            }
        }
        userResult.companyId?.let {
            Prefs.put(it, "sp_companyid")
        }

        if (userResult.languages == null) {
            // A null language list falls back to code 3.
            ClickThrottle.setLanguages(3)
        } else {
            ClickThrottle.setLanguages(userResult.languages!!)
        }

        if (!TextUtils.isEmpty(userResult.parentCompanyId)) {
            userResult.parentCompanyId?.let {
                if (!TextUtils.isEmpty(it)) {
                    Prefs.put(it, "sp_parentcompany_id")
                }
            }
        }
        userResult.pwdVerifyType?.let {
            Prefs.put(it, "user_pwdverifytype")
        }

        // The company languages are stored first. isCompanyMode() then decides whether
        // companyCategoryId or categoryId becomes the category.
        ClickThrottle.setCompanyLanguages(userResult.companyLanguages)

        if (ClickThrottle.isCompanyMode()) {
            ClickThrottle.setCategoryId(userResult.companyCategoryId)
        } else {
            ClickThrottle.setCategoryId(userResult.categoryId)
        }
        userResult.userType?.let { Prefs.put(it, "user_type") }
        userResult.accessPrice?.let { Prefs.put(it, "user_accessprice") }

        // Same language code: MainActivity starts normally. Otherwise finishOtherActivities runs and the task
        // is cleared so MainActivity starts in a fresh task.
        if (ClickThrottle.getLanguages() == PriceCalculator.getLanguageCode()) {
            val intent = Intent()
            val bundle = Bundle()
            intent.setClass(this, MainActivity().javaClass)
            intent.putExtras(bundle)
            startActivity(intent)
            finish()
        } else {
            App.ActivityStackUtils.finishOtherActivities(this)

            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TASK together with NEW_TASK removes the current task, so MainActivity becomes
            // the only activity in a fresh one.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }
    }

    /**
     * 优先匹配当前语言，其次匹配默认语言(3)，都没有则取第一个
     */
    override fun setLanguageMode(modeList: MutableList<LanguageModeResult>) {
        // Example: ids [1, 3, 5] with current code 5 take index 2's companyId. With code 7 they
        // take id 3 at index 1. With no match at all, element 0 is used. An empty list creates no
        // guest. In the fallback search every id must be non-null, or !! throws.
        val list = ArrayList<LanguageModeResult>()
        list.addAll(modeList)
        var companyId: Long? = ZERO_INDEX.toLong()
        if (list.isNotEmpty()) {
            var index = list.indexOfFirst {
                it.id == PriceCalculator.getLanguageCode().toLong()
            }

            if (index != -1) {
                if (list.size > index) {
                    companyId = list[index].companyId
                }
            } else {
                index = list.indexOfFirst {
                    it.id!!.toInt() == 3
                }

                if (index != -1) {
                    if (list.size > index) {
                        companyId = list[index].companyId
                    }
                } else {
                    companyId = list[ZERO_INDEX].companyId
                }
            }

            // username goes in two argument positions and "guest" is a literal. The same username
            // and password are sent again to login once onLoadSuccess receives "guest".
            presenter.addGuest(
                6,
                null,
                username,
                password,
                null,
                username,
                "guest",
                companyId,
                2
            )
        }
    }

    override fun showLoading() {
        // The first call builds a spinner popup titled with the loading string that ignores Back
        // and outside touches; later calls only re-show the cached one.
        if (loadingPopup2 == null) {
            val popupInfo = PopupInfo().apply {
                isDismissOnBackPressed = false
                isDismissOnTouchOutside = false
            }

            val tips = getString(R.string.loading)
            val loadingStyle = LoadingPopupView.Style.Spinner

            val loadingPopup = LoadingPopupView(this)
            loadingPopup.setTitle(tips)
            loadingPopup.setStyle(loadingStyle)
            loadingPopup.popupInfo = popupInfo
            // The value returned by show() is cast and kept, so the same popup instance is reused
            // later.
            loadingPopup2 = loadingPopup.show() as LoadingPopupView
        } else {
            loadingPopup2?.show()
        }
    }

    /**
     * The popup is dismissed first. The message "guest" means the guest account was created and
     * leads to a login with the generated credentials. Any other non-empty message is shown as a
     * toast, and an empty one is ignored.
     */
    override fun onLoadSuccess(msg: String) {
        loadingPopup2?.run {
            if (isShow) {
                dismiss()
            }
        }

        if (!TextUtils.isEmpty(msg)) {
            if (msg == "guest") {
                val params = HashMap<String, String>().apply {
                    put("userName", username)
                    put("pwd", password)

                    // registrationId is read from Prefs, and "android" is used when that value is
                    // empty.
                    if (!TextUtils.isEmpty(Prefs.getString("", ""))) {
                        put(
                            "registrationId",
                            Prefs.getString("", "")
                        )
                    } else {
                        put(
                            "registrationId",
                            "android"
                        )
                    }
                }

                presenter.login(params)
            } else {
                ToastHolder.instance.show(msg)
            }
        }
    }

    override fun onLoadFailed(msg: String) {
        // The popup is dismissed only if it exists and is showing; a non-empty failure message is
        // then shown as a toast.
        loadingPopup2?.run {
            if (isShow) {
                dismiss()
            }
        }

        if (!TextUtils.isEmpty(msg)) {
            ToastHolder.instance.show(msg)
        }
    }
}
