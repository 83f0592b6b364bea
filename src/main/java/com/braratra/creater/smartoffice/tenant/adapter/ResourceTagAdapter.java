/*
 * Shows a row of tag labels, one per ResourceTags entry, and draws the entry at selectedPosition
 * as selected. Every cell's root view shares this adapter as its click listener, and the bound
 * position is stored in the view's tag so onClick can report it to the registered
 * OnTagClickListener. The adapter only records the selection: callers set it through
 * setSelectedPosition and must notify the adapter for the highlight to move.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.vo.ResourceTags;

import java.util.List;

public class ResourceTagAdapter extends RecyclerView.Adapter
        implements View.OnClickListener  {
    private Context context;
    private final LayoutInflater inflater;
    private List<ResourceTags> tags;
    /**
     * Starts at 0, so the first tag is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;
    private OnTagClickListener clickListener;

    public ResourceTagAdapter(Context context, List<ResourceTags> tags)
    {
        this.context = context;
        this.inflater=LayoutInflater.from(context);
        this.tags = tags;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TagViewHolder holder = (TagViewHolder)viewHolder;
        bindTagViewHolder(holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createTagViewHolder(viewGroup, i);
    }

    public TagViewHolder createTagViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the parent's layout params apply while
        // RecyclerView adds the view itself.
        final View layout = inflater.inflate(R.layout.item_resource_business_services, parent,false);
        // Set once at creation; the position it reports comes from the tag rewritten on each bind.
        layout.setOnClickListener(this);
        return new TagViewHolder(layout);
    }

    public void bindTagViewHolder(TagViewHolder holder, int position){
        ResourceTags tags = this.tags.get(position);
        holder.tagName.setText(tags.getTagName());
        // Only the matching row is selected; with selectedPosition 2 the third tag is highlighted
        // and every other row is cleared, including recycled ones.
        holder.tagName.setSelected(position == selectedPosition);
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    public void setClickListener(OnTagClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSelectedPosition(int position) {
        // No notify call happens here, so bound cells keep their old highlight until they are
        // rebound.
        this.selectedPosition = position;
    }

    @Override
    public void onClick(View v) {
        // With no listener registered, taps are ignored; the tag is always the Integer set in
        // bindTagViewHolder.
        if (clickListener != null) {
            clickListener.onTagClick(v, (Integer) v.getTag());
        }
    }

    static class TagViewHolder extends RecyclerView.ViewHolder {
        TextView tagName;
        public TagViewHolder(View itemView) {
            super(itemView);
            tagName = (TextView) itemView.findViewById(R.id.tv_business_services);
        }
    }
    public interface OnTagClickListener {
        void onTagClick(View v, int pos);
    }
}
