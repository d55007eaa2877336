/*
 * Header row for a group box list, made of a message bubble, a search entry and one box item.
 * initView inflates the layout, caches the icon size, clock format, locale and a creation
 * timestamp, and wires the click listeners. setMsgNum shows or hides the message bubble and fills
 * its text. bindBox fills the item from a GroupBox, choosing its background, date, badge style,
 * memo text and icon. getMainHandler creates a handler on the context's main looper the first time
 * it is asked and returns that same one afterwards.
 */
package com.alipay.mobile.group.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.antui.basic.AUSearchInputBox;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobile.group.ColorRes;
import com.alipay.mobile.group.DimenRes;
import com.alipay.mobile.group.DrawableRes;
import com.alipay.mobile.group.GroupLayoutIds;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.IdRes;
import com.alipay.mobile.group.db.table.GroupBox;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.personalbase.util.DateTimeUtil;

public class GroupBoxHeaderView extends APRelativeLayout {
    public Context                 context;

    // key views
    View bubbleSeparator;
    /**
     * Public; setMsgNum shows it only for a positive count, and the bubble separator always has
     * the same visibility.
     */
    public APRelativeLayout        msgLayout;
    private APTextView             msgText;
    private APRelativeLayout containerLayout;
    private APTextView             itemNameText;
    private APTextView             itemMemoText;

    private APTextView             itemDateText;
    private APImageView            iconImage;

    private Handler mainHandler;

    private BadgeView redDotBadge;

    private APImageView notDisturbIcon;

    // attrs
    private int                    iconSize      = 0;
    private boolean                use24HourFormat;
    /**
     * Taken once at construction and used by bindBox as the reference "now" for formatting box
     * dates. Dates are therefore relative to when this view was built, not to when it was bound.
     */
    private long                   createdTime;
    private int                    localeFlag;

    /**
     * Placeholder passed to the image service while a box icon loads; a box with no icon gets the
     * lfc_logo drawable instead.
     */
    private Drawable               defaultIcon;

    public GroupBoxHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public GroupBoxHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GroupBoxHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        iconSize = context.getResources().getDimensionPixelSize(DimenRes.default_icon_image_height);
        use24HourFormat = android.text.format.DateFormat.is24HourFormat(context);
        createdTime = System.currentTimeMillis();
        localeFlag = LocaleHelper.getInstance().getAlipayLocaleFlag();
        defaultIcon = ContextCompat.getDrawable(context, DrawableRes.ic_default_group);

        LayoutInflater.from(context).inflate(GroupLayoutIds.activity_group_box_list_header, this, true);

        bubbleSeparator = findViewById(IdRes.buble_sep);
        msgText = (APTextView) findViewById(IdRes.group_box_msg);
        msgLayout = (APRelativeLayout) findViewById(IdRes.group_msg_layout);

        redDotBadge = (BadgeView) findViewById(IdRes.red_dot_alert);

        containerLayout = (APRelativeLayout) findViewById(IdRes.containerLayout);
        itemNameText = (APTextView) findViewById(IdRes.item_name);
        itemMemoText = (APTextView) findViewById(IdRes.item_memo);
        itemDateText = (APTextView) findViewById(IdRes.item_date);
        iconImage = (APImageView) findViewById(IdRes.icon);
        notDisturbIcon = (APImageView) findViewById(IdRes.not_disturb_icon);

        msgLayout.setOnClickListener(new RemindClickListener(this));
        AUSearchInputBox mAUSerachInputBox=(AUSearchInputBox)findViewById(IdRes.group_box_search);
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // Without the micro application context, the search box is neither hidden nor logs its
        // exposure event. The settings applied after this block still take effect.
        if (null != microApplicationContext){
            ConfigService configService = (ConfigService) microApplicationContext.getExtServiceByInterface(ConfigService.class.getName());
            String result=null;
            // A missing config service leaves result null, which is not "true", so the search box
            // stays visible.
            if(configService==null){
            }else{
                result = configService.getConfig("group_box_search_disappear");
            }
            // Only the exact string "true" hides the box. Any other value keeps it visible and
            // logs an exposure behaviour event, and a logging error is caught so construction goes
            // on.
            if("true".equals(result)){
                mAUSerachInputBox.setVisibility(View.GONE);
            }else{
                try {

                    Behavor behavor = new Behavor();
                    behavor.setSeedID("a24.b1616.c8671");
                    behavor.setUserCaseID("quanzi88888");
                    behavor.setBehaviourPro("Group");
                    LoggerFactory.getBehavorLogger().event("exposure", behavor);
                } catch (Throwable t) {
                    LogCatUtil.error("TrackIntegrator", t);
                }
            }
        }
        // The search box acts only as a tap target. Its edit field cannot take focus or show a
        // cursor, the clear button is hidden, and a tap on the field goes to
        // LifeCommunityClickListener.
        mAUSerachInputBox.setClickable(false);
        mAUSerachInputBox.getSearchEditView().setFocusable(false);
        mAUSerachInputBox.getSearchEditView().setClickable(false);
        mAUSerachInputBox.getSearchEditView().setCursorVisible(false);
        mAUSerachInputBox.getClearButton().setVisibility(View.GONE);
        mAUSerachInputBox.getSearchEditView().setOnClickListener(new LifeCommunityClickListener(this));
    }

    /**
     * Created on the first call and reused after that; it posts to the main looper of the context
     * given at construction.
     */
    final Handler getMainHandler(){
        if (null == mainHandler) {
            mainHandler = new Handler(context.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * A positive count shows the bubble and separator. Counts below 999 are shown as they are, and
     * 999 or more as "999...": 998 gives "998", and 1500 gives "999...". Zero or a negative count
     * hides both.
     */
    public void setMsgNum(long msgNum) {
        if (msgNum > 0) {
            msgLayout.setVisibility(View.VISIBLE);
            bubbleSeparator.setVisibility(View.VISIBLE);
            if (msgNum < 999) {
                msgText.setText(String.format(getResources().getString(GroupStringIds.group_msg_tip), String.valueOf(msgNum)));
            } else {
                msgText.setText(String.format(getResources().getString(GroupStringIds.group_msg_tip), "999..."));
            }
        } else {
            msgLayout.setVisibility(View.GONE);
            bubbleSeparator.setVisibility(View.GONE);
        }
    }

    /**
     * Every step runs inside one try, so a null box or a failing lookup is logged, and the steps
     * after it are skipped.
     */
    public final void bindBox(GroupBox box) {
        try {
            // background
            if (box.top) {
                // Pinned boxes get a flat top colour; the others get the selector drawable, which
                // replaces that colour when a reused view is bound again.
                containerLayout.setBackgroundColor(context.getResources().getColor(
                        ColorRes.list_item_top_bg_color));
            } else {
                containerLayout.setBackgroundResource(DrawableRes.list_item_selector);
            }

            // An empty name leaves the previous text in place rather than clearing it.
            if (!TextUtils.isEmpty(box.displayName)) {
                itemNameText.setText(box.displayName);
            }

            // time
            if (box.createTime != 0) {
                // A zero createTime skips formatting and keeps whatever date text was already
                // shown.
                String dateString = DateTimeUtil.customTime2String(context, 1, use24HourFormat,
                        createdTime, box.createTime, localeFlag);
                itemDateText.setText(dateString);
            }

            // not disturb and red point
            boolean notDisturb = box.notDisturb;
            int unread = box.unread;

            // With do-not-disturb, the badge uses point style with the unread count. Otherwise the
            // box's own style string is used, except "no", which gives point style with a count of
            // 0.
            if (notDisturb) {
                notDisturbIcon.setVisibility(View.VISIBLE);
                redDotBadge.setStyleAndMsgCount(BadgeView.STYLE_POINT, unread);
            } else {
                String redPointStyle = box.redPointStyle;
                notDisturbIcon.setVisibility(View.GONE);
                if ("no".equals(redPointStyle)) {
                    redDotBadge.setStyleAndMsgCount(BadgeView.STYLE_POINT, 0);
                } else {
                    redDotBadge.setStyleAndMsgCount(redPointStyle, unread);
                }
            }
            // bizMemo
            if (!TextUtils.isEmpty(box.bizMemo)) {

                // bizRemind
                if (!TextUtils.isEmpty(box.bizRemind)) {
                    // The remind text is placed before the memo, and when unread is positive only
                    // its characters are coloured. For example, remind "[3]" and memo "hi" give
                    // "[3]hi" with a span from 0 to 3.
                    SpannableStringBuilder remindBuilder = new SpannableStringBuilder(box.bizRemind);
                    remindBuilder.append(box.bizMemo);
                    if (unread > 0) {
                        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(
                                ColorRes.group_box_bizremind_color));
                        remindBuilder.setSpan(span, 0, box.bizRemind.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    itemMemoText.setText(remindBuilder);
                } else {
                    itemMemoText.setText(box.bizMemo);
                }
            } else {
                // An empty memo sets a single space instead of empty text.
                itemMemoText.setText(" ");
            }

            // onClickListener
            containerLayout.setOnClickListener(new GroupBoxItemClickListener(this, box));

            // icon
            if (TextUtils.isEmpty(box.icon)) {
                // A box with no icon URL shows the lfc_logo drawable. Otherwise the image service
                // loads the icon as an iconSize square with defaultIcon as placeholder.
                iconImage.setImageDrawable(ContextCompat.getDrawable(context, DrawableRes.lfc_logo));
            } else {
                MultimediaImageService multimediaImageService = AlipayApplication.getInstance()
                    .getMicroApplicationContext()
                    .findServiceByInterface(MultimediaImageService.class.getName());
                // Without the service the method ends here and the old icon stays; the click
                // listener has already been attached by this point.
                if (null == multimediaImageService) {
                    return;
                }
                multimediaImageService.loadImage(box.icon, iconImage, defaultIcon, iconSize, iconSize, "friendGroupList");
            }
        } catch (Throwable e) {
            LogCatLog.e("GroupBoxHeaderView", e);
        }
    }
}
