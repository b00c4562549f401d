/*
 * A bottom sheet whose layout comes from the overridable layoutRes. onViewCreated finds both bars
 * and the colour row in that layout and sends each change to shapeListener. The sheet itself
 * listens to both bars, and onProgressChanged tells them apart by view id. Until setListener is
 * called, every change is dropped. The companion's swatch builder is shared with the text dialog.
 */
package tools

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import com.belrofen.frame.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Bottom sheet with the brush size, opacity and colour; each change goes to the listener. */
open class ShapeOptions : BottomSheetDialogFragment(), SeekBar.OnSeekBarChangeListener {

    interface Listener {
        fun onShapeChosen(shapeType: ja.burhanrashid52.photoeditor.shape.ShapeType?)

        fun onShapeSizeChanged(shapeSize: Int)

        fun onShapeColorChanged(shapeColor: Int)

        fun onShapeOpacityChanged(shapeOpacity: Int)
    }

    /**
     * This stays null until setListener is called. Every use goes through ?., so events before
     * then are lost rather than failing.
     */
    protected var shapeListener: Listener? = null

    /** The layout shown; it holds the shapeSize and sbOpacity bars and the rvColors row. */
    protected open val layoutRes: Int = R.layout.fragment_bottom_properties_dialog

    fun setListener(listener: Listener) {
        this.shapeListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both bars report to this same object, which is why onProgressChanged switches on the
        // bar's id.
        view.findViewById<SeekBar>(R.id.shapeSize).setOnSeekBarChangeListener(this)
        view.findViewById<SeekBar>(R.id.sbOpacity).setOnSeekBarChangeListener(this)
        addColorSwatches(view.findViewById(R.id.rvColors)) { color -> shapeListener?.onShapeColorChanged(color) }
    }

    /**
     * fromUser is not checked, so progress set from code is reported exactly like a user's drag.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (seekBar.id) {
            R.id.shapeSize -> shapeListener?.onShapeSizeChanged(progress)
            R.id.sbOpacity -> shapeListener?.onShapeOpacityChanged(progress)
        }
    }

    /**
     * Only progress values matter; the start and end of a drag do nothing.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }

    companion object {
        /** The colours offered for shapes and text. */
        val COLORS = intArrayOf(Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA, Color.CYAN)

        /** Fills [row] with one square per colour; a tap on a square hands its colour to [onPicked]. */
        fun addColorSwatches(row: LinearLayout, onPicked: (Int) -> Unit) {
            // Converts 36 dp to pixels. On a screen with density 2.0, each square is 72 px wide
            // and tall, with an 18 px gap after it (a quarter of the size).
            val size = (36 * row.resources.displayMetrics.density).toInt()
            for (color in COLORS) {
                val swatch = View(row.context)
                swatch.setBackgroundColor(color)
                val params = LinearLayout.LayoutParams(size, size)
                params.marginEnd = size / 4
                swatch.layoutParams = params
                // Each listener captures its own loop colour, so a tap reports the colour of that
                // square.
                swatch.setOnClickListener { onPicked(color) }
                // Views already in the row stay, and each call appends all eight squares again.
                row.addView(swatch)
            }
        }
    }
}
