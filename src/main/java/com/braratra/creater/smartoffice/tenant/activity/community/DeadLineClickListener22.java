/*
 * Hands a debounced click, together with the clicked view, to DialogDeadLine.onClick.
 * DebouncingOnClickListener filters out rapid repeat clicks first.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeadLineClickListener22 extends DebouncingOnClickListener {
	final DialogDeadLine$$ViewBinder binder;
	final DialogDeadLine line;

	DeadLineClickListener22(DialogDeadLine$$ViewBinder binder,DialogDeadLine line){
		this.binder = binder;
		this.line = line;
	}

	@Override
	public void doClick(View view) {
		line.onClick(view);

	}
}
