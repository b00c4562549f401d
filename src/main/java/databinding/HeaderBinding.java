/*
 * Gives typed access to the three TextViews of a header row whose root is a LinearLayout. Either
 * inflate variant builds the view from item_table_condition_show_header and passes it to bind.
 * bind finds each TextView by id in order and returns a binding only when all three are present.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;

/** View binding of layout item_table_condition_show_header. */
public final class HeaderBinding implements ViewBinding {
    /**
     * Public here, unlike the private root fields of the other bindings, so callers can reach the
     * root through this field or through getRoot. Both give the same LinearLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView heightText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView unitText;

    /**
     * Private so that instances only come from bind, after each view has been null-checked.
     */
    private HeaderBinding(@NonNull LinearLayout rootLayout, @NonNull TextView heightText, @NonNull TextView priceText, @NonNull TextView unitText) {
        this.rootLayout = rootLayout;
        this.heightText = heightText;
        this.priceText = priceText;
        this.unitText = unitText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated row is not attached and gets no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false so inflate returns the row root itself. parent only supplies layout params,
        // and attaching happens through addView when requested.
        View root = inflater.inflate(R.layout.item_table_condition_show_header, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        // Holds the id under search. A break leaves it on the missing view, so the exception names
        // height_text, price_text or unit_text, whichever fails first.
        int id;
        missingId: {
            id = R.id.height_text;
            TextView heightText = ViewBindings.findChildViewById(rootView, id);
            if (heightText == null) {
                break missingId;
            }
            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.unit_text;
            TextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }
            // Runs only once all three TextViews are found. The cast throws ClassCastException if
            // the row root is not a LinearLayout.
            return new HeaderBinding((LinearLayout) rootView, heightText, priceText, unitText);
        }
        // Converts the failing id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
