// Stand-in for the maker's com.stark.file.transfer.core.Transferable (not served): an item the
// send manager serves; it writes itself to the receiver's stream.
package com.stark.file.transfer.core;

import java.io.DataOutputStream;
import java.io.IOException;

public interface Transferable {
    void writeTo(DataOutputStream out) throws IOException;
}
