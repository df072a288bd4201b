/*
 * A one-argument Kotlin function that ignores its argument and returns Unit; a single shared
 * INSTANCE is enough because it holds no state.
 */
package app.purchase;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/** The empty callback block of a consume request. */
public final class ConsumeCallback extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final ConsumeCallback INSTANCE = new ConsumeCallback();

    public ConsumeCallback() {
        // The 1 is the lambda's arity, matching Function1.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
