/*
 * Gives typed access to the picture screen built from activity_pic_view. inflate creates the
 * layout, optionally adds it to a parent, and hands its root to bind. bind searches below that
 * root for seven views in a fixed order, and either passes all of them to the private constructor
 * or throws for the first one absent. Once an instance is built, every field is final and
 * non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;

/** View binding of layout activity_pic_view. */
public final class PicViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView shareText;

    @NonNull
    public final ImageView btnEdit;

    @NonNull
    public final ImageView btnShare;

    @NonNull
    public final ConstraintLayout clAllPic;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView zoomImage;

    /**
     * Reached only from bind after every lookup succeeded, so no argument can be null.
     */
    private PicViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull TextView shareText, @NonNull ImageView btnEdit, @NonNull ImageView btnShare, @NonNull ConstraintLayout clAllPic, @NonNull ImageView imageView, @NonNull ImageView zoomImage) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.shareText = shareText;
        this.btnEdit = btnEdit;
        this.btnShare = btnShare;
        this.clAllPic = clAllPic;
        this.imageView = imageView;
        this.zoomImage = zoomImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PicViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PicViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; attachToParent true needs a
        // non-null parent because addView is called on it.
        View root = inflater.inflate(R.layout.activity_pic_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PicViewBinding bind(@NonNull View rootView) {
        int id;
        // Each break jumps past the return to the exception code, with id still holding the ID
        // just searched.
        missingId: {
            id = R.id.btn_back;
            // The search covers views below rootView, and the assignment casts the found view to
            // the declared type, so an ID on a view of another class throws ClassCastException
            // instead of reaching the break.
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.share_text;
            TextView shareText = ViewBindings.findChildViewById(rootView, id);
            if (shareText == null) {
                break missingId;
            }
            id = R.id.btn_edit;
            ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }
            id = R.id.btn_share;
            ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }
            id = R.id.cl_all_pic;
            ConstraintLayout clAllPic = ViewBindings.findChildViewById(rootView, id);
            if (clAllPic == null) {
                break missingId;
            }
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            // Last lookup: if both image_view and zoom_image are absent, only image_view is
            // reported, since the search stops there.
            id = R.id.zoom_image;
            ImageView zoomImage = ViewBindings.findChildViewById(rootView, id);
            if (zoomImage == null) {
                break missingId;
            }
            // The layout root must be a ConstraintLayout for this cast to succeed.
            return new PicViewBinding((ConstraintLayout) rootView, btnBack, shareText, btnEdit, btnShare, clAllPic, imageView, zoomImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
