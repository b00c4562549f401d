/*
 * Holds typed references to the views of activity_my_account, whose root must be a LinearLayout.
 * Both inflate overloads lead into bind, which looks up eleven children by id in a fixed order
 * inside a labeled block. bind either builds the binding or throws for the first missing id. The
 * class keeps no other state; its fields point into the view tree the caller reaches through
 * getRoot.
 */
package app.colorboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;

/** View binding of layout activity_my_account. */
public final class MyAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView accountText;

    @NonNull
    public final LinearLayout restrictedLayout;

    @NonNull
    public final TextView restrictedText;

    @NonNull
    public final LinearLayout optionLayout;

    @NonNull
    public final LinearLayout entryLayout;

    @NonNull
    public final TextView actionText;

    /**
     * Held as a plain View, so only View methods such as visibility changes are available without
     * a cast.
     */
    @NonNull
    public final View noticeDot;

    @NonNull
    public final TextView aboutText;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final RecyclerView languageList;

    private MyAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView logoImage, @NonNull TextView accountText, @NonNull LinearLayout restrictedLayout, @NonNull TextView restrictedText, @NonNull LinearLayout optionLayout, @NonNull LinearLayout entryLayout, @NonNull TextView actionText, @NonNull View noticeDot, @NonNull TextView aboutText, @NonNull TextView versionText, @NonNull RecyclerView languageList) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.accountText = accountText;
        this.restrictedLayout = restrictedLayout;
        this.restrictedText = restrictedText;
        this.optionLayout = optionLayout;
        this.entryLayout = entryLayout;
        this.actionText = actionText;
        this.noticeDot = noticeDot;
        this.aboutText = aboutText;
        this.versionText = versionText;
        this.languageList = languageList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, giving a root without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyAccountBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater use parent only for layout params; the explicit addView
        // then attaches on request, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_my_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyAccountBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Any null lookup breaks out of this block, skipping the return and falling to the throw
        // below; the block's last statement returns, so the throw runs only after a break.
        missingId: {
            id = R.id.logo_image;
            // The search covers the descendants of rootView, not rootView itself.
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }
            id = R.id.account_text;
            TextView accountText = ViewBindings.findChildViewById(rootView, id);
            if (accountText == null) {
                break missingId;
            }
            id = R.id.restricted_layout;
            LinearLayout restrictedLayout = ViewBindings.findChildViewById(rootView, id);
            if (restrictedLayout == null) {
                break missingId;
            }
            id = R.id.restricted_text;
            TextView restrictedText = ViewBindings.findChildViewById(rootView, id);
            if (restrictedText == null) {
                break missingId;
            }
            id = R.id.option_layout;
            LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionLayout == null) {
                break missingId;
            }
            id = R.id.entry_layout;
            LinearLayout entryLayout = ViewBindings.findChildViewById(rootView, id);
            if (entryLayout == null) {
                break missingId;
            }
            // Example: if the logo, account, restricted, option and entry views exist but
            // action_text does not, id equals R.id.action_text when the break runs, and the
            // message names that id.
            id = R.id.action_text;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }
            id = R.id.notice_dot;
            View noticeDot = ViewBindings.findChildViewById(rootView, id);
            if (noticeDot == null) {
                break missingId;
            }
            id = R.id.about_text;
            TextView aboutText = ViewBindings.findChildViewById(rootView, id);
            if (aboutText == null) {
                break missingId;
            }
            id = R.id.version_text;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }
            id = R.id.language_list;
            RecyclerView languageList = ViewBindings.findChildViewById(rootView, id);
            if (languageList == null) {
                break missingId;
            }
            // Reached only once all eleven lookups returned non-null; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new MyAccountBinding((LinearLayout) rootView, logoImage, accountText, restrictedLayout, restrictedText, optionLayout, entryLayout, actionText, noticeDot, aboutText, versionText, languageList);
        }
        // getResourceName gives the full package:type/entry name, which is appended to the fixed
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
