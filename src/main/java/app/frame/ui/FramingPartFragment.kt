/*
 * Shows the framing method held in the shared FrameMainActivity.photoSetResult: an image banner, a
 * ruler list of mount variables, a list of mount material types and a variable list that can gain
 * extra V and T rows. onAttach caches the host activity, then initView picks the unit label, binds
 * the material list and calls refreshFramingPartData, which rebuilds the variable list and then
 * the banner, ruler and material views. All data is read from photoSetResult, and this fragment
 * also writes back to it: showCurrentT, showCurrentV, showCVT and imgMountPosition. initUnitLabel
 * has to run before the refreshes, because the adapters and the size text read unitLabel.
 */
package app.frame.ui

import android.content.Context
import android.view.View
import app.adapter.FrameResultAdapter
import app.adapter.ImageBannerAdapter
import app.adapter.ImageViewHolder
import app.adapter.MountRulerAdapter
import app.adapter.MountVariableAdapter
import app.frame.callbacks.DispatchListener
import app.input.CallbackHandler
import com.belrofen.frame.R
import app.colorboard.databinding.FragmentFramingPartBinding
import app.util.DebugLog
import app.util.FramePriceUtils.PriceCalculator
import com.lxj.xpopup.XPopup
import com.belrofen.frame.activities.FrameMainActivity
import app.base.BaseFragment
import com.belrofen.frame.mvp.result.FrameImgResult
import com.belrofen.frame.mvp.result.MountABCVariableResult
import com.belrofen.frame.mvp.result.MountMaterialTypeResult
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.config.BannerConfig
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.util.BannerUtils

class FramingPartFragment :
    BaseFragment<FragmentFramingPartBinding>(R.layout.fragment_framing_part) {

    /**
     * Created once in bindMountMolding over materialItems, so initMaterialData only has to notify
     * it.
     */
    var materialAdapter: FrameResultAdapter? = null
    private var abcVariablesAdapter: MountVariableAdapter? = null
    /**
     * Rebuilt on each refreshFramingMethodData call over the live mountVariables list.
     */
    @JvmField var mountVariablesAdapter: MountRulerAdapter? = null

    //当前显示选中
    private var currentMountMaterialPostition = 0

    /**
     * Copy of mountMaterialTypeFormulasVos; the isChecked flags on these items mark the clicked
     * row.
     */
    private var materialItems = ArrayList<MountMaterialTypeResult>()
    /**
     * Rows for MountVariableAdapter: the mount variables, possibly followed by the computed V and
     * T rows.
     */
    private var abcItems = ArrayList<Any>()
    /**
     * Unit text chosen by initUnitLabel; it is passed to each MountVariableAdapter and to
     * buildSizeText.
     */
    var unitLabel: String? = null
    /**
     * Set in onAttach; used by the ruler adapter, popups and string lookups.
     */
    lateinit var mActivity: FrameMainActivity

    /** Banner page shown (BannerPageListener2). */
    var selectedIndex = 0

    /**
     * Has three branches. V and T rows are added only when mountVariables is non-empty and
     * areVariablesVisible accepts it. Otherwise abcItems is a plain copy of mountVariables. Every
     * branch ends by building a new MountVariableAdapter and setting it on rvMountABC.
     */
    fun refreshABCVariables() {
        DebugLog.v("refreshABCVT:checkAndUpdateABC")
        if (FrameMainActivity.photoSetResult.framingMethodResult.mountVariables.isNotEmpty()) {
            DebugLog.v("refreshABCVT:checkAndUpdateABC isNotEmpty")
            if (PriceCalculator.areVariablesVisible(FrameMainActivity.photoSetResult.framingMethodResult.mountVariables)) {
                // The sum of default widths gives T and the moulding width difference gives V;
                // both strings are also stored on framingMethodResult together with showCVT.
                val sumABCValue: String = PriceCalculator.sumDefaultWidths(FrameMainActivity.photoSetResult.framingMethodResult.mountVariables)
                val vv: String? = PriceCalculator.computeMouldingWidthDiff(FrameMainActivity.photoSetResult)
                FrameMainActivity.photoSetResult.framingMethodResult.showCurrentT = sumABCValue
                FrameMainActivity.photoSetResult.framingMethodResult.showCurrentV = vv
                FrameMainActivity.photoSetResult.framingMethodResult.showCVT = true

                abcItems.clear()
                val itemsVariableResults: MutableList<MountABCVariableResult> =
                    FrameMainActivity.photoSetResult.framingMethodResult.mountVariables
                val sysUnit = FrameMainActivity.photoSetResult.cmOrInch //true cm false inch
                // Copying into a new list means the V and T rows are appended here and never to
                // mountVariables itself.
                val newItems = ArrayList<Any>()
                val iterator: Iterator<MountABCVariableResult> = itemsVariableResults.iterator()
                while (iterator.hasNext()) {
                    val item: MountABCVariableResult = iterator.next()
                    DebugLog.v("getFramingABCWithVT:item.defaultWidth" + item.defaultWidth)
                    newItems.add(item)
                }
                val updateItemV = MountABCVariableResult()
                updateItemV.name = "V"
                // cm values are formatted with formatBigDecimalFour and inch values with
                // formatDecimalTwoTrimmed; the T row below uses the same choice.
                if (sysUnit) {
                    updateItemV.defaultWidth = PriceCalculator.formatBigDecimalFour(vv!!.toDouble())
                } else {
                    updateItemV.defaultWidth =
                        PriceCalculator.formatDecimalTwoTrimmed(vv!!.toDouble())
                }
                newItems.add(updateItemV)

                // The T row is added only if isLastVariableVisible accepts the list. For example,
                // three variables give four rows without T (A, B, C, V) and five rows with it.
                val canAdd: Boolean = PriceCalculator.isLastVariableVisible(itemsVariableResults)
                if (canAdd) {
                    val updateItemT = MountABCVariableResult()
                    updateItemT.name = "T"
                    if (sysUnit) {
                        updateItemT.defaultWidth = PriceCalculator.formatBigDecimalFour(sumABCValue.toDouble())
                    } else {
                        updateItemT.defaultWidth =
                            PriceCalculator.formatDecimalTwoTrimmed(sumABCValue.toDouble())
                    }

                    newItems.add(updateItemT)
                }
                // abcItems now points at a new list, which is why a fresh adapter is built below
                // instead of only notifying the old one.
                abcItems = newItems

                DebugLog.v("refreshABCVT:checkAndUpdateABC isNotEmpty:if")
                abcVariablesAdapter = this@FramingPartFragment.unitLabel.let {
                    MountVariableAdapter(
                        it, abcItems
                    )
                }
                binding.rvMountABC.setAdapter(abcVariablesAdapter)
                abcVariablesAdapter?.notifyDataSetChanged()
            } else {
                abcItems.clear()
                abcItems.addAll(
                    FrameMainActivity.photoSetResult.framingMethodResult.mountVariables
                )
                abcVariablesAdapter = this@FramingPartFragment.unitLabel.let {
                    MountVariableAdapter(
                        it, abcItems
                    )
                }
                binding.rvMountABC.setAdapter(abcVariablesAdapter)
                abcVariablesAdapter?.notifyDataSetChanged()
                DebugLog.v("refreshABCVT:checkAndUpdateABC isNotEmpty:else")
            }
        } else {
            DebugLog.v("refreshABCVT:checkAndUpdateABC isNotEmpty:el  el ")
            abcItems.clear()
            abcItems.addAll(
                FrameMainActivity.photoSetResult.framingMethodResult.mountVariables
            )
            abcVariablesAdapter = this@FramingPartFragment.unitLabel.let {
                MountVariableAdapter(
                    it, abcItems
                )
            }
            binding.rvMountABC.setAdapter(abcVariablesAdapter)
            abcVariablesAdapter?.notifyDataSetChanged()
        }
    }


    /**
     * Rebinds the banner, the ruler list, the material list and the header texts from the current
     * framingMethodResult.
     */
    private fun refreshFramingMethodData() {
        run {
            DebugLog.v("FramingPartFragment:refreshFramingMethodData before",
                FrameMainActivity.photoSetResult.framingMethodResult.mountMaterialTypeFormulasVos.size)
        }
        val material = FrameMainActivity.photoSetResult.framingMethodResult
        // The banner shows mountImgs from the framing method.
        val adapter: BannerAdapter<FrameImgResult, ImageViewHolder> = ImageBannerAdapter(material?.mountImgs)
        binding.bannerFramingPart.setAdapter(adapter)
        binding.bannerFramingPart.setIndicator(binding.indicator, false)
        binding.bannerFramingPart.setIndicatorMargins(
            IndicatorConfig.Margins(
                0,
                0,
                BannerConfig.INDICATOR_MARGIN,
                BannerUtils.dp2px(12f).toInt()
            )
        )

        binding.bannerFramingPart.addOnPageChangeListener(BannerPageListener2(this@FramingPartFragment))
        // Tapping a banner page records its index as the image mount position on the shared
        // photoSetResult.
        adapter.setOnBannerListener { _, position ->
            FrameMainActivity.photoSetResult.imgMountPosition = position
        }

        // The ruler adapter wraps the same mountVariables list that refreshABCVariables copies
        // from.
        mountVariablesAdapter = MountRulerAdapter(
            FrameMainActivity.photoSetResult.framingMethodResult.mountVariables,
            mActivity
        )
        binding.recyclerviewMountColor.adapter = mountVariablesAdapter
        mountVariablesAdapter?.notifyDataSetChanged()

        // Material rows are refilled only when formulas exist; with none, materialItems keeps its
        // earlier contents.
        if (FrameMainActivity.photoSetResult.framingMethodResult.mountMaterialTypeFormulasVos.size > 0) {
            initMaterialData()
        }

        binding.btnCrop.setOnClickListener {
        }

        // unitLabel!! depends on initUnitLabel having run first, as it does in initView.
        binding.tvRight.text = PriceCalculator.buildSizeText(FrameMainActivity.photoSetResult, unitLabel!!)
        binding.tvFramingPartName.text = FrameMainActivity.photoSetResult.framingMethodResult.name

    }

    /**
     * Sets an adapter over the current abcItems first; refreshABCVariables then replaces it with
     * one built from the recomputed rows.
     */
    private fun refreshFramingPartData() {
        abcVariablesAdapter = MountVariableAdapter(unitLabel, abcItems)
        binding.rvMountABC.setAdapter(abcVariablesAdapter)

        refreshABCVariables()
        refreshFramingMethodData()
    }

    /**
     * Refills the same list instance that materialAdapter wraps, so a data-set notification is
     * enough to redraw it.
     */
    fun initMaterialData() {
        materialItems.clear()
        materialItems.addAll(
            FrameMainActivity.photoSetResult.framingMethodResult
                .mountMaterialTypeFormulasVos
        )
        materialAdapter?.notifyDataSetChanged()
    }

    private fun bindMountMolding() {
        // The adapter receives materialItems itself, so later clear and addAll calls on that list
        // are reflected in the adapter.
        materialAdapter = FrameResultAdapter(R.layout.item_frame_result, 1, materialItems as ArrayList<Any>)
        binding.recyclerviewMountMolding.adapter = materialAdapter
        // A row click is first forwarded to DispatchListener(24, this), then it becomes the
        // current position and only that row is checked. For example, clicking position 2 of 4
        // leaves rows 0, 1 and 3 unchecked.
        materialAdapter?.setOnItemClickListener { adapter, view, position ->
            DispatchListener(24, this).onItemClick(adapter, view, position)
            currentMountMaterialPostition = position
            materialItems.forEachIndexed { index, bottomModel ->
                bottomModel.isChecked = index == position
            }
            materialAdapter?.notifyDataSetChanged()
        }
        // Only these two child views report clicks to the child listener below.
        materialAdapter?.addChildClickViewIds(R.id.linear_img, R.id.lin_attach)
        materialAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.linear_img -> {
                    // The image area opens an XiBaoDialogFragment(2) popup on the host activity.
                    XPopup.Builder(mActivity).asCustom(XiBaoDialogFragment(2)).show()
                }
                // The attach area is forwarded to CallbackHandler(27, this).
                R.id.lin_attach -> CallbackHandler(27, this).onItemChildClick(adapter, view, position)
            }
        }
    }

    /**
     * photoSetResult.cmOrInch picks R.string.cm when true and R.string.unit_inch when false.
     */
    fun initUnitLabel() {
        unitLabel = if (FrameMainActivity.photoSetResult.cmOrInch) {
            mActivity.getString(R.string.cm)
        } else {
            mActivity.getString(R.string.unit_inch)
        }
    }

    /**
     * Order matters: the unit label comes first, then the material adapter, so that
     * initMaterialData, which runs inside the refresh, has an adapter to notify.
     */
    override fun initView() {
        initUnitLabel()
        bindMountMolding()
        refreshFramingPartData()

    }

    override fun bindView(view: View): FragmentFramingPartBinding {
        return FragmentFramingPartBinding.bind(view)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast fails if the host is not a FrameMainActivity.
        mActivity = requireActivity() as FrameMainActivity
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        val INITIAL_INDEX = 0
    }
}
