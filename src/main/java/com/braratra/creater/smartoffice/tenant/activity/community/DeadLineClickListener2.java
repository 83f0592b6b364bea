/*
 * Passes a debounced click, together with the clicked view, to DialogDeadLine.onClick.
 * DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeadLineClickListener2 extends DebouncingOnClickListener {
	final DialogDeadLine$$ViewBinder binder;
	final DialogDeadLine line;

    DeadLineClickListener2(DialogDeadLine$$ViewBinder binder,DialogDeadLine line){
		this.binder = binder;
		this.line = line;
	}

	@Override
	public void doClick(View view) {
		line.onClick(view);

	}
}
