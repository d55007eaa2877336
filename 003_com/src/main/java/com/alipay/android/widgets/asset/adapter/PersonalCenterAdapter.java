/*
 * Feeds WealthHomeSection items to a list view through PersonCenterSectionView rows, creating a
 * row view only when none is recycled and rebinding it on each getView. Unlike a public list, the
 * sections here are private and change only through updateSections, which refills them and
 * notifies the list.
 */
package com.alipay.android.widgets.asset.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.widgets.asset.model.WealthHomeSection;
import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.asset.common.view.PersonCenterSectionView;

import java.util.ArrayList;
import java.util.List;

public class PersonalCenterAdapter extends BaseAdapter {
    private static final String TAG = PersonalCenterAdapter.class.getSimpleName();
    private Context context;
    private List<WealthHomeSection> sections;
    
    public PersonalCenterAdapter(Context context) {
    	super();
    	this.context = context;
        sections = new ArrayList<WealthHomeSection>();
    }
    
    /**
     * ArrayList.get throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
     */
    private WealthHomeSection getSection(int posotion){
    	return sections.get(posotion);
    }
    
	@Override
	public int getCount() {
		return sections.size();
	}

	@Override
	public Object getItem(int position) {
		return getSection(position);
	}

	@Override
	public long getItemId(int position) {
		// All ids are 0, so rows cannot be told apart by id.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AssetLogger.logDebug(TAG, "getView, position:" + position + ",convertView is null:" + (convertView == null));
        if (convertView == null) {
        	convertView = new PersonCenterSectionView(context);
        }
        PersonCenterSectionView sectionView = (PersonCenterSectionView) convertView;
        sectionView.setSection(getSection(position));

        return convertView;
	}

	/**
	 * A null argument is ignored and keeps the current rows. Otherwise the caller's elements are
	 * copied into this adapter's own list, so later changes to the caller's list do not show here,
	 * though the section objects themselves are shared.
	 */
	public final void updateSections(List<WealthHomeSection> sections) {
		if (sections == null) {
			return;
		}
		
		if (this.sections != null) {
			this.sections.clear();
		}
		this.sections.addAll(sections);
		// Makes the list query getCount and getView again for the new contents.
		notifyDataSetChanged();
	}

}
