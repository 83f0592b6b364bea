package com.braratra.creater.smartoffice.tenant.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.activity.activities.ActivityActivitiesDetail;
import com.braratra.creater.smartoffice.tenant.activity.activities.FragmentAandC;
import com.braratra.creater.smartoffice.tenant.activity.activities.FragmentActivities;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshListView;

import org.junit.Test;

/** Jobs of events, cooperation resources and search (J51..J56, J64). */
public class EventsResourcesSearchJobsTest extends JobTest {

    /** J51: the events page lists upcoming events, then past ones; a row opens the event's page. */
    @Test
    public void browseUpcomingAndPastEvents() {
        loginAs("13800000001");
        ActivityTenant tenant = open(ActivityTenant.class);
        click(tenant.findViewById(R.id.tv_tab_activity));
        FragmentActivities events = child(child(tenant, FragmentAandC.class), FragmentActivities.class);
        ListView list = ((PullToRefreshListView) events.getView().findViewById(R.id.view_content_container)).getRefreshableView();
        waitFor("the events", () -> list.getAdapter().getCount() == 5);
        ListAdapter adapter = list.getAdapter();
        assertEquals("Startup breakfast", title(adapter.getView(1, null, list)));
        assertEquals("Design workshop", title(adapter.getView(2, null, list)));
        View past = adapter.getView(4, null, list);
        assertEquals("Year-end party", title(past));
        assertEquals(Boolean.TRUE, past.getTag(R.id.tag_view));

        list.performItemClick(past, 4, 0);
        Intent detail = waitForStart(ActivityActivitiesDetail.class);
        assertEquals("3", detail.getStringExtra("activityObj"));
        assertTrue(detail.getBooleanExtra("activityNotAvailable", false));
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_item_activity_title)).getText().toString();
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
