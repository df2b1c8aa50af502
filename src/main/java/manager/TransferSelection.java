package manager;

import java.util.ArrayList;
import java.util.List;

import bean.SelectFileBean;

/**
 * The items picked on the send screen, shared by its tabs.
 */
public class TransferSelection {
    private static TransferSelection sInstance;
    public final List<SelectFileBean> selectedFiles = new ArrayList<>();

    public static synchronized TransferSelection getInstance() {
        if (sInstance == null) {
            sInstance = new TransferSelection();
        }
        return sInstance;
    }
}
