/*
 * Click handler for LoginActivity. Type 0 validates the entered credentials and sends a login
 * request through the activity's presenter. Any other type asks the presenter for the language
 * mode. Only the language path goes through the shared 300 ms ClickThrottle window, so repeated
 * login taps are not filtered here.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import app.util.DebugLog;
import app.util.Prefs;
import app.util.ToastHolder;
import com.belrofen.frame.R;
import com.belrofen.frame.activities.LoginActivity;
import kotlin.jvm.internal.Intrinsics;
import common.ClickThrottle;
import kotlin.text.StringsKt;
import kotlin.Lazy;

import java.util.HashMap;

public final class LoginClickListener implements View.OnClickListener {

    public final int type;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.type = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean z;
        switch (this.type) {
            case 0:
                LoginActivity loginActivity = this.activity;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // Both fields are trimmed before validation, so input made only of spaces counts
                // as empty.
                String obj = StringsKt.trim(loginActivity.getBinding().etUserName.getText().toString()).toString();
                String obj2 = StringsKt.trim(loginActivity.getBinding().etPassword.getText().toString()).toString();
                int i3 = 1;
                // Checks run in order and only the first failure shows a toast: empty account,
                // then empty password, then a trimmed password shorter than 6 characters; e.g. "
                // abc12 " trims to length 5 and is rejected.
                if (TextUtils.isEmpty(obj)) {
                    Lazy instance = ToastHolder.instance;
                    ToastHolder.Companion.getInstance().show(loginActivity.getString(R.string.account_is_null_tips));
                    i3 = 0;
                } else if (TextUtils.isEmpty(obj2)) {
                    Lazy instance = ToastHolder.instance;
                    ToastHolder.Companion.getInstance().show(loginActivity.getString(R.string.password_is_null_tips));
                    i3 = 0;
                } else if (obj2.length() < 6) {
                    Lazy instance = ToastHolder.instance;
                    ToastHolder.Companion.getInstance().show(loginActivity.getString(R.string.password_content_null_tips));
                    i3 = 0;
                }
                if (i3 != 0) {
                    HashMap hashMap = new HashMap();
                    // The user name is sent trimmed, while pwd is the field's raw text as typed.
                    hashMap.put("userName", StringsKt.trim(loginActivity.getBinding().etUserName.getText().toString()).toString());
                    hashMap.put("pwd", loginActivity.getBinding().etPassword.getText().toString());
                    // registrationId comes from the stored preference when that is non-empty;
                    // otherwise the literal android is sent, so the key is always present in the
                    // request.
                    if (!TextUtils.isEmpty(Prefs.getString("", ""))) {
                        boolean logEnabled = DebugLog.isDebug;
                        DebugLog.log("onResume tv_login:" + Prefs.getString("", ""));
                        hashMap.put("registrationId", Prefs.getString("", ""));
                    } else {
                        hashMap.put("registrationId", "android");
                    }
                    loginActivity.getPresenter().login(hashMap);
                    return;
                }
                return;
            default:
                LoginActivity loginActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(loginActivity2, "this$0");
                long currentTimeMillis = System.currentTimeMillis();
                // The click is dropped when less than 300 ms have passed since the last accepted
                // click recorded in ClickThrottle; only accepted clicks update that time.
                if (currentTimeMillis - ClickThrottle.lastClickTime < 300) {
                    z = true;
                } else {
                    ClickThrottle.lastClickTime = currentTimeMillis;
                    z = false;
                }
                if (!z) {
                    loginActivity2.getPresenter().getLanguageMode();
                    return;
                }
                return;
        }
    }
}
