/*
 * Binds the width_text, price_text and unit_text TextViews of its layout to fields under a
 * LinearLayout root. inflate builds the views and hands them to bind, which throws on the first id
 * not found.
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

/** View binding of layout item_table_condition_show_footer. */
public final class FooterBinding implements ViewBinding {
    /**
     * Unlike the private root in most bindings here, this root is a public field, so callers can
     * reach it both directly and through getRoot.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView widthText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView unitText;

    private FooterBinding(@NonNull LinearLayout rootLayout, @NonNull TextView widthText, @NonNull TextView priceText, @NonNull TextView unitText) {
        this.rootLayout = rootLayout;
        this.widthText = widthText;
        this.priceText = priceText;
        this.unitText = unitText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is forced to false so the root only takes the parent's layout params; the addView
        // below attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_table_condition_show_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterBinding bind(@NonNull View rootView) {
        // id keeps the last id looked up, so the message after a break names the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.width_text;
            TextView widthText = ViewBindings.findChildViewById(rootView, id);
            if (widthText == null) {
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
            // Reached only when all three lookups succeed; a root of another type throws
            // ClassCastException.
            return new FooterBinding((LinearLayout) rootView, widthText, priceText, unitText);
        }
        // For example, if only unit_text is absent, id holds R.id.unit_text and the message ends
        // with package:id/unit_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
