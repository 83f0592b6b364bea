/*
 * RecyclerView adapter that shows CooperResources entries with name, slogan and thumbnail and
 * reports item clicks to an OnItemClickListener. Each row view gets the adapter itself as its
 * click listener when it is created. onBindViewHolder stores the bound position in the row's tag,
 * and onClick reads that tag back to report which item was tapped.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.vo.CooperResources;
import com.braratra.creater.smartoffice.tenant.utils.AppContextHolder;
import com.braratra.creater.smartoffice.tenant.widget.LLSingleLineFlowLayout;

import java.util.List;

public class HotServicesAdapter extends RecyclerView.Adapter<HotServicesAdapter.HotServiceViewHolder> implements View.OnClickListener {

    private Context context;
    private List<CooperResources> resources;
    private LayoutInflater inflater;
    private StringBuilder builder;

    private OnItemClickListener listener;

    public HotServicesAdapter(Context context, List<CooperResources> resources){
        this.context = context;
        this.resources = resources;
        this.inflater = LayoutInflater.from(this.context);
        builder = new StringBuilder();
    }

    @Override
    public HotServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_resource_hot_services,parent,false);
        HotServiceViewHolder hot = new HotServiceViewHolder(view);
        // The listener is set once per created view rather than per bind; this works because the
        // position tag is rewritten on every bind, including after recycling.
        view.setOnClickListener(this);
        return hot;
    }

    @Override
    public void onBindViewHolder(HotServiceViewHolder holder, int position) {
        CooperResources services = resources.get(position);
        holder.name.setText(services.getName());
        holder.slogan.setText(services.getSlogan());

        // The thumbnail is loaded by URL through ImageLoader, obtained with the application
        // context, with defaultbg_4 as its default image.
        ImageLoader.getInstance(AppContextHolder.getAppContext()).displayImage(services.getThumb(),holder.cover, R.drawable.defaultbg_4);
        // The tag holds the current adapter position, which onClick turns back into an index. A
        // row rebound to another item gets the new position here.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero items instead of failing.
        return resources == null ? 0 : resources.size();
    }

    @Override
    public void onClick(View v) {
        // Without a registered listener, clicks are silently ignored.
        if(listener != null){
            // The tag was stored as an Integer, so the cast unboxes it to the position set in
            // onBindViewHolder.
            listener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback receiving the clicked row view and the list position of its resource.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class HotServiceViewHolder extends RecyclerView.ViewHolder{

        ImageView cover;
        TextView name,slogan;
        LLSingleLineFlowLayout tags;

        public HotServiceViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.iv_item_hot_services);
            name = (TextView) itemView.findViewById(R.id.tv_item_hot_business_name);
            slogan = (TextView) itemView.findViewById(R.id.tv_item_hot_business_slogan);
            tags = (LLSingleLineFlowLayout) itemView.findViewById(R.id.fl_resource_tags);
        }

    }
}
