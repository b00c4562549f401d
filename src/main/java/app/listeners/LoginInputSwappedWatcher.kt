/*
 * Mirrors one login input into a shared holder and re-evaluates the submit button after every
 * change.
 */
package app.listeners

import android.text.Editable
import android.text.TextWatcher
import com.belrofen.frame.activities.LoginActivity
import kotlin.jvm.internal.Ref

class LoginInputSwappedWatcher(
    private val firstText: Ref.ObjectRef<String>,
    private val loginActivity: LoginActivity,
    private val secondText: Ref.ObjectRef<String>
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}


    override fun afterTextChanged(s: Editable) {
        // The Ref.ObjectRef holders are shared with the other input's watcher, which reads this
        // value when its own field changes.
        firstText.element = "${s}"
        // The argument order is the reverse of LoginInputWatcher: the other holder goes second and
        // this field's text goes third.
        LoginActivity.updateSubmitColor(
            loginActivity,
            secondText.element,
            firstText.element,
        )
    }
}
