/*
 * Lists the phone's contacts that have both a name and a phone number, and lets the user tick them
 * for sending. Selection is kept in two places. selectName is a list of names shared with
 * ContactsAdapter to mark rows. The singleton TransferSelection's selectedFiles holds each ticked
 * contact as a type-3 SelectFileBean with an empty uri and path. mSelectFileBeanList records
 * copies of the beans this fragment added, so clearContacts can remove each shared entry whose uri
 * matches one of them. After each change the fragment calls into SendFileActivity, so the host
 * must be that activity.
 */
package flc.ast.fragment.send;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import bean.SelectFileBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.SendFileActivity;
import flc.ast.adpter.ContactsAdapter;
import flc.ast.databinding.FragmentContactsBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import manager.TransferSelection;

import shuffle.sfile.commit.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.bean.ContactInfo;
import stark.common.basic.utils.ContactUtil;
import stark.common.basic.utils.RxUtil;

public class ContactsFragment extends BaseNoModelFragment<FragmentContactsBinding> {
    private ContactsAdapter mContactsAdapter;
    /**
     * Names of the ticked contacts. The same list object is handed to the adapter in initView, so
     * changes made here show up after notifyDataSetChanged.
     */
    private List<String> selectName;

    private List<ContactInfo> mContactInfoArrayList;
    private List<SelectFileBean> mSelectFileBeans;
    /**
     * Copies of the beans this fragment put into the shared selection, used only as the match set
     * for clearContacts.
     */
    private List<SelectFileBean> mSelectFileBeanList;

    private TransferSelection mInstance;

    // Removes the entries this fragment added from the shared selection.
    private void clearContacts() {
        // mSelectFileBeans is the same list as mInstance.selectedFiles, so removing at i shrinks
        // the list being walked. The i-- makes the next pass check the element that slid into slot
        // i. For example, with entries [A, B] where A matches, A is removed, B moves to index 0
        // and is checked next.
        for (int i = 0; i < mSelectFileBeans.size(); i++) {
            for (int j = 0; j < mSelectFileBeanList.size(); j++) {
                if (mSelectFileBeans.get(i).uri.equals(mSelectFileBeanList.get(j).uri)) {
                    mInstance.selectedFiles.remove(i);
                    i--;
                    break;
                }
            }
        }
    }

    @Override
    public void initData() {
        // The list is cleared first so that refreshData, which calls initData again, does not
        // append a second copy of the contacts.
        mContactInfoArrayList.clear();
        RxUtil.create(new RxUtil.Callback<List<ContactInfo>>() {
            @Override
            @SuppressLint("MissingPermission")
            public void doBackground(ObservableEmitter<List<ContactInfo>> emitter) {
                // Contact reading runs in doBackground. accept then receives the emitted list and
                // updates the views.
                emitter.onNext(ContactUtil.getAllContact());
            }

            @Override
            public void accept(List<ContactInfo> list) {
                if (list == null || list.size() == 0) {
                    mDataBinding.noDataText.setVisibility(View.VISIBLE);
                    mDataBinding.recyclerList.setVisibility(View.GONE);
                } else {
                    // Drops contacts missing a name or a phone, and i-- keeps the loop on the
                    // element that moved into the removed slot. For example, in [A, blank, C]
                    // index 1 is removed, i steps back to 0 and then forward to 1, which is now C.
                    for (int i = 0; i < list.size(); i++) {
                        if (TextUtils.isEmpty(list.get(i).getName()) || TextUtils.isEmpty(list.get(i).getPhone())) {
                            list.remove(i);
                            i--;
                        }
                    }
                    if (list.size() != 0) {
                        mContactInfoArrayList.addAll(list);
                        mDataBinding.noDataText.setVisibility(View.GONE);
                        mDataBinding.recyclerList.setVisibility(View.VISIBLE);
                        // The adapter is given mContactInfoArrayList itself, so the selection
                        // flags set on its items are the same ones that reportSelectAll and
                        // selectMailListSelectAll read.
                        mContactsAdapter.setNewInstance(mContactInfoArrayList);
                        mContactsAdapter.notifyDataSetChanged();
                    } else {
                        mDataBinding.noDataText.setVisibility(View.VISIBLE);
                        mDataBinding.recyclerList.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_contacts;
    }

    @Override
    public void initView() {
        selectName = new ArrayList<>();
        mContactInfoArrayList = new ArrayList<>();
        mInstance = TransferSelection.getInstance();
        mSelectFileBeans = mInstance.selectedFiles;
        mSelectFileBeanList = new ArrayList<>();
        mDataBinding.recyclerList.setLayoutManager(new LinearLayoutManager(mContext));
        mContactsAdapter = new ContactsAdapter();
        mDataBinding.recyclerList.setAdapter(mContactsAdapter);
        mContactsAdapter.selectedNames = selectName;
        mContactsAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        boolean isNameSelected = false, isFileSelected = false;
        int nameIndex = -1, fileIndex = -1;
        for (String name : selectName) {
            // nameIndex is raised before the test, so on a match it holds that entry's index.
            nameIndex++;
            if (mContactsAdapter.getItem(position).getName().equals(name)) {
                isNameSelected = true;
                break;
            }
        }
        if (isNameSelected) {
            mContactsAdapter.getItem(position).setSelected(false);
            selectName.remove(nameIndex);
        } else {
            mContactsAdapter.getItem(position).setSelected(true);
            selectName.add(mContactsAdapter.getItem(position).getName());
        }
        mContactsAdapter.notifyDataSetChanged();

        // The shared selection is searched by contact name, and fileIndex, raised before each
        // test, ends on the matching entry. A match is removed. Otherwise a new type-3 bean is
        // added and a copy is recorded in mSelectFileBeanList.
        for (SelectFileBean fileInfo : mSelectFileBeans) {
            fileIndex++;
            if (mContactsAdapter.getItem(position).getName().equals(fileInfo.name)) {
                isFileSelected = true;
                break;
            }
        }
        if (isFileSelected) {
            mInstance.selectedFiles.remove(fileIndex);
        } else {
            SelectFileBean fileInfo = new SelectFileBean("", "", mContactsAdapter.getItem(position).getName(), mContactsAdapter.getItem(position).getPhone(), 3, 1L, false);
            mInstance.selectedFiles.add(fileInfo);
            mSelectFileBeanList.add(new SelectFileBean("", "", mContactsAdapter.getItem(position).getName(), mContactsAdapter.getItem(position).getPhone(), 3, 0L, false));
        }
        reportSelectAll();
        ((SendFileActivity) mContext).refreshBottomData(mInstance);
    }

    /**
     * Reports false with type 3 if any contact is unticked. With no contacts loaded, the loop
     * finds none unticked and reports true.
     */
    public void reportSelectAll() {
        boolean hasUnselected = false;
        for (ContactInfo contactInfo : mContactInfoArrayList) {
            if (!contactInfo.isSelected()) {
                hasUnselected = true;
            }
        }
        if (hasUnselected) {
            ((SendFileActivity) mContext).refreshSelectAll(false, 3);
        } else {
            ((SendFileActivity) mContext).refreshSelectAll(true, 3);
        }
    }

    /**
     * On select-all, earlier selections are cleared first so no contact is added twice, then every
     * contact is ticked and added to both lists. On deselect, each contact is unticked and the
     * names and matching shared entries are cleared. With no contacts loaded, the loop never runs
     * and nothing is cleared.
     */
    public void selectMailListSelectAll(boolean selectAll) {
        if (selectAll) {
            if (selectName != null) selectName.clear();
            if (mInstance != null) clearContacts();
            if (mSelectFileBeanList != null) mSelectFileBeanList.clear();
        }
        for (ContactInfo info : mContactInfoArrayList) {
            if (selectAll) {
                info.setSelected(true);
                selectName.add(info.getName());
                mInstance.selectedFiles.add(new SelectFileBean("", "", info.getName(), info.getPhone(), 3, 1L, false));
                mSelectFileBeanList.add(new SelectFileBean("", "", info.getName(), info.getPhone(), 3, 0L, true));
            } else {
                info.setSelected(false);
                selectName.clear();
                clearContacts();
            }
        }
        mContactsAdapter.notifyDataSetChanged();
        ((SendFileActivity) mContext).refreshBottomData(mInstance);
    }

    /**
     * Reloads the contact list only; earlier entries in selectName and in the shared selection are
     * left as they are.
     */
    public void refreshData() {
        initData();
    }
}
