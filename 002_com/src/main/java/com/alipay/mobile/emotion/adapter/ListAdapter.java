/*
 * Provides a base list adapter that keeps its items in a List and leaves row rendering to
 * subclasses through the abstract getView. Replacing and appending both notify the view once the
 * list is updated.
 */
package com.alipay.mobile.emotion.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ListAdapter extends BaseAdapter {

    protected Activity mContext;
    protected List mList;

	public ListAdapter(Activity context) {
		mContext = context;
		mList = new ArrayList();
	}

	public ListAdapter(Activity context, List list) {
		mContext = context;
		mList = list;
	}
	
	public Activity getActivity() {
		return mContext;
	}

	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mList == null ? null : mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public List getList() {
		return mList;
	}

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);
    
    /**
     * Copies into the existing list rather than keeping the argument, so a list handed to the
     * constructor is cleared and refilled in place. A null argument leaves the list empty.
     */
    public void setCopyList(final List list) {
        if (mList != null) {
            mList.clear();
            
        } else {
            mList = new ArrayList();
        }

        if (list != null) {
            mList.addAll(list);
        }
        
        notifyDataSetChanged();
    }
    
	public void setList(List list) {
	    setCopyList(list);
	}
	
	public void setList(Object[] arrays) {
		List list = new ArrayList(arrays.length);
		for (Object obj : arrays) {
			list.add(obj);
		}
		setList(list);
	}

	/**
	 * Appends without clearing: starting from [a,b], setMoreList([c]) gives [a,b,c], whereas
	 * setList([c]) gives [c]. A null argument still triggers a notification.
	 */
	public void setMoreList(List list) {
		if (list != null) {
			if (mList == null) {
				mList = new ArrayList();
			}
			mList.addAll(list);
		}
		notifyDataSetChanged();
	}

}
