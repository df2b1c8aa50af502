package model;

/**
 * A pen colour swatch and whether it is the chosen one.
 */
public class PenColor {
    public int color;
    public boolean selected;

    public PenColor(int color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }
}
