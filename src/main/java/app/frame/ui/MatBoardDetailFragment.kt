/*
 * Shows one mount's mat board, read from the activity's shared photo-set result. initView must run
 * first: it sets the activity, attaches the presenter, picks matBoardResult and fills the name,
 * like icon and banner. bindSupplierAndManufacturer then asks the presenter for the detail, which
 * comes back through setMatBoardDetail or onLoadFailed.
 */
package app.frame.ui

import android.view.View
import androidx.viewbinding.ViewBinding
import app.adapter.BannerImageAdapter
import app.base.BaseFragment
import app.colorboard.databinding.MatBoardDetailBinding
import app.input.CallbackHandler
import com.belrofen.frame.R
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.mvp.contract.MatBoardDetailContract
import com.belrofen.frame.mvp.presenter.MatBoardDetailPresenter
import com.belrofen.frame.mvp.result.MatBoardResult
import com.belrofen.frame.mvp.result.MatImgModel

/**
 * Mat board detail of the mount at [position]: image banner, like toggle, and the supplier and
 * manufacturer info, loaded once the password allows it.
 */
class MatBoardDetailFragment(val position: Int) :
    BaseFragment<MatBoardDetailBinding>(R.layout.fragment_matboard_detail), MatBoardDetailContract.View {

    lateinit var mActivity: FrameMainActivity
    lateinit var matBoardResult: MatBoardResult

    /**
     * Starts at the constructor's position and must be a valid index into mountVariables, or the
     * lookup in initView throws.
     */
    @JvmField
    var mountIndex = position

    @JvmField
    var currentPosition = INITIAL_INDEX

    /** The banner page shown, which a banner click opens in the gallery. */
    var bannerPosition: Int
        get() = currentPosition
        set(value) {
            currentPosition = value
        }

    private val presenter by lazy { MatBoardDetailPresenter() }

    override fun bindView(view: View): ViewBinding = MatBoardDetailBinding.bind(view)

    override fun initView() {
        mActivity = requireActivity() as FrameMainActivity
        presenter.attachView(this)
        matBoardResult = FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[mountIndex].matBoardResult
        // Missing parts are dropped rather than left as gaps. For example, brand "Oak", colour
        // null and ref "M7" give "Oak M7".
        binding.nameText.text = listOfNotNull(matBoardResult.brandName, matBoardResult.colorName, matBoardResult.myRef).joinToString(" ")
        // Only isLike == 1 counts as liked; any other value shows the unliked icon.
        binding.likeImage.setImageResource(if (matBoardResult.isLike == 1) R.mipmap.ic_liked else R.mipmap.ic_like)
        binding.banner.setAdapter(BannerImageAdapter(ArrayList<MatImgModel>(matBoardResult.matImgs)))
        binding.banner.addOnPageChangeListener(PageChangeForwarder(this))
        binding.banner.setOnBannerListener(CallbackHandler(0, this))
        binding.closeButton.setOnClickListener(PasswordClickListener(this, 0))
        binding.revealButton.setOnClickListener(PasswordClickListener(this, 1))
        binding.likeImage.setOnClickListener(LikeButtonListener(this, 0))
    }

    /** Asks the server for the detail of this board; [setMatBoardDetail] shows its supplier and manufacturer. */
    fun bindSupplierAndManufacturer() {
        // companyMatId is used when present. Otherwise the id is sent as text, so id 42 becomes
        // "42".
        presenter.getMatBoardDetailById(matBoardResult.companyMatId ?: matBoardResult.id.toString())
    }

    override fun showLoading() {
        LikeButtonListener(this, 1).onClick(binding.revealButton)
    }

    override fun onLoadSuccess(content: String) {}

    /**
     * On failure the message replaces the spinner, and the reveal button is shown again.
     */
    override fun onLoadFailed(message: String) {
        binding.progressBar.visibility = View.GONE
        binding.statusText.text = message
        binding.revealButton.visibility = View.VISIBLE
        binding.detailLayout.visibility = View.VISIBLE
    }

    override fun setMatBoardDetail(result: MatBoardResult?) {
        binding.progressBar.visibility = View.GONE
        binding.statusText.visibility = View.GONE
        binding.detailLayout.visibility = View.VISIBLE
        binding.detailText.visibility = View.VISIBLE
        // A null result or a null field shows "-". For example, supplierRef "S9" with no
        // manufacturer gives the supplier line ending in S9 and a manufacturer line ending in ":
        // -".
        binding.detailText.text = getString(R.string.suppliervf_ref_) + " " + (result?.supplierRef ?: "-") + "\n" +
            getString(R.string.manufacturer) + ": " + (result?.manufacturerName ?: "-")
    }

    override fun onDestroyView() {
        // Detaches before the view is torn down, so the presenter keeps no reference to this
        // fragment afterwards.
        presenter.detachView()
        super.onDestroyView()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
