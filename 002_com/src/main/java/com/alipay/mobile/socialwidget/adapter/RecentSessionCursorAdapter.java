package com.alipay.mobile.socialwidget.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.CursorAdapter;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.personalbase.util.DateTimeUtil;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcommonsdk.api.util.CursorVoHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSessionTip;
import com.alipay.mobile.socialwidget.R;
import com.alipay.mobile.socialwidget.util.WidgetHelperUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Rows of the recent session lists (the friend tab and the stranger, private message, discussion
 * and TA boxes): one RecentSession per cursor row with its icon, name, last message or draft,
 * time, unread badge, do-not-disturb mark and the session's tip icon.
 */
public class RecentSessionCursorAdapter extends CursorAdapter implements AbsListView.OnScrollListener {
    /**
     * Tips by session _id, each list ordered by priority; SocialRecentListView drops expired tips
     * and a row's tips when it is opened. recentSessionTips is the same map as handed over by the
     * home page; a row reads sessionTips first.
     */
    public Map sessionTips;
    public Map recentSessionTips;
    /** Handed over by the home page with the list; kept for the rows' business reminders. */
    public com.alibaba.fastjson.JSONObject bizRemindConfig;
    public HashMap chatLbsStatus;
    /** Font gear of the list (1 is the normal size); displayMode is the boxes' name for it. */
    public int textSizeGear = 1;
    public int displayMode = 1;

    private final MultimediaImageService imageService;
    private final LayoutInflater inflater;
    private final Drawable defaultIcon;
    private final boolean is24Hour;

    public RecentSessionCursorAdapter(Context context, Cursor cursor, MultimediaImageService imageService) {
        super(context, cursor, false);
        this.imageService = imageService;
        this.inflater = LayoutInflater.from(context);
        this.defaultIcon = context.getResources().getDrawable(R.drawable.contact_account_icon);
        this.is24Hour = DateFormat.is24HourFormat(context);
    }

    private int scaleLevel() {
        return displayMode != 1 ? displayMode : textSizeGear;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = inflater.inflate(R.layout.session_list_item_new, parent, false);
        RowHolder holder = new RowHolder();
        holder.iconView = (ImageView) view.findViewById(R.id.headImage);
        holder.iconLayout = (FrameLayout) view.findViewById(R.id.iconLayout);
        holder.nameView = (TextView) view.findViewById(R.id.item_name);
        holder.memoView = (TextView) view.findViewById(R.id.item_memo);
        holder.dateView = (TextView) view.findViewById(R.id.item_date);
        holder.badgeView = (BadgeView) view.findViewById(R.id.tip_badge);
        holder.notDisturbView = (APImageView) view.findViewById(R.id.not_disturb_icon);
        holder.tipView = (APImageView) view.findViewById(R.id.recent_session_tip);
        holder.sendingView = view.findViewById(R.id.sending_icon);
        holder.atMeView = view.findViewById(R.id.at_me);
        int scale = scaleLevel();
        if (holder.iconView != null && holder.iconLayout != null) {
            WidgetHelperUtil.layoutIconWithMargins(context, holder.iconView, holder.iconLayout, scale);
        }
        WidgetHelperUtil.setRecentTipSize(context, holder.tipView);
        if (holder.notDisturbView != null) {
            WidgetHelperUtil.setNoDistubIconSize(context, holder.notDisturbView, scale);
        }
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        RowHolder holder = (RowHolder) view.getTag();
        RecentSession session = (RecentSession) CursorVoHelper.cursor2VO(cursor, RecentSession.class);
        if (holder == null || session == null) {
            return;
        }
        if (holder.iconView != null) {
            imageService.loadImage(session.icon, holder.iconView, defaultIcon, MultiCleanTag.ID_ICON);
        }
        if (holder.nameView != null) {
            holder.nameView.setText(session.displayName);
        }
        if (holder.memoView != null) {
            // An unsent draft is shown instead of the last message.
            if (!TextUtils.isEmpty(session.draft)) {
                holder.memoView.setText(context.getString(R.string.draft) + session.draft);
            } else {
                holder.memoView.setText(session.lastBizMemo);
            }
        }
        if (holder.dateView != null) {
            long time = Math.max(session.lastCreateTime, session.draftTime);
            holder.dateView.setText(DateTimeUtil.customTime2String(context, DateTimeUtil.TYPE_CUSTOM_TIME_CHAT_LIST, is24Hour,
                    System.currentTimeMillis(), time, 0));
        }
        if (holder.badgeView != null) {
            if (session.unread > 0) {
                holder.badgeView.setVisibility(View.VISIBLE);
                // A session with notifications off only shows a dot, not the count.
                holder.badgeView.setStyleAndMsgCount(session.notDisturb ? BadgeView.STYLE_POINT : BadgeView.STYLE_NUM, session.unread);
            } else {
                holder.badgeView.setVisibility(View.GONE);
            }
        }
        if (holder.notDisturbView != null) {
            holder.notDisturbView.setVisibility(session.notDisturb ? View.VISIBLE : View.GONE);
        }
        if (holder.sendingView != null) {
            holder.sendingView.setVisibility(session.sendingState > 0 ? View.VISIBLE : View.GONE);
        }
        if (holder.atMeView != null) {
            holder.atMeView.setVisibility(!TextUtils.isEmpty(session.atMe) ? View.VISIBLE : View.GONE);
        }
        if (holder.tipView != null) {
            RecentSessionTip tip = firstTip(cursor.getString(cursor.getColumnIndex("_id")));
            if (tip != null && !TextUtils.isEmpty(tip.icon)) {
                holder.tipView.setVisibility(View.VISIBLE);
                imageService.loadImage(tip.icon, holder.tipView, null, MultiCleanTag.ID_ICON);
            } else {
                holder.tipView.setVisibility(View.GONE);
            }
        }
    }

    private RecentSessionTip firstTip(String id) {
        Map tips = sessionTips != null ? sessionTips : recentSessionTips;
        if (tips == null || id == null) {
            return null;
        }
        List list = (List) tips.get(id);
        return list == null || list.isEmpty() ? null : (RecentSessionTip) list.get(0);
    }

    /**
     * The TA box registers the adapter as its list's scroll listener; like the other session
     * adapters it does nothing while the list scrolls.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    static final class RowHolder {
        ImageView iconView;
        FrameLayout iconLayout;
        TextView nameView;
        TextView memoView;
        TextView dateView;
        BadgeView badgeView;
        APImageView notDisturbView;
        APImageView tipView;
        View sendingView;
        View atMeView;
    }
}
