/*
 * Adapts a Kotlin Function1 that returns a Boolean to java.util.function.Predicate, so it can be
 * passed to Collection.removeIf. test null-checks the stored function, calls it with the element
 * and unboxes the result. A null result throws NullPointerException, and a non-Boolean result
 * throws ClassCastException.
 */
package app.frame.ui;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionPredicate implements Predicate {
    public final int type;
    public final Function1 function;

    public FunctionPredicate(Function1 function, int type) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final boolean test(Object t) {

        // All five cases run the same steps, so the result depends only on function and t, never
        // on type.
        switch (this.type) {
            case 0:
                Function1 function1 = this.function;
                // Throws before invoke when function is null.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return ((Boolean) function1.invoke(t)).booleanValue();
            case 1:
                Function1 function12 = this.function;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                return ((Boolean) function12.invoke(t)).booleanValue();
            case 2:
                Function1 function13 = this.function;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                return ((Boolean) function13.invoke(t)).booleanValue();
            case 3:
                Function1 function14 = this.function;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                return ((Boolean) function14.invoke(t)).booleanValue();
            default:
                Function1 function15 = this.function;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                return ((Boolean) function15.invoke(t)).booleanValue();
        }
    }
}
