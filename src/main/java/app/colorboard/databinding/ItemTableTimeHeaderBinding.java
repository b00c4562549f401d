/*
 * Binds the item_table_header layout to its LinearLayout root and three TextViews. bind resolves
 * the ids one by one inside a labelled block, and the first missing view makes it leave the block
 * and throw a NullPointerException naming that id. The inflate overloads inflate the layout, add
 * it to a parent when asked, and pass the root to bind.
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

/** View binding of layout item_table_header. */
public final class ItemTableTimeHeaderBinding implements ViewBinding {
    /**
     * Holds the root view itself, cast in bind, and returned by getRoot; it is not looked up by
     * id.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView perimeterText;

    @NonNull
    public final TextView dimensionText;

    private ItemTableTimeHeaderBinding(@NonNull LinearLayout rootLayout, @NonNull TextView priceText, @NonNull TextView perimeterText, @NonNull TextView dimensionText) {
        this.rootLayout = rootLayout;
        this.priceText = priceText;
        this.perimeterText = perimeterText;
        this.dimensionText = dimensionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemTableTimeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTableTimeHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the layout's own root. A true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_table_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTableTimeHeaderBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so a break carries the failing one.
        // For example, with price_text found and perimeter_text absent, control leaves with id
        // equal to R.id.perimeter_text, and dimension_text is never looked up.
        int id;
        missingId: {
            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.perimeter_text;
            TextView perimeterText = ViewBindings.findChildViewById(rootView, id);
            if (perimeterText == null) {
                break missingId;
            }
            id = R.id.dimension_text;
            TextView dimensionText = ViewBindings.findChildViewById(rootView, id);
            if (dimensionText == null) {
                break missingId;
            }
            return new ItemTableTimeHeaderBinding((LinearLayout) rootView, priceText, perimeterText, dimensionText);
        }
        // Runs only after a break; when all three views exist, the return inside the block has
        // already ended the method.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
