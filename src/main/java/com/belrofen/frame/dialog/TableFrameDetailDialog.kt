/*
 * Shows one price-table entry in a full-screen dialog: a title, height and width headers whose
 * unit label depends on dimension, the currency sign, and the formatted height, width and price.
 * initPopupContent attaches the presenter, fills these views and requests categories.
 * setCategoryData then copies each category's colour, company and name onto the matching table
 * categories and refreshes the list. The presenter stays attached until onDestroy, and both load
 * outcomes close the loading popup.
 */
package com.belrofen.frame.dialog

import app.adapter.PriceTableDetailAdapter
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.belrofen.frame.R
import com.belrofen.frame.mvp.contract.CategoryContract
import com.belrofen.frame.mvp.presenter.CategoryPresenter
import com.belrofen.frame.mvp.result.CategoryResult
import com.belrofen.frame.mvp.result.PriceTableListResult
import com.belrofen.frame.mvp.result.TableCategoryResult
import app.colorboard.databinding.DialogTableFrameDetailBinding
import app.util.FramePriceUtils
import app.util.Prefs

class TableFrameDetailDialog(context: Context,private  val data: PriceTableListResult,
                             val layoutPosition: Int) : BaseFullDialog(context),CategoryContract.View {
    private val  mPresenter : CategoryPresenter by lazy {
        CategoryPresenter()
    }

    private var tableAdapter: PriceTableDetailAdapter?= null

    /**
     * The adapter receives this same list object. It stays empty until setCategoryData fills it,
     * so the table shows no rows if loading fails.
     */
    private val mList: MutableList<TableCategoryResult> = mutableListOf()

    private val  binding: DialogTableFrameDetailBinding by lazy {
        DialogTableFrameDetailBinding.bind(popupImplView as ConstraintLayout)
    }


    private fun initClick() {
        binding.ivClose.setOnClickListener { view: View -> this.onCloseClicked(view) }

    }




    private fun onCloseClicked(view: View) {
        dismiss()
    }

    override fun initPopupContent() {
        super.initPopupContent()
        mPresenter.attachView(this)
        val tip = context.getString(R.string.cost_price_)
        // Label without its trailing character
        val substring = tip.substring(0, tip.length - 1)
        binding.tvTitle.text = substring
        tableAdapter =  PriceTableDetailAdapter(mList as MutableList<Any>,data)
        binding.rvTable.adapter = tableAdapter

        // dimension is compared as a string. Only "2" selects the cm_dialog_sub_title unit, and
        // any other value, including null, gets text_tablePriceGe.
        if (data.dimension =="2"){
            binding.tvHeightTitle.text = "${context.getString(R.string.text_tablePriceWho)}(${context.getString(R.string.cm_dialog_sub_title)})"
            binding.tvWidthTitle.text = "${context.getString(R.string.text_tablePriceTh)}(${context.getString(R.string.cm_dialog_sub_title)})"
        }else{
            binding.tvHeightTitle.text = "${context.getString(R.string.text_tablePriceWho)}(${context.getString(R.string.text_tablePriceGe)})"
            binding.tvWidthTitle.text = "${context.getString(R.string.text_tablePriceTh)}(${context.getString(R.string.text_tablePriceGe)})"
        }
        // The currency sign falls back to an empty string, which leaves empty parentheses when no
        // sign has been saved.
        binding.tvPriceTitle.text = "${context.getString(R.string.tv_frame_size_m_2)}\n(${Prefs.getString("sp_currencyunitsign", "")})"

        binding.tvHeight.text =  FramePriceUtils.PriceCalculator.formatCentsToMoney(data.height)
        binding.tvWidth.text = FramePriceUtils.PriceCalculator.formatCentsToMoney(data.width)
        binding.tvPrice.text = FramePriceUtils.PriceCalculator.formatCentsToMoney(data.price)
        initClick()
        // Requested last, after attachView and after the adapter is set, so setCategoryData has a
        // view and an adapter to fill.
        mPresenter.getCategory()

    }


    protected override fun getImplLayoutId(): Int {
        return R.layout.dialog_table_frame_detail
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }


    override fun onLoadFailed(msg: String) {
        closeComingPop()
    }

    override fun onLoadSuccess(msg: String) {
        closeComingPop()
    }

    /**
     * For each fetched category, only the first table category with the same non-null id receives
     * its fields. With table ids [3, 3, 5] and fetched id 3, only the first 3 changes. The entries
     * of data are changed in place and then copied into mList for the adapter.
     */
    override fun setCategoryData(factorResult: List<CategoryResult>) {
        for (item in factorResult) {
            for (list in data.tableCategories) {
                if (list.categoryId ==item.id && list.categoryId != null) {
                    list.colorCode = item.colorCode
                    list.companyId = item.companyId
                    list.categoryName = item.name
                    break
                }
            }
        }

        mList.clear()
        mList.addAll(data.tableCategories)
        tableAdapter?.notifyDataSetChanged()
    }

    override fun showLoading() {
        showCommonLoading()
    }
}
