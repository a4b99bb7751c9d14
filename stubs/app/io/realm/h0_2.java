// Part of the Realm stand-in (see Realm): the results of a query, under the name the app uses.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class h0_2<E> extends ArrayList<E> {

    h0_2(Collection<E> rows) {
        super(rows);
    }
}
