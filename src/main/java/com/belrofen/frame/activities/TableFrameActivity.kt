/*
 * Shows a frame product's price table in a list with a header row, choosing header texts and
 * source rows from the unit code in the result and from the frame id passed in the intent.
 * onCreate reads the label, type, inner text and id from the extras, then builds the price header.
 * It attaches to a TablePresenter and requests the table by key. setTable then rewrites the
 * dimension header, picks the price rows and sets the title and info texts before refreshing the
 * adapter. The presenter is detached in onDestroy.
 */
package com.belrofen.frame.activities

import common.StringUtils
import android.os.Bundle
import android.text.TextUtils
import app.adapter.FrameResultAdapter
import app.colorboard.databinding.DetailHeaderCompactBinding
import app.colorboard.databinding.FrameHeaderBinding
import app.util.FramePriceUtils
import app.util.currencyLabel
import com.belrofen.frame.R
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.mvp.contract.TableContract
import com.belrofen.frame.mvp.presenter.TablePresenter
import com.belrofen.frame.mvp.result.PriceTableListResult
import com.belrofen.frame.mvp.result.TableResult

class TableFrameActivity : BaseActivity(), TableContract.View {
    private val presenter by lazy { TablePresenter() }

    private val tableList: ArrayList<PriceTableListResult> = ArrayList()
    private lateinit var tableAdapter: FrameResultAdapter

    private val mainBinding by lazy { DetailHeaderCompactBinding.inflate(layoutInflater) }
    private val itemTableHeaderBinding by lazy { FrameHeaderBinding.inflate(layoutInflater) }

    /**
     * Set from the intent; when not empty, it replaces the currency label in the header's price
     * text.
     */
    private var frameInner: String? = null
    /**
     * Read in both onCreate and setTable; Bundle.getInt gives 0 when the key is absent, and the
     * value is null only when there are no extras.
     */
    private var frameId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mainBinding.root)
        presenter.attachView(this)

        val extras = intent.extras
        val datas = extras?.getLong("bundle_datas")
        val frame = extras?.getString("bundle_frame")
        val frameType = extras?.getString("bundle_frame_type")
        frameInner = extras?.getString("bundle_frame_inner")
        frameId = extras?.getInt("bundle_id")

        if (!TextUtils.isEmpty(frame)) {
            StringUtils.setLabelText(
                getString(R.string.detail_product),
                " ",
                frame,
                mainBinding.pathText
            )
        }

        if (!TextUtils.isEmpty(frameType)) {
            mainBinding.sizeText.text = frameType
        }


        // The same row list is passed to the adapter and refilled in place by setTable.
        tableAdapter = FrameResultAdapter(R.layout.item_frame, 2, tableList as ArrayList<Any>)
        mainBinding.recyclerView.adapter = tableAdapter

        var cmOrInch = FrameMainActivity.photoSetResult.cmOrInch

        // Frame id 18 uses the per-inch price wording; any other id uses the plain price wording.
        // Both fill the format with frameInner when it is not empty, else with the app's currency
        // label.
        if (frameId == 18) {

            if(!TextUtils.isEmpty(frameInner)){
                itemTableHeaderBinding.priceText.text =
                    String.format(
                        getString(R.string.price_per_inch_),
                        frameInner
                    )
            } else {
                itemTableHeaderBinding.priceText.text =
                    String.format(
                        getString(R.string.price_per_inch_),
                        FramePriceUtils.application.currencyLabel
                    )

            }

        } else {
            if(!TextUtils.isEmpty(frameInner)){
                itemTableHeaderBinding.priceText.text =
                    String.format(getString(R.string.price_),frameInner)
            } else {
                itemTableHeaderBinding.priceText.text =
                    String.format(getString(R.string.price_),FramePriceUtils.application.currencyLabel)
            }


        }

        tableAdapter.addHeaderView(itemTableHeaderBinding.root)

        // Starts the load; the result comes back through setTable.
        presenter.getTableList(datas!!)

        // Tapping dateText closes the screen.
        mainBinding.dateText.setOnClickListener {
            finish()
        }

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
     * The dimension header is written in stages: first from the unit code, then overridden for
     * frame ids 15 and 18. For example, id 15 with unit 1 ends as the half-perimeter text with
     * "m²", and the subtitle becomes the marble option list.
     */
    override fun setTable(tableResult: TableResult) {
        // Clearing first means a null source list leaves the table empty.
        tableList.clear()

        if (tableResult.dimensionUnit == 2) {
            itemTableHeaderBinding.dimensionText.text =
                String.format(
                    getString(R.string.half_perimeter_L_W_1),
                    getString(R.string.unit_inch)
                )

        } else {
            itemTableHeaderBinding.dimensionText.text =
                String.format(getString(R.string.half_perimeter_L_W_1), getString(R.string.unit_cm))

        }

        if (frameId == 15) {

            mainBinding.subtitleText.text = getString(R.string.marble_frame_option_list)
            if (tableResult.dimensionUnit == 2) {
                itemTableHeaderBinding.dimensionText.text = String.format(
                    getString(R.string.half_perimeter_L_W_1),
                    "in\u00b2"
                )

            } else {
                itemTableHeaderBinding.dimensionText.text = String.format(
                    getString(R.string.half_perimeter_L_W_1),
                    "m\u00b2"
                )

            }
        } else if (frameId == 18) {

            // Frame id 18 shows inches here whatever unit code the result carries.
            itemTableHeaderBinding.dimensionText.text = String.format(
                getString(R.string.half_perimeter_L_W_1),
                getString(R.string.unit_inch)
            )


        }

        // Id 18 always takes the inch rows, matching its inch header; other ids pick rows by unit
        // code, so unit 1 with id 15 takes priceTableListList. Rows are added as they come, with
        // no dimension tag set.
        if (frameId == 18) {
            tableResult.priceTableInchList?.let { priceList ->
                tableList.addAll(priceList)
            }

        } else if (tableResult.dimensionUnit == 2) {
            tableResult.priceTableInchList?.let { priceList ->
                tableList.addAll(priceList)
            }
        } else {
            tableResult.priceTableListList?.let { priceList ->
                tableList.addAll(priceList)
            }
        }

        // Unlike the format table, visibility is not changed here, and codes other than those
        // listed leave the earlier text.
        if (tableResult.lowest != null) {
            if (tableResult.lowest == 1) {
                mainBinding.titleText.text = getString(com.belrofen.frame.R.string.minimum_price)
            } else if (tableResult.lowest == 2) {
                mainBinding.titleText.text = getString(R.string.specify_table_formatsbox)
            }

        }

        if (tableResult.highest != null) {
            if (tableResult.highest == 1) {
                mainBinding.infoText.text = getString(com.belrofen.frame.R.string.minimum_price)

            } else if (tableResult.highest == 3) {

                mainBinding.infoText.text = getString(R.string.custom_price)

            }
        }

        // Redraws the header and the new rows after the in-place change to tableList.
        tableAdapter.notifyDataSetChanged()
    }
}
