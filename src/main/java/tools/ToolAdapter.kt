/*
 * A fixed list of four tools sets both the item count and what each row shows, and its order is
 * the order on screen. Each holder sets its click listener once, when it is created. On a tap, the
 * listener maps the holder's current adapter position back into the same list to find the tool.
 */
package tools

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrofen.frame.R

/** The row of editing tools; a tap hands the tool to [listener]. */
class ToolAdapter(private val listener: ToolListener) : RecyclerView.Adapter<ToolAdapter.ViewHolder>() {

    interface ToolListener {
        fun onToolSelected(toolType: ToolType?)
    }

    /**
     * All four tools use the same icon and differ only in their name string.
     */
    private class ToolModel(val nameRes: Int, val iconRes: Int, val toolType: ToolType)

    private val tools = listOf(
        ToolModel(R.string.shape, R.drawable.ic_editing_tool, ToolType.SHAPE),
        ToolModel(R.string.text, R.drawable.ic_editing_tool, ToolType.TEXT),
        ToolModel(R.string.eraser, R.drawable.ic_editing_tool, ToolType.ERASER),
        ToolModel(R.string.filter, R.drawable.ic_editing_tool, ToolType.FILTER)
    )

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.imgToolIcon)
        val name: TextView = itemView.findViewById(R.id.txtTool)

        init {
            itemView.setOnClickListener {
                // While a holder is being removed or waiting for layout, the position is
                // NO_POSITION. Such taps are ignored so the list is never indexed with -1.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    listener.onToolSelected(tools[position].toolType)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating against the parent without attaching keeps the row's own layout params;
        // RecyclerView adds the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_editing_tools, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is always in 0..3 here, because getItemCount returns the size of the same
        // list.
        val tool = tools[position]
        holder.name.setText(tool.nameRes)
        holder.icon.setImageResource(tool.iconRes)
    }

    override fun getItemCount(): Int = tools.size
}
