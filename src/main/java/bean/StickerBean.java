package bean;

/**
 * A sticker in the list: its drawable.
 */
public class StickerBean {
    public int resId;

    public StickerBean(int resId) {
        this.resId = resId;
    }
}
