/*
 * Shows a price table chosen by a table type. onCreate reads the path, type text, type id and data
 * id from the intent extras and logs them. It then reads the stored labor cost and currency sign
 * from Prefs, builds PriceTableTypeAdapter over priceTableList with a header row, and asks
 * TablePresenter for the table. setTable refills that list, choosing between the result's two
 * lists by dimension unit together with the static FrameMainActivity.photoSetResult.cmOrInch flag.
 * It also relabels header columns and title labels, then notifies the adapter. The presenter is
 * attached in onCreate and detached in onDestroy.
 */
package com.belrofen.frame.activities

import app.adapter.PriceTableTypeAdapter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.belrofen.frame.R
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.mvp.contract.TableContract
import com.belrofen.frame.mvp.presenter.TablePresenter
import com.belrofen.frame.mvp.result.PriceTableListResult
import com.belrofen.frame.mvp.result.TableResult
import app.colorboard.databinding.DetailHeaderBinding
import app.colorboard.databinding.ItemTableTimeHeaderBinding
import common.StringUtils
import app.util.DebugLog
import app.util.Prefs

class TableTimeActivity : BaseActivity(), TableContract.View {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    private val presenter: TablePresenter by lazy { TablePresenter() }

    private val binding: DetailHeaderBinding by lazy {
        DetailHeaderBinding.inflate(layoutInflater)
    }

    /**
     * From "bundle_id"; 0 when the key is missing but extras exist, null only without extras. The
     * onCreate value goes to the adapter, and setTable compares it with 16.
     */
    private var tableType: Int? = null
    /**
     * Never reassigned, so the adapter and setTable work on the same list object.
     */
    private var priceTableList = ArrayList<PriceTableListResult>()

    private lateinit var tableAdapter: PriceTableTypeAdapter

    private val itemTableHeaderBinding: ItemTableTimeHeaderBinding by lazy {
        ItemTableTimeHeaderBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.rootLayout)
        presenter.attachView(this)


        // Missing extras leave datas null, and the !! on the request then throws; a missing key
        // alone gives 0.
        val datas: Long? = intent.extras?.getLong("bundle_datas")
        var bundle_frame: String? = intent.extras?.getString("bundle_frame")
        var bundle_frame_type: String? = intent.extras?.getString("bundle_frame_type")
        tableType = intent.extras?.getInt("bundle_id")

        DebugLog.log("MoreDataType:tableId:" + datas + "countType:" + tableType + "name:" + bundle_frame)
        if (!TextUtils.isEmpty(bundle_frame)) {
            StringUtils.setJoinedText(getString(R.string.cal_path_space), " ",bundle_frame,binding.actionText)
        }

        if (!TextUtils.isEmpty(bundle_frame_type)) {
            binding.pathText.text = bundle_frame_type
        }

        // An absent key yields "0", so the cost is 0, and an empty stored string gives 0L through
        // the isEmpty check. Text that is not a whole number makes toLong throw
        // NumberFormatException.
        val str_pesolasetlaborcost: String = Prefs.getString("sp_setcompanylaborcost", "0")
        val pesolasetlaborcost =
            if (!TextUtils.isEmpty(str_pesolasetlaborcost)) Prefs.getString("sp_setcompanylaborcost","0").toLong() else 0L

        // The cost is a Long and the type an immutable Int?, so later preference or tableType
        // changes do not alter what this adapter was given.
        tableAdapter = PriceTableTypeAdapter(priceTableList, tableType, pesolasetlaborcost)

        binding.recyclerView.adapter = tableAdapter
        // The price column title joins the price_ format with the stored currency sign, set before
        // the header is attached below.
        itemTableHeaderBinding.priceText.text = String.format(
            getString(R.string.price_),
             Prefs.getString("sp_currencyunitsign", "")
        )
        tableAdapter.addHeaderView(itemTableHeaderBinding.rootLayout)

        presenter.getTableList(datas!!)

        binding.sizeText.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }


    override fun showLoading() {
        showLoading2()
    }

    override fun onLoadFailed(msg: String) {
        dismissLoading()
    }

    override fun onLoadSuccess(msg: String) {
        dismissLoading()
    }

    override fun setTable(tableResult: TableResult) {

        // Clearing first means each result replaces the previous rows rather than adding to them.
        priceTableList.clear()


        // Type 16 labels perimeter and dimension columns with the unit appended in parentheses.
        // Other types only reformat perimeterText with half_perimeter_L_W_1 and leave
        // dimensionText untouched here. In both, unit 2 picks cm_linear and anything else
        // cm_short.
        if (tableType != null && tableType == 16) {
            if (tableResult.dimensionUnit != null && tableResult.dimensionUnit == 2) {
                itemTableHeaderBinding.perimeterText.text =
                    getString(R.string.component_perimeter) + "(" + getString(R.string.cm_linear) + ")"
                itemTableHeaderBinding.dimensionText.text =
                    getString(R.string.component_table_item1) + "(" + getString(R.string.cm_linear) + ")"
            } else {
                itemTableHeaderBinding.perimeterText.text =
                    getString(R.string.component_perimeter) + "(" + getString(R.string.cm_short) + ")"
                itemTableHeaderBinding.dimensionText.text =
                    getString(R.string.component_table_item1) + "(" + getString(R.string.cm_short) + ")"
            }
        } else {
            if (tableResult.dimensionUnit != null && tableResult.dimensionUnit == 2) {
                itemTableHeaderBinding.perimeterText.text = String.format(
                    getString(R.string.half_perimeter_L_W_1),
                    getString(R.string.cm_linear)
                )
            } else
                itemTableHeaderBinding.perimeterText.text = String.format(
                    getString(R.string.half_perimeter_L_W_1),
                    getString(R.string.cm_short)
                )
        }

        // A null or unexpected unit lands on different lists depending on
        // FrameMainActivity.photoSetResult.cmOrInch. When it is true, only unit 1 takes priceTableListList,
        // and null goes to the inch list. When it is false, only unit 2 takes the inch list, and
        // null goes to priceTableListList. A null chosen list leaves the table empty.
        if (FrameMainActivity.photoSetResult.cmOrInch) {
            if (tableResult.dimensionUnit != null && tableResult.dimensionUnit == 1) {
                tableResult.priceTableListList?.let {
                    priceTableList.addAll(it)
                }
            } else {
                tableResult.priceTableInchList?.let {
                    priceTableList.addAll(it)
                }
            }
        } else {
            // Example: with the flag false and unit 3, this test fails and the else branch takes
            // priceTableListList.
            if (tableResult.dimensionUnit != null && tableResult.dimensionUnit == 2) {
                tableResult.priceTableInchList?.let {
                    priceTableList.addAll(it)
                }
            } else {
                tableResult.priceTableListList?.let {
                    priceTableList.addAll(it)
                }
            }
        }

        // Only lowest 1 or 2 and highest 1 or 3 change a label; other values and null keep the
        // current text.
        if (tableResult.lowest != null) {
            if (tableResult.lowest!! == 1) {
                binding.titleText.text =
                    getString(R.string.lowest_price)
            } else if (tableResult.lowest!! == 2) {
                binding.titleText.text =
                    getString(R.string.minus_deviation_price)
            }
        }
        if (tableResult.highest != null) {
            if (tableResult.highest!! == 1) {
                binding.infoText.text =
                    getString(R.string.lowest_price)
            } else if (tableResult.highest!! == 3) {
                binding.infoText.text =
                    getString(R.string.apteka_surcharge)
            }
        }

        // Table id 16 hides the lowest and highest price rows
        if (tableType != null && tableType == 16) {
            // This runs after the labels above were set, so for type 16 their text is still
            // written while the views are hidden.
            binding.subtitleText.text = getString(R.string.area_price)
            binding.titleText.visibility = View.GONE
            binding.dateText.visibility = View.GONE
            binding.infoText.visibility = View.GONE
        }

        // Called once, after every list and label change, so the adapter redraws from the refilled
        // list.
        tableAdapter.notifyDataSetChanged()
    }
}
