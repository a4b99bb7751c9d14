// Part of the Realm stand-in (see Realm): the base class of the stored models.
package io.realm;

public abstract class RealmObject {
}
