/*
 * Feeds a list of chat entries into a ListView, with one row per entry showing its content text,
 * name, avatar and a selection checkbox. Rows are recycled through a view holder kept in the
 * view's tag. Each checkbox change goes to selectedListener and is written back to the entry's
 * selected flag. Tapping the area around the checkbox toggles it, so both paths end in the same
 * change handler.
 */
package com.alipay.android.phone.businesscommon.clean;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.clean.info.ChatInfo;
import com.alipay.android.phone.businesscommon.language.R;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.ArrayList;

public class ChatListAdapter extends BaseAdapter {
	/**
	 * Set by the owning screen after construction and may stay null; then checkbox changes only
	 * update the entries.
	 */
	ChatListAdapter.OnSelectedChangeListener selectedListener;
	/**
	 * Holds ChatInfo entries and keeps the caller's list reference, so removals the owner makes
	 * show up on the next redraw.
	 */
	ArrayList chats;
	private final LayoutInflater inflater;
	private MultimediaImageService imageService;
	private Drawable defaultIcon;

	public ChatListAdapter(Context parentActivity, ArrayList dataList) {
		this.chats = dataList;
		inflater = (LayoutInflater) parentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageService = ((MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
				.getExtServiceByInterface(MultimediaImageService.class.getName()));
		defaultIcon = parentActivity.getResources().getDrawable(R.drawable.contact_account_icon);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView asks getView for no rows.
		return chats != null ? chats.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return chats.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ChatItemViewHolder holder = null;

		if (view == null) {
			view = inflater.inflate(R.layout.clean_chatting_list_item, null);
			holder = new ChatItemViewHolder();
			holder.spaceText = (TextView) view.findViewById(R.id.space);
			holder.nameText = (TextView) view.findViewById(R.id.chat_name);
			holder.avatar = (ImageView) view.findViewById(R.id.head_icon);
			holder.checkBox = (CheckBox) view.findViewById(R.id.check_box);
			holder.itemLayout = (LinearLayout) view.findViewById(R.id.chat_item);
			holder.checkBoxParent = (RelativeLayout) view.findViewById(R.id.check_box_parent);
			view.setTag(holder);
		} else {
			holder = (ChatItemViewHolder) view.getTag();
		}

		ChatInfo chatInfo = (ChatInfo) chats.get(position);

		holder.spaceText.setText(chatInfo.content);
		holder.nameText.setText(chatInfo.userName);

		imageService.loadImage(chatInfo.chatId, holder.avatar, defaultIcon, "CleanUI");

		holder.checkBoxParent.setOnClickListener(new CheckToggleListener(this, holder));

		// The old listener is removed first because on a recycled row it still points at the
		// previous chat, and setChecked would report this row's stored state as a change to that
		// chat.
		holder.checkBox.setOnCheckedChangeListener(null);
		holder.checkBox.setChecked(chatInfo.selected);
		holder.checkBox.setOnCheckedChangeListener(new ChatCheckChangeListener(this, chatInfo));

		return view;
	}

    public abstract interface OnSelectedChangeListener {
    	abstract public boolean onSelectedChanged(ChatInfo chat, boolean isChecked);
    }
}
