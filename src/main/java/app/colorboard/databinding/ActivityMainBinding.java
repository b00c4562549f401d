/*
 * Binds the activity_main layout, whose root must be a LinearLayout, to typed fields for a logo, a
 * name and three tab views. inflate inflates the layout detached, adds it to the parent only when
 * attachToParent is true, then calls bind. bind looks up each ID in turn and throws a
 * NullPointerException naming the first one it cannot find.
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

/** View binding of layout activity_main. */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView companyLogo;

    @NonNull
    public final TextView companyName;

    @NonNull
    public final TextView firstTab;

    @NonNull
    public final TextView secondTab;

    /**
     * Declared as a plain View, so any view class under the third_tab ID binds, while the other
     * fields need their exact widget types.
     */
    @NonNull
    public final View thirdTab;

    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView companyLogo, @NonNull TextView companyName, @NonNull TextView firstTab, @NonNull TextView secondTab, @NonNull View thirdTab) {
        this.rootView = rootView;
        this.companyLogo = companyLogo;
        this.companyName = companyName;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach false lets the parent supply layout params,
        // while the actual addView stays under attachToParent's control.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the missing
        // ID, so the single throw below reports it. For example, if company_name is absent, id
        // holds company_name's ID at the break, because company_logo's lookup already passed.
        missingId: {
            id = R.id.company_logo;
            ImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
            if (companyLogo == null) {
                break missingId;
            }
            id = R.id.company_name;
            TextView companyName = ViewBindings.findChildViewById(rootView, id);
            if (companyName == null) {
                break missingId;
            }
            id = R.id.first_tab;
            TextView firstTab = ViewBindings.findChildViewById(rootView, id);
            if (firstTab == null) {
                break missingId;
            }
            id = R.id.second_tab;
            TextView secondTab = ViewBindings.findChildViewById(rootView, id);
            if (secondTab == null) {
                break missingId;
            }
            id = R.id.third_tab;
            View thirdTab = ViewBindings.findChildViewById(rootView, id);
            if (thirdTab == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ActivityMainBinding((LinearLayout) rootView, companyLogo, companyName, firstTab, secondTab, thirdTab);
        }
        // getResourceName gives the full package:type/entry name, so the exception message
        // identifies exactly which ID is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
