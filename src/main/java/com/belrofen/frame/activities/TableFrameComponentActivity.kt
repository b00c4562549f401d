/*
 * Shows a frame component's price table. onCreate reads the path, type text, inner text, table id
 * and data id from the intent extras, sets up the adapter with a header row, and asks
 * TablePresenter for the table by data id. setTable clears and refills the one priceTableList,
 * picking the result's list by table id and dimension unit, then sets labels and notifies the
 * adapter. The presenter is attached in onCreate and detached in onDestroy.
 */
package com.belrofen.frame.activities

import app.adapter.FrameResultAdapter
import android.os.Bundle
import android.text.TextUtils
import com.belrofen.frame.R
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.mvp.contract.TableContract
import com.belrofen.frame.mvp.presenter.TablePresenter
import com.belrofen.frame.mvp.result.PriceTableListResult
import com.belrofen.frame.mvp.result.TableResult
import app.colorboard.databinding.DetailHeaderCompactBinding
import app.colorboard.databinding.FrameHeaderBinding
import common.StringUtils
import app.util.FramePriceUtils

class TableFrameComponentActivity : BaseActivity(), TableContract.View {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    private val presenter: TablePresenter by lazy { TablePresenter() }

    private val binding: DetailHeaderCompactBinding by lazy {
        DetailHeaderCompactBinding.inflate(layoutInflater)
    }

    /**
     * Read from "bundle_id"; Bundle.getInt gives 0 for a missing key, so this is null only when
     * the intent has no extras. Id 18 changes both the header price text and the list source.
     */
    private var tableId: Int? = null
    private var frameInner: String? = null
    /**
     * Never reassigned; setTable edits this same object in place before notifying the adapter.
     */
    private var priceTableList = ArrayList<PriceTableListResult>()

    private lateinit var tableAdapter: FrameResultAdapter

    private val itemTableHeaderBinding: FrameHeaderBinding by lazy {
        FrameHeaderBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.rootLayout)
        presenter.attachView(this)


        // A missing key gives 0, but missing extras leave datas null, and the !! on the request
        // below then throws.
        val datas: Long? = intent.extras?.getLong("bundle_datas")
        var bundle_frame: String? = intent.extras?.getString("bundle_frame")
        var bundle_frame_type: String? = intent.extras?.getString("bundle_frame_type")
        frameInner = intent.extras?.getString("bundle_frame_inner")
        tableId = intent.extras?.getInt("bundle_id")

        if (!TextUtils.isEmpty(bundle_frame)) {
            StringUtils.setJoinedText(getString(R.string.cal_path_space), " ", bundle_frame, binding.pathText)
        }

        if (!TextUtils.isEmpty(bundle_frame_type)) {
            binding.sizeText.text = bundle_frame_type
        }

        // The unchecked cast passes this same list object, typed as ArrayList<Any>.
        tableAdapter = FrameResultAdapter(R.layout.item_frame_result, 2, priceTableList as ArrayList<Any>)
        binding.recyclerView.adapter = tableAdapter

        // Table id 18 is priced per inch
        if (tableId != null && tableId == 18) {
            if (!TextUtils.isEmpty(frameInner)) {
                itemTableHeaderBinding.priceText.text =
                    String.format(
                        getString(R.string.price_per_inch_),
                        frameInner
                    )
            } else {
                itemTableHeaderBinding.priceText.text =
                    String.format(
                        getString(R.string.price_per_inch_),
                        FramePriceUtils.PriceCalculator.getCurrencyLabel()
                    )
            }
        }


        // Added once, after its price text is set; setTable later writes unitText into this same
        // lazily created binding.
        tableAdapter.addHeaderView(itemTableHeaderBinding.rootLayout)

        presenter.getTableList(datas!!)

        binding.dateText.setOnClickListener {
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

        // Clearing first makes a repeated result replace the rows instead of appending to them.
        priceTableList.clear()


        // Unit 2 picks the cm_linear label; null or any other value falls to cm_short.
        if (tableResult.dimensionUnit != null && tableResult.dimensionUnit == 2) {
            itemTableHeaderBinding.unitText.text = String.format(
                getString(R.string.united_inches_),
                getString(R.string.cm_linear)
            )
        } else
            itemTableHeaderBinding.unitText.text = String.format(
                getString(R.string.united_inches_),
                getString(R.string.cm_short))

        // Id 18 always takes priceTableInchList, whatever the unit; other ids take it only for
        // unit 2, while null or other units take priceTableListList. A null chosen list leaves the
        // table empty.
        if (tableId != null && tableId == 18) {
            tableResult.priceTableInchList?.let {
                priceTableList.addAll(it)
            }
        } else {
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


        // Values other than 1 or 2, and null, keep the current title text; highest below likewise
        // changes infoText only for 1 or 3.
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

        tableAdapter.notifyDataSetChanged()
    }
}
