/*
 * Builds a screen of rows wired to two shared listener classes, each instance given an index. It
 * also shows the saved company name in a formatted string, or hides that text when no name is
 * stored. On each resume, the saved company logo is loaded into the logo view unless an image is
 * already there.
 */
package com.belrofen.frame.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.colorboard.databinding.OtherOperationBinding
import app.listeners.OtherOperationClickListener
import app.listeners.OtherOperationNavListener
import app.util.ImageLoader
import app.util.Prefs
import com.belrofen.frame.R
import com.belrofen.frame.base.BaseActivity

class OtherOperationActivity : BaseActivity() {
    val binding by lazy { OtherOperationBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // OtherOperationClickListener gets indices 0 to 2 on item1, item2 and item3.
        // OtherOperationNavListener gets indices 0 to 2 on companyName, item4 and item5.
        binding.item1.setOnClickListener(OtherOperationClickListener(this, 0))
        if (TextUtils.isEmpty(Prefs.getString("sp_companyid_name", ""))) {
            // INVISIBLE hides the name but keeps its layout space.
            binding.companyName.visibility = View.INVISIBLE
        } else {
            // The saved name fills the placeholder in R.string.about_xxx.
            binding.companyName.text = String.format(
                getString(R.string.about_xxx),
                Prefs.getString("sp_companyid_name", "")
            )
            binding.companyName.visibility = View.VISIBLE
        }
        binding.companyName.setOnClickListener(OtherOperationNavListener(this, 0))

        binding.item2.setOnClickListener(OtherOperationClickListener(this, 1))
        binding.item4.setOnClickListener(OtherOperationNavListener(this, 1))

        binding.item3.setOnClickListener(OtherOperationClickListener(this, 2))
        binding.item5.setOnClickListener(OtherOperationNavListener(this, 2))
    }

    override fun onResume() {
        super.onResume()
        // Load the company logo only once, while the view is still empty
        if (!TextUtils.isEmpty(Prefs.getString("sp_companyid_logo", ""))) {
            // onResume runs on every return to the screen. Skipping the load once a drawable is
            // present avoids loading the logo again.
            if (binding.logoView.drawable == null) {
                ImageLoader.getInstance().load(
                    this@OtherOperationActivity,
                    Prefs.getString(
                        "sp_companyid_logo",
                        ""
                    ),
                    binding.logoView
                )
            }
        }
    }
}
