/*
 * Backs a list of followed accounts as four kinds of rows: native cards built from a layout, cards
 * rendered by a dynamic template service, follow recommendations, and one optional advertisement
 * row. setData, updateItem, updateRealTimeInfo and removeItem change the shared items list. Each
 * of these except removeItem sorts the list with the comparator, and all but removeItem and
 * updateRealTimeInfo then call refreshAdView so the ad placeholder sits at its configured index.
 * getItemViewType decides the row kind from the model and templateMap, and getView builds that
 * row. Follow and not-interested actions run on a background executor, and their results are
 * posted back to the UI thread.
 */
package com.alipay.mobile.pubsvc.life.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.android.main.publichome.dao.impl.ShowInfoExt;
import com.alipay.mobile.antui.basic.AUButton;
import com.alipay.mobile.antui.basic.AUCircleImageView;
import com.alipay.mobile.antui.basic.AUImageView;
import com.alipay.mobile.antui.basic.AURelativeLayout;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.chatsdk.util.LifeAppUtils;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APProgressBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.personalbase.service.SocialSdkUtilService;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.pubsvc.life.view.widget.FlowLayout;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ExperimentHelper;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist.ViewHolder;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ColorResources;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DimenResources;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.publiccore.client.message.MsgBizType;
import com.alipay.publiccore.client.message.model.MessageSummary;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FollowFeedsAdapter extends BaseAdapter {

	Context context;
	/**
	 * Backing list read by getCount, getItem and getView. Besides real accounts it may hold one
	 * synthetic entry whose followObjectId and latestMsgBox are both "Advertisement_View";
	 * refreshAdView adds and removes it.
	 */
	public List<FollowAccountShowModel> items = new ArrayList<FollowAccountShowModel>();
	private MultimediaImageService imageService;
	private SocialSdkUtilService socialUtilService;
	/**
	 * Opaque light gray shown while summary images load; defaultIcon plays the same role for
	 * avatars.
	 */
	private Drawable placeholder = new ColorDrawable(0xFFE5E5E9);

	private DynamicTemplateService templateService;
	private DisplayImageOptions avatarOptions;
	private DisplayImageOptions summaryImageOptions;
	private int summaryColor = 0;
	private Drawable defaultIcon;
	/**
	 * Supplies the ad view and its target list index; refreshAdView inserts the placeholder only
	 * when this is set and its position is zero or more.
	 */
	private ViewHolder adViewHolder = null;

    /**
     * Set once in the constructor; exposure logging reports mode == 0 as the string "true" and any
     * other value as "false".
     */
    private int                                    mode = 0;
    private Map<String, String>                           templateMap;
	/**
	 * Only its key set is read: keys are followObjectIds that count as already followed, which
	 * turns a recommendation's button into the view action.
	 */
	private Map followedMap;

	private final Comparator<FollowAccountShowModel> comparator = new FollowAccountComparator(this);

	/**
	 * Looks up the image, social utility and template services from the application's service
	 * registry, then builds image options sized from dimension resources so avatars and summary
	 * images are decoded at their display size.
	 */
	public FollowFeedsAdapter(Context context, int mode) {
        this.context = context;

        this.mode = mode;

		this.imageService = (MultimediaImageService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
		this.socialUtilService = (SocialSdkUtilService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(SocialSdkUtilService.class.getName());
		this.templateService = (DynamicTemplateService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(DynamicTemplateService.class.getName());
		this.summaryColor = context.getResources().getColor(ColorResources.follow_feed_summary_desc);
		this.defaultIcon = context.getResources().getDrawable(DrawableIds.public_platform_default_icon);
		avatarOptions = new DisplayImageOptions.Builder()
				.width(context.getResources().getDimensionPixelSize(DimenResources.follow_feed_item_avatar))
				.height(context.getResources().getDimensionPixelSize(DimenResources.follow_feed_item_avatar))
				.showImageOnLoading(defaultIcon)
				.build();
		summaryImageOptions = new DisplayImageOptions.Builder()
				.width(context.getResources().getDimensionPixelSize(DimenResources.follow_feed_item_summary_image_width))
				.height(context.getResources().getDimensionPixelSize(DimenResources.follow_feed_item_summary_image_height))
				.showImageOnLoading(placeholder).build();
	}

    private FollowAccountShowModel getModel(int position) {
		return items.get(position);
	}

    /**
     * Removes every ad placeholder, then re-inserts at most one, so repeated calls never duplicate
     * it. The index is clamped to the end: with 3 items and position 5, 3 - 1 >= 5 fails and the
     * entry is appended at index 3; with position 2, 2 >= 2 holds and it is inserted at index 2,
     * pushing that item down. It must run after any sort, because sorting can move the placeholder
     * away from its index.
     */
    private void refreshAdView() {
		if (items != null) {
            Iterator<FollowAccountShowModel> iterator = items.iterator();
			while (iterator.hasNext()) {
				FollowAccountShowModel model = iterator.next();
				if (TextUtils.equals(model.followObjectId, "Advertisement_View")) {
					iterator.remove();
				}
			}
			if (adViewHolder != null && adViewHolder.position >= 0) {
                LogCatUtil.debug("PP_FollowFeedsAdapter", "get adViewHolder success, add view to list");
                FollowAccountShowModel model = new FollowAccountShowModel();
				model.followObjectId = "Advertisement_View";
				model.latestMsgBox = "Advertisement_View";
				if (items.size() - 1 >= adViewHolder.position) {
					items.add(adViewHolder.position, model);
				} else {
					items.add(model);
				}
            } else {
                LogCatUtil.debug("PP_FollowFeedsAdapter", "adViewHolder is null, remove advertisement view");
            }
        }
    }

    /**
     * Adds one tag view per entry of linkTags to the card's flow layout. Each tag gets 15dp
     * horizontal and 5dp vertical padding, a click listener that carries its 1-based slot, and an
     * icon that loads asynchronously and is drawn 14dp square. Each added tag is also logged as an
     * exposure. The layout stays hidden unless at least one tag is added. Any failure, such as a
     * non-object entry, clears every tag added so far, so the card shows either all tags or none.
     */
    private void generateServiceTags(JSONArray linkTags, FollowCardHolder holder, int position, String followObjectId) {
        LogCatUtil.debug("PP_FollowFeedsAdapter", "generateServiceTags");
        if ((linkTags != null) && (linkTags.size() != 0)) {
            try {
                int margin = DensityUtil.dip2px(context, 5.0f);
                int wh = DensityUtil.dip2px(context, 14.0f);
                int colorTag = context.getResources().getColor(ColorResources.follow_feed_summary_tag);
                for (int i = 0; i < linkTags.size(); i++) {
                    JSONObject link = linkTags.getJSONObject(i);
                    String url = link.getString("serviceUrl");
                    String title = link.getString("serviceTitle");
                    TextView tagService = new TextView(context);
                    tagService.setText(title);
                    tagService.setTextColor(colorTag);
                    tagService.setTextSize(12);
                    tagService.setMinLines(1);
                    tagService.setPadding(3 * margin, margin, 3 * margin, margin);
                    tagService.setBackgroundResource(DrawableIds.bg_service_tag);
                    tagService.setAlpha(0.85f);

                    tagService.setOnClickListener(new ServiceTagClickListener(this, url, position, i, followObjectId, title));

                    APImageLoadRequest imageRequest = new APImageLoadRequest();
					imageRequest.path = link.getString("serviceIcon");
					imageRequest.defaultDrawable = context.getResources().getDrawable(
							DrawableIds.icon_service_default);
					imageRequest.displayer = new DrawableDisplayer(this, wh, tagService);
					
					imageService.loadImage(imageRequest, "public_platform");
					
                    holder.tagLayout.addView(tagService);
                    holder.tagLayout.setVisibility(View.VISIBLE);
                    ChannelTracker.logServiceExposure(position + 1, i + 1, followObjectId, title, "native://default");
                }
            } catch (Throwable t) {
                LogCatUtil.error("PP_FollowFeedsAdapter", t);
                holder.tagLayout.removeAllViews();
                holder.tagLayout.setVisibility(View.GONE);
            }
        } else {
            holder.tagLayout.removeAllViews();
            holder.tagLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Static so listeners and tasks holding the adapter can trigger it; the not-interested upload
     * runs off the UI thread.
     */
    static void reportNotInterested(FollowFeedsAdapter adapter, String followObjectId) {
        BackgroundExecutor.execute(new UploadNotInterestedTask(adapter, followObjectId));
    }

    /**
     * Clears the button text and shows the progress bar first, so the row shows a busy state while
     * the follow request runs on the background executor.
     */
    static void addFollow(FollowFeedsAdapter adapter, String followObjectId, FollowViewHolder viewHolder) {
        LogCatUtil.debug("PP_FollowFeedsAdapter", "AddFollowResult = ");
        viewHolder.button.setText("");
        viewHolder.progressBar.setVisibility(View.VISIBLE);
        BackgroundExecutor.execute(new AddFollowTask(adapter, followObjectId, viewHolder));
    }

    /**
     * Posts the follow result to the UI thread with no delay, because view updates from the
     * background task must not touch views directly.
     */
    static void showAddFollowResult(FollowFeedsAdapter adapter, boolean success, boolean showToast, FollowViewHolder viewHolder) {
        UiThreadExecutor.runTask("showAddFollowResult", new FollowResultTask(adapter, viewHolder, success, showToast), 0L);
    }

	@SuppressWarnings("unchecked")
	public final void updateItem(FollowAccountShowModel model) {
		if (model != null) {
			String instanceName = model.vip;
			if (PubSvcUtil.isTrueFlag(model.userVip)) {
                for (FollowAccountShowModel showModel : items) {
                    if ((showModel != null) && StringUtils.equals(showModel.userId, model.userId)
                            && StringUtils.equals(showModel.followObjectId, model.followObjectId)) {
						items.remove(showModel);
						break;
					}
				}
			} else {
                for (FollowAccountShowModel showModel : items) {
                    if ((showModel != null) && StringUtils.equals(showModel.userId, model.userId)
                            && StringUtils.equals(showModel.followObjectId, model.followObjectId)) {
						items.remove(showModel);
						break;
					}
				}
				items.add(model);
			}

			Collections.sort(items, comparator);
            refreshAdView();
            notifyDataSetChanged();
		}
	}

	/**
	 * Replacing the holder takes effect at once: the old placeholder is dropped and a new one is
	 * inserted at the holder's position.
	 */
	public final void setAdViewHolder(ViewHolder viewHolder) {
		this.adViewHolder = viewHolder;
        refreshAdView();
        notifyDataSetChanged();
    }

    /**
     * Removes only the first entry with the given followObjectId; the break stops the for-each
     * right after the list changes. No re-sort or ad refresh happens, so rows below shift up by
     * one.
     */
    public final void removeItem(String followObjectId) {
        for (FollowAccountShowModel showModel : items) {
            if ((showModel != null) && StringUtils.equals(showModel.followObjectId, followObjectId)) {
                items.remove(showModel);
                break;
            }
        }
        notifyDataSetChanged();
    }

	@Override
	public final int getViewTypeCount() {
		// Four row kinds, matching the values 0 to 3 returned by getItemViewType.
		return 1 + 1 + 1 + 1;
	}

	/**
	 * Copies realTimeData onto a card only when the card still has the same followObjectId,
	 * latestMsg and latestMsgTime, and the new data is non-empty. So counts fetched for an older
	 * message are not applied after that card's latest message has changed. Cost is items times
	 * list size.
	 */
	public final void updateRealTimeInfo(List<FollowAccountShowModel> showmodelList) {
        LogCatUtil.debug("PP_FollowFeedsAdapter", "updateItemsRealTimeInfo, showModelList.size = "
                + showmodelList.size());
        LogCatUtil.debug("PP_FollowFeedsAdapter", "updateItemsRealTimeInfo, showModelList = "
                + showmodelList.toString());
        for (FollowAccountShowModel m : items) { //遍历全部卡片
			for (FollowAccountShowModel show : showmodelList) { //遍历返回 realTime 数据的卡片
				if (TextUtils.equals(m.followObjectId, show.followObjectId)
						&& TextUtils.equals(m.latestMsg, show.latestMsg)
						&& (m.latestMsgTime == show.latestMsgTime)
						&& !TextUtils.isEmpty(show.realTimeData)) {
					m.realTimeData = show.realTimeData;
                    LogCatUtil.debug("PP_FollowFeedsAdapter", "updateOneItem showmodel name = " + m.name);
                }
			}
		}
		notifyDataSetChanged();

	}

	/**
	 * Replaces the whole list. templateMap is replaced only when models is non-null, while
	 * followedMap is always replaced. With null models the list ends empty except for a possible
	 * ad placeholder.
	 */
	public final void setData(List<FollowAccountShowModel> models, Map followedMap, Map<String, String> templateMap) {
		items.clear();
		if (models != null) {
            this.templateMap = templateMap;
            items.addAll(models);
			Collections.sort(items, comparator);
		}
		this.followedMap = followedMap;
		refreshAdView();
		notifyDataSetChanged();
	}

	@Override
    public final int getCount() {
		return items.size();
	}

	@Override
    public final Object getItem(int position) {
		return getModel(position);
	}

	@Override
    public final long getItemId(int position) {
		// Ids are list positions, so they change whenever sorting or inserts reorder rows.
		return position;
	}

	// 0: native card, 1: dynamic template card, 2: recommendation, 3: advertisement
	@Override
    public final int getItemViewType(int position) {
		int type = 0;
		FollowAccountShowModel model = items.get(position);
		if (TextUtils.equals(model.latestMsgBox, "Advertisement_View")) {
            type = 3;
        } else if (TextUtils.equals(model.latestMsgBox, MsgBizType.RECOMMEND.getCode())) {
            type = 2;
		} else {
            boolean isDownloaded = false;
            if (templateMap != null && templateMap.get("default") != null) {
                if (LifeAppUtils.bizTypeComparedToLife(model.bizType)) {
                    if (templateMap.keySet().contains(model.latestMsgShowType)) {
                        isDownloaded = !templateMap.get(model.latestMsgShowType).startsWith("native://");
                    } else {
                        isDownloaded = !templateMap.get("default").startsWith("native://");
                    }
                } else {
                    isDownloaded = !templateMap.get("default").startsWith("native://");
                }
            }
            type = isDownloaded ? 1 : 0;
		}
		return type;
	}

	@SuppressWarnings("deprecation")
	@Override
    public final View getView(int position, View convertView, ViewGroup parent) {
		int viewType = getItemViewType(position);
		FollowCardHolder holder = null;
		FollowViewHolder recommendViewHolder = null;
        ViewGroup parentTmp = parent;
        View convertViewTmp = convertView;
        int positionTmp = position;
        // Every branch below builds a fresh row instead of rebinding convertView, except the
        // template path, which hands convertView to the template service.
        FollowAccountShowModel model = getModel(positionTmp);
        if (model != null) {
			FollowAccountShowModel showModel = model;
			String latestMsg = showModel.latestMsg;
			// The rewritten text is stored back on the model, so the replacement runs once per
			// model.
			if (latestMsg != null && latestMsg.startsWith("[我: ]")) {
				latestMsg = latestMsg.replace("[我: ]", "我: ");
				showModel.latestMsg = latestMsg;
			}
            MessageSummary summary = null;
			JSONObject realTimeData = new JSONObject();
			JSONArray newArray = new JSONArray();
            ShowInfoExt showInfo = null;
			JSONArray linkTags = newArray; 
			// All parsing sits in one try, so if an earlier parse throws, the later values keep
			// their defaults. The null checks below turn missing results into empty objects, so
			// the rest of getView can read fields without null checks; linkTags may still be null
			// and is handled when tags are built.
			if (!TextUtils.isEmpty(model.msgSummary) ) {
				try {
					summary = JSON.parseObject(model.msgSummary, MessageSummary.class);
					linkTags = JSONArray.parseArray(summary.linkTags);
					showInfo = JSON.parseObject(model.showInfoExt, ShowInfoExt.class);
					
					realTimeData = JSONObject.parseObject(model.realTimeData);
				} catch (Exception e) {
					LogCatUtil.error("PP_FollowFeedsAdapter", e);
				}
			}
			if (showInfo==null) {
				showInfo = new ShowInfoExt();
			}

			if(summary == null){//避免msgSummary为null时的空指针异常
				summary = new MessageSummary();
			}
			
			if(realTimeData == null){
				realTimeData = new JSONObject();
			}

			// Template rows: the serialized model plus extra keys is handed to the template
			// service. Casting context to Activity requires the adapter to be built with an
			// Activity for this path.
			if (viewType == 1) {
				// A missing, empty or native-prefixed entry for this show type falls back to the
				// "default" template id.
				String templateData = templateMap.get(model.latestMsgShowType);
				String templateId = "";
				if (!TextUtils.isEmpty(templateData)
						&& !templateData.startsWith("native://")) {
					templateId = templateData;
				} else {
					templateId = templateMap.get("default");
				}

				// The red dot is hidden only when both experiment checks hold.
				boolean hideRedDot = ExperimentHelper.hasNoRedPointStyle()
						&& ExperimentHelper.hasNoTabBoxType();

				JSONObject dataJson = JSONObject.parseObject(JSON
						.toJSONString(showModel));
				//lastMsgTime表示最近的讨论时间，没有时取关注时间
				long lastMsgTime = 0;
				if (model.latestMsgTime > 0) {
					lastMsgTime = showModel.latestMsgTime;
				} else if (model.gmtFollowTime > 0) {
					lastMsgTime = showModel.gmtFollowTime;
				}
				dataJson.put("unreadTemplateCount", showModel.unreadTempleCount);
				dataJson.put("newLatestMsg", showModel.msgSummary);
				dataJson.put("linkTags", linkTags);

				dataJson.put("latestMsgTimeFormatted", socialUtilService.convertTimeString(context,
								1, DateFormat.is24HourFormat(context), lastMsgTime,
								LocaleHelper.getInstance().getCurrentLanguage()));

				dataJson.put("hideRedDot", hideRedDot);
				dataJson.put("templateId", templateId);
				dataJson.put("cellIndex", position);
				// Numeric badge when reply plus template unread is above zero, dot otherwise.
				// Example: replies 0, templates 0, feeds 4 with the dot shown gives bubbleNum 4 in
				// dot style; with the dot hidden it gives 0.
				String badgeStyleDes = showModel.unreadReplyCount + showModel.unreadTempleCount > 0 ? BadgeStyle.NUM
						.getDes() : BadgeStyle.POINT.getDes();
				int bubbleNum = 0;
				if (hideRedDot) {
					bubbleNum = showModel.unreadReplyCount + showModel.unreadTempleCount;
				} else {
					if (showModel.unreadReplyCount + showModel.unreadTempleCount > 0) {
						bubbleNum = showModel.unreadReplyCount + showModel.unreadTempleCount;
					} else {
						bubbleNum = showModel.unreadFeedsCount;
					}
				}

				PluginFactory2 factory = new PluginFactory2(this, bubbleNum,
						badgeStyleDes);

				convertViewTmp = templateService.generateView(templateId,
						dataJson, null, "PublicPlatform", (Activity) context, convertViewTmp, false,
                        false,
						factory);

				convertViewTmp.setBackgroundResource(DrawableIds.public_home_default_item_selector);
				int position4Log = positionTmp + 1;
                // Exposure position is 1-based; the flags are logged as the strings "true" and
                // "false".
                ChannelTracker.logCardExposure(position4Log, showModel.followObjectId, String.valueOf(showModel.unreadReplyCount + showModel.unreadTempleCount), String.valueOf(mode == 0 ? true
						: false), templateId, ChannelTracker.getBizTypeLabel(showModel.latestMsgBox), showModel.latestMsgShowType, showInfo.contentId, String.valueOf(showModel.unreadFeedsCount > 0 ? true : false), summary.title, String.valueOf(showModel.latestMsgTime), realTimeData.getString("commentCount"), realTimeData.getString("readCount"));
			} else if (viewType == 0) {
				// Native card row: views are looked up from a freshly inflated layout on each
				// call.
				holder = new FollowCardHolder((byte) 0);
				convertViewTmp = LayoutInflater.from(context)
                        .inflate(LayoutIds.follow_feeds_list_item, parentTmp, false);
				holder.container = (LinearLayout) convertViewTmp.findViewById(ViewIds.follow_feed_item);
				holder.avatar = (AUCircleImageView) convertViewTmp
						.findViewById(ViewIds.follow_public_icon);
				holder.title = (AUTextView) convertViewTmp
						.findViewById(ViewIds.follow_public_name);
				holder.subtitle = (AUTextView) convertViewTmp
						.findViewById(ViewIds.follow_service_notice);
				holder.badge = (BadgeView) convertViewTmp.findViewById(ViewIds.follow_unread_badge_view);
				AUTextView timeView = (AUTextView) convertViewTmp
						.findViewById(ViewIds.follow_msg_time);
				holder.arrow = (ImageView) convertViewTmp
						.findViewById(ViewIds.follow_top_badge);
				holder.row = (AURelativeLayout) convertViewTmp
						.findViewById(ViewIds.follow_summary_container);
				holder.label = (AUTextView) convertViewTmp
						.findViewById(ViewIds.follow_msg_summary);
				holder.icon = (ImageView) convertViewTmp.findViewById(ViewIds.follow_image_summary);
				holder.tagLayout = (FlowLayout) convertViewTmp
						.findViewById(ViewIds.follow_service_tag_container);

				//头像
				imageService.loadImage(showModel.avatar, holder.avatar, avatarOptions, null, "public_platform");

				//名称
				holder.title.setText(showModel.name);
				//未读信息显示
                if (showModel.unreadReplyCount > 0 || showModel.unreadTempleCount > 0) {
                    holder.badge.setVisibility(View.VISIBLE);
                    holder.badge.setStyleAndMsgCount(BadgeStyle.NUM, showModel.unreadReplyCount + showModel.unreadTempleCount);
                } else {
                    holder.badge.setVisibility(View.GONE);
                }

                // Subtitle priority: new template notice, then new reply notice, then unread feed
                // count, else empty.
                if (showModel.unreadTempleCount > 0) {
					holder.subtitle.setText(context.getString(StringIds.new_service_notice));
                } else if (showModel.unreadReplyCount > 0) {
					holder.subtitle.setText(context.getString(StringIds.new_reply_notice));
                } else if (showModel.unreadFeedsCount > 0) {
					holder.subtitle.setText(context.getString(StringIds.new_unread_notice, showModel.unreadFeedsCount));
                } else {
					holder.subtitle.setText("");
				}

				//免打扰icon
				if (showModel.disturb) {
					holder.subtitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
					holder.subtitle.setCompoundDrawablePadding(0);

                } else {
					holder.subtitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.icon_no_disturb, 0);
					holder.subtitle.setCompoundDrawablePadding(DensityUtil.dip2px(context, 5));
				}

				//时间
				if (showModel.latestMsgTime > 0 ) {
					timeView.setText(socialUtilService.convertTimeString(context,
							1, DateFormat.is24HourFormat(context), showModel.latestMsgTime,
							LocaleHelper.getInstance().getCurrentLanguage()));
					timeView.setVisibility(View.VISIBLE);
				} else if (showModel.gmtFollowTime > 0) {
					timeView.setText(socialUtilService.convertTimeString(context,
							1, DateFormat.is24HourFormat(context), showModel.gmtFollowTime,
							LocaleHelper.getInstance().getCurrentLanguage()));
					timeView.setVisibility(View.VISIBLE);
				}else {
					timeView.setVisibility(View.GONE);
				}
				
				//图文消息图片
				if (!TextUtils.isEmpty(summary.imageUrl)) {
					imageService.loadImage(summary.imageUrl, holder.icon,
							summaryImageOptions, null, "public_platform");
					holder.icon.setVisibility(View.VISIBLE);
				} else {
					holder.icon.setVisibility(View.GONE);
				}
				//消息标题与摘要
				CharSequence title = null;
				// With a description, title and description are joined with a newline, and the
				// span covers from the title's length to the end. Example: title "Hello" and desc
				// "World" give "Hello\nWorld" with color and 14dp size on indices 5 to 11. With no
				// title, len stays 0 and the whole description is styled. A title measuring
				// between one and two label widths is shown alone.
				if (!TextUtils.isEmpty(summary.desc)) {
					String text = summary.desc;
					int len = 0;
					// a title that wraps onto a second line is shown alone, without the description
					boolean titleOnly = false;

					if (!TextUtils.isEmpty(summary.title)) {
						float titleW = holder.label.getPaint().measureText(summary.title);
						if (titleW > holder.label.getMeasuredWidth()
								&& titleW < holder.label.getMeasuredWidth() * 2) {
							titleOnly = true;
						} else {
							text = summary.title + "\n" + summary.desc;
							len = summary.title.length();
						}
					}

					if (titleOnly) {
						title = summary.title;
					} else {
						SpannableString ss = new SpannableString(text);
						ss.setSpan(new ForegroundColorSpan(summaryColor), len, text.length(),
								Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
						int wh = DensityUtil.dip2px(context, 14.0f);
						ss.setSpan(new AbsoluteSizeSpan(wh), len, text.length(),
								Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
						title = ss;
					}
				} else {
					title = summary.title;
				}

				// Label fallback: styled summary, then the raw latest message, else the whole
				// summary row is hidden.
				if (!TextUtils.isEmpty(title)) {
					holder.label.setText(title);
					holder.row.setVisibility(View.VISIBLE);
				} else if (!TextUtils.isEmpty(showModel.latestMsg)) {
					holder.label.setText(showModel.latestMsg);
					holder.row.setVisibility(View.VISIBLE);
				} else {
					holder.label.setText("");
					holder.row.setVisibility(View.GONE);
				}
				
				if (linkTags == null) {
                    holder.tagLayout.removeAllViews();
                    holder.tagLayout.setVisibility(View.GONE);
                    
                } else {
                    // Old tags are cleared before rebuilding, so tags from a previous bind never
                    // stay on the row.
                    holder.tagLayout.removeAllViews();
                    generateServiceTags(linkTags, holder, positionTmp, showModel.followObjectId);
                }

				holder.arrow.setVisibility(showModel.top ? View.VISIBLE
						: View.GONE);
				
				int position4Log = positionTmp + 1;
                ChannelTracker.logCardExposure(position4Log, showModel.followObjectId, String.valueOf(showModel.unreadReplyCount + showModel.unreadTempleCount), String.valueOf(mode == 0 ? true
						: false), "native://default", ChannelTracker.getBizTypeLabel(showModel.latestMsgBox), showModel.latestMsgShowType, showInfo.contentId, String.valueOf(showModel.unreadFeedsCount > 0 ? true : false), summary.title, String.valueOf(showModel.latestMsgTime), realTimeData.getString("commentCount"), realTimeData.getString("readCount"));
			} else if (viewType == 2) {
				// Recommendation row: avatar, name, time, latest message, a not-interested icon
				// and a follow button.
				recommendViewHolder = new FollowViewHolder((byte) 0);
                ViewGroup parentTmp2 = parentTmp;
                convertViewTmp = LayoutInflater.from(context).inflate(LayoutIds.follow_recommend_list_item,
                        parentTmp2, false);
				recommendViewHolder.icon = (AUImageView) convertViewTmp.findViewById(ViewIds.follow_rec_more_image);
                recommendViewHolder.avatar = (AUCircleImageView) convertViewTmp
                        .findViewById(ViewIds.follow_rec_public_icon);
                recommendViewHolder.title = (AUTextView) convertViewTmp.findViewById(ViewIds.follow_rec_public_name);
                recommendViewHolder.button = (AUButton) convertViewTmp.findViewById(ViewIds.follow_rec_add_button);
                recommendViewHolder.progressBar = (APProgressBar) convertViewTmp
                        .findViewById(ViewIds.follow_rec_progress);
                recommendViewHolder.subtitle = (AUTextView) convertViewTmp
                        .findViewById(ViewIds.follow_rec_msg_summary);
                recommendViewHolder.status = (AUTextView) convertViewTmp.findViewById(ViewIds.follow_rec_msg_time);

				imageService.loadImage(model.avatar, recommendViewHolder.avatar,
						avatarOptions, null, "public_platform");

                recommendViewHolder.title.setText(model.name);
                if (model.latestMsgTime > 0) {
                    recommendViewHolder.status.setText(socialUtilService.convertTimeString(context,
                            1, DateFormat.is24HourFormat(context), model.latestMsgTime,
                            LocaleHelper.getInstance().getCurrentLanguage()));
                    recommendViewHolder.status.setVisibility(View.VISIBLE);
                } else if (model.gmtFollowTime > 0) {
                    recommendViewHolder.status.setText(socialUtilService.convertTimeString(context,
                            1, DateFormat.is24HourFormat(context), model.gmtFollowTime,
                            LocaleHelper.getInstance().getCurrentLanguage()));
                    recommendViewHolder.status.setVisibility(View.VISIBLE);
                } else {
                    recommendViewHolder.status.setVisibility(View.GONE);
				}

                if (!TextUtils.isEmpty(model.latestMsg)) {
                    recommendViewHolder.subtitle.setText(model.latestMsg);
                } else {
                    recommendViewHolder.subtitle.setText("");
				}

				recommendViewHolder.icon.setOnClickListener(new NotInterestedClickListener(this, model, positionTmp));

				boolean followed = (followedMap != null && followedMap.keySet()
                        .contains(model.followObjectId));
				recommendViewHolder.button
						.setText(followed ? context.getString(StringIds.ui_to_view_public) : context.getString(StringIds.life_follow));

				// An already followed row gets no follow listener and is made non-clickable, so
				// the follow request cannot be sent twice from it.
				if (followed) {
					recommendViewHolder.button.setClickable(false);
                } else {
					recommendViewHolder.button
                            .setOnClickListener(new FollowClickListener(this, model, recommendViewHolder, positionTmp));
				}

				// The "_rec" marker is stripped from the id before logging the exposure.
				ChannelTracker.trackMsgExposure(context, positionTmp + 1, model.followObjectId.replace("_rec", ""),
						model.latestMsgBox);

			} else if (viewType == 3) { // 广告
                // The ad row shows the holder's view when one is available; otherwise the recycled
                // view passed in is returned as is.
                convertViewTmp = adViewHolder != null && adViewHolder.view != null ? adViewHolder.view : convertViewTmp;
            }
		}
		return convertViewTmp;
	}
}
