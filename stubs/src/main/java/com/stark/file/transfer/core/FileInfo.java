// Stand-in for the maker's com.stark.file.transfer.core.FileInfo (not served): a file to send, read
// through its content uri. On the wire: its type, name and size, then the bytes.
package com.stark.file.transfer.core;

import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

import stark.common.basic.constant.FileType;

public class FileInfo implements Transferable {
    private final String name;
    private final String uri;
    private final FileType type;
    private final long size;

    public FileInfo(String name, String uri, FileType type, long size) {
        this.name = name;
        this.uri = uri;
        this.type = type;
        this.size = size;
    }

    @Override
    public void writeTo(DataOutputStream out) throws IOException {
        out.writeUTF(type.name());
        out.writeUTF(name);
        out.writeLong(size);
        try (InputStream in = Utils.getApp().getContentResolver().openInputStream(Uri.parse(uri))) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
