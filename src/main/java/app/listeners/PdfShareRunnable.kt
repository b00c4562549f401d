/*
 * Turns app screens into PDF files under the "shares" folder of filesDir and hands them to a share
 * sheet or an upload, or restores a screen's editing controls, depending on caseId. Case 10 leaves
 * the writing to SharePdfWriter and then looks up the file by name. Case 11 draws two views onto a
 * two-page PdfDocument itself, scaling each to PdfPageSize, writes it, then shares or uploads it
 * according to selectedFrameIndex. Case 12 writes a work order and then switches the form's
 * inputs, hints and add buttons back on, 13 rebuilds the framed photo, and any other id toggles
 * the soft keyboard. The runnable keeps no state of its own; every value it reads or changes lives
 * on the target.
 */
package app.listeners

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.pdf.PdfDocument
import android.view.View
import android.view.inputmethod.InputMethodManager


import androidx.core.content.res.ResourcesCompat

import app.adapter.MountRulerAdapter
import display.DensityUtils
import helper.SharePdfWriter
import share.ShareBuilder
import app.util.FramePriceUtils
import app.util.DebugLog
import util.PdfPageSize
import app.util.ToastHolder

import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.activities.GenerateStickActivity
import com.belrofen.frame.activities.ResultPlusActivity
import com.belrofen.frame.activities.WorkOrderGenerateActivity
import com.belrofen.frame.passwordEdit.SeparatedEditText

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * Runs one of several actions picked by caseId: 10 to 12 build and share the PDF of the receipt,
 * quote and work order screens, 13 redraws the framed picture. target is cast to the type that
 * case needs, so a mismatched target throws ClassCastException when run.
 */
class PdfShareRunnable(val caseId: Int, val target: Any?) : Runnable {
    override fun run() {
        when (caseId) {
            10 -> {
                val activity = target as GenerateStickActivity

                // The name field's text is the default title, but a quote whose fileName has text
                // overrides it; that title is what SharePdfWriter.writeView receives.
                var title = activity.binding.editVfName.text.toString()
                val quote = activity.quote
                if (quote != null && FramePriceUtils.hasText(quote.fileName)) {
                    title = quote.fileName.toString()
                }

                SharePdfWriter.writeView(activity, activity.binding.root, title)
                // The lookup path is built from the name field's text under filesDir/shares;
                // toFile may give null, which the check below treats like a missing file.
                activity.photoFile = DensityUtils.toFile("${activity.filesDir}/shares/${activity.binding.editVfName.text}.pdf")

                // With no file, refreshViews restores the screen before the snackbar appears, so
                // the user is not left on the capture layout.
                if (activity.photoFile != null && activity.photoFile!!.exists()) {
                    val uri = DensityUtils.getUri(activity.photoFile!!)
                    ShareBuilder.ShareBuilderParams(activity).apply {
                        mimeType = "*/*"
                        this.uri = uri
                        this.title = activity.binding.editVfName.text.toString()
                        requestCode = activity.refreshRequestCode
                    }.run { ShareBuilder(this).share() }
                } else {
                    activity.refreshViews()
                    val text = activity.getString(2131821147)
                    activity.showSnackBar(text)
                }
            }

            11 -> {
                val activity = target as ResultPlusActivity

                // Same naming rule as case 10: the quote's fileName, when it has text, replaces
                // the name field's text, and pdfName is used both to write and to look up the
                // file.
                var pdfName = activity.getMainBinding().quoteNameText.text.toString()
                val quote = activity.currentQuote
                if (quote != null && FramePriceUtils.hasText(quote.fileName)) {
                    pdfName = quote.fileName.toString()
                }

                // The whole root view becomes page one and the photo view alone becomes page two.
                val firstPage = activity.getMainBinding().root
                val secondPage = activity.getMainBinding().photoImage
                val document = PdfDocument()
                val matrix = Matrix()
                val viewHeight = firstPage.height.toFloat()
                val viewWidth = firstPage.width.toFloat()

                // A view with zero width or height has not been laid out; then nothing is drawn or
                // written, and the flow goes straight to closing the document and looking up the
                // file.
                if (viewWidth > 0f && viewHeight > 0f) {
                    val bitmap = Bitmap.createBitmap(firstPage.width, firstPage.height, Bitmap.Config.ARGB_8888)
                    firstPage.draw(Canvas(bitmap))
                    val pageHeight = PdfPageSize.height
                    val pageHeightF = pageHeight.toFloat()
                    var scale: Float

                    // fit the first view into the page, keeping a small margin
                    if (pageHeightF > viewHeight) {
                        val pageWidthF = PdfPageSize.width.toFloat()
                        scale = if (pageWidthF < viewWidth) {
                            FramePriceUtils.toScale((pageWidthF - 10f).toDouble() / viewWidth)
                        } else {
                            1f
                        }
                    } else {
                        scale = FramePriceUtils.toScale((PdfPageSize.width - 10f).toDouble() / viewWidth)
                        val heightScale = FramePriceUtils.toScale((pageHeightF - 10f).toDouble() / viewHeight)
                        // Keeps the smaller of the two ratios, so the view fits in both
                        // directions.
                        if (!(scale <= heightScale)) {
                            scale = heightScale
                        }
                    }

                    val paint = Paint()
                    val pageWidth = PdfPageSize.width
                    // Both pages are started from this one PageInfo, so they share the page size
                    // and the page number 1.
                    val info = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create()
                    val page = document.startPage(info)
                    val canvas = page.canvas
                    // The matrix only scales about the origin, so page one sits at the top-left
                    // corner and is not centered like page two.
                    matrix.postScale(scale, scale)
                    canvas.drawBitmap(bitmap, matrix, paint)
                    paint.color = activity.getColor(2131034791)
                    paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC)
                    paint.textSize = 7f
                    // The footer text is drawn after the bitmap so it lies on top of it, 20 units
                    // above the bottom edge.
                    canvas.drawText(activity.getString(2131821095), 15f, pageHeightF - 20f, paint)
                    // PdfDocument allows only one open page, so page one must be finished before
                    // page two starts.
                    document.finishPage(page)

                    val secondWidth = secondPage.width.toFloat()
                    val secondHeight = secondPage.height.toFloat()

                    // The writing of the file sits inside this block, so a second view with no
                    // size means no PDF is written at all, even though page one was drawn.
                    if (secondWidth > 0f && secondHeight > 0f) {
                        var fitScale: Float
                        var secondScale = 1f

                        if (pageHeightF > secondHeight) {
                            val pageWidthF = pageWidth.toFloat()
                            fitScale = if (!(pageWidthF < secondWidth)) {
                                1f
                            } else {
                                FramePriceUtils.toScale((pageWidthF - 10f).toDouble() / secondWidth)
                            }
                        } else {
                            val widthScale = FramePriceUtils.toScale((pageWidth - 10f).toDouble() / secondWidth)
                            fitScale = FramePriceUtils.toScale((pageHeightF - 10f).toDouble() / secondHeight)
                            if (widthScale <= fitScale) {
                                fitScale = widthScale
                            }
                        }

                        // never enlarge the second view
                        if (!(fitScale > 1f)) {
                            secondScale = fitScale
                        }

                        val secondPdfPage = document.startPage(info)
                        val secondCanvas = secondPdfPage.canvas
                        // Unlike page one, the second view is scaled into a new, filtered bitmap
                        // before drawing, so its final size is known and can be used for
                        // centering.
                        val secondBitmap = Bitmap.createBitmap(secondPage.width, secondPage.height, Bitmap.Config.ARGB_8888)
                        secondPage.draw(Canvas(secondBitmap))
                        val secondMatrix = Matrix()
                        secondMatrix.postScale(secondScale, secondScale)
                        val scaledBitmap = Bitmap.createBitmap(
                            secondBitmap, 0, 0, secondBitmap.width, secondBitmap.height,
                            secondMatrix, true
                        )
                        var left: Float
                        var top: Float

                        // center the scaled bitmap on the page
                        if (scaledBitmap != null) {
                            left = if (pageWidth > scaledBitmap.width) {
                                (pageWidth - scaledBitmap.width) / 2f
                            } else {
                                0f
                            }
                            top = if (pageHeight > scaledBitmap.height) {
                                (pageHeight - scaledBitmap.height) / 2f
                            } else {
                                0f
                            }
                        } else {
                            top = 0f
                            left = 0f
                        }

                        val width = scaledBitmap.width
                        val height = scaledBitmap.height
                        DebugLog.log("PDFDRAW:${pageWidth}a4:${pageHeight}x:${left}y:${top}new:${width}nh:${height}")
                        paint.color = activity.getColor(2131034820)
                        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
                        secondCanvas.drawBitmap(scaledBitmap, left, top, paint)
                        document.finishPage(secondPdfPage)

                        // The file is written only when makeDirs reports the folder exists or was
                        // made; the name is pdfName plus ".pdf", so an earlier file with that name
                        // is overwritten.
                        val dir = "${activity.filesDir}/shares/"
                        if (DensityUtils.makeDirs(dir)) {
                            val pdfFile = File(dir, "$pdfName.pdf")
                            pdfFile.setWritable(true)
                            pdfFile.setReadable(true)
                            pdfFile.setExecutable(true)
                            var stream: FileOutputStream?
                            try {
                                stream = FileOutputStream(pdfFile)
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                                stream = null
                            }
                            if (stream != null) {
                                try {
                                    document.writeTo(stream)
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                } finally {
                                    try {
                                        stream.close()
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                    }
                }
                // Closing runs on every path, including when no page was drawn, and frees the
                // document's resources.
                document.close()

                // The lookup uses the same pdfName and folder as the write, so it finds the file
                // just written or any earlier file with that name.
                val file = DensityUtils.toFile("${activity.filesDir}/shares/$pdfName.pdf")
                // selectedFrameIndex 1 opens a share sheet and 2 starts an upload; with any other
                // value the PDF is only written.
                val mode = activity.selectedFrameIndex

                if (mode == 1) {
                    if (file != null && file.exists()) {
                        val uri = DensityUtils.getUri(file)
                        ShareBuilder.ShareBuilderParams(activity).apply {
                            mimeType = "*/*"
                            this.uri = uri
                            this.title = activity.getMainBinding().quoteNameText.text.toString()
                            // This share uses the fixed request code 1000, unlike case 10, which
                            // takes its request code from the activity.
                            requestCode = 1000
                        }.run { ShareBuilder(this).share() }
                    } else {
                        // Without a file, the snackbar is shown and the layout changed for capture
                        // is restored.
                        val text = activity.getString(2131821231)
                        activity.showSnackBar(text)
                        activity.restoreLayoutAfterShare()
                    }
                } else if (mode == 2) {
                    if (file != null && file.exists()) {
                        // The file is stored on the activity before the coroutine starts, so it is
                        // already set when the token arrives.
                        activity.pdfFile = file

                        // upload the saved file in the background; setS3Token sends it once the token arrives
                        GlobalScope.launch(SharePdfWriter.backgroundContext()) {
                            activity.s3PresenterLazy.value.getS3Token()
                        }
                    } else {
                        // The upload path also dismisses the loading indicator, which the share
                        // path does not.
                        ToastHolder.getInstance().show(activity.getString(2131821148))
                        activity.restoreLayoutAfterShare()
                        activity.dismissLoading()
                    }
                }
            }

            12 -> {
                val activity = target as WorkOrderGenerateActivity

                // One order number names both the written work order and the path read back, so
                // the two refer to the same file; pdfSuffix supplies the ending.
                val orderNumber = FramePriceUtils.generateOrderNumber()
                SharePdfWriter.writeWorkOrder(
                    activity,
                    activity.binding.clFramingType,
                    activity.binding.clFrameCal,
                    activity.binding.clFrameContent,
                    orderNumber
                )
                val rawPath = "${activity.filesDir}/shares/$orderNumber${activity.pdfSuffix}"
                val missing = rawPath.all { it.isWhitespace() }
                activity.outputFile = if (missing) null else File(rawPath)

                // Returns the screen to the step it was on, page 1 or the second step.
                if (activity.page == 1) {
                    activity.showFirstStep()
                } else {
                    activity.showSecondStep()
                }

                val resources = activity.resources
                // This one drawable resource is reloaded as the background of every input field
                // restored below.
                val drawableRes = 2131165369

                activity.binding.tvCurrentDateInput.background = ResourcesCompat.getDrawable(resources, drawableRes, null)
                activity.binding.ivCurrentDate.visibility = View.VISIBLE
                activity.binding.tvDeliveryDateInput.background = ResourcesCompat.getDrawable(activity.resources, drawableRes, null)
                activity.binding.ivDeliveryDate.visibility = View.VISIBLE
                activity.binding.tvClientInput.background = ResourcesCompat.getDrawable(activity.resources, drawableRes, null)
                activity.binding.tvContactPhoneInput.background = ResourcesCompat.getDrawable(activity.resources, drawableRes, null)
                activity.binding.tvVfRemark.background = ResourcesCompat.getDrawable(activity.resources, drawableRes, null)

                // Image controls are only restored when the frame size section is visible. A
                // drawable counts as an image unless it is missing or is a BitmapDrawable with no
                // bitmap.
                if (activity.binding.clFrameSize.visibility == View.VISIBLE) {
                    val imageView = activity.binding.ivFirstImageFrame
                    val drawable = imageView.drawable
                    val hasBitmap = drawable != null && (drawable !is BitmapDrawable || drawable.bitmap != null)

                    // With an image the add button stays hidden; without one the add button, the
                    // hints and the picture add and change buttons are shown.
                    if (hasBitmap) {
                        activity.binding.clHeight.visibility = View.VISIBLE
                        activity.binding.ivFrameImageAdd.visibility = View.GONE
                    } else {
                        activity.binding.clHeight.visibility = View.VISIBLE
                        activity.binding.ivFrameImageAdd.visibility = View.VISIBLE
                        activity.binding.tvCheckFramingImages.visibility = View.VISIBLE
                        activity.binding.tvCheckFramingImagesFirst.visibility = View.VISIBLE
                        activity.binding.ivQuotePicAdd.visibility = View.VISIBLE
                        activity.binding.ivQuotePicChange.visibility = View.VISIBLE
                    }
                }

                activity.binding.tvReferenceInches.background = ResourcesCompat.getDrawable(activity.resources, drawableRes, null)
                activity.binding.tvWidth.visibility = View.VISIBLE
                activity.binding.tvHeightTitle.visibility = View.GONE
                activity.binding.tvHeight.visibility = View.VISIBLE
                activity.binding.tvReferenceTitle.visibility = View.VISIBLE
                activity.binding.tvUnitIn_in.visibility = View.VISIBLE
                activity.binding.tvUnitCm_in.visibility = View.VISIBLE
                activity.binding.tvUnitCm_in.visibility = View.VISIBLE
                activity.binding.tvMoreNotes.background = ResourcesCompat.getDrawable(activity.resources, drawableRes, null)

                // Margin controls return only if their container is visible; a non-empty
                // marginList also hides the preview list, while an empty one leaves the preview as
                // it is.
                if (activity.binding.clMarginOptions.visibility == View.VISIBLE) {
                    activity.binding.tvMarginOptions.visibility = View.VISIBLE
                    activity.binding.ivMarginOptions.visibility = View.VISIBLE

                    if (activity.marginList.size > 0) {
                        activity.binding.rvMargin.visibility = View.VISIBLE
                        activity.binding.rvMarginPreview.visibility = View.GONE
                    } else {
                        activity.binding.rvMargin.visibility = View.VISIBLE
                    }
                }

                val image = activity.binding.ivFramingImage
                val matchDrawable = image.drawable
                // The framing image uses the same test as the frame image above: a present
                // drawable shows its container, and a missing one shows the add button and its
                // hints.
                val showMatch = matchDrawable != null && (matchDrawable !is BitmapDrawable || matchDrawable.bitmap != null)

                if (showMatch) {
                    activity.binding.clFramingImage.visibility = View.VISIBLE
                    activity.binding.ivFramingAdd.visibility = View.GONE
                } else {
                    activity.binding.ivFramingAdd.visibility = View.VISIBLE
                    activity.binding.tvFramingHint.visibility = View.VISIBLE
                    activity.binding.tvFramingAdd.visibility = View.VISIBLE
                }

                activity.binding.tvFramingType.background = ResourcesCompat.getDrawable(activity.resources, drawableRes, null)
                activity.binding.tvFramingReference.background = ResourcesCompat.getDrawable(activity.resources, drawableRes, null)
                activity.binding.tvLocation.background = ResourcesCompat.getDrawable(activity.resources, drawableRes, null)
                activity.binding.rvMaterial.visibility = View.VISIBLE
                activity.binding.tvFrameAdd.visibility = View.VISIBLE
                activity.binding.rvMaterialItem.visibility = View.GONE
            }

            13 -> {
                val adapter = target as MountRulerAdapter

                // The photo comes from the static FrameMainActivity.photoSetResult and is passed
                // to the activity held by the adapter.
                adapter.activity.initFrameWithPhoto(FrameMainActivity.photoSetResult)
            }

            else -> {
                // Every caseId other than 10 to 13 lands here, so the target must be a
                // SeparatedEditText.
                val separated = target as SeparatedEditText
                val inputManager = separated.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                // toggleSoftInput flips the keyboard: it shows it when hidden, or hides it when
                // shown, with HIDE_NOT_ALWAYS as the hide flag.
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }
}
