/*
 * Lists contacts with a name, a phone number and a selection marker. Item providers are keyed by
 * view type: StkEmptyProvider handles the empty state, and ContactItemProvider handles contact
 * rows. The selection state lives outside the items, in the selectedNames list that the owner
 * keeps.
 */
package flc.ast.adpter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import shuffle.sfile.commit.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.bean.ContactInfo;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * Adapter of the contacts.
 */
public class ContactsAdapter extends StkProviderMultiAdapter<ContactInfo> {
    /**
     * Names of the selected contacts. This must be non-null before any row binds, because convert
     * iterates it with no null check.
     */
    public List<String> selectedNames;

    public ContactsAdapter() {
        addItemProvider(new StkEmptyProvider<ContactInfo>(84));
        addItemProvider(new ContactItemProvider());
    }

    /**
     * Renders contact rows registered under view type 1.
     */
    public class ContactItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_contacts_list;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            ContactInfo contactInfo = (ContactInfo) o;
            // Matching is a linear scan by exact name. Two contacts that share a name are
            // therefore marked selected together.
            boolean isSelected = false;
            for (String name : selectedNames) {
                if (contactInfo.getName().equals(name)) {
                    isSelected = true;
                    break;
                }
            }
            baseViewHolder.getView(R.id.ivMailListSelector).setSelected(isSelected);
            baseViewHolder.setText(R.id.tvMailListName, contactInfo.getName());
            baseViewHolder.setText(R.id.tvMailListPhone, contactInfo.getPhone());
        }
    }
}
