/*
 * List adapter for a group wall. It keeps received RpcWallEvents in arrival order, drops repeats
 * by event id, and discards the oldest once there are more than 200. Each event's JSON template is
 * parsed once into a WallEventModel cached by event id, and that model drives the avatar, rich
 * text, arrow, action text and click handlers. A shared WallItemClickListener reads the row
 * position from the view tag. Rows with an unsupported template get a fixed update text and
 * LowVersionClickListener, and rows that fail to bind are collapsed.
 */
package com.alipay.mobile.group.view.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.antui.basic.AUCircleImageView;
import com.alipay.mobile.antui.basic.AULinearLayout;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.group.DimenRes;
import com.alipay.mobile.group.DrawableRes;
import com.alipay.mobile.group.GroupLayoutIds;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.IdRes;
import com.alipay.mobile.group.view.activity.GroupWallActivity;
import com.alipay.mobile.socialcardwidget.richtext.RichTextManager;
import com.alipay.mobilecommunity.common.service.rpc.model.RpcWallEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * adapter for wall
 *
 */
public final class WallVerticalAdapter extends BaseAdapter {
    /**
     * Supplies the inflater, strings and pop-type recording; the click listeners also read its
     * presenter and community id.
     */
    GroupWallActivity activity;
    //展示的所有events
    public List events;
    private MultimediaImageService imageService;
    //默认头像
    private Drawable defaultIcon;
    //头像大小
    private int iconSize;
    //如果是lowVersion版本加点击
    private OnClickListener lowVersionClickListener;


    /**
     * Resolves the image service, the default avatar and the square avatar size once, so every
     * bind reuses them.
     */
    public WallVerticalAdapter(GroupWallActivity activity) {
        super();
        this.activity = activity;
        events = new ArrayList();
        this.imageService = (MultimediaImageService) MicroServiceUtil.getExtServiceByInterface(MultimediaImageService.class);
        this.defaultIcon = ContextCompat.getDrawable(activity, DrawableRes.default_account_icon);
        Resources resources = activity.getResources();
        this.iconSize = resources.getDimensionPixelSize(DimenRes.default_icon_image_height);
        lowVersionClickListener = new LowVersionClickListener(this);
    }

    /**
     * Appends one event unless it is null or its id was seen before, trims from the front to at
     * most maxEvents, then refreshes the list.
     */
    public void addEvent(RpcWallEvent event_) {
        try {
            if (event_ == null) {
                LogCatUtil.error("WallVerticalAdapter", "event_ is null");
                return;
            }
            if (eventIds.contains(event_.eventId)) {
                LogCatUtil.error("WallVerticalAdapter", "repeat event" + event_);
                return;
            }
            // The id stays in eventIds, and its model stays in models, even after the event is
            // trimmed, so an evicted event can't be added back.
            eventIds.add(event_.eventId);
            if (events == null) {
                events = new ArrayList();
            }
            events.add(event_);
            // Example: with 200 events, adding one makes 201 and removes index 0, so every
            // remaining row shifts down one position.
            while (events.size() > maxEvents) {
                events.remove(0);
            }
            notifyDataSetChanged();
        } catch (Throwable t) {
            LogCatUtil.error("WallVerticalAdapter", t);
        }
    }


    @Override
    public int getCount() {
        return events == null ? 0 : events.size();
    }

    @Override
    public Object getItem(int position) {
        return events == null ? null : events.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        WallViewHolder holder;
        // A null tag marks a view collapsed by an earlier failed bind, so such a view is inflated
        // again instead of reused.
        if (convertView == null || convertView.getTag() == null) {
            holder = new WallViewHolder(this, (byte) 0);
            convertView = LayoutInflater.from(activity).inflate(GroupLayoutIds.wall_msg_item, null);
            holder.avatar = (AUCircleImageView) convertView.findViewById(IdRes.float_circle_view);
            holder.text = (APTextView) convertView.findViewById(IdRes.float_text);
            holder.clickText = (APTextView) convertView.findViewById(IdRes.float_text_click);
            holder.arrow = (APImageView) convertView.findViewById(IdRes.float_action_arrow);
            holder.itemView = (AULinearLayout) convertView.findViewById(IdRes.float_item_view);
            convertView.setTag(holder);
        } else {
            holder = (WallViewHolder) convertView.getTag();
        }
        // On failure the row is shrunk to 1 px high, hidden and untagged, so it shows nothing, and
        // the next getView that receives this view inflates a fresh one.
        if (!bindViewHolder(holder, position)) {
            LogCatUtil.error("WallVerticalAdapter", "data is error");
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
            convertView.setTag(null);
            convertView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Binds the event at position to holder; returns false if the data can't be shown.
     */
    private boolean bindViewHolder(WallViewHolder holder, int position) {
        try {
            if (holder == null) {
                LogCatUtil.error("WallVerticalAdapter", "holder:" + holder);
                return false;
            }
            // A position beyond the list throws here, and the catch below turns that into false.
            RpcWallEvent wallEvent = (RpcWallEvent) events.get(position);
            if (wallEvent == null) {
                LogCatUtil.error("WallVerticalAdapter", "wallEvent is null");
                return false;
            }
            //如果是不支持的低版本message, 写固定文案
            if (wallEvent.templateType.intValue() != 1) {
                holder.avatar.setVisibility(View.GONE);
                holder.arrow.setVisibility(View.VISIBLE);
                holder.text.setText(activity.getString(GroupStringIds.wall_update));
                holder.text.setVisibility(View.VISIBLE);
                holder.text.setMaxLines(2);
                holder.itemView.setOnClickListener(lowVersionClickListener);
                holder.clickText.setOnClickListener(null);
                holder.clickText.setVisibility(View.GONE);
                return true;
            }
            holder.avatar.setVisibility(View.VISIBLE);
            WallEventModel model;
            // Each event's template is parsed once and then reused for later binds of the same
            // event id.
            if (models.containsKey(wallEvent.eventId) && models.get(wallEvent.eventId) != null) {
                model = (WallEventModel) models.get(wallEvent.eventId);
            } else {
                model = new WallEventModel(this, (byte) 0);
                // Keys used: p is an object whose pr is the avatar URL, t the text, it the action
                // type, s the jump URL, and tp an array whose first entry gives v tip text, t tip
                // type, ap action params and s tip URL.
                JSONObject obj = JSONObject.parseObject(wallEvent.templateString);
                if (obj == null) {
                    LogCatUtil.error("WallVerticalAdapter", "wallEvent template is = " + wallEvent.templateString);
                    return false;
                }
                JSONObject pic = JSONObject.parseObject(obj.getString("p"));
                if (pic != null) {
                    model.imageUrl = pic.getString("pr");
                } else {
                    model.imageUrl = null;
                }
                model.text = obj.getString("t");
                model.actionType = obj.getInteger("it");
                model.jumpUrl = obj.getString("s");
                JSONArray tips = JSON.parseArray(obj.getString("tp"));
                if (tips != null) {
                    // Only the first tip is used; an empty array makes getJSONObject(0) throw, and
                    // the whole bind returns false.
                    JSONObject tip = tips.getJSONObject(0);
                    if (tip != null) {
                        model.tipText = tip.getString("v");
                        model.tipType = tip.getInteger("t");
                        model.tipAction = tip.getString("ap");
                        model.tipUrl = tip.getString("s");
                    }
                }
                // A model is cached only after a full parse; a template that parses to null or
                // throws is parsed again on the next bind.
                models.put(wallEvent.eventId, model);

            }
            if (model == null) {
                LogCatUtil.error("WallVerticalAdapter", "model is error");
                return false;
            }

            //头像
            String imageUrl_ = model.imageUrl;
            // Both branches make the same call; a null URL is passed to the image service as is,
            // with the default icon and the square icon size.
            if (imageUrl_ != null) {
                imageService.loadImage(imageUrl_, holder.avatar, defaultIcon, iconSize, iconSize, "Wall_Vertical");
            } else {
                imageService.loadImage(null, holder.avatar, defaultIcon, iconSize, iconSize, "Wall_Vertical");
            }
            if (StringUtils.isNotEmpty(model.text)) {
                RichTextManager.getInstance().setText(holder.text, model.text);
                holder.text.setVisibility(View.VISIBLE);
            } else {
                holder.text.setVisibility(View.GONE);
            }
            // Each action type records its pop type for the event: 0 as M3, 1 as M2 and 2 as M1,
            // the same codes the click listener tracks for types 1 and 2.
            if (model.actionType == ACTION_NONE) {
                activity.recordPopType(wallEvent.eventId, "M3");
            }
            // Link rows make the whole item clickable and store the position in its tag; other
            // types clear the item listener, so a recycled view keeps no stale click.
            if (model.actionType == ACTION_LINK) {
                holder.arrow.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(linkClickListener);
                holder.itemView.setTag(position);
                activity.recordPopType(wallEvent.eventId, "M2");
            } else {
                holder.arrow.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(null);
            }
            // Operate rows show clickable tip text tagged with the position when a tip text
            // exists; otherwise, and for every other type, the action text is hidden.
            if (model.actionType == ACTION_OPERATE) {
                if (StringUtils.isNotEmpty(model.tipText)) {
                    RichTextManager.getInstance().setText(holder.clickText, model.tipText);
                    holder.clickText.setVisibility(View.VISIBLE);
                    holder.clickText.setOnClickListener(linkClickListener);
                    holder.clickText.setTag(position);
                } else {
                    holder.clickText.setVisibility(View.GONE);
                }
                activity.recordPopType(wallEvent.eventId, "M1");
            } else {
                holder.clickText.setOnClickListener(null);
                holder.clickText.setVisibility(View.GONE);
            }
        } catch (Throwable t) {
            LogCatUtil.error("WallVerticalAdapter", t);
            return false;
        }
        return true;
    }

    private final int ACTION_NONE = 0;
    private final int ACTION_LINK = 1;
    private final int ACTION_OPERATE = 2;

    /**
     * 模板里多次出现的不同模板对应的信息
     */
    HashMap models = new HashMap();
    /**
     * One listener is shared by all rows; it tells them apart by the position stored in the
     * clicked view's tag.
     */
    private OnClickListener linkClickListener = new WallItemClickListener(this);

    private int maxEvents = 200;
    //用于保存去重
    public HashSet eventIds = new HashSet();
}
