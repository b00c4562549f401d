/*
 * Extends the options sheet with its own layout. That layout must hold the shapeType radio group
 * as well as the size, opacity and colour controls the parent wires up.
 */
package tools

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import com.belrofen.frame.R
import ja.burhanrashid52.photoeditor.shape.ShapeType

/** Bottom sheet for the shape tool: the shape to draw, then its size, opacity and colour. */
class ShapeBottomSheet : ShapeOptions() {

    interface Listener : ShapeOptions.Listener

    override val layoutRes: Int = R.layout.fragment_bottom_shapes_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The parent runs first and hooks up the bars and colour swatches; only the shape choice
        // is added here.
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RadioGroup>(R.id.shapeType).setOnCheckedChangeListener { _, checkedId ->
            val shapeType = when (checkedId) {
                R.id.lineRadioButton -> ShapeType.Line
                R.id.arrowRadioButton -> ShapeType.Arrow()
                R.id.ovalRadioButton -> ShapeType.Oval
                R.id.rectRadioButton -> ShapeType.Rectangle
                else -> ShapeType.Brush
            }
            shapeListener?.onShapeChosen(shapeType)
        }
    }
}
