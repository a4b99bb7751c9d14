// Part of the Realm stand-in (see Realm): the order of a sort.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
