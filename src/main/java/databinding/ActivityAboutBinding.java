/*
 * Holds typed references to four views of activity_about, looked up once in bind. inflate always
 * inflates without attaching, adds the root to the parent itself when asked, then hands the root
 * to bind. bind looks up each id in field order and stops at the first one missing. It then throws
 * a NullPointerException naming that id. The root is cast to LinearLayout, so the layout's root
 * must be one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;

/** View binding of layout activity_about. */
public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a plain View, so any view kind under that id binds.
     */
    @NonNull
    public final View button;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull View button, @NonNull TextView textView, @NonNull ProgressBar progressBar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.button = button;
        this.textView = textView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the root take layout params from it without being
        // attached yet. When attachToParent is true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id set to the lookup that failed, so the error names the first missing
        // view.
        missingId: {
            id = R.id.button;
            View button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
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
            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ActivityAboutBinding((LinearLayout) rootView, button, textView, progressBar, webView);
        }
        // getResourceName gives the "package:type/entry" form of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
