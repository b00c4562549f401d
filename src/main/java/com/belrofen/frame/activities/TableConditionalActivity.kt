/*
 * Shows a frame's price table. It takes a frame name, type, inner label and numeric id from the
 * intent, asks TablePresenter for the table by that id, and fills a list whose adapter has a
 * header and a footer view. When a TableResult arrives through setTable, the rows for the table's
 * unit are copied into the shared items list. The first row's height and price go into the header,
 * the last row's width and price go into the footer, and the adapter is refreshed. The presenter
 * is attached in onCreate and detached in onDestroy.
 */
package com.belrofen.frame.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import app.adapter.PriceUnitAdapter
import databinding.FooterBinding
import databinding.FrameBinding
import databinding.HeaderBinding
import app.util.DebugLog
import app.util.FramePriceUtils.PriceCalculator
import com.belrofen.frame.R
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.mvp.contract.TableContract
import com.belrofen.frame.mvp.presenter.TablePresenter
import com.belrofen.frame.mvp.result.PriceTableListResult
import com.belrofen.frame.mvp.result.TableResult

class TableConditionalActivity : BaseActivity(), TableContract.View {

    private val presenter: TablePresenter by lazy { TablePresenter() }

    val frameBinding: FrameBinding by lazy { FrameBinding.inflate(layoutInflater) }
    /**
     * The adapter holds this same list instance, so setTable refreshes the display by changing
     * this list and then calling notifyDataSetChanged.
     */
    private val items = ArrayList<PriceTableListResult>()
    private lateinit var tableAdapter: PriceUnitAdapter

    val headerBinding: HeaderBinding by lazy {
        HeaderBinding.inflate(layoutInflater)
    }

    val footerBinding: FooterBinding by lazy {
        FooterBinding.inflate(layoutInflater)
    }

    /**
     * A label from the intent that prefixes the unit text in the header and footer.
     */
    private var frameInner: String?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(frameBinding.rootLayout)
        presenter.attachView(this)
        with(intent.extras){
            val frameName = this?.getString("bundle_frame")
            val frameType = this?.getString("bundle_frame_type")
            frameInner = this?.getString("bundle_frame_inner")
            val id = this?.getInt("bundle_id")
            // The table is looked up by this long value, read from the bundle_datas key.
            val mId= this?.getLong("bundle_datas")
            if (!TextUtils.isEmpty(frameName))
                frameBinding.frameText.text = getString(R.string.table_sample_frame) + " " + frameName
            if (!TextUtils.isEmpty(frameType))
                frameBinding.frameTypeText.text = frameType
            // The header and footer views wrap the price rows in the list.
            tableAdapter=PriceUnitAdapter(frameInner,items as ArrayList<Any>).apply {
                addHeaderView(headerBinding.rootLayout)
                addFooterView(footerBinding.rootLayout)
            }
            frameBinding.recyclerView.adapter = tableAdapter
            presenter.getTableList(mId!!)
            frameBinding.actionButton.setOnClickListener { finish() }
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * The header shows the first row's height and price, and the footer shows the last row's width
     * and price, each through formatCentsToMoney; any field that is null keeps its previous text.
     */
    @SuppressLint("SetTextI18n")
    fun bindPrices(firstValue: PriceTableListResult, lastValue: PriceTableListResult,dimension: Int?) {

        firstValue.height?.let {
            headerBinding.heightText.text = PriceCalculator.formatCentsToMoney(it)
        }
        firstValue.price?.let {
            headerBinding.priceText.text = "× " + PriceCalculator.formatCentsToMoney(it)
        }

        lastValue.width?.let {
            footerBinding.widthText.text = PriceCalculator.formatCentsToMoney(it)
        }
        lastValue.price?.let {
            footerBinding.priceText.text = "× " + PriceCalculator.formatCentsToMoney(it)
        }

        // Unit 2 gives feet, and any other value, including null, gives metres; with frameInner
        // "PS" and unit 2, both labels read "PS/ft".
        if (dimension != null) {
            if (dimension==2){
                headerBinding.unitText.text = "$frameInner/ft"
                footerBinding.unitText.text = "$frameInner/ft"
            }else{
                headerBinding.unitText.text = "$frameInner/m"
                footerBinding.unitText.text = "$frameInner/m"
            }
        }else{
            headerBinding.unitText.text = "$frameInner/m"
            footerBinding.unitText.text = "$frameInner/m"
        }

    }

    override fun showLoading() {
        showLoading2()
    }

    override fun onLoadSuccess(msg: String) {
        dismissLoading()
    }

    override fun onLoadFailed(msg: String) {
        dismissLoading()
    }
    /**
     * Clears the shown rows, then uses the inch list when dimensionUnit is 2 and the other list
     * for any other value. A null list, or one with fewer than two rows, leaves items empty and
     * skips the header, footer and adapter refresh.
     */
    override fun setTable(tableResult: TableResult) {
        items.clear()
        when(tableResult.dimensionUnit){
            //inch
            2 ->
            {
                val priceTableInchList = tableResult.priceTableInchList
                if (priceTableInchList!=null){
                    if (priceTableInchList.size>2){
                        val firstValue = priceTableInchList[0]
                        val lastValue = priceTableInchList[priceTableInchList.size-1]
                        // toMutableList copies only the list, so setting dimension on its first
                        // row also changes the row object held in the result.
                        val tableLast = priceTableInchList.toMutableList()
                        DebugLog.d("tableLast:XY:" + tableLast.size)
                        // Only the first row carries the unit, stored as a string such as "2".
                        tableLast[0].dimension = tableResult.dimensionUnit.toString()
                        items.addAll(tableLast)

                        bindPrices(firstValue,lastValue,tableResult.dimensionUnit)

                        tableAdapter.notifyDataSetChanged()
                    }
                    else if (priceTableInchList.size==2){
                        val firstValue = priceTableInchList[0]
                        val lastValue = priceTableInchList[1]
                        val tableLast = priceTableInchList.toMutableList()
                        tableLast[0].dimension = tableResult.dimensionUnit.toString()
                        items.addAll(tableLast)
                        bindPrices(firstValue,lastValue,tableResult.dimensionUnit)
                        tableAdapter.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                val priceTableListList = tableResult.priceTableListList
                if (priceTableListList!=null) {
                    // Follows the same steps as the inch branch: a list of three or more rows and
                    // a list of exactly two are handled alike.
                    if (priceTableListList.size>2){
                        //兩極三個元素
                        val firstValue = priceTableListList[0]
                        val lastValue = priceTableListList[priceTableListList.size-1]
                        val tableLast = priceTableListList.toMutableList()
                        tableLast[0].dimension = tableResult.dimensionUnit.toString()
                        items.addAll(tableLast)
                        bindPrices(firstValue,lastValue,tableResult.dimensionUnit)
                        tableAdapter.notifyDataSetChanged()

                    }
                    else if (priceTableListList.size==2){
                        val firstValue = priceTableListList[0]
                        val lastValue = priceTableListList[1]
                        val tableLast = priceTableListList.toMutableList()
                        tableLast[0].dimension = tableResult.dimensionUnit.toString()
                        items.addAll(tableLast)
                        bindPrices(firstValue,lastValue,tableResult.dimensionUnit)
                        tableAdapter.notifyDataSetChanged()

                    }
                }

            }
        }
    }

}
