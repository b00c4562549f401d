/*
 * Full-screen popup that lets the user pick a mount material for one slot of the shared framing
 * setup. When shown, it builds a request from the current framing method and the given material,
 * sends it through the presenter, and fills its rows when setMaterialData returns, with a leading
 * "none" row. Tapping a row copies that material's fields into the slot at defaultPos of
 * FrameMainActivity.photoSetResult and dismisses. Tapping a row's link opens its web page instead.
 * The presenter is attached in initPopupContent and detached in onDestroy.
 */
package com.belrofen.frame.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.impl.FullScreenPopupView
import com.belrofen.frame.R
import com.belrofen.frame.activities.FrameInfoActivity
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.mvp.contract.MaterialContract
import com.belrofen.frame.mvp.presenter.MaterialPresenter
import com.belrofen.frame.mvp.result.MaterialCountResult
import com.belrofen.frame.mvp.result.MountMaterialTypeResult
import com.belrofen.frame.mvp.result.PhotoSetResult
import app.adapter.MountMaterialTypeAdapter2
import app.colorboard.databinding.ArtTypeBinding
import app.util.DebugLog
import app.util.FramePriceUtils

/**
 * defaultPos is the index in mountMaterialTypeFormulasVos that a pick overwrites. mountMaterial
 * supplies the type ids and name for the request, and its selfId goes to the adapter.
 */
class MyFramingStyleDialog(context: Context, private val mountMaterial: MountMaterialTypeResult, val title: String?, val bitmap: Bitmap?, private val defaultPos: Int) : FullScreenPopupView(context), MaterialContract.View {

    var ctx: Context = context
    lateinit var styleAdapter: MountMaterialTypeAdapter2
    private val mMaterialPresenter: MaterialPresenter by lazy {
        MaterialPresenter()
    }
    var list: MutableList<MountMaterialTypeResult> = ArrayList()
    /**
     * True only when the last dismissal came from a row pick that passed the guard in
     * onMaterialItemClick. Closing, pressing back or failing the guard resets it to false.
     */
    var isClick = false
    /**
     * Captured once at construction. Picks write into this object in place rather than into a
     * copy, so other holders of FrameMainActivity.photoSetResult see the change.
     */
    private val mPhotoSetResult: PhotoSetResult = FrameMainActivity.photoSetResult

    override fun getImplLayoutId(): Int {
        return R.layout.art_type
    }

    /**
     * Bound lazily on first access, which must come after the popup has inflated popupImplView;
     * initPopupContent is the first user.
     */
    private val binding: ArtTypeBinding by lazy {
        ArtTypeBinding.bind(popupImplView)
    }

    private var temPos = -1
    private fun onCloseClick(v: View) {
        isClick = false
        dismiss()
    }

    private fun onMaterialItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Writes only when rows have loaded and defaultPos is below the slot count. Otherwise
        // nothing is changed and isClick is cleared, but the popup still dismisses.
        if (list.size > 0 && mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos.size > defaultPos) {
            // Copies every pricing and table field of the tapped row, including the second and
            // third count and price tables, onto the existing slot object rather than replacing
            // it.
            mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].materialName = list[position].materialName
            mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].costPrice = list[position].costPrice

            mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].costPriceTaxInclude = list[position].costPriceTaxInclude
            mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].lowest = list[position].lowest
            mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].highest = list[position].highest
            mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].selfId = list[position].id
            mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].materialId = list[position].id
            mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].countType = list[position].countType
            mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].unitPrice = list[position].unitPrice
            mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].defaultType = list[position].defaultType
            mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].tableId = list[position].tableId
            mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].tableName = list[position].tableName
            mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].companyMatId = list[position].companyMatId



            mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].countType2 = list[position].countType2
            mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].costPrice2 = list[position].costPrice2
            mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].tableId2 = list[position].tableId2
            mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].currencyId2 = list[position].currencyId2
            mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].tableName2 = list[position].tableName2
            mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].unitPrice2 = list[position].unitPrice2

            mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].countType3 = list[position].countType3
            mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].costPrice3 = list[position].costPrice3
            mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].tableId3 = list[position].tableId3
            mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].currencyId3 = list[position].currencyId3
            mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].tableName3 = list[position].tableName3
            mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].unitPrice3 = list[position].unitPrice3


            // The three category lists are cleared and refilled from the row, so a row with null
            // or empty categories leaves the slot's matching list empty.
            mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].mountMaterialCategories.clear()
            mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].mountMaterialCategories2.clear()
            mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].mountMaterialCategories3.clear()
            if (list[position].mountMaterialCategories != null && list[position].mountMaterialCategories.size > 0) {
                for (result in list[position].mountMaterialCategories) {
                    mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].mountMaterialCategories.add(result)
                }
            }
            if (list[position].mountMaterialCategories2 != null && list[position].mountMaterialCategories2.size > 0) {
                for (result in list[position].mountMaterialCategories2) {
                    mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].mountMaterialCategories2.add(result)
                }
            }
            if (list[position].mountMaterialCategories3 != null && list[position].mountMaterialCategories3.size > 0) {
                for (result in list[position].mountMaterialCategories3) {
                    mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].mountMaterialCategories3.add(result)
                }
            }

            // This later assignment replaces the companyMatId copied above with the row's id as
            // text, or null when the row has no id.
            mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].companyMatId = list[position].id?.toString()
            isClick = true
            // Position 0 is the "none" row that setMaterialData inserts, so defaultType 3 marks
            // the slot as unused. Any real material clears defaultType, overriding the value
            // copied earlier.
            if (position == 0) {
                //如果点击了无，说明不使用此物料
                mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].defaultType = 3
            } else {
                mPhotoSetResult.framingMethodResult.mountMaterialTypeFormulasVos[defaultPos].defaultType = null
            }
        } else {
            isClick = false
        }
        DebugLog.log("MaterialAdapter:" + list[position].costPrice)
        dismiss()
    }

    /**
     * Runs only for views registered with addChildClickViewIds, which here is just tvLink. The
     * row's webLink is passed to FrameInfoActivity under the key bundle_url and started from ctx.
     */
    private fun onWebLinkItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tvLink -> {
                if (list[position] != null) {
                    val bundle = Bundle()
                    val intent = Intent()
                    intent.setClass(context, FrameInfoActivity()::class.java)
                    bundle.putString("bundle_url", list[position].webLink)
                    intent.putExtras(bundle)
                    ctx.startActivity(intent)
                }
            }
            else -> {
            }
        }
    }

    /**
     * An empty result leaves the current rows untouched. Otherwise the list is rebuilt with a
     * "none" row at index 0, shifting every material down by one: with three materials the adapter
     * shows four rows, and tapping position 2 selects matList[1]. The adapter holds this same list
     * instance, so a data-set notification is enough to refresh it.
     */
    override fun setMaterialData(matList: List<MountMaterialTypeResult>, mountId: Long?, mountName: String?) {
        if (matList.size > 0) {
            if (list.size > 0) {
                list.clear()
            }

            val result = MountMaterialTypeResult()
            result.materialName = FramePriceUtils.PriceCalculator.requireApplication().getString(R.string.none)
            list.addAll(matList)
            list.add(0, result)

            if (styleAdapter != null) {
                styleAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onLoadSuccess(msg: String) {
    }

    override fun onLoadFailed(msg: String) {
    }

    override fun showLoading() {
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // The view is attached before getMaterial is called at the end, so the presenter has a
        // target when setMaterialData arrives.
        mMaterialPresenter.attachView(this)
        if (bitmap != null) {
            val drawable = BitmapDrawable(bitmap)
            binding.bgLayout.background  = drawable
        }
        binding.btnClose.setOnClickListener { v -> onCloseClick(v) }
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.text = title
        }
        // The adapter is given the list itself, not a copy, which is why setMaterialData mutates
        // list instead of reassigning it.
        styleAdapter = MountMaterialTypeAdapter2(
            list as MutableList<Any>,
            mountMaterial.selfId
        )
        binding.recyclerView.adapter = styleAdapter

        styleAdapter.setOnItemClickListener { adapter, view, position -> onMaterialItemClick(adapter, view, position) }

        styleAdapter.addChildClickViewIds(R.id.tvLink)
        styleAdapter.setOnItemChildClickListener { adapter, view, position -> onWebLinkItemClick(adapter, view, position) }
        // The request carries the framing method id and its mount variables, the material's type,
        // base type and name, and a price count built from the whole photo set.
        val result = MaterialCountResult()
        if (mPhotoSetResult.framingMethodResult != null && mPhotoSetResult.framingMethodResult.id != null) {
            result.mountId = mPhotoSetResult.framingMethodResult.id
        }
        if (mPhotoSetResult.framingMethodResult.id != null) {
            if (!mPhotoSetResult.framingMethodResult.mountVariables.isEmpty()  ) {
                // Because of the safe call, no variables are added when the request's list is
                // null.
                result.mountVariableList?.addAll( mPhotoSetResult.framingMethodResult.mountVariables)
            }
        }
        result.materialTypeId = mountMaterial.typeId
        result.baseMaterialTypeId = mountMaterial.baseTypeId
        result.materialName = mountMaterial.materialName
        result.priceCountEntity = FramePriceUtils.PriceCalculator.buildPriceCount(mPhotoSetResult)

        mMaterialPresenter.getMaterial(result)
    }

    override fun onDestroy() {
        super.onDestroy()
        mMaterialPresenter.detachView()
    }

    /**
     * Checking repeatCount 0 limits this to the first back event of a press, so holding the key
     * does not dismiss repeatedly. The event still goes on to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0) {
            isClick = false
            dismiss() // back button
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * Static forwarders let Java callers reach the private click handlers by passing an
         * explicit dialog instance.
         */
        @JvmStatic
        fun onItemClicked(dialog: MyFramingStyleDialog, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            dialog.onMaterialItemClick(adapter, view, position)

        @JvmStatic
        fun onWebLinkItemClick(dialog: MyFramingStyleDialog, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            dialog.onWebLinkItemClick(adapter, view, position)
    }
}
