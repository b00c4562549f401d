/*
 * Gives typed access to the views of the activity_login layout. The root is kept as a plain View,
 * so any root class is accepted. Either inflate variant builds the layout and hands it to bind.
 * bind performs nine id lookups for seven distinct ids, because two ids are each looked up a
 * second time to fill a second field. A binding is returned only when every lookup succeeds;
 * otherwise a NullPointerException names the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrofen.frame.R;

/** View binding of layout activity_login. */
public final class LoginBinding implements ViewBinding {
    /**
     * Typed as View rather than a layout class, so bind never fails on the root's class, unlike
     * bindings that cast to LinearLayout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final View toolbar;

    @NonNull
    public final TextView aboutText;

    /**
     * Found by username_edit. etUserName is found by the same id and so refers to this same
     * EditText.
     */
    @NonNull
    public final EditText usernameEdit;

    /**
     * Same EditText as usernameEdit, filled by a second username_edit lookup.
     */
    @NonNull
    public final EditText etUserName;

    /**
     * Found by password_edit. etPassword refers to this same EditText.
     */
    @NonNull
    public final EditText passwordEdit;

    /**
     * Same EditText as passwordEdit, filled by a second password_edit lookup.
     */
    @NonNull
    public final EditText etPassword;

    @NonNull
    public final TextView loginButton;

    @NonNull
    public final TextView guestButton;

    @NonNull
    public final TextView versionText;

    /**
     * Unlike other bindings that alias fields inside the constructor, this one receives every
     * field, including the repeated ones, as its own parameter from bind.
     */
    private LoginBinding(@NonNull View rootView, @NonNull View toolbar, @NonNull TextView aboutText, @NonNull EditText usernameEdit, @NonNull EditText etUserName, @NonNull EditText passwordEdit, @NonNull EditText etPassword, @NonNull TextView loginButton, @NonNull TextView guestButton, @NonNull TextView versionText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.aboutText = aboutText;
        this.usernameEdit = usernameEdit;
        this.etUserName = etUserName;
        this.passwordEdit = passwordEdit;
        this.etPassword = etPassword;
        this.loginButton = loginButton;
        this.guestButton = guestButton;
        this.versionText = versionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns exactly the view given to bind, with no narrowing to a layout type.
        return rootView;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, so the root gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false so inflate returns the layout root itself. parent, when given, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        // Holds the id under search. After a break it names the first view that was not found.
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.about_text;
            TextView aboutText = ViewBindings.findChildViewById(rootView, id);
            if (aboutText == null) {
                break missingId;
            }
            id = R.id.username_edit;
            EditText usernameEdit = ViewBindings.findChildViewById(rootView, id);
            if (usernameEdit == null) {
                break missingId;
            }
            // Looks up username_edit again for etUserName. It yields the same EditText as
            // usernameEdit, and if that view were absent the block would already have been left
            // above.
            id = R.id.username_edit;
            EditText etUserName = ViewBindings.findChildViewById(rootView, id);
            if (etUserName == null) {
                break missingId;
            }
            id = R.id.password_edit;
            EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
            if (passwordEdit == null) {
                break missingId;
            }
            // Repeats the password_edit lookup for etPassword. It yields the same EditText as
            // passwordEdit.
            id = R.id.password_edit;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }
            id = R.id.login_button;
            TextView loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }
            id = R.id.guest_button;
            TextView guestButton = ViewBindings.findChildViewById(rootView, id);
            if (guestButton == null) {
                break missingId;
            }
            id = R.id.version_text;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }
            // Reached once all nine lookups succeed. The cast to View always succeeds, so no
            // root-type check happens here.
            return new LoginBinding((View) rootView, toolbar, aboutText, usernameEdit, etUserName, passwordEdit, etPassword, loginButton, guestButton, versionText);
        }
        // Turns the failing id into its package:type/name resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
