/*
 * Adapts one Kotlin one-argument function to RxJava's Function and Consumer interfaces. As a
 * Function it returns the callback's result cast to String, so the callback must return a String
 * or null, or a ClassCastException is thrown. As a Consumer it passes each value to the callback
 * and ignores any result.
 */
package app.listeners;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import com.belrofen.frame.activities.PrepareStickActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (String) function1.invoke(obj);
    }

    @Override
    public final void accept(Object obj) {
        // Every mode calls the callback with the value.
        switch (this.mode) {
            case 1:
                Function1 function1 = this.callback0;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            default:
                this.callback0.invoke(obj);
                return;
        }
    }
}
