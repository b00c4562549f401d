// Stands in for Android's print service (android.print.PrintManager) under Robolectric.
package host

import android.os.Bundle
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintJob
import android.print.PrintManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File

/**
 * The host's print service: the spooler lays the job out for the printer and has the app's adapter
 * write it, as Android's print service does; the file it hands over stays open until the adapter
 * reports the write (an adapter may write on a thread of its own, as PrintHelper's does), and each
 * job's name and written bytes are kept. Registered for every run in robolectric.properties.
 */
@Implements(PrintManager::class)
class PrintHost {
    companion object {
        @JvmField val jobs = ArrayList<Pair<String, ByteArray>>()
    }

    @Implementation
    protected fun print(name: String, adapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
        val out = File.createTempFile("print", ".pdf")
        val main = Handler(Looper.getMainLooper())
        val printer = printerAttributes(attributes)
        adapter.onStart()
        adapter.onLayout(printer, printer, CancellationSignal(), object : PrintDocumentAdapter.LayoutResultCallback() {
            override fun onLayoutFinished(info: PrintDocumentInfo?, changed: Boolean) {
                val fd = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_WRITE_ONLY)
                adapter.onWrite(arrayOf(PageRange.ALL_PAGES), fd, CancellationSignal(), object : PrintDocumentAdapter.WriteResultCallback() {
                    override fun onWriteFinished(pages: Array<out PageRange>?) {
                        fd.close()
                        jobs.add(name to out.readBytes())
                        main.post { adapter.onFinish() }
                    }

                    override fun onWriteFailed(error: CharSequence?) {
                        fd.close()
                        main.post { adapter.onFinish() }
                    }
                })
            }
        }, Bundle())
        return null
    }

    /**
     * What the print dialog settles on for the job's [hint]: the printer's A4 paper, turned as the
     * job asks, where the job names no paper size (PrintHelper's UNKNOWN_PORTRAIT/LANDSCAPE), 300 dpi,
     * colour and no margins where it names none.
     */
    private fun printerAttributes(hint: PrintAttributes?): PrintAttributes {
        val size = hint?.mediaSize
        val unknown = size == null || size == PrintAttributes.MediaSize.UNKNOWN_PORTRAIT || size == PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE
        val a4 = if (size?.isPortrait == false) PrintAttributes.MediaSize.ISO_A4.asLandscape() else PrintAttributes.MediaSize.ISO_A4
        return PrintAttributes.Builder()
            .setMediaSize(if (unknown) a4 else size)
            .setResolution(hint?.resolution ?: PrintAttributes.Resolution("printer", "300 dpi", 300, 300))
            .setColorMode(hint?.colorMode?.takeIf { it != 0 } ?: PrintAttributes.COLOR_MODE_COLOR)
            .setMinMargins(hint?.minMargins ?: PrintAttributes.Margins.NO_MARGINS)
            .build()
    }
}
