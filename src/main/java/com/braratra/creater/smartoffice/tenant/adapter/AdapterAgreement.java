/*
 * Lists agreements as single-choice rows showing a space name, the rented units and a selection
 * indicator. The list is empty until setAgreements supplies one. selectPosition records the one
 * chosen row, and getView marks it through the indicator's selected state. getSelectedAgreement
 * maps that position back to the agreement.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.vo.AvailableAgreement;

import java.util.ArrayList;

public class AdapterAgreement extends BaseAdapter {
	private final Context context;
	private ArrayList<AvailableAgreement> agreements;

	/**
	 * Holds at most one position after selectPosition, which clears the list before adding.
	 */
	private ArrayList<Integer> selectedPositions = new ArrayList<>();

	public AdapterAgreement(final Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// Zero until setAgreements has been called with a non-null list.
		return (null == this.agreements) ? 0 : this.agreements.size();
	}

	@Override
	public Object getItem(final int position) {
		return null;
	}

	@Override
	public long getItemId(final int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		if (null == convertView) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.item_agreement_layout, null);
			mHolder = new ViewHolder(convertView);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		AvailableAgreement agreement = this.agreements.get(position);
		mHolder.mTvSpace.setText(agreement.getSpaceGroupName());
		// The unit text starts with the txt_rent_units string, and each unit follows with a
		// trailing space; units A1 and B2 give the prefix plus "A1 B2 ". A null or empty list
		// leaves only the prefix.
		ArrayList<String> units = agreement.getRentRooms();
		StringBuilder sb = new StringBuilder(
				this.context.getString(R.string.txt_rent_units));
		if ((null != units) && !units.isEmpty()) {
			for (String unit : units) {
				sb.append(unit).append(" ");
			}
		}
		mHolder.mTvUnit.setText(sb.toString());
		// The int position is boxed, so contains compares it by value with the stored Integer.
		mHolder.mIvSelectionIndicator.setSelected(this.selectedPositions
				.contains(position));
		return convertView;
	}

	class ViewHolder {
		@Bind(R.id.tv_space_name)
		TextView mTvSpace;
		@Bind(R.id.tv_space_unit)
		TextView mTvUnit;
		@Bind(R.id.iv_select_indicator)
		ImageView mIvSelectionIndicator;

		ViewHolder(final View view) {
			ButterKnife.bind(this, view);
		}
	}

	public void setAgreements(
			final ArrayList<AvailableAgreement> activeAgreements) {
		// Replacing the list keeps any earlier selection, which then refers to a position in the
		// new list.
		this.agreements = activeAgreements;
	}

	public void selectPosition(final int position) {
		// Clearing first keeps the selection single; the change shows only when the list redraws
		// its rows.
		this.selectedPositions.clear();
		this.selectedPositions.add(position);
	}

	/**
	 *
	 * @return 返回选中的实体类
	 */
	public AvailableAgreement getSelectedAgreement() {
		// Returns null when no list is set or nothing is selected; otherwise the selected index
		// must still be within the current list.
		if (null != this.agreements && !this.selectedPositions.isEmpty()) {
			return this.agreements.get(this.selectedPositions.get(0));
		}
		return null;
	}

}
