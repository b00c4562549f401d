/*
 * Holds typed references to the photo_recycler and attachment_recycler RecyclerViews and the
 * confirm TextView of the activity_attachment layout, under a LinearLayout root. Both inflate
 * overloads end in bind. The constructor is private and bind is its only caller, so every instance
 * has all three views non-null.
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

/** View binding of layout activity_attachment. */
public final class AttachmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView photoRecycler;

    @NonNull
    public final RecyclerView attachmentRecycler;

    @NonNull
    public final TextView confirm;

    private AttachmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView photoRecycler, @NonNull RecyclerView attachmentRecycler, @NonNull TextView confirm) {
        this.rootView = rootView;
        this.photoRecycler = photoRecycler;
        this.attachmentRecycler = attachmentRecycler;
        this.confirm = confirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AttachmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent but forcing attach to false lets the inflater give the root the parent's
        // layout params without adding it; the add happens below only on request.
        View root = inflater.inflate(R.layout.activity_attachment, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView, so
        // callers asking to attach must also pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AttachmentBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so after a break it names exactly the view that
        // was not found.
        int id;
        missingId: {
            id = R.id.photo_recycler;
            RecyclerView photoRecycler = ViewBindings.findChildViewById(rootView, id);
            if (photoRecycler == null) {
                break missingId;
            }
            id = R.id.attachment_recycler;
            RecyclerView attachmentRecycler = ViewBindings.findChildViewById(rootView, id);
            if (attachmentRecycler == null) {
                break missingId;
            }
            id = R.id.confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }
            // The cast runs only after all three lookups succeed; a root that is not a
            // LinearLayout throws ClassCastException here instead of the missing-view error.
            return new AttachmentBinding((LinearLayout) rootView, photoRecycler, attachmentRecycler, confirm);
        }
        // getResourceName returns the full name, for example package:id/attachment_recycler when
        // only the second lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
