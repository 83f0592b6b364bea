/*
 * Wires ActivityCafeUsing to its layout for Butterknife: six text views are looked up by id, cast
 * and stored on the target, and three views get click listeners. unbind nulls only the six fields,
 * so the listeners stay on their views.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityCafeUsing$$ViewBinder<T extends ActivityCafeUsing> implements ButterKnife.ViewBinder<T>{

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_campus_time_hour, "field 'mTvTimeHour'");
		target.mTvTimeHour = finder.castView(view, R.id.tv_campus_time_hour, "field 'mTvTimeHour'");
		view = finder.findRequiredView(source, R.id.tv_campus_time_minute, "field 'mTvTimeMinute'");
		target.mTvTimeMinute = finder.castView(view, R.id.tv_campus_time_minute, "field 'mTvTimeMinute'");
		view = finder.findRequiredView(source, R.id.tv_campus_start_time, "field 'mTvStartTIme'");
		target.mTvStartTIme = finder.castView(view, R.id.tv_campus_start_time, "field 'mTvStartTIme'");
		view = finder.findRequiredView(source, R.id.tv_campus_space_name, "field 'mTvCampusSpace'");
		target.mTvCampusSpace = finder.castView(view, R.id.tv_campus_space_name, "field 'mTvCampusSpace'");
		// tv_dial_telephone is both stored as mTvCampusPhone and given a listener, so one View
		// instance serves both roles. Its label names both, so a missing id reports the field and
		// the method together.
		view = finder.findRequiredView(source, R.id.tv_dial_telephone, "field 'mTvCampusPhone' and method 'dialTel'");
		target.mTvCampusPhone = finder.castView(view, R.id.tv_dial_telephone, "field 'mTvCampusPhone'");
		view.setOnClickListener(new CafeUsingDialTelListener(this, target));
		view = finder.findRequiredView(source, R.id.tv_the_address, "field 'mTvTheAddress'");
		target.mTvTheAddress = finder.castView(view, R.id.tv_the_address, "field 'mTvTheAddress'");
		// btn_end_using and ll_time_using_wrapper get listeners but no field, so unbind has
		// nothing to clear for them.
		view = finder.findRequiredView(source, R.id.btn_end_using, "method 'endUsing'");
		view.setOnClickListener(new CafeUsingEndListener(this, target));
		view = finder.findRequiredView(source, R.id.ll_time_using_wrapper, "method 'test'");
		view.setOnClickListener(new CafeUsingTestListener(this, target));
	}

	@Override
	public void unbind(T target) {
		target.mTvTimeHour = null;
		target.mTvTimeMinute = null;
		target.mTvStartTIme = null;
		target.mTvCampusSpace = null;
		target.mTvCampusPhone = null;
		target.mTvTheAddress = null;
	}
}
