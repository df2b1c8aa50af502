// Stand-in for the maker's stark.common.basic.bean.ContactInfo (not served): a contact's name and
// phone, with its check state.
package stark.common.basic.bean;

public class ContactInfo {
    private String name;
    private String phone;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
