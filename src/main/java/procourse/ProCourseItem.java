package procourse;

/**
 * A pro course as its row shows it; parent is the row's holder.
 */
public class ProCourseItem {

    public final Object parent;

    public ProCourseItem(Object parent) {
        this.parent = parent;
    }
}
