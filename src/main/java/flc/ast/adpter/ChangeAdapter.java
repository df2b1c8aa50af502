/*
 * Binds each File in a converted-files list to one row of the item_rv_change_record_style layout,
 * showing a thumbnail, the file name, its size and its last-modified date. The caller supplies the
 * list through the data-binding base adapter, and convert fills one row per file.
 */
package flc.ast.adpter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvChangeRecordStyleBinding;

import java.io.File;
import java.util.Locale;

import util.DateFormatUtil;
import util.FileUtil;

import shuffle.sfile.commit.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Adapter of the converted files.
 */
public class ChangeAdapter extends BaseDBRVAdapter<File, ItemRvChangeRecordStyleBinding> {
    public ChangeAdapter() {
        super(R.layout.item_rv_change_record_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvChangeRecordStyleBinding> holder, File item) {
        super.convert(holder, item);
        ItemRvChangeRecordStyleBinding binding = holder.getDataBinding();
        // The extension is lower-cased with Locale.ROOT before the comparison, so both "PDF" and
        // "pdf" take the placeholder branch below whatever the device locale is.
        String ext = FileUtil.getFileExtension(item.getPath());
        // PDF files get a placeholder icon, other files are loaded as images
        (!ext.toLowerCase(Locale.ROOT).equals("pdf") ?
                Glide.with(binding.ivImage.getContext()).load(item.getPath()) : Glide.with(binding.ivImage.getContext()).load(R.drawable.pdf1))
                .into(binding.ivImage);
        binding.tvName.setText(item.getName());
        binding.tvSize.setText(FileUtil.getSize(item.getPath()));
        // FileUtil supplies the last-modified time. DateFormatUtil formats it with a
        // year-month-day pattern, where the escaped literal characters sit between the fields.
        binding.tvDate.setText(DateFormatUtil.format(FileUtil.getFileLastModified(item.getPath()), "yyyy\u5e74MM\u6708dd\u65e5"));
    }
}
