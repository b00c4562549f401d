/*
 * Binds ProjectDoResult rows, each with an iteration name and remark, a canvas preview, a pin
 * mark, one attachment per file kind and a selection circle. The public fields steer every bind.
 * mode decides whether the circle shows and which ResultCallback method reports the selected row,
 * multiSelect decides whether per-file action layouts show, and selectedPosition marks the one
 * chosen row. Row views are recycled, so convert first hides every optional view and resets the
 * background, then reveals only what this item's data calls for. setMode changes mode and rebinds
 * all rows.
 */
package app.adapter

import com.belrofen.frame.R
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.ui.handlers.ClickHandler
import app.util.DebugLog
import app.util.ImageLoader
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrofen.frame.mvp.result.PhotoSetResult
import com.belrofen.frame.mvp.result.ProjectDoResult
import com.belrofen.frame.mvp.result.QuoteResult
import com.belrofen.frame.widget.views.XEditText
import common.StringUtils

/**
 * Takes the items as Any? and hands the list straight to the base adapter. The PhotoSetResult's
 * projectResult id marks which row gets the green outline.
 */
class IterationAdapter(list: ArrayList<Any?>, val photoSet: PhotoSetResult) :
    BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.dialog_custom_item_project, list) {
    /**
     * 1 hides the selection circle on every row and any other value shows it. Values 3, 4 and 6
     * also choose which ResultCallback method hears about the selected row.
     */
    @JvmField
    var mode: Int = 1
    /**
     * When false, each bind empties selectedItems and hides all per-file action layouts. When
     * true, an action layout shows for each file kind the row actually has.
     */
    var multiSelect: Boolean = false
    @JvmField
    var listener: ResultCallback? = null
    @JvmField
    var selectedItems: LinkedHashMap<String?, Any?> = LinkedHashMap<String?, Any?>()
    @JvmField
    var selectedPosition: Int = -1

    /**
     * Runs for every bind, including rebinds of recycled views, so each view's state must be set
     * from this item alone.
     */
    override fun convert(holder: BaseViewHolder, data: Any?) {
        // Every item must be a ProjectDoResult; the cast throws for any other type and for a null
        // item.
        val result = data as ProjectDoResult

        val tvIteration = holder.getView<TextView>(R.id.txt_iteration)
        val tvRemark = holder.getView<TextView>(R.id.txt_remark)
        val tvVf = holder.getView<TextView>(R.id.txt_vf)
        val image = holder.getView<ImageView>(R.id.image)
        val txImageName = holder.getView<TextView>(R.id.txt_image_name)

        val imgCanvas = holder.getView<ImageView>(R.id.img_canvas)

        val ivMore = holder.getView<ImageView>(R.id.iv_more)

        val layoutEdit = holder.getView<ConstraintLayout>(R.id.layout_edit)
        val tvRemove = holder.getView<TextView>(R.id.txt_remove)
        val tvSave = holder.getView<TextView>(R.id.txt_save)
        val tvEdit = holder.getView<TextView>(R.id.txt_edit)
        val txvIteration = holder.getView<XEditText>(R.id.et_iteration)
        val txvRemark = holder.getView<XEditText>(R.id.txv_remark)
        val rootLayout = holder.getView<ConstraintLayout>(R.id.root_layout)

        val doc = holder.getView<ImageView>(R.id.img_doc)
        val docName = holder.getView<TextView>(R.id.txt_doc_name)
        val docAction = holder.getView<ImageView>(R.id.img_doc_action)
        val docEdit = holder.getView<ImageView>(R.id.img_doc_view)
        val docView = holder.getView<ImageView>(R.id.img_doc_del)
        val docClick = holder.getView<ImageView>(R.id.img_doc_click)

        val sheet = holder.getView<ImageView>(R.id.img_sheet)
        val sheetName = holder.getView<TextView>(R.id.txt_sheet_name)
        val sheetAction = holder.getView<ImageView>(R.id.img_sheet_action)
        val sheetEdit = holder.getView<ImageView>(R.id.img_sheet_view)
        val sheetView = holder.getView<ImageView>(R.id.img_sheet_del)
        val sheetClick = holder.getView<ImageView>(R.id.img_sheet_click)

        val pdf = holder.getView<ImageView>(R.id.img_pdf)
        val pdfName = holder.getView<TextView>(R.id.txt_pdf_name)
        val pdfAction = holder.getView<ImageView>(R.id.img_pdf_action)
        val pdfEdit = holder.getView<ImageView>(R.id.img_pdf_view)
        val pdfView = holder.getView<ImageView>(R.id.img_pdf_del)
        val pdfClick = holder.getView<ImageView>(R.id.img_pdf_click)

        val imageAction = holder.getView<ImageView>(R.id.img_action)

        val pdfActionLayout = holder.getView<ImageView>(R.id.img_pdf_action_layout)

        val sheetActionLayout = holder.getView<ImageView>(R.id.img_sheet_action_layout)

        val docActionLayout = holder.getView<ImageView>(R.id.img_doc_action_layout)

        val image1 = holder.getView<ImageView>(R.id.image1)
        val image2 = holder.getView<ImageView>(R.id.image2)
        val image3 = holder.getView<ImageView>(R.id.image3)
        val image4 = holder.getView<ImageView>(R.id.image4)

        val ivPin = holder.getView<ImageView>(R.id.iv_pin)
        val ivSelect = holder.getView<ImageView>(R.id.iv_select)
        if (mode != 1) {
            ivSelect.visibility = View.VISIBLE
        } else {
            ivSelect.visibility = View.GONE
        }
        // isPin works as a flag: only the value 1 shows the pin icon, and any other value hides
        // it.
        if (result.isPin == 1) {
            ivPin.visibility = View.VISIBLE
        } else {
            ivPin.visibility = View.GONE
        }
        // The circle's tag records what this view last showed. Every unselected bind sets "1", and
        // the first selected bind after that flips it to "0" and paints the green select image.
        if (selectedPosition == holder.getAbsoluteAdapterPosition()) {
            if (ivSelect.getTag() == "1") {
                DebugLog.log("ivSelect:data:" + result.id)
                ivSelect.setTag("0")
                ivSelect.setImageResource(R.drawable.select_green)
            }
            // Runs right after the flip above, and again on every later rebind of the selected row
            // while the tag stays "0", so a callback can fire more than once for one selection.
            if (ivSelect.getTag() == "0") {
                // report the selected item for the selection modes 3, 4 and 6
                when (mode) {
                    // id!! throws if the selected item has no id.
                    3 -> if (listener != null) {
                        listener!!.onColorChanged(
                            holder.getAbsoluteAdapterPosition(),
                            result.id!!
                        )
                    }

                    4 -> if (listener != null) {
                        listener!!.onSpacingChanged(
                            holder.getAbsoluteAdapterPosition(),
                            result.id!!
                        )
                    }

                    6 -> if (listener != null) {
                        listener!!.onSizeChanged(
                            holder.getAbsoluteAdapterPosition(),
                            result.id!!
                        )
                    }
                }
            }
        } else {
            // Marks the view as unselected, so a later selected bind repaints it green and reports
            // it.
            ivSelect.setTag("1")
            ivSelect.setImageResource(R.drawable.white_circular_background_trans)
        }

        // Defaults for a recycled view: text views shown instead of edit fields, the edit bar
        // closed, and every per-file action icon and the four image action icons hidden.
        tvIteration.visibility = View.VISIBLE
        txvIteration.visibility = View.GONE
        tvRemark.visibility = View.VISIBLE
        txvRemark.visibility = View.GONE
        layoutEdit.visibility = View.GONE
        docAction.visibility = View.GONE
        docEdit.visibility = View.GONE
        docView.visibility = View.GONE
        docClick.visibility = View.GONE
        sheetAction.visibility = View.GONE
        sheetEdit.visibility = View.GONE
        sheetView.visibility = View.GONE
        sheetClick.visibility = View.GONE
        pdfAction.visibility = View.GONE
        pdfEdit.visibility = View.GONE
        pdfView.visibility = View.GONE
        pdfClick.visibility = View.GONE
        image1.visibility = View.GONE
        image2.visibility = View.GONE
        image3.visibility = View.GONE
        image4.visibility = View.GONE

        // highlight the item that belongs to the current project
        rootLayout.setBackgroundResource(R.drawable.bg_frame_nor)
        // Without a current project or an item id, the row keeps the plain background set just
        // above.
        if ((photoSet.projectResult != null) && (result.id != null)) {
            if ((result.id == photoSet.projectResult!!.id)) {
                rootLayout.setBackground(
                    ResourcesCompat.getDrawable(
                        context.getResources(), R.drawable.green_stroke_background, null
                    )
                )
            }
        }

        tvIteration.setText(result.iterationName)
        tvRemark.setText(result.remark)

        // Each variable holds the last attachment of its kind found in the loop. A later
        // attachment of the same kind overwrites the earlier one's name and image in the shared
        // views.
        var docFile: QuoteResult? = null
        var excelFile: QuoteResult? = null
        var pdfFile: QuoteResult? = null
        var imageFile: QuoteResult? = null
        // Kinds by fileType are 1 image, 3 document, 5 sheet and 6 PDF; other values are ignored.
        // An image counts only when its URL is non-empty. Example: files of types 3 and 6 show the
        // document and PDF groups, and the null checks below hide the image and sheet groups.
        if (result.attachFiles.size > 0) {
            for (attachFile in result.attachFiles) {
                if (attachFile.fileType == 1) {
                    if (!(TextUtils.isEmpty(attachFile.fileUrlWithHead))) {
                        imageFile = attachFile
                        image.visibility = View.VISIBLE
                        ImageLoader.getInstance().load(
                            context,
                            attachFile.fileUrlWithHead,
                            image
                        )
                        txImageName.visibility = View.VISIBLE
                        txImageName.text = attachFile.fileName
                    }
                } else if (attachFile.fileType == 3) {
                    docFile = attachFile
                    doc.visibility = View.VISIBLE
                    docName.visibility = View.VISIBLE
                    docName.text = attachFile.fileName
                } else if (attachFile.fileType == 5) {
                    excelFile = attachFile
                    sheet.visibility = View.VISIBLE
                    sheetName.visibility = View.VISIBLE
                    sheetName.text = attachFile.fileName
                } else if (attachFile.fileType == 6) {
                    pdfFile = attachFile
                    pdf.visibility = View.VISIBLE
                    pdfName.visibility = View.VISIBLE
                    pdfName.text = attachFile.fileName
                }
            }
        } else {
            // With no attachments at all, every icon and name is hidden up front. The null checks
            // below then hide the action icons as well.
            txImageName.visibility = View.GONE
            image.visibility = View.GONE
            doc.visibility = View.GONE
            docName.visibility = View.GONE
            sheet.visibility = View.GONE
            sheetName.visibility = View.GONE
            pdf.visibility = View.GONE
            pdfName.visibility = View.GONE
        }
        // A kind absent from a non-empty list must be hidden here, along with its action icons,
        // because the loop only ever makes views visible.
        if ((docFile == null)) {
            doc.visibility = View.GONE
            docAction.visibility = View.GONE
            docEdit.visibility = View.GONE
            docView.visibility = View.GONE
            docClick.visibility = View.GONE
            docName.visibility = View.GONE
        }
        if ((excelFile == null)) {
            sheet.visibility = View.GONE
            sheetAction.visibility = View.GONE
            sheetEdit.visibility = View.GONE
            sheetView.visibility = View.GONE
            sheetClick.visibility = View.GONE
            sheetName.visibility = View.GONE
        }
        if ((pdfFile == null)) {
            pdf.visibility = View.GONE
            pdfAction.visibility = View.GONE
            pdfEdit.visibility = View.GONE
            pdfView.visibility = View.GONE
            pdfClick.visibility = View.GONE
            pdfName.visibility = View.GONE
        }
        if ((imageFile == null)) {
            image.visibility = View.GONE
            image1.visibility = View.GONE
            image2.visibility = View.GONE
            image3.visibility = View.GONE
            image4.visibility = View.GONE
            txImageName.visibility = View.GONE
        }
        // Action layouts follow the per-kind presence found above, so a row never offers an action
        // for a file it lacks.
        if (multiSelect) {
            if (imageFile != null) {
                imageAction.setVisibility(View.VISIBLE)
            } else {
                imageAction.setVisibility(View.GONE)
            }
            if (docFile != null) {
                docActionLayout.setVisibility(View.VISIBLE)
            } else {
                docActionLayout.setVisibility(View.GONE)
            }
            if (excelFile != null) {
                sheetActionLayout.setVisibility(View.VISIBLE)
            } else {
                sheetActionLayout.setVisibility(View.GONE)
            }
            if (pdfFile != null) {
                pdfActionLayout.setVisibility(View.VISIBLE)
            } else {
                pdfActionLayout.setVisibility(View.GONE)
            }
        } else {
            // Every bind with multiSelect off empties the shared selection. Any multi-select picks
            // are therefore dropped as soon as any row rebinds in that state.
            selectedItems.clear()
            imageAction.setVisibility(View.GONE)
            docActionLayout.setVisibility(View.GONE)
            sheetActionLayout.setVisibility(View.GONE)
            pdfActionLayout.setVisibility(View.GONE)
        }

        // An empty canvas URL skips the load and shows the placeholder.
        if (!TextUtils.isEmpty(result.canvasImage)) {
            Glide.with(context).load(result.canvasImage).centerCrop().into(imgCanvas)
        } else {
            // Clearing cancels any request an earlier item started for this recycled view. Without
            // it, that request could finish after the placeholder is set and show the wrong
            // canvas.
            Glide.with(context).clear(imgCanvas)
            imgCanvas.setImageResource(R.drawable.artwork_preview)
        }
        StringUtils.setSuffixedText(result.iterationName, ".vf", tvVf)

        DebugLog.log("ITERATION:$mode")

        //多选
        imageAction.setOnClickListener(SelectToggleClickListener(this, imageAction, result, 0))
        // Listeners are rebuilt on every bind so each holds this row's result and holder, not
        // those of an item the view showed before. The document and sheet layouts share one
        // listener class, told apart by 0 and 1.
        docActionLayout.setOnClickListener(
            ProjectSelectClickListener(
                this,
                docActionLayout, result, 0
            )
        )
        sheetActionLayout.setOnClickListener(
            ProjectSelectClickListener(
                this,
                sheetActionLayout, result, 1
            )
        )
        // The PDF layout shares the image layout's listener class, with 1 instead of 0.
        pdfActionLayout.setOnClickListener(SelectToggleClickListener(this, pdfActionLayout, result, 1))


        // The circle's listener gets the holder itself rather than a position number captured now.
        ivSelect.setOnClickListener(ItemClickDispatchListener(0, this, holder))

        // Tapping the image passes the four image action icons, which the reset above left hidden.
        image.setOnClickListener(ActionIconVisibilityListener(this, image1, image2, image3, image4, 2))
        image2.setOnClickListener(ProjectItemActionListener(this, holder, result, 3))
        image1.setOnClickListener(ClickHandler(3, result, this))
        image3.setOnClickListener(ProjectItemActionListener(this, holder, result, 4))
        // imageFile is null only when the image group, including image4, is hidden, so a null file
        // is never reachable by a tap here.
        image4.setOnClickListener(FileOpenClickListener(imageFile, this, 3))

        doc.setOnClickListener(
            ItemActionClickListener2(
                this,
                docAction,
                docEdit,
                docView,
                docClick,
                0
            )
        )
        docEdit.setOnClickListener(ProjectItemClickListener(this, holder, result, 0))
        docView.setOnClickListener(ProjectItemActionListener(this, holder, result, 0))

        // docFile may be null. In that case every document view is hidden, and views marked GONE
        // receive no clicks.
        docClick.setOnClickListener(FileOpenClickListener(docFile, this, 0))
        docAction.setOnClickListener(
            DocumentOpenClickListener(
                docFile,
                this,
                0
            )
        )
        // The sheet group follows the same pattern as the document and PDF groups, with its four
        // action views and a kind index.
        sheet.setOnClickListener(
            ActionIconVisibilityListener(
                this,
                sheetAction,
                sheetEdit,
                sheetView,
                sheetClick,
                0
            )
        )
        sheetClick.setOnClickListener(
            DocumentOpenClickListener(
                excelFile,
                this,
                1
            )
        )
        sheetEdit.setOnClickListener(ProjectItemClickListener(this, holder, result, 1))
        sheetView.setOnClickListener(ProjectItemActionListener(this, holder, result, 1))

        // excelFile is null only when the sheet group is hidden.
        sheetAction.setOnClickListener(FileOpenClickListener(excelFile, this, 1))

        pdf.setOnClickListener(
            ActionIconVisibilityListener(this, pdfAction, pdfEdit, pdfView, pdfClick, 1)
        )
        pdfClick.setOnClickListener(
            DocumentOpenClickListener(
                pdfFile,
                this,
                2
            )
        )
        pdfEdit.setOnClickListener(ProjectItemClickListener(this, holder, result, 2))
        pdfView.setOnClickListener(ProjectItemActionListener(this, holder, result, 2))
        // pdfFile is null only when the PDF group is hidden.
        pdfAction.setOnClickListener(FileOpenClickListener(pdfFile, this, 2))

        // The overflow icon gets the edit bar, the save and remove views, and this row's result.
        ivMore.setOnClickListener(
            ItemActionClickListener2(
                this,
                layoutEdit,
                tvSave,
                result,
                tvRemove,
                1
            )
        )


        tvEdit.setOnClickListener(ProjectItemClickListener(result, this, holder))

        // Save receives both the edit fields and the text views of this row. Every bind resets the
        // row to text mode, with the edit fields hidden.
        tvSave.setOnClickListener(
            ProjectEditClickListener(
                tvSave,
                this,
                txvIteration,
                tvIteration,
                txvRemark,
                tvRemark,
                holder,
                result
            )
        )
        tvRemove.setOnClickListener(ProjectItemClickListener(this, holder, result, 4))
    }

    /**
     * Use this rather than assigning mode alone. The field by itself changes nothing on screen
     * until rows rebind, while this call redraws every row so the circle shows or hides at once.
     */
    fun setMode(mode: Int) {
        this.mode = mode
        this.notifyDataSetChanged()
    }
}
