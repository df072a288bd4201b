package b.a.a;

import java.util.Iterator;

/** Stand-in for the billing library's store connection (see {@link m}). */
public class j_2 {
    public void b(String action, c request) {
        if (action.equals("consume")) {
            for (Iterator<b.a.a.u.b_2> it = m.purchases.iterator(); it.hasNext(); ) {
                if (it.next().b.equals(request.token)) {
                    it.remove();
                }
            }
            request.callback.invoke(null);
        }
    }
}
