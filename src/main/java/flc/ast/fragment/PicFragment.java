/*
 * Shows eight image-editing entries: clips, graffiti, adjust, filter, font, sticker, mosaic and
 * rotate. Each one leads to the same photo picker. Every tap first passes a fast-click guard and
 * then requests storage write permission with an entry-specific explanation. Only when the
 * permission is granted does the fragment write a number from 1 to 8 into the static
 * SelectPhotoActivity.sEnterType and start that activity, so the static field carries which tool
 * was picked. initView routes the entry views' clicks to this fragment's onClick.
 */
package flc.ast.fragment;

import android.view.View;

import flc.ast.activity.SelectPhotoActivity;
import flc.ast.databinding.FragmentPicBinding;

import shuffle.sfile.commit.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class PicFragment extends BaseNoModelFragment<FragmentPicBinding> {
    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped here, before any permission request, so a burst of taps
        // cannot open the picker more than once.
        if (FastClickUtil.isFastClick()) return;
        // The mapping is ivClips 1, ivGraffiti 2, ivAdjust 3, ivFilter 4, ivFont 5, ivSticker 6,
        // ivMosaic 7 and ivRotate 8. Changing a number changes the value that is stored before
        // SelectPhotoActivity starts.
        switch (view.getId()) {
            case R.id.ivClips:
                StkPermissionHelper.permission("android.permission.WRITE_EXTERNAL_STORAGE").reqPermissionDesc(getContext().getString(R.string.req_hint1))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                // The static field is written only inside onGranted, just before
                                // startActivity, so a refused request leaves the previous value in
                                // place.
                                SelectPhotoActivity.sEnterType = 1;
                                startActivity(SelectPhotoActivity.class);
                            }
                        }).request();
                break;
            case R.id.ivGraffiti:
                StkPermissionHelper.permission("android.permission.WRITE_EXTERNAL_STORAGE").reqPermissionDesc(getContext().getString(R.string.req_hint2))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                SelectPhotoActivity.sEnterType = 2;
                                startActivity(SelectPhotoActivity.class);
                            }
                        }).request();
                break;
            case R.id.ivAdjust:
                StkPermissionHelper.permission("android.permission.WRITE_EXTERNAL_STORAGE").reqPermissionDesc(getContext().getString(R.string.req_hint3))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                SelectPhotoActivity.sEnterType = 3;
                                startActivity(SelectPhotoActivity.class);
                            }
                        }).request();
                break;
            case R.id.ivFilter:
                StkPermissionHelper.permission("android.permission.WRITE_EXTERNAL_STORAGE").reqPermissionDesc(getContext().getString(R.string.req_hint4))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                SelectPhotoActivity.sEnterType = 4;
                                startActivity(SelectPhotoActivity.class);
                            }
                        }).request();
                break;
            case R.id.ivFont:
                StkPermissionHelper.permission("android.permission.WRITE_EXTERNAL_STORAGE").reqPermissionDesc(getContext().getString(R.string.req_hint5))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                SelectPhotoActivity.sEnterType = 5;
                                startActivity(SelectPhotoActivity.class);
                            }
                        }).request();
                break;
            case R.id.ivSticker:
                StkPermissionHelper.permission("android.permission.WRITE_EXTERNAL_STORAGE").reqPermissionDesc(getContext().getString(R.string.req_hint6))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                SelectPhotoActivity.sEnterType = 6;
                                startActivity(SelectPhotoActivity.class);
                            }
                        }).request();
                break;
            case R.id.ivMosaic:
                StkPermissionHelper.permission("android.permission.WRITE_EXTERNAL_STORAGE").reqPermissionDesc(getContext().getString(R.string.req_hint7))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                SelectPhotoActivity.sEnterType = 7;
                                startActivity(SelectPhotoActivity.class);
                            }
                        }).request();
                break;
            case R.id.ivRotate:
                StkPermissionHelper.permission("android.permission.WRITE_EXTERNAL_STORAGE").reqPermissionDesc(getContext().getString(R.string.req_hint8))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                SelectPhotoActivity.sEnterType = 8;
                                startActivity(SelectPhotoActivity.class);
                            }
                        }).request();
                break;
            // Any view not handled in this switch falls through to the base class's click
            // handling.
            default:
                super.onClick(view);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_pic;
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.container1);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.container5);
        // All entries share one listener, this fragment, and onClick tells them apart by view id.
        mDataBinding.ivSticker.setOnClickListener(this);
        mDataBinding.ivClips.setOnClickListener(this);
        mDataBinding.ivGraffiti.setOnClickListener(this);
        mDataBinding.ivAdjust.setOnClickListener(this);
        mDataBinding.ivFilter.setOnClickListener(this);
        mDataBinding.ivFont.setOnClickListener(this);
        mDataBinding.ivSticker.setOnClickListener(this);
        mDataBinding.ivMosaic.setOnClickListener(this);
        mDataBinding.ivRotate.setOnClickListener(this);
    }
}
