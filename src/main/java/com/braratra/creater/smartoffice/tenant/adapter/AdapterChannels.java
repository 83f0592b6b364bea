/*
 * Lists campus channels under one leading header row, using three row layouts: a plain text header
 * at position 0, a row for community channels that shows the chosen space's name, and a row with a
 * selection mark for other channels. Adapter positions are offset by one from list indexes because
 * of the header. updateSelection records the selected position and space and redraws the list, and
 * getSelectedSpace returns that space.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusChannel;
import com.braratra.creater.smartoffice.tenant.data.vo.SpaceSelect;

import java.util.ArrayList;

public class AdapterChannels extends BaseAdapter {

    /**
     * Adapter position of the selected row, header included; -1 means none, which matches no row.
     */
    private int selectedPosition = -1;
    private SpaceSelect selectedSpace;
    private Context context;

    private final ArrayList<CampusChannel> channels;

    public AdapterChannels(Context context, ArrayList<CampusChannel> channels){
        this.context = context;
        this.channels = channels;
    }

    @Override
    public int getCount() {
        // One extra row for the header, so three channels give four rows. A null list gives zero
        // rows, with no header either.
        return channels == null? 0 : channels.size() + 1;
    }

    @Override
    public int getViewTypeCount() {
        // Three types match the values returned by getItemViewType, so ListView hands back only a
        // recycled row of the same type and each tag cast below finds the holder class it expects.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return 0;
        }
        // Position 3 maps to channels.get(2); only a channelType of exactly COMMUNITY, compared
        // case-sensitively, selects type 2.
        CampusChannel channel = channels.get(position - 1);
        if("COMMUNITY".equals(channel.getChannelType())){
            return 2;
        }
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        if(viewType == 0){
            if(convertView == null){
                convertView = LayoutInflater.from(context).inflate(R.layout.item_simple_text, null);
                convertView.setTag(new SimpleTextHolder(convertView));
            }else{
                SimpleTextHolder holder = (SimpleTextHolder) convertView.getTag();
            }
            return convertView;
        }else if(viewType == 2){
            ViewHolder holder;
            if(convertView == null){
                convertView = LayoutInflater.from(context).inflate(R.layout.item_select_layout, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            CampusChannel channel = channels.get(position - 1);
            holder.tvContent.setText(channel.getChannelName());
            // Every community row shows the same selected space's name, or blank when none is
            // chosen; the blank also clears text left on a recycled row.
            if(selectedSpace != null){
                holder.tvSelected.setText(selectedSpace.getName());
            }else {
                holder.tvSelected.setText("");
            }
            convertView.setTag(R.id.item_tag, channel);
            return convertView;

        }

        ViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_channel_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        CampusChannel channel = channels.get(position - 1);
        holder.tvContent.setText(channel.getChannelName());
        convertView.setTag(R.id.item_tag, channel);
        // This is compared against the header-inclusive position, so updateSelection must be given
        // adapter positions, not channel indexes.
        holder.tvSelected.setSelected(position == selectedPosition);
        return convertView;
    }

    class SimpleTextHolder{
        public SimpleTextHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void updateSelection(int position, SpaceSelect spaceSelect) {
        selectedPosition = position;
        selectedSpace = spaceSelect;
        notifyDataSetChanged();
    }

    class ViewHolder{
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_selected)
        TextView tvSelected;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public SpaceSelect getSelectedSpace(){
        return selectedSpace;
    }
}
