/*
 * Main screen activity. On create it finishes early if it is a duplicate launcher entry. Otherwise
 * it attaches four presenters and either opens login or requests company info and the version
 * list. It then wires the tab listeners, re-sends a notification carried in the launch extras and,
 * on newer Android, asks for notification permission. Presenter results come back through the View
 * callbacks at the bottom: company info leads to a default mat board request, the category list
 * picks the current category and colour, and the version list may open an update dialog. onResume
 * refreshes per-visit state, and onDestroy undoes the EventBus registration and presenter
 * attachments.
 */
package com.belrofen.frame.activities

import android.Manifest
import android.app.ActivityManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.util.ColorFormat
import common.ClickThrottle
import com.lxj.xpopup.core.BasePopupView
import com.belrofen.frame.R
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.dialog.MyConfirmPopupView
import com.belrofen.frame.mvp.contract.CategoryContract
import com.belrofen.frame.mvp.contract.CompanyInfoContract
import com.belrofen.frame.mvp.contract.MatBoardDetailContract
import com.belrofen.frame.mvp.contract.ModifyContract
import com.belrofen.frame.mvp.presenter.CategoryPresenter
import com.belrofen.frame.mvp.presenter.CompanyInfoPresenter
import com.belrofen.frame.mvp.presenter.MatBoardDetailPresenter
import com.belrofen.frame.mvp.presenter.ModifyUserPresenter
import com.belrofen.frame.mvp.result.CategoryResult
import com.belrofen.frame.mvp.result.CompanyResult
import com.belrofen.frame.mvp.result.MatBoardResult
import com.belrofen.frame.mvp.result.NewVersionResult
import com.belrofen.frame.mvp.result.UserResult
import com.belrofen.frame.service.MyReceiver
import app.colorboard.databinding.ActivityMainBinding
import event.MessageEvent
import app.listeners.MainMenuClickListener
import app.listeners.MainNavigationListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.permissionx.guolindev.PermissionMediator
import com.lxj.xpopup.core.PopupInfo
import app.util.ConstantsHolder
import app.util.DebugLog
import app.util.FramePriceUtils
import app.util.ImageLoader
import app.util.Prefs

/**
 * Implementing the four View contracts lets each presenter deliver its results by calling the
 * matching set/on methods of this class.
 */
class MainActivity : BaseActivity(), CompanyInfoContract.View, ModifyContract.View,
    CategoryContract.View, MatBoardDetailContract.View {

    private val companyInfoPresenter by lazy { CompanyInfoPresenter() }

    private val categoryPresenter by lazy { CategoryPresenter() }

    private val matBoardDetailPresenter by lazy { MatBoardDetailPresenter() }

    /**
     * Holds the two entries from the latest setVersion call; it is cleared and refilled each time,
     * so it never mixes results from two responses.
     */
    private val versionList = ArrayList<NewVersionResult?>()
    /**
     * Results of the modify-user requests made in onResume and setCategoryData are ignored here.
     */
    override fun updateUser(userResult: UserResult) {}

    private val modifyUserPresenter by lazy { ModifyUserPresenter() }

    private val binding by lazy {
        val inflate = ActivityMainBinding.inflate(layoutInflater)
        inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 使用ViewBinding
        setContentView(binding.root)
        // Registered here and unregistered in onDestroy, so receive gets MessageEvent posts for
        // the activity's whole life.
        EventBus.getDefault().register(this)
        run {
            // return leaves onCreate: when a second copy is opened from the launcher over an
            // existing task, it finishes without attaching presenters and the code after the
            // block does not run.
            if (!isTaskRoot) { // 判断当前activity是不是所在任务栈的根
                if (intent != null) {
                    val action = intent.action
                    if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) { // 如果是从Launch点进来的,那么就不再Create新的页面
                        finish()
                        return
                    }
                }
            }

            // Attaching here, before the requests further down, makes this activity the target of
            // each presenter's callbacks.
            categoryPresenter.attachView(this)
            modifyUserPresenter.attachView(this) //绑定view
            companyInfoPresenter.attachView(this)
            matBoardDetailPresenter.attachView(this)
        }
        // The current version name is written only when a previous value already exists; on a run
        // where "version_last" is empty, nothing is stored.
        val versionLast = Prefs.getString("version_last", "")
        val versionName =
            FramePriceUtils.PriceCalculator.getVersionName(this@MainActivity)
        if (!TextUtils.isEmpty(versionLast) && !TextUtils.isEmpty(versionName)) {
            Prefs.put(versionName, "version_last")

        }
        // A stored user id of zero or less counts as logged out: login opens and the company
        // requests and update check in the else branch are skipped, while the tab listeners below
        // are still wired.
        if (Prefs.getLong(0L, "sp_userid") <= 0) {
            LoginActivity()
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            // Users with role_type 6 get the first and second tabs without their compound icons.
            if (Prefs.getInt(-1, "role_type") == 6) {
                binding.secondTab.setCompoundDrawables(null, null, null, null) // 去掉TextView的图标
                binding.firstTab.setCompoundDrawables(null, null, null, null)
            }

            // Company lookup depends on the agent flag and role. Role 6 agents send one by-id
            // request, using the text id when it is valid and the numeric id otherwise. Other
            // agents may send two requests: one by the text id, and one as seller when the numeric
            // id is above 0. For example, with a valid text id and a numeric id of 12, both
            // getCompanyInfoById and getCompanyInfoAsSeller(12) are called. Non-agents request
            // only when the numeric id is above 0.
            if (ClickThrottle.isAgent()) {
                //获取当前公司信息
                if (Prefs.getInt(-1, "role_type") == 6) {
                    if (FramePriceUtils.PriceCalculator.isValidValue(ClickThrottle.getCompanyIdText())) {
                        companyInfoPresenter
                            .getCompanyInfoById(ClickThrottle.getCompanyIdText().toLong()) //获取公司信息
                    } else {
                        companyInfoPresenter
                            .getCompanyInfoById(ClickThrottle.getCompanyId()) //获取公司信息
                    }
                } else {
                    if (FramePriceUtils.PriceCalculator.isValidValue(ClickThrottle.getCompanyIdText())) {
                        companyInfoPresenter
                            .getCompanyInfoById(ClickThrottle.getCompanyIdText().toLong()) //获取公司信息
                    }
                    if (ClickThrottle.getCompanyId() > 0) {
                        companyInfoPresenter
                            .getCompanyInfoAsSeller(ClickThrottle.getCompanyId()) //获取公司信息
                    }
                }

            } else {
                if (ClickThrottle.getCompanyId() > 0) {
                    companyInfoPresenter
                        .getCompanyInfoById(ClickThrottle.getCompanyId()) //获取公司信息
                }
            }
            // The response arrives in setVersion, which decides whether to show the update dialog.
            companyInfoPresenter.checkUpdate(3)
        }
        // The first and third tabs share MainNavigationListener with indexes 0 and 1. The second
        // tab and the company name share MainMenuClickListener with indexes 0 and 1.
        binding.firstTab.setOnClickListener(
            MainNavigationListener(
                this@MainActivity, 0
            )
        )
        binding.secondTab.setOnClickListener(
            MainMenuClickListener(
                this@MainActivity, 0
            )
        )
        binding.thirdTab.setOnClickListener(
            MainNavigationListener(
                this@MainActivity, 1
            )
        )
        binding.companyName.setOnClickListener(
            MainMenuClickListener(
                this@MainActivity, 1
            )
        )
        // Bundle.getLong returns 0 for a missing key, so a launch intent without "extra_type"
        // sends nothing. Only logged-in users with a non-zero type get the notification re-sent
        // through MyReceiver.
        if (Prefs.getLong(0L, "sp_userid") > 0) {
            val extras = intent.extras
            if (extras != null) {
                val type = extras.getLong("extra_type")
                val adNoticeId = extras.getLong("extra_notice_id")
                val adOrderId = extras.getLong("extra_order_id")
                val title = extras.getString("extra_title")
                val content = extras.getString("extra_content")
                if (type.toInt() != 0) {
                    MyReceiver().sendNormalNotification(
                        FramePriceUtils.PriceCalculator.getContext(), adNoticeId, adOrderId, title, content, type
                    )
                }
            }
        }


        // Agents never see the first tab; everyone else has it set visible explicitly.
        if (ClickThrottle.isAgent()) {
            binding.firstTab.visibility = View.GONE
        } else {
            binding.firstTab.visibility = View.VISIBLE
        }
        // SDK_INT above 32 means API 33 or later, where POST_NOTIFICATIONS must be granted at
        // runtime.
        if (Build.VERSION.SDK_INT > 32) {
            val compat2 = ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            )

            if (compat2 != PackageManager.PERMISSION_GRANTED) {
                DebugLog.log("askNotificationSV2:")
                var informationHint = getString(R.string.allow_notifications)
                // The allow_notifications text is a format string; the second hint string is
                // inserted into it, and the result is used for both dialogs below.
                informationHint = String.format(
                    informationHint, getString(R.string.permission_information_hint2)
                )
                // PermissionX shows the reason dialog when the user can still be asked again. It
                // shows the settings dialog after a permanent denial. The final callback ignores
                // the outcome, so nothing else depends on the result.
                PermissionMediator(this).permissions(Manifest.permission.POST_NOTIFICATIONS)
                    .onExplainRequestReason { scope, deniedList ->
                        scope.showRequestReasonDialog(deniedList, informationHint, getString(R.string.ok), getString(R.string.cancel))
                    }
                    .onForwardToSettings { scope, deniedList ->
                        scope.showForwardToSettingsDialog(deniedList, informationHint, getString(R.string.ok), getString(R.string.cancel))
                    }.request { _, _, _ -> }
            } else { //不提示或开通权限
                DebugLog.log("askNotificationSV2:else")
            }
        }


    }

    override fun onLoadSuccess(msg: String) {}


    override fun showLoading() {}

    override fun onLoadFailed(msg: String) {

    }


    /**
     * Mirrors onCreate: it unregisters from EventBus and detaches all four presenters so late
     * callbacks no longer reach this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        companyInfoPresenter.detachView()
        modifyUserPresenter.detachView()
        categoryPresenter.detachView()
        matBoardDetailPresenter.detachView()
    }


    override fun onResume() {
        super.onResume()
        // On each resume of a logged-in user, the stored registration id, when non-empty, is sent
        // through modifyPersonalInfoByMap.
        val isLogin = Prefs.getLong(0L, "sp_userid")
        DebugLog.log("onResume isLogin:modifyFirebase")
        if (isLogin > 0 && !TextUtils.isEmpty(Prefs.getString("", ""))) {
            DebugLog.log("onResume isLogin")
            val params2 = HashMap<String, String?>()
            params2["registrationId"] = Prefs.getString("", "")
            // The isViewAttached check stops the request when the presenter has no view to report
            // to.
            if (modifyUserPresenter.isViewAttached) {
                modifyUserPresenter.modifyPersonalInfoByMap(params2)
            }
        }

        val activityManager = (getSystemService(ACTIVITY_SERVICE) as ActivityManager)
        val outInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(outInfo)
        // totalMem is in bytes, so three divisions by 1024 give GiB. A 3 GiB device gets 320.
        // Exactly 2.0 falls into the 320 band and exactly 4.0 into the 480 band.
        val memorySize: Float = outInfo.totalMem / 1024.0f / 1024.0f / 1024.0f
        if (memorySize < 2.0f) {
            ConstantsHolder.thumbnailSize = 240.0f
        } else if (memorySize < 4.0f) {
            ConstantsHolder.thumbnailSize = 320.0f
        } else {
            ConstantsHolder.thumbnailSize = 480.0f
        }
        //判断登录，获取分类列表
        if (Prefs.getLong(0L, "sp_userid") > 0) {
            categoryPresenter.getCategory()
        }

        if (!TextUtils.isEmpty(Prefs.getString("sp_companyid_logo", ""))) {
            // Only an empty image view gets the stored logo, so resumes after the first do not
            // reload it; setCompanyInfoById loads into the same view.
            if (binding.companyLogo.drawable == null) {
                ImageLoader.getInstance().loadImage(
                    this@MainActivity,
                    Prefs.getString("sp_companyid_logo", ""),
                    binding.companyLogo
                )
            }
        }
    }

    /**
     * 监听事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receive(event: MessageEvent) {
        // Only event type 0 is acted on; any other type is ignored.
        when (event.type) {
            0 -> {
                DebugLog.log("MAIN_TYPE0:" + event.type)
                navigateToMain(this@MainActivity)
            }
        }
    }


    companion object {
        /**
         * Equal to the event type that receive handles.
         */
        const val DEFAULT_TYPE = 0
    }

    /**
     * An empty list changes nothing. With a category id already stored, the matching entry's
     * colour is saved as received; if no entry matches, nothing is saved. With no category stored
     * (0), the first entry becomes current. Its colour is saved only after
     * ColorFormat.normalizeColor returns a non-empty value, and the choice is sent through
     * modifyPersonalInfo.
     */
    override fun setCategoryData(factorResult: List<CategoryResult>) {
        if (!factorResult.isEmpty()) {
            if (ClickThrottle.getCategoryId() != 0L) {
                for (datumsBean in factorResult) {
                    if (datumsBean.id == ClickThrottle.getCategoryId()) {
                        ClickThrottle.setCategoryId(datumsBean.id)
                        val colorCode = datumsBean.colorCode
                        if (colorCode != null) {
                            Prefs.put(colorCode, "sp_category_color")
                        }
                        break
                    }
                }
            } else {
                ClickThrottle.setCategoryId(factorResult[0].id)
                val regionId: String? = factorResult[0].colorCode
                val colorCode = ColorFormat.normalizeColor(regionId)
                if (!TextUtils.isEmpty(colorCode) && colorCode != null) {
                    Prefs.put(colorCode, "sp_category_color")
                }

                modifyUserPresenter.modifyPersonalInfo(null, factorResult[0].id, null)
            }
        }
    }

    /**
     * A null refDisplay leaves the previously stored "sp_display" value in place.
     */
    override fun setCompanyInfoAsSeller(data: CompanyResult) {
        if (data.refDisplay != null) {
            val refDisplay = data.refDisplay
            if (refDisplay != null) {
                Prefs.put(refDisplay, "sp_display")
            }
        }
    }

    /**
     * A null result is ignored. The name is shown only when non-empty, formatted into about_xxx.
     * saveCompany runs for any non-null result. A default mat id then triggers a detail request,
     * whose result reaches setMatBoardDetail.
     */
    override fun setCompanyInfoById(result: CompanyResult?) {
        if (result != null) {
            if (!TextUtils.isEmpty(result.companyLogoWithHead)) {
                ImageLoader.getInstance().loadImage(
                    this@MainActivity, result.companyLogoWithHead, binding.companyLogo
                )
            }
            val name = result.name
            if (!TextUtils.isEmpty(name)) {
                binding.companyName.text = String.format(
                    resources.getString(R.string.about_xxx), result.name
                )
                binding.companyName.visibility = View.VISIBLE
            }
            ClickThrottle.saveCompany(result)
            if (result.defaultCompanyMatId != null) {
                matBoardDetailPresenter.getMatBoardDetailById(java.lang.String.valueOf(result.defaultCompanyMatId))
            }
        }
    }

    /**
     * The mat board is stored as a JSON string under "default_matBoard"; a null result keeps the
     * old value.
     */
    override fun setMatBoardDetail(result: MatBoardResult?) {
        if (result != null) {
            Prefs.put(FramePriceUtils.PriceCalculator.toJsonString(result), "default_matBoard")
        }
    }

    /**
     * Only a list of exactly two entries is handled; index 0 is taken as the old version and index
     * 1 as the new one.
     */
    override fun setVersion(data: List<NewVersionResult>) {
        if (data.isNotEmpty()) {
            if (data.size == 2) {
                var isShow = false
                if (versionList.isNotEmpty()) {
                    versionList.clear()
                }
                versionList.addAll(data)
                isShow = if (versionList.isNotEmpty() && versionList.size == 2) {
                    val versionOldResult = versionList[0]
                    val versionNewResult = versionList[1]
                    val versionOld = versionOldResult?.versionNum
                    val versionNew = versionNewResult?.versionNum
                    val versionName =
                        FramePriceUtils.PriceCalculator.getVersionName(this@MainActivity)
                    if (TextUtils.isEmpty(versionOld) || TextUtils.isEmpty(versionNew) || TextUtils.isEmpty(
                            versionName
                        )
                    ) {
                        false
                    } else {
                        Prefs.put(versionOld, "version_old")
                        // Both version numbers are saved before the comparison, even when no
                        // dialog follows.
                        Prefs.put(versionNew, "version_new")
                        // Version parts are compared as numbers, so 1.10 is newer than 1.9; the
                        // dialog shows only when the installed version is older than the newer one.
                        val installed = versionName!!.split(".").map { it.trim().toIntOrNull() ?: 0 }
                        // Parts that are not numbers count as 0, and the shorter list is padded
                        // with 0. For installed 1.9.2 against 1.10, this compares [1,9,2] with
                        // [1,10,0]; the first difference is 9 against 10, giving -1, so the dialog
                        // shows. Version 2.0 against 2 compares equal, so no dialog shows.
                        val newer = versionNew!!.split(".").map { it.trim().toIntOrNull() ?: 0 }
                        ((0 until maxOf(installed.size, newer.size)).map {
                            installed.getOrElse(it) { 0 }.compareTo(newer.getOrElse(it) { 0 })
                        }.firstOrNull { it != 0 } ?: 0) < 0
                    }
                } else {
                    false
                }
                // The update popup cannot be closed by touching outside it or pressing back.
                if (isShow) {
                    val popupInfo = PopupInfo()
                    popupInfo.isDismissOnTouchOutside = false
                    popupInfo.isDismissOnBackPressed = false
                    val updatePop: BasePopupView = MyConfirmPopupView(this@MainActivity)
                    updatePop.popupInfo = popupInfo
                    updatePop.show()

                }
            }
        }
    }
}
