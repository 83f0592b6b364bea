/*
 * Popup window that lists recommended communities as text rows and passes the tapped one to a
 * listener. The constructor inflates the layout and fills a ListView through the inner adapter. It
 * then measures every row so the list is sized to its content, up to a cap taken from a dimension
 * resource. Each row view carries its RecommendedCommunity as a tag, and onItemClick reads that
 * tag after dismissing the popup, because the adapter's getItem returns null. Touches that reach
 * the content view itself close the popup through PopupDismissTouchListener.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.vo.RecommendedCommunity;

import java.util.ArrayList;

public class CommunitySwitchPopup extends PopupWindow
  implements View.OnClickListener, AdapterView.OnItemClickListener
{
  private Context context;
  private final CommunitySelectListener listener;

  public CommunitySwitchPopup(Context context, ArrayList communities, CommunitySelectListener listener)
  {
    super(context);
    this.context = context;
    this.listener = listener;
    View contentView = LayoutInflater.from(context).inflate(R.layout.window_community_switch_layout, null);
    setContentView(contentView);
    ListView listView = (ListView)contentView.findViewById(R.id.lv_comm_switch);
    listView.setOnItemClickListener(this);
    CommunityAdapter adapter = new CommunityAdapter(communities);
    listView.setAdapter(adapter);
    // Size the list to its content, capped at a maximum height
    int totalHeight = 0;
    // Each row is built through getView with no recycled view and measured with 0 specs, which are
    // UNSPECIFIED, so it reports its natural height.
    for (int i = 0; i < adapter.getCount(); i++)
    {
      View itemView = adapter.getView(i, null, listView);
      itemView.measure(0, 0);
      totalHeight += itemView.getMeasuredHeight();
    }
    ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
    int maxHeight = context.getResources().getDimensionPixelOffset(R.dimen.padding_540);
    // Dividers sit only between rows, so there is one fewer divider than rows. For example, three
    // rows of 120 px with a 2 px divider give 360 + 4 = 364 px, and the result is then capped at
    // the padding_540 dimension.
    int height = totalHeight + listView.getDividerHeight() * (-1 + adapter.getCount());
    if (height > maxHeight)
      layoutParams.height = maxHeight;
    else
      layoutParams.height = height;
    listView.setLayoutParams(layoutParams);
    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the window wraps the list sized above.
    setWidth(-2);
    setHeight(-2);
    // A focusable PopupWindow receives key events while it is shown, so the Back key dismisses it.
    setFocusable(true);
    new ColorDrawable(0);
    setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_dialog));
    contentView.setOnTouchListener(new PopupDismissTouchListener(this));
  }

  @Override
  public void onClick(View view)
  {
    view.getId();
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Dismisses first, then passes on the community that getView stored on the tapped row. With a
    // null listener the popup just closes.
    dismiss();
    RecommendedCommunity community = (RecommendedCommunity)view.getTag(R.id.item_tag);
    if (this.listener != null)
      this.listener.onCommunitySelected(community);
  }

  /**
   * Receives the community chosen in the popup, after the popup has already been dismissed.
   */
  public static abstract interface CommunitySelectListener
  {
    public abstract void onCommunitySelected(RecommendedCommunity community);
  }

  /**
   * Adapter over the caller's list. A null list shows as empty because getCount returns 0.
   */
  private class CommunityAdapter extends BaseAdapter
  {
    private final ArrayList<RecommendedCommunity> communities;

    public CommunityAdapter(ArrayList communities)
    {
      this.communities = communities;
    }

    @Override
    public int getCount()
    {
      return this.communities == null ? 0 : this.communities.size();
    }

    @Override
    public Object getItem(int position)
    {
      return null;
    }

    @Override
    public long getItemId(int position)
    {
      return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
      TextView textView;
      View itemView;
      // New rows are plain TextViews styled in code with padding_24 padding, deep gray 16sp text
      // and a selector background. Recycled rows are reused as they are, and only their text and
      // tag change.
      if (convertView == null)
      {
        textView = new TextView(CommunitySwitchPopup.this.context);
        int padding = CommunitySwitchPopup.this.context.getResources().getDimensionPixelOffset(R.dimen.padding_24);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(CommunitySwitchPopup.this.context.getResources().getColor(R.color.deepgray));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        textView.setBackgroundResource(R.drawable.selector_common_item_bg);
        itemView = textView;
      }
      else
      {
        textView = (TextView)convertView;
        itemView = convertView;
      }
      RecommendedCommunity community = this.communities.get(position);
      textView.setText(community.getName());
      // onItemClick reads this tag back, so it has to be set on every bind, including binds of
      // recycled rows.
      itemView.setTag(R.id.item_tag, community);
      return itemView;
    }
  }
}
