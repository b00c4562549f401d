/*
 * Account screen activity that builds a language grid from stored ids, marks the saved language as
 * selected, hides some sections by role, and shows company name, logo and app version. Three
 * presenters are attached in onCreate and detached in onDestroy. The notification presenter's
 * answer reaches checkRead, which toggles the notice dot. updateUser saves the language at
 * selectedIndex and returns to the main screen, and onLoadSuccess with "un_login_flag" clears
 * shared art types before doing the same. A sticky PhotoEvent with id 104 asks again for the
 * notification state.
 */
package com.belrofen.frame.activities

import app.adapter.MultiTypeAdapter
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.belrofen.frame.R
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.mvp.contract.ModifyContract
import com.belrofen.frame.mvp.contract.NotificationReadContract
import com.belrofen.frame.mvp.contract.UnLoginContract
import com.belrofen.frame.mvp.presenter.ModifyUserPresenter
import com.belrofen.frame.mvp.presenter.NotificationReadPresenter
import com.belrofen.frame.mvp.presenter.UnLoginPresenter
import com.belrofen.frame.mvp.result.NoticeResult
import com.belrofen.frame.mvp.result.PhotoEvent
import com.belrofen.frame.mvp.result.UserResult
import app.colorboard.databinding.MyAccountBinding
import decoration.GridItemDecoration
import common.ClickThrottle
import app.input.CallbackHandler
import app.listeners.MyAccountClickListener
import app.listeners.MyAccountClickListener2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.photoset.PhotoSetHelper
import app.util.FramePriceUtils
import app.util.ImageLoader
import app.util.Prefs
import app.util.ToastHolder

/**
 * Account screen: language selection, company details and app version,
 * and signing out of the account.
 */
class MyAccountActivity : BaseActivity(), UnLoginContract.View, ModifyContract.View, NotificationReadContract.View {
    val unLoginPresenter by lazy { UnLoginPresenter() }
    val modifyUserPresenter by lazy { ModifyUserPresenter() }
    val notificationReadPresenter by lazy { NotificationReadPresenter() }

    val binding by lazy { MyAccountBinding.inflate(layoutInflater) }
    /**
     * Filled only in onCreate, before the adapter is built on it; updateUser reads the saved id
     * from it by selectedIndex.
     */
    var languageIds = ArrayList<Long>()
    /**
     * -1 means no pending choice, and updateUser does nothing while this stays negative.
     */
    var selectedIndex = -1
    lateinit var languageAdapter: MultiTypeAdapter

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        unLoginPresenter.attachView(this)
        modifyUserPresenter.attachView(this)
        notificationReadPresenter.attachView(this)
        Prefs.getLong(0L, "sp_userid")
        // Uses the stored user id, 0 if none is stored; the answer comes back through checkRead.
        notificationReadPresenter.isNotificationRead(Prefs.getLong(0L, "sp_userid"))
        val langStr = Prefs.getString("sp_language_array", "")
        if (!TextUtils.isEmpty(langStr)){
            // comma-separated list of language ids
            val ids = ArrayList<Long>()
            // Example: "3,7,12" gives [3, 7, 12], while "5" has no comma and gives [5]; any part
            // that is not a number makes toLong throw NumberFormatException.
            if (langStr.indexOf(",") != -1) {
                val parts = langStr.split(",")
                for (i in parts.indices) {
                    ids.add(parts[i].toLong())
                }
            } else {
                ids.add(langStr.toLong())
            }
            languageIds = ids
        }
        languageAdapter = MultiTypeAdapter(R.layout.item_language, 2, languageIds as MutableList<Any?>)
        // One column per language puts all of them in a single row, so 3 ids give 3 columns; an
        // empty list falls back to 4 columns.
        val size = if (languageIds.size < 1) 4 else languageIds.size
        val layoutManager = GridLayoutManager(this, size)
        binding.languageList.layoutManager = layoutManager
        binding.languageList.adapter = languageAdapter
        binding.languageList.addItemDecoration(GridItemDecoration(size))
        // The saved language id is compared as an Int with each Long id, and
        // FramePriceUtils.getLanguageCode() is used when nothing is saved.
        val selectedLangID = Prefs.getInt(FramePriceUtils.getLanguageCode(), "sp_language")
        languageIds.indexOfFirst { it.toInt() == selectedLangID }.let {
            // fall back to the first language when the saved one is not in the list
            languageAdapter.selectedPosition = if (it < 0) 0 else it
        }
        languageAdapter.notifyDataSetChanged()
        languageAdapter.setOnItemClickListener(CallbackHandler(13, this))
        // A role_type of 5 or 6 hides the restricted, option and entry sections; the default -1
        // leaves them visible.
        val languageRange = Prefs.getInt(-1, "role_type")
        if (languageRange == 5 || languageRange == 6) {
            binding.restrictedLayout.visibility = View.GONE
            binding.restrictedText.visibility = View.GONE
            binding.optionLayout.visibility = View.GONE
            binding.entryLayout.visibility = View.GONE
        }
        // The two listener classes get an index that tells apart the views they are attached to.
        binding.apply {
            accountText.setOnClickListener(
                MyAccountClickListener2(this@MyAccountActivity, 0)
            )
            actionText.setOnClickListener(
                MyAccountClickListener(this@MyAccountActivity, 0)
            )
            entryLayout.setOnClickListener(
                MyAccountClickListener2(this@MyAccountActivity, 1)
            )
            optionLayout.setOnClickListener(
                MyAccountClickListener(this@MyAccountActivity, 1)
            )
            aboutText.setOnClickListener(
                MyAccountClickListener2(this@MyAccountActivity, 2)
            )
            // The about line is shown only when a company name is stored, and the name is
            // formatted into the about_xxx string.
            if (TextUtils.isEmpty(Prefs.getString("sp_companyid_name", ""))) {
                aboutText.visibility = View.GONE
            } else {
                aboutText.text =
                    java.lang.String.format(getString(R.string.about_xxx), Prefs.getString("sp_companyid_name", ""))
                aboutText.visibility = View.VISIBLE
            }
        }
        val versionName = FramePriceUtils.getVersionName(this)
        // The label and the version name are separated by a tab, and the view is hidden when no
        // version name is returned.
        if (!TextUtils.isEmpty(versionName)){
            binding.versionText.text = "${getString(R.string.version)}\t$versionName"
            binding.versionText.visibility = View.VISIBLE
        }else{
            binding.versionText.visibility = View.GONE
        }

    }

    /**
     * Only position 1 opens MyGroupActivity, and every other position does nothing.
     */
    fun navigateToGroup(position: Int) {
        when {
            position == 1 -> {
                startActivity(Intent(this, MyGroupActivity()::class.java))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unLoginPresenter.detachView()
        modifyUserPresenter.detachView()
        notificationReadPresenter.detachView()
        // Clears every sticky event on the default bus before unregistering, so an earlier
        // PhotoEvent is not replayed to subscribers that register later.
        EventBus.getDefault().removeAllStickyEvents()
        EventBus.getDefault().unregister(this)
    }

    override fun onLoadSuccess(msg: String) {
        if (!TextUtils.isEmpty(msg)) {
            // Any message other than "un_login_flag" is ignored here.
            if (msg == "un_login_flag") {
                FrameMainActivity.photoSetResult?.artTypeList?.clear()
                ClickThrottle.setEnabled(false)
                navigateToMain(this)
            }
        }
    }

    override fun updateUser(userResult: UserResult) {
        // Stores the language id at selectedIndex under "sp_language", resets the shared photo set
        // result if there is one, and navigates to the main screen.
        if (selectedIndex >= 0){
            languageAdapter.selectedPosition = selectedIndex
            languageAdapter.notifyDataSetChanged()
            val langID = languageIds.get(selectedIndex).toInt()
            Prefs.putInt(langID, "sp_language")
            Prefs.getInt(FramePriceUtils.getLanguageCode(), "sp_language")
            navigateToMain(this)
            FrameMainActivity.photoSetResult?.let {
                PhotoSetHelper.resetPhotoSetResult(it)
            }
            navigateToMain(this)
        }

    }

    override fun showLoading() {
    }

    override fun onLoadFailed(msg: String) {
        ToastHolder.ToastHelper.getInstance().showToast(msg)
    }

    override fun checkRead(noticeResult: NoticeResult?) {
        // The dot is visible only when noticeRead is above 0; a null result, a null count or 0
        // makes it INVISIBLE, which keeps its layout space.
        if (noticeResult?.noticeRead != null && noticeResult.noticeRead!! > 0){
            binding.noticeDot.visibility = View.VISIBLE
        }else{
            binding.noticeDot.visibility = View.INVISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // The logo loads only when a URL is stored and the view has no drawable yet, so returning
        // to this screen does not reload an image that is already shown.
        if (!TextUtils.isEmpty(Prefs.getString("sp_companyid_logo", "")) &&
            binding.logoImage.getDrawable() == null){
            ImageLoader.getInstance().load(this, Prefs.getString("sp_companyid_logo", ""), binding.logoImage)
        }
    }

    /**
     * Because the subscription is sticky, a PhotoEvent posted before register in onCreate is
     * delivered when the activity registers. POSTING runs the handler on the thread that posted
     * the event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun postStickyEvent(event: PhotoEvent?) {
        if (event?.id == 104) {
            Prefs.getLong(0L, "sp_userid")
            notificationReadPresenter.isNotificationRead(Prefs.getLong(0L, "sp_userid"))
        }
    }
}
