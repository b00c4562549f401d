/*
 * Binds the activity_attachment_eye layout, whose root is a ConstraintLayout kept in parentMain
 * and returned by getRoot. inflate builds the layout and passes its root to bind, which looks up
 * each child by id in order. bind stops at the first absent child and throws with its resource
 * name; otherwise it hands all views to the private constructor. Several fields have names unlike
 * their ids; for example, photoStorage is found under R.id.imgGallery and photoSaveImage under
 * R.id.imgShare.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

/** View binding of layout activity_attachment_eye. */
public final class AttachEyeBinding implements ViewBinding {
    /**
     * The root itself: bind casts the view it receives instead of looking this one up by id, so it
     * must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout parentMain;

    @NonNull
    public final PhotoEditorView photoEditorView;

    @NonNull
    public final TextView textBack;

    @NonNull
    public final ImageView photoUndo;

    @NonNull
    public final ImageView photoRedo;

    @NonNull
    public final ImageView photoStorage;

    @NonNull
    public final ImageView photoCamera;

    @NonNull
    public final ImageView photoSave;

    @NonNull
    public final ImageView close;

    /**
     * Found under R.id.imgShare, and separate from photoSave, which comes from R.id.imgSave.
     */
    @NonNull
    public final ImageView photoSaveImage;

    @NonNull
    public final RecyclerView photoViewTools;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final RecyclerView filterList;

    /**
     * Argument order must match the call in bind; many neighbours are ImageViews, so a swap would
     * still compile and put views in the wrong fields.
     */
    private AttachEyeBinding(@NonNull ConstraintLayout parentMain, @NonNull PhotoEditorView photoEditorView, @NonNull TextView textBack, @NonNull ImageView photoUndo, @NonNull ImageView photoRedo, @NonNull ImageView photoStorage, @NonNull ImageView photoCamera, @NonNull ImageView photoSave, @NonNull ImageView close, @NonNull ImageView photoSaveImage, @NonNull RecyclerView photoViewTools, @NonNull TextView textTitle, @NonNull RecyclerView filterList) {
        this.parentMain = parentMain;
        this.photoEditorView = photoEditorView;
        this.textBack = textBack;
        this.photoUndo = photoUndo;
        this.photoRedo = photoRedo;
        this.photoStorage = photoStorage;
        this.photoCamera = photoCamera;
        this.photoSave = photoSave;
        this.close = close;
        this.photoSaveImage = photoSaveImage;
        this.photoViewTools = photoViewTools;
        this.textTitle = textTitle;
        this.filterList = filterList;
    }

    /**
     * Returns parentMain, the root cast in bind; this class keeps no separate root field.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return parentMain;
    }

    @NonNull
    public static AttachEyeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent only when attachToParent is true,
     * and that case needs a non-null parent.
     */
    @NonNull
    public static AttachEyeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_attachment_eye, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the child views in the order below; when several are missing, only the first in
     * that order is named in the exception.
     */
    @NonNull
    public static AttachEyeBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks out of this block, leaving id set to the view that was not
        // found.
        missingId: {
            id = R.id.photoEditorView;
            PhotoEditorView photoEditorView = ViewBindings.findChildViewById(rootView, id);
            if (photoEditorView == null) {
                break missingId;
            }
            id = R.id.text_back;
            TextView textBack = ViewBindings.findChildViewById(rootView, id);
            if (textBack == null) {
                break missingId;
            }
            id = R.id.imgUndo;
            ImageView photoUndo = ViewBindings.findChildViewById(rootView, id);
            if (photoUndo == null) {
                break missingId;
            }
            id = R.id.imgRedo;
            ImageView photoRedo = ViewBindings.findChildViewById(rootView, id);
            if (photoRedo == null) {
                break missingId;
            }
            id = R.id.imgGallery;
            ImageView photoStorage = ViewBindings.findChildViewById(rootView, id);
            if (photoStorage == null) {
                break missingId;
            }
            id = R.id.imgCamera;
            ImageView photoCamera = ViewBindings.findChildViewById(rootView, id);
            if (photoCamera == null) {
                break missingId;
            }
            id = R.id.imgSave;
            ImageView photoSave = ViewBindings.findChildViewById(rootView, id);
            if (photoSave == null) {
                break missingId;
            }
            id = R.id.imgClose;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = R.id.imgShare;
            ImageView photoSaveImage = ViewBindings.findChildViewById(rootView, id);
            if (photoSaveImage == null) {
                break missingId;
            }
            id = R.id.rvConstraintTools;
            RecyclerView photoViewTools = ViewBindings.findChildViewById(rootView, id);
            if (photoViewTools == null) {
                break missingId;
            }
            id = R.id.txtCurrentTool;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            id = R.id.rvFilterView;
            RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
            if (filterList == null) {
                break missingId;
            }
            // Reached only after every lookup succeeded; the cast fails with ClassCastException if
            // the root is not a ConstraintLayout.
            return new AttachEyeBinding((ConstraintLayout) rootView, photoEditorView, textBack, photoUndo, photoRedo, photoStorage, photoCamera, photoSave, close, photoSaveImage, photoViewTools, textTitle, filterList);
        }
        // Resolves the failed id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
