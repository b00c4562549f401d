/*
 * Binds a LinearLayout root holding a PDF viewer and a current-page label. inflate loads
 * activity_pdf_view detached, adds it to parent when asked, and delegates to bind. bind also works
 * on a root inflated elsewhere, and it throws a NullPointerException naming the first absent
 * child.
 */
package app.colorboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Holds a PDFView and its page label under a LinearLayout root. The fields never change after
 * construction.
 */
public final class PdfViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final TextView tvPage;

    /**
     * The constructor is private, so bind is the only way to get an instance and every instance
     * has passed the child checks.
     */
    private PdfViewBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdfView, @NonNull TextView tvPage) {
        this.rootView = rootView;
        this.pdfView = pdfView;
        this.tvPage = tvPage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdfViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdfViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pdf_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdfViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // pdf_view is checked first, so if both children are absent, only pdf_view is named in
            // the message.
            id = R.id.pdf_view;
            PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }
            id = R.id.tv_currentPage;
            TextView tvPage = ViewBindings.findChildViewById(rootView, id);
            if (tvPage == null) {
                break missingId;
            }
            return new PdfViewBinding((LinearLayout) rootView, pdfView, tvPage);
        }
        // Resolves the id left by the failed lookup to its resource name. A missing
        // tv_currentPage, for example, is reported by that name rather than by its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
