/*
 * Handles the two buttons of the print screen, picked by the action code given at construction.
 * Action 0 closes the screen. Any other action prints the file whose path is in
 * activity.bundleDatas, choosing the method by activity.bundleId. Type 1 prints the file as a
 * fit-scaled bitmap, and other types go through FilePrintAdapter with fixed A4 attributes and a
 * job name chosen by type. Both paths are debounced by the shared 300 ms ClickThrottle timestamp.
 */
package app.listeners

import android.content.Context
import android.graphics.BitmapFactory
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import android.view.View
import androidx.print.PrintHelper
import app.adapter.FilePrintAdapter
import common.ClickThrottle
import com.belrofen.frame.R
import com.belrofen.frame.activities.PrintActivity

class PrintClickListener(private val activity: PrintActivity,private val action:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            0 -> {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - ClickThrottle.lastClickTime < 300L) return
                ClickThrottle.lastClickTime = currentTimeMillis
                activity.finish()
            }
            else ->{
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - ClickThrottle.lastClickTime < 300L) return
                ClickThrottle.lastClickTime = currentTimeMillis
                // With a null or empty path nothing is printed, but the throttle timestamp has
                // already been set.
                if (TextUtils.isEmpty(activity.bundleDatas)) return
                val printType = activity.bundleId
                when (printType) {
                    1 -> {
                        // The non-null assertion throws if the activity has no context.
                        val printHelper = PrintHelper(activity.context!!)
                        printHelper.scaleMode = PrintHelper.SCALE_MODE_FIT
                        // BitmapFactory.decodeFile returns null when the file cannot be decoded.
                        val bm = BitmapFactory.decodeFile(activity.bundleDatas)
                        printHelper.printBitmap(
                            activity.getString(R.string.nav_print),
                            bm
                        )
                    }
                    else -> {
                        // A4 paper, a 300 by 300 dpi resolution in colour; Margins values are in
                        // mils, so 10 means 0.01 inch on each side.
                        val attributes: PrintAttributes = PrintAttributes.Builder()
                            .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                            .setResolution(
                                android.print.PrintAttributes.Resolution(
                                    "id",
                                    "print",
                                    300,
                                    300
                                )
                            ) //分辨率
                            .setColorMode(PrintAttributes.COLOR_MODE_COLOR) // 彩色
                            .setMinMargins(PrintAttributes.Margins(10, 10, 10, 10)) // 设置边距
                            .build()
                        // Failures while getting the print service, building the adapter or
                        // starting the job are logged and shown as a short toast; nothing is
                        // rethrown.
                        try {
                            val printManager =
                                activity.context?.getSystemService(Context.PRINT_SERVICE) as PrintManager
                            val printAdapter =
                                FilePrintAdapter(activity.context!!, activity.bundleDatas!!)
                            var printName = ""
                            // Type 3 uses the quote label, 5 the proof-of-receipt label and 6 the
                            // work-order label; any other type, such as 2, gives an empty job
                            // name.
                            printName = when (printType) {
                                3 -> {
                                    activity.getString(R.string.quote)
                                }
                                5 -> {
                                    activity.getString(R.string.proof_of_receipt)
                                }
                                6 -> {
                                    activity.getString(R.string.work_order)
                                }
                                else -> "";
                            }
                            printManager.print(printName, printAdapter, attributes)
                        } catch (e: Exception) {
                            Log.e("PrintClickListener", "Print could not be started", e)
                            // The toast falls back to toString() when the exception has no
                            // localized message.
                            Toast.makeText(activity, e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }
}
