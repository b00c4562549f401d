/*
 * Shows a list of company projects in which at most one row at a time is expanded, tracked by
 * selectedPosition. A tap on a row toggles that index and rebinds everything. Each bind then shows
 * or hides the expanded parts: actions, pick-up date, picture and client. Inside an expanded row,
 * delete and rename first reveal a local confirm or edit panel. Only yes, save, view and long
 * press report to ProjectActionListener, which receives the current binding position. When a
 * project carries both price entities and at least one frame, a nested PriceFrameAdapter lists
 * those frames inside the row.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.DebugLog
import app.util.ImageLoader
import app.util.Prefs
import com.belrofen.frame.R
import com.belrofen.frame.activities.MyGroupActivity
import com.belrofen.frame.mvp.result.ProjectCompanyResult
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Project 列表 Adapter
 */
class ProjectCompanyAdapter3(
    val context: Context,
    val projects: ArrayList<ProjectCompanyResult>,
    listener: ProjectActionListener,
) : RecyclerView.Adapter<ProjectCompanyAdapter3.ProjectViewHolder>() {

    /**
     * Receives every action that leaves the row: long press, view, rename save and confirmed
     * delete.
     */
    @JvmField val listener: ProjectActionListener = listener
    /**
     * Index of the single expanded row, or NO_POSITION when all rows are collapsed. Comparing it
     * with the bound position decides which parts are visible.
     */
    @JvmField var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Looks up every child view once per inflated row so later binds only set values and
     * listeners.
     */
    class ProjectViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField val projectNameView: TextView = view.findViewById(R.id.tv_project_name)
        @JvmField val dateView: TextView = view.findViewById(R.id.tv_project_date)
        @JvmField val pickUpDateView: TextView = view.findViewById(R.id.tv_pick_up_date)
        @JvmField val pictureView: ImageView = view.findViewById(R.id.iv_project_picture)
        @JvmField val clientView: TextView = view.findViewById(R.id.tv_client)
        @JvmField val operateLayout: ConstraintLayout = view.findViewById(R.id.cl_operate)
        @JvmField val deleteView: TextView = view.findViewById(R.id.tv_delete)
        @JvmField val renameView: TextView = view.findViewById(R.id.tv_rename)
        @JvmField val viewView: TextView = view.findViewById(R.id.tv_view)
        @JvmField val deleteLayout: ConstraintLayout = view.findViewById(R.id.cl_delete)
        @JvmField val yesView: TextView = view.findViewById(R.id.tv_yes)
        @JvmField val noView: TextView = view.findViewById(R.id.tv_no)
        @JvmField val renameLayout: ConstraintLayout = view.findViewById(R.id.cl_rename)
        @JvmField val nameEdit: EditText = view.findViewById(R.id.et_name)
        @JvmField val saveView: TextView = view.findViewById(R.id.bt_save)
        @JvmField val frameList: RecyclerView = view.findViewById(R.id.rv_frame)
        @JvmField val pickUpLayout: ConstraintLayout = view.findViewById(R.id.cl_pick_up_date)
        @JvmField val clientLayout: ConstraintLayout = view.findViewById(R.id.cl_client)
        @JvmField val allLayout: ConstraintLayout = view.findViewById(R.id.cl_all)
    }

    /**
     * Each callback gets a position read from bindingAdapterPosition at click time. onItemAction
     * receives the text typed in the rename field as its `action`.
     */
    interface ProjectActionListener {
        fun onItemLongClick(position: Int)
        fun onItemClick(position: Int)
        fun onItemAction(data: ProjectCompanyResult, position: Int, action: String)
        fun onDeleteProjectById(projectId: String, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_project, parent, false)
        return ProjectViewHolder(itemView)
    }

    /**
     * SimpleDateFormat is built without a locale, which the lint suppression allows.
     */
    @SuppressLint("SimpleDateFormat")
    override fun onBindViewHolder(
        holder: ProjectViewHolder,
        position: Int
    ) {
        val projectData = projects[position]

        // Name
        if (!TextUtils.isEmpty(projectData.name)) {
            holder.projectNameView.text = projectData.name
        }

        // Date
        if (!TextUtils.isEmpty(projectData.createDate)) {
            // The area id read from Prefs chooses between "dd/MM/yyyy" and "MM/dd/yy". A missing
            // id reads as -1 and gets "dd/MM/yyyy".
            val createDate = projectData.createDate
            // Areas 68 and 74 show the month first
            val dateFormat =
                if (Prefs.getInt(-1, "sp_company_area_id") != 68 && Prefs.getInt(-1, "sp_company_area_id") != 74) {
                    "dd/MM/yyyy"
                } else {
                    "MM/dd/yy"
                }
            var formattedDate: String? = null
            if (!TextUtils.isEmpty(createDate)) {
                // A value containing "/" is read as dd/MM/yyyy and reformatted. Anything else must
                // be an ISO local date-time for LocalDateTime.parse.
                if (createDate!!.indexOf("/") != -1) {
                    val date = SimpleDateFormat("dd/MM/yyyy").parse(createDate)
                    formattedDate = SimpleDateFormat(dateFormat).format(date).toString()
                } else {
                    formattedDate = try {
                        val time = LocalDateTime.parse(createDate)
                        val formatter = DateTimeFormatter.ofPattern(dateFormat)
                        time.format(formatter)
                    } catch (e: Exception) {
                        DebugLog.error("Utils:" + e.message)
                        null
                    }
                }
            }
            // When the ISO parse fails, formattedDate is null, so the date text is cleared rather
            // than left from an earlier bind.
            holder.dateView.text = formattedDate
        }

        // Client
        if (!TextUtils.isEmpty(projectData.clientName)) {
            holder.clientView.text = projectData.clientName
        }

        // Background Color
        val rowViewType = position % 2 == 0
        // Even rows get one background colour and odd rows the other. The same flag is passed to
        // PriceFrameAdapter so nested rows can match their parent.
        if (rowViewType) {
            holder.itemView
                .setBackgroundColor(context.getColor(R.color.colorCloudyGreyGreen))
        } else {
            holder.itemView
                .setBackgroundColor(context.getColor(R.color.colorAlertFalse))
        }

        // Touches on the inner frame list go to the row
        holder.frameList.setOnTouchListener { _, event ->
            holder.itemView.onTouchEvent(event)
        }

        // Tapping the nested frame list acts like tapping the row and toggles its expansion.
        holder.frameList.setOnClickListener {
            holder.allLayout.performClick()
        }

        // A long press hands the group to the activity, which reopens it in the studio
        holder.allLayout.setOnLongClickListener {
            // Returning true consumes the long press, so the row's click listener does not also
            // toggle expansion.
            listener.onItemLongClick(holder.bindingAdapterPosition)
            true
        }

        // Expand or collapse the row
        holder.allLayout.setOnClickListener {
            // A tap on the expanded row collapses it, and a tap on another row moves the expansion
            // there. notifyDataSetChanged rebinds every row so the previously expanded one hides
            // its parts.
            selectedPosition = if (selectedPosition == position) RecyclerView.NO_POSITION else position
            notifyDataSetChanged()
        }

        // In the expanded state, each optional part appears only when its data is non-empty.
        if (selectedPosition == position) {
            // 选中状态
            DebugLog.log("MyProjectAdapter:click:" + position + "holder.absoluteAdapterPosition:" + holder.absoluteAdapterPosition + "holder.bindingAdapterPosition:" + holder.bindingAdapterPosition + "holder.layoutPosition:" + holder.layoutPosition)

            // Operate
            holder.operateLayout.visibility = View.VISIBLE

            // PickUp Date
            if (!TextUtils.isEmpty(projectData.companyProject?.pickdate)) {
                holder.pickUpLayout.visibility = View.VISIBLE
            }

            // Picture
            if (!TextUtils.isEmpty(projectData.companyProject?.canvasImage)) {
                holder.pictureView.visibility = View.VISIBLE
            }

            // Client
            if (!TextUtils.isEmpty(projectData.clientName)) {
                holder.clientLayout.visibility = View.VISIBLE
            }
        } else {
            // 非选中状态
            holder.operateLayout.visibility = View.GONE
            holder.pickUpLayout.visibility = View.GONE
            holder.clientLayout.visibility = View.GONE
            holder.pictureView.visibility = View.GONE
            holder.deleteLayout.visibility = View.GONE
            holder.renameLayout.visibility = View.GONE
        }

        // Delete View
        holder.deleteView.setOnClickListener {
            // Delete takes two steps: this reveals the yes/no panel, and only yes reaches the
            // listener.
            holder.deleteLayout.visibility = View.VISIBLE
        }

        // Yes View
        holder.yesView.setOnClickListener {
            // Passes the project id as a string, so a null id arrives as "null".
            listener.onDeleteProjectById(projectData.id.toString(), holder.bindingAdapterPosition)
        }

        // No View
        holder.noView.setOnClickListener {
            holder.deleteLayout.visibility = View.GONE
        }

        // Rename View
        holder.renameView.setOnClickListener {
            holder.renameLayout.visibility = View.VISIBLE
        }

        // View
        holder.viewView.setOnClickListener {
            listener.onItemClick(holder.bindingAdapterPosition)
        }

        // Save View
        holder.saveView.setOnClickListener {
            // Sends the rename field's current text; the row itself does not check whether it is
            // empty.
            listener.onItemAction(projectData, holder.bindingAdapterPosition, holder.nameEdit.text.toString())
        }


        // Result
        if (projectData.companyProject != null) {
            val priceCountEntity = projectData.companyProject?.priceCountEntity
            val priceResultEntity = projectData.companyProject?.priceResultEntity
            if (priceCountEntity != null && priceResultEntity != null) {
                var unitText = holder.itemView.context.getString(R.string.cm)
                // A sizeUnit of 2 switches the size label from the cm string to in_tag. Null or
                // any other value keeps cm.
                if (priceCountEntity.sizeUnit != null && priceCountEntity.sizeUnit == 2) {
                    unitText = holder.itemView.context.getString(R.string.in_tag)
                }

                // The nested adapter is attached only when there is at least one frame entity.
                if (priceCountEntity.priceFrameEntities.size > 0) {
                    // Adapter
                    val adapter = PriceFrameAdapter(
                        priceCountEntity.priceFrameEntities,
                        priceResultEntity.resultFrames,
                        unitText,
                        rowViewType
                    )
                    holder.frameList.adapter = adapter
                }

            }


            // PickUpDate
            if (!TextUtils.isEmpty(projectData.companyProject!!.pickdate)) {
                // The null check a few lines up guarantees companyProject here, so `!!` holds for
                // these reads.
                holder.pickUpDateView.text = projectData.companyProject!!.pickdate
            }

            // Picture View
            if (!TextUtils.isEmpty(projectData.companyProject?.canvasImage)) {
                ImageLoader.getInstance().load(
                    holder.itemView.context,
                    projectData.companyProject?.canvasImage,
                    holder.pictureView
                )
            }
        }



    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position
    }

    override fun getItemCount(): Int {
        return projects.size
    }

}
