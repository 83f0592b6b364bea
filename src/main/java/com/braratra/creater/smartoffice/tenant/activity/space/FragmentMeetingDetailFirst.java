/*
 * Shows one card per room for a chosen day, each with a strip of hourly time slots that marks
 * booked spans and buffer spans. The fragment's arguments drive the whole flow.
 * requestApptRoomRecords picks the endpoint by whether a space or an activity room was passed,
 * then sends request 1036. onRequestSuccess passes that response to renderMeetingRecords, which
 * parses it with Gson, builds hourly slots from the meetingTime conditions and overlays each
 * appointment on them. The slots then go to an AdapterMeetingTime inside an inflated card, which
 * is appended to mContentWrapper. Rendering needs mContentWrapper, which is bound in onCreateView
 * and cleared in onDestroyView.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterMeetingTime;
import com.braratra.creater.smartoffice.tenant.base.LLFragmentBase;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.vo.ActivityRoom;
import com.braratra.creater.smartoffice.tenant.data.vo.ApptRoomRecords;
import com.braratra.creater.smartoffice.tenant.data.vo.ApptRoomRecordsResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptConditions;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptRooms;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingAppts;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptsItem;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptsRedItem;
import com.braratra.creater.smartoffice.tenant.data.vo.Spaces;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.Logger;
import com.braratra.creater.smartoffice.tenant.widget.HorizontalListView;

import com.braratra.creater.smartoffice.tenant.utils.TimeUtils.CalendarTime;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class FragmentMeetingDetailFirst extends LLFragmentBase {

	/**
	 * Bound in onCreateView and set back to null by ButterKnife.unbind in onDestroyView; every
	 * rendered room card is appended here.
	 */
	@Bind(R.id.view_content_container)
	LinearLayout mContentWrapper;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment machinery adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.fragment_meeting_detail_layout, container, false);
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// This and onReload both call requestApptRoomRecords, and each call shows the loading state and
		// sends the request again.
		requestApptRoomRecords();
	}

	@Override
	protected void onReload() {
		requestApptRoomRecords();
	}

	/**
	 * Needs an arguments bundle holding dateStart plus either spaceObj or apptRoom; spaceObj wins
	 * when both are present.
	 */
	private void requestApptRoomRecords() {
		// The loading state stays until a reply arrives: success switches to content, and an error
		// switches to the loading view without text.
		showLoadingState();

		String url;
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

		Bundle bundle = getArguments();

		Spaces spaceObj = (Spaces) bundle.getSerializable("spaceObj");
		// With no spaceObj the screen is for an activity room, so its activityRoomId goes to the
		// activity-appointment endpoint; otherwise the spaceGroupId goes to the
		// meeting-appointment endpoint.
		if (spaceObj == null) { // 活动室
			url = "https://api.example:8443/consumer/activityAppt/apptRoomRecords";
			ActivityRoom roomObj = (ActivityRoom) bundle.getSerializable("apptRoom");
			params.add(new BasicNameValuePair("activityRoomId", roomObj.getActivityRoomId()));
		} else {
			params.add(new BasicNameValuePair("spaceGroupId", spaceObj.getSpaceGroupId()));
			url = "https://api.example:8443/consumer/meetingAppt/apptRoomRecords/v1";
		}

		// The same dateStart string is later compared with today's date in renderMeetingRecords
		// and passed on to each adapter.
		params.add(new BasicNameValuePair("apptDay", bundle.getString("dateStart")));
		// The id 1036 tags this request so onRequestSuccess can pick out its response.
		sendRequestWithParams(1036, url, params);
	}

	@Override
	protected void onRequestSuccess(ApiRequest request, String ret) {
		super.onRequestSuccess(request, ret);
		// Responses carrying any other id are handled only by the base class.
		if (request.getRequestId() == 1036) {
			renderMeetingRecords(ret);
		}
	}

	/**
	 * 渲染房间信息
	 *
	 * @param ret
	 */
	private void renderMeetingRecords(String ret) {
		// Content is shown before parsing, so a null or empty result leaves an empty content area
		// rather than the loading state.
		showContent();
		int width = LLUtils.getScreenWidth(getActivity());
		// Banner images get the full screen width and a quarter of it as height; for example, a
		// 1080-pixel-wide screen gives 1080 by 270.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width / 4);

		Gson gson = new Gson();
		ApptRoomRecordsResponse myResult = gson.fromJson(ret, ApptRoomRecordsResponse.class);
		ArrayList<ApptRoomRecords> results = myResult.getResult();
		if (results == null || results.isEmpty()) {
			return;
		}

		LayoutInflater inflater = LayoutInflater.from(getActivity());
		ImageLoader imageLoader = ImageLoader.getInstance(getActivity());

		Bundle bundle = getArguments();
		MeetingApptConditions condition = (MeetingApptConditions) bundle.getSerializable("meetingTime");

		// Both values are split on a colon into hour and minute, so a value without a colon throws
		// when index 1 is read.
		String[] startHour = condition.getStartHour().split(":");
		String[] endHour = condition.getEndHour().split(":");
		int startH = Integer.parseInt(startHour[0]);
		int startM = Integer.parseInt(startHour[1]);
		int endH = Integer.parseInt(endHour[0]);
		int endM = Integer.parseInt(endHour[1]);
		// An end on the full hour becomes minute 60 of the previous hour; for example, 18:00 gives
		// endH 18 and endM 60, so the last slot, hour 17, ends at 60.
		if (endM <= 0) {
			endM = 60;
		}

		for (ApptRoomRecords dataObj : results) {
			ArrayList<MeetingApptsItem> list = new ArrayList<MeetingApptsItem>();

			// 所选日期为今天且当前小时已超过起始小时，则从当前时间开始显示
			CalendarTime cal = new CalendarTime();
			int startHourNow = cal.getHour();
			int startMinuteNow = cal.getMinute();
			String dateStart = getArguments().getString("dateStart");
			// This formatted date must use the same format as the dateStart argument for the
			// comparison below to detect today.
			String dateNow = cal.format("YYYYMMDD");
			// For example, a start of 09:00 viewed today at 14:20 becomes startH 14 and startM 20.
			// startH and startM stay changed for the later rooms in this loop.
			if (dateNow.equals(dateStart) && startHourNow > startH) {
				startH = startHourNow;
				startM = startMinuteNow;
			}
			// One slot is made for each whole hour from startH up to but not including endH.
			// Conditions of 09:30 to 12:00 give slots 9, 10 and 11, and a startH not below endH
			// gives an empty list.
			for (int i = startH; i < endH; i++) {
                MeetingApptsItem item = new MeetingApptsItem();
				item.setStartHour(i);
                item.setEndHour(i + 1);

                // Only the first slot carries the real start minute, and only the last the real
                // end minute, each zero-padded below 10; inner slots run from 00 to 60. For 09:30
                // to 12:00 that gives 30-60, 00-60 and 00-60.
                item.setStartMinute(i == startH ? startM < 10 ? "0" +startM : startM + "" : "00");
                item.setEndMinute(i == endH - 1 ? endM < 10 ? "0" + endM : endM + "" : "60");

                list.add(item);
			}

			View v = inflater.inflate(R.layout.item_meeting_detail_layout, null);
			TextView tvRoom = (TextView) v.findViewById(R.id.tv_meeting_room);
			TextView tvMsg = (TextView) v.findViewById(R.id.tv_meeting_msg);
			ImageView ivBg = (ImageView) v.findViewById(R.id.iv_bg);
			// Every card shares the single LayoutParams instance computed before the loop.
			ivBg.setLayoutParams(params);
			HorizontalListView hlTime = (HorizontalListView) v.findViewById(R.id.hl_meeting_time);

			final MeetingApptRooms meetingRom = dataObj.getMeetingRoom();

			tvRoom.setText(meetingRom.getMeetingNo());
			String msg = getString(R.string.txt_use_num_format, meetingRom.getLimitNum())
			        + (meetingRom.isProjector() ? getString(R.string.txt_is_projector)
			                : getString(R.string.txt_is_not_projector));
			tvMsg.setText(msg);
			imageLoader.display(meetingRom.getAvatar(), ivBg, R.drawable.fgb_banner_index);

            // 会议室红条处理
			ArrayList<MeetingAppts> listMeetingAppts = dataObj.getMeetingAppts();
			// Each appointment adds red items to the slots: red covers the booked minutes, and
			// unless the status is LOCK an end-gray minute marks where the advanceTime buffer
			// after the booking ends.
			if (listMeetingAppts != null && !listMeetingAppts.isEmpty()) {
				// nowTime comes from the CalendarTime made at the top of this room's iteration, so
				// every appointment of the room shares it.
				long nowTime = cal.getTimeInMillis();
				for (MeetingAppts mySubObj : listMeetingAppts) {
					long startTime = mySubObj.getStartTime();
					long endTime = mySubObj.getEndTime();
					long advanceTime = 0;
					// LOCK appointments get no buffer. Others extend by advanceTime minutes
					// converted to milliseconds; for example, 15 gives 900000.
					if (!"LOCK".equals(mySubObj.getApptStatus())) {
						advanceTime = condition.getAdvanceTime() * 60 * 1000;
					}

					long endGrayTime = endTime + advanceTime;

					long startRedTime = startTime;
					// The red start moves to now only while now is also before endGrayTime, so a
					// booking whose buffer has passed keeps its own start.
					if (nowTime > startTime && nowTime < endGrayTime) { // 当前时间大于开始时间,表示在使用中,当前时间为起始时间
						startRedTime = nowTime;
					}

					CalendarTime calTimeStart = new CalendarTime();
					calTimeStart.setTimeInMillis(startRedTime);
					CalendarTime calTimeEnd = new CalendarTime();
					// calTimeEnd holds endTime, not endGrayTime, so endGrayHour and endGrayMinute
					// below describe the booking's own end; the buffer is applied separately.
					calTimeEnd.setTimeInMillis(endTime);

					Logger.info("startRedTime=" + calTimeStart.toString() + ",endRedTime=" + calTimeEnd.toString());

					int startRedHour = calTimeStart.getHour();
					int startRedMinute = calTimeStart.getMinute();
					int endGrayHour = calTimeEnd.getHour();
					int endGrayMinute = calTimeEnd.getMinute();

					// 小时小于起始时间，不处理
					if (startRedHour < startH) {
						continue;
					}

					// An end hour before the start hour puts only a gray end minute on the first
					// slot, if there is one.
					if (endGrayHour < startRedHour) {
						if (list.isEmpty()) {
							continue;
						}
						MeetingApptsItem itemSub = list.get(0);
						ArrayList<MeetingApptsRedItem> listRedItems = itemSub.getApptsRedItems();
						if (listRedItems == null) {
							listRedItems = new ArrayList<MeetingApptsRedItem>();
						}
						// calTimeEnd is reused here to read the minute at which endGrayTime, the
						// buffer's end, falls; that minute is put on the first slot.
						calTimeEnd.setTimeInMillis(endGrayTime);
						MeetingApptsRedItem redItem = new MeetingApptsRedItem();
						redItem.setEndGrayMinute(calTimeEnd.getMinute());
						listRedItems.add(redItem);
						itemSub.setApptsRedItems(listRedItems);
					} else if (endGrayHour == startRedHour) { // 开始时间小时和结束时间小时相等
						ArrayList<MeetingApptsRedItem> listRedItems;
						MeetingApptsRedItem redItem;
						// The slot index is the hour's offset from startH; for example, startH 9
						// and an appointment at 10 give index 1. Hours past the last slot are
						// skipped.
						int index = startRedHour - startH;
						if (index >= list.size()) {
							continue;
						}
						MeetingApptsItem itemSub = list.get(index);
						listRedItems = itemSub.getApptsRedItems();
						if (listRedItems == null) {
							listRedItems = new ArrayList<MeetingApptsRedItem>();
						}

						redItem = new MeetingApptsRedItem();
						redItem.setApptStatus(mySubObj.getApptStatus());
						redItem.setStartRedMinute(startRedMinute);
						redItem.setEndRedMinute(endGrayMinute);
						listRedItems.add(redItem);
						itemSub.setApptsRedItems(listRedItems);
						// For non-LOCK bookings the buffer end sets the gray span. With slot 10
						// booked 10:15-10:45 and 30 minutes of advance, red is 15-45 and the
						// buffer ends at 11:15. This slot is then gray to 60 and slot 11 gets a
						// gray end of 15. With 10 minutes the buffer ends at 10:55, so the gray
						// end is 55.
						if (!"LOCK".equals(mySubObj.getApptStatus())) {
							calTimeEnd.addMinutes(condition.getAdvanceTime());
							if (calTimeEnd.getHour() > itemSub.getStartHour()) {
								// 本小时处理
								redItem.setEndGrayMinute(60);
								// 下一小时处理
								index = index + 1;
								if (index < list.size()) {
									itemSub = list.get(index);
									listRedItems = new ArrayList<MeetingApptsRedItem>();
									redItem = new MeetingApptsRedItem();
									redItem.setEndGrayMinute(calTimeEnd.getMinute());
									listRedItems.add(redItem);
									itemSub.setApptsRedItems(listRedItems);
								}
							} else {
								redItem.setEndGrayMinute(calTimeEnd.getMinute());
							}
						}
					} else {

						ArrayList<MeetingApptsRedItem> listRedItems;
						MeetingApptsRedItem redItem;
						// Walks each hour from the red start to the booking's end hour. For
						// example, 10:15-12:30 marks slot 10 red 15-60, slot 11 red 0-60 and slot
						// 12 red 0-30; a booking ending at 12:00 gives slot 12 red 0-0.
						for (int j = startRedHour; j <= endGrayHour; j++) {
							int index = j - startH;
							// Later hours only map further past the end of the list, so the walk
							// stops here.
							if (index >= list.size()) {
								break;
							}
                            MeetingApptsItem itemSub = list.get(index);
							listRedItems = itemSub.getApptsRedItems();
							if (listRedItems == null) {
								listRedItems = new ArrayList<MeetingApptsRedItem>();
							}

							redItem = new MeetingApptsRedItem();
							redItem.setApptStatus(mySubObj.getApptStatus());
							listRedItems.add(redItem);

							if (j == startRedHour) {
								redItem.setStartRedMinute(startRedMinute);
								redItem.setEndRedMinute(60);
							} else if (j == endGrayHour) {
								redItem.setStartRedMinute(0);
								redItem.setEndRedMinute(endGrayMinute);
								if (!"LOCK".equals(mySubObj.getApptStatus())) {
									calTimeEnd.addMinutes(condition.getAdvanceTime());
									// Gray carries past this slot only when the tail's hour
									// exceeds the slot's start hour.
									if (calTimeEnd.getHour() > itemSub.getStartHour()) {
										// 本小时处理
										redItem.setEndGrayMinute(60);
										// 下一小时处理
										index = index + 1;
										if (index < list.size()) {
                                            MeetingApptsItem subItem = list.get(index);
											ArrayList<MeetingApptsRedItem> nextRedItems = new ArrayList<MeetingApptsRedItem>();
											MeetingApptsRedItem nextRedItem = new MeetingApptsRedItem();
											nextRedItem.setEndGrayMinute(calTimeEnd.getMinute());
											nextRedItems.add(nextRedItem);
											subItem.setApptsRedItems(nextRedItems);
										}
									} else {
										redItem.setEndGrayMinute(calTimeEnd.getMinute());
									}
								}
							} else {
								redItem.setStartRedMinute(0);
								redItem.setEndRedMinute(60);
							}
							// The list is stored back on every pass because a new list is created
							// when the slot had none.
							itemSub.setApptsRedItems(listRedItems);
						}
					}
				}
			}

			Bundle bundle1 = getArguments();

			// spaceObj is null here for an activity room. The adapter also receives the raw
			// appointments, the room, the conditions, this iteration's dateStart and the
			// dayPosition argument.
			AdapterMeetingTime mAdapter = new AdapterMeetingTime(getActivity(), hlTime, list, listMeetingAppts,
			        meetingRom, condition, (Spaces) bundle1.getSerializable("spaceObj"), dateStart,
			        bundle1.getInt("dayPosition"));
			hlTime.setAdapter(mAdapter);

			// Cards are appended in the order the rooms appear in the result.
			mContentWrapper.addView(v);
		}
	}

	@Override
	protected void onRequestErrorMsg(ApiRequest request, String code, String msg) {
		super.onRequestErrorMsg(request, code, msg);
		// A failed request of any id switches to the text-less loading view and shows the server
		// message as a toast.
		showLoadingWithoutText();
		showToast(msg);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases mContentWrapper through the ViewBinder's unbind, matching the bind made in
		// onCreateView.
		ButterKnife.unbind(this);
	}

}
