/*
 * Shows a space's bookable days as swipeable pages, one per day, under a header that names the
 * space and gives the selected day's date. bindMeetingTime reads the booking window, the chosen
 * meeting time and either a space or an activity room from the intent. It builds the list of days,
 * picks the starting page and hands all of it to MeetingPagerAdapter. The page listener then keeps
 * the date label in step with the page shown.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.MeetingPagerAdapter;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.ActivityRoom;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptConditions;
import com.braratra.creater.smartoffice.tenant.data.vo.Spaces;
import com.braratra.creater.smartoffice.tenant.widget.MutipleTouchViewPager;
import com.braratra.creater.smartoffice.tenant.widget.vpi.TabPageIndicator;

import com.braratra.creater.smartoffice.tenant.utils.TimeUtils.CalendarTime;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ActivityMeetingDetail extends LLActivityBase implements ViewPager.OnPageChangeListener {

	@Bind(R.id.vp_meeting_detail)
	MutipleTouchViewPager mViewPager;
	@Bind(R.id.vp_indicator)
	TabPageIndicator mVpIndicator;
	@Bind(R.id.tv_office_name)
	TextView mTvOfficeName;
	@Bind(R.id.tv_week_date)
	TextView mTvWeekDate;

	/**
	 * One Calendar per page, in page order; onPageSelected indexes this list by page position.
	 */
	private ArrayList<Calendar> dates = new ArrayList<Calendar>();

	/**
	 * Header format: year.month.day followed by the short weekday name in the default locale.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy.MM.dd E");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_meeting_detail);
		initViews();
	}

	private void initViews() {
		setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
		bindMeetingTime();
	}

	private void bindMeetingTime() {
		MeetingApptConditions apptTime = (MeetingApptConditions) getIntent()
				.getSerializableExtra("meetingTime");

		SimpleDateFormat format = new SimpleDateFormat(
				"yyyyMMdd");

		int present = 0;
		long meetingTimeMill = getIntent().getLongExtra("meetingTimeMill", 0);
		CalendarTime calendar = new CalendarTime();
		// The 'meetingTime' extra is required, and its end hour must read as two numbers separated
		// by a colon, or parsing throws.
		String startTime = apptTime.getEndHour();
		String[] split = startTime.split(":");
		CalendarTime time = new CalendarTime();
		time.setHour(Integer.valueOf(split[0]));
		time.setMinute(Integer.valueOf(split[1]));

		// This is evaluated before calendar is set to the meeting time below, so it compares
		// calendar's initial value, not the passed time.
		boolean isAfter = calendar.isAfter(time);

		calendar.setTimeInMillis(meetingTimeMill);

		String meetingTimeStr = calendar.format("YYYYMMDD");
		// With no usable meeting time, today's date is used, so present points at today's page
		// when today is in the list.
		if (TextUtils.isEmpty(meetingTimeStr)) {

			meetingTimeStr = format.format(new Date());
		}

		for (int i = 0; i < apptTime.getDatePeriod(); i++) {
			Calendar date = Calendar.getInstance();
			date.setTime(new Date());
			// When isAfter is true the days start tomorrow, otherwise today. With a period of 3
			// and isAfter true, the pages are today+1, today+2 and today+3.
			date.add(Calendar.DATE, isAfter?i+1:i);
			dates.add(date);
			if (!TextUtils.isEmpty(meetingTimeStr)
					&& meetingTimeStr.equals(format.format(date.getTime()))) {
				// present stays 0 when no day matches the meeting date.
				present = i;
			}
		}


		final Spaces spaces = (Spaces) getIntent().getSerializableExtra(
				"spaceObj");
		// With a space, the screen is a meeting detail. Without one, the 'apptRoom' extra must be
		// present and supplies the name and the pages.
		if (spaces != null) {
			setTitleText(getString(R.string.txt_meeting_detail));
			mTvOfficeName.setText(spaces.getSpaceGroupName());
			mViewPager.setAdapter(new MeetingPagerAdapter(getSupportFragmentManager(),
					dates, spaces, apptTime, present));
		}else{

			setTitleText(getString(R.string.txt_venue_detail));
			ActivityRoom apptRoom = (ActivityRoom) getIntent().getSerializableExtra("apptRoom");
			mTvOfficeName.setText(apptRoom.getSpaceGroupName());
			mViewPager.setAdapter(new MeetingPagerAdapter(getSupportFragmentManager(),
					dates, apptRoom, apptTime, present));

		}



		// Keeps every day's page alive, so swiping back does not rebuild it.
		mViewPager.setOffscreenPageLimit(dates.size());
		mVpIndicator.setViewPager(mViewPager);
		mVpIndicator.setCurrentItem(present);
		mVpIndicator.setOnPageChangeListener(this);

		// Skips the label when the booking window is empty, because present is then 0 and the list
		// has no item.
		if (dates.size() > present) {

			Date date = dates.get(present).getTime();
			mTvWeekDate.setTag(date);
			mTvWeekDate.setText(dateFormat.format(date));
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		// The Date is stored as the label's tag as well as shown, matching the first setup in
		// bindMeetingTime.
		Date date = dates.get(position).getTime();
		mTvWeekDate.setTag(date);
		mTvWeekDate.setText(dateFormat.format(date));
	}
}
