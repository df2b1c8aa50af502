package model;

/**
 * A transfer record: a picture (type 1) or video (2) by path, or a contact (3) by name and phone,
 * with the day it was sent.
 */
public class ReceiveItem {
    public int type;
    public String path;
    public String name;
    public String phone;
    public String time;

    public ReceiveItem(int type, String path, String time) {
        this.type = type;
        this.path = path;
        this.time = time;
    }

    public ReceiveItem(int type, String name, String phone, String time) {
        this.type = type;
        this.name = name;
        this.phone = phone;
        this.time = time;
    }
}
