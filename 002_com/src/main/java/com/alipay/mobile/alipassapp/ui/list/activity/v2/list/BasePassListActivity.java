/*
 * Binds pass-list rows and handles the actions a user can take on a pass: open details, share,
 * present, delete or cancel a share. The static renderItem draws one row in a fixed order, and
 * each later step may override colors, widths or backgrounds set by an earlier one. Instance
 * methods keep the loaded list mData in step with local broadcasts: each handler finds the first
 * matching passId, mutates that DTO and calls notifyDataChanged. Share, present and delete
 * requests end with a toast, a popup or another local broadcast that this same receiver handles.
 * The receiver is registered in onCreate via prepare and unregistered in onDestroy.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.o2o.common.widget.O2OCircleImageView;
import com.alipay.android.phone.o2o.o2ocommon.model.O2OBizErrorCodeEnum;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorBizLogHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.monitor.DtLogUtils;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.logging.DimenUtils;
import com.alipay.mobile.alipassapp.logging.TagLogger;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.biz.util.ServiceLocator;
import com.alipay.mobile.alipassapp.biz.model.passlist.PassListItem;
import com.alipay.mobile.alipassapp.biz.rpc.model.DeletePassRpcModel;
import com.alipay.mobile.alipassapp.biz.rpc.model.PassShareModel;
import com.alipay.mobile.alipassapp.ui.list.PassPresenter;
import com.alipay.mobile.alipassapp.ui.list.ShareParams;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.SpmTracker2;
import com.alipay.mobile.alipassapp.ui.passdetail.activity.TelviLixActivity_;
import com.alipay.mobile.alipassapp.ui.passdetail.activity.v2.PassDetailRouter;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.commonui.widget.APCheckBox;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 基础pass列表activity
 */
public abstract class BasePassListActivity extends BaseOffersListActivity {
    /**
     * Subclasses return the list type; prepare stores it in mListType and getTimeStatus returns it
     * unchanged.
     */
    protected abstract String getListType();

    protected abstract String getItemOnClickSpmId();

    /**
     * Set once in prepare during onCreate, so it is null before onCreate has run.
     */
    protected String mListType;

    @Override
    protected String getTimeStatus() {
        return getListType();
    }

    /**
     * Static so the static render helpers can read it; onCreate loads it, and until some instance
     * has run onCreate it holds 0, which resetTextColors would apply as the bottom-right text
     * color.
     */
    private static int mPassItemBottomRightTextColor;

    /**
     * Loaded in onCreate like the field above; resetTextColors applies it to every row's location
     * description.
     */
    private static int mPassItemLocationDescTextColor;


    /**
     * The DTO is wrapped in a new PassListItem on every bind, so row rendering and the click
     * listeners see a snapshot taken at bind time. Later DTO changes show only after
     * notifyDataChanged rebinds the row.
     */
    @Override
    void onBindContent(RecyclerView.ViewHolder holder, PassListInfoDTO item, int position) {
        PassItemViewHolder vh = (PassItemViewHolder) holder;
        PassListItem listItem = new PassListItem(item);
        // A pass is drawn grayed ("sleeping") only for expired or used status; presenting passes
        // keep full color here, though refreshStatusColor still shows their status text.
        renderItem(this, vh, listItem, isCurrentList(), isPassDisplayAsExpired(item.status));
        bindOnClickListener(listItem, vh.layoutListItem, position);
    }

    @Override
    RecyclerView.ViewHolder onCreateContent(ViewGroup parent) {
        return new PassItemViewHolder(mInflater.inflate(R.layout.kb_list_new_pass_item, parent, false));
    }

    /**
     * The comparison ignores case, so "EXPIRED" and "Used" also count as expired-looking.
     */
    private boolean isPassDisplayAsExpired(String status) {
        return StringUtils.equalsIgnoreCase(status, "expired")
                ||StringUtils.equalsIgnoreCase(status, "used");

    }

    /**
     * Rows are recycled, so every step must set each property it touches in both branches;
     * otherwise values from a previously bound pass leak in. Order matters:
     * refreshTextColorsAndBackground sets base colors and background, renderTag can override the
     * second-title max width set by refreshStatusColor, and renderAsNewStyle runs last so a
     * background image can turn all text white and clear the row background.
     */
    public static void renderItem(final Context context, PassItemViewHolder vh, PassListItem item, boolean isCurrent, boolean isSleep) {

        vh.statusIcon.setVisibility(item.isRead ? View.GONE : View.VISIBLE);

        addExpiredFilter(isSleep, vh);
        boolean isRedPacket = false;
        // The red-packet look applies only when the item is a red packet and has no background
        // image. A red packet with a background image is styled like any other image-backed pass.
        if (item.isRedPacket()) {
            isRedPacket = TextUtils.isEmpty(item.backgroundImg);
        }
        refreshLogo(context, item, vh.logoView, isRedPacket);
        refreshTextColorsAndBackground(context, item, vh, isRedPacket);
        refreshFirstLine(item, vh);
        refreshContent(context, item, vh);
        renderTag(context, item, vh, isSleep);
        renderLocationDesc(item, vh, isCurrent);
        renderBottomText(item.bottomRightTips, vh.tipsRightBottom);
        renderBottomText(item.bottomLeftTips, vh.tipsLeftBottom);
        renderAsNewStyle(vh, item, isSleep);
    }

    /**
     * Desaturation applies to the logo, the right icon and the background image, and the right
     * icon is also dimmed to 10% alpha. The else branch restores all four so a recycled row that
     * was grayed shows normally again.
     */
    private static void addExpiredFilter(boolean isSleep, PassItemViewHolder vh) {
        if (isSleep) {
            // Created lazily once and kept in a static field, so every row and every activity
            // instance shares the same filter object.
            if (mExpiredFilter == null) {
                ColorMatrix cm = new ColorMatrix();
                // Saturation 0 turns every color into gray while keeping brightness.
                cm.setSaturation(0);
                mExpiredFilter = new ColorMatrixColorFilter(cm);
            }

            vh.logoView.setColorFilter(mExpiredFilter);
            vh.rightIconView.setColorFilter(mExpiredFilter);
            vh.rightIconView.setAlpha(0.1f);
            vh.itemBgView.setColorFilter(mExpiredFilter);
        } else {
            vh.logoView.setColorFilter(null);
            vh.rightIconView.setColorFilter((ColorFilter) null);
            vh.rightIconView.setAlpha(1f);
            vh.itemBgView.setColorFilter(null);
        }
    }


    /**
     * Does nothing here; performItemClick calls it when the cancel-share menu entry is picked, so
     * any real behavior must come from an override.
     */
    protected void doCancelShare(String passId) {}


    private static ColorFilter mExpiredFilter;

    /**
     * Builds a rounded, bordered background in the given color with a half-transparent (alpha 127)
     * pressed variant. StateListDrawable uses the first state set that matches, so the "not
     * pressed" entry serves every unpressed view and the later entries serve only pressed ones.
     */
    private static Drawable getItemBgDrawable(Context rnContext, int backgroundColor)    {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(backgroundColor);
        gradientDrawable.setCornerRadius(rnContext.getResources().getDimension(R.dimen.kb_list_item_red_packet_corner));
        gradientDrawable.setStroke(
                (int)rnContext.getResources().getDimension(R.dimen.kb_list_item_bg_border_width),
                getColorCompact(rnContext, R.color.kb_list_item_red_packet_border));

        GradientDrawable gradientDrawablePressed = new GradientDrawable();
        gradientDrawablePressed.setColor(backgroundColor);
        gradientDrawablePressed.setAlpha(127);
        gradientDrawablePressed.setCornerRadius(rnContext.getResources().getDimension(R.dimen.kb_list_item_red_packet_corner));
        gradientDrawablePressed.setStroke(
                (int)rnContext.getResources().getDimension(R.dimen.kb_list_item_bg_border_width),
                getColorCompact(rnContext, R.color.kb_list_item_red_packet_border));

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[] {-android.R.attr.state_pressed}, gradientDrawable);
        stateListDrawable.addState(new int[] { android.R.attr.state_pressed }, gradientDrawablePressed);
        stateListDrawable.addState(new int[0], gradientDrawablePressed);
        return stateListDrawable;
    }

    /**
     * Runs only for passes with a background image that are not sleeping. It whitens all six text
     * views, shows the image and removes the row background so the image is not drawn over a card.
     * A sleeping pass keeps the grayed colors from the earlier steps and has its image view
     * hidden.
     */
    private static void renderAsNewStyle(PassItemViewHolder vh, PassListItem item, boolean isSleeping) {
        if (!TextUtils.isEmpty(item.backgroundImg) && !isSleeping) {

            vh.statusText.setTextColor(Color.WHITE);
            vh.firstTitle.setTextColor(Color.WHITE);
            vh.secondTitle.setTextColor(Color.WHITE);
            vh.tipsLeftBottom.setTextColor(Color.WHITE);
            vh.tipsRightBottom.setTextColor(Color.WHITE);
            vh.locationDesc.setTextColor(Color.WHITE);

            vh.itemBgView.setVisibility(View.VISIBLE);
            vh.separatorLine.setVisibility(View.GONE);
            PassUtils.loadImageWithDimens(vh.itemBgView, item.backgroundImg, PassUtils.counter,
                    R.dimen.di_pass_item_width, R.dimen.di_pass_item_height);
            vh.layoutListItem.setBackgroundDrawable(null);
        } else {
            vh.itemBgView.setVisibility(View.GONE);
        }
        renderRightIcon(vh, item);
    }

    private static void renderRightIcon(PassItemViewHolder vh, PassListItem item) {
        // The ratio check keeps the division below from seeing zero or a negative value. For
        // example, a campImgRatio of 2 gives an HW ratio of 0.5, so the icon is twice as wide as
        // it is high.
        if (!TextUtils.isEmpty(item.campImg) && item.campImgRatio > 0) {
            vh.rightIconView.setVisibility(View.VISIBLE);
            vh.rightIconView.setHWRatio(1 / item.campImgRatio);
            PassUtils.loadImageWithDimens(vh.rightIconView, item.campImg, PassUtils.counter,
                    R.dimen.di_pass_item_right_icon_height, R.dimen.di_pass_item_right_icon_height);
        } else {
            vh.rightIconView.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the strings with " | " and shows the view; null or an empty list hides it. For
     * example, ["a","b","c"] becomes "a | b | c", and a single element is shown with no separator.
     */
    private static void renderBottomText(List<String> strings, TextView target) {

        if (strings != null && !strings.isEmpty()) {
            String final2 = "";
            String separator = " | ";
            if (strings != null && !strings.isEmpty()) {
                StringBuffer buffer = new StringBuffer();

                for (int i = 0; i < strings.size(); ++i) {
                    buffer.append((String) strings.get(i));
                    if (i != strings.size() - 1) {
                        buffer.append(separator);
                    }
                }

                final2 = buffer.toString();
            }

            target.setText(final2);
            target.setVisibility(View.VISIBLE);
        } else {
            target.setVisibility(View.GONE);
        }
    }

    /**
     * The red-packet path needs both isRedPacket and a non-empty backgroundColor; otherwise the
     * default card drawable and color are used. The flag passed on means the red-packet background
     * was actually applied, not merely that the item is a red packet.
     */
    private static void refreshTextColorsAndBackground(Context context, PassListItem item, PassItemViewHolder vh, boolean isRedPacket) {
        int normalColor;
        int backgroundColor = -1;
        // true only when the red packet background is actually drawn
        boolean hasRedPacketBackground = false;
        if (isRedPacket && StringUtils.isNotEmpty(item.backgroundColor)) {

            normalColor = getColorCompact(context, R.color.kb_first_title_red_packet_normal);
            // An unparseable color string falls back to white rather than failing the bind.
            backgroundColor = getBackgroundColor(item.backgroundColor);
            vh.layoutListItem.setBackgroundDrawable(getItemBgDrawable(context, backgroundColor));
            vh.separatorLine.setDashColor(getColorCompact(context, R.color.red_pocket_dashed_line));
            vh.separatorLine.setVisibility(View.VISIBLE);
            hasRedPacketBackground = true;
        }else {
            normalColor = getColorCompact(context, R.color.kb_list_item_title_text_presenting2);
            // Resetting to the default drawable here matters for recycled rows that previously
            // showed a red-packet or image background.
            vh.layoutListItem.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_pass_item));
            vh.separatorLine.setVisibility(View.GONE);
        }

        final int textColor = normalColor;
        refreshStatusColor(context, item.status, item.statusDesc, textColor, vh, hasRedPacketBackground);

    }

    private static int getColorCompact(Context context, int id) {
        return context.getResources().getColor(id);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for text it cannot parse; that case becomes
     * white.
     */
    private static int getBackgroundColor(String backgroundColor) {
        try{
            return Color.parseColor(backgroundColor);
        }catch (IllegalArgumentException iae) {
            return Color.WHITE;
        }
    }

    /**
     * resetTextColors runs first, hiding the status label and restoring base colors. Only
     * presenting, used or expired passes can show it again. When such a pass has a status
     * description, the second title is narrowed so the label fits beside it; otherwise the width
     * limit is lifted.
     */
    private static void refreshStatusColor(Context context, String status, String statusDesc, int normalColor, PassItemViewHolder vh, boolean isRedPacket) {
        resetTextColors(normalColor, vh);
        if (isUsedOrExpiredOrPresenting(status)) {
            if (StringUtils.isNotEmpty(statusDesc)) {
                vh.secondTitle.setMaxWidth((int) context.getResources().getDimension(R.dimen.di_expired_pass_item_second_title_max_width));
                vh.statusText.setText(statusDesc);
                vh.statusText.setVisibility(View.VISIBLE);
            } else {
                vh.secondTitle.setMaxWidth(Integer.MAX_VALUE);
            }

            // On a red-packet card, a status pass gets the expired date color for the bottom-right
            // tips. A non-status red packet instead gets the red-packet title color on the first
            // title and the bottom-left tips.
            if (isRedPacket) {
                vh.tipsRightBottom.setTextColor(getColorCompact(context, R.color.kb_date_title_red_packet_expired));
            }
        } else if (isRedPacket) {
            int colorRes = context.getResources().getColor(R.color.kb_first_title_red_packet_normal);
            vh.firstTitle.setTextColor(colorRes);
            vh.tipsLeftBottom.setTextColor(colorRes);
        }

    }

    /**
     * Remark text appears only on the current list and only for passes with neither a sharer id
     * nor a sharer nickname. Empty remarks hide the view.
     */
    private static void renderLocationDesc(PassListItem item, PassItemViewHolder vh, boolean isCurrent) {
        if (isCurrent && StringUtils.isEmpty(item.shareUserId) && StringUtils.isEmpty(item.shareNickName)) {
            vh.locationDesc.setText(StringUtils.isNotEmpty(item.remarkTip) ? item.remarkTip : "");
            vh.locationDesc.setVisibility(StringUtils.isNotEmpty(item.remarkTip) ? View.VISIBLE : View.GONE);
        } else {
            vh.locationDesc.setVisibility(View.GONE);
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) (vh.firstLeft.getLayoutParams());
        int length = item.logoText.length();
        // The weight grows by 0.2 for each character of logoText. For example, 6 characters give
        // 1.5, 11 give 2.5 and 1 gives 0.5, and names shorter than about 1 character would push
        // the weight to zero or below.
        layoutParams.weight = (length - 6) * 0.2F + 1.5F;

        vh.firstLeft.setLayoutParams(layoutParams);
    }

    /**
     * Unlike the other text views, the bottom-right tips and the location description take the
     * static colors loaded in onCreate, not the per-row base color.
     */
    private static void resetTextColors(int normalColor, PassItemViewHolder pvh) {
        pvh.statusText.setVisibility(View.GONE);
        pvh.statusText.setTextColor(normalColor);
        pvh.firstTitle.setTextColor(normalColor);
        pvh.secondTitle.setTextColor(normalColor);
        pvh.tipsLeftBottom.setTextColor(normalColor);
        pvh.tipsRightBottom.setTextColor(mPassItemBottomRightTextColor);
        pvh.locationDesc.setTextColor(mPassItemLocationDescTextColor);
    }

    /**
     * The first line is shown when there is a logo text, a complete sharer (both id and nickname),
     * a share in progress (isPassShare "2", as set by onShareIngPassSuccess) or assets. Otherwise
     * it is hidden.
     */
    private static void refreshFirstLine(PassListItem item, PassItemViewHolder pvh) {
        if (StringUtils.isNotEmpty(item.logoText)
                || StringUtils.isNotEmpty(item.shareUserId) && StringUtils.isNotEmpty(item.shareNickName)
                || item.isPassShare.equals("2")
                || StringUtils.isNotEmpty(item.assets)) {

            pvh.firstLine.setVisibility(View.VISIBLE);
        } else {
            pvh.firstLine.setVisibility(View.GONE);
        }
    }

    /**
     * Red packets without a background image use a different placeholder. With no logo URL, the
     * image is cleared and the placeholder is set as the background so a recycled row does not
     * keep an old logo.
     */
    private static void refreshLogo(Context context, PassListItem item, O2OCircleImageView logoView, boolean isRedPacket) {
        int defaultLogoRes = R.drawable.ic_pass_logo_place_holder;
        String logo = item.logo;
        if (isRedPacket) {
            defaultLogoRes = R.drawable.default_redbag;
        }
        if (StringUtils.isNotEmpty(logo)) {
            PassUtils.loadImage(context, logoView, logo, defaultLogoRes, 140);
        } else {
            logoView.setImageDrawable(null);
            logoView.setBackgroundResource(defaultLogoRes);
        }

        renderLogoBorder(logoView, isRedPacket);
    }

    /**
     * Both branches set a 1px border; only the color differs between red packets and other passes.
     */
    private static void renderLogoBorder(O2OCircleImageView logoView, boolean isRedPacket) {
        if (!isRedPacket) {
            logoView.setBorderWidth(1);
            logoView.setBorderColor(Color.parseColor("#33000000"));
        } else {
            logoView.setBorderWidth(1);
            logoView.setBorderColor(Color.parseColor("#AB121A"));
        }
    }

    /**
     * With both titles, the first title shows logoText, the second shows secondLogoText, and the
     * logo sits 14dp from the top. With only one of them, that text goes into the second title and
     * the logo moves to 22.36dp. With neither, both titles are hidden and the margins are left as
     * the previous binding set them.
     */
    private static void refreshContent(Context context, PassListItem item, PassItemViewHolder pvh) {
        final String logoText = item.logoText;
        final String passTitleText = item.secondLogoText;
        boolean b1 = StringUtils.isEmpty(logoText);
        boolean b2 = StringUtils.isEmpty(passTitleText);
        // firstLeft is made visible for every row; visibility of the titles within it is decided
        // below.
        pvh.firstLeft.setVisibility(View.VISIBLE);
        if (b1 || b2) {
            if (b1 && b2) {
                pvh.firstTitle.setVisibility(View.GONE);
                pvh.secondTitle.setVisibility(View.GONE);
            } else {
                pvh.firstTitle.setVisibility(View.GONE);
                pvh.secondTitle.setText( b1 ? passTitleText : logoText );
                pvh.secondTitle.setVisibility(View.VISIBLE);
                float imageHeightPixels = DimenUtils.toPixels(context, 22.36F);
                float textHeightPixels = DimenUtils.toPixels(context, 0.0F);
                RelativeLayout.LayoutParams logoParams = (RelativeLayout.LayoutParams) pvh.logoView.getLayoutParams();
                logoParams.topMargin = (int) imageHeightPixels;
                pvh.logoView.setLayoutParams(logoParams);
                RelativeLayout.LayoutParams secondTitleParams = (RelativeLayout.LayoutParams) pvh.secondTitle.getLayoutParams();
                secondTitleParams.topMargin = (int) textHeightPixels;
                pvh.secondTitle.setLayoutParams(secondTitleParams);
            }
        } else {
            pvh.firstTitle.setText(logoText);
            pvh.firstTitle.setVisibility(View.VISIBLE);
            pvh.secondTitle.setText(passTitleText);
            pvh.secondTitle.setVisibility(View.VISIBLE);
            float imageHeightPixels = DimenUtils.toPixels(context, 14.0F);
            float textHeightPixels = DimenUtils.toPixels(context, 0.0F);
            RelativeLayout.LayoutParams logoParams = (RelativeLayout.LayoutParams) pvh.logoView.getLayoutParams();
            logoParams.topMargin = (int) imageHeightPixels;
            pvh.logoView.setLayoutParams(logoParams);
            LinearLayout.LayoutParams firstTitleParams = (LinearLayout.LayoutParams) pvh.firstTitle.getLayoutParams();
            firstTitleParams.topMargin = (int) textHeightPixels;
            pvh.firstTitle.setLayoutParams(firstTitleParams);
        }
    }

    /**
     * For an active pass with a minus tag, the second title is capped at a fixed width and
     * measured using its current paint. When the text fits under the cap, a 5.33dp right margin
     * separates it from the tag; when it fills the cap, the margin is zero. Sleeping passes always
     * hide the tag and keep whatever max width refreshStatusColor set.
     */
    private static void renderTag(Context context, PassListItem item, PassItemViewHolder vh, boolean isSleeping) {
        if (!isSleeping) {
            if (StringUtils.isEmpty(item.minus)) {
                vh.secondTitle.setMaxWidth(Integer.MAX_VALUE);
                vh.minusTag.setVisibility(View.GONE);
            } else {
                int maxSecondTitleWidth = (int) context.getResources().getDimension(R.dimen.di_pass_item_second_title_max_width);
                vh.secondTitle.setMaxWidth(maxSecondTitleWidth);
                float secondTitleWidth = vh.secondTitle.getPaint().measureText(item.secondLogoText);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vh.secondTitle.getLayoutParams();
                if (secondTitleWidth < (float) maxSecondTitleWidth) {
                    params.rightMargin = DensityUtil.dip2px(context, 5.33F);
                }else {
                    params.rightMargin = DensityUtil.dip2px(context, 0.0F);
                }
                vh.secondTitle.setLayoutParams(params);
                vh.minusTag.setText(item.minus);
                vh.minusTag.setVisibility(View.VISIBLE);
            }
        } else {
            vh.minusTag.setVisibility(View.GONE);
        }
    }

    /**
     * Records the entry source in the log data when the "from" extra matches one of two known
     * values, then stores the list type and registers the receiver. Registration goes through
     * LocalBroadcastManager, so only broadcasts sent within this process arrive, such as those
     * from PassUtils.sendLocalBroadcast; onDestroy removes it.
     */
    private void prepare() {
        Intent intent = getIntent();
        if (intent != null) {
            String from = intent.getStringExtra("from");
            if ("AlipayIndex".equalsIgnoreCase(from)) {
                DtLogUtils.updateBlackData(this, "src", "60");
            } else if ("push".equalsIgnoreCase(from)) {
                DtLogUtils.updateBlackData(this, "src", "61");
            }

        }
        mListType = getListType();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.eg.android.AlipayGphone.alipass.action.DELETE");
        filter.addAction("com.eg.android.AlipayGphone.alipass.action.PRESENT");
        filter.addAction("com.eg.android.AlipayGphone.alipass.action.READ");
        filter.addAction("com.eg.android.AlipayGphone.alipass.action.NEWPRESENT");
        filter.addAction("com.eg.android.AlipayGphone.alipass.action.EXCLUSIVE_READ");
        filter.addAction("com.eg.android.AlipayGphone.alipass.action.ACTION_SHARE_ING");
        filter.addAction("com.eg.android.AlipayGphone.alipass.action.ACTION_CANCEL_SHARE");
        filter.addAction("NEBULANOTIFY_LORREZO_EXCLUSIVE_REFRESH");
        LocalBroadcastManager.getInstance(this).registerReceiver(this.receiver, filter);
    }

    TagLogger mLogger = TagLogger.forClass(BasePassListActivity.class);

    /**
     * Created with a reference to this activity and registered in prepare; the same instance must
     * be passed to unregisterReceiver in onDestroy.
     */
    private BroadcastReceiver receiver = new PassListActionReceiver(this);

    /**
     * Maps six of the registered actions to handlers, passing param1 as the pass id; any other
     * action matches no branch and changes nothing. For a cancel-share action, a param2 of "1"
     * restores the ability to present the pass.
     */
    public void dispatchAction(Intent action, String param1, String param2) {
        if (action.getAction().equals("com.eg.android.AlipayGphone.alipass.action.DELETE")) {
            onDeletePassSuccess(param1);
        } else if (action.getAction().equals("com.eg.android.AlipayGphone.alipass.action.PRESENT")) {
            onPresentPassSuccess(param1);
        } else if (action.getAction().equals("com.eg.android.AlipayGphone.alipass.action.READ")) {
            onReadPassSuccess(param1);
        } else if (action.getAction().equals("com.eg.android.AlipayGphone.alipass.action.NEWPRESENT")) {
            onNewPresentPassSuccess(param1);
        } else if (action.getAction().equals("com.eg.android.AlipayGphone.alipass.action.ACTION_SHARE_ING")) {
            onShareIngPassSuccess(param1);
        }else if (action.getAction().equals("com.eg.android.AlipayGphone.alipass.action.ACTION_CANCEL_SHARE")) {
            onCancelSharePassSuccess(param1, "1".equals(param2));
        }
    }

    /**
     * Present action fired.Update pass status to presenting.
     *
     * @param passId The pass id.
     */
    public void onPresentPassSuccess(String passId) {
        mLogger.debug("Update pass status, passId:" + passId);
        // Only the first DTO with a matching passId is changed; with no match the list is left
        // untouched and nothing is refreshed.
        for (PassListInfoDTO listInfoDTO : mData) {
            if (StringUtils.equals(passId, listInfoDTO.passId)) {
                mLogger.debug("Update pass status success!!!");
                listInfoDTO.status = "presenting";
                listInfoDTO.canPresent = false;
                notifyDataChanged();
                break;
            }
        }
    }

    /**
     * New present action fired.Delete the pass item.
     *
     * @param passId The pass id.
     */
    public void onNewPresentPassSuccess(String passId) {
        // A pass given via the new present flow leaves this user's list, so it is removed the same
        // way a deleted pass is.
        onDeletePassSuccess(passId);
    }

    /**
     * Read action fired.Update the pass read status to `read`.
     *
     * @param passId The pass id.
     */
    public void onReadPassSuccess(String passId) {
        for (PassListInfoDTO listInfoDTO : mData) {
            if (StringUtils.equals(passId, listInfoDTO.passId)) {
                mLogger.debug("Read pass status success!!!");
                listInfoDTO.isRead = true;
                notifyDataChanged();
                break;
            }
        }
    }

    /**
     * Delete action fired.Delete the pass item.
     *
     * @param passId The pass id.
     */
    public void onDeletePassSuccess(String passId) {
        mLogger.debug("onDeletePassSuccess:###");
        doDeleteItem(passId);
    }


    /**
     * ACTION_SHARE_ING action fired.Mark the pass as being shared.
     *
     * @param passId The pass id.
     */
    public void onShareIngPassSuccess(String passId) {

        mLogger.debug("onShareIngPassSuccess:###" + "passId=" + passId);
        boolean actionFired = false;
        for (PassListInfoDTO listInfoDTO : mData) {
            if (StringUtils.equals(passId, listInfoDTO.passId)) {
                actionFired = true;
                // "2" is the value refreshFirstLine checks to keep the first line visible, and it
                // is not "1", so generatePopListMsg no longer offers sharing. The bottom-right
                // tips are replaced with a single "sharing" label, and presenting is disabled.
                listInfoDTO.isPassShare = "2";
                listInfoDTO.bottomRightTips = new ArrayList<>();
                listInfoDTO.bottomRightTips.add(BasePassListActivity.this.getResources().getString(R.string.str_shareing));
                listInfoDTO.canPresent = false;
                listInfoDTO.shareCancel = "1";
                notifyDataChanged();
                break;
            }
        }
        mLogger.debug("Is action fired = " + actionFired);
    }

    /**
     * ACTION_CANCEL_SHARE action fired.Mark the pass as no longer shared.
     *
     * @param passId The pass id.
     */
    public void onCancelSharePassSuccess(String passId, boolean canPresent) {

        mLogger.debug("onCancelSharePassSuccess:###" + " passId = " + passId );
        boolean actionFired = false;
        for (PassListInfoDTO listInfoDTO : mData) {
            if (StringUtils.equals(passId, listInfoDTO.passId)) {
                actionFired = true;
                // Setting isPassShare back to "1" makes the share option available again in
                // generatePopListMsg. Clearing the tips also hides the "sharing" label, and delete
                // is enabled.
                listInfoDTO.isPassShare = "1";
                listInfoDTO.bottomRightTips = new ArrayList<>();
                listInfoDTO.canPresent = canPresent;
                listInfoDTO.shareCancel = "";
                listInfoDTO.isSupportDelete = true;
                notifyDataChanged();
                break;
            }
        }
        mLogger.debug("Action fired = " + actionFired);
    }

    private float getDimension(int id) {
        return getResources().getDimension(id);
    }

    /**
     * The static row colors are loaded before prepare, so they are ready before any row can bind.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPassItemBottomRightTextColor = getResources().getColor(R.color.col_pass_item_bottom_text);
        mPassItemLocationDescTextColor = getResources().getColor(R.color.col_pass_item_location_desc);
        prepare();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.receiver);
    }

    /**
     * Routes on item.type. Vouchers and market vouchers go through PassDetailRouter, with the
     * sharer's details passed for market vouchers; discount, mdiscount and market open the
     * commodity page; any other type starts TelviLixActivity_ with extras. Every path then
     * broadcasts a read action, which onReadPassSuccess in any registered list uses to mark the
     * pass read.
     */
    public static void gotoDetail(Activity activity, PassListItem item, boolean isHistory, boolean isCurrent) {
        final String type = item.type;

        if (TextUtils.equals(type, "voucher")) {
            PassDetailRouter.startPassDetail(activity, "voucher", item.passId, item.serialNumber, item.partnerId);
        } else if (TextUtils.equals(type, "marketVoucher")) {
            PassDetailRouter.startPassDetailWithShare(
                    activity, "marketVoucher", item.passId,
                    item.serialNumber, item.partnerId, item.shareNickName,
                    item.shareUserId, item.shareHeadImg);
        } else if(StringUtils.equals(type, "discount")||StringUtils.equals(type, "mdiscount")||StringUtils.equals(type, "market")){
        	PassUtils.openCommodityPageWithExtras(type, item.passId, item.shareHeadImg ,item.shareNickName,item.shareUserId,DtLogUtils.getDtLogMonitor(activity));
        } else {
            Intent intent = new Intent(activity, TelviLixActivity_.class);

            intent.putExtra("dtLogMonitor", DtLogUtils.getDtLogMonitor(activity));
            intent.putExtra("p", item.passId);
            intent.putExtra("pass_from_list", true);
            intent.putExtra("pass_is_cacheable", isHistory);
            intent.putExtra("b", "COUPON");
            intent.putExtra("is_invalid", isCurrent);
            intent.putExtra("pid", item.partnerId);

            AlipayUtils.startActivity(intent);
        }

        PassUtils.sendLocalBroadcast(activity, "com.eg.android.AlipayGphone.alipass.action.READ", item.passId);
    }

    /**
     * Both listeners receive the item snapshot made in onBindContent; they are replaced on every
     * bind so a recycled row never acts on an old pass.
     */
    private void bindOnClickListener(PassListItem item, View view, int position) {
        bindClickListener(item, view, position);
        bindLongClickListener(item, view);
    }

    private void bindClickListener(PassListItem item, View view, int position) {
        view.setOnClickListener(new PassItemClickListener(this,item, position));
    }

    private void bindLongClickListener(PassListItem item, View view) {
        view.setOnLongClickListener(new PassItemLongClickListener(this,item));
    }

    /**
     * Wider than isPassDisplayAsExpired: presenting also counts here, so a presenting pass shows
     * its status text without being grayed.
     */
    private static boolean isUsedOrExpiredOrPresenting(String status) {
        return StringUtils.equalsIgnoreCase(status, "presenting")
                ||StringUtils.equalsIgnoreCase(status, "used")
                ||StringUtils.equalsIgnoreCase(status, "expired");
    }

    /**
     * feedChecked is cleared each time the popup is built, so the checkbox always starts unchecked
     * with the normal drawable. The share button's listener gets the popup, item and share result
     * so it can act on them when tapped.
     */
    private void shareFeed(View root, final PassShareResult pssr, final PassListItem item, final PopupWindow popupWindow) {
        final APCheckBox cb = (APCheckBox)root.findViewById(R.id.share_checkbox);
        feedChecked = false;
        cb.setChecked(feedChecked);

        int drawableId = feedChecked? com.alipay.mobile.ui.R.drawable.checkbox_press : com.alipay.mobile.ui.R.drawable.checkbox_normal_new;
        cb.setButtonDrawable( drawableId);
        // 分享回朋友圈，默认不选中
        cb.setOnCheckedChangeListener(new FeedCheckListener2(this,cb));

        View shareBtn = root.findViewById(R.id.share_feed);
        shareBtn.setOnClickListener(new SharePopupClickListener(this,popupWindow, item, pssr));

    }

    boolean feedChecked;

    /**
     * The row is marked as sharing locally before the popup closes, so the list reflects the share
     * without waiting for a reload.
     */
    final void closePopupWindow(PopupWindow popupWindow, String passId) {
        onShareIngPassSuccess(passId);
        popupWindow.dismiss();
    }

    /**
     * Asks the contact service for recent friends with a limit of 5, and setPopUpPic lays out
     * avatars for that count. The -1 width and height are MATCH_PARENT. The popup is focusable,
     * has a non-null background so touches outside can dismiss it, and is centered over
     * mContentRoot. The dismiss listener receives the share result.
     */
    final void showPopupWin(PassShareResult pssr, final PassListItem item) {
        List<ContactAccount> contactAccounts = ServiceLocator.getContactService().queryRecentFriends(5);
        int width = -1;
        int height = -1;
        View contentView = mInflater.inflate(R.layout.kb_popupwin_wrap, null, false);
        PopupWindow pw = new PopupWindow(contentView, width, height);
        setPopUpPic(contentView, contactAccounts);
        shareFeed(contentView, pssr, item, pw);
        pw.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        pw.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pw.setFocusable(true);
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.setOnDismissListener(new SharePopupDismissListener(this,pw, pssr));
        pw.showAtLocation(mContentRoot, Gravity.CENTER, 0, 0);
    }



    /**
     * The delete RPC shows a cancelable loading message. PassDeleteCallback gets the pass id to
     * act on once the response arrives.
     */
    private void deletePass(final PassListItem item) {
        final String passId = item.passId;
        SpmTracker2.trackGroupClick(item.passId,item.belongSet,this,getGroupType());
        DeletePassRpcModel deletePassRpcModel = new DeletePassRpcModel(passId,
                LoadingMode.CANCELABLE_LOADING,
                getString(R.string.alipass_detail_deleting));
        RpcExecutor executor = new RpcExecutor(deletePassRpcModel, BasePassListActivity.this);
        executor.setListener(new PassDeleteCallback(this,passId));
        executor.run();
    }

    /**
     * Cancelable both by back and by touching outside; a tapped entry is handled by
     * performItemClick through PassItemDialogClickListener.
     */
    final void showDialog(final ArrayList<String> items, final PassListItem item) {
        final AUListDialog dialog = new AUListDialog(this, items );
        dialog.setOnItemClickListener(new PassItemDialogClickListener(this,items, item));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * The choice is found by comparing the label text with string resources, so the labels
     * produced by generatePopListMsg must use exactly these resources. Red packets are never
     * deleted from here; picking delete only shows a toast.
     */
    final void performItemClick(int position, ArrayList<String> items, PassListItem item) {
        String selectedItem = items.get(position);
        if (StringUtils.equals(selectedItem, getString(R.string.alipass_cancel_share))) {
            this.doCancelShare(item.passId);
        } else if (StringUtils.equals(selectedItem, getString(R.string.alipass_share))) {
            doShare(item);
        } else if (StringUtils.equals(selectedItem, getString(R.string.alipass_present))) {
            doPresent(item, "CURRENT");
        } else if (StringUtils.equals(selectedItem, getString(R.string.alipass_delete_confirm))
                || StringUtils.equals(selectedItem, getString(R.string.alipass_delete_invalid_confirm))) {
            if (item.isRedPacket()) {
                String promptMsg = getString(R.string.kb_list_red_packet_cannot_delete);
                this.toast(promptMsg, 0);
            } else {
                deletePass(item);
            }

        }
    }

    /**
     * If the item reports a cancelled share, the only entry is cancel share. Otherwise share
     * appears when isPassShare is "1", present when canPresent is set, and delete when
     * isSupportDelete is set, worded for the current or the other list. For example, "1", true,
     * false gives [share, present]. The list can be empty.
     */
    final ArrayList<String> generatePopListMsg(PassListItem item) {
        ArrayList<String> list = new ArrayList<String>();
        if (item.isShareCancelled()) {
            list.add(getString(R.string.alipass_cancel_share));
        } else {

            if (item.isPassShare.equals("1")) {
                list.add(getString(R.string.alipass_share));
            }
            if (item.canPresent) {
                list.add(getString(R.string.alipass_present));
            }
            if (item.isSupportDelete) {
                list.add(isCurrentList() ? getString(R.string.alipass_delete_confirm) : getString(R.string.alipass_delete_invalid_confirm));
            }
        }

        return list;
    }

    /**
     * Returns the chat user id when chatUserType is "1", otherwise the group id; null when there
     * is no intent or the chosen extra is absent. doPresent uses it as the share target.
     */
    private String getUserId() {
        Intent intent = getIntent();
        if (intent == null) return null;

        String partnerId = null;
        if (StringUtils.equals(intent.getStringExtra("chatUserType"), "1")) {
            partnerId = intent.getStringExtra("chatUserId");
        } else {
            partnerId = intent.getStringExtra("groupId");
        }
        mLogger.debug("userId:" + partnerId);
        return partnerId;
    }


    /**
     * Reports a share failure to the monitoring log with the page fixed to the current list,
     * whichever list triggered it.
     */
    final void shareUnuseLog(String failedCode, String failedReason, String passId){
    	Map<String, String> map = new HashMap<>();
        map.put("REASON_CODE", failedCode);
        map.put("REASON_MSG", failedReason);
        map.put("PAGE", "ALIPASS_CURRENT_LIST");
        map.put("passId", passId);
        MonitorBizLogHelper.bizLogMonitor("BIZ_ALIPASS_SHARE_FAILED",
                O2OBizErrorCodeEnum.ErrorCode.BIZ_ALIPASS_SHARE_FAILED.value, map);
    }

    /**
     * On success outside the current list, the activity finishes, after a toast only for a new
     * present. On the current list, a broadcast is sent instead: NEWPRESENT removes the row and
     * PRESENT marks it presenting in every registered list. On failure, the reason is logged, with
     * PAGE omitted when the list is neither presentable nor current, and failedToast is shown.
     */
    final void onPresentResponse(PassListItem item, boolean success, String failedCode, String failedReason,
            String failedToast, boolean isNewPresent) {
        if (success) {
            if (!isCurrentList()) {
                if (isNewPresent) {
                    SimpleToast.makeToast(this, R.string.kb_list_prompt_presented, 0).show();
                }
                finish();
            } else {
                String action = isNewPresent ? "com.eg.android.AlipayGphone.alipass.action.NEWPRESENT"
                        : "com.eg.android.AlipayGphone.alipass.action.PRESENT";
                PassUtils.sendLocalBroadcast(this, action, item.passId);
                SimpleToast.makeToast(this, R.string.kb_list_prompt_presented, 0).show();
            }
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("REASON_CODE", failedCode);
            map.put("REASON_MSG", failedReason);
            if (isPresentableList()) {
                map.put("PAGE", "PRESENT_LIST");
            } else if (isCurrentList()) {
                map.put("PAGE", "LIST");
            }
            map.put("passId", item.passId);
            MonitorBizLogHelper.bizLogMonitor("BIZ_ALIPASS_PRESENT_FALIED",
                    O2OBizErrorCodeEnum.ErrorCode.BIZ_ALIPASS_PRESENT_FALIED.value, map);
            SimpleToast.makeToast(this, 0, failedToast, 0).show();
        }
    }

    /**
     * Sends only the pass id in the request, with a cancelable loading message. ShareCallback2
     * receives the item and handles the response.
     */
    private void doShare(final PassListItem item) {
        PassShareReq passShareReq = new PassShareReq();
        passShareReq.passId = item.passId;
        SpmTracker2.trackGroupExposure(item.passId,item.belongSet,this,getGroupType());
        PassShareModel shareModel = new PassShareModel(passShareReq,
                LoadingMode.CANCELABLE_LOADING, getString(R.string.is_loading));
        RpcExecutor executor = new RpcExecutor(shareModel, BasePassListActivity.this);
        executor.setListener(new ShareCallback2(this,item));
        executor.run();
    }

    /**
     * Packs the pass into ShareParams: the chat or group id as the target, the logo as the
     * thumbnail, and the two title texts. PassPresenter runs the present flow and reports back to
     * PresentCallback2, which receives the item. The dialog passes "CURRENT" as the source.
     */
    final void doPresent(final PassListItem item, String source ) {
        ShareParams shareParams = new ShareParams();
        shareParams.shareUrl = getUserId();
        shareParams.shareId = item.passId;
        shareParams.thumb = item.logo;
        shareParams.title = getString(R.string.kb_list_present_coupon);
        shareParams.subTitle = item.secondLogoText;
        shareParams.description = item.logoText;
        shareParams.showExtraWord = false;
        SpmTracker2.trackGroupView(item.passId, item.belongSet, this, getGroupType());
        PresentCallback2 callback = new PresentCallback2(this, item);
        PassPresenter.getInstance().presentPassWithSource(this,shareParams, callback, source);
    }



    /**
     * Fills the avatar row for 0 to 5 recent contacts, and any other count leaves the inflated
     * layout unchanged. Each count uses a symmetric subset of the five slots; for counts of 3, 2
     * and 1, the first visible avatar's left margin is zeroed so the group stays centered.
     */
    private void setPopUpPic(View contentView, List<ContactAccount> contactList) {
        contentView.findViewById(R.id.five_pic).setVisibility(View.VISIBLE);
        O2OCircleImageView header_1 = (O2OCircleImageView) contentView.findViewById(R.id.header_1);
        O2OCircleImageView header_2 = (O2OCircleImageView) contentView.findViewById(R.id.header_2);
        O2OCircleImageView header_3 = (O2OCircleImageView) contentView.findViewById(R.id.header_3);
        O2OCircleImageView header_4 = (O2OCircleImageView) contentView.findViewById(R.id.header_4);
        O2OCircleImageView header_5 = (O2OCircleImageView) contentView.findViewById(R.id.header_5);
        // For four contacts, the middle slot is hidden and contacts 0 to 3 fill slots 1, 2, 4 and
        // 5.
        if (contactList.size() == 4) {
            header_3.setVisibility(View.GONE);
            PassUtils.loadImage(this,header_1, contactList.get(0).headImageUrl, R.drawable.default_avatar, 140);
            PassUtils.loadImage(this,header_2, contactList.get(1).headImageUrl, R.drawable.default_avatar, 140);
            PassUtils.loadImage(this,header_4, contactList.get(2).headImageUrl, R.drawable.default_avatar, 140);
            PassUtils.loadImage(this,header_5, contactList.get(3).headImageUrl, R.drawable.default_avatar, 140);
            header_1.setBorderWidth(6);
            header_1.setBorderColor(Color.parseColor("#ffffff"));
            header_2.setBorderWidth(6);
            header_2.setBorderColor(Color.parseColor("#ffffff"));
            header_4.setBorderWidth(6);
            header_4.setBorderColor(Color.parseColor("#ffffff"));
            header_5.setBorderWidth(6);
            header_5.setBorderColor(Color.parseColor("#ffffff"));
        } else if (contactList.size() == 3) {
            header_1.setVisibility(View.GONE);
            header_5.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) header_2.getLayoutParams();
            params.leftMargin = 0;
            header_2.setLayoutParams(params);
            PassUtils.loadImage(this,header_2, contactList.get(0).headImageUrl, R.drawable.default_avatar, 140);
            PassUtils.loadImage(this,header_3, contactList.get(1).headImageUrl, R.drawable.default_avatar, 140);
            PassUtils.loadImage(this,header_4, contactList.get(2).headImageUrl, R.drawable.default_avatar, 140);
            header_2.setBorderWidth(6);
            header_2.setBorderColor(Color.parseColor("#ffffff"));
            header_3.setBorderWidth(6);
            header_3.setBorderColor(Color.parseColor("#ffffff"));
            header_4.setBorderWidth(6);
            header_4.setBorderColor(Color.parseColor("#ffffff"));
        } else if (contactList.size() == 2) {
            O2OCircleImageView header_3_2 = (O2OCircleImageView) contentView.findViewById(R.id.header_3_2);
            header_1.setVisibility(View.GONE);
            header_2.setVisibility(View.GONE);
            header_4.setVisibility(View.GONE);
            header_5.setVisibility(View.GONE);
            header_3_2.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) header_3.getLayoutParams();
            params.leftMargin = 0;
            header_3.setLayoutParams(params);
            PassUtils.loadImage(this,header_3, contactList.get(0).headImageUrl, R.drawable.default_avatar, 140);
            PassUtils.loadImage(this,header_3_2, contactList.get(1).headImageUrl, R.drawable.default_avatar, 140);
            header_3.setBorderWidth(6);
            header_3.setBorderColor(Color.parseColor("#ffffff"));
            header_3_2.setBorderWidth(6);
            header_3_2.setBorderColor(Color.parseColor("#ffffff"));
        } else if (contactList.size() == 1) {
            header_1.setVisibility(View.GONE);
            header_2.setVisibility(View.GONE);
            header_4.setVisibility(View.GONE);
            header_5.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) header_3.getLayoutParams();
            params.leftMargin = 0;
            header_3.setLayoutParams(params);
            PassUtils.loadImage(this,header_3, contactList.get(0).headImageUrl, R.drawable.default_avatar, 140);
        } else if (contactList.size() == 5) {
            PassUtils.loadImage(this,header_1, contactList.get(0).headImageUrl, R.drawable.default_avatar, 140);
            PassUtils.loadImage(this,header_2, contactList.get(1).headImageUrl, R.drawable.default_avatar, 140);
            PassUtils.loadImage(this,header_3, contactList.get(2).headImageUrl, R.drawable.default_avatar, 140);
            PassUtils.loadImage(this,header_4, contactList.get(3).headImageUrl, R.drawable.default_avatar, 140);
            PassUtils.loadImage(this,header_5, contactList.get(4).headImageUrl, R.drawable.default_avatar, 140);
            header_1.setBorderWidth(6);
            header_1.setBorderColor(Color.parseColor("#ffffff"));
            header_2.setBorderWidth(6);
            header_2.setBorderColor(Color.parseColor("#ffffff"));
            header_3.setBorderWidth(6);
            header_3.setBorderColor(Color.parseColor("#ffffff"));
            header_4.setBorderWidth(6);
            header_4.setBorderColor(Color.parseColor("#ffffff"));
            header_5.setBorderWidth(6);
            header_5.setBorderColor(Color.parseColor("#ffffff"));
        } else if (contactList.size() == 0) {
            PassUtils.loadImage(this,header_1, "", com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_one, 140);
            PassUtils.loadImage(this,header_2, "", com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_two, 140);
            PassUtils.loadImage(this,header_3, "", com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_three, 140);
            PassUtils.loadImage(this,header_4, "", com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_four, 140);
            PassUtils.loadImage(this,header_5, "", com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_five, 140);
            header_1.setBorderWidth(6);
            header_1.setBorderColor(Color.parseColor("#ffffff"));
            header_2.setBorderWidth(6);
            header_2.setBorderColor(Color.parseColor("#ffffff"));
            header_3.setBorderWidth(6);
            header_3.setBorderColor(Color.parseColor("#ffffff"));
            header_4.setBorderWidth(6);
            header_4.setBorderColor(Color.parseColor("#ffffff"));
            header_5.setBorderWidth(6);
            header_5.setBorderColor(Color.parseColor("#ffffff"));

        }
    }
}
