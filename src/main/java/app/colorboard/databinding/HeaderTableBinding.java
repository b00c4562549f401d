/*
 * Binds the item_table_format_header layout to its LinearLayout root and three TextViews. The
 * inflate overloads inflate the layout, attach it to a parent when asked, and pass the root to
 * bind. bind checks the ids in a labelled block and reports the first missing one.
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

/** View binding of layout item_table_format_header. */
public final class HeaderTableBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout there and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView dimensionText;

    @NonNull
    public final TextView areaText;

    private HeaderTableBinding(@NonNull LinearLayout rootView, @NonNull TextView priceText, @NonNull TextView dimensionText, @NonNull TextView areaText) {
        this.rootView = rootView;
        this.priceText = priceText;
        this.dimensionText = dimensionText;
        this.areaText = areaText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderTableBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root rather than the parent.
        // With attachToParent true a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_table_format_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderTableBinding bind(@NonNull View rootView) {
        // Before each lookup, id is set to that lookup's id, so a break carries the failing id out
        // of the block. For example, with price_text and dimension_text found but area_text
        // absent, id leaves as R.id.area_text.
        int id;
        missingId: {
            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.dimension_text;
            TextView dimensionText = ViewBindings.findChildViewById(rootView, id);
            if (dimensionText == null) {
                break missingId;
            }
            id = R.id.area_text;
            TextView areaText = ViewBindings.findChildViewById(rootView, id);
            if (areaText == null) {
                break missingId;
            }
            return new HeaderTableBinding((LinearLayout) rootView, priceText, dimensionText, areaText);
        }
        // Reached only through a break, never after a successful return, so missingId always names
        // the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
