package com.braratra.creater.smartoffice.tenant.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.activity.activities.FragmentAandC;
import com.braratra.creater.smartoffice.tenant.activity.community.FragmentCommunity;
import com.braratra.creater.smartoffice.tenant.data.vo.TopicContent;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshListView;

import org.junit.Test;

import backend.Backend;

/** Jobs of the community (J43..J50). */
public class CommunityJobsTest extends JobTest {

    /** J43: the feed shows the user's community; liking and voting go to the stand-in and show on the row. */
    @Test
    public void browseFeedLikeAndVote() {
        loginAs("13800000001");
        ActivityTenant tenant = open(ActivityTenant.class);
        click(tenant.findViewById(R.id.tv_tab_activity));
        FragmentAandC aandc = child(tenant, FragmentAandC.class);
        click(aandc.getView().findViewById(R.id.tv_community));
        FragmentCommunity community = child(aandc, FragmentCommunity.class);
        ListView list = ((PullToRefreshListView) community.getView().findViewById(R.id.ptr_circles)).getRefreshableView();
        waitFor("the feed", () -> list.getAdapter().getCount() > list.getHeaderViewsCount());
        ListAdapter adapter = list.getAdapter();
        assertEquals(2, adapter.getCount() - list.getHeaderViewsCount());
        View row = adapter.getView(list.getHeaderViewsCount() + 1, null, list);
        assertEquals("2", ((TopicContent) row.getTag(R.id.item_tag)).getTopicId());
        TextView praise = row.findViewById(R.id.tv_praise_count);
        click(praise);
        waitFor("the like", () -> "1".equals(praise.getText().toString()));
        assertTrue(praise.isSelected());
        assertEquals(2, Backend.list("praises").size());

        click(adapter.getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.tv_vote_1));
        waitFor("the vote result", () -> ((TextView) adapter.getView(list.getHeaderViewsCount(), null, list)
                .findViewById(R.id.tv_vote_result_1_count)).getText().toString().startsWith("4"));
        assertEquals(1, Backend.list("voters").size());

        click(community.getView().findViewById(R.id.ll_switch_wrapper));
        waitFor("the community picker", () -> shadowOf(tenant.getApplication()).getLatestPopupWindow() != null);
        ListView picker = shadowOf(tenant.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.lv_comm_switch);
        picker.performItemClick(picker.getAdapter().getView(1, null, picker), 1, 0);
        waitFor("the other community's feed", () -> adapter.getCount() - list.getHeaderViewsCount() == 1);
        assertEquals("3", ((TopicContent) adapter.getView(list.getHeaderViewsCount(), null, list).getTag(R.id.item_tag)).getTopicId());
        assertEquals("Jing'an community", ((TextView) community.getView().findViewById(R.id.tv_switch_space)).getText().toString());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T child(Object host, Class<T> type) {
        for (Fragment f : host instanceof FragmentActivity
                ? ((FragmentActivity) host).getSupportFragmentManager().getFragments()
                : ((Fragment) host).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
