// Stand-in for the maker's stark.common.basic.view.RoundImageView (not served): a plain ImageView.
package stark.common.basic.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ImageView;

public class RoundImageView extends ImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
