/*
 * Binds each pass row of the card-wallet list and handles the actions started from it.
 * onBindViewHolder turns a PassListInfoDTO row into a PassListItem, then styles the row from its
 * type, status, texts and share state. It also tags the row for click tracking from its position
 * and section, and attaches click and long-click listeners that call back into this delegate.
 * Those callbacks drive the rest: opening detail pages, the more-actions dialog, present, share
 * and delete requests, the share popup and failure reporting. The activity field is shared by all
 * of these, and most branches read which list the activity is showing: current, presentable or
 * history.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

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
import com.alipay.mobile.alipassapp.logging.CollectionUtils;
import com.alipay.mobile.alipassapp.logging.DimenUtils;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.biz.util.ServiceHelper;
import com.alipay.mobile.alipassapp.biz.model.passlist.PassListItem;
import com.alipay.mobile.alipassapp.biz.rpc.runnable.DeletePassRpcRunnable;
import com.alipay.mobile.alipassapp.biz.rpc.runnable.PassShareRpcRunnable;
import com.alipay.mobile.alipassapp.ui.common.PassStatusMapper;
import com.alipay.mobile.alipassapp.ui.carddetail.activity.KbCardDetailActivity;
import com.alipay.mobile.alipassapp.ui.list.PassListShareDispatcher;
import com.alipay.mobile.alipassapp.ui.list.ShareParams;
import com.alipay.mobile.alipassapp.ui.list.activity.KbBaseListActivity;
import com.alipay.mobile.alipassapp.ui.list.model.KbCategory;
import com.alipay.mobile.alipassapp.ui.list.model.KbHeader;
import com.alipay.mobile.alipassapp.ui.passdetail.activity.TelviLixActivity_;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.commonui.widget.APCheckBox;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 卡包列表adapter
 */
public class PassListDelegate2 extends AdapterDelegate {

    /**
     * Log tag used for trace-log warnings and debug lines from this delegate.
     */
    static final String                  TAG          = PassListDelegate2.class
                                                          .getSimpleName();
    /**
     * Taken from the activity once in the constructor and reused for every row inflated in
     * onCreateViewHolder.
     */
    private LayoutInflater               layoutInflater;
    /**
     * Static, so one flag is shared by every delegate instance and popup; setupSharePopup resets
     * it to false each time a share popup is built.
     */
    static boolean                       shareChecked = false;
    /**
     * Host list activity; its isCurrentList, isPresentableList and isHistoryList answers choose
     * layout, tracking codes and result handling throughout this class.
     */
    KbBaseListActivity                activity;

    /**
     * The context must be a KbBaseListActivity, because the cast below throws ClassCastException
     * for any other activity.
     */
    public PassListDelegate2(Activity context) {
        super(0);
        layoutInflater = context.getLayoutInflater();
        this.activity = (KbBaseListActivity) context;
    }

    /**
     * Claims a row only when the element at that position is a non-null PassListInfoDTO; headers
     * and category rows are left to other delegates.
     */
    @Override
    public boolean isForViewType(Object items, int position) {
        Object obj = ((List) items).get(position);
        return obj != null && obj instanceof PassListInfoDTO;
    }

    /**
     * Row styling follows a fixed order: images, colours and background, status and titles, share
     * area, margins, then tracking tag and listeners. Each visibility is set on both branches
     * because recycled holders keep values from their previous row.
     */
    @Override
    public void onBindViewHolder(final Object items, final int position,
                                 final RecyclerView.ViewHolder viewHolder) {

        final List dataList = (List) items;
        final PassItemViewHolder holder = (PassItemViewHolder) viewHolder;
        final PassListInfoDTO listInfo = (PassListInfoDTO) dataList.get(position);
        // A missing activity, row or holder leaves the recycled view as it is rather than binding
        // partial data.
        if (activity == null || listInfo == null || holder == null) {
            return;
        }

        // The DTO is wrapped once per bind; the same PassListItem instance is handed to the
        // listeners, so they act on the state at bind time.
        final PassListItem item = new PassListItem(listInfo);

        final O2OCircleImageView logoImage = holder.logoImage;
        APImageView sourceImage = holder.sourceImage;

        String logoUrl = item.logo;
        String sourceUrl = item.icon;

        // Red packets fall back to the red-bag image and every other type to the generic default,
        // both while the logo loads and when there is no logo URL.
        int defaultRes = item.isRedPacket() ? R.drawable.default_redbag : R.drawable.default_lorrezo;

        // With no logo URL the image drawable is cleared so a recycled logo cannot remain, and the
        // default is shown as background instead.
        if (StringUtils.isNotEmpty(logoUrl)) {
            PassUtils.loadImage(activity, logoImage, logoUrl, defaultRes ,140);
        } else {
            logoImage.setImageDrawable(null);
            logoImage.setBackgroundResource(defaultRes);
        }

        // Red packets and cards draw their logo without a border; other passes get a 1-pixel
        // translucent black ring.
        if (item.isRedPacket() || item.isCard()) {
            logoImage.setBorderWidth(0);
        } else {
            logoImage.setBorderWidth(1);
            logoImage.setBorderColor(Color.parseColor("#19000000"));
        }

        // The source icon is rebound with an empty URL before being hidden, so a recycled view
        // does not keep the previous row's icon.
        if (StringUtils.isNotEmpty(sourceUrl)) {
            sourceImage.setVisibility(View.VISIBLE);
            PassUtils.bindOriginalImage2(sourceImage, sourceUrl,-1);
        } else {
            PassUtils.bindOriginalImage2(sourceImage, "",-1);
            sourceImage.setVisibility(View.GONE);

        }
        if (item.isRedPacket() || item.isCard()) {
            logoImage.setBorderWidth(0);
        } else {
            logoImage.setBorderWidth(1);
            logoImage.setBorderColor(Color.parseColor("#19000000"));
        }

        final APRelativeLayout itemLayout = holder.itemLayout;
        ImageView statusIcon = holder.statusIcon;
        APTextView firstTitle = holder.firstTitle;
        APTextView secondTitle = holder.secondTitle;
        APTextView assetsText = holder.assetsText;
        APTextView statusText = holder.statusText;
        APTextView descText = holder.descText;

        O2ODashedLineView receiveLine = holder.separatorLine;
        String status = item.status;

        // threeColor is the row fill colour; cardTitleColor and presentingColor are the title
        // colours for normal and inactive statuses.
        int threeColor;
        int cardTitleColor;
        int presentingColor;
        String descText2 = "";
        // Only red packets and cards that supply a background colour get the coloured scheme with
        // light text and white dashes. Everything else, including a red packet without a colour,
        // uses white fill and the darker text set. An unparsable colour string becomes white
        // through parseColorSafe.
        if ((item.isRedPacket() || item.isCard())
            && StringUtils.isNotEmpty(item.backgroundColor)) {
            threeColor = parseColorSafe(item.backgroundColor);
            cardTitleColor = getColor3(R.color.kb_list_item_title_text_normal1);
            presentingColor = getColor3(R.color.kb_list_item_title_text_presenting1);
            descText.setTextColor(getColor3(R.color.kb_list_item_desc_text_card));
            receiveLine.setDashColor(getColor3(R.color.kb_pass_white_dashed));
        } else {
            threeColor = Color.WHITE;
            presentingColor = getColor3(R.color.kb_list_item_title_text_presenting2);
            cardTitleColor = getColor3(R.color.kb_list_item_title_text_normal2);

            descText.setTextColor(getColor3(R.color.kb_list_item_desc_text_pass));
            receiveLine.setDashColor(getColor3(R.color.kb_exclusive_dashed));
        }

        // Normal-state background: fill colour, rounded corners and a thin border, all taken from
        // resources.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(threeColor);
        drawable.setCornerRadius(getDimen(R.dimen.kb_list_item_bg_corner));
        drawable.setStroke((int) getDimen(R.dimen.kb_list_item_bg_border_width),
            getColor3(R.color.kb_list_item_bg_border));

        // Pressed background: same shape and border as the normal one, with alpha 127 of 255,
        // about half opacity.
        GradientDrawable pressed = new GradientDrawable();
        pressed.setColor(threeColor);
        pressed.setAlpha(127);
        pressed.setCornerRadius(getDimen(R.dimen.kb_list_item_bg_corner));
        pressed.setStroke((int) getDimen(R.dimen.kb_list_item_bg_border_width),
            getColor3(R.color.kb_list_item_bg_border));

        // The state list holds the not-pressed, pressed and empty-state entries; the first entry
        // whose states match the view wins.
        StateListDrawable drawableSel = new StateListDrawable();
        drawableSel.addState(new int[] { -android.R.attr.state_pressed }, drawable);
        drawableSel.addState(new int[] { android.R.attr.state_pressed }, pressed);
        // Normal, default state
        drawableSel.addState(new int[] {}, pressed);

        // setBackgroundDrawable is the older, deprecated View API; it replaces any background the
        // layout set.
        itemLayout.setBackgroundDrawable(drawableSel);

        // The unread marker is visible only while item.isRead is false.
        statusIcon.setVisibility(item.isRead ? View.GONE : View.VISIBLE);
        // Status strings are compared without regard to case. presenting, used and expired all dim
        // the titles and show a status label. Any other status, including null, hides the label.
        if (StringUtils.equalsIgnoreCase(status, "presenting")
            || StringUtils.equalsIgnoreCase(status, "used")
            || StringUtils.equalsIgnoreCase(status, "expired")) {
            firstTitle.setTextColor(presentingColor);
            secondTitle.setTextColor(presentingColor);
            if (StringUtils.equalsIgnoreCase(status, "presenting")) {
                descText2 = getString3(R.string.kb_list_status_presenting);
            } else if (StringUtils.equalsIgnoreCase(status, "expired")) {
                descText2 = getString3(R.string.kb_list_status_expired);
            } else if (StringUtils.equalsIgnoreCase(status, "used")) {
                descText2 = getString3(R.string.kb_list_status_used);
            }
            statusText.setText(descText2);
            statusText.setTextColor(presentingColor);
            statusText.setVisibility(View.VISIBLE);
        } else {
            firstTitle.setTextColor(cardTitleColor);
            secondTitle.setTextColor(cardTitleColor);
            statusText.setTextColor(cardTitleColor);
            statusText.setVisibility(View.GONE);
        }

        // The assets text is always set but shown only when non-empty.
        assetsText.setText(item.assets);
        assetsText.setVisibility(StringUtils.isNotEmpty(item.assets) ? View.VISIBLE : View.GONE);

        // The first line is shown when there is a logo text, a sharer with both id and nickname, a
        // sharing-in-progress state ("2") or an assets text; otherwise it collapses.
        if (StringUtils.isNotEmpty(item.logoText)
            || (StringUtils.isNotEmpty(item.shareUserId) && StringUtils.isNotEmpty(item.shareNickName))
            || item.isPassShare.equals("2") || StringUtils.isNotEmpty(item.assets)) {
            holder.firstLine.setVisibility(View.VISIBLE);
        } else {
            holder.firstLine.setVisibility(View.GONE);
        }
        String firstStr = item.logoText;
        String secondStr = item.secondLogoText;

        boolean isFirstStrEmpty = StringUtils.isEmpty(firstStr);
        boolean isSecondStrEmpty = StringUtils.isEmpty(secondStr);
        holder.firstLeft.setVisibility(View.VISIBLE);
        // Title layout: with both texts present, each goes in its own view. With only one, that
        // text goes in secondTitle and firstTitle is hidden. With neither, both are hidden. For
        // example, logoText empty and secondLogoText non-empty puts secondLogoText alone in
        // secondTitle.
        if (isFirstStrEmpty || isSecondStrEmpty) {
            if (isFirstStrEmpty && isSecondStrEmpty) {
                holder.firstTitle.setVisibility(View.GONE);
                holder.secondTitle.setVisibility(View.GONE);
            } else {
                holder.firstTitle.setVisibility(View.GONE);
                holder.secondTitle.setText(isFirstStrEmpty ? secondStr : firstStr);
                holder.secondTitle.setVisibility(View.VISIBLE);
            }
        } else {
            holder.firstTitle.setText(firstStr);
            holder.firstTitle.setVisibility(View.VISIBLE);
            holder.secondTitle.setText(secondStr);
            holder.secondTitle.setVisibility(View.VISIBLE);
        }
        // The minus tag appears only when the item carries a minus text.
        if (StringUtils.isEmpty(item.minus)) {
            holder.minusTagText.setVisibility(View.GONE);
        } else {
            holder.minusTagText.setText(item.minus);
            holder.minusTagText.setVisibility(View.VISIBLE);
        }

        // Only the current list shows the bottom text. It uses INVISIBLE rather than GONE so the
        // row keeps its height when the text is empty or in other lists.
        if (activity.isCurrentList()) {
            holder.descText.setText(item.bottomText);
            holder.descText.setVisibility(StringUtils.isEmpty(item.bottomText) ? View.INVISIBLE
                : View.VISIBLE);
        } else {
            holder.descText.setVisibility(View.INVISIBLE);
        }

        // The share area has three cases: shared by another user, in the middle of sharing
        // (isPassShare "2"), or neither. Each case sets all four share views, because holders are
        // recycled.
        O2OCircleImageView shareImage = holder.avatarImage;
        APTextView shareText = holder.shareTextLabel;
        String shareImg = item.shareHeadImg;
        String shareName = item.shareNickName;

        // A row received from another user needs both a sharer id and a nickname to show the
        // avatar and name.
        if (StringUtils.isNotEmpty(item.shareUserId) && StringUtils.isNotEmpty(shareName)) {
            holder.avatarImage.setVisibility(View.VISIBLE);
            holder.shareText.setVisibility(View.VISIBLE);
            holder.shareTextLabel.setVisibility(View.VISIBLE);
            holder.shareIngView.setVisibility(View.GONE);
            shareText.setText(shareName);

            shareImage.setBorderWidth(1);
            shareImage.setBorderColor(Color.parseColor("#19000000"));

            PassUtils.loadImage(activity, shareImage, shareImg, R.drawable.default_avatar,140);

            // The left block takes the remaining width (weight 1) when there is a logo text;
            // without one its weight is 0 and it shrinks to its content.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.firstLeft
                .getLayoutParams();
            if (StringUtils.isNotEmpty(item.logoText)) {
                params.weight = 1f;
            } else {
                params.weight = 0f;

            }
            holder.firstLeft.setLayoutParams(params);
        } else if (item.isPassShare.equals("2")) {
            holder.shareIngView.setVisibility(View.VISIBLE);
            shareImage.setVisibility(View.GONE);
            holder.shareText.setVisibility(View.GONE);
            holder.shareTextLabel.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.firstLeft
                .getLayoutParams();
            // Left-block weight grows by 0.2 per character over six. For example, 6 characters
            // give 1.5, 10 give 1.5 + 4 × 0.2 = 2.3, and 2 give 0.7.
            params.weight = 1.5f + (item.logoText.length() - 6)
                            * 0.2f;
            holder.firstLeft.setLayoutParams(params);
        } else {
            // With no share state at all, every share view is hidden and the same length-based
            // weight is applied as in the sharing case.
            holder.shareIngView.setVisibility(View.GONE);
            shareImage.setVisibility(View.GONE);
            holder.shareText.setVisibility(View.GONE);
            holder.shareTextLabel.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.firstLeft
                .getLayoutParams();
            params.weight = 1.5f + (item.logoText.length() - 6)
                            * 0.2f;
            holder.firstLeft.setLayoutParams(params);
        }

        // margin2Title is the top margin applied below to both the logo and the logo-text block,
        // so they stay aligned.
        float margin2Title;
        View receiveLayout = holder.itemLayout;
        View logoImageLayout = holder.logoImage;
        View logoTextLayout = holder.logoTextLayout;
        O2ODashedLineView lineView = holder.separatorLine;

        // In the current list, a row with neither bottom text nor source icon moves its logo down
        // to 26.67 dp and hides the dashed line; otherwise it uses 13.33 dp with the line shown.
        if (activity.isCurrentList()) {
            if (StringUtils.isEmpty(item.bottomText) && StringUtils.isEmpty(item.icon)) {
                margin2Title = DimenUtils.dpToPx(activity, 26.67f);
                lineView.setVisibility(View.INVISIBLE);
            } else {
                margin2Title = DimenUtils.dpToPx(activity, 13.33f);
                lineView.setVisibility(View.VISIBLE);
            }
        } else {
            // Other lists fix the row height at 90 dp, use an 18.33 dp margin and hide the
            // separator; the current list does not reset this height in its branch.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) receiveLayout
                .getLayoutParams();
            params.height = DimenUtils.dpToPx(activity, 90f);
            receiveLayout.setLayoutParams(params);
            margin2Title = DimenUtils.dpToPx(activity, 18.33f);
            lineView.setVisibility(View.INVISIBLE);
        }

        // Both layout params are written back with setLayoutParams so the new top margins take
        // effect on the next layout pass.
        RelativeLayout.LayoutParams logoLayoutParams = (RelativeLayout.LayoutParams) logoImageLayout
            .getLayoutParams();
        logoLayoutParams.topMargin = (int) margin2Title;
        logoImageLayout.setLayoutParams(logoLayoutParams);
        RelativeLayout.LayoutParams logoTextLayoutParams = (RelativeLayout.LayoutParams) logoTextLayout
            .getLayoutParams();
        logoTextLayoutParams.topMargin = (int) margin2Title;
        logoTextLayout.setLayoutParams(logoTextLayoutParams);

        View itemView = holder.itemLayout;
        // pos is the pass's index within its header or category block, from findPassPosition, and
        // becomes the last segment of the tracking code.
        int pos = findPassPosition(dataList, item.passId);

        // Tracking codes: the presentable and history lists use one prefix each. The current list
        // splits by section, so section 2 and section 3 get their own prefixes and any other
        // section gets no tag.
        if (activity.isPresentableList()) {    // 可领取列表
            //点击的位置
            SpmMonitorWrap.setViewSpmTag("a5.b20.c37." + pos, itemView);
        } else if (activity.isHistoryList()) {// 历史列表
            //点击的位置
            SpmMonitorWrap.setViewSpmTag("a5.b13.c11." + pos, itemView);
        } else {
            // type is the category type in force at this pass's row, from getPassSection; it is 3
            // when no category precedes the pass.
            int type = getPassSection(dataList, item.passId);
            // 卡券
            if (type == 2) {
                SpmMonitorWrap.setViewSpmTag("a5.b12.c9." + pos, itemView);
            } else if (type == 3) {
                SpmMonitorWrap.setViewSpmTag("a5.b12.c10." + pos, itemView);
            }
        }
        // Both listeners receive this delegate, the item and the data list, so the click handlers
        // can call gotoDetail, logItemClick, showMoreDialog and the other package-level methods
        // here.
        itemView.setOnClickListener(new PassActionClickListener(this, item, pos, dataList));
        itemView
                .setOnLongClickListener(new PassActionLongClickListener(this, item, dataList));

    }

    /**
     * Inflates one pass row into the parent without attaching it; RecyclerView attaches it itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {

        return new PassItemViewHolder(layoutInflater.inflate(R.layout.kb_list_pass_item,
            parent, false));
    }

    /**
     * Color.parseColor throws IllegalArgumentException for text it cannot read. The warning is
     * logged and white is returned, which matches the white fill used for plain passes.
     */
    private static int parseColorSafe(String colorText) {
        try {
            final int result = Color.parseColor(colorText);
            return result;
        } catch (IllegalArgumentException e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
            return Color.WHITE;
        }
    }

    /**
     * Returns null rather than throwing when the activity is gone; string comparisons in
     * applyDialogSpm then match only null menu entries.
     */
    final String getString3(int id) {
        return activity == null ? null : activity.getResources().getString(id);
    }

    /**
     * Returns 0, fully transparent, when there is no activity; getColor(int) is the older
     * Resources call without a theme.
     */
    private int getColor3(int id) {
        return activity == null ? 0 : activity.getResources().getColor(id);
    }

    /**
     * Returns the dimension in pixels, already scaled by density, or 0 without an activity.
     */
    private float getDimen(int id) {
        return activity == null ? 0 : activity.getResources().getDimension(id);
    }

    // Position of the pass counted from the list header or from its category
    private static int findPassPosition(List items, String passId) {
        // With a header at index 0, pos is the absolute index of the pass, provided only passes
        // follow the header up to it. For example, [header, A, B] with B's id gives 2, and a
        // non-pass row before the match returns 0.
        int pos = 0;
        if (!CollectionUtils.isEmpty(items)) {
            int size = items.size();
            if (items.get(0) instanceof KbHeader) {
                int i;
                for (i = 1; i < size; i++) {

                    if (items.get(i) instanceof PassListInfoDTO) {
                        if (passId.equals(((PassListInfoDTO) items.get(i)).passId)) {
                            break;
                        }
                    } else {
                        return pos;
                    }

                }
                // The loop leaves i equal to size when no pass matched, which maps to 0.
                pos = i < size ? i : 0;
            } else {

                // Without a header, k records the index of the last category row before the match
                // and pos is taken relative to it. For example, [category, A, category, B, C] with
                // C's id: the match is at 4 and k is 2, so pos is 2. An absent id resets pos to 0
                // before k is subtracted.
                int k = 0;
                for (pos = 0; pos < size;) {
                    if (items.get(pos) instanceof PassListInfoDTO) {
                        if (passId.equals(((PassListInfoDTO) items.get(pos)).passId)) {
                            break;
                        }
                    } else if (items.get(pos) instanceof KbCategory) {
                        k = pos;
                    }
                    pos++;
                }
                if (pos >= size) {
                    pos = 0;
                }
                pos -= k;
            }
        }
        return pos;
    }

    /**
     * Tags one dialog row with the code for section 2 or section 3; other sections leave the row
     * untagged.
     */
    private static void setDialogSpm(Dialog dialog, int section, int position, String spm2, String spm3){
		if(section == 2){
			SpmMonitorWrap.setViewSpmTagForDialog(dialog, position, spm2);
		}else if(section == 3){
			SpmMonitorWrap.setViewSpmTagForDialog(dialog, position, spm3);
		}
	}
    
    /**
     * Matches each menu string against the localized resource strings and tags that row index with
     * its tracking code. The list must be the one the dialog was built from, so the indexes line
     * up with the rows shown.
     */
    final void applyDialogSpm(Dialog dialog, ArrayList itemStrings, int section, PassListItem listItem) {
		for (int i = 0; i < itemStrings.size(); i++) {
			String itemStr = (String) itemStrings.get(i);
			if (StringUtils.equals(itemStr, getString3(R.string.alipass_cancel_share))) {
				setDialogSpm(dialog, section, i, "a5.b12.c9.d449", "a5.b12.c10.d450");
			} else if (StringUtils.equals(itemStr, getString3(R.string.alipass_share))) {
				setDialogSpm(dialog, section, i, "a5.b12.c9.d420", "a5.b12.c10.d419");
			} else if (StringUtils.equals(itemStr, getString3(R.string.alipass_present))) {
			    setDialogSpm(dialog, section, i, "a5.b12.c9.d36", "a5.b12.c10.d38");
			} else if (StringUtils.equals(itemStr, getString3(R.string.alipass_delete_confirm)) || StringUtils.equals(itemStr, getString3(R.string.alipass_delete_invalid_confirm))) {

			    final PassListItem item = listItem;
				final String itemType = item.type;
				// Delete rows are left untagged for usable discount or mdiscount passes. Every
				// other delete row gets the history code in the history list, or the section code
				// elsewhere.
				boolean needConfirmed = PassStatusMapper.isUsable(item.status)&&(StringUtils.equals(itemType ,"discount")||StringUtils.equals(itemType ,"mdiscount"));
				if(!needConfirmed){
					if (activity.isHistoryList()) {
						SpmMonitorWrap.setViewSpmTagForDialog(dialog, i, "a5.b13.c11.d44");
					} else {
						setDialogSpm(dialog, section, i, "a5.b12.c9.d37", "a5.b12.c10.d39");
					}
				}
			}
		}
	}

	/**
	 * Builds the share parameters for presenting a pass and hands them to the shared dispatcher
	 * with a PresentFailureReporter bound to this delegate and item. bizSource tells the
	 * dispatcher which list started it: "CURRENT" or "PRESENTABLE".
	 */
	private void openFriendPicker(PassListItem item, String bizSource) {
    	ShareParams shareParams = new ShareParams();
    	Intent intentTemp = activity.getIntent();
        String shareId = null;
        if (intentTemp != null) {
            // The target comes from the launching intent: chatUserId when chatUserType is "1",
            // otherwise groupId. It stays null when the activity has no intent.
            shareId = StringUtils.equals(intentTemp.getStringExtra("chatUserType"), "1")?intentTemp.getStringExtra("chatUserId"):intentTemp.getStringExtra("groupId");
            LoggerFactory.getTraceLogger().debug(TAG, "userId:"+shareId);
        }
    	
    	// The chat target id travels in the shareUrl field, and the pass id in shareId.
    	shareParams.shareUrl = shareId;
    	shareParams.shareId = item.passId;
    	shareParams.thumb = item.logo;
    	shareParams.title = getString3(R.string.kb_list_present_coupon);
    	shareParams.subTitle = item.secondLogoText;
    	shareParams.description = item.logoText;
    	shareParams.showExtraWord = false;
    	PresentFailureReporter reporter = new PresentFailureReporter(this, item);
    	PassListShareDispatcher.getInstance().share(activity, shareParams, reporter, bizSource);
    }

    /**
     * Logs the present click with the section 2 or 3 code, then opens the friend picker from the
     * current list.
     */
    void presentPass(int section, PassListItem item) {
        if (section == 2) {
            SpmMonitorWrap.behaviorClick(activity, "a5.b12.c9.d36");
        } else if (section == 3) {
            SpmMonitorWrap.behaviorClick(activity, "a5.b12.c10.d38");
        }
        openFriendPicker(item, "CURRENT");
    }

    /**
     * Pushes the value to the activity's view delegate before dismissing the popup, so the update
     * happens while the popup is still showing.
     */
    void updateAndDismiss(PopupWindow popupWindow, String value) {
        activity.getViewDelegate().updateView(value);
        popupWindow.dismiss();
    }

    /**
     * Builds a full-screen share popup showing up to the recent friends' avatars and a share
     * checkbox. It is shown centered on the activity's root view, and SharePopupDismissListener
     * receives the share result when the popup closes.
     */
    void showSharePopup(PassShareResult passShareResult, PassListItem item) {
        List friends = ServiceHelper.getContactService().queryRecentFriends(5);
        View popupView = activity.getLayoutInflater().inflate(R.layout.kb_popupwin_wrap, null, false);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
        bindFriendAvatars(activity, popupView, friends);
        // The logo URL and the joined logo and second-logo texts are passed in the parameters
        // named spm2 and spm3, and ShareMessageClickListener receives them.
        setupSharePopup(activity, popupView, passShareResult, item.logo,
            item.logoText + item.secondLogoText, popupWindow);
        // The popup is focusable and may resize for the soft keyboard, so input inside it works
        // and it takes key events.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new SharePopupDismissListener(this, popupWindow, passShareResult));
        popupWindow.showAtLocation(activity.getViewDelegate().getRootView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Routing is by pass type. discount, mdiscount and market open the voucher detail with the
     * sharer's data. card opens the card detail. Any other type opens the coupon detail with flags
     * for cacheability and history.
     */
    void gotoDetail(PassListItem item) {
        String type = item.type;
        if (StringUtils.equals(type, "discount") || StringUtils.equals(type, "mdiscount")
            || StringUtils.equals(type, "market")) {
            PassUtils.openVoucherDetail(type, item.passId, item.shareHeadImg, item.shareNickName,
                item.shareUserId, DtLogUtils.getDtLogMonitor(activity));
        } else if (StringUtils.equals(type, "card")) {
            Intent intent = new Intent(activity, KbCardDetailActivity.class);
            intent.putExtra("p", item.passId);
            AlipayUtils.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, TelviLixActivity_.class);
            intent.putExtra("dtLogMonitor", DtLogUtils.getDtLogMonitor(activity));
            intent.putExtra("p", item.passId);
            intent.putExtra("pass_from_list", true);
            intent.putExtra("pass_is_cacheable", activity.isCurrentList());
            intent.putExtra("b", "COUPON");
            intent.putExtra("is_invalid", activity.isHistoryList());
            intent.putExtra("pid", item.partnerId);
            AlipayUtils.startActivity(intent);
            LoggerFactory.getTraceLogger().debug(TAG,
                "gotoDetail, coupon, passId:" + item.passId + ", partnerId:" + item.partnerId
                        + ", isHistory:" + activity.isHistoryList());
        }
        // After any detail launch, the READ action is sent for the pass and the activity is told
        // to clear read status, so the unread marker can be refreshed.
        PassUtils.sendPassAction(activity, "com.eg.android.AlipayGphone.alipass.action.READ", item.passId);
        activity.setNeedClearReadStatus(true);
    }

    /**
     * Logs the presentable-list click with the row position and pass id, then opens the friend
     * picker from the presentable list.
     */
    void presentFromPresentableList(PassListItem item, int pos) {
        HashMap<String, String> map = new HashMap<>();
        map.put("passid", item.passId);
        SpmMonitorWrap.behaviorClick(activity, "a5.b20.c37." + pos, map);
        openFriendPicker(item, "PRESENTABLE");
    }

    /**
     * Mirrors the tracking tags set in onBindViewHolder, adding the pass id. History rows use
     * their own prefix; other rows log only for section 2 or 3.
     */
    void logItemClick(PassListItem item, int pos, List dataList) {
        if (activity.isHistoryList()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("passid", item.passId);
            SpmMonitorWrap.behaviorClick(activity, "a5.b13.c11." + pos, map);
        } else {
            int section = getPassSection(dataList, item.passId);
            if (section == 2) {
                HashMap<String, String> map = new HashMap<>();
                map.put("passid", item.passId);
                SpmMonitorWrap.behaviorClick(activity, "a5.b12.c9." + pos, map);
            } else if (section == 3) {
                HashMap<String, String> map = new HashMap<>();
                map.put("passid", item.passId);
                SpmMonitorWrap.behaviorClick(activity, "a5.b12.c10." + pos, map);
            }
        }
    }

    /**
     * Called once a present attempt finishes. On success, isNewPresent picks the toast or
     * broadcast action. On failure, the reason is logged to the business monitor and failMsg is
     * shown.
     */
    void onPresentResult(PassListItem item, boolean success, String reasonCode, String reasonMsg,
                         String failMsg, boolean isNewPresent) {
        if (success) {
            // Outside the current list a successful present closes the activity, with a toast only
            // for a new present.
            if (!activity.isCurrentList()) {
                if (isNewPresent) {
                    SimpleToast.makeToast(activity, R.string.kb_list_prompt_presented, 0).show();
                }
                activity.finish();
            } else {
                // In the current list the broadcast action depends on isNewPresent, and the toast
                // is shown in both cases.
                String action;
                if (isNewPresent) {
                    action = "com.eg.android.AlipayGphone.alipass.action.NEWPRESENT";
                } else {
                    action = "com.eg.android.AlipayGphone.alipass.action.PRESENT";
                }
                PassUtils.sendPassAction(activity, action, item.passId);
                SimpleToast.makeToast(activity, R.string.kb_list_prompt_presented, 0).show();
            }
        } else {
            // PAGE is set only for the presentable and current lists; a failure from any other
            // list is logged without it.
            Map<String, String> map = new HashMap<>();
            map.put("REASON_CODE", reasonCode);
            map.put("REASON_MSG", reasonMsg);
            if (activity.isPresentableList()) {
                map.put("PAGE", "PRESENT_LIST");
            } else if (activity.isCurrentList()) {
                map.put("PAGE", "LIST");
            }
            map.put("passId", item.passId);
            MonitorBizLogHelper.bizLogMonitor("BIZ_ALIPASS_PRESENT_FALIED",
                O2OBizErrorCodeEnum.ErrorCode.BIZ_ALIPASS_PRESENT_FALIED.value, map);
            SimpleToast.makeToast(activity, 0, failMsg, 0).show();
        }
    }

    /**
     * Builds the long-press menu. A shared pass offers only cancel-share. Otherwise it offers
     * share when isPassShare is "1", present when canPresent, and delete unless sharing is in
     * progress ("2"). Delete wording depends on whether this is the current list.
     */
    void showMoreDialog(List dataList, PassListItem item) {
        int section = getPassSection(dataList, item.passId);
        ArrayList<String> menuItems = new ArrayList<>();
        if (item.isShared()) {
            menuItems.add(getString3(R.string.alipass_cancel_share));
        } else {
            if (item.isPassShare.equals("1")) {
                menuItems.add(getString3(R.string.alipass_share));
            }
            if (item.canPresent) {
                menuItems.add(getString3(R.string.alipass_present));
            }
            if (!item.isPassShare.equals("2")) {
                String deleteText;
                if (activity.isCurrentList()) {
                    deleteText = getString3(R.string.alipass_delete_confirm);
                } else {
                    deleteText = getString3(R.string.alipass_delete_invalid_confirm);
                }
                menuItems.add(deleteText);
            }
        }
        // The same menuItems list is given to the click listener and to applyDialogSpm, so both
        // map a row index to the same label.
        AUListDialog dialog = new AUListDialog(activity, menuItems);
        dialog.setOnItemClickListener(new PassMenuItemClickListener(this, menuItems, section, item));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Tracking tags are applied after show().
        applyDialogSpm(dialog, menuItems, section, item);
    }

    /**
     * Static, so listeners can report share failures without an instance; PAGE is always the
     * current-list page.
     */
    static void reportShareFailure(String reasonCode, String reasonMsg, String passId) {
        Map<String, String> map = new HashMap<>();
        map.put("REASON_CODE", reasonCode);
        map.put("REASON_MSG", reasonMsg);
        map.put("PAGE", "ALIPASS_CURRENT_LIST");
        map.put("passId", passId);
        MonitorBizLogHelper.bizLogMonitor("BIZ_ALIPASS_SHARE_FAILED",
            O2OBizErrorCodeEnum.ErrorCode.BIZ_ALIPASS_SHARE_FAILED.value, map);
    }

    /**
     * Logs a cancel-share click for section 2 or 3 only.
     */
    void logCancelShareClick(int section) {
        if (section == 2) {
            SpmMonitorWrap.behaviorClick(activity, "a5.b12.c9.d449");
        } else if (section == 3) {
            SpmMonitorWrap.behaviorClick(activity, "a5.b12.c10.d450");
        }
    }

    /**
     * Starts the share request for the pass with a cancelable loading indicator.
     * PassShareRpcListener handles the outcome, and showSharePopup and reportShareFailure are
     * available for it.
     */
    void sharePass(PassListItem item, int section) {
        PassShareReq passShareReq = new PassShareReq();
        passShareReq.passId = item.passId;
        PassShareRpcRunnable runnable = new PassShareRpcRunnable(passShareReq,
            LoadingMode.CANCELABLE_LOADING, getString3(R.string.is_loading));
        RpcExecutor executor = new RpcExecutor(runnable, activity);
        executor.setListener(new PassShareRpcListener(this, item));
        executor.run();
        // The click log is sent right after run(), before the request's outcome is known, and
        // includes the pass id.
        HashMap<String, String> map = new HashMap<>();
        map.put("passid", item.passId);
        if (section == 2) {
            SpmMonitorWrap.behaviorClick(activity, "a5.b12.c9.d420", map);
        } else if (section == 3) {
            SpmMonitorWrap.behaviorClick(activity, "a5.b12.c10.d419", map);
        }
    }

    /**
     * Sends a delete request unless the pass is a red packet. Red packets are refused with a toast
     * and send no request and no tracking log.
     */
    void deletePass(PassListItem item, int section) {
        if (item.isRedPacket()) {
            activity.toast(getString3(R.string.kb_list_red_packet_cannot_delete), 0);
        } else {
            if (activity.isHistoryList()) {
                SpmMonitorWrap.behaviorClick(activity, "a5.b13.c11.d44");
            } else if (section == 2) {
                SpmMonitorWrap.behaviorClick(activity, "a5.b12.c9.d37");
            } else if (section == 3) {
                SpmMonitorWrap.behaviorClick(activity, "a5.b12.c10.d39");
            }
            String passId = item.passId;
            DeletePassRpcRunnable runnable = new DeletePassRpcRunnable(passId,
                LoadingMode.CANCELABLE_LOADING, getString3(R.string.alipass_detail_deleting));
            RpcExecutor executor = new RpcExecutor(runnable, activity);
            // DeletePassRpcListener is given only the pass id and this delegate to handle the
            // result.
            executor.setListener(new DeletePassRpcListener(this, passId));
            executor.run();
        }
    }

    /**
     * Prepares the share popup's checkbox and feed button. Static so it can run with any activity;
     * the caller supplies the popup so the button's listener can dismiss it.
     */
    public static void setupSharePopup(final Activity activity, View vw,
    									final PassShareResult passShareResult, String spm2, String spm3, PopupWindow popupWindow) {

    	APCheckBox shareCheckBox = (APCheckBox) vw.findViewById(R.id.share_checkbox);
        // The checkbox is set to unchecked before its listener is attached, so setting this
        // initial state triggers no check-change callback.
        shareChecked = false;
        shareCheckBox.setChecked(false);
        int checkBoxDrawId;
        if (shareChecked) {
            checkBoxDrawId = com.alipay.mobile.ui.R.drawable.checkbox_press;
        } else {
            checkBoxDrawId = com.alipay.mobile.ui.R.drawable.checkbox_normal_new;
        }
        shareCheckBox.setButtonDrawable(checkBoxDrawId);
        shareCheckBox.setOnCheckedChangeListener(new ShareCheckListener(shareCheckBox));

        View sharePopupMessage = vw.findViewById(R.id.share_feed);
        
        // The feed button's listener receives the popup, both texts, the share result and the
        // activity, and handles the share from there.
        sharePopupMessage.setOnClickListener(new ShareMessageClickListener(popupWindow, spm2, spm3, passShareResult, activity));
    }
	
	/**
	 * Fills the five avatar slots, header_1 to header_5, plus an extra header_3_2, according to
	 * how many contacts were given. Each list element must be a ContactAccount. Sizes other than 0
	 * to 5 match no branch and leave the slots as inflated.
	 */
	public static void bindFriendAvatars(Activity activity, View view,
			List imageUrl) {

		// The five-picture group is made visible before any branch, so it is shown even when no
		// branch matches.
		view.findViewById(R.id.five_pic).setVisibility(View.VISIBLE);
		O2OCircleImageView image1 = (O2OCircleImageView) view
				.findViewById(R.id.header_1);
		O2OCircleImageView image2 = (O2OCircleImageView) view
				.findViewById(R.id.header_2);
		O2OCircleImageView image3 = (O2OCircleImageView) view
				.findViewById(R.id.header_3);
		O2OCircleImageView image4 = (O2OCircleImageView) view
				.findViewById(R.id.header_4);
		O2OCircleImageView image5 = (O2OCircleImageView) view
				.findViewById(R.id.header_5);
		// Requested avatar size passed to every image load, the same value used for logos in the
		// list rows.
		int avater_size = 140;
		// Four contacts fill slots 1, 2, 4 and 5 and hide the middle slot 3, with a 6-pixel white
		// border on each filled slot.
		if(imageUrl.size() == 4) {
			image3.setVisibility(View.GONE);
			PassUtils.loadImage(activity, image1, ((ContactAccount)imageUrl.get(0)).headImageUrl,
					R.drawable.default_avatar, avater_size);
			PassUtils.loadImage(activity, image2, ((ContactAccount)imageUrl.get(1)).headImageUrl,
					R.drawable.default_avatar, avater_size);
			PassUtils.loadImage(activity, image4, ((ContactAccount)imageUrl.get(2)).headImageUrl,
					R.drawable.default_avatar, avater_size);
			PassUtils.loadImage(activity, image5, ((ContactAccount)imageUrl.get(3)).headImageUrl,
					R.drawable.default_avatar, avater_size);
			image1.setBorderWidth(6);
			image1.setBorderColor(Color.parseColor("#ffffff"));
			image2.setBorderWidth(6);
			image2.setBorderColor(Color.parseColor("#ffffff"));
			image4.setBorderWidth(6);
			image4.setBorderColor(Color.parseColor("#ffffff"));
			image5.setBorderWidth(6);
			image5.setBorderColor(Color.parseColor("#ffffff"));

		} else if(imageUrl.size() == 3) {
			// Three contacts hide the outer slots 1 and 5 and zero slot 2's left margin, so slots
			// 2, 3 and 4 stay grouped.
			image1.setVisibility(View.GONE);
			image5.setVisibility(View.GONE);
			RelativeLayout.LayoutParams image2Param = (RelativeLayout.LayoutParams)image2.getLayoutParams();
			image2Param.leftMargin = 0;
			image2.setLayoutParams(image2Param);

			PassUtils.loadImage(activity, image2, ((ContactAccount)imageUrl.get(0)).headImageUrl,
					R.drawable.default_avatar, avater_size);
			PassUtils.loadImage(activity, image3, ((ContactAccount)imageUrl.get(1)).headImageUrl,
					R.drawable.default_avatar, avater_size);
			PassUtils.loadImage(activity, image4, ((ContactAccount)imageUrl.get(2)).headImageUrl,
					R.drawable.default_avatar, avater_size);
			image2.setBorderWidth(6);
			image2.setBorderColor(Color.parseColor("#ffffff"));
			image3.setBorderWidth(6);
			image3.setBorderColor(Color.parseColor("#ffffff"));
			image4.setBorderWidth(6);
			image4.setBorderColor(Color.parseColor("#ffffff"));

		} else if (imageUrl.size() == 2) {
			// Two contacts use slot 3 and the extra slot 3_2. All other slots are hidden and slot
			// 3's left margin is zeroed.
			O2OCircleImageView image3_2 = (O2OCircleImageView) view.findViewById(R.id.header_3_2);
			image1.setVisibility(View.GONE);
			image2.setVisibility(View.GONE);
			image4.setVisibility(View.GONE);
			image5.setVisibility(View.GONE);
			image3_2.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams imageParam = (RelativeLayout.LayoutParams)image3.getLayoutParams();
			imageParam.leftMargin = 0;
			image3.setLayoutParams(imageParam);

			PassUtils.loadImage(activity, image3, ((ContactAccount)imageUrl.get(0)).headImageUrl,
					R.drawable.default_avatar, avater_size);
			PassUtils.loadImage(activity, image3_2, ((ContactAccount)imageUrl.get(1)).headImageUrl,
					R.drawable.default_avatar,avater_size);
			image3.setBorderWidth(6);
			image3.setBorderColor(Color.parseColor("#ffffff"));
			image3_2.setBorderWidth(6);
			image3_2.setBorderColor(Color.parseColor("#ffffff"));
		} else if (imageUrl.size() == 1) {
			// One contact leaves only slot 3 visible, with its left margin zeroed.
			image1.setVisibility(View.GONE);
			image2.setVisibility(View.GONE);
			image4.setVisibility(View.GONE);
			image5.setVisibility(View.GONE);
			RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)image3.getLayoutParams();
			layoutParams2.leftMargin = 0;
			image3.setLayoutParams(layoutParams2);

			PassUtils.loadImage(activity, image3, ((ContactAccount)imageUrl.get(0)).headImageUrl,
					R.drawable.default_avatar, avater_size);
		} else if(imageUrl.size() == 5) {
			// Five contacts fill every slot in list order with no layout change.
			PassUtils.loadImage(activity, image1, ((ContactAccount)imageUrl.get(0)).headImageUrl,
					R.drawable.default_avatar, avater_size);
			PassUtils.loadImage(activity, image2, ((ContactAccount)imageUrl.get(1)).headImageUrl,
					R.drawable.default_avatar, avater_size);
			PassUtils.loadImage(activity, image3, ((ContactAccount)imageUrl.get(2)).headImageUrl,
					R.drawable.default_avatar, avater_size);
			PassUtils.loadImage(activity, image4, ((ContactAccount)imageUrl.get(3)).headImageUrl,
					R.drawable.default_avatar, avater_size);
			PassUtils.loadImage(activity, image5, ((ContactAccount)imageUrl.get(4)).headImageUrl,
					R.drawable.default_avatar, avater_size);
			image1.setBorderWidth(6);
			image1.setBorderColor(Color.parseColor("#ffffff"));
			image2.setBorderWidth(6);
			image2.setBorderColor(Color.parseColor("#ffffff"));
			image3.setBorderWidth(6);
			image3.setBorderColor(Color.parseColor("#ffffff"));
			image4.setBorderWidth(6);
			image4.setBorderColor(Color.parseColor("#ffffff"));
			image5.setBorderWidth(6);
			image5.setBorderColor(Color.parseColor("#ffffff"));

		} else if (imageUrl.size() == 0) {
			// With no contacts, the five slots show bundled placeholder heads; the empty URL makes
			// each load use its placeholder drawable.
			PassUtils.loadImage(activity, image1, "", com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_one, avater_size);
			PassUtils.loadImage(activity, image2, "", com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_two, avater_size);
			PassUtils.loadImage(activity, image3, "", com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_three, avater_size);
			PassUtils.loadImage(activity, image4, "", com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_four, avater_size);
			PassUtils.loadImage(activity, image5, "", com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_five, avater_size);
			image1.setBorderWidth(6);
			image1.setBorderColor(Color.parseColor("#ffffff"));
			image2.setBorderWidth(6);
			image2.setBorderColor(Color.parseColor("#ffffff"));
			image3.setBorderWidth(6);
			image3.setBorderColor(Color.parseColor("#ffffff"));
			image4.setBorderWidth(6);
			image4.setBorderColor(Color.parseColor("#ffffff"));
			image5.setBorderWidth(6);
			image5.setBorderColor(Color.parseColor("#ffffff"));

		}

	}
    
    
    /**
     * Returns the category type in force where the pass appears, the type of the last KbCategory
     * row before it. For example, [category 2, A, category 3, B] gives 3 for B and 2 for A.
     */
    static int getPassSection(List adapterData, String mpassId){
        // Default section when the list is empty or no category precedes the pass. A missing pass
        // id returns the last category seen, or 3.
        int section = 3;
    	if (!CollectionUtils.isEmpty(adapterData)) {
            final int nItem = adapterData.size();
            for(int i=0; i<nItem; i++){
            	if(adapterData.get(i) instanceof KbCategory){
            		section = ((KbCategory)adapterData.get(i)).getCategoryType();
            	}
            	if(adapterData.get(i) instanceof PassListInfoDTO){
            		PassListInfoDTO item = (PassListInfoDTO)adapterData.get(i);
            		// Null rows and rows without a pass id are skipped; comparing on item.passId
            		// means a null mpassId never matches.
            		if(item != null && item.passId != null && item.passId.equals(mpassId)){
            			return section;
            		}
            	}
            }
    	}
    	return section;
    }

}
