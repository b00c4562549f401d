/*
 * Shows a product's price table as a list with a custom header row. The product label, product
 * type and a numeric key come from the launch intent. onCreate builds the screen, attaches to a
 * TablePresenter and asks it for the table by that key. The TableResult arrives through setTable,
 * which refills tableList, sets the header units and the title and info lines, then refreshes the
 * adapter. onLoadFailed and onLoadSuccess only dismiss the loading indicator, and the attachView
 * in onCreate is paired with the detachView in onDestroy.
 */
package com.belrofen.frame.activities

import common.StringUtils
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.adapter.PriceTableAdapter
import app.colorboard.databinding.DetailHeaderBinding
import app.colorboard.databinding.HeaderTableBinding
import app.util.Prefs
import com.belrofen.frame.R
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.mvp.contract.TableContract
import com.belrofen.frame.mvp.presenter.TablePresenter
import com.belrofen.frame.mvp.result.PriceTableListResult
import com.belrofen.frame.mvp.result.TableResult

class TableFormatActivity : BaseActivity(), TableContract.View {
    private val presenter by lazy { TablePresenter() }

    /**
     * Row storage handed to the adapter in onCreate; setTable clears and refills it in place
     * rather than replacing it.
     */
    private val tableList: ArrayList<PriceTableListResult> = ArrayList()
    private lateinit var tableAdapter: PriceTableAdapter

    private val mainBinding by lazy { DetailHeaderBinding.inflate(layoutInflater) }
    /**
     * Header row built once and added to the adapter, so setTable can later rewrite its dimension
     * and area labels.
     */
    private val itemTableHeaderBinding by lazy { HeaderTableBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mainBinding.root)
        // Attached before any request, so the presenter has a view to call back when the table
        // arrives.
        presenter.attachView(this)

        val extras = intent.extras
        // With no extras this is null, and the key passed to getTableList below cannot be null.
        val datas = extras?.getLong("bundle_datas")
        val frame = extras?.getString("bundle_frame")
        val frameType = extras?.getString("bundle_frame_type")
        val frameId = extras?.getInt("bundle_id")

        // The label is only set when a product name was passed; otherwise the layout's own text
        // stays.
        if (!TextUtils.isEmpty(frame)) {
            StringUtils.setLabelText(
                getString(R.string.detail_product),
                " ",
                frame,
                mainBinding.actionText
            )
        }

        if (!TextUtils.isEmpty(frameType)) {
            mainBinding.pathText.text = frameType
        }

        if (!TextUtils.isEmpty(Prefs.getString("sp_setcompanylaborcost", "0"))) {
            Prefs.getString("sp_setcompanylaborcost", "0").toLong()
        }

        tableAdapter = PriceTableAdapter(tableList)
        mainBinding.recyclerView.adapter = tableAdapter

        var cmOrInch = FrameMainActivity.photoSetResult.cmOrInch

        // The header price label is the price word, then the currency sign from Prefs on a new
        // line in parentheses; with no stored sign it ends in "()".
        itemTableHeaderBinding.priceText.text =
            getString(R.string.price) + "\n(" + Prefs.getString("sp_currencyunitsign",
                "") + ")"

        tableAdapter.addHeaderView(itemTableHeaderBinding.root)

        // Starts the load; the rows are filled in setTable, not here.
        presenter.getTableList(datas!!)

        mainBinding.sizeText.setOnClickListener({
            finish()
        })
        // Title and info lines start hidden, and setTable shows them only when the result carries
        // lowest or highest codes.
        mainBinding.subtitleText.text = getString(R.string.frame_option_list)
        //隐藏价格和信息
        mainBinding.titleText.visibility = View.GONE
        mainBinding.dateText.visibility = View.GONE
        mainBinding.infoText.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onLoadFailed(msg: String) {
        dismissLoading()
    }

    override fun onLoadSuccess(msg: String) {
        dismissLoading()
    }

    override fun showLoading() {
        showLoading2()
    }

    /**
     * Rebuilds the table from one result. Unit code 2 means inches, and any other value, including
     * 0, means centimetres.
     */
    override fun setTable(tableResult: TableResult) {
        // Clearing first means a null or empty price list leaves an empty table rather than the
        // rows from an earlier load.
        tableList.clear()

        if (tableResult.dimensionUnit == 2) {
            itemTableHeaderBinding.dimensionText.text =
                getString(R.string.dimension) + "(" + getString(R.string.unit_inch) + ")"
            itemTableHeaderBinding.areaText.text =
                getString(R.string.merchandise_area) + "(" + getString(R.string.unit_inch) + ")"
        } else {
            itemTableHeaderBinding.dimensionText.text =
                getString(R.string.dimension) + "(" + getString(R.string.unit_cm) + ")"
            itemTableHeaderBinding.areaText.text =
                getString(R.string.merchandise_area) + "(" + getString(R.string.unit_cm) + ")"

        }

        // Only the list for the chosen unit is used. Each row gets dimension "2" for inch or "1"
        // for cm, so a result with unit 2 takes priceTableInchList rows tagged "2".
        if (tableResult.dimensionUnit == 2) {
            tableResult.priceTableInchList?.let {
                if (it.size > 0) {
                    for (price in it) {
                        price.dimension = "2"
                        tableList.add(price)
                    }
                }
            }

        } else {
            tableResult.priceTableListList?.let {
                if (it.size > 0) {
                    for (price in it) {
                        price.dimension = "1"
                        tableList.add(price)
                    }
                }
            }
        }


        // Codes other than the listed ones leave the earlier text in place. titleText and infoText,
        // hidden in onCreate, are shown once the table says which prices apply.
        if (tableResult.lowest != null) {
            mainBinding.titleText.visibility = View.VISIBLE
            if (tableResult.lowest == 1) {
                mainBinding.titleText.text = getString(com.belrofen.frame.R.string.minimum_price)
            } else if (tableResult.lowest == 2) {
                mainBinding.titleText.text = getString(R.string.specify_table_formatsbox)
            }

        }

        if (tableResult.highest != null) {
            mainBinding.infoText.visibility = View.VISIBLE
            if (tableResult.highest == 1) {
                mainBinding.infoText.text = getString(com.belrofen.frame.R.string.minimum_price)

            } else if (tableResult.highest == 3) {

                mainBinding.infoText.text = getString(R.string.custom_price)

            }
        }

        // A full refresh is needed because the same list object was changed in place.
        tableAdapter.notifyDataSetChanged()
    }
}
