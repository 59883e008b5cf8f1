/*
 * Binds the caller's list of filter entries to the strip's rows. A tap clears the flag on every
 * other entry and sets it on the tapped one. It then rebinds all rows so the highlight moves, and
 * passes a newly made filter for that entry's type to GalleryActivity.switchFilterTo. The list is
 * changed in place, so the selection survives rebinding and scrolling.
 */
package com.welsatra.photofiltterandeffect;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The filter strip: each entry shows its thumbnail and type name, the selected one on a coloured
 * background. A tap selects that entry alone and hands its filter to the activity.
 */
public class FilterGalleryAdapter extends RecyclerView.Adapter<FilterGalleryAdapter.ViewHolder> {
    private final GalleryActivity activity;
    private final ArrayList<GPUImageFilterTools.FilterList> filterList;

    public FilterGalleryAdapter(GalleryActivity activity, ArrayList<GPUImageFilterTools.FilterList> filterList) {
        this.activity = activity;
        this.filterList = filterList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Captured as final so the listener acts on the entry bound now, not on whatever the
        // holder shows later.
        final GPUImageFilterTools.FilterList item = filterList.get(position);
        holder.image.setImageResource(item.getImageResId());
        holder.name.setText(item.getFilterType().name());
        holder.itemView.setBackgroundColor(item.isSelected() ? Color.rgb(255, 193, 7) : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (GPUImageFilterTools.FilterList entry : filterList) {
                    // Compares identity, so only the tapped object is flagged even if two entries
                    // share a type.
                    entry.setSelected(entry == item);
                }
                // Rebinds every row, so the old highlight is cleared wherever it was.
                notifyDataSetChanged();
                activity.switchFilterTo(GPUImageFilterTools.createFilterForType(activity, item.getFilterType()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.filter_image);
            name = (TextView) itemView.findViewById(R.id.filter_name);
        }
    }
}
