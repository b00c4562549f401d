/*
 * Inflates or wraps a layout whose LinearLayout root holds a zoomable image view and a page label,
 * and checks both children by id before building the binding. Both inflate overloads end in bind,
 * so the lookup and the missing-view error live in one place.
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
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Same shape as PdfViewBinding but with a SubsamplingScaleImageView as the content view. pageText
 * and rootView are set once here.
 */
public final class ImageViewerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SubsamplingScaleImageView imageView;

    @NonNull
    public final TextView pageText;

    private ImageViewerBinding(@NonNull LinearLayout rootView, @NonNull SubsamplingScaleImageView imageView, @NonNull TextView pageText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.pageText = pageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageViewerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false even when attachToParent is true. The
        // parent then only supplies layout parameters, and the view is added separately below.
        View root = inflater.inflate(R.layout.activity_pic_framing_method_view, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so a root with a missing child is already in
            // parent when the exception is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageViewerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image_view;
            SubsamplingScaleImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.page_text;
            TextView pageText = ViewBindings.findChildViewById(rootView, id);
            if (pageText == null) {
                break missingId;
            }
            // The root is cast only after both children are found, so a missing child is reported
            // before a root of the wrong type raises ClassCastException.
            return new ImageViewerBinding((LinearLayout) rootView, imageView, pageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
