/*
 * Binds MediaInfo entries into rows of the PDF-to-image list. Each row shows the name, the size
 * and the modified date read from the path, with a selector that mirrors isSelected.
 */
package flc.ast.adpter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvPdf2ImgStyleBinding;

import util.DateFormatUtil;
import util.FileUtil;

import shuffle.sfile.commit.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.MediaInfo;

public class Pdf2ImgAdapter extends BaseDBRVAdapter<MediaInfo, ItemRvPdf2ImgStyleBinding> {

    public Pdf2ImgAdapter() {
        super(R.layout.item_rv_pdf_2_img_style, 0);

    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvPdf2ImgStyleBinding> holder, MediaInfo item) {
        super.convert(holder, item);
        ItemRvPdf2ImgStyleBinding binding = holder.getDataBinding();
        // The name comes from MediaInfo, while the size and date are looked up from the file path.
        binding.tvName.setText(item.getName());
        binding.tvSize.setText(FileUtil.getSize(item.getPath()));
        binding.tvDate.setText(DateFormatUtil.format(FileUtil.getFileLastModified(item.getPath()),"yyyy\u5e74MM\u6708dd\u65e5"));
        // The selector follows isSelected at bind time, so a change needs the row rebound.
        binding.ivSelector.setSelected(item.isSelected());
    }

}
