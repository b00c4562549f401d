/*
 * Binds two TextViews, a RecyclerView and an action TextView of the activity_table_condition
 * layout to fields under a LinearLayout root. inflate builds the view tree and calls bind, which
 * looks up each id in turn. The constructor is private and bind is its only caller, so every
 * instance holds all four views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;

/** View binding of layout activity_table_condition. */
public final class FrameBinding implements ViewBinding {
    /**
     * Public, unlike the private root in most bindings here; getRoot returns this same object.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView frameText;

    @NonNull
    public final TextView frameTypeText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Filled from the view with id action_button; it is typed as a TextView, so that view must be
     * a TextView or a subclass.
     */
    @NonNull
    public final TextView actionButton;

    private FrameBinding(@NonNull LinearLayout rootLayout, @NonNull TextView frameText, @NonNull TextView frameTypeText, @NonNull RecyclerView recyclerView, @NonNull TextView actionButton) {
        this.rootLayout = rootLayout;
        this.frameText = frameText;
        this.frameTypeText = frameTypeText;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params; the root is attached by the addView below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_table_condition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameBinding bind(@NonNull View rootView) {
        // Each lookup overwrites id, so after a break it names the first view not found.
        int id;
        missingId: {
            id = R.id.frame_text;
            TextView frameText = ViewBindings.findChildViewById(rootView, id);
            if (frameText == null) {
                break missingId;
            }
            id = R.id.frame_type_text;
            TextView frameTypeText = ViewBindings.findChildViewById(rootView, id);
            if (frameTypeText == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.action_button;
            TextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            // Reached only after all four lookups succeed; a root that is not a LinearLayout
            // throws ClassCastException.
            return new FrameBinding((LinearLayout) rootView, frameText, frameTypeText, recyclerView, actionButton);
        }
        // For example, with only recycler_view absent, the message ends with
        // package:id/recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
