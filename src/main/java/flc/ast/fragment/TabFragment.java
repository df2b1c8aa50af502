/*
 * Shows one record type in a vertical list: newInstance stores the type in the arguments, initView
 * sets the layout manager, and initData reads the records for that type into a ReceiveAdapter,
 * swapping in the empty text when there are none.
 */
package flc.ast.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import data.TransferItemList;

import flc.ast.adpter.ReceiveAdapter;
import flc.ast.databinding.FragmentContactsBinding;

import java.util.List;

import model.ReceiveItem;

import shuffle.sfile.commit.R;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * One page of the transfer records: the stored records of one type. Title index 0, 1 and 2 of
 * transfer_record_title are the record types 1 pictures, 2 videos and 3 contacts.
 */
public class TabFragment extends BaseNoModelFragment<FragmentContactsBinding> {
    private static final String KEY_TYPE = "type";

    public static TabFragment newInstance(int titleIndex) {
        TabFragment fragment = new TabFragment();
        Bundle args = new Bundle();
        // Stores titleIndex + 1, so the page at index 0 asks for type 1.
        args.putInt(KEY_TYPE, titleIndex + 1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_contacts;
    }

    @Override
    public void initView() {
        mDataBinding.recyclerList.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initData() {
        // requireArguments throws when the fragment was built without newInstance, since then it
        // has no arguments.
        List<ReceiveItem> items = new TransferItemList().getItems(requireArguments().getInt(KEY_TYPE));
        ReceiveAdapter adapter = new ReceiveAdapter();
        adapter.setList(items);
        mDataBinding.recyclerList.setAdapter(adapter);
        // The two visibilities are always opposite: an empty list shows only noDataText, a
        // non-empty one only the list.
        mDataBinding.noDataText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        mDataBinding.recyclerList.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
