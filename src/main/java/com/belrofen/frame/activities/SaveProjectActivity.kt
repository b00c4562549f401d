/*
 * Shows the editor view layout, inflated lazily on first access, as the activity content; it adds
 * no listeners or other behavior.
 */
package com.belrofen.frame.activities

import android.os.Bundle
import app.colorboard.databinding.EditorViewBinding
import com.belrofen.frame.base.BaseActivity

class SaveProjectActivity : BaseActivity() {

    private val binding by lazy { EditorViewBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

}
