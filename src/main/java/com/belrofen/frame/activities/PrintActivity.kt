/*
 * Shows the item info layout as a window 60 percent of the screen width, centered over a lightly
 * dimmed background. It reads the passed data and id from the intent and routes taps on the image,
 * detail and title to PrintClickListener.
 */
package com.belrofen.frame.activities

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import app.colorboard.databinding.ItemInfoBinding
import app.listeners.PrintClickListener
import com.belrofen.frame.base.BaseActivity

class PrintActivity : BaseActivity() {

    private val binding: ItemInfoBinding by lazy {
        ItemInfoBinding.inflate(layoutInflater)
    }

    var context: Context?= null
    var bundleDatas: String?=null
    var bundleId: Int?=null

    /**
     * Stores the incoming base context in context before delegating to the superclass.
     */
    override fun attachBaseContext(newBase: Context?) {
        context = newBase
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.rootLayout)

    val window=window
           val  params = window.attributes;
            val d = resources.displayMetrics
            // For a screen 1080 pixels wide, the window becomes 648 pixels wide.
            params.width = (d.widthPixels * 0.6).toInt()
            params.gravity = Gravity.CENTER
            params.dimAmount = 0.25f
        window.attributes = params

        val bundle = intent.extras
        // Because toString is called on the nullable result, a missing extra yields the string
        // "null" rather than null.
        bundleDatas = bundle?.getString("bundle_datas").toString()
        bundleId = bundle?.getInt("bundle_id")

        // The image uses index 0, while detail and title share index 1.
        binding.imageView.setOnClickListener(PrintClickListener(this,0))
        binding.detailText.setOnClickListener(PrintClickListener(this,1))
        binding.titleText.setOnClickListener(PrintClickListener(this,1))

    }

companion object{
    const val DEFAULT_ID = 0
}

}
