/*
 * Serves two share actions chosen by kind. Kind 0 opens a popup of picture options whose clicks go
 * to PicMenuItemClickListener, and any other value renders the picture to a PNG and passes it to
 * ShareBuilder as a FileProvider URI. PicMenuItemClickListener creates this class with kind 1 for
 * its share item, so the menu path leads back into the file branch.
 */
package app.listeners

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.FileProvider
import app.media.ImageHelper.BitmapOps
import share.ShareBuilder
import app.util.AppHolder
import common.StringUtils
import app.util.ToastHolder
import com.belrofen.frame.R
import com.belrofen.frame.activities.PicViewActivity
import java.io.File

class PicShareClickListener(
    val activity: PicViewActivity,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                Bundle()
                Intent()
                val popupMenu = PopupMenu(activity, activity.binding.shareText)
                popupMenu.menuInflater.inflate(R.menu.menu_pic_options, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener(PicMenuItemClickListener(activity))
                popupMenu.gravity = Gravity.RIGHT
                popupMenu.show()
            }
            else -> {
                var bmp: Bitmap? = null
                if (activity.binding.imageView.drawable != null) {
                    // A foreground drawable that is not a BitmapDrawable yields null here, so the
                    // view is then treated as empty and only the background is shared.
                    bmp = (activity.binding.imageView.drawable as? BitmapDrawable)?.bitmap
                }
                val bgBmp = (activity.binding.zoomImage.drawable as? BitmapDrawable)?.bitmap
                var bmpFile: File? = null
                // With a foreground picture the whole layout is captured, otherwise only the background is saved
                if (bmp == null) {
                    if (bgBmp != null) {
                        bmpFile = BitmapOps.savePagePng(activity, bgBmp)
                    }
                } else {
                    // If captureLayout returns null, no file is written and the no-pictures toast
                    // below is shown.
                    activity.captureLayout(activity.binding.clAllPic)?.let {
                        bmpFile = BitmapOps.savePagePng(activity, it)
                    }
                }
                // Copied into a val because bmpFile is a var assigned inside the let lambda, which
                // blocks a smart cast to non-null.
                val file = bmpFile
                if (file != null) {
                    // The authority, the package name plus ".fileprovider", must match the one the
                    // FileProvider is declared with, or getUriForFile throws
                    // IllegalArgumentException.
                    val authority = StringUtils.concat(AppHolder.requireApp().packageName, ".fileprovider")
                    val uri = FileProvider.getUriForFile(AppHolder.requireApp(), authority, file)
                    val builder = ShareBuilder.ShareBuilderParams(activity)
                    builder.mimeType = "image/*"
                    builder.uri = uri
                    builder.title = file.name
                    builder.requestCode = activity.shareRequestCode
                    ShareBuilder(builder).share()
                } else {
                    ToastHolder.ToastHelper.instance().show(activity.getString(R.string.no_pics_toast))
                }
            }
        }
    }
}
