/*
 * Turns one feed-detail response into the rows of a list under a post: a praise row, a reward row,
 * an optional "earlier comments" row, then one row per reply or a single no-reply row, with
 * loading and empty rows used when nothing else was added. refreshListData flattens the response
 * into dataList as DiskCacheEntry items tagged with a ValueEnum type. getItemViewType maps each
 * tag to a number from 0 to 6, and getView hands the row to the matching builder. Prize data and
 * counts parsed from the feed's tempData JSON are kept in fields that the praise and reward
 * builders read later. Clicks on names, avatars, phone numbers, emails and links go to small
 * listener classes that receive this adapter and call back into it.
 */
package com.alipay.mobile.group.view.adapter;

import android.content.Intent;
import android.net.Uri;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.clickspan.ClickableSpanListener;
import com.alipay.mobile.common.clickspan.SpanUtil;
import com.alipay.mobile.common.clickspan.WebClickableSpanListener;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.group.DimenRes;
import com.alipay.mobile.group.DrawableRes;
import com.alipay.mobile.group.GroupLayoutIds;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.IdRes;
import com.alipay.mobile.group.ColorRes;
import com.alipay.mobile.group.proguard.community.DiskCacheEntry;
import com.alipay.mobile.group.proguard.g.EmptyViewHolder;
import com.alipay.mobile.group.proguard.g.LikeViewHolder;
import com.alipay.mobile.group.proguard.g.LoadingViewHolder;
import com.alipay.mobile.group.proguard.g.ReplyViewHolder;
import com.alipay.mobile.group.proguard.g.RewardViewHolder;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.group.util.SpanClickListener;
import com.alipay.mobile.group.util.SpanHelper;
import com.alipay.mobile.group.util.ValueEnum;
import com.alipay.mobile.group.view.activity.GroupFeedDetailActivity;
import com.alipay.mobile.group.view.activity.ProfilePopupWindow;
import com.alipay.mobile.group.view.widget.ComboAvatarView;
import com.alipay.mobile.socialcardwidget.businesscard.utils.SingleChoiceManager;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.alipay.mobile.socialcardwidget.richtext.ClickSpanTouchListener;
import com.alipay.mobile.socialcardwidget.utils.DateUtil;
import com.alipay.mobilecommunity.common.service.rpc.model.Praise;
import com.alipay.mobilecommunity.common.service.rpc.model.Reply;
import com.alipay.mobilecommunity.common.service.rpc.model.Reward;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryFeedDetailInfoResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Matcher;

/**
 * Implements SpanClickListener because getReplyView passes this adapter to SpanHelper when it
 * builds the clickable user names, so taps on those names come back to onSpanClick.
 */
public class FeedDetailAdapter extends BaseAdapter implements SpanClickListener {
    public static final String TAG = FeedDetailAdapter.class.getSimpleName();
    private LayoutInflater inflater;

    private MultimediaImageService imageService;
    
    /**
     * 标记是否显示分割线
     */
    private boolean showDivider;
    /**
     * Holds DiskCacheEntry items only, because getListItem and getItemViewType cast every element
     * to that type. The list is rebuilt in place by refreshListData and is never replaced.
     */
    public List dataList;
    /**
     * Counts the praise and reward sections added by the latest refresh and is reset to 0 at the
     * start of each one.
     */
    private int sectionCount = 0;

    /**
     * Totals read from the "praise" and "reward" actions in feed.tempData and handed to
     * setMChildNum. They are only assigned when tempData is present and parses, so otherwise the
     * values from an earlier refresh remain.
     */
    private int praiseCount;
    private int rewardCount;

    /**
     * Package-visible so that the listener classes in this package can reach the activity through
     * the adapter.
     */
    GroupFeedDetailActivity activity;
    ActivityApplication application;
    SingleChoiceContextMenu contextMenu;

    /**
     * 标记当前数据中是否有被奖励用户的信息
     */
    public boolean hasPrizeInfo = false;

    /**
     * 被奖励用户的标识
     */
    public String prizeIcon = null;

    /**
     * 当前的点赞操作
     */
    public JSONObject praiseAction = null;
    
    /**
     * 获奖者的userId
     */
    public String prizeUserId = null;


    /**
     * Holds the last response passed to refreshListData and can be null when that call had
     * notifyEnd set. getNoReplyView reads hasJoined from it.
     */
    public QueryFeedDetailInfoResp detailResp;


    /**
     * Set on the "view earlier comments" text of the HAS_MORE row.
     */
    private View.OnClickListener moreListener;
    /**
     * Never run here. refreshListData only rebuilds the list when this is non-null, so if
     * TaskScheduleService is missing, the list stays empty.
     */
    private ThreadPoolExecutor executor;

    String selectedUserId;
    String selectedUserName;

    SocialSdkContactService contactService;
    /**
     * Reply id and reply user id of the reply whose link was clicked last. ReplyClickableSpan
     * sets them, and ComplaintLinkClickListener puts them into the complaint url.
     */
    String extraText;
    String extraText2;

    /**
     * Looks up the task and contact services from the micro application context and the image
     * service through MicroServiceUtil. The listener fields at the end of the class are created
     * before this body runs.
     */
    public FeedDetailAdapter(GroupFeedDetailActivity activity, ActivityApplication app, View.OnClickListener moreListener) {
        LogCatUtil.debug(TAG, "FeedDetailAdapter(" + activity + ", " + app + ", " + moreListener + ")");
        MicroApplicationContext ectx = AlipayApplication.getInstance().getMicroApplicationContext();
        TaskScheduleService service = (TaskScheduleService) ectx.findServiceByInterface(TaskScheduleService.class.getName());
        if (service != null) {
            executor = service.acquireExecutor(ScheduleType.IO);
        }
        contactService = (SocialSdkContactService) ectx.findServiceByInterface(SocialSdkContactService.class.getName());
        this.activity = activity;
        this.application = app;
        this.moreListener = moreListener;
        this.inflater = LayoutInflater.from(this.activity);
        this.sectionCount = 0;
        this.dataList = new ArrayList();
        this.imageService = (MultimediaImageService)MicroServiceUtil.getExtServiceByInterface(MultimediaImageService.class);
    }

    /**
     * Casts without checking, so a position outside dataList or an element that is not a
     * DiskCacheEntry throws.
     */
    private DiskCacheEntry getListItem(int position) {
			return (DiskCacheEntry) dataList.get(position);
    }
    
    /**
     * @param highlightColor Highlight color, such as 0xff00ff00。
     * @param clickedHighlightColor Clicked highlight color, such as 0xff00ff00。
     * @param listener Click listener.
     */
    private void highlightUrls(Context context, Spannable spannable, int highlightColor, int clickedHighlightColor, WebClickableSpanListener listener) {
        // Marks each URL_PATTERN match in the text with two spans over the same range: a colour
        // span and a ReplyClickableSpan carrying the trimmed URL. Both are exclusive at each end,
        // so text inserted at the edges does not extend them.
        Matcher matcher = SpanUtil.URL_PATTERN.matcher(spannable);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            ForegroundColorSpan highlightSpan = new ForegroundColorSpan(highlightColor);
            spannable.setSpan(highlightSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            String url = spannable.subSequence(start, end).toString();
            ReplyClickableSpan webClickableSpan = new ReplyClickableSpan(this, context, url.trim(), clickedHighlightColor, listener);
            spannable.setSpan(webClickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
    
    /**
     * Static so the listener classes can open a profile for any user. It builds the popup and
     * starts loading it immediately.
     */
    static void openMemberProfile(Activity activity, String groupId, String memberName, String logoUrl, String userId, String logonId) {
    	
    	LogCatUtil.debug(TAG, "communityId=" + groupId + "userName=" + memberName + "userLogo=" + logoUrl + "userId=" + userId );
    	ProfilePopupWindow profile = new ProfilePopupWindow(activity, groupId, memberName, logoUrl, userId, logonId);
    	profile.loadProfile();
    }

    /**
     * Opens the messaging app with a new message to the number.
     */
    static void sendSms(FeedDetailAdapter adapter, String phoneNumber) {
        // Puts the number after "smsto:" exactly as given.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
        adapter.activity.startActivity(intent);
    }

    // Shows a context menu with menu items 23 and 24 for the given text
    static void showReplyMenu(FeedDetailAdapter adapter, String text) {
        // The menu is created once per adapter and reused by later calls.
        if (adapter.contextMenu == null) {
            adapter.contextMenu = new SingleChoiceContextMenu(adapter.activity);
        }
        GroupFeedDetailActivity activity = adapter.activity;
        List list = new ArrayList();
        list.add(SingleChoiceManager.getMenuItemByCode(23, activity));
        list.add(SingleChoiceManager.getMenuItemByCode(24, activity));
        // The same text is passed to the dialog and to ReplyMenuClickListener, which handles
        // whichever item is chosen.
        adapter.contextMenu.showDialog(text, list, new ReplyMenuClickListener(adapter, text));
    }

	/**
	 * Sets hasPrizeInfo to true only when both prizeUserId and prizeIcon are non-empty. For
	 * example, an id "u1" with an empty icon gives false.
	 */
	public final void updateHasPrizeInfo() {
		boolean temp = (!TextUtils.isEmpty(prizeUserId))&&(!TextUtils.isEmpty(prizeIcon));
		this.hasPrizeInfo = temp;
	}

    /**
     * 更新数据
     */
    public final void refreshListData(QueryFeedDetailInfoResp resp, boolean notifyEnd) {
        LogCatUtil.debug(TAG, "refreshListData");
        if (resp == null && !notifyEnd) {
            return;
        }
        this.sectionCount = 0;
        this.showDivider = false;
        this.detailResp = resp;
        
        // Only the first action whose widgetType is "praise" is used, because the loop breaks
        // there. praiseAction is set even when that action has no prizeInfo. Fields are never
        // cleared here, so prize values from an earlier response stay when the new one lacks them.
        if(detailResp != null && detailResp.feed != null && detailResp.feed.tempData != null){
	        try {
	            JSONObject obj = JSONObject.parseObject(detailResp.feed.tempData);
	            if(obj != null){
		            JSONArray listAction = obj.getJSONArray("actions");
		            if(listAction != null){
		                for(int i = 0; i < listAction.size(); i++){
		                    JSONObject action = listAction.getJSONObject(i);
		                    if(action != null && "praise".equals(action.getString("widgetType"))) {
		                        if(action.containsKey("prizeInfo")){
									JSONObject prizeInfo = action.getJSONObject("prizeInfo");
		                            if(prizeInfo != null){
										prizeUserId = prizeInfo.getString("userId");
		                                prizeIcon = prizeInfo.getString("listStyleIcon");
		                                updateHasPrizeInfo();
		                            }
		                        }
		                        praiseAction = action;
		                        break;
		                    }
		                }
		            }
	            }
			} catch (Throwable e) {
                LogCatLog.e(TAG, e);
			}
        }
        
        // dataList is cleared only on this path, so without an executor the previous rows and
        // notify state stay as they were.
        if (executor != null) {
            dataList.clear();

            if (null != detailResp) {
            	
                try {
                    if (detailResp.feed != null && detailResp.feed.tempData != null) {
                        // Parses tempData a second time with org.json, because
                        // GroupUtil.getActionInt takes that type. A failure here is logged and
                        // does not stop the rows from being built.
                        org.json.JSONObject jsonObj = new org.json.JSONObject(detailResp.feed.tempData);
                        praiseCount = GroupUtil.getActionInt(jsonObj, "praise", "count");
                        rewardCount = GroupUtil.getActionInt(jsonObj, "reward", "count");
                    }
                } catch (Throwable e) {
                    LogCatLog.e(TAG, e);   
                }

                // 赞信息
                if (null != detailResp.praiseList && detailResp.praiseList.size() > 0) {
                    LogCatUtil.debug(TAG, "Add praise flag. " + detailResp.praiseList.size());
                    DiskCacheEntry entry = new DiskCacheEntry();
                    entry.type = ValueEnum.PRAISE;
                    entry.payload = detailResp.praiseList;
                    dataList.add(entry);
                    sectionCount++;
                    // 记录头部数量
                }

                // 送花信息
                if (null != detailResp.rewardList && detailResp.rewardList.size() > 0) {
                    LogCatUtil.debug(TAG, "Add reward flag. " + detailResp.rewardList.size());
                    DiskCacheEntry entry = new DiskCacheEntry();
                    entry.type = ValueEnum.REWARD;
                    entry.payload = detailResp.rewardList;
                    dataList.add(entry);
                    sectionCount++;

                    // 显示分割线
                    showDivider = true;
                }

                // 显示查看更多头部
                if (null != detailResp.hasMore && detailResp.hasMore) {
                    DiskCacheEntry entry = new DiskCacheEntry();
                    entry.type = ValueEnum.HAS_MORE;
                    entry.payload = null;
                    dataList.add(entry);
                }

                // 评论
                if (null != detailResp.replyList && detailResp.replyList.size() > 0) {
                	// Collects the ids of repliers and of the users they replied to into a set, so
                	// each id is queried once in the single lookup below.
                	HashSet<String> userIds = new HashSet<String>();
                	
                    LogCatUtil.debug(TAG, "Add reply data. " + detailResp.replyList.size());
                    for (Reply reply : (Iterable<Reply>) detailResp.replyList) {
                        if (reply == null) continue;
                        if (!TextUtils.isEmpty(reply.userId)) userIds.add(reply.userId);
                        if (!TextUtils.isEmpty(reply.parentReplyUserId)) userIds.add(reply.parentReplyUserId);
                    }
                    
                    HashMap<String, ContactAccount> remarkMap = contactService.queryExistingAccounts(userIds, true);
                    // Name substitution runs only when the lookup found at least one account.
                    Boolean romveSecondLine = remarkMap != null && !remarkMap.isEmpty();
                    
                    
                    for (Reply reply : (Iterable<Reply>) detailResp.replyList) {
                        if (reply == null) continue;
                        // When a contact has a remark name, the original name is saved in
                        // entry.key (for the replier) or entry.value (for the parent replier), and
                        // the Reply object is changed in place. For example, userName "nick" with
                        // remark "remark" leaves entry.key "nick" and reply.userName "remark", so
                        // detailResp.replyList now shows the remark names too.
                        DiskCacheEntry entry = new DiskCacheEntry();
                        
                        if(romveSecondLine){
                        	if (remarkMap.containsKey(reply.userId)) {
                        		ContactAccount account = remarkMap.get(reply.userId);
                        		if (account != null && !TextUtils.isEmpty(account.remarkName)) {
                        			entry.key = reply.userName;
                        			reply.userName = account.remarkName;
                        		}
                        		
                        	}
                        	if (remarkMap.containsKey(reply.parentReplyUserId)) {
                        		ContactAccount account = remarkMap.get(reply.parentReplyUserId);
                        		if (account != null && !TextUtils.isEmpty(account.remarkName)) {
                        			entry.value = reply.parentReplyUserName;
                        			reply.parentReplyUserName = account.remarkName;
                        		}                        		
                        	}
                        }
                        
                        entry.type = ValueEnum.REPLY;
                        entry.payload = reply;
                        dataList.add(entry);
                    }
                } else if(detailResp.replyList != null){
                	//评论数为0
                	DiskCacheEntry entry = new DiskCacheEntry();
                	entry.type = ValueEnum.NO_REPLY;
                	dataList.add(entry);
                }

            }

            LogCatUtil.debug(TAG, "mListDataWrapper size: " + dataList.size());

            // Placeholders appear only when nothing else was added, including when resp was null.
            // With notifyEnd true a LOADING row is added, otherwise an EMPTY row.
            if (dataList.isEmpty()) {
                if (notifyEnd) {
                    // 显示加载中头部
                    DiskCacheEntry entry = new DiskCacheEntry();
                    entry.type = ValueEnum.LOADING;
                    entry.payload = null;
                    dataList.add(entry);
                } else {
                    // 显示无数据头部
                    DiskCacheEntry entry = new DiskCacheEntry();
                    entry.type = ValueEnum.EMPTY;
                    entry.payload = null;
                    dataList.add(entry);
                }

            }
            notifyDataSetChanged();

        }
    }

    @Override
    public int getCount() {
        int ret;
        if (dataList == null) ret = 0;
        else ret = dataList.size();
        return ret;
    }

    @Override
    public Object getItem(int position) {
        return getListItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids cannot tell items apart.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        int ret;
        DiskCacheEntry entry = (DiskCacheEntry) dataList.get(position);
        if (entry.type == ValueEnum.REWARD) {
            ret = 0;
        } else if (entry.type == ValueEnum.PRAISE) {
            ret = 1;
        } else if (entry.type == ValueEnum.REPLY) {
            ret = 2;
        } else if (entry.type == ValueEnum.LOADING) {
            ret = 3;
        } else if (entry.type == ValueEnum.EMPTY) {
            ret = 4;
        } else if (entry.type == ValueEnum.HAS_MORE) {
            ret = 5;
        } else if(entry.type == ValueEnum.NO_REPLY){
        	ret = 6;
        }else{
        	ret = -1;
        }
        return ret;
    }

    @Override
    public int getViewTypeCount() {
        // Must stay one more than the largest type number returned by getItemViewType, which is 6.
        return 7;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The ListView only passes a recycled convertView of the same type, which is what lets
        // each builder cast the view's tag to its own holder.
        int type = getItemViewType(position);
        View view = convertView;
        if (type == 0) {
            view = getRewardView(position, convertView, parent);
        } else if (type == 1) {
            view = getPraiseView(position, convertView, parent);
        } else if (type == 2) {
            view = getReplyView(position, convertView, parent);
        } else if (type == 3) {
            view = getLoadingView(position, convertView, parent);
        } else if (type == 4) {
            view = getEmptyView(position, convertView, parent);
        } else if (type == 5) {
            view = getHasMoreView(position, convertView, parent);
        } else if(type == 6){
        	view = getNoReplyView(position, convertView, parent);
        }

        return view;
    }

    /**
     * Inflates a new view on every call and ignores the recycled view.
     */
    private View getHasMoreView(int position, View view, ViewGroup parent) {
        LogCatUtil.debug(TAG, "getHasMoreView(" + position + ", " + view + ")");
        view = inflater.inflate(GroupLayoutIds.layout_list_has_more, null);

        APTextView viewEarlerComments = (APTextView) view.findViewById(IdRes.view_earlier_comments);

        viewEarlerComments.setOnClickListener(moreListener);
        return view;
    }

    private View getEmptyView(int position, View view, ViewGroup parent) {
        LogCatUtil.debug(TAG, "getEmptyView(" + position + ", " + view + ")");
        // The holder is attached only when the view is first created; a recycled view keeps its
        // holder and nothing is rebound.
        if (view == null) {
            view = inflater.inflate(GroupLayoutIds.layout_list_empty, null);
            view.setTag(new EmptyViewHolder(activity, view));
        }
        return view;
    }

    private View getLoadingView(int position, View view, ViewGroup parent) {
        LogCatUtil.debug(TAG, "getLoadingView(" + position + ", " + view + ")");
        if (view == null) {
            view = inflater.inflate(GroupLayoutIds.layout_list_loading, null);
            view.setTag(new LoadingViewHolder(activity, view));
        }
        return view;
    }

    /**
     * Reuses a recycled view and its ReplyViewHolder, then rebinds avatar, names, content, date
     * and divider from the reply in this row.
     */
    private View getReplyView(final int position, View view, ViewGroup parent) {
        LogCatUtil.debug(TAG, "getReplyView position: " + position);
        if (view == null) {
            view = inflater.inflate(GroupLayoutIds.layout_feed_detail_list_subitem_r, null);
            view.setTag(new ReplyViewHolder(activity, view));
        }
        ReplyViewHolder holder = (ReplyViewHolder) view.getTag();
        DiskCacheEntry entry = getListItem(position);
        final Reply reply = (Reply) entry.payload;

        // no more image
        holder.image.setVisibility(View.GONE);

        // avatar
        imageService.loadImage(reply.userAvatar, holder.avatar, activity.getResources().getDrawable(DrawableRes.default_account_icon), "club");
        // content
        holder.content.setTag(IdRes.tag_position, Integer.valueOf(position + 1));
        // The content view carries position + 1 (3 for row 2) and the entry itself as tags.
        holder.content.setTag(IdRes.tag_object, entry);

        //buildFullReplyItem
        final APTextView name = holder.name;
        final APTextView replyText = holder.content;
        LogCatUtil.debug(TAG, "buildReplyItem");
        Resources res = activity.getResources();
        int highlightTextColor = res.getColor(ColorRes.option_str_color);
        int hightlightClickedColor = res.getColor(ColorRes.option_str_pressed_color);

        // UserName highlight
        SpannableStringBuilder strBuilder = new SpannableStringBuilder();
        // Builds the name line: the replier's clickable name and, if parentReplyUserId is set, the
        // reply_account_only text followed by the parent replier's clickable name.
        if (reply != null) {
            SpanHelper.appendClickableSpan(activity, strBuilder, reply.userId, reply.logonId, reply.userName, reply.userAvatar, this);
            if (reply.parentReplyUserId != null) {
                strBuilder.append(activity.getString(GroupStringIds.reply_account_only));
                SpanHelper.appendClickableSpan(activity, strBuilder, reply.parentReplyUserId, reply.parentReplyLogonId, reply.parentReplyUserName, reply.parentReplyUserAvatar, this);
            }
        }
        name.setBackgroundResource(DrawableRes.span_str_bg);
        name.setText(strBuilder);
        // The shared touch listener passes taps to the clickable spans. Turning off focus keeps
        // the text views from taking focus from the list row.
        name.setOnTouchListener(ClickSpanTouchListener.getInstance());
        name.setFocusable(false);

        // Reply content highlight
        strBuilder = new SpannableStringBuilder();
        // A null content becomes an empty string. Email, URL and phone spans are then added one
        // after another to the same SpannableString.
        SpannableString spnStr = new SpannableString(reply.content != null ? reply.content : "");
        SpanUtil.highlightEmailSpan(activity, spnStr, hightlightClickedColor, highlightTextColor, emailSpanListener);//highlight email
        highlightUrls(activity, spnStr, highlightTextColor, hightlightClickedColor, urlSpanListener);//highlight Url
        SpanUtil.highlightPhoneSpan(activity, spnStr, hightlightClickedColor, highlightTextColor, phoneSpanListener);
        strBuilder.append(spnStr);
        replyText.setBackgroundResource(DrawableRes.span_str_bg);
        replyText.setText(strBuilder);
        replyText.setOnTouchListener(ClickSpanTouchListener.getInstance());
        replyText.setFocusable(false);

        // date
        holder.date.setText(DateUtil.getCardTimeString(activity, reply.gmtCreate == null ? System.currentTimeMillis() :reply.gmtCreate));

        holder.avatar.setOnClickListener(new ReplyUserClickListener(this, reply));

        // The divider is hidden only under the last row of dataList.
        boolean hideLine = dataList.size() == position + 1;
        if (hideLine) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        return view;
    }
    
    /**
     * Inflates a new view on every call. If detailResp or hasJoined is null, the text set in the
     * layout is left as it is.
     */
    private View getNoReplyView(int position, View view, ViewGroup parent){
    	LogCatUtil.debug(TAG, "getNoReplyView(" + position + ", " + view + ")");
    	view = inflater.inflate(GroupLayoutIds.layout_no_reply, null);
    	APTextView text = (APTextView) view.findViewById(IdRes.no_reply_text);
    	if(detailResp != null && detailResp.hasJoined != null){
    		if(detailResp.hasJoined){
    			text.setText(GroupStringIds.no_reply_joined);
    		}else{
    			text.setText(GroupStringIds.no_reply_no_joined);
    		}
    	}
    	return view;
    }

    // 送花用户列表
    private View getRewardView(int position, View view, ViewGroup parent) {
        LogCatUtil.debug(TAG, "getRewardView");
        if (view == null) {
            view = inflater.inflate(GroupLayoutIds.layout_feed_detail_list_subitem_rp, null);
            view.setTag(new RewardViewHolder(activity, view));
        }
        RewardViewHolder holder = (RewardViewHolder) view.getTag();
        // Clearing first stops avatars from a recycled view piling up. Each non-null reward then
        // adds one avatar with its own click listener.
        holder.feedLayout.removeAllViews();
        DiskCacheEntry cacheEntry = getListItem(position);
        List<Reward> list = (List<Reward>) cacheEntry.payload;
        // Gets the total reward count from tempData rather than the number of avatars added below.
        holder.feedLayout.setMChildNum(rewardCount);
        for (Reward item : list) {
            if (item == null) continue;
            String avaterUrl = item.userAvatar;
            ComboAvatarView imageView = new ComboAvatarView(activity);
            imageView.loadAvatar(avaterUrl, activity.getResources().getDrawable(DrawableRes.default_account_icon), "club");
            imageView.setAvatarOnClickListener(new RewardClickListener(this, item));
            
            holder.feedLayout.addView(imageView);
        }
        // A tap on the row outside an avatar goes to RewardListClickListener.
        holder.feedLayout.setOnClickListener(new RewardListClickListener(this));
        return view;
    }

    // 点赞用户列表
    private View getPraiseView(int position, View view, ViewGroup parent) {
        LogCatUtil.debug(TAG, "getPraiseView");
        LikeViewHolder holder;
        if (view == null) {
            // Uses the same layout as the reward row but holds it in a LikeViewHolder. Recycling
            // by view type keeps the two holders apart.
            view = LayoutInflater.from(activity).inflate(GroupLayoutIds.layout_feed_detail_list_subitem_rp, null);
            holder = new LikeViewHolder(activity, view);
            view.setTag(holder);
        } else {
            holder = (LikeViewHolder) view.getTag();
        }
        holder.feedLayout.removeAllViews();
        DiskCacheEntry cacheEntry = getListItem(position);
        List<Praise> list = (List<Praise>) cacheEntry.payload;
        holder.feedLayout.setMChildNum(praiseCount);
        for (Praise item : list) {
            if (item == null) continue;
            // Entries without a userId are skipped, so the number of avatars can be less than the
            // list size.
            if (item.userId == null) continue;
            ComboAvatarView imageView = new ComboAvatarView(activity);
            String avaterUrl = item.userAvatar;
            imageView.loadAvatar(avaterUrl, activity.getResources().getDrawable(DrawableRes.default_account_icon), "club");
            imageView.setAvatarOnClickListener(new PraiseUserClickListener(this, item));
            // Only the avatar whose userId equals prizeUserId gets the extra prize image, and only
            // while hasPrizeInfo is true.
            if (hasPrizeInfo && TextUtils.equals(item.userId, prizeUserId)) {
                if (!TextUtils.isEmpty(prizeIcon)) {
                    imageView.loadComboImg(prizeIcon,  activity.getResources().getDrawable(DrawableRes.default_account_icon), "club");
                }
            }
            holder.feedLayout.addView(imageView);
        }
        // The prize values are copied into the listener when the row is bound, so a later refresh
        // does not change a listener that was already set.
        holder.feedLayout.setOnClickListener(new PrizeUserListClickListener(this, praiseAction, prizeUserId, prizeIcon));
        // Gives the divider full width, a height of 1 pixel and a left margin from dimension
        // resources. When showDivider is false, the divider's layout is left as it is.
        if (showDivider) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = activity.getResources().getDimensionPixelOffset(DimenRes.detail_headers_layout_margin_left);
            holder.divider.setLayoutParams(params);
        }
        return view;
    }
    
    /**
     * Called by the name spans. If profiles are enabled it opens the member popup for the
     * activity's communityId; otherwise it logs an "inInteractList" click. It does nothing when
     * activity is null.
     */
    public final void onSpanClick(String userId, String logonId, String name, String userAvatar){
		if (activity != null) {
			if (GroupUtil.isProfileEnabled()) {
				openMemberProfile(activity, activity.communityId, name, userAvatar, userId, logonId);
			} else {
				activity.logClickEvent("inInteractList", userId, logonId, name);
			}
		}
    }

	/**
	 * These listeners are created with the adapter before the constructor body runs. They keep
	 * only the reference and read the adapter's fields when a click happens.
	 */
	private ClickableSpanListener phoneSpanListener = new PhoneNumClickListener(this);
	private ClickableSpanListener emailSpanListener = new EmailClickListener(this);
	private WebClickableSpanListener urlSpanListener = new ComplaintLinkClickListener(this);

}
