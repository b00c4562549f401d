/*
 * Shows a list of art types fetched by ArtTypePresenter and reports the user's pick back to the
 * hosting FrameMainActivity. initView attaches the presenter, builds the adapter over the
 * frameTypes list and asks for the types. The presenter answers through setArtType, which refills
 * that same list in place so the adapter sees the change. The click handlers call selectArtType on
 * activity, which is assigned in onViewCreated.
 */
package app.frame.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapter.FrameTypeAdapter
import com.belrofen.frame.R
import app.colorboard.databinding.ArtTypeBinding
import app.base.BaseFragment
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.mvp.contract.ArtTypeContract
import com.belrofen.frame.mvp.presenter.ArtTypePresenter
import com.belrofen.frame.mvp.result.FrameTypeResult

class ArtTypeFragment(private val typeId: Long?): BaseFragment<ArtTypeBinding>(R.layout.art_type) , ArtTypeContract.View{

    companion object {
        const val DEFAULT_VALUE : Int = 0
    }

    private lateinit var activity: FrameMainActivity

    @JvmField var frameTypes: ArrayList<FrameTypeResult> = arrayListOf()
    private lateinit var styleAdapter: FrameTypeAdapter

    private val presenter: ArtTypePresenter by lazy {
        ArtTypePresenter()
    }

    override fun initView() {
        presenter.attachView(this);
        binding!!.backButton.setOnClickListener(View.OnClickListener {
            // Back reports null as the selection.
            activity.selectArtType(null)
        })
        @Suppress("UNCHECKED_CAST")
        styleAdapter = FrameTypeAdapter(frameTypes as ArrayList<Any>, typeId)
        val recyclerView: RecyclerView = binding!!.recyclerView
        recyclerView.setAdapter(styleAdapter)
        styleAdapter.setOnItemClickListener { _, _, position ->
            activity.selectArtType(frameTypes.get(position))
        }
        presenter.getArtType()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun bindView(view: View): ViewBinding {
        return ArtTypeBinding.bind(view)
    }

    override fun showLoading() {
        showCommonLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLoadSuccess(msg: String) {
        closeComingPop()
    }

    override fun onLoadFailed(msg: String) {
        closeComingPop()
    }

    override fun setArtType(frameTypeList: List<FrameTypeResult>) {
        // An empty result keeps the current list on screen unchanged.
        if (frameTypeList.size > 0) {
            if (frameTypes.size > 0) {
                frameTypes.clear()
            }
            frameTypes.addAll(frameTypeList)
            styleAdapter.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity = getActivity() as FrameMainActivity
    }
}
