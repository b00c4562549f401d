package com.belrofen.frame.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import app.media.BitmapLoadListener
import app.util.FramePriceUtils
import com.belrofen.frame.mvp.result.FrameResult
import com.belrofen.frame.mvp.result.MountABCVariableResult
import com.belrofen.frame.mvp.result.PhotoSetResult
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Draws a framed picture: the picture of the given size inside the mats of the framing method
 * (mountVariables, first one outermost) and the frames (frameResultList, first one outermost),
 * all scaled to fit the canvas. Sizes are read in the unit of the PhotoSetResult (cm or inch).
 * Frames and mats with a texture address are drawn with that texture once it is loaded, in their
 * colour before (and if the load fails). [onTexturesDone] runs when no texture load is pending.
 */
class MyBitmapUtil(private val context: Context, private val onTexturesDone: () -> Unit) {

    companion object {
        /** Load code of a frame moulding texture. */
        const val TYPE_FRAME_TEXTURE = 3

        /** Load code of a mat texture. */
        const val TYPE_MAT_TEXTURE = 11

        private const val DEFAULT_FRAME_COLOR = 0xFF6D4C41.toInt()
        private const val DEFAULT_MAT_COLOR = 0xFFF5F5F0.toInt()
    }

    /** Loaded textures by address. */
    private val textures = HashMap<String, Bitmap>()
    private val requested = HashSet<String>()
    private var pendingLoads = 0

    private val handler = Handler(Looper.getMainLooper()) { message ->
        // Every message ends one texture load, whichever way it went.
        if (pendingLoads > 0) pendingLoads--
        if (pendingLoads == 0) onTexturesDone()
        true
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    fun hasPendingLoads(): Boolean = pendingLoads > 0

    /** Ends a texture load that brought no picture. */
    fun postHandlerMessage(what: Int) {
        handler.sendEmptyMessage(what)
    }

    /** Ends the load of the texture at [path]; the next drawing uses it when it arrived. */
    fun drawTextureOrFraming(type: Int, path: String) {
        handler.sendMessage(handler.obtainMessage(type, path))
    }

    /** Ends the load of the frame or mat texture at [path]; its corners are mitred when drawn. */
    fun calculateCornerAndBorder(path: String, type: Int, x: Any?) {
        handler.sendMessage(handler.obtainMessage(type, path))
    }

    /** Starts loading every texture the result names and has not been asked for yet. */
    fun loadTextures(result: PhotoSetResult) {
        for (frame in result.frameResultList) {
            textureOf(frame)?.let { request(it, TYPE_FRAME_TEXTURE) }
        }
        for (mat in result.framingMethodResult.mountVariables) {
            mat.defaultUrl?.takeIf { FramePriceUtils.PriceCalculator.isValidValue(it) }?.let { request(it, TYPE_MAT_TEXTURE) }
        }
    }

    private fun request(url: String, type: Int) {
        if (!requested.add(url)) return
        pendingLoads++
        Glide.with(context).asBitmap().load(url)
            .listener(BitmapLoadListener(type, this, url))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    textures[url] = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    textures.remove(url)
                }
            })
    }

    private fun textureOf(frame: FrameResult): String? {
        if (frame.colorFlag) return null
        return listOf(frame.mMarieGrain, frame.frameTextureImageUrl)
            .firstOrNull { FramePriceUtils.PriceCalculator.isValidValue(it) }
    }

    /** A stored width: hundredths of the result's unit, as the server keeps them. */
    private fun number(value: String?): Float = (value?.toFloatOrNull() ?: 0f) / 100f

    private fun color(vararg codes: String?, default: Int): Int {
        for (code in codes) {
            if (code.isNullOrBlank()) continue
            val hex = if (code.startsWith("#")) code else "#$code"
            try {
                return Color.parseColor(hex)
            } catch (e: IllegalArgumentException) {
            }
        }
        return default
    }

    /** Left, top, right and bottom widths of a frame; an unset side takes the moulding width. */
    private fun frameSides(frame: FrameResult): FloatArray {
        val width = number(frame.changeMouldingWidth ?: frame.mouldingWidth)
        // The per-side widths count only while the split margins are on.
        if (!frame.splitMargin) return floatArrayOf(width, width, width, width)
        fun side(value: String?) = value?.toFloatOrNull()?.div(100f) ?: width
        return floatArrayOf(side(frame.frameMouldingWidthLeft), side(frame.frameMouldingWidthUp),
            side(frame.frameMouldingWidthRight), side(frame.frameMouldingWidthDown))
    }

    /** Left, top, right and bottom widths of a mat; an unset side takes the default width. */
    private fun matSides(mat: MountABCVariableResult): FloatArray {
        val width = number(mat.defaultWidth)
        if (!mat.splitMargin) return floatArrayOf(width, width, width, width)
        fun side(value: String?) = value?.toFloatOrNull()?.div(100f) ?: width
        return floatArrayOf(side(mat.defaultWidthLeft), side(mat.defaultWidthUp),
            side(mat.defaultWidthRight), side(mat.defaultWidthDown))
    }

    /** Width and height of the picture in the result's unit. */
    private fun pictureSize(result: PhotoSetResult): FloatArray =
        if (result.cmOrInch) {
            floatArrayOf(FramePriceUtils.PriceCalculator.getInchWeightValue(result), FramePriceUtils.PriceCalculator.getInchHeightValue(result))
        } else {
            floatArrayOf(result.cmWeight, result.cmHight)
        }

    /** Draws the framed picture centred in a [width] × [height] canvas. */
    fun draw(canvas: Canvas, width: Int, height: Int, result: PhotoSetResult, picture: Drawable?) {
        val size = pictureSize(result)
        if (size[0] <= 0f || size[1] <= 0f || width <= 0 || height <= 0) return
        val frames = result.frameResultList.map { frameSides(it) }
        val mats = result.framingMethodResult.mountVariables.map { matSides(it) }
        // Total size of the outermost edge, in the result's unit.
        var totalWidth = size[0]
        var totalHeight = size[1]
        for (sides in frames + mats) {
            totalWidth += sides[0] + sides[2]
            totalHeight += sides[1] + sides[3]
        }
        val scale = minOf(width / totalWidth, height / totalHeight)
        var outer = RectF((width - totalWidth * scale) / 2f, (height - totalHeight * scale) / 2f,
            (width + totalWidth * scale) / 2f, (height + totalHeight * scale) / 2f)

        result.frameResultList.forEachIndexed { index, frame ->
            val sides = frames[index]
            val inner = RectF(outer.left + sides[0] * scale, outer.top + sides[1] * scale,
                outer.right - sides[2] * scale, outer.bottom - sides[3] * scale)
            val fill = color(frame.colorValue, frame.frameTextureColor, default = DEFAULT_FRAME_COLOR)
            drawMoulding(canvas, outer, inner, fill, textureOf(frame)?.let { textures[it] })
            outer = inner
        }
        result.framingMethodResult.mountVariables.forEachIndexed { index, mat ->
            val sides = mats[index]
            val inner = RectF(outer.left + sides[0] * scale, outer.top + sides[1] * scale,
                outer.right - sides[2] * scale, outer.bottom - sides[3] * scale)
            paint.shader = mat.defaultUrl?.let { textures[it] }?.let { BitmapShader(it, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT) }
            // The face of the mat: the chosen board's colour (its picture, once loaded, is drawn
            // over it), or the plain colour picked for the mount. The core colour is the bevel's.
            paint.color = color(mat.matBoardResult.htmlColorCode.takeIf { mat.colorFlag }, mat.defaultColor, default = DEFAULT_MAT_COLOR)
            val ring = Path().apply {
                fillType = Path.FillType.EVEN_ODD
                addRect(outer, Path.Direction.CW)
                addRect(inner, Path.Direction.CW)
            }
            canvas.drawPath(ring, paint)
            paint.shader = null
            outer = inner
        }
        drawPicture(canvas, outer, picture)
    }

    /** The four sides of a moulding between [outer] and [inner], mitred at the corners. */
    private fun drawMoulding(canvas: Canvas, outer: RectF, inner: RectF, fill: Int, texture: Bitmap?) {
        val sides = arrayOf(
            floatArrayOf(outer.left, outer.top, inner.left, inner.top, inner.left, inner.bottom, outer.left, outer.bottom),
            floatArrayOf(outer.left, outer.top, outer.right, outer.top, inner.right, inner.top, inner.left, inner.top),
            floatArrayOf(outer.right, outer.top, outer.right, outer.bottom, inner.right, inner.bottom, inner.right, inner.top),
            floatArrayOf(outer.left, outer.bottom, inner.left, inner.bottom, inner.right, inner.bottom, outer.right, outer.bottom)
        )
        sides.forEachIndexed { index, p ->
            val path = Path().apply {
                moveTo(p[0], p[1]); lineTo(p[2], p[3]); lineTo(p[4], p[5]); lineTo(p[6], p[7]); close()
            }
            paint.color = fill
            if (texture != null) {
                val shader = BitmapShader(texture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                // The texture runs along each side: turned a quarter for the left and right sides.
                if (index == 0 || index == 2) {
                    shader.setLocalMatrix(Matrix().apply { setRotate(90f) })
                }
                paint.shader = shader
            }
            canvas.drawPath(path, paint)
            paint.shader = null
            // A darker edge on the left and bottom sides gives the moulding some depth.
            if (index == 0 || index == 3) {
                paint.color = 0x22000000
                canvas.drawPath(path, paint)
            }
        }
    }

    /** The picture fills [area], cut to its proportions; without a picture the area stays white. */
    private fun drawPicture(canvas: Canvas, area: RectF, picture: Drawable?) {
        paint.color = Color.WHITE
        canvas.drawRect(area, paint)
        if (picture == null || picture.intrinsicWidth <= 0 || picture.intrinsicHeight <= 0) return
        val scale = maxOf(area.width() / picture.intrinsicWidth, area.height() / picture.intrinsicHeight)
        val drawnWidth = picture.intrinsicWidth * scale
        val drawnHeight = picture.intrinsicHeight * scale
        val left = area.centerX() - drawnWidth / 2f
        val top = area.centerY() - drawnHeight / 2f
        canvas.save()
        canvas.clipRect(area)
        picture.setBounds(left.toInt(), top.toInt(), (left + drawnWidth).toInt(), (top + drawnHeight).toInt())
        picture.draw(canvas)
        canvas.restore()
    }
}
