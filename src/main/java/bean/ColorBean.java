package bean;

/**
 * A text colour swatch ("#RRGGBB") and whether it is the chosen one.
 */
public class ColorBean {
    public String color;
    public boolean selected;

    public ColorBean(String color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }
}
