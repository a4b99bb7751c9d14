package links;

import io.realm.RealmObject;

/**
 * A link to read more.
 */
public class LinkItem extends RealmObject {
    public String title;
    public String url;
}
