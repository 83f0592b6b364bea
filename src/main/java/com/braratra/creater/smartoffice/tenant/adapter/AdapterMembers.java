/*
 * Shows members grouped into sections by their group value, with a header strip at the start of
 * each section and selection per row and per section. setUsers hands the list to buildSections,
 * which records each section's start, its name and, in sectionStates, its row count and a list of
 * selected row positions. getView, the click handlers and the pinned-header callbacks all read
 * these through getSectionForPosition and the two key helpers. Each selection change edits the
 * shared lists and calls notifyDataSetChanged, and getSelectedUsers turns stored positions back
 * into users.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.vo.AgreementUser;
import com.braratra.creater.smartoffice.tenant.widget.LLPinnedHeaderListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * 成员管理列表adapter
 */
public class AdapterMembers extends BaseAdapter implements View.OnClickListener, SectionIndexer, LLPinnedHeaderListView.PinnedHeaderAdapter {
    private static final String TAG = "AdapterMembers";
    private final Context context;
    private ArrayList<AgreementUser> users;
    /**
     * Group names in the order their sections begin; index i here matches index i in
     * sectionPositions.
     */
    private ArrayList<String> sectionNames = new ArrayList<>();
    /**
     * Ascending start index of each section in users; getSectionForPosition relies on this order
     * for its binary search.
     */
    private ArrayList<Integer> sectionPositions = new ArrayList<>();
    /**
     * Holds two entries per group: an Integer row count under the _size key and an
     * ArrayList<Integer> of selected absolute positions under the _selectedItems key, which is why
     * every read casts.
     */
    private HashMap<String, Object> sectionStates = new HashMap<>();
    private int pinnedHeaderPosition = -1;
    /**
     * Section last drawn in the pinned header, kept so onPinnedHeaderOnClick knows which section
     * to toggle; -1 when the top row has no section.
     */
    private int pinnedSection;

    public AdapterMembers(Context context) {
        super();
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.users == null ? 0 : this.users.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {

            // Inflated without a parent, then cached with its holder in the view tag so recycled
            // rows skip the view lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_member_import_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AgreementUser user = this.users.get(position);
        holder.mTvName.setText(user.getName());
        holder.mTvMobile.setText(user.getMobile());

        // section is -1 for rows before the first named group; sectionName is then null, and the
        // keys built from it become "null_size" and "null_selectedItems", the same keys
        // buildSections stores for those rows.
        int section = getSectionForPosition(position);
        String sectionName = section >= 0 ? (String) getSections()[section] : null;

        // Only the first row of a section shows the header strip; a section whose name contains
        // "agreement" shows it with an empty title.
        if (sectionPositions.contains(position)) {

            if (sectionName.contains("agreement")) {
                holder.mTvUnit.setText("");
            } else {
                holder.mTvUnit.setText(sectionName);
            }

            convertView.findViewById(R.id.include_header_contact_title).setVisibility(View.VISIBLE);

        } else {
            convertView.findViewById(R.id.include_header_contact_title).setVisibility(View.GONE);
        }

        // The header carries its section index and the indicator its absolute position, so the
        // shared onClick can tell what to toggle.
        holder.mIncludeHeader.setOnClickListener(this);
        holder.mIncludeHeader.setTag(getSectionForPosition(position));

        holder.mIvSelectIndicator.setOnClickListener(this);
        holder.mIvSelectIndicator.setTag(position);

        ArrayList<Integer> selectedItems = (ArrayList<Integer>) sectionStates.get(getSelectedItemsKey(sectionName));
        holder.mIvSelectIndicator.setSelected(selectedItems.contains(position));

        // The header's check mark is on only when the selected count equals the section's row
        // count, for example 3 of 3.
        int sectionCount = (int) sectionStates.get(getSizeKey(sectionName));
        holder.mIvSelectIndicatorTop.setSelected(sectionCount == selectedItems.size());


        return convertView;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_select_indicator: {
                toggleItem(v);
            }
            break;

            case R.id.include_header_contact_title: {
                toggleSection(v);
            }
            break;
        }

    }

    /**
     * Selects every row of the tapped section, or clears them all when all were already selected.
     * The range runs from the section's start up to the next section's start, or to the end of
     * users for the last section: with starts [0, 3, 7] and 10 users, section 2 selects 7, 8 and
     * 9.
     */
    private void toggleSection(View v) {

        int section = (int) v.getTag();
        String sectionName = sectionNames.get(section);

        ArrayList<Integer> selectedItems = (ArrayList<Integer>) sectionStates.get(getSelectedItemsKey(sectionName));
        int sectionCount = (int) sectionStates.get(getSizeKey(sectionName));

        // 已全选，取消全选
        if (sectionCount == selectedItems.size()) {
            selectedItems.clear();
        } else {
            int startPosition = sectionPositions.get(section);
            int endPosition = (section + 1) < sectionPositions.size() ? sectionPositions.get(section + 1) : users.size();

            selectedItems.clear();
            for (int i = startPosition; i < endPosition; i++) {
                selectedItems.add(i);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Adds or removes one absolute position in its section's selected list; the list is not
     * sorted, so positions stay in tap order.
     */
    private void toggleItem(View v) {
        int position = (int) v.getTag();
        int section = getSectionForPosition(position);
        String sectionName = section >= 0 ? (String) getSections()[section] : null;
        ArrayList<Integer> selectedItems = (ArrayList<Integer>) sectionStates.get(getSelectedItemsKey(sectionName));
        if (selectedItems.contains(position)) {
            // The Integer cast picks remove(Object), which deletes the value; remove(int) would
            // delete by index instead.
            selectedItems.remove((Integer) position);
        } else {
            selectedItems.add(position);
        }

        notifyDataSetChanged();
    }

    class ViewHolder {
        @Bind(R.id.tv_college_name)
        TextView mTvName;
        @Bind(R.id.tv_college_room_nos)
        TextView mTvMobile;
        @Bind(R.id.tv_units)
        TextView mTvUnit;
        @Bind(R.id.include_header_contact_title)
        View mIncludeHeader;
        @Bind(R.id.rl_member_info_wrapper)
        RelativeLayout mRlMemberInfoWrapper;
        @Bind(R.id.iv_select_indicator)
        ImageView mIvSelectIndicator;
        @Bind(R.id.iv_select_indicator_top)
        ImageView mIvSelectIndicatorTop;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Walks sections in display order and maps each stored position back to a user, skipping any
     * position not below the current list size.
     */
    public ArrayList<AgreementUser> getSelectedUsers() {
        ArrayList<AgreementUser> selectedUsers = new ArrayList<>();
        for (String sectionName : sectionNames) {
            ArrayList<Integer> selectedItems = (ArrayList<Integer>) sectionStates.get(getSelectedItemsKey(sectionName));

            for (Integer selectedItem : selectedItems) {
                if (selectedItem < users.size()) {
                    selectedUsers.add(users.get(selectedItem));
                }
            }
        }

        return selectedUsers;
    }

    /**
     * State 2 means the given top row is the last row before the next section begins: with starts
     * [0, 3, 7], row 6 gives 2 and row 5 gives 1. Rows of the last section give 1, since
     * getPositionForSection returns -1 past the end.
     */
    @Override
    public int getPinnedHeaderState(int position) {
        // 0: gone, 1: visible, 2: pushed up
        if (position < 0) {
            return 0;
        }

        if (pinnedHeaderPosition != -1 && (pinnedHeaderPosition == position)) {
            return 0;
        } else {
            pinnedHeaderPosition = -1;
        }

        int section = getSectionForPosition(position);
        int nextSectionPosition = getPositionForSection(section + 1);

        if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
            return 2;
        }

        return 1;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {

        int section = getSectionForPosition(position);
        // Stored even when -1, so a tap on the pinned header above an ungrouped row does nothing.
        pinnedSection = section;
        if (section >= 0) {

            String sectionName = (String) getSections()[section];

            TextView tvUnits = ((TextView) header.findViewById(R.id.tv_units));
            // Mirrors getView: empty title for names containing "agreement", and a check mark only
            // when every row of the section is selected.
            if(sectionName.contains("agreement")){
                tvUnits.setText("");
            }else {
                tvUnits.setText(sectionName);
            }

            ImageView selectIndicatorTop = (ImageView) header.findViewById(R.id.iv_select_indicator_top);

            ArrayList<Integer> selectedItems = (ArrayList<Integer>) sectionStates.get(getSelectedItemsKey(sectionName));
            int sectionSize = (int) sectionStates.get(getSizeKey(sectionName));

            selectIndicatorTop.setSelected(selectedItems.size() == sectionSize);

        }
    }

    @Override
    public void onPinnedHeaderOnClick() {
        // Same toggle as toggleSection, but for the section last drawn in the pinned header; the
        // bounds check skips the -1 case.
        if (pinnedSection >= 0 && pinnedSection < sectionNames.size()) {
            String sectionName = sectionNames.get(pinnedSection);
            ArrayList<Integer> selectedItems = (ArrayList<Integer>) sectionStates.get(getSelectedItemsKey(sectionName));
            int sectionCount = (int) sectionStates.get(getSizeKey(sectionName));

            if (sectionCount == selectedItems.size()) {
                selectedItems.clear();
            } else {
                int startPosition = sectionPositions.get(pinnedSection);
                int endPosition = (pinnedSection + 1) < sectionPositions.size() ? sectionPositions.get(pinnedSection + 1) : users.size();

                selectedItems.clear();
                for (int i = startPosition; i < endPosition; i++) {
                    selectedItems.add(i);
                }
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the caller's list by reference and rebuilds all section data, which also drops every
     * earlier selection.
     */
    public void setUsers(ArrayList<AgreementUser> users) {
        this.users = users;

        buildSections(users);
    }

    /**
     * 解析整理数据结构
     */
    private void buildSections(ArrayList<AgreementUser> users) {
        // Sections follow runs of equal, non-empty group values: a new section starts whenever the
        // group differs from the current one. Users with an empty group join the current section's
        // count, and before any named group they are counted under the null keys. For groups A, A,
        // (empty), B the starts are [0, 3] and the sizes 3 and 1.
        sectionPositions.clear();
        sectionNames.clear();
        sectionStates.clear();

        if (users != null) {
            String chatroomId = null;
            for (int i = 0; i < users.size(); i++) {
                AgreementUser user = users.get(i);
                String gId = user.getGroup();
                if (!TextUtils.isEmpty(gId)) {
                    if (!gId.equals(chatroomId)) {
                        sectionPositions.add(i);
                        sectionNames.add(gId);
                        chatroomId = gId;
                    }
                }

                String sizeKey = getSizeKey(chatroomId);
                if (sectionStates.containsKey(sizeKey)) {
                    int size = (int) sectionStates.get(sizeKey);
                    sectionStates.put(sizeKey, size + 1);
                } else {
                    sectionStates.put(sizeKey, 1);
                }

                String selectedKey = getSelectedItemsKey(chatroomId);
                // The selected list is created once per group and never replaced, so callers can
                // edit it in place.
                if (!sectionStates.containsKey(selectedKey)) {
                    sectionStates.put(selectedKey, new ArrayList<Integer>());
                }

            }
        }

    }

    /**
     * Both keys live in one map, so the suffixes keep a group's count and selection apart; a null
     * id yields "null_size" and "null_selectedItems".
     */
    @NonNull
    private String getSizeKey(String chatroomId) {
        return chatroomId + "_size";
    }

    @NonNull
    private String getSelectedItemsKey(String chatroomId) {
        return chatroomId + "_selectedItems";
    }

    @Override
    public Object[] getSections() {
        return sectionNames.toArray();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (sectionIndex >= 0 && sectionIndex < sectionNames.size())
            return sectionPositions.get(sectionIndex);
        else
            return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= getCount()) {
            return -1;
        }

        // binarySearch returns the index on an exact match, otherwise -(insertion point) - 1, so
        // -index - 2 is the section whose start lies just before position. With starts [0, 3, 7],
        // position 5 gives -3 and then section 1; a position before the first start gives -1.
        int index = Arrays.binarySearch(sectionPositions.toArray(), position);
        return index >= 0 ? index : -index - 2;
    }

}
