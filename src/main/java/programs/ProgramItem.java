/*
 * A stored sample program; ProgramsFragment queries it by the field name languageId, so renaming
 * that field breaks the query.
 */
package programs;

import io.realm.RealmObject;

/**
 * A sample program of a language.
 */
public class ProgramItem extends RealmObject {
    private int languageId;
    private String title;
    private String code;

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }
}
