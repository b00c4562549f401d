/*
 * Binds the close_button view, a ProgressBar and a WebView of the activity_frame_info layout to
 * fields under a LinearLayout root. inflate builds the views and passes them to bind, which throws
 * on the first id not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;

/** View binding of layout activity_frame_info. */
public final class FrameInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so the close_button view may be of any view class without a cast
     * failing.
     */
    @NonNull
    public final View closeButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    private FrameInfoBinding(@NonNull LinearLayout rootView, @NonNull View closeButton, @NonNull ProgressBar progressBar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is forced to false so the root only takes the parent's layout params; the addView
        // below attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_frame_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameInfoBinding bind(@NonNull View rootView) {
        // id holds the last id tried, so the message after a break names the missing view.
        int id;
        missingId: {
            id = R.id.close_button;
            View closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.pb_progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            // Reached only when all three lookups succeed; a root of another type throws
            // ClassCastException.
            return new FrameInfoBinding((LinearLayout) rootView, closeButton, progressBar, webView);
        }
        // For example, with only web_view absent, the first two lookups pass and the message ends
        // with package:id/web_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
