package b.a.a;

import kotlin.jvm.functions.Function1;

/** Stand-in for the billing library's consume request (see {@link m}): a token and its callback. */
public class c {
    public final String token;
    public final Function1 callback;

    public c(String token, Function1 callback) {
        this.token = token;
        this.callback = callback;
    }
}
