// Stand-in for the maker's com.stark.imgedit.adapter.CropAdapter (not served): the row of crop
// ratios (icon over label); a tap marks the item and hands its ratio to ratioChangeListener.
package com.stark.imgedit.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.model.RatioItem;

import java.util.List;

public class CropAdapter extends RecyclerView.Adapter<CropAdapter.Holder> {

    public interface OnRatioChangeListener {
        void onRatioChange(float ratio);
    }

    public OnRatioChangeListener ratioChangeListener;
    private final List<RatioItem> mItems;
    private int mSelected;

    public CropAdapter(List<RatioItem> items) {
        mItems = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setGravity(Gravity.CENTER);
        int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        Holder holder = new Holder(row);
        row.addView(holder.icon, new LinearLayout.LayoutParams(padding * 4, padding * 4));
        row.addView(holder.label);
        row.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            mSelected = position;
            notifyDataSetChanged();
            if (ratioChangeListener != null) {
                ratioChangeListener.onRatioChange(mItems.get(position).ratio);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RatioItem item = mItems.get(position);
        holder.icon.setImageResource(item.iconRes);
        holder.label.setText(item.label);
        holder.label.setTextColor(position == mSelected ? Color.parseColor("#8A80FF") : Color.parseColor("#A1A0B2"));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView label;

        Holder(LinearLayout row) {
            super(row);
            icon = new ImageView(row.getContext());
            label = new TextView(row.getContext());
        }
    }
}
