package androidx.activity

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.pdf.PdfDocument
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.r0_2
import androidx.core.widget.ContentLoadingProgressBar
import androidx.emoji2.text.l_2
import androidx.emoji2.text.m_2
import androidx.emoji2.text.n_2

import app.adapter.MountRulerAdapter
import contexts.EmptyContext
import contexts.Interceptor
import coroutines.ContextFolding
import coroutines.DispatcherDefaults
import coroutines.LazyStandaloneJob
import coroutines.StandaloneJob
import coroutines.StartMode
import drawables.DrawableCache
import display.DensityUtils
import fonts.FontFileUtils
import fonts.TypefaceHelper
import helper.ViewBindings
import jobs.ResultPdfJob
import recreate.CleanupRunnable
import recreate.PostRunnable
import recreate.RecreateHelper
import share.ShareBuilder
import tasks.DeferredTask
import theme.colors.ThemeColors
import tracing.Tracing
import app.util.FramePriceUtils as AppUtils
import app.util.DebugLog
import util.PdfPageSize
import app.util.ToastHolder

import com.lxj.xpopup.impl.InputConfirmPopupView
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.activities.GenerateStickActivity
import com.belrofen.frame.activities.ResultPlusActivity
import com.belrofen.frame.activities.WorkOrderGenerateActivity
import com.belrofen.frame.passwordEdit.SeparatedEditText

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * Runs one of several actions picked by caseId. target is cast to the type that case needs, so a
 * mismatched target throws ClassCastException when run.
 */
class g_2(val caseId: Int, val target: Any?) : Runnable {
    override fun run() {
        when (caseId) {
            0 -> h_2.a(target as h_2)

            1 -> (target as r0_2).b(false)

            2 -> {
                val activity = target as Activity

                if (activity.isFinishing) {
                    return
                }

                var recreated = false
                val sdk = Build.VERSION.SDK_INT

                if (sdk >= 28) {
                    // The value is unused; the read only makes RecreateHelper initialize before
                    // its other members are checked.
                    RecreateHelper.activityThreadClass
                    activity.recreate()
                    recreated = true
                } else {
                    RecreateHelper.activityThreadClass
                    val needsRelaunch = sdk == 26 || sdk == 27

                    // On API 26 and 27 the reflective path runs only when relaunchMethod was
                    // found; otherwise it is skipped and the plain recreate below handles the
                    // activity.
                    if (!needsRelaunch || RecreateHelper.relaunchMethod != null) {
                        if (RecreateHelper.field != null || RecreateHelper.altField != null) {
                            try {
                                // A null token or main thread throws here, and the catch below
                                // swallows it, so recreated stays false and the fallback recreate
                                // runs.
                                val token = RecreateHelper.tokenField.get(activity) ?: throw NullPointerException()
                                val thread = RecreateHelper.mainThreadField.get(activity) ?: throw NullPointerException()
                                val application = activity.application
                                val callback = RecreateHelper.LifecycleCallbacks(activity)

                                // The callback is registered and its runnable posted before the
                                // relaunch, so both exist while the relaunch runs.
                                application.registerActivityLifecycleCallbacks(callback)
                                RecreateHelper.mainHandler.post(PostRunnable(callback, token))

                                try {
                                    if (needsRelaunch) {
                                        // relaunch through the activity thread by reflection
                                        RecreateHelper.relaunchMethod.invoke(
                                            thread,
                                            token,
                                            null,
                                            null,
                                            0,
                                            false,
                                            null,
                                            null,
                                            false,
                                            false,
                                        )
                                        recreated = true
                                    } else {
                                        activity.recreate()
                                        recreated = true
                                    }
                                } finally {
                                    // Posted in finally so it is queued whether or not the
                                    // relaunch throws; as a posted message it runs only after the
                                    // current main-thread work ends.
                                    RecreateHelper.mainHandler.post(CleanupRunnable(application, callback))
                                }
                            } catch (e: Throwable) {
                            }
                        }
                    }
                }

                // recreated is false whenever the reflective path was skipped or threw before
                // setting it, so the activity is still recreated through the public call.
                if (!recreated) {
                    activity.recreate()
                }
            }

            3 -> {
                val loader = target as ContentLoadingProgressBar

                System.currentTimeMillis()
                loader.setVisibility(View.VISIBLE)
            }

            4 -> {
                val rebuild = target as l_2.b_2
                val lock = rebuild.d

                // If the listener is already gone, nothing is fetched or built.
                synchronized(lock) {
                    if (rebuild.h == null) {
                        return
                    }
                }

                try {
                    val result = rebuild.d()
                    val statusCode = result.resultCode

                    if (statusCode == 2) {
                        synchronized(lock) {
                        }
                    }

                    // Any nonzero result code aborts; the exception goes to the catch below, which
                    // reports it to the listener.
                    if (statusCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($statusCode)")
                    }

                    var compat: n_2? = null

                    try {
                        Tracing.Tracer.trace("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")

                        // Both the typeface and the mapped file are made before either is checked;
                        // a null in either gives the same message.
                        val typeface = TypefaceHelper.impl.createFromFontInfo(rebuild.a, arrayOf(result), 0)
                        val buffer = FontFileUtils.mapFile(rebuild.a, result.uri)

                        if (buffer == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        if (typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }

                        try {
                            // This nested trace section is ended in its own finally. The outer
                            // section is ended in the catch on failure or just after the try on
                            // success, so each trace call is ended exactly once.
                            Tracing.Tracer.trace("EmojiCompat.MetadataRepo.create")
                            compat = m_2.a(buffer).let { metadata -> n_2(typeface, metadata) }
                        } finally {
                            Tracing.traceTag
                            Tracing.Tracer.end()
                        }
                    } catch (e: Throwable) {
                        Tracing.traceTag
                        Tracing.Tracer.end()
                        throw e
                    }

                    Tracing.traceTag
                    Tracing.Tracer.end()

                    // The listener is read again under the lock, since it may have been cleared
                    // while the font was built; a null listener drops the result.
                    synchronized(lock) {
                        val listener = rebuild.h

                        // compat is set here, because every failure before its assignment throws.
                        listener?.b(compat!!)
                    }

                    rebuild.b()
                } catch (e: Throwable) {
                    synchronized(lock) {
                        val listener = rebuild.h

                        listener?.a(e)
                    }

                    // rebuild.b() runs whichever way the attempt ends. If the success callback
                    // throws, the exception is reported through listener.a and b() is called here.
                    rebuild.b()
                }
            }

            5 -> {
                target as DeferredTask
                throw NullPointerException()
            }

            6 -> (target as com.google.android.material.textfield.g_2).t(true)

            7 -> {
                val dialog = target as InputConfirmPopupView
                val width = dialog.q.measuredWidth

                // Before layout the measured width is 0 and the background is left as it is, so
                // this must run after q has been measured.
                if (width > 0) {
                    val enabled = com.lxj.xpopup.util.h_2.e(dialog.context, width, Color.parseColor("#888888"))
                    val disabled = com.lxj.xpopup.util.h_2.e(dialog.context, width, ThemeColors.darkSurfaceColor)
                    val selector = StateListDrawable().apply {
                        // A StateListDrawable uses the first entry whose states match, so the
                        // focused entry must come before the empty catch-all entry.
                        addState(intArrayOf(android.R.attr.state_focused), disabled)
                        addState(intArrayOf(), enabled)
                    }

                    dialog.q.setBackgroundDrawable(selector)
                }
            }

            8 -> {
                // A null runnable is ignored.
                val callback = target as Runnable?
                callback?.run()
            }

            9 -> {
                val callback = target as Function0<*>
                callback.invoke()
            }

            10 -> {
                val activity = target as GenerateStickActivity

                var title = activity.viewBinding.nameInput.text.toString()
                val quote = activity.quote
                // The quote's file name replaces the typed name only when it has text.
                if (quote != null && AppUtils.Companion.hasText(quote.fileName)) {
                    title = quote.fileName.toString()
                }

                ViewBindings.bindText(activity, activity.viewBinding.linStart, title)
                activity.photoFile = DensityUtils.toFile("${activity.filesDir}/shares/${activity.viewBinding.nameInput.text}.pdf")

                // If the file is missing, the views are refreshed and an error message is shown
                // instead of sharing.
                if (activity.photoFile != null && activity.photoFile!!.exists()) {
                    val uri = DensityUtils.getUri(activity.photoFile!!)
                    ShareBuilder.ShareBuilderParams(activity).apply {
                        mimeType = "*/*"
                        this.uri = uri
                        this.title = activity.viewBinding.nameInput.text.toString()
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

                var pdfName = activity.viewBinding.nameInput.text.toString()
                val quote = activity.quote
                if (quote != null && AppUtils.Companion.hasText(quote.fileName)) {
                    pdfName = quote.fileName.toString()
                }

                val firstPage = activity.viewBinding.linStart
                val secondPage = activity.viewBinding.clSecondPdf
                val bitmap = Bitmap.createBitmap(firstPage.width, firstPage.height, Bitmap.Config.ARGB_8888)
                firstPage.draw(Canvas(bitmap))
                val document = PdfDocument()
                val matrix = Matrix()
                val viewHeight = firstPage.height.toFloat()
                val viewWidth = firstPage.width.toFloat()

                // A view with zero width or height skips the whole PDF build. The share step below
                // still runs and depends only on whether a file already exists at the path.
                if (viewWidth > 0f && viewHeight > 0f) {
                    val pageHeight = PdfPageSize.height
                    val pageHeightF = pageHeight.toFloat()
                    var scale: Float

                    // fit the first view into the page, keeping a small margin
                    if (pageHeightF > viewHeight) {
                        val pageWidthF = PdfPageSize.width.toFloat()
                        scale = if (pageWidthF < viewWidth) {
                            // A view shorter than the page is shrunk only when it is wider than
                            // the page. For example, a page 600 wide and a view 1190 wide give
                            // (600 - 10) / 1190 ≈ 0.496, which is passed to toScale.
                            AppUtils.Companion.toScale((pageWidthF - 10f).toDouble() / viewWidth)
                        } else {
                            1f
                        }
                    } else {
                        // The view is at least as tall as the page, so the smaller of the width
                        // and height ratios is used and both sides fit inside a 10-unit margin.
                        scale = AppUtils.Companion.toScale((PdfPageSize.width - 10f).toDouble() / viewWidth)
                        val heightScale = AppUtils.Companion.toScale((pageHeightF - 10f).toDouble() / viewHeight)
                        if (!(scale <= heightScale)) {
                            scale = heightScale
                        }
                    }

                    val paint = Paint()
                    val pageWidth = PdfPageSize.width
                    val info = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create()
                    val page = document.startPage(info)
                    val canvas = page.canvas
                    matrix.postScale(scale, scale)
                    // The bitmap is drawn at the origin, so the first page is scaled from the
                    // top-left corner and is not centered.
                    canvas.drawBitmap(bitmap, matrix, paint)
                    paint.color = activity.getColor(2131034791)
                    paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC)
                    paint.textSize = 7f
                    // The footer is drawn after the bitmap so it lies on top, 15 from the left and
                    // 20 above the bottom edge.
                    canvas.drawText(activity.getString(2131821095), 15f, pageHeightF - 20f, paint)
                    document.finishPage(page)

                    val secondWidth = secondPage.width.toFloat()
                    val secondHeight = secondPage.height.toFloat()

                    if (secondWidth > 0f && secondHeight > 0f) {
                        var fitScale: Float
                        var secondScale = 1f

                        if (pageHeightF > secondHeight) {
                            val pageWidthF = pageWidth.toFloat()
                            fitScale = if (!(pageWidthF < secondWidth)) {
                                1f
                            } else {
                                AppUtils.Companion.toScale((pageWidthF - 10f).toDouble() / secondWidth)
                            }
                        } else {
                            // As on the first page, the smaller ratio wins, so a tall second view
                            // fits both ways.
                            val widthScale = AppUtils.Companion.toScale((pageWidth - 10f).toDouble() / secondWidth)
                            fitScale = AppUtils.Companion.toScale((pageHeightF - 10f).toDouble() / secondHeight)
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
                        val secondBitmap = Bitmap.createBitmap(secondPage.width, secondPage.height, Bitmap.Config.ARGB_8888)
                        secondPage.draw(Canvas(secondBitmap))
                        val secondMatrix = Matrix()
                        secondMatrix.postScale(secondScale, secondScale)
                        // The bitmap is scaled once here with filtering, then drawn at 1:1 on the
                        // page.
                        val scaledBitmap = Bitmap.createBitmap(
                            secondBitmap, 0, 0, secondBitmap.width, secondBitmap.height,
                            secondMatrix, true
                        )
                        var left: Float
                        var top: Float

                        // center the scaled bitmap on the page
                        if (scaledBitmap != null) {
                            // For example, a page 600 wide and a scaled bitmap 400 wide give left
                            // = 100. A bitmap as wide as the page or wider is pinned to 0.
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

                        val dir = "${activity.filesDir}/shares/"
                        // The PDF is written only when the shares directory exists or could be
                        // made.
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
                            try {
                                document.writeTo(stream)
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            document.close()
                        }
                    }
                }

                val file = DensityUtils.toFile("${activity.filesDir}/shares/${activity.viewBinding.nameInput.text}.pdf")
                val mode = activity.shareMode

                // Mode 1 shares the file directly. Mode 2 stores it and hands it to a background
                // job. Any other mode does nothing here.
                if (mode == 1) {
                    if (file != null && file.exists()) {
                        val uri = DensityUtils.getUri(file)
                        ShareBuilder.ShareBuilderParams(activity).apply {
                            mimeType = "*/*"
                            this.uri = uri
                            this.title = activity.viewBinding.nameInput.text.toString()
                            requestCode = 1000
                        }.run { ShareBuilder(this).share() }
                    } else {
                        val text = activity.getString(2131821231)
                        activity.showSnackBar(text)
                        activity.resetViews()
                    }
                } else if (mode == 2) {
                    if (file != null && file.exists()) {
                        activity.sharedFile = file

                        // start the background job for the saved file
                        val launchContext = ViewBindings.backgroundContext()
                        val task = ResultPdfJob(activity, null)
                        val start = StartMode.DEFAULT
                        var jobContext = ContextFolding.fold(EmptyContext.INSTANCE, launchContext, true)
                        val defaultDispatcher = DispatcherDefaults.defaultDispatcher
                        // The job runs on the default dispatcher unless the folded context already
                        // brings its own interceptor.
                        if (jobContext !== defaultDispatcher && jobContext.get(Interceptor.Key.INSTANCE) == null) {
                            jobContext = jobContext.plus(defaultDispatcher)
                        }
                        // A lazy start mode wraps the task in a job that starts only when asked.
                        // Otherwise the task is started right away.
                        val job: StandaloneJob = if (start.isLazy) {
                            LazyStandaloneJob(jobContext, task)
                        } else {
                            StandaloneJob(jobContext, true)
                        }
                        start.invoke(task, job, job)
                    } else {
                        ToastHolder.Companion.getInstance().show(activity.getString(2131821148))
                        activity.resetViews()
                        activity.dismissLoading()
                    }
                }
            }

            12 -> {
                val activity = target as WorkOrderGenerateActivity

                val orderNumber = AppUtils.Companion.generateOrderNumber()
                ViewBindings.setupLayouts(
                    activity,
                    activity.viewBinding.clWork,
                    activity.viewBinding.clFrame,
                    activity.viewBinding.clFoot,
                    orderNumber
                )
                val rawPath = "${activity.filesDir}/shares/$orderNumber${activity.pdfSuffix}"
                val missing = rawPath.all { it.isWhitespace() }
                activity.outputFile = if (missing) null else File(rawPath)

                // pageIndex 1 shows the first step; any other value shows the second.
                if (activity.pageIndex == 1) {
                    activity.showFirstStep()
                } else {
                    activity.showSecondStep()
                }

                val resources = activity.resources
                val drawableRes = 2131165369

                activity.viewBinding.orderNoField.background = DrawableCache.Loader.getDrawable(resources, drawableRes, null)
                activity.viewBinding.orderNoEditIcon.visibility = View.VISIBLE
                activity.viewBinding.customerField.background = DrawableCache.Loader.getDrawable(activity.resources, drawableRes, null)
                activity.viewBinding.customerEditIcon.visibility = View.VISIBLE
                activity.viewBinding.phoneField.background = DrawableCache.Loader.getDrawable(activity.resources, drawableRes, null)
                activity.viewBinding.addressField.background = DrawableCache.Loader.getDrawable(activity.resources, drawableRes, null)
                activity.viewBinding.dateField.background = DrawableCache.Loader.getDrawable(activity.resources, drawableRes, null)

                // The self-picture views change only while their section is visible.
                if (activity.viewBinding.selfPicSection.visibility == View.VISIBLE) {
                    val imageView = activity.viewBinding.ivSelfPic
                    val drawable = imageView.drawable
                    // Any drawable that is not a BitmapDrawable counts as present. A
                    // BitmapDrawable counts only when it holds a bitmap.
                    val hasBitmap = drawable != null && (drawable !is BitmapDrawable || drawable.bitmap != null)

                    if (hasBitmap) {
                        activity.viewBinding.selfPicContainer.visibility = View.VISIBLE
                        activity.viewBinding.selfPicPlaceholder.visibility = View.GONE
                    } else {
                        activity.viewBinding.selfPicContainer.visibility = View.VISIBLE
                        activity.viewBinding.selfPicPlaceholder.visibility = View.VISIBLE
                        activity.viewBinding.selfPicHint.visibility = View.VISIBLE
                        activity.viewBinding.selfPicTip.visibility = View.VISIBLE
                        activity.viewBinding.selfPicAddIcon.visibility = View.VISIBLE
                        activity.viewBinding.selfPicBorder.visibility = View.VISIBLE
                    }
                }

                activity.viewBinding.sizeField.background = DrawableCache.Loader.getDrawable(activity.resources, drawableRes, null)
                activity.viewBinding.sizeEditRow.visibility = View.VISIBLE
                activity.viewBinding.sizeSummary.visibility = View.GONE
                activity.viewBinding.widthLabel.visibility = View.VISIBLE
                activity.viewBinding.heightLabel.visibility = View.VISIBLE
                activity.viewBinding.widthEditIcon.visibility = View.VISIBLE
                activity.viewBinding.heightEditIcon.visibility = View.VISIBLE
                activity.viewBinding.sizeUnitLabel.visibility = View.VISIBLE
                activity.viewBinding.remarkField.background = DrawableCache.Loader.getDrawable(activity.resources, drawableRes, null)

                if (activity.viewBinding.frameSection.visibility == View.VISIBLE) {
                    activity.viewBinding.frameInfoRow.visibility = View.VISIBLE
                    activity.viewBinding.frameList.visibility = View.VISIBLE

                    // The result list is shown in both cases; the empty hint is hidden only when
                    // there are results.
                    if (activity.variableResults.size > 0) {
                        activity.viewBinding.resultList.visibility = View.VISIBLE
                        activity.viewBinding.emptyResultHint.visibility = View.GONE
                    } else {
                        activity.viewBinding.resultList.visibility = View.VISIBLE
                    }
                }

                val image = activity.viewBinding.ivSelfPicFraming
                val matchDrawable = image.drawable
                // This uses the same presence rule as the self picture.
                val showMatch = matchDrawable != null && (matchDrawable !is BitmapDrawable || matchDrawable.bitmap != null)

                if (showMatch) {
                    activity.viewBinding.framingPicContainer.visibility = View.VISIBLE
                    activity.viewBinding.framingPicPlaceholder.visibility = View.GONE
                } else {
                    activity.viewBinding.framingPicPlaceholder.visibility = View.VISIBLE
                    activity.viewBinding.framingPicHint.visibility = View.VISIBLE
                    activity.viewBinding.framingPicTip.visibility = View.VISIBLE
                }

                activity.viewBinding.priceField.background = DrawableCache.Loader.getDrawable(activity.resources, drawableRes, null)
                activity.viewBinding.depositField.background = DrawableCache.Loader.getDrawable(activity.resources, drawableRes, null)
                activity.viewBinding.balanceField.background = DrawableCache.Loader.getDrawable(activity.resources, drawableRes, null)
                activity.viewBinding.signatureRow.visibility = View.VISIBLE
                activity.viewBinding.signatureEditIcon.visibility = View.VISIBLE
                activity.viewBinding.signatureSummary.visibility = View.GONE
            }

            13 -> {
                val adapter = target as MountRulerAdapter

                adapter.activity.showMainPage(FrameMainActivity.PAGE_MAIN)
            }

            else -> {
                // Any caseId not matched above treats target as a SeparatedEditText.
                val separated = target as SeparatedEditText
                val inputManager = separated.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                // Toggles the soft keyboard. Because of HIDE_NOT_ALWAYS, a keyboard shown with
                // SHOW_FORCED is not hidden.
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }
}
