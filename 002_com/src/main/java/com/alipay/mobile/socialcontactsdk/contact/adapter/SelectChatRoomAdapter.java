/*
 * Shows a list of GroupInfo entries as chat room rows with a name, a member count and a group
 * image. getView reuses convertView when one is given and reads its ViewHolder from the tag.
 * Otherwise it inflates a new row and tags a new holder onto it.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;
import com.alipay.mobile.socialcontactsdk.R;

import java.util.ArrayList;

public class SelectChatRoomAdapter extends BaseAdapter {

	private final Context context;

    private final MultimediaImageService imageService;

    /**
     * Replaced by the constructor argument, which must be non-null because getCount calls size on
     * it.
     */
    private ArrayList groups = new ArrayList();
	
	public SelectChatRoomAdapter(Context context, ArrayList groups, MultimediaImageService imageService) {
		this.context = context;
		this.groups = groups;
		this.imageService = imageService;
	}

	@Override
	public int getCount() {
		return groups.size();
	}

	@Override
	public Object getItem(int position) {
		// No range check, so an out-of-range position throws from ArrayList.get.
		return groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
        GroupInfo group;
        int memberCount;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_select_chatrom, null);
			holder = new ViewHolder(this);
			holder.iconView = (ImageView) convertView.findViewById(R.id.group_image);
			holder.nameView = (TextView) convertView.findViewById(R.id.group_name);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.member_count);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		group = (GroupInfo) getItem(position);
		// Falls back to aliasGroupName when groupName is null or empty.
		holder.nameView.setText(TextUtils.isEmpty(group.groupName) ? group.aliasGroupName : group.groupName);

		// A positive threshold caps the shown count: 12 members with threshold 10 show 10, and
		// with threshold 0 they show 12.
		memberCount = group.groupMemberIds.size();
		if (group.threshold > 0) {
			memberCount = Math.min(group.groupMemberIds.size(), group.threshold);
		}
		// The count fills the format_member_count string resource through String.format.
		holder.subtitleView.setText(String.format(context.getResources().getString(R.string.format_member_count), memberCount));
		// The default group drawable is the placeholder until groupImg loads.
		imageService.loadImage(group.groupImg, holder.iconView,
                context.getResources().getDrawable(R.drawable.ic_default_group),
                MultiCleanTag.ID_ICON);
		return convertView;
	}
}
