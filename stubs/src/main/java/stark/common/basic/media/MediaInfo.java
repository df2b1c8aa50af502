// Stand-in for the maker's stark.common.basic.media.MediaInfo (not served): one file of the
// device's media index, with its selection state.
package stark.common.basic.media;

public class MediaInfo {
    private String name;
    private String path;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
