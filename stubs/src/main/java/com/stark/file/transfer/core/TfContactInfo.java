// Stand-in for the maker's com.stark.file.transfer.core.TfContactInfo (not served): contacts to
// send. On the wire: "CONTACTS", their count, then each name and phone.
package com.stark.file.transfer.core;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

import stark.common.basic.bean.ContactInfo;

public class TfContactInfo implements Transferable {
    private final List<ContactInfo> contacts;

    public TfContactInfo(List<ContactInfo> contacts) {
        this.contacts = contacts;
    }

    @Override
    public void writeTo(DataOutputStream out) throws IOException {
        out.writeUTF("CONTACTS");
        out.writeInt(contacts.size());
        for (ContactInfo contact : contacts) {
            out.writeUTF(contact.getName());
            out.writeUTF(contact.getPhone());
        }
    }
}
