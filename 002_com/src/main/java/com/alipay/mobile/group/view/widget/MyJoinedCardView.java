/*
 * Profile card that shows the circles a user has joined in a horizontal list. bindData parses a
 * JSON string and rebuilds cardItems from circleListCards, taking the schema, logo URL and title
 * of each entry. When circleCount exceeds the returned entries, it appends a more item whose
 * schema carries the user id, logon id and top content. It then sets the title text and attaches
 * adapter to the list view. inflateLayout supplies the list, title and menu views that bindData
 * and the getters use. Sizes, icons and the image service are package-visible fields, and both
 * adapters and every CardItem2 receive this view.
 */
package com.alipay.mobile.group.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.antui.basic.AUHorizontalListView;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.group.ColorRes;
import com.alipay.mobile.group.DimenRes;
import com.alipay.mobile.group.DrawableRes;
import com.alipay.mobile.group.GroupLayoutIds;
import com.alipay.mobile.group.IdRes;
import com.alipay.mobile.personalbase.view.ProfileBaseCardView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 显示card的我的圈子
 *
 */
public class MyJoinedCardView extends ProfileBaseCardView {
    private AUHorizontalListView listView;
    private APTextView titleView;
    private View menuView;
    final CircleCardAdapter cardAdapter;
    /**
     * The adapter that bindData attaches to the list view.
     */
    private final CircleCardAdapter adapter;
    /**
     * A synchronized wrapper, so single add and clear calls are atomic. Iterating it still
     * requires holding its lock.
     */
    List cardItems = Collections.synchronizedList(new ArrayList());
    final int paddingLarge;
    final int paddingSmall;
    final Drawable defaultIcon;
    final Drawable moreIcon;
    final MultimediaImageService imageService;
    final int logoSize;

    public MyJoinedCardView(Context context) {
        super(context);
        this.paddingLarge = context.getResources().getDimensionPixelSize(DimenRes.profile_card_padding_large);
        this.paddingSmall = context.getResources().getDimensionPixelSize(DimenRes.profile_card_padding_small);
        this.cardAdapter = new CircleCardAdapter(this);
        this.adapter = new CircleCardAdapter(this);
        this.defaultIcon = context.getResources().getDrawable(DrawableRes.default_account_icon);
        this.moreIcon = context.getResources().getDrawable(DrawableRes.profile_friendscard_more);
        this.imageService = ((MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName()));
        // 82 dp converted to pixels, about 246 at density 3.0.
        this.logoSize = DensityUtil.dip2px(context, 82.0F);
    }

    /**
     * 绑定数据
     */
    @Override
    public void bindData(String data) {
        // A null or empty string leaves the card unchanged, including any items from an earlier
        // bind.
        if (!TextUtils.isEmpty(data)) {
            JSONObject json;
            try {
                // A parse failure is logged and becomes null. The check below then returns before
                // clear, so earlier items remain.
                json = new JSONObject(data);
            } catch (JSONException e) {
                LoggerFactory.getTraceLogger().error("MyJoinedCardView", e);
                json = null;
            }
            if (json == null) {
                LoggerFactory.getTraceLogger().error("MyJoinedCardView", "个人主页我关注的card数据为null");
                return;
            }
            if (this.cardItems != null) {
                this.cardItems.clear();
            }
            // optString and optInt return "" and 0 for missing keys, so a missing circleCount
            // never adds the more item.
            String logonId = json.optString("alipayAccount");
            String userId = json.optString("userId");
            int circleCount = json.optInt("circleCount");
            String topContent = json.optString("topContent");
            JSONArray cards = json.optJSONArray("circleListCards");
            // A missing array is treated as empty, so at most the more item can appear.
            if (cards == null) {
                cards = new JSONArray();
            }
            for (int i = 0; i < cards.length(); i++) {
                try {
                    // A non-object entry makes getJSONObject throw JSONException. That entry is
                    // logged and skipped, and later entries still load.
                    JSONObject cardJson = cards.getJSONObject(i);
                    CardItem2 item = new CardItem2(this);
                    item.schema = cardJson.optString("schema");
                    item.logoUrl = cardJson.optString("logoUrl");
                    item.title = cardJson.optString("title");
                    this.cardItems.add(item);
                } catch (JSONException e) {
                    LoggerFactory.getTraceLogger().error("MyJoinedCardView", e);
                }
            }
            // 圈子数多于已返回的卡片时追加"更多"入口
            if (circleCount > cards.length()) {
                // Example: circleCount 12 with 8 returned cards yields 9 items, the last flagged
                // isMore.
                CardItem2 moreItem = new CardItem2(this);
                // The query is built from userId, logonId and topContent in that order; missing
                // keys append empty strings.
                StringBuilder schemaBuilder = new StringBuilder("alipays://platformapi/startApp?appId=20000943");
                schemaBuilder.append("&userId=");
                schemaBuilder.append(userId);
                schemaBuilder.append("&logonId=");
                schemaBuilder.append(logonId);
                schemaBuilder.append("&topContent=");
                schemaBuilder.append(topContent);
                moreItem.schema = schemaBuilder.toString();
                // The more item carries only its schema; logo and title are empty, and isMore
                // marks it.
                moreItem.logoUrl = "";
                moreItem.title = "";
                moreItem.isMore = true;
                this.cardItems.add(moreItem);
            }
            this.titleView.setText(topContent);
            // The adapter is attached on every bind, so the list queries it afresh after cardItems
            // is rebuilt.
            this.listView.setAdapter(this.adapter);
        }
    }

    @Override
    public View getMenu() {
        return this.menuView;
    }

    @Override
    public TextView getTitleTv() {
        return this.titleView;
    }

    @Override
    protected void inflateLayout(Context context) {
        inflate(context, GroupLayoutIds.layout_group_myjoined, this);
        setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(DimenRes.myjoined_card_padding_bottom));
        setBackgroundColor(context.getResources().getColor(ColorRes.profile_white_bg));
        // bindData and the getters use these three fields, so each lookup must find its view.
        this.listView = ((AUHorizontalListView) findViewById(IdRes.lv));
        this.titleView = ((APTextView) findViewById(IdRes.tv_left_title));
        this.menuView = findViewById(IdRes.iv_menu);
    }
}
