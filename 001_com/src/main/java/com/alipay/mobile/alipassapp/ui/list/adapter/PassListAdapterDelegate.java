/*
 * Binds pass rows in a RecyclerView list that mixes pass entries with label entries, and handles
 * what the user can do with a row. onBindViewHolder wraps each PassListInfoDTO in a PassListItem,
 * then sets the row's images, titles, status text, colors, pressed-state background, margins and
 * spm tag. It attaches click and long-click listeners that carry this delegate, the item and the
 * list. The static helpers take the delegate as owner and reach the hosting activity through it:
 * opening the detail page, presenting, sharing with a recent-contacts popup, cancelling a share,
 * deleting through RPC, and logging. getPassTier and findPassPosition scan the same list to derive
 * the tier and the relative position, and these two values choose the spm keys for both exposure
 * and click logging.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.common.widget.O2OCircleImageView;
import com.alipay.android.phone.o2o.common.widget.O2ODashedLineView;
import com.alipay.android.phone.o2o.o2ocommon.model.O2OBizErrorCodeEnum;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorBizLogHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.monitor.DtLogUtils;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.biz.core.ServiceLocator;
import com.alipay.mobile.alipassapp.biz.model.pass.PassListItem;
import com.alipay.mobile.alipassapp.biz.rpc.PassDeleteModel;
import com.alipay.mobile.alipassapp.biz.rpc.PassShareModel;
import com.alipay.mobile.alipassapp.ui.carddetail.activity.KbCardDetailActivity;
import com.alipay.mobile.alipassapp.ui.common.StatusResources;
import com.alipay.mobile.alipassapp.ui.list.PassShareManager;
import com.alipay.mobile.alipassapp.ui.list.ShareInfo2;
import com.alipay.mobile.alipassapp.ui.list.activity.KbBaseListActivity;
import com.alipay.mobile.alipassapp.ui.list.activity.KbListActivity;
import com.alipay.mobile.alipassapp.ui.list.model.IndexedLabel;
import com.alipay.mobile.alipassapp.ui.list.model.LabelHolder;
import com.alipay.mobile.alipassapp.ui.passdetail.activity.TelviLixActivity_;
import com.alipay.mobile.alipassapp.util.DensityUtil2;
import com.alipay.mobile.alipassapp.util.ListUtils;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.commonui.widget.APCheckBox;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles only the pass rows of a List<Object>. Label entries in the same list are left to other
 * delegates, though they are still read here to work out tiers and positions.
 */
public class PassListAdapterDelegate extends AdapterDelegate<List<Object>> {
    /**
     * Used as the tag for trace-logger output in this class.
     */
    static final String TAG = PassListAdapterDelegate.class.getSimpleName();
    private LayoutInflater layoutInflater;
    KbBaseListActivity activity;
    /**
     * Share-popup checkbox state. showSharePopup resets it to false each time the popup opens, and
     * the CheckedChangeListener receives it through the owner.
     */
    boolean checked = false;

    /**
     * The context must be a KbBaseListActivity, or the cast below throws ClassCastException. Every
     * later step and every static helper relies on the activity it stores.
     */
    public PassListAdapterDelegate(Activity context) {
        super(0);
        this.layoutInflater = context.getLayoutInflater();
        this.activity = (KbBaseListActivity)context;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Claims a row only when the entry is a PassListInfoDTO. Null entries and label objects return
     * false, so another delegate must handle them.
     */
    @Override
    public boolean isForViewType(List<Object> items, int position) {
        Object obj = items.get(position);
        if (obj == null || !(obj instanceof PassListInfoDTO)) {
            return false;
        }
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup root) {
        return new PassItemHolder(layoutInflater.inflate(R.layout.kb_list_pass_item, root, false));
    }

    @Override
    public void onBindViewHolder(List<Object> items, int position, RecyclerView.ViewHolder viewHolder) {
        PassListInfoDTO data = (PassListInfoDTO) items.get(position);
        PassItemHolder holder = (PassItemHolder) viewHolder;
        // The casts run before this check. A non-null entry of the wrong type would throw there,
        // not return here.
        if (null == activity || null == data || null == holder) {
            return;
        }

        // All derived flags and strings used below (type checks, status, texts, share fields) come
        // from this wrapper.
        PassListItem item = new PassListItem(data);

        // logo
        O2OCircleImageView imageLeft = holder.logoImage;
        APImageView imageRight = holder.sourceImage;
        String bgSrcUrl = item.logo;
        String logoSrcUrl = item.icon;
        // Red packets and other passes fall back to different placeholder images.
        int defaultRes;
        if (item.isRedPacket()) {
            // 默认红包图
            defaultRes = R.drawable.default_redbag;
        } else {
            // 默认口碑logo
            defaultRes = R.drawable.default_lorrezo;
        }
        // With no logo URL, the drawable is cleared and the placeholder is set as the background.
        // This keeps a recycled view from showing the previous pass's logo.
        if(StringUtils.isNotEmpty(bgSrcUrl)) {
            PassUtils.loadImage2(activity, imageLeft, bgSrcUrl, defaultRes, 140);
        } else {
            imageLeft.setImageDrawable(null);
            imageLeft.setBackgroundResource(defaultRes);
        }
        // 没有边框
        if(item.isRedPacket() || item.isCard()){
            // Cards and red packets get no ring. Other passes get a 1-pixel ring whose color has
            // alpha 0x19.
            imageLeft.setBorderWidth(0);
        }else{
            imageLeft.setBorderWidth(1);
            // 那就使用下alpha=0.1的black
            imageLeft.setBorderColor(Color.parseColor("#19000000"));
        }

        // mini logo
        if(StringUtils.isNotEmpty(logoSrcUrl)) {
            // The mini logo is shown only when an icon URL exists.
            imageRight.setVisibility(View.VISIBLE);
            PassUtils.bindOriginalImage2(imageRight, logoSrcUrl, -1);
        } else {
            // An empty URL is bound before the view is hidden, so any image left from a recycled
            // row is replaced.
            PassUtils.bindOriginalImage2(imageRight, "", -1);
            imageRight.setVisibility(View.GONE);
        }

        // 没有边框
        if(item.isRedPacket() || item.isCard()){
            imageLeft.setBorderWidth(0);
        }else{
            imageLeft.setBorderWidth(1);
            // 那就使用下alpha=0.1的black
            imageLeft.setBorderColor(Color.parseColor("#19000000"));
        }

        // 整个卡片
        APRelativeLayout layout = holder.itemLayout;
        // 已读或未读标识，已读不显示，未读显示
        APTextView readPointText = holder.statusText;
        // logotitle
        APTextView logoTitle = holder.firstTitleText;
        // 次title
        APTextView secondTextView = holder.secondTitleText;
        // 资产额
        APTextView asset = holder.assetsText;
        // 卡劵状态，例如待使用等
        APTextView couponStatus = holder.statusLabel;
        // 卡劵描述
        APTextView couponDesc = holder.descText;
        // 虚线
        O2ODashedLineView lineDash = holder.separatorView;
        // Compared case-insensitively below, so "USED" and "used" take the same branch.
        String status = item.status;
        // Three colors are chosen together: title color for finished states, title color for
        // normal states, and card background color.
        int presentingColor;
        int normalColor;
        int lBgColor;
        // 如果是卡劵
        if(item.isRedPacket() || item.isCard()){
            // 有背景色值
            if (StringUtils.isNotEmpty(item.backgroundColor)) {
                presentingColor = getColor2(R.color.kb_list_item_title_text_presenting1);
                normalColor = getColor2(R.color.kb_list_item_title_text_normal1);
                // A malformed color string falls back to white instead of throwing. The logo title
                // and description colors still come from the "has background" resource set.
                lBgColor = parseColorOrDefault(item.backgroundColor);
                couponDesc.setTextColor(getColor2(R.color.kb_list_item_desc_text_card));
                lineDash.setDashColor(getColor2(R.color.kb_pass_white_dashed));
            } else {
                // 如果没有直接用默认的色值好了
                presentingColor = getColor2(R.color.kb_list_item_title_text_presenting2);
                normalColor = getColor2(R.color.kb_list_item_title_text_normal2);
                // Passes without a background color use the same white background and default
                // title colors as ordinary coupons.
                lBgColor = Color.WHITE;
                couponDesc.setTextColor(getColor2(R.color.kb_list_item_desc_text_pass));
                lineDash.setDashColor(getColor2(R.color.kb_exclusive_dashed));
            }

        }else{
            // 这样设置下颜色的表示
            couponDesc.setTextColor(getColor2(R.color.kb_list_item_desc_text_pass));
            presentingColor = getColor2(R.color.kb_list_item_title_text_presenting2);
            normalColor = getColor2(R.color.kb_list_item_title_text_normal2);
            lBgColor = Color.WHITE;
            lineDash.setDashColor(getColor2(R.color.kb_exclusive_dashed));
        }

        // 整个卡片的gradian
        GradientDrawable gradianDrawable = new GradientDrawable();
        // The normal and pressed drawables share color, corner radius and stroke, so a press
        // changes only the opacity.
        gradianDrawable.setColor(lBgColor);
        // 圆形角度
        gradianDrawable.setCornerRadius(getDimension2(R.dimen.kb_list_item_bg_corner));
        // 边界
        gradianDrawable.setStroke((int)getDimension2(R.dimen.kb_list_item_bg_border_width), getColor2(R.color.kb_list_item_bg_border));

        // 整个卡片，点击后的 gradian
        GradientDrawable gradianDrawablePressed = new GradientDrawable();
        gradianDrawablePressed.setColor(lBgColor);
        // Integer arithmetic gives 255*50/100 = 127, roughly half opacity, for the pressed state.
        gradianDrawablePressed.setAlpha(255*50/100);
        // 圆形角度
        gradianDrawablePressed.setCornerRadius(getDimension2(R.dimen.kb_list_item_bg_corner));
        // 边界
        gradianDrawablePressed.setStroke((int)getDimension2(R.dimen.kb_list_item_bg_border_width), getColor2(R.color.kb_list_item_bg_border));

        // StateListDrawable uses the first entry whose states match. Listing "not pressed" first
        // sends every unpressed state to the opaque drawable.
        StateListDrawable stateBg = new StateListDrawable();
        // 未点击时
        stateBg.addState(new int[]{-android.R.attr.state_pressed}, gradianDrawable);
        stateBg.addState(new int[]{android.R.attr.state_pressed}, gradianDrawablePressed);
        stateBg.addState(new int[]{}, gradianDrawablePressed);
        // The state list is rebuilt on each bind because its colors depend on the bound pass.
        layout.setBackgroundDrawable(stateBg);

        // 设置已读
        readPointText.setVisibility(item.isRead ? View.GONE : View.VISIBLE);
        // 如果是转赠中、已过期的或者已使用的
        if(StringUtils.equalsIgnoreCase(status, "presenting") ||
                StringUtils.equalsIgnoreCase(status, "used") ||
                StringUtils.equalsIgnoreCase(status, "expired")){
            // 换色
            logoTitle.setTextColor(presentingColor);
            secondTextView.setTextColor(presentingColor);
            // 添加状态文案
            String pNote = "";
            if(StringUtils.equalsIgnoreCase(status, "presenting")){
                pNote = getString2(R.string.kb_list_status_presenting);
            }else if(StringUtils.equalsIgnoreCase(status, "expired")){
                pNote = getString2(R.string.kb_list_status_expired);
            }else if(StringUtils.equalsIgnoreCase(status, "used")){
                pNote = getString2(R.string.kb_list_status_used);
            }
            couponStatus.setText(pNote);
            // Status text uses the same muted color as the titles, so the whole header reads as
            // inactive.
            couponStatus.setTextColor(presentingColor);
            couponStatus.setVisibility(View.VISIBLE);
        }else{
            logoTitle.setTextColor(normalColor);
            secondTextView.setTextColor(normalColor);
            couponStatus.setTextColor(normalColor);
            couponStatus.setVisibility(View.GONE);
        }
        // 资产额
        asset.setText(item.assets);
        // The asset text is set even when empty, so a recycled row never shows an old amount.
        asset.setVisibility(StringUtils.isNotEmpty(item.assets) ? View.VISIBLE : View.GONE);

        // 上半区域是否显示, 以下任一条满足即显示
        boolean showHeader = StringUtils.isNotEmpty(item.logoText)
                || (StringUtils.isNotEmpty(item.shareUserId) && StringUtils.isNotEmpty(item.shareNickName))
                || item.isPassShare.equals("2")
                || StringUtils.isNotEmpty(item.assets) ;
        holder.firstLine.setVisibility(showHeader ? View.VISIBLE  : View.GONE);

        // logo title 处理
        String titleStr = item.logoText;
        String secTitleStr = item.secondLogoText;
        boolean logoTextEmpty = StringUtils.isEmpty(titleStr);
        boolean secondTextEmpty = StringUtils.isEmpty(secTitleStr);

        // The left block is always made visible first. Only its weight changes below.
        holder.firstLeft.setVisibility(View.VISIBLE);

        // When only one title exists, it always goes in the second text view. Example: logoText
        // "A" with secondLogoText empty hides logoTitle and shows "A" in secondTextView.
        if(logoTextEmpty || secondTextEmpty){
            // 都是空的， 那就都不显示
            if(logoTextEmpty && secondTextEmpty){
                logoTitle.setVisibility(View.GONE);
                secondTextView.setVisibility(View.GONE);
            }else{
                // 只有一个titile， 显示在第二个上
                logoTitle.setVisibility(View.GONE);
                APTextView target = secondTextView;
                String content = logoTextEmpty ? secTitleStr : titleStr;
                target.setText(content);
                secondTextView.setVisibility(View.VISIBLE);
            }
        }else{
            // 都有文本的显示
            logoTitle.setText(titleStr);
            logoTitle.setVisibility(View.VISIBLE);
            secondTextView.setText(secTitleStr);
            secondTextView.setVisibility(View.VISIBLE);
        }

        // The minus tag appears only when item.minus is non-empty.
        if(StringUtils.isEmpty(item.minus)){
            holder.minusTagText.setVisibility(View.GONE);
        }else{
            holder.minusTagText.setText(item.minus);
            holder.minusTagText.setVisibility(View.VISIBLE);
        }

        // 只有当前卡劵页才显示底部文案
        if(activity.isCurrentList()){
            couponDesc.setText(item.bottomText);
            couponDesc.setVisibility(StringUtils.isEmpty(item.bottomText) ? View.INVISIBLE: View.VISIBLE);
        }else{
            couponDesc.setVisibility(View.INVISIBLE);
        }

        // 分享者头像
        O2OCircleImageView shareUserHead = holder.avatarImage;
        APTextView shareUserName = holder.shareTextView;
        String shareHeadImg = item.shareHeadImg;
        String shareUserNameStr = item.shareNickName;
        // The sharer block needs both a sharer id and a nickname. Otherwise the row falls to the
        // sharing label or to no share info.
        if(StringUtils.isNotEmpty(item.shareUserId) && StringUtils.isNotEmpty(shareUserNameStr)){
            holder.avatarImage.setVisibility(View.VISIBLE);
            holder.shareText.setVisibility(View.VISIBLE);
            holder.shareTextView.setVisibility(View.VISIBLE);
            holder.shareIngText.setVisibility(View.GONE);
            shareUserName.setText(shareUserNameStr);
            shareUserHead.setBorderWidth(1);
            // 那就使用下alpha=0.1的black
            shareUserHead.setBorderColor(Color.parseColor("#19000000"));
            PassUtils.loadImage2(activity, shareUserHead, shareHeadImg, R.drawable.default_avatar, 140);

            // The layout params are changed in place and set back, so the new weight is applied.
            LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams)holder.firstLeft.getLayoutParams();
            String titleContent = item.logoText;
            if(StringUtils.isNotEmpty(titleContent)){
                // Weight 1 gives the logo text room next to the sharer block. Weight 0 shrinks the
                // block to its content when there is no logo text.
                lParams.weight = 1.0f;
            }else{
                lParams.weight = 0.0f;
            }
            holder.firstLeft.setLayoutParams(lParams);
        }else{
            if (item.isPassShare.equals("2")) {
                holder.shareIngText.setVisibility(View.VISIBLE);
                holder.avatarImage.setVisibility(View.GONE);
                holder.shareText.setVisibility(View.GONE);
                holder.shareTextView.setVisibility(View.GONE);
                LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams)holder.firstLeft.getLayoutParams();
                // Weight grows with the logo text length from a base of 1.5 at 6 characters.
                // Example: 10 characters gives 1.5 + 4*0.2 = 2.3, and 2 characters gives 1.5 -
                // 4*0.2 = 0.7.
                lParams.weight = 1.5f + (item.logoText.length()-6)*0.2f;
                holder.firstLeft.setLayoutParams(lParams);
            }else {
                holder.shareIngText.setVisibility(View.GONE);
                holder.avatarImage.setVisibility(View.GONE);
                holder.shareText.setVisibility(View.GONE);
                holder.shareTextView.setVisibility(View.GONE);
                LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams)holder.firstLeft.getLayoutParams();
                // This uses the same weight formula as the isPassShare "2" branch. The two
                // branches differ only in whether the sharing label is visible.
                lParams.weight = 1.5f + (item.logoText.length()-6)*0.2f;
                holder.firstLeft.setLayoutParams(lParams);
            }
        }

        APRelativeLayout layoutTop = holder.itemLayout;
        APImageView logo = holder.logoImage;
        APLinearLayout logoTextLayout = holder.logoTextLayout;
        O2ODashedLineView dashedLineView = holder.separatorView;

        // The margin depends on the list and the content. On the current list, rows with neither
        // bottom text nor icon use 26.67dp and hide the dashed line, and the rest use 13.33dp and
        // show it. Other lists use a fixed 90dp row with an 18.33dp margin.
        float topMargin;
        if (activity.isCurrentList()) {
            if (StringUtils.isEmpty(item.bottomText) && StringUtils.isEmpty(item.icon)) {
                topMargin = DensityUtil2.dip2px(activity, 26.67f);
                dashedLineView.setVisibility(View.INVISIBLE);
            } else {
                topMargin = DensityUtil2.dip2px(activity, 13.33f);
                dashedLineView.setVisibility(View.VISIBLE);
            }
        } else {
            // 非当前列表使用固定的卡片高度
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutTop.getLayoutParams();
            params.height = DensityUtil2.dip2px(activity, 90f);
            layoutTop.setLayoutParams(params);
            topMargin = DensityUtil2.dip2px(activity, 18.33f);
            dashedLineView.setVisibility(View.INVISIBLE);
        }
        // The logo and the logo-text block get the same top margin so they stay aligned at the
        // top.
        RelativeLayout.LayoutParams logoParams = (RelativeLayout.LayoutParams) logo.getLayoutParams();
        logoParams.topMargin = (int) topMargin;
        logo.setLayoutParams(logoParams);

        RelativeLayout.LayoutParams logoTextlayoutParams = (RelativeLayout.LayoutParams) logoTextLayout.getLayoutParams();
        logoTextlayoutParams.topMargin = (int) topMargin;
        logoTextLayout.setLayoutParams(logoTextlayoutParams);

        // 设置初始 Spm
        View target = holder.itemLayout;

        // 列表项位置
        int position2 = findPassPosition(items, item.passId);

        // The presentable and history lists each have one key prefix. The main list picks a prefix
        // by tier, and tiers other than 2 or 3 get no tag.
        if (activity.isPresentableList()) {
            SpmMonitorWrap.setViewSpmTag("a5.b20.c37." + position2, target);
        } else if (activity.isHistoryList()) {
            SpmMonitorWrap.setViewSpmTag("a5.b13.c11." + position2, target);
        } else {
            int tier = getPassTier(items, item.passId);
            if (tier == 2) {
                SpmMonitorWrap.setViewSpmTag("a5.b12.c9." + position2, target);
            } else if (tier == 3) {
                SpmMonitorWrap.setViewSpmTag("a5.b12.c10." + position2, target);
            }
        }

        // 卡项单击
        target.setOnClickListener(new PresentableClickListener(this, item, position2, items));
        // 卡项长按
        target.setOnLongClickListener(new ItemLongClickListener(this, item, items));
    }

    /**
     * The three resource helpers return 0, 0 and null when there is no activity. getString2 is
     * package-visible so the static helpers can reach it through owner.
     */
    private float getDimension2(int id) {
        return null == activity ? 0 : activity.getResources().getDimension(id);
    }
    private int getColor2(int id) {
        return null == activity ? 0 : activity.getResources().getColor(id);
    }
    final String getString2(int id) {
        return null == activity ? null : activity.getResources().getString(id);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unknown format. That is logged and
     * white is returned, so one bad color string cannot break the bind.
     */
    private static int parseColorOrDefault(String hexColor) {
        try {
            return Color.parseColor(hexColor);
        } catch (IllegalArgumentException e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
            return Color.WHITE;
        }
    }

    /**
     * Walks the list from the start. Each IndexedLabel updates the tier, and the walk stops at the
     * pass with the matching id. Example: [label index 2, pass A, label index 3, pass B] gives 2
     * for A and 3 for B. With no labels before the pass the result stays 3. If no pass matches,
     * the result is the index of the last label in the list.
     */
    static int getPassTier(List<Object> items, String passId) {
        int tier = 3;
        if (ListUtils.isEmpty(items)) {
            return tier;
        }
        int itemCount = items.size();
        // 取该卡项之前最近一个标签的 index
        for (int i = 0; i < itemCount; i++) {
            if (items.get(i) instanceof IndexedLabel) {
                tier = ((IndexedLabel) items.get(i)).index;
            }
            if (items.get(i) instanceof PassListInfoDTO) {
                PassListInfoDTO passListInfoDTO = (PassListInfoDTO) items.get(i);
                // The null checks skip null entries and passes without an id instead of throwing.
                if (passListInfoDTO != null && (passListInfoDTO.passId != null) && passListInfoDTO.passId.equals(passId)) {
                    break;
                }
            }
        }
        return tier;
    }


    /**
     * Handles two list shapes. If the first entry is a LabelHolder, it returns the absolute index
     * among the run of passes that follows, or 0 once a non-pass entry interrupts the run or no id
     * matches. Otherwise it subtracts the last IndexedLabel index from the pass index. Example:
     * [label, A, B, label, C] gives 2 for B and 4 - 3 = 1 for C.
     */
    private static int findPassPosition(List<Object> items, String passId) {
        if (ListUtils.isEmpty(items)) {
            return 0;
        }
        int itemCount = items.size();
        if (items.get(0) instanceof LabelHolder) {
            for (int i = 1; i < itemCount; i++) {
                if (!(items.get(i) instanceof PassListInfoDTO)) {
                    break;
                }
                PassListInfoDTO passListInfoDTO = (PassListInfoDTO) items.get(i);
                if (passId.equals(passListInfoDTO.passId)) {
                    return i;
                }
            }
            return 0;
        }
        // 最后一个 Label 的位置
        int lastLabelPosition = 0;
        int position = 0;
        // The loop stops at the matching pass, so lastLabelPosition is the label nearest before
        // it. If no pass matches, position stays 0 and the result is 0 minus the last label's
        // index.
        for (int i = 0; i < itemCount; i++) {
            if (items.get(i) instanceof PassListInfoDTO) {
                PassListInfoDTO passListInfoDTO = (PassListInfoDTO) items.get(i);
                if (passId.equals(passListInfoDTO.passId)) {
                    position = i;
                    break;
                }
            } else if (items.get(i) instanceof IndexedLabel) {
                lastLabelPosition = i;
            }
        }
        // 相对于最后一个 Label 的位置
        return position - lastLabelPosition;
    }

    /**
     * The position argument is the tier. Each option is recognised by comparing its text with the
     * same string resources showLongClickDialog used to build the list, so index i matches the row
     * shown in the dialog.
     */
    final void applyDialogSpm(Dialog dialog, ArrayList<String> options, int position, PassListItem item) {
        // 长按菜单日志
        for (int i = 0; i < options.size(); i++) {
            String option = options.get(i);
            if (StringUtils.equals(option, getString2(R.string.alipass_cancel_share))) {
                setDialogSpmTag(dialog, position, i, "a5.b12.c9.d449", "a5.b12.c10.d450");
            } else if (StringUtils.equals(option, getString2(R.string.alipass_share))) {
                setDialogSpmTag(dialog, position, i, "a5.b12.c9.d420", "a5.b12.c10.d419");
            } else if (StringUtils.equals(option, getString2(R.string.alipass_present))) {
                setDialogSpmTag(dialog, position, i, "a5.b12.c9.d36", "a5.b12.c10.d38");
            } else if (StringUtils.equals(option, getString2(R.string.alipass_delete_confirm))
                || StringUtils.equals(option, getString2(R.string.alipass_delete_invalid_confirm))) {
                // The delete option gets no tag when the pass is usable and of type discount or
                // mdiscount. In every other case, the history list gets its own key and other
                // lists go by tier.
                String type = item.type;
                boolean hasTwoUseButton = StatusResources.isUsableStatus(item.status)
                    && (StringUtils.equals(type, "discount") || StringUtils.equals(type, "mdiscount"));

                if (!hasTwoUseButton) {
                    if (activity.isHistoryList()) {
                        SpmMonitorWrap.setViewSpmTagForDialog(dialog, i, "a5.b13.c11.d44");
                    } else {
                        setDialogSpmTag(dialog, position, i, "a5.b12.c9.d37", "a5.b12.c10.d39");
                    }
                }
            }
        }
    }
    /**
     * Only tiers 2 and 3 receive a tag. Any other tier leaves the dialog row untagged.
     */
    private static void setDialogSpmTag(Dialog dialog, int position, int option,
                                String spm1, String spm2) {
        if (position == 2) {
            SpmMonitorWrap.setViewSpmTagForDialog(dialog, option, spm1);
        } else if (position == 3) {
            SpmMonitorWrap.setViewSpmTagForDialog(dialog, option, spm2);
        }
    }

    /**
     * Fills a ShareInfo2 from the item and hands it to the shared PassShareManager. btnString is
     * passed through as the last argument, and PresentCallback is built with this delegate and the
     * item.
     */
    private void presentPass(PassListItem item, String btnString) {
        ShareInfo2 confInfo = new ShareInfo2();
        Intent intent = activity.getIntent();

        String userId = null;
        if (intent != null) {
            // When chatUserType is "1" the id comes from chatUserId. Any other value, including a
            // missing extra, reads groupId.
            String chatUserType = intent.getStringExtra("chatUserType");

            if (StringUtils.equals(chatUserType, "1")) {
                userId = intent.getStringExtra("chatUserId");
            } else {
                userId = intent.getStringExtra("groupId");
            }

            LoggerFactory.getTraceLogger().debug(TAG, "userId:"+userId);
        }
        // The share dialog picks the receiver itself, so userId is only logged here.

        // As on the detail page, the logo field carries the pass id.
        confInfo.logo = item.passId;
        confInfo.thumb = item.logo;
        // The title is a fixed string resource, while the description and subtitle come from the
        // pass's second and main logo texts.
        confInfo.title = getString2(R.string.kb_list_present_coupon);
        confInfo.description = item.secondLogoText;
        // title
        confInfo.subTitle = item.logoText;
        confInfo.needPwd = false;
        PresentCallback callBack = new PresentCallback(this, item);
        // btnString is the present channel: "PRESENTABLE" or "CURRENT".
        PassShareManager.getInstance().share(activity, confInfo, callBack, btnString);
    }

    /**
     * Logs the click by tier before asking the activity to cancel. The cast requires the host to
     * be a KbListActivity.
     */
    static void cancelShare(PassListAdapterDelegate owner, int tier, PassListItem item) {
        if (tier == 2) {
            SpmMonitorWrap.behaviorClick(owner.activity, "a5.b12.c9.d449", new String[0]);
        } else if (tier == 3) {
            SpmMonitorWrap.behaviorClick(owner.activity, "a5.b12.c10.d450", new String[0]);
        }
        ((KbListActivity) owner.activity).doCancelShare(item.passId);
    }

    /**
     * The pass is marked unshared in the list before the popup is dismissed.
     */
    static void finishShareFeed(PassListAdapterDelegate owner, PopupWindow window, String text) {
        owner.activity.getViewDelegate().markPassUnshared(text);
        window.dismiss();
    }

    /**
     * Queries recent friends with an argument of 5 and arranges the header images for each count
     * from 0 to 5. For any other count, the headers keep their inflated defaults. The popup covers
     * the whole screen and is shown centred over the activity's root view.
     */
    static void showSharePopup(PassListAdapterDelegate owner, PassShareResult result, PassListItem item) {
        // 最近联系人
        List recentFriends = ServiceLocator.getSocialContactService().queryRecentFriends(5);
        View view = owner.activity.getLayoutInflater().inflate(R.layout.kb_popupwin_wrap, null, false);
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.findViewById(R.id.five_pic).setVisibility(View.VISIBLE);
        O2OCircleImageView header1 = (O2OCircleImageView) view.findViewById(R.id.header_1);
        O2OCircleImageView header2 = (O2OCircleImageView) view.findViewById(R.id.header_2);
        O2OCircleImageView header3 = (O2OCircleImageView) view.findViewById(R.id.header_3);
        O2OCircleImageView header4 = (O2OCircleImageView) view.findViewById(R.id.header_4);
        O2OCircleImageView header5 = (O2OCircleImageView) view.findViewById(R.id.header_5);
        // Four friends: the centre image is hidden and slots 1, 2, 4 and 5 are filled in list
        // order, each with a 6-pixel white ring.
        if (recentFriends.size() == 4) {
            header3.setVisibility(View.GONE);
            PassUtils.loadImage2(owner.activity, header1, ((ContactAccount) recentFriends.get(0)).headImageUrl,
                    R.drawable.default_avatar, 140);
            PassUtils.loadImage2(owner.activity, header2, ((ContactAccount) recentFriends.get(1)).headImageUrl,
                    R.drawable.default_avatar, 140);
            PassUtils.loadImage2(owner.activity, header4, ((ContactAccount) recentFriends.get(2)).headImageUrl,
                    R.drawable.default_avatar, 140);
            PassUtils.loadImage2(owner.activity, header5, ((ContactAccount) recentFriends.get(3)).headImageUrl,
                    R.drawable.default_avatar, 140);
            header1.setBorderWidth(6);
            header1.setBorderColor(Color.parseColor("#ffffff"));
            header2.setBorderWidth(6);
            header2.setBorderColor(Color.parseColor("#ffffff"));
            header4.setBorderWidth(6);
            header4.setBorderColor(Color.parseColor("#ffffff"));
            header5.setBorderWidth(6);
            header5.setBorderColor(Color.parseColor("#ffffff"));
        } else if (recentFriends.size() == 3) {
            header1.setVisibility(View.GONE);
            header5.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) header2.getLayoutParams();
            layoutParams.leftMargin = 0;
            header2.setLayoutParams(layoutParams);
            PassUtils.loadImage2(owner.activity, header2, ((ContactAccount) recentFriends.get(0)).headImageUrl,
                    R.drawable.default_avatar, 140);
            PassUtils.loadImage2(owner.activity, header3, ((ContactAccount) recentFriends.get(1)).headImageUrl,
                    R.drawable.default_avatar, 140);
            PassUtils.loadImage2(owner.activity, header4, ((ContactAccount) recentFriends.get(2)).headImageUrl,
                    R.drawable.default_avatar, 140);
            header2.setBorderWidth(6);
            header2.setBorderColor(Color.parseColor("#ffffff"));
            header3.setBorderWidth(6);
            header3.setBorderColor(Color.parseColor("#ffffff"));
            header4.setBorderWidth(6);
            header4.setBorderColor(Color.parseColor("#ffffff"));
        } else if (recentFriends.size() == 2) {
            O2OCircleImageView header32 = (O2OCircleImageView) view.findViewById(R.id.header_3_2);
            header1.setVisibility(View.GONE);
            header2.setVisibility(View.GONE);
            header4.setVisibility(View.GONE);
            header5.setVisibility(View.GONE);
            header32.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) header3.getLayoutParams();
            layoutParams.leftMargin = 0;
            header3.setLayoutParams(layoutParams);
            PassUtils.loadImage2(owner.activity, header3, ((ContactAccount) recentFriends.get(0)).headImageUrl,
                    R.drawable.default_avatar, 140);
            PassUtils.loadImage2(owner.activity, header32, ((ContactAccount) recentFriends.get(1)).headImageUrl,
                    R.drawable.default_avatar, 140);
            header3.setBorderWidth(6);
            header3.setBorderColor(Color.parseColor("#ffffff"));
            header32.setBorderWidth(6);
            header32.setBorderColor(Color.parseColor("#ffffff"));
        } else if (recentFriends.size() == 1) {
            header1.setVisibility(View.GONE);
            header2.setVisibility(View.GONE);
            header4.setVisibility(View.GONE);
            header5.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) header3.getLayoutParams();
            layoutParams.leftMargin = 0;
            header3.setLayoutParams(layoutParams);
            PassUtils.loadImage2(owner.activity, header3, ((ContactAccount) recentFriends.get(0)).headImageUrl,
                    R.drawable.default_avatar, 140);
        } else if (recentFriends.size() == 5) {
            PassUtils.loadImage2(owner.activity, header1, ((ContactAccount) recentFriends.get(0)).headImageUrl,
                    R.drawable.default_avatar, 140);
            PassUtils.loadImage2(owner.activity, header2, ((ContactAccount) recentFriends.get(1)).headImageUrl,
                    R.drawable.default_avatar, 140);
            PassUtils.loadImage2(owner.activity, header3, ((ContactAccount) recentFriends.get(2)).headImageUrl,
                    R.drawable.default_avatar, 140);
            PassUtils.loadImage2(owner.activity, header4, ((ContactAccount) recentFriends.get(3)).headImageUrl,
                    R.drawable.default_avatar, 140);
            PassUtils.loadImage2(owner.activity, header5, ((ContactAccount) recentFriends.get(4)).headImageUrl,
                    R.drawable.default_avatar, 140);
            header1.setBorderWidth(6);
            header1.setBorderColor(Color.parseColor("#ffffff"));
            header2.setBorderWidth(6);
            header2.setBorderColor(Color.parseColor("#ffffff"));
            header3.setBorderWidth(6);
            header3.setBorderColor(Color.parseColor("#ffffff"));
            header4.setBorderWidth(6);
            header4.setBorderColor(Color.parseColor("#ffffff"));
            header5.setBorderWidth(6);
            header5.setBorderColor(Color.parseColor("#ffffff"));
        } else if (recentFriends.size() == 0) {
            // 没有最近联系人时显示默认头像
            PassUtils.loadImage2(owner.activity, header1, "",
                    com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_one, 140);
            PassUtils.loadImage2(owner.activity, header2, "",
                    com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_two, 140);
            PassUtils.loadImage2(owner.activity, header3, "",
                    com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_three, 140);
            PassUtils.loadImage2(owner.activity, header4, "",
                    com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_four, 140);
            PassUtils.loadImage2(owner.activity, header5, "",
                    com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_five, 140);
            header1.setBorderWidth(6);
            header1.setBorderColor(Color.parseColor("#ffffff"));
            header2.setBorderWidth(6);
            header2.setBorderColor(Color.parseColor("#ffffff"));
            header3.setBorderWidth(6);
            header3.setBorderColor(Color.parseColor("#ffffff"));
            header4.setBorderWidth(6);
            header4.setBorderColor(Color.parseColor("#ffffff"));
            header5.setBorderWidth(6);
            header5.setBorderColor(Color.parseColor("#ffffff"));
        }
        APCheckBox checkBox = (APCheckBox) view.findViewById(R.id.share_checkbox);
        // The flag and the box are reset on every popup, so an earlier choice does not carry over.
        // The button drawable is then chosen from the reset flag.
        owner.checked = false;
        checkBox.setChecked(false);
        int buttonDrawable;
        if (owner.checked) {
            buttonDrawable = com.alipay.mobile.ui.R.drawable.checkbox_press;
        } else {
            buttonDrawable = com.alipay.mobile.ui.R.drawable.checkbox_normal_new;
        }
        checkBox.setButtonDrawable(buttonDrawable);
        checkBox.setOnCheckedChangeListener(new CheckedChangeListener(owner, checkBox));
        // The share button's listener gets the window, so it can dismiss the popup after acting.
        view.findViewById(R.id.share_feed).setOnClickListener(new PassShareClickListener(owner, window, item, result));
        // INPUT_METHOD_NEEDED with SOFT_INPUT_ADJUST_RESIZE lets the focusable popup take keyboard
        // input and resize when the keyboard opens.
        window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        // The dismiss listener gets the window and the share result.
        window.setOnDismissListener(new ShareDismissListener(owner, window, result));
        window.showAtLocation(owner.activity.getViewDelegate().getRootView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Routes by type. discount, mdiscount and market open the commodity page with the sharer
     * fields. card opens the card detail. Every other type opens the coupon detail with
     * list-context extras. In every case a READ broadcast follows and the activity is told to
     * clear read status.
     */
    static void gotoDetail(PassListAdapterDelegate owner, PassListItem item) {
        String type = item.type;
        if (!StringUtils.equals(type, "discount") && !StringUtils.equals(type, "mdiscount")
                && !StringUtils.equals(type, "market")) {
            if (StringUtils.equals(type, "card")) {
                Intent intent = new Intent(owner.activity, KbCardDetailActivity.class);
                intent.putExtra("p", item.passId);
                AlipayUtils.startActivity(intent);
            } else {
                Intent intent = new Intent(owner.activity, TelviLixActivity_.class);
                intent.putExtra("dtLogMonitor", DtLogUtils.getDtLogMonitor(owner.activity));
                intent.putExtra("p", item.passId);
                intent.putExtra("pass_from_list", true);
                // The detail may cache only for passes opened from the current list. is_invalid
                // marks passes opened from the history list.
                intent.putExtra("pass_is_cacheable", owner.activity.isCurrentList());
                intent.putExtra("b", "COUPON");
                intent.putExtra("is_invalid", owner.activity.isHistoryList());
                intent.putExtra("pid", item.partnerId);
                AlipayUtils.startActivity(intent);
                LoggerFactory.getTraceLogger().debug(TAG,
                        "gotoDetail, coupon, passId:" + item.passId + ", partnerId:" + item.partnerId
                        + ", isHistory:" + owner.activity.isHistoryList());
            }
        } else {
            PassUtils.openCommodityWithParams(type, item.passId, item.shareHeadImg, item.shareNickName, item.shareUserId,
                    DtLogUtils.getDtLogMonitor(owner.activity));
        }
        // Sent after the page is launched, on all three routes, so the list can mark this pass as
        // read.
        PassUtils.sendLocalBroadcast(owner.activity, "com.eg.android.AlipayGphone.alipass.action.READ", item.passId);
        owner.activity.setNeedClearReadStatus(true);
    }

    /**
     * The click is logged with the pass id under the presentable-list key before the present flow
     * starts, using the PRESENTABLE channel.
     */
    static void onPresentableItemClick(PassListAdapterDelegate owner, PassListItem item, int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("passid", item.passId);
        SpmMonitorWrap.behaviorClick(owner.activity, "a5.b20.c37." + position, map, new String[0]);
        owner.presentPass(item, "PRESENTABLE");
    }

    /**
     * Uses the same key prefixes as the tags set in onBindViewHolder, so click logs line up with
     * exposure tags. The presentable list is not covered here; onPresentableItemClick logs those
     * clicks.
     */
    static void logItemClick(PassListAdapterDelegate owner, PassListItem item, int position, List<Object> items) {
        if (owner.activity.isHistoryList()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("passid", item.passId);
            SpmMonitorWrap.behaviorClick(owner.activity, "a5.b13.c11." + position, map, new String[0]);
        } else {
            int tier = getPassTier(items, item.passId);
            if (tier == 2) {
                HashMap<String, String> map = new HashMap<>();
                map.put("passid", item.passId);
                SpmMonitorWrap.behaviorClick(owner.activity, "a5.b12.c9." + position, map, new String[0]);
            } else if (tier == 3) {
                HashMap<String, String> map = new HashMap<>();
                map.put("passid", item.passId);
                SpmMonitorWrap.behaviorClick(owner.activity, "a5.b12.c10." + position, map, new String[0]);
            }
        }
    }

    /**
     * On success outside the current list, a toast is shown only for a new present, then the
     * activity finishes. On success in the current list, a NEWPRESENT or PRESENT broadcast is sent
     * and a toast is always shown. On failure, a monitor event records the reason and page, and
     * the server message is toasted.
     */
    static void onPresentResult(PassListAdapterDelegate owner, PassListItem item, boolean success, String reasonCode,
            String reasonMsg, String message, boolean newPresent) {
        if (success) {
            if (!owner.activity.isCurrentList()) {
                if (newPresent) {
                    SimpleToast.makeToast(owner.activity, R.string.kb_list_prompt_presented, 0).show();
                }
                owner.activity.finish();
                return;
            }
            String action;
            if (newPresent) {
                action = "com.eg.android.AlipayGphone.alipass.action.NEWPRESENT";
            } else {
                action = "com.eg.android.AlipayGphone.alipass.action.PRESENT";
            }
            PassUtils.sendLocalBroadcast(owner.activity, action, item.passId);
            SimpleToast.makeToast(owner.activity, R.string.kb_list_prompt_presented, 0).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("REASON_CODE", reasonCode);
        map.put("REASON_MSG", reasonMsg);
        // PAGE is set only for the presentable and current lists. Other lists log the failure
        // without it.
        if (owner.activity.isPresentableList()) {
            map.put("PAGE", "PRESENT_LIST");
        } else if (owner.activity.isCurrentList()) {
            map.put("PAGE", "LIST");
        }
        map.put("passId", item.passId);
        MonitorBizLogHelper.bizLogMonitor("BIZ_ALIPASS_PRESENT_FALIED",
                O2OBizErrorCodeEnum.ErrorCode.BIZ_ALIPASS_PRESENT_FALIED.value, map);
        SimpleToast.makeToast(owner.activity, 0, message, 0).show();
    }

    /**
     * A share-cancelled pass offers only "cancel share". Otherwise the menu offers share when
     * isPassShare is "1", present when canPresent is true, and delete unless isPassShare is "2".
     * Example: isPassShare "2" with canPresent false builds an empty list, and the dialog is still
     * shown.
     */
    static void showLongClickDialog(PassListAdapterDelegate owner, List<Object> items, PassListItem item) {
        int tier = getPassTier(items, item.passId);
        ArrayList<String> options = new ArrayList<>();
        if (item.isShareCanceled()) {
            options.add(owner.getString2(R.string.alipass_cancel_share));
        } else {
            if (item.isPassShare.equals("1")) {
                options.add(owner.getString2(R.string.alipass_share));
            }
            if (item.canPresent) {
                options.add(owner.getString2(R.string.alipass_present));
            }
            if (!item.isPassShare.equals("2")) {
                String deleteOption;
                // The delete wording depends on the list: one text for the current list, another
                // for any other list.
                if (owner.activity.isCurrentList()) {
                    deleteOption = owner.getString2(R.string.alipass_delete_confirm);
                } else {
                    deleteOption = owner.getString2(R.string.alipass_delete_invalid_confirm);
                }
                options.add(deleteOption);
            }
        }
        AUListDialog dialog = new AUListDialog(owner.activity, options);
        // The click listener gets the same options list, so a clicked index can be matched back to
        // its text, along with the tier used for logging.
        dialog.setOnItemClickListener(new ShareMenuItemClickListener(owner, options, tier, item));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Tags are applied after show(), walking the options in the same order as they were
        // displayed.
        owner.applyDialogSpm(dialog, options, tier, item);
    }

    /**
     * The page value is fixed, so every share failure is recorded against the current list page.
     */
    static void logShareFailure(String reasonCode, String reasonMsg, String passId) {
        Map<String, String> map = new HashMap<>();
        map.put("REASON_CODE", reasonCode);
        map.put("REASON_MSG", reasonMsg);
        map.put("PAGE", "ALIPASS_CURRENT_LIST");
        map.put("passId", passId);
        MonitorBizLogHelper.bizLogMonitor("BIZ_ALIPASS_SHARE_FAILED",
                O2OBizErrorCodeEnum.ErrorCode.BIZ_ALIPASS_SHARE_FAILED.value, map);
    }

    /**
     * Logs the menu click by tier, then starts the present flow on the CURRENT channel, unlike the
     * PRESENTABLE channel used by a presentable-list tap.
     */
    static void presentFromMenu(PassListAdapterDelegate owner, int tier, PassListItem item) {
        if (tier == 2) {
            SpmMonitorWrap.behaviorClick(owner.activity, "a5.b12.c9.d36", new String[0]);
        } else if (tier == 3) {
            SpmMonitorWrap.behaviorClick(owner.activity, "a5.b12.c10.d38", new String[0]);
        }
        owner.presentPass(item, "CURRENT");
    }

    /**
     * Starts the share RPC with a cancelable loading indicator. ShareCallback receives the result
     * together with the owner and the item. The click log with the pass id is written right after
     * run() is called.
     */
    static void sharePass(PassListAdapterDelegate owner, PassListItem item, int tier) {
        PassShareReq req = new PassShareReq();
        req.passId = item.passId;
        RpcExecutor executor = new RpcExecutor(new PassShareModel(req,
                LoadingMode.CANCELABLE_LOADING, owner.getString2(R.string.is_loading)), owner.activity);
        executor.setListener(new ShareCallback(owner, item));
        executor.run();
        HashMap<String, String> map = new HashMap<>();
        map.put("passid", item.passId);
        if (tier == 2) {
            SpmMonitorWrap.behaviorClick(owner.activity, "a5.b12.c9.d420", map, new String[0]);
        } else if (tier == 3) {
            SpmMonitorWrap.behaviorClick(owner.activity, "a5.b12.c10.d419", map, new String[0]);
        }
    }

    /**
     * Red packets are refused with a toast before any logging or RPC. Other passes are logged,
     * with the history list ignoring tier, and then deleted through an RPC whose result goes to
     * DeleteCallback along with the pass id.
     */
    static void deletePass(PassListAdapterDelegate owner, PassListItem item, int tier) {
        // 红包不能删除
        if (item.isRedPacket()) {
            owner.activity.toast(owner.getString2(R.string.kb_list_red_packet_cannot_delete), 0);
            return;
        }
        if (owner.activity.isHistoryList()) {
            SpmMonitorWrap.behaviorClick(owner.activity, "a5.b13.c11.d44", new String[0]);
        } else if (tier == 2) {
            SpmMonitorWrap.behaviorClick(owner.activity, "a5.b12.c9.d37", new String[0]);
        } else if (tier == 3) {
            SpmMonitorWrap.behaviorClick(owner.activity, "a5.b12.c10.d39", new String[0]);
        }
        String passId = item.passId;
        RpcExecutor executor = new RpcExecutor(new PassDeleteModel(passId,
                LoadingMode.CANCELABLE_LOADING, owner.getString2(R.string.alipass_detail_deleting)), owner.activity);
        executor.setListener(new DeleteCallback(owner, passId));
        executor.run();
    }
}
