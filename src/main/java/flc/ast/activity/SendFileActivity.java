/*
 * Lets the user pick pictures, videos and contacts on three tabs, then hands the picks to the
 * transfer layer. The picks live in the shared TransferSelection singleton. This activity reads
 * that list to show a count and total size. refreshSelectAll takes select-all reports from the
 * tabs, and refreshBottomData redraws the bottom bar. Tapping send turns the list into
 * Transferable objects for TransferableSendManager, adds one ReceiveItem per pick through
 * TransferItemList, stores the size and time estimates in static fields of FileSendShowQrActivity
 * and opens that screen. The selection is cleared when the activity is destroyed.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import app.bidi.CollectionUtils;
import flc.ast.BaseAc;
import flc.ast.databinding.ActivitySendFileBinding;
import flc.ast.fragment.send.ContactsFragment;
import flc.ast.fragment.send.PictureFragment;
import flc.ast.fragment.send.VideoFragment;

import util.DateFormatUtil;
import util.FileSizeFormat;

import model.ReceiveItem;
import bean.SelectFileBean;

import data.TransferItemList;
import manager.TransferSelection;

import java.util.ArrayList;
import java.util.List;

import shuffle.sfile.commit.R;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;
import stark.common.basic.utils.FastClickUtil;

public class SendFileActivity extends BaseAc<ActivitySendFileBinding> {

    /**
     * Fragments in tab order: pictures, videos, contacts. The adapter serves pages by index from
     * this list, so its order must match the mType codes 1 to 3 set in onTabSelected and the
     * titles in send_type_list.
     */
    private List<Fragment> mFragmentList;
    private PictureFragment mPicFragment;
    private VideoFragment mVideoFragment;
    private ContactsFragment mContactsFragment;

    /**
     * Type code of the current tab: 1 pictures, 2 videos, 3 contacts. These are the same codes as
     * SelectFileBean.type and the type argument of refreshSelectAll.
     */
    private Integer mType = 1;

    /**
     * Per-tab toggle for the select-all button: true means the next tap selects everything, false
     * means it clears. Each tab keeps its own flag, so switching tabs does not reset another tab's
     * state; refreshSelectAll also overwrites these flags.
     */
    private Boolean mClickPicAll = true;
    private Boolean mClickVideoAll = true;
    private Boolean mClickContactAll = true;

    /**
     * The sum of the selected items' size fields and an estimate derived from it. Both are
     * recomputed by getSendFileSize and handed to FileSendShowQrActivity on send.
     */
    private long totalSize;
    private long spendTime;

    /**
     * Recomputes totalSize over every selected item, then spendTime from it, and writes the item
     * count and formatted size into tvCount.
     */
    private void getSendFileSize() {
        totalSize = 0;
        for (int i = 0; i < TransferSelection.getInstance().selectedFiles.size(); i++) {
            totalSize += TransferSelection.getInstance().selectedFiles.get(i).size;
        }
        // totalSize is divided by 23592960 and the result truncated toward zero. Example:
        // 50,000,000 gives 2.119, so 2. Example: 1,000,000 gives 0, which is raised to 1 below, so
        // any non-empty selection yields at least 1. An empty selection keeps 0.
        spendTime = (long) (totalSize / 23592960.0);
        if (spendTime == 0 && totalSize != 0) {
            spendTime = 1;
        }
        // The text is the select_left_hint string, then the item count, then the size from
        // FileSizeFormat inside full-width parentheses.
        mDataBinding.tvCount.setText(getString(R.string.select_left_hint) + TransferSelection.getInstance().selectedFiles.size() + "（" + FileSizeFormat.format(totalSize, 1) + "）");
    }

    @Override
    public int onCreate() {
        return R.layout.activity_send_file;
    }

    @Override
    public void initView() {
        mFragmentList = new ArrayList<>();
        mPicFragment = new PictureFragment();
        mVideoFragment = new VideoFragment();
        mContactsFragment = new ContactsFragment();
        mFragmentList.add(mPicFragment);
        mFragmentList.add(mVideoFragment);
        mFragmentList.add(mContactsFragment);

        // The activity is the click listener for back, select-all and send; onClick tells them
        // apart by view id.
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.llAllSelect.setOnClickListener(this);
        mDataBinding.tvSend.setOnClickListener(this);
        mDataBinding.tvCount.setSelected(true);

        initTabAndViewPager();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        // Taps that FastClickUtil reports as too quick are dropped before any branch runs, so a
        // rapid double tap on send starts the QR screen only once.
        if (FastClickUtil.isFastClick()) return;
        int id = view.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        } else if (id == R.id.llAllSelect) {
            // Acts only on the tab chosen by mType. Each branch flips that tab's flag and the
            // ivAll state together, so the icon matches what the next tap will do. A mType outside
            // 1 to 3 does nothing.
            switch (mType) {
                case 1:
                    if (mClickPicAll) {
                        mPicFragment.selectPictureSelectAll(true);
                        mDataBinding.ivAll.setSelected(true);
                        mClickPicAll = false;
                    } else {
                        mPicFragment.selectPictureSelectAll(false);
                        mDataBinding.ivAll.setSelected(false);
                        mClickPicAll = true;
                    }
                    break;
                case 2:
                    if (mClickVideoAll) {
                        mVideoFragment.selectVideoSelectAll(true);
                        mDataBinding.ivAll.setSelected(true);
                        mClickVideoAll = false;
                    } else {
                        mVideoFragment.selectVideoSelectAll(false);
                        mDataBinding.ivAll.setSelected(false);
                        mClickVideoAll = true;
                    }
                    break;
                case 3:
                    if (mClickContactAll) {
                        mContactsFragment.selectMailListSelectAll(true);
                        mDataBinding.ivAll.setSelected(true);
                        mClickContactAll = false;
                    } else {
                        mContactsFragment.selectMailListSelectAll(false);
                        mDataBinding.ivAll.setSelected(false);
                        mClickContactAll = true;
                    }
                    break;
            }
        }else if(id == R.id.tvSend){
            // Sending with nothing selected only shows a toast.
            if(TransferSelection.getInstance().selectedFiles.size()==0){
                ToastUtils.showShort(R.string.transfer_hint);
            }else{
                // Recomputed here so the totals passed on match the selection at the moment of
                // sending.
                getSendFileSize();
                ArrayList<Transferable> transferableList = new ArrayList<>();
                List<ReceiveItem> receiveItemList = new ArrayList<>();
                ArrayList<ContactInfo> contactInfoList = new ArrayList<>();
                // Each pick is mapped by its type code. Codes 1 and 2 become FileInfo entries
                // typed IMAGE or VIDEO, built from name, uri and size. Code 3 becomes a
                // ContactInfo collected for the bundle. Every mapped pick also yields a
                // ReceiveItem stamped with today's date; picks with any other code are skipped
                // entirely.
                for (SelectFileBean selectedItem : TransferSelection.getInstance().selectedFiles) {
                    if (selectedItem.type == 1) {
                        transferableList.add(new FileInfo(selectedItem.name, selectedItem.uri, FileType.IMAGE, selectedItem.size));
                        // File records keep the local path, while contact records use a different
                        // constructor that takes name and phone instead.
                        receiveItemList.add(new ReceiveItem(1,selectedItem.path,
                                DateFormatUtil.format(System.currentTimeMillis(), "yyyy年MM月dd日")));
                    } else if (selectedItem.type == 2) {
                        transferableList.add(new FileInfo(selectedItem.name, selectedItem.uri, FileType.VIDEO, selectedItem.size));
                        receiveItemList.add(new ReceiveItem(2,selectedItem.path,
                                DateFormatUtil.format(System.currentTimeMillis(), "yyyy年MM月dd日")));
                    } else if (selectedItem.type == 3) {
                        ContactInfo contactInfo = new ContactInfo();
                        contactInfo.setName(selectedItem.name);
                        contactInfo.setPhone(selectedItem.phone);
                        contactInfoList.add(contactInfo);
                        receiveItemList.add(new ReceiveItem(3,selectedItem.name,selectedItem.phone,
                                DateFormatUtil.format(System.currentTimeMillis(), "yyyy年MM月dd日")));
                    }
                }
                // The selected contacts go out together in one bundle.
                if (!contactInfoList.isEmpty()) transferableList.add(new TfContactInfo(contactInfoList));
                // add is called on a fresh TransferItemList for each record.
                for (int i = 0; i < receiveItemList.size(); i++) {
                    new TransferItemList().add(receiveItemList.get(i));
                }
                // The send manager receives the whole list. The size and time go into static
                // fields before the QR activity is started, so that screen can read them.
                TransferableSendManager.getInstance().setTransferables(transferableList);
                FileSendShowQrActivity.sSize=totalSize;
                FileSendShowQrActivity.sSpendTime=spendTime;
                startActivity(new Intent(mContext,FileSendShowQrActivity.class));
            }
        }
    }

    /**
     * Builds the three pages and their custom tab views. Tab 0 is then styled as selected by hand,
     * because the listener added afterwards is not called for a tab that is already selected.
     */
    private void initTabAndViewPager() {
        mDataBinding.myTab.setSelectedTabIndicator(null);
        SendFileTabAdapter viewPagerAdapter = new SendFileTabAdapter(getSupportFragmentManager());
        // A limit equal to the page count keeps every page's view attached while another page is
        // shown.
        mDataBinding.myViewpager.setOffscreenPageLimit(mFragmentList.size());
        mDataBinding.myViewpager.setAdapter(viewPagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views can only be
        // attached after this call.
        mDataBinding.myTab.setupWithViewPager(mDataBinding.myViewpager);

        for (int i = 0; i < mDataBinding.myTab.getTabCount(); i++) {
            TabLayout.Tab tab = mDataBinding.myTab.getTabAt(i);
            tab.setCustomView(setTabView(i));
        }

        // Applies the selected look: an 18sp black title and a visible vSel marker.
        // onTabUnselected reverses it with a 16sp grey title and a hidden marker.
        View customView = mDataBinding.myTab.getTabAt(0).getCustomView();
        TextView tvName = customView.findViewById(R.id.tvName);
        tvName.setTextSize(18);
        tvName.setTextColor(Color.parseColor("#000000"));
        customView.findViewById(R.id.vSel).setVisibility(View.VISIBLE);

        // tab selection events
        mDataBinding.myTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // mType becomes position plus one. The newly shown fragment is asked to report its
                // select-all state, so ivAll matches that tab rather than the previous one.
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        mType = 1;
                        mPicFragment.reportSelectAll();
                        break;
                    case 1:
                        mType = 2;
                        mVideoFragment.reportSelectAll();
                        break;
                    case 2:
                        mType = 3;
                        mContactsFragment.reportSelectAll();
                        break;
                }
                View customView = mDataBinding.myTab.getTabAt(tab.getPosition()).getCustomView();
                TextView tvName = customView.findViewById(R.id.tvName);
                tvName.setTextSize(18);
                tvName.setTextColor(Color.parseColor("#000000"));
                customView.findViewById(R.id.vSel).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = mDataBinding.myTab.getTabAt(tab.getPosition()).getCustomView();
                TextView tvName = customView.findViewById(R.id.tvName);
                tvName.setTextSize(16);
                tvName.setTextColor(Color.parseColor("#A2A1B3"));
                customView.findViewById(R.id.vSel).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Inflates layout_tab_style without a parent and sets the title at index i of send_type_list;
     * that array needs at least as many entries as there are pages.
     */
    private View setTabView(int i) {
        String[] titles = getResources().getStringArray(R.array.send_type_list);

        @SuppressLint("InflateParams") View view = View.inflate(mContext, R.layout.layout_tab_style, null);
        TextView tvName = view.findViewById(R.id.tvName);
        tvName.setText(titles[i]);

        return view;
    }

    /**
     * Serves the fragments from mFragmentList. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only
     * the visible page. getPageTitle returns empty strings because the custom tab views carry the
     * titles.
     */
    public class SendFileTabAdapter extends FragmentPagerAdapter {

        public SendFileTabAdapter(@NonNull FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            return mFragmentList.get(i);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared selection on exit, so picks do not carry over to the next time this
        // screen is opened.
        TransferSelection.getInstance().selectedFiles.clear();
    }

    /**
     * A tab reports its select-all state here. When allSelected is true everything is selected, so
     * the next tap clears. ivAll is updated whichever type is passed.
     */
    public void refreshSelectAll(boolean allSelected, int type) {
        if (allSelected) {
            switch (type) {
                case 1:
                    mClickPicAll = false;
                    break;
                case 2:
                    mClickVideoAll = false;
                    break;
                case 3:
                    mClickContactAll = false;
                    break;
            }
            mDataBinding.ivAll.setSelected(true);
        } else {
            switch (type) {
                case 1:
                    mClickPicAll = true;
                    break;
                case 2:
                    mClickVideoAll = true;
                    break;
                case 3:
                    mClickContactAll = true;
                    break;
            }
            mDataBinding.ivAll.setSelected(false);
        }
    }

    /**
     * Recomputes the totals and tvCount, then makes the send button look active (selected, white
     * text) when the given selection has items, and grey otherwise. The count comes from the
     * singleton via getSendFileSize, while the empty check uses the argument.
     */
    public void refreshBottomData(TransferSelection transferSelection) {
        List<SelectFileBean> selectedItems = transferSelection.selectedFiles;
        getSendFileSize();
        if (!CollectionUtils.isEmpty(selectedItems)) {
            mDataBinding.tvSend.setSelected(true);
            mDataBinding.tvSend.setTextColor(Color.parseColor("#ffffff"));
        } else {
            mDataBinding.tvSend.setSelected(false);
            mDataBinding.tvSend.setTextColor(Color.parseColor("#9F9F9F"));
        }
    }
}
