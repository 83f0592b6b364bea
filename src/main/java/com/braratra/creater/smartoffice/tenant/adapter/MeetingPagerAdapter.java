/*
 * Builds one detail fragment per day in dates up front and hands them to a ViewPager, titling each
 * tab with the day of the month. The fragment at index is a FragmentMeetingDetailFirst and the
 * rest are FragmentMeetingDetail. Each fragment gets the room or space object, the meeting
 * conditions, its day position and that day formatted as dateStart. The two constructors differ
 * only in the room's bundle key: "apptRoom" for an ActivityRoom, "spaceObj" for a Spaces.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.braratra.creater.smartoffice.tenant.activity.space.FragmentMeetingDetail;
import com.braratra.creater.smartoffice.tenant.activity.space.FragmentMeetingDetailFirst;
import com.braratra.creater.smartoffice.tenant.data.vo.ActivityRoom;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptConditions;
import com.braratra.creater.smartoffice.tenant.data.vo.Spaces;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class MeetingPagerAdapter extends FragmentPagerAdapter {

    /**
     * dateFormat gives the dateStart argument as four-digit year, month and day with no
     * separators; dayFormat gives the zero-padded two-digit day used as the tab title.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    private SimpleDateFormat dayFormat = new SimpleDateFormat("dd");

    private ArrayList<Calendar> dates;
    private ArrayList<Fragment> fragments;

    public MeetingPagerAdapter(FragmentManager fm, ArrayList<Calendar> dates, ActivityRoom apptRoom, MeetingApptConditions meetingTime, int index) {
        super(fm);
        this.dates = dates;

        fragments = new ArrayList<>();

        // The constructor calls size on dates directly, so it needs a non-null list even though
        // getCount and getPageTitle tolerate null.
        int size = this.dates.size();

        for(int i = 0; i < size; i++) {
            Fragment meetingDetailFragment;
            // Only the page at index gets the First variant; an index outside 0 to size-1 makes
            // every page a plain FragmentMeetingDetail.
            if(index == i) {
                meetingDetailFragment = new FragmentMeetingDetailFirst();
            } else {
                meetingDetailFragment = new FragmentMeetingDetail();
            }

            Bundle args =  new Bundle();

            args.putSerializable("apptRoom",apptRoom);
            args.putSerializable("meetingTime",meetingTime);
            // dayPosition tells each fragment which entry of dates it shows.
            args.putInt("dayPosition", i);
            args.putString("dateStart", dateFormat.format(this.dates.get(i).getTime()));

            meetingDetailFragment.setArguments(args);

            fragments.add(meetingDetailFragment);
        }
    }

    public MeetingPagerAdapter(FragmentManager fm, ArrayList<Calendar> dates, Spaces apptRoom, MeetingApptConditions meetingTime, int index) {
        super(fm);
        this.dates = dates;

        fragments = new ArrayList<>();

        int size = this.dates.size();

        for(int i = 0; i < size; i++) {
            Fragment meetingDetailFragment;
            if(index == i) {
                meetingDetailFragment = new FragmentMeetingDetailFirst();
            } else {
                meetingDetailFragment = new FragmentMeetingDetail();
            }

            Bundle args =  new Bundle();

            args.putSerializable("spaceObj",apptRoom);
            args.putSerializable("meetingTime",meetingTime);
            args.putInt("dayPosition", i);
            args.putString("dateStart", dateFormat.format(this.dates.get(i).getTime()));

            meetingDetailFragment.setArguments(args);

            fragments.add(meetingDetailFragment);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return dates == null ? "" : dayFormat.format(dates.get(position).getTime());
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance built in the constructor for that position instead of creating a
        // new one.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return dates == null ? 0 : dates.size();
    }


}
