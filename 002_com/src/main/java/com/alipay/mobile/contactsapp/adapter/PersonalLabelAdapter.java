/*
 * Shows a list of label strings, rendering each one as HTML in the text view of a reused row
 * layout. setLabels stores the given list reference, or an empty list for null, and then refreshes
 * the view.
 */
package com.alipay.mobile.contactsapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.contactsapp.R;

import java.util.ArrayList;
import java.util.List;

public class PersonalLabelAdapter extends BaseAdapter{
	/**
	 * 建议标签信息数据源
	 */
	private List labels = new ArrayList();
	protected LayoutInflater inflater;
	public PersonalLabelAdapter(Context context){
		inflater = LayoutInflater.from(context);
	}
	/**
	 * 设置建议标签信息内容
	 * @param data
	 */
	public final void setLabels(List data){
		if(data != null)
			labels = data;
		else
			labels = new ArrayList();
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return labels.size();
	}

	@Override
	public Object getItem(int position) {
		return labels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = inflater.inflate(R.layout.personal_labedit_list_item, null);
		}
		APTextView txt = (APTextView)view.findViewById(R.id.labelname_search);
		// Each entry is cast to String, so a non-String element throws ClassCastException.
		String item = (String)labels.get(position);
		txt.setText(Html.fromHtml(item));
		return view;
	}

}
