// Part of the Realm stand-in (see Realm): the list type of the models' to-many fields.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
