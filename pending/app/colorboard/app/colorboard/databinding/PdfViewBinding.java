package app.colorboard.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Holds a PDFView and its page label under a LinearLayout root. The fields never change after
 * construction.
 */
public final class PdfViewBinding implements i1.a_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView tvPage;

  public PdfViewBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdfView,
      @NonNull TextView tvPage) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.tvPage = tvPage;
  }
}
