/*
 * Adapts a Kotlin Function1 that returns a Boolean into a java.util.function Predicate. Every kind
 * branch runs the same call, so kind has no effect on the result.
 */
package app.frame.ui;

import kotlin.jvm.functions.Function1;

import java.util.function.Predicate;

public final class FunctionPredicate2 implements Predicate {
    public final int kind;
    public final Function1 function;

    public FunctionPredicate2(Function1 function1, int i10) {
        this.kind = i10;
        this.function = function1;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                // The returned value is cast and unboxed, so a null result throws
                // NullPointerException and a non-Boolean result throws ClassCastException.
                return (Boolean) this.function.invoke(obj);
            case 1:
                return (Boolean) this.function.invoke(obj);
            case 2:
                return (Boolean) this.function.invoke(obj);
            case 3:
                return (Boolean) this.function.invoke(obj);
            default:
                return (Boolean) this.function.invoke(obj);
        }
    }
}
