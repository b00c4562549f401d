/*
 * Mirrors one login input into a shared holder and re-evaluates the submit button after every
 * change.
 */
package app.listeners

import android.text.Editable
import android.text.TextWatcher
import com.belrofen.frame.activities.LoginActivity
import kotlin.jvm.internal.Ref

class LoginInputWatcher(
    private val firstText: Ref.ObjectRef<String>,
    private val loginActivity: LoginActivity,
    private val secondText: Ref.ObjectRef<String>
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}


    override fun afterTextChanged(s: Editable) {
        // The holder is shared, so the watcher on the other input passes this value when its own
        // field changes.
        firstText.element = "${s}"
        // This field's text is passed second and the other holder's text third, the reverse of
        // LoginInputSwappedWatcher.
        LoginActivity.updateSubmitColor(
            loginActivity,
            firstText.element,
            secondText.element,
        )
    }
}
