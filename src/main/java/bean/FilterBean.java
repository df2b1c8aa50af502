package bean;

/**
 * A filter in the list: its name, its icon and whether it is the chosen one.
 */
public class FilterBean {
    public String name;
    public int iconResId;
    public boolean selected;

    public FilterBean(String name, int iconResId, boolean selected) {
        this.name = name;
        this.iconResId = iconResId;
        this.selected = selected;
    }
}
