/*
 * Binds picked images, as SelectMediaEntity, into rows for the image-to-PDF list. Each row shows a
 * thumbnail, the media name, the size, the modified date and a checkbox that reflects isChecked.
 */
package flc.ast.adpter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.databinding.ItemRvImg2PdfStyleBinding;

import util.DateFormatUtil;
import util.FileUtil;

import shuffle.sfile.commit.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class Image2PdfAdapter extends BaseDBRVAdapter<SelectMediaEntity, ItemRvImg2PdfStyleBinding> {

    public Image2PdfAdapter() {
        super(R.layout.item_rv_img_2_pdf_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvImg2PdfStyleBinding> holder, SelectMediaEntity item) {
        super.convert(holder, item);
        ItemRvImg2PdfStyleBinding binding = holder.getDataBinding();
        // Glide loads the thumbnail from the file path. The size and date below are read from the
        // same path.
        Glide.with(binding.ivImage.getContext()).load(item.getPath()).into(binding.ivImage);
        binding.tvName.setText(item.getMediaName());
        binding.tvSize.setText(FileUtil.getSize(item.getPath()));
        binding.tvDate.setText(DateFormatUtil.format(FileUtil.getFileLastModified(item.getPath()),"yyyy\u5e74MM\u6708dd\u65e5"));
        // The selector mirrors the entity's checked flag only at bind time. After toggling, the
        // row needs a notify to change.
        binding.ivSelector.setSelected(item.isChecked());
    }
}
