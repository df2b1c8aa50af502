/*
 * Shows received entries whose content depends on the type. Types 1 and 2 are file paths, shown
 * with a file name, a size and a Glide thumbnail. Type 3 is a contact, shown with a name, a phone
 * number and a fixed icon. Every row also shows the item's time string.
 */
package flc.ast.adpter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemReceiveListBinding;

import util.FileUtil;

import model.ReceiveItem;

import shuffle.sfile.commit.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Adapter of the receive list.
 */
public class ReceiveAdapter extends BaseDBRVAdapter<ReceiveItem, ItemReceiveListBinding> {
    public ReceiveAdapter() {
        super(R.layout.item_receive_list, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemReceiveListBinding> holder, ReceiveItem item) {
        super.convert(holder, item);
        ItemReceiveListBinding binding = holder.getDataBinding();
        // Types other than 1, 2 and 3 set none of these views, so a recycled row keeps the
        // previous item's name, phone and icon.
        switch (item.type) {
            case 1:
            case 2:
                binding.name.setText(FileUtil.getFileName(item.path));
                // For file entries, the phone field holds the file size.
                binding.phone.setText(FileUtil.getSize(item.path));
                Glide.with(getContext()).load(item.path).into(binding.icon);
                break;
            case 3:
                // contact entry
                binding.name.setText(item.name);
                binding.phone.setText(item.phone);
                binding.icon.setImageResource(R.drawable.lainxiren1);
                break;
        }
        // This runs for every type, outside the switch.
        binding.date.setText(item.time);
    }
}
