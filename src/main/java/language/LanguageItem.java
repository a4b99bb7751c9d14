/*
 * An immutable pair of a language id and a name. The id is a public field, and the name is read
 * through getName.
 */
package language;

/**
 * A language as lists name it.
 */
public class LanguageItem {

    public final int languageId;
    private final String name;

    public LanguageItem(int languageId, String name) {
        this.languageId = languageId;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
