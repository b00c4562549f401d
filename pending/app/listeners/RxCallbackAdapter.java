package app.listeners;

import app.transform.Consumer;
import app.transform.Function;
import com.belrofen.frame.activities.PrepareStickActivity;
import com.belrofen.frame.http.RxSchedulers;
import db.Function1;
import eb.Intrinsics;

/**
 * Wraps one Function1 as both a Function and a Consumer.
 */
public final class RxCallbackAdapter implements Function, Consumer {

    public final int mode;
    public final Function1 callback0;

    public RxCallbackAdapter(Function1 function1, int i) {
        this.mode = i;
        this.callback0 = function1;
    }

    @Override
    public final Object apply(Object obj) {
        Function1 function1 = this.callback0;
        int i = PrepareStickActivity.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // apply ignores mode. The cast throws ClassCastException if the callback returns anything
        // other than a String or null.
        return (String) function1.invoke(obj);
    }

    @Override
    public final void accept(Object obj) {
        // Mode 1 calls the callback directly; every other mode goes through
        // RxSchedulers.invokeConsumer.
        switch (this.mode) {
            case 1:
                Function1 function1 = this.callback0;
                int i = PrepareStickActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            default:
                RxSchedulers.invokeConsumer(this.callback0, obj);
                return;
        }
    }
}
