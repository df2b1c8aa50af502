/*
 * Shows transfer records in pages, one TabFragment for each title in transfer_record_title, with
 * custom tab views. The page opened first comes from the static sIndex. Tabs restyle themselves
 * when the selection changes. Back is handled here, and other clicks go to the base class after
 * the same fast-click filter.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityTransferRecordBinding;
import flc.ast.fragment.TabFragment;

import java.util.ArrayList;
import java.util.List;

import shuffle.sfile.commit.R;

import stark.common.basic.utils.FastClickUtil;

public class TransferRecordActivity extends BaseAc<ActivityTransferRecordBinding> {

    /**
     * One page per title; each fragment's position in this list equals the index passed to
     * TabFragment.newInstance.
     */
    private List<TabFragment> mFragmentList;
    /**
     * The page to open first, read once in initTabAndViewpager. It must lie within the title
     * count, because it indexes both the pager and getTabAt. It defaults to 0, the first page, and
     * being static it stays set until reassigned.
     */
    public static int sIndex;

    @Override
    public int onCreate() {
        return R.layout.activity_transfer_record;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);

        initTabAndViewpager();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        // Clicks that FastClickUtil reports as too quick are ignored; views other than back go to
        // the base class handler.
        if (!FastClickUtil.isFastClick()) {
            if (view.getId() == R.id.ivBack) {
                onBackPressed();
            } else {
                super.onClick(view);
            }
        }
    }

    private void initTabAndViewpager() {
        mFragmentList = new ArrayList<>();
        String[] titles = getResources().getStringArray(R.array.transfer_record_title);
        for (int i = 0; i < titles.length; i++) {
            mFragmentList.add(TabFragment.newInstance(i));
        }
        RecordTabAdapter recordTabAdapter = new RecordTabAdapter(getSupportFragmentManager());
        mDataBinding.myViewpager.setAdapter(recordTabAdapter);
        mDataBinding.myTab.setupWithViewPager(mDataBinding.myViewpager);
        mDataBinding.myTab.setSelectedTabIndicator(null);
        for (int i = 0; i < mDataBinding.myTab.getTabCount(); i++) {
            TabLayout.Tab tab = mDataBinding.myTab.getTabAt(i);
            tab.setCustomView(setCustomView(i));
        }
        // The pager moves to sIndex before the listener is registered. The listener is therefore
        // not called for this tab, so its selected style is applied by hand just below.
        mDataBinding.myViewpager.setCurrentItem(sIndex);

        View customView = mDataBinding.myTab.getTabAt(sIndex).getCustomView();
        TextView tvName = customView.findViewById(R.id.tvName);
        tvName.setTextSize(18);
        tvName.setTextColor(Color.parseColor("#000000"));
        customView.findViewById(R.id.vSel).setVisibility(View.VISIBLE);

        mDataBinding.myTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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
     * Builds the same kind of tab view as the send screen, but inflates layout_tab_style1; the
     * title array is read again for each tab.
     */
    private View setCustomView(int i) {
        String[] titles = getResources().getStringArray(R.array.transfer_record_title);

        @SuppressLint("InflateParams") View view = View.inflate(mContext, R.layout.layout_tab_style1, null);
        TextView tvName = view.findViewById(R.id.tvName);
        tvName.setText(titles[i]);

        return view;
    }

    /**
     * Uses the single-argument FragmentPagerAdapter constructor and does not override
     * getPageTitle; the visible titles come from the custom tab views.
     */
    public class RecordTabAdapter extends FragmentPagerAdapter {

        public RecordTabAdapter(@NonNull FragmentManager fm) {
            super(fm);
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
    }
}
