/*
 * Adapts a list of Spaces for a pinned-header list view and groups consecutive items by space type
 * into sections. setSpaces stores the list and rebuilds two parallel lists: section names and each
 * section's first item position. getView, the SectionIndexer methods and the pinned-header
 * callbacks all read those lists. The lists match the item list only as of the last setSpaces
 * call, so changing the list in place leaves them stale.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.vo.Spaces;
import com.braratra.creater.smartoffice.tenant.widget.LLPinnedHeaderListView;

import java.util.ArrayList;
import java.util.Arrays;

public class AdapterChooseSpaces extends BaseAdapter implements ListAdapter, SectionIndexer, LLPinnedHeaderListView.PinnedHeaderAdapter {
    private int pinnedPosition = -1;
    private ArrayList<Spaces> spaces;
    /**
     * Parallel to sectionPositions: index k holds the type name of section k, and both lists
     * always have the same length.
     */
    private ArrayList<String> sectionNames = new ArrayList<>();
    /**
     * Holds the first item position of each section, in ascending order, which
     * getSectionForPosition relies on for its binary search.
     */
    private ArrayList<Integer> sectionPositions = new ArrayList<>();
    private Context context;

    public AdapterChooseSpaces(Context context) {
        super();
        this.context = context;
    }

    /**
     * A section starts wherever a non-empty type differs from the last non-empty type seen;
     * empty-type items join the section before them. For types [A, A, B, "", B, A] this gives
     * positions [0, 2, 5], and A gets a second section of the same name.
     */
    private void buildSections(ArrayList<Spaces> spaces) {
        if (sectionPositions == null)
            sectionPositions = new ArrayList<>();

        sectionPositions.clear();
        sectionNames.clear();
        // A null or empty list leaves both section lists empty.
        if (spaces != null && spaces.size() > 0) {
            String previousSrTypeId = null;
            for (int i = 0; i < spaces.size(); i++) {
                Spaces spaces1 = spaces.get(i);
                String currentSrTypeId = spaces1.getSpaceType();
                if (!TextUtils.isEmpty(currentSrTypeId) && !currentSrTypeId.equals(previousSrTypeId)) {
                    sectionPositions.add(i);
                    sectionNames.add(spaces1.getSpaceTypeName());
                    previousSrTypeId = currentSrTypeId;
                }
            }
        }
    }

    @Override
    public int getCount() {
        return spaces == null ? 0 : spaces.size();
    }

    @Override
    public Object getItem(int position) {
        return spaces == null ? null : spaces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Rows are inflated once and then recycled; the holder rides on the row's tag so the view
        // lookups are not repeated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_spaces_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mTvPinnedHeader.setTag(position);
        // The header label shows only on the first row of a section and is hidden on all others,
        // so recycled rows never keep a stale header.
        if (sectionPositions.contains(position)) {
            int sectionIndex = getSectionForPosition(position);
            // sectionIndex cannot be -1 here because the position is a recorded section start.
            String serviceRequestTypeName = (String) getSections()[sectionIndex];
            holder.mTvPinnedHeader.setText(serviceRequestTypeName);
            holder.mTvPinnedHeader.setVisibility(View.VISIBLE);
        } else {
            holder.mTvPinnedHeader.setVisibility(View.GONE);
        }

        // getView is only reached when getCount is above zero, so spaces is non-null here.
        Spaces spaces0 = spaces.get(position);

        holder.mTvSpaceName.setText(spaces0.getSpaceGroupName());
        holder.mTvSpaceAddr.setText(spaces0.getAddress());

        // The Spaces object is stored under item_tag so a click handler can read it from the row.
        convertView.setTag(R.id.item_tag, spaces0);

        return convertView;
    }

    public void setSpaces(ArrayList<Spaces> spaces) {
        this.spaces = spaces;
        buildSections(spaces);
    }

    /**
     * Returns 0 for a negative position, 2 for the last row of a section that has a following
     * section, and 1 otherwise; the list view interprets these values. With starts [0, 2, 5]:
     * position 1 gives 2, position 4 gives 2, and position 6 gives 1 because section 3 does not
     * exist.
     */
    @Override
    public int getPinnedHeaderState(int position) {
        if (position < 0) {
            return 0;
        }
        if (pinnedPosition != -1 && pinnedPosition == position) {
            return 0;
        }

        pinnedPosition = -1;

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
        // A position before the first section gives -1, and the header text is then left
        // unchanged.
        if (section >= 0) {
            String serviceRequestTypeName = (String) getSections()[section];
            // The header view passed in must be a TextView, or this cast throws.
            TextView headerTextView = (TextView) header;
            headerTextView.setText(serviceRequestTypeName);

        }

    }

    @Override
    public void onPinnedHeaderOnClick() {

    }

    @Override
    public Object[] getSections() {
        return sectionNames.toArray();
    }

    @Override
    public int getPositionForSection(int section) {
        // Out-of-range sections, including section + 1 past the last one, give -1.
        if (section < 0 || section >= sectionNames.size()) {
            return -1;
        }
        return sectionPositions.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= getCount()) {
            return -1;
        }
        // A miss returns -(insertion point) - 1, so -index - 2 is the section that starts just
        // before position. For starts [0, 2, 5] and position 3, index is -3 and the result is 1.
        // For starts [2, 5] and position 0, the result is -1.
        int index = Arrays.binarySearch(sectionPositions.toArray(), position);
        return index >= 0 ? index : -index - 2;
    }

    public static class ViewHolder {

        @Bind(R.id.pinned_header)
        TextView mTvPinnedHeader;
        @Bind(R.id.tv_space_name)
        TextView mTvSpaceName;
        @Bind(R.id.tv_space_addr)
        TextView mTvSpaceAddr;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }

    }
}
