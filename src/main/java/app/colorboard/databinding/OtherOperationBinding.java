/*
 * Exposes the views of activity_other_operation as typed fields: one ImageView and six TextViews
 * under a LinearLayout root. inflate builds the tree and calls bind, which resolves the seven
 * children in order inside a labeled block. bind throws NullPointerException naming the first id
 * it cannot find; otherwise it returns final references into that tree.
 */
package app.colorboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;

/** View binding of layout activity_other_operation. */
public final class OtherOperationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final TextView companyName;

    /**
     * item1 to item5 are separate TextViews, each bound to its own id, and they are looked up in
     * numeric order.
     */
    @NonNull
    public final TextView item1;

    @NonNull
    public final TextView item2;

    @NonNull
    public final TextView item3;

    @NonNull
    public final TextView item4;

    @NonNull
    public final TextView item5;

    private OtherOperationBinding(@NonNull LinearLayout rootView, @NonNull ImageView logoView, @NonNull TextView companyName, @NonNull TextView item1, @NonNull TextView item2, @NonNull TextView item3, @NonNull TextView item4, @NonNull TextView item5) {
        this.rootView = rootView;
        this.logoView = logoView;
        this.companyName = companyName;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherOperationBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the root has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtherOperationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attaching happens through addView, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_other_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherOperationBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out here, so control skips the return and reaches the throw with
        // id left at the failing id; if item3 is missing, logoView through item2 are found and the
        // message names item3.
        missingId: {
            id = R.id.logo_view;
            ImageView logoView = ViewBindings.findChildViewById(rootView, id);
            if (logoView == null) {
                break missingId;
            }
            id = R.id.company_name;
            TextView companyName = ViewBindings.findChildViewById(rootView, id);
            if (companyName == null) {
                break missingId;
            }
            id = R.id.item1;
            TextView item1 = ViewBindings.findChildViewById(rootView, id);
            if (item1 == null) {
                break missingId;
            }
            id = R.id.item2;
            TextView item2 = ViewBindings.findChildViewById(rootView, id);
            if (item2 == null) {
                break missingId;
            }
            id = R.id.item3;
            TextView item3 = ViewBindings.findChildViewById(rootView, id);
            if (item3 == null) {
                break missingId;
            }
            id = R.id.item4;
            TextView item4 = ViewBindings.findChildViewById(rootView, id);
            if (item4 == null) {
                break missingId;
            }
            id = R.id.item5;
            TextView item5 = ViewBindings.findChildViewById(rootView, id);
            if (item5 == null) {
                break missingId;
            }
            // Reached only when all seven views exist; the cast requires a LinearLayout root.
            return new OtherOperationBinding((LinearLayout) rootView, logoView, companyName, item1, item2, item3, item4, item5);
        }
        // The full resource name of the failing id goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
