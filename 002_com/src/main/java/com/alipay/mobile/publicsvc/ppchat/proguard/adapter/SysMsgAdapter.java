/*
 * Renders a list of TMLifeSysMsg system messages as rows in an Android list. getView inflates or
 * recycles a row and caches its child views in a ViewHolder. It then binds the sender's avatar and
 * name, either a like icon or the message brief, and a time string. Last it fills a right-side
 * preview chosen by mType: text, an image, or a video cover with a play badge.
 * notifyDataSetChanged records the refresh time used when formatting times. Images load only when
 * the multimedia image service was found.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.life.model.bean.TMLifeSysMsg;
import com.alipay.mobile.personalbase.util.DateTimeUtil;

import com.alipay.mobile.publicsvc.ppchat.proguard.jump.JumpUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;

import java.util.List;

/**
 * 系统消息列表Adapter
 */
public final class SysMsgAdapter extends BaseAdapter implements View.OnClickListener{
	
	private LayoutInflater inflater;

	/**
	 * 待渲染的消息列表，以TMLifeSysMsg为Model
	 */
	private List messages;
	
	private Context context;

	/**
	 * This is the reference time handed to DateTimeUtil with each message's bTime. It stays zero
	 * until the first notifyDataSetChanged call.
	 */
	private long lastUpdateTime;
	
	private Drawable placeholderDrawable = new ColorDrawable(0xEEEEEE);


	/**
	 * Null when the service lookup returns nothing; then no avatar or preview image is loaded and
	 * imageSize stays null.
	 */
	private MultimediaImageService imageService;

	/**
	 * The service's supported size nearest to a 200 dp square, used only for image previews.
	 */
	private Size imageSize;
	private Drawable defaultIcon;

	public SysMsgAdapter(Context context, List messages) {
		this.context = context;
		imageService = (MultimediaImageService) MicroServiceUtil.getExtServiceByInterface(MultimediaImageService.class);
		this.messages = messages;
		inflater = LayoutInflater.from(context);
		defaultIcon = ContextCompat.getDrawable(context, DrawableIds.public_platform_default_icon);
		int imgSize = DensityUtil.dip2px(context, 200);
		if (imageService != null){
			imageSize = imageService.getDjangoNearestImageSize(new Size(imgSize, imgSize));
		}
	}

	@Override
	public int getCount() {
		if (messages != null) {
			return messages.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int i) {
		// Returns null for any position outside 0 to getCount()-1, which covers every position
		// when messages is null.
		if (i >= 0 && i < getCount()) {
			return messages.get(i);
		}
		return null;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder viewHolder;
		// A null convertView means there is no row to recycle, so a row is inflated and its
		// children are cached in a ViewHolder stored as the tag. A recycled row reuses that holder
		// instead.
		if (view == null) {
			view = inflater.inflate(LayoutIds.item_cc_msg, viewGroup, false);
			viewHolder = new ViewHolder(this);
			viewHolder.mainItemView = view.findViewById(ViewIds.history_message_item_main);
			viewHolder.avatarView = (APImageView) view.findViewById(ViewIds.message_left_account_iv);
			viewHolder.likeIconView = (APImageView) view.findViewById(ViewIds.message_left_like_iv);
			viewHolder.userNameView = (APTextView) view.findViewById(ViewIds.message_user_name);
			viewHolder.remindContentView = (APTextView) view.findViewById(ViewIds.message_remind_content);
			viewHolder.timeView = (APTextView) view.findViewById(ViewIds.message_left_time);
			viewHolder.rightImageView = (APImageView) view.findViewById(ViewIds.message_right_iv);
			viewHolder.rightTextView = (APTextView) view.findViewById(ViewIds.message_right_tv);
			viewHolder.rightImageContainer = view.findViewById(ViewIds.message_right_image_fl);
			viewHolder.videoIconView = (APImageView) view.findViewById(ViewIds.message_right_video_icon);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		TMLifeSysMsg sysMsg = (TMLifeSysMsg) getItem(i);

		// Recycled rows keep their old state, so the tag, content style and preview visibility are
		// reset before binding.
		viewHolder.mainItemView.setTag(null);
		viewHolder.mainItemView.setOnClickListener(this);

		//每次重置默认背景
		viewHolder.remindContentView.setPadding(0,0,0,0);
		viewHolder.remindContentView.setTextColor(Color.BLACK);
		viewHolder.remindContentView.setBackground(null);
		if (this.imageService != null){
			imageService.loadImage(sysMsg.actionUserAvatar, viewHolder.avatarView, defaultIcon, "public_platform");
		}
		viewHolder.userNameView.setText(sysMsg.actionUserName);
		viewHolder.userNameView.getPaint().setFakeBoldText(true);

		// PRAISE rows show only the like icon and hide the content text. Every other bizType shows
		// the brief, or empty text when the brief is empty.
		if (sysMsg.bizType.equals("PRAISE")) {
			viewHolder.likeIconView.setVisibility(View.VISIBLE);
			viewHolder.remindContentView.setText("");
			viewHolder.remindContentView.setVisibility(View.GONE);
			LogCatUtil.info("PP_TMLifeSysMsgListAdapter","点赞设置完成");
		} else {
			viewHolder.likeIconView.setVisibility(View.GONE);
			viewHolder.remindContentView.setVisibility(View.VISIBLE);
			LogCatUtil.info("PP_TMLifeSysMsgListAdapter", "bizType:" + sysMsg.bizType);

			if (!TextUtils.isEmpty(sysMsg.brief)) {
				viewHolder.remindContentView.setText(sysMsg.brief);
			} else {
				viewHolder.remindContentView.setText("");
			}
			LogCatUtil.info("PP_TMLifeSysMsgListAdapter","内容展示设置完成");
		}

		viewHolder.timeView.setText(DateTimeUtil.getFeedDetailTimeStr(context,sysMsg.bTime, lastUpdateTime));

		// All three right-side views start hidden and only the branch matching mType turns some
		// back on. An unrecognised mType therefore shows no preview.
		viewHolder.rightImageContainer.setVisibility(View.GONE);
		viewHolder.rightTextView.setVisibility(View.GONE);
		viewHolder.videoIconView.setVisibility(View.GONE);
		if ("text".equalsIgnoreCase(sysMsg.mType)){
			viewHolder.rightTextView.setVisibility(View.VISIBLE);
			if (TextUtils.isEmpty(sysMsg.mType)) {
				viewHolder.rightTextView.setText("");
			} else {
				viewHolder.rightTextView.setText(sysMsg.brief);
			}
		}else if ("video".equalsIgnoreCase(sysMsg.mType) || "image".equalsIgnoreCase(sysMsg.mType)){
			viewHolder.rightImageContainer.setVisibility(View.VISIBLE);
			String imageUrl = null;
			int width = 0, height = 0;
			if("video".equalsIgnoreCase(sysMsg.mType)){
				viewHolder.videoIconView.setVisibility(View.VISIBLE);
				imageUrl = sysMsg.brief;
				// For a video, brief is split on a literal '|', which is escaped because split
				// takes a regex. With exactly two parts the second is loaded: "a|b" loads "b". Any
				// other count keeps the whole brief.
				String split = "\\|";
				if(!TextUtils.isEmpty(imageUrl)) {
					String[] urls = imageUrl.split(split);
					if(urls.length == 2) {
						imageUrl = urls[1];
					}
				}
				// Video covers are requested at a fixed 640 by 640. Images use imageSize, or 0 by
				// 0 when it is unset.
				width = 640;
				height = 640;
			}else{
				imageUrl = sysMsg.brief;
				if (imageSize != null){
					width = imageSize.getWidth();
					height = imageSize.getHeight();
				}
			}
			if (this.imageService != null){
				imageService.loadImage(imageUrl, viewHolder.rightImageView, placeholderDrawable, null, width , height, null, null, "public_platform");
			}
		}

		return view;
	}

	@Override
	public void notifyDataSetChanged() {
		// The time is stamped before the super call, so rows redrawn after this refresh format
		// their times against the new value.
		this.lastUpdateTime = System.currentTimeMillis();
		super.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// A non-empty String tag on the clicked view is opened as an action URL through JumpUtils.
		// Any other tag is ignored.
		if(v.getTag() instanceof String) {//如果能提取到tag，进行跳转
			String tag = (String)v.getTag();
			if(!TextUtils.isEmpty(tag)) {
				JumpUtils.handleActionUrl(tag);
			}
		}
	}
}
