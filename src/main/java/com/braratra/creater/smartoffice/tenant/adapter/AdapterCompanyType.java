/*
 * Lists company types by name with a single-selection indicator. setCompanyTypes supplies the data
 * and setSelectedIndex picks the highlighted row. getView marks only the row whose position equals
 * the selected index.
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
import com.braratra.creater.smartoffice.tenant.data.vo.CompanyType;

import java.util.ArrayList;

public class AdapterCompanyType extends BaseAdapter {

	private final Context context;
	private ArrayList<CompanyType> companyTypes;
	/**
	 * -1 matches no position, so no row is marked until setSelectedIndex is called.
	 */
	private int selectedIndex = -1;

	public AdapterCompanyType(Context cx) {
		this.context = cx;
	}

	@Override
	public int getCount() {
		return companyTypes == null ? 0 : companyTypes.size();
	}

	@Override
	public Object getItem(int postion) {
		return null;
	}

	@Override
	public long getItemId(int id) {
		return 0;
	}

	@Override
	public View getView(int position, View convertview, ViewGroup arg2) {
		ViewHolder holder = null;
		if (convertview == null) {
			convertview = LayoutInflater.from(context).inflate(R.layout.item_company_type_layout, null);
			holder = new ViewHolder(convertview);
			convertview.setTag(holder);
		} else {
			holder = (ViewHolder) convertview.getTag();
		}
		CompanyType companyType = companyTypes.get(position);
		holder.mTvSrTypeName.setText(companyType.getName());
		// The CompanyType is stored under item_tag so click handlers can fetch the item from the
		// row.
		convertview.setTag(R.id.item_tag, companyType);

		// Every row is reset explicitly, so a recycled row never keeps an old selected state.
		holder.mIvSelectionIndicator.setSelected(position == selectedIndex);
		return convertview;
	}

	class ViewHolder {

		@Bind(R.id.iv_select_indicator)
		ImageView mIvSelectionIndicator;

		@Bind(R.id.tv_company_type_name)
		TextView mTvSrTypeName;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	public void setCompanyTypes(ArrayList<CompanyType> companyTypes) {
		this.companyTypes = companyTypes;
	}

	/**
	 * This setter does not redraw the list; rows pick up the new index only when getView runs
	 * again.
	 */
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}
}
