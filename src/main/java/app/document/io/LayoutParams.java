package app.document.io;

/**
 * The settings a layout element is laid out with.
 */
public class LayoutParams {
}
