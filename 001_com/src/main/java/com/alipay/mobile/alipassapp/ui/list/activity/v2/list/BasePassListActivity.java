/*
 * Abstract base for the pass list screens: it binds each PassListInfoDTO row into a
 * PassItemHolder, wires each row's click and long-press listeners, and updates rows in place when
 * local broadcasts arrive. onCreate runs prepare, which registers the receiver for eight pass
 * actions, and onDestroy unregisters it. dispatchAction routes six of those actions to handlers
 * that edit matching entries in mData and call notifyDataChanged. The long-press menu is built by
 * generatePopListMsg and resolved by performItemClick into cancel-share, share, present or delete,
 * each handled through an RPC executor, PassShareManager or a callback class. A successful share
 * can open a popup that shows recent friends' avatars and a feed checkbox.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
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
import com.alipay.mobile.alipassapp.ui.list.ShareInfo2;
import com.alipay.mobile.alipassapp.ui.list.PassShareManager;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.SpmTracker2;
import com.alipay.mobile.alipassapp.ui.list.adapter.PassItemHolder;
import com.alipay.mobile.alipassapp.ui.passdetail.activity.TelviLixActivity_;
import com.alipay.mobile.alipassapp.util.DensityUtil2;
import com.alipay.mobile.alipassapp.util.TaggedLogger;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.beehive.rpc.LoadingMode;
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

public abstract class BasePassListActivity extends BaseOffersListActivity {
    TaggedLogger mLogger = TaggedLogger.forClass(BasePassListActivity.class);
    /**
     * Whether the feed checkbox in the share popup is checked; shareFeed resets it to false every
     * time a popup is built.
     */
    boolean feedChecked;
    /**
     * Copied from getListType() in prepare, so it stays null until onCreate has run.
     */
    protected String mListType;
    /**
     * Created with the activity; the same instance is registered in prepare and unregistered in
     * onDestroy, so it must not be replaced in between.
     */
    private BroadcastReceiver receiver = new PassListReceiver(this);

    public BasePassListActivity() {
        // Boolean.FALSE unboxes to false, so this branch never runs; it only references
        // ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Each concrete list supplies its type; prepare stores it in mListType and getTimeStatus
     * returns it to the base class.
     */
    protected abstract String getListType();

    protected abstract String getItemOnClickSpmId();

    @Override
    protected String getTimeStatus() {
        // The base class's time status is exactly the subclass's list type, so both change
        // together.
        return getListType();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super runs first so the base activity is set up before prepare reads the intent and
        // registers the receiver.
        super.onCreate(savedInstanceState);
        prepare();
    }

    @Override
    RecyclerView.ViewHolder onCreateContent(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the holder's view itself; attaching
        // here would add it twice.
        return new PassItemHolder(mInflater.inflate(R.layout.kb_list_pass_item, parent, false));
    }

    @Override
    void onBindContent(RecyclerView.ViewHolder holder, PassListInfoDTO model, int position) {
        // The cast holds only while onCreateContent is the sole creator of content holders.
        PassItemHolder passHolder = (PassItemHolder) holder;
        // Every bind builds a fresh PassListItem from the DTO, so changes the handlers below make
        // to mData show up on the next notifyDataChanged.
        PassListItem item = new PassListItem(model);
        // logo
        refreshLogo(item, passHolder.logoImage, passHolder.sourceImage);

        // status
        refreshStatus(item, passHolder.itemLayout, passHolder.statusText, passHolder.firstTitleText,
                passHolder.secondTitleText, passHolder.assetsText, passHolder.statusLabel, passHolder.descText,
                passHolder.separatorView);
        // Holders are recycled, so each refresh step sets visibility in every branch; otherwise a
        // row could keep views from the previous pass it showed.
        refreshFirstLine(item, passHolder);
        refreshContent(item, passHolder);
        refreshShareWrap(item, passHolder);
        // Runs after refreshContent and refreshShareWrap, because it adjusts the margins and
        // separator of views those steps have just filled.
        refreshLayout(item, passHolder.itemLayout,
                passHolder.logoImage, passHolder.logoTextLayout, passHolder.separatorView);

        // on item click listener
        bindOnClickListener(item, passHolder.itemLayout, position);
    }

    /**
     * Records where the screen was opened from, then registers for pass broadcasts; a missing
     * intent only skips the source logging.
     */
    private void prepare() {
        Intent intent = getIntent();
        if (intent != null) {
            String from = intent.getStringExtra("from");
            // Case-insensitive match: "push" or "PUSH" records src "61", "AlipayIndex" records
            // "60", and any other or missing value leaves the data untouched.
            if ("AlipayIndex".equalsIgnoreCase(from)) {
                DtLogUtils.updateBlackData(this, "src", "60");
            } else if ("push".equalsIgnoreCase(from)) {
                DtLogUtils.updateBlackData(this, "src", "61");
            }
        }

        mListType = getListType();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.eg.android.AlipayGphone.alipass.action.DELETE");
        intentFilter.addAction("com.eg.android.AlipayGphone.alipass.action.PRESENT");
        intentFilter.addAction("com.eg.android.AlipayGphone.alipass.action.READ");
        intentFilter.addAction("com.eg.android.AlipayGphone.alipass.action.NEWPRESENT");
        intentFilter.addAction("com.eg.android.AlipayGphone.alipass.action.EXCLUSIVE_READ");
        intentFilter.addAction("com.eg.android.AlipayGphone.alipass.action.ACTION_SHARE_ING");
        intentFilter.addAction("com.eg.android.AlipayGphone.alipass.action.ACTION_CANCEL_SHARE");
        intentFilter.addAction("NEBULANOTIFY_LORREZO_EXCLUSIVE_REFRESH");
        // LocalBroadcastManager delivers only within this process; dispatchAction below has
        // branches for six of the eight actions added here.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in prepare; without it LocalBroadcastManager keeps holding
        // the receiver and this finished activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    /**
     * The first line shows if any of these holds: a title, a sharer with both id and nickname,
     * share status "2", or assets. pass.isPassShare must be non-null because equals is called on
     * it.
     */
    private void refreshFirstLine(PassListItem pass, PassItemHolder passHolder) {
        // first line
        if (StringUtils.isNotEmpty(pass.logoText)
                || (StringUtils.isNotEmpty(pass.shareUserId) && StringUtils.isNotEmpty(pass.shareNickName))
                || pass.isPassShare.equals("2")// shareing
                || StringUtils.isNotEmpty(pass.assets) //assets
        ) {
            passHolder.firstLine.setVisibility(View.VISIBLE);
        } else {
            passHolder.firstLine.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the two title lines, the minus tag and the bottom description; the typo'd parameter
     * name is the holder.
     */
    private void refreshContent(PassListItem pass, PassItemHolder passHloder) {
        // content
        String title = pass.logoText;
        String subTitle = pass.secondLogoText;

        boolean isTitleEmpty = StringUtils.isEmpty(title);
        boolean isSubTitleEmpty = StringUtils.isEmpty(subTitle);

        // show or hide
        passHloder.firstLeft.setVisibility(View.VISIBLE);

        // Three cases: both texts fill both lines; neither hides both; only one shows it on the
        // second line, for example title "A" with no subtitle leaves the first line hidden and
        // puts "A" on the second.
        if (!isTitleEmpty && !isSubTitleEmpty) {
            passHloder.firstTitleText.setText(title);
            passHloder.firstTitleText.setVisibility(View.VISIBLE);
            passHloder.secondTitleText.setText(subTitle);
            passHloder.secondTitleText.setVisibility(View.VISIBLE);
        } else if (isTitleEmpty && isSubTitleEmpty) {
            passHloder.firstTitleText.setVisibility(View.GONE);
            passHloder.secondTitleText.setVisibility(View.GONE);
        } else {
            passHloder.firstTitleText.setVisibility(View.GONE);
            passHloder.secondTitleText.setText(isTitleEmpty ? subTitle : title);
            passHloder.secondTitleText.setVisibility(View.VISIBLE);
        }

        // tag
        if (StringUtils.isEmpty(pass.minus)) {
            passHloder.minusTagText.setVisibility(View.GONE);
        } else {
            passHloder.minusTagText.setText(pass.minus);
            passHloder.minusTagText.setVisibility(View.VISIBLE);
        }

        //desc
        if (isCurrentList()) {
            passHloder.descText.setText(pass.bottomText);
            passHloder.descText.setVisibility(
                    StringUtils.isEmpty(pass.bottomText) ? View.INVISIBLE : View.VISIBLE);
        } else {
            passHloder.descText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Chooses one of three states for the first line: received from a sharer (sharer id and
     * nickname both present), sharing in progress (isPassShare "2"), or plain. It also sets
     * firstLeft's layout weight, which decides how much of the first line's leftover width the
     * title area gets.
     */
    private void refreshShareWrap(PassListItem pass, PassItemHolder passHolder) {
        O2OCircleImageView avatarImage = passHolder.avatarImage;
        APTextView shareTextView = passHolder.shareTextView;
        String headImgUrl = pass.shareHeadImg;
        String nickName = pass.shareNickName;

        // Both the sharer id and nickname are needed, the same test refreshFirstLine uses to
        // decide whether the first line shows.
        if (StringUtils.isNotEmpty(pass.shareUserId) && StringUtils.isNotEmpty(nickName)) {
            passHolder.avatarImage.setVisibility(View.VISIBLE);
            passHolder.shareText.setVisibility(View.VISIBLE);
            passHolder.shareTextView.setVisibility(View.VISIBLE);
            passHolder.shareIngText.setVisibility(View.GONE);
            shareTextView.setText(nickName);
            avatarImage.setBorderWidth(1);
            // "#19000000" is a mostly transparent black border, the same one refreshLogo gives
            // non-card logos.
            avatarImage.setBorderColor(Color.parseColor("#19000000"));

            PassUtils.loadImage2(BasePassListActivity.this, avatarImage, headImgUrl,
                    R.drawable.default_avatar, 140);

            LinearLayout.LayoutParams headLp = (LinearLayout.LayoutParams) passHolder.firstLeft.getLayoutParams();
            // With a title the left area takes weight 1 and shares leftover width with the sharer
            // details; without one it takes weight 0 and gets no share of the leftover width.
            if (StringUtils.isNotEmpty(pass.logoText)) {
                headLp.weight = 1.0f;
            } else {
                headLp.weight = 0f;
            }
            passHolder.firstLeft.setLayoutParams(headLp);
        } else {
            // isPassShare must be non-null here because equals is called on it.
            if (pass.isPassShare.equals("2")) { //sharing
                passHolder.shareIngText.setVisibility(View.VISIBLE);
                passHolder.avatarImage.setVisibility(View.GONE);
                passHolder.shareText.setVisibility(View.GONE);
                passHolder.shareTextView.setVisibility(View.GONE);
                LinearLayout.LayoutParams headLp = (LinearLayout.LayoutParams) passHolder.firstLeft.getLayoutParams();
                // The weight grows 0.2 per title character around a base of 1.5 at six characters.
                // For example, a 6-character title gives 1.5, a 10-character title gives 2.3, and
                // an empty title gives 0.3. It stays positive for any length. pass.logoText must be
                // non-null here because length() is called on it.
                headLp.weight = 1.5f + 0.2f * (pass.logoText.length() - 6);
                passHolder.firstLeft.setLayoutParams(headLp);
            } else {//common
                // Plain pass: every share view is hidden, and the weight uses the same length
                // formula as the sharing case, so logoText must be non-null here as well.
                passHolder.shareIngText.setVisibility(View.GONE);
                passHolder.avatarImage.setVisibility(View.GONE);
                passHolder.shareText.setVisibility(View.GONE);
                passHolder.shareTextView.setVisibility(View.GONE);
                LinearLayout.LayoutParams headLp = (LinearLayout.LayoutParams) passHolder.firstLeft.getLayoutParams();
                headLp.weight = 1.5f + 0.2f * (pass.logoText.length() - 6);
                passHolder.firstLeft.setLayoutParams(headLp);
            }
        }
    }

    /**
     * Loads the pass logo with a type-specific placeholder and shows the small source icon only
     * when the pass has an icon URL.
     */
    private void refreshLogo(PassListItem pass, O2OCircleImageView logoImage, APImageView sourceImage) {
        String logoUrl = pass.logo;
        String sourceUrl = pass.icon;

        // Red packets fall back to the red-bag drawable, every other pass to the default drawable,
        // both when loading and when there is no URL.
        int defaultImageId = pass.isRedPacket() ? R.drawable.default_redbag : R.drawable.default_lorrezo;
        if (StringUtils.isNotEmpty(logoUrl)) {
            PassUtils.loadImage2(this, logoImage, logoUrl, defaultImageId, 140);
        } else {
            logoImage.setImageDrawable(null);
            logoImage.setBackgroundResource(defaultImageId);
        }

        // Red packets and cards get no border; other passes get a one-pixel translucent black
        // border.
        if (pass.isRedPacket() || pass.isCard()) {
            logoImage.setBorderWidth(0);
        } else {
            logoImage.setBorderWidth(1);
            logoImage.setBorderColor(Color.parseColor("#19000000"));
        }

        // With no icon URL the view is bound to an empty URL and then hidden, so the row shows no
        // source icon.
        if (StringUtils.isNotEmpty(sourceUrl)) {
            sourceImage.setVisibility(View.VISIBLE);
            PassUtils.bindOriginalImage2(sourceImage, sourceUrl, -1);
        } else {
            PassUtils.bindOriginalImage2(sourceImage, "", -1);
            sourceImage.setVisibility(View.GONE);
        }
        if (pass.isRedPacket() || pass.isCard()) {
            logoImage.setBorderWidth(0);
        } else {
            logoImage.setBorderWidth(1);
            logoImage.setBorderColor(Color.parseColor("#19000000"));
        }
    }

    /**
     * Adjusts row height, top margins and the dashed separator depending on the list. Non-current
     * lists use a fixed 90dp row with 18.33dp margins and no separator, then return early; the
     * current list picks its margin from its content.
     */
    private void refreshLayout(PassListItem pass, APRelativeLayout itemLayout, APImageView logoImage,
            APLinearLayout logoTextLayout, O2ODashedLineView lineView) {
        if (!isCurrentList()) {
            //adjust container size
            RecyclerView.LayoutParams relLp = (RecyclerView.LayoutParams) itemLayout.getLayoutParams();
            relLp.height = DensityUtil2.dpToPx(this, 90.0F);
            itemLayout.setLayoutParams(relLp);

            float newTopMargin = DensityUtil2.dpToPx(this, 18.33F);
            RelativeLayout.LayoutParams logoLp = (RelativeLayout.LayoutParams) logoImage.getLayoutParams();
            logoLp.topMargin = (int) newTopMargin;
            logoImage.setLayoutParams(logoLp);

            RelativeLayout.LayoutParams textLp = (RelativeLayout.LayoutParams) logoTextLayout.getLayoutParams();
            textLp.topMargin = (int) newTopMargin;
            logoTextLayout.setLayoutParams(textLp);
            lineView.setVisibility(View.INVISIBLE);
            return;
        }

        float newTopMargin;
        // With neither bottom text nor icon the lower part of a current-list row is empty, so the
        // logo and title move down to 26.67dp and the separator is hidden; otherwise they sit at
        // 13.33dp with the separator shown.
        if (StringUtils.isEmpty(pass.bottomText) && StringUtils.isEmpty(pass.icon)) {
            newTopMargin = DensityUtil2.dpToPx(this, 26.67F);
            lineView.setVisibility(View.INVISIBLE);
        } else {
            newTopMargin = DensityUtil2.dpToPx(this, 13.33F);
            lineView.setVisibility(View.VISIBLE);
        }

        RelativeLayout.LayoutParams logoLp = (RelativeLayout.LayoutParams) logoImage.getLayoutParams();
        logoLp.topMargin = (int) newTopMargin;
        logoImage.setLayoutParams(logoLp);

        RelativeLayout.LayoutParams textLp = (RelativeLayout.LayoutParams) logoTextLayout.getLayoutParams();
        textLp.topMargin = (int) newTopMargin;
        logoTextLayout.setLayoutParams(textLp);
    }

    /**
     * Picks a color palette and background for the row, shows the unread marker, sets title colors
     * through refreshStatusColor and fills the assets text.
     */
    private void refreshStatus(PassListItem pass, APRelativeLayout bgLayout, APTextView statusText,
            APTextView firstTitleText, APTextView secondTitleText, APTextView assetsText,
            APTextView statusLabel, APTextView descText, O2ODashedLineView lineView) {
        String status = pass.status;

        int presentingColor, normalColor, bgColor;
        // Only red packets or cards that carry their own background color get the first palette;
        // everything else, including a card without a color, gets a white background and the
        // second palette.
        if ((pass.isRedPacket() || pass.isCard()) && StringUtils.isNotEmpty(pass.backgroundColor)) {
            // card with its own background color
            presentingColor = getColorCompact(R.color.kb_list_item_title_text_presenting1);
            normalColor = getColorCompact(R.color.kb_list_item_title_text_normal1);
            bgColor = getBackgroundColor(pass.backgroundColor);
            descText.setTextColor(getColorCompact(R.color.kb_list_item_desc_text_card));
            lineView.setDashColor(getColorCompact(R.color.kb_pass_white_dashed));
        } else {
            // pass
            presentingColor = getColorCompact(R.color.kb_list_item_title_text_presenting2);
            normalColor = getColorCompact(R.color.kb_list_item_title_text_normal2);
            bgColor = Color.WHITE;
            descText.setTextColor(getColorCompact(R.color.kb_list_item_desc_text_pass));
            lineView.setDashColor(getColorCompact(R.color.kb_exclusive_dashed));
        }

        bgLayout.setBackgroundDrawable(getItemBgDrawable(bgColor));
        // The marker shows while isRead is false; onReadPassSuccess sets it to true, which hides
        // the marker on the next bind.
        statusText.setVisibility(pass.isRead ? View.GONE : View.VISIBLE);

        refreshStatusColor(status, presentingColor, normalColor, firstTitleText, secondTitleText, statusLabel);

        assetsText.setText(pass.assets);
        // An empty or missing assets value hides the view instead of leaving an empty label.
        assetsText.setVisibility(StringUtils.isNotEmpty(pass.assets) ? View.VISIBLE : View.GONE);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for strings it cannot parse, for example
     * "#zz"; that is logged and the row falls back to white. Callers pass only non-empty strings.
     */
    private int getBackgroundColor(String colorStr) {
        try {
            return Color.parseColor(colorStr);
        } catch (IllegalArgumentException ex) {
            mLogger.logDebug(ex.getMessage());
            return Color.WHITE;
        }
    }

    /**
     * Builds a new rounded, bordered background for each bind, with a pressed variant of the same
     * color at alpha 0x7f, about half opacity. New instances are used so that changing one row's
     * drawable does not affect another row.
     */
    private Drawable getItemBgDrawable(int color) {
        GradientDrawable normal = new GradientDrawable();
        normal.setColor(color);
        normal.setCornerRadius(getDimension(R.dimen.kb_list_item_bg_corner));
        normal.setStroke((int) getDimension(R.dimen.kb_list_item_bg_border_width),
                getColorCompact(R.color.kb_list_item_bg_border));

        GradientDrawable pressed = new GradientDrawable();
        pressed.setColor(color);
        pressed.setAlpha(0x7f);
        pressed.setCornerRadius(getDimension(R.dimen.kb_list_item_bg_corner));
        pressed.setStroke((int) getDimension(R.dimen.kb_list_item_bg_border_width),
                getColorCompact(R.color.kb_list_item_bg_border));

        StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable uses the first entry whose states match, so the not-pressed and
        // pressed entries are checked before the empty-state entry.
        drawable.addState(new int[]{-android.R.attr.state_pressed}, normal);
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[]{}, pressed);

        return drawable;
    }

    private float getDimension(int resId) {
        return getResources().getDimension(resId);
    }

    /**
     * Reads the color through Resources without a theme.
     */
    private int getColorCompact(int resId) {
        return getResources().getColor(resId);
    }

    /**
     * Presenting, used and expired passes get the presenting color on both titles and a visible
     * status label; any other status gets the normal color and a hidden label. The match ignores
     * case, so "EXPIRED" shows the expired label.
     */
    private void refreshStatusColor(String status, int presentingColor, int normalColor, APTextView firstTitle, APTextView secondTitle, APTextView label) {
        if (StringUtils.equalsIgnoreCase(status, "presenting")
                || StringUtils.equalsIgnoreCase(status, "used")
                || StringUtils.equalsIgnoreCase(status, "expired")) {
            firstTitle.setTextColor(presentingColor);
            secondTitle.setTextColor(presentingColor);

            // Starts empty; the outer condition guarantees that one of the three branches below
            // replaces it.
            String labelStr = "";
            if (StringUtils.equalsIgnoreCase(status, "presenting")) {
                labelStr = getString(R.string.kb_list_status_presenting);
            } else if (StringUtils.equalsIgnoreCase(status, "expired")) {
                labelStr = getString(R.string.kb_list_status_expired);
            } else if (StringUtils.equalsIgnoreCase(status, "used")) {
                labelStr = getString(R.string.kb_list_status_used);
            }

            label.setText(labelStr);
            label.setTextColor(presentingColor);
            label.setVisibility(View.VISIBLE);
        } else {
            firstTitle.setTextColor(normalColor);
            secondTitle.setTextColor(normalColor);
            label.setTextColor(normalColor);
            label.setVisibility(View.GONE);
        }
    }

    /**
     * New listeners are set on each bind, replacing those from the holder's previous row; position
     * is the adapter position at bind time.
     */
    private void bindOnClickListener(PassListItem passItem, View item, final int position) {
        bindClickListener(passItem, item, position);
        bindLongClickListener(passItem, item);
    }

    private void bindClickListener(final PassListItem item, View container, final int position) {
        container.setOnClickListener(new PassItemClickListener(this, item, position));
    }

    private void bindLongClickListener(final PassListItem passItem, View container) {
        container.setOnLongClickListener(new PassItemLongClickListener(this, passItem));
    }

    /**
     * Picks the chat target from the launching intent: chatUserType "1" reads chatUserId, any
     * other value including a missing one reads groupId. With no intent it returns null. doPresent
     * uses the result as the present's passKey.
     */
    private String getChatUserId() {
        Intent intent = getIntent();
        if (intent == null) {
            return null;
        }
        String userId;
        if (StringUtils.equals(intent.getStringExtra("chatUserType"), "1")) {
            userId = intent.getStringExtra("chatUserId");
        } else {
            userId = intent.getStringExtra("groupId");
        }
        mLogger.logDebug("userId:" + userId);
        return userId;
    }

    public void onDeletePassSuccess(String objectId) {
        mLogger.logDebug("onDeletePassSuccess:###");
        // Removal itself is done by doDeleteItem in the base class; this method only logs.
        doDeleteItem(objectId);
    }

    /**
     * Maps a broadcast action to its handler; action must be non-null because equals is called on
     * it, and actions without a branch are ignored. For cancel-share, serviceData "1" re-enables
     * presenting and any other value, null included, disables it.
     */
    public void dispatchAction(Intent intent, String objectId, String serviceData) {
        String action = intent.getAction();
        if (action.equals("com.eg.android.AlipayGphone.alipass.action.DELETE")) {
            onDeletePassSuccess(objectId);
        } else if (action.equals("com.eg.android.AlipayGphone.alipass.action.PRESENT")) {
            onPresentPassSuccess(objectId);
        } else if (action.equals("com.eg.android.AlipayGphone.alipass.action.READ")) {
            onReadPassSuccess(objectId);
        } else if (action.equals("com.eg.android.AlipayGphone.alipass.action.NEWPRESENT")) {
            onNewPresentPassSuccess(objectId);
        } else if (action.equals("com.eg.android.AlipayGphone.alipass.action.ACTION_SHARE_ING")) {
            onShareIngPassSuccess(objectId);
        } else if (action.equals("com.eg.android.AlipayGphone.alipass.action.ACTION_CANCEL_SHARE")) {
            onCancelSharePassSuccess(objectId, "1".equals(serviceData));
        }
    }

    /**
     * Marks the first entry with this passId as being shared: share state "2", presenting disabled
     * and shareCancel "1". It refreshes once and stops; if no entry matches, nothing changes and
     * only the log records it.
     */
    public void onShareIngPassSuccess(String passId) {
        mLogger.logDebug("onShareIngPassSuccess:###passId=" + passId);
        boolean findItem = false; // is action fired
        for (PassListInfoDTO item : mData) {
            if (StringUtils.equals(passId, item.passId)) {
                item.isPassShare = "2";// share ing
                item.canPresent = false;
                item.shareCancel = "1";
                notifyDataChanged();
                findItem = true;
                break;
            }
        }
        mLogger.logDebug("Is action fired = " + findItem);
    }

    /**
     * Reverses onShareIngPassSuccess for the first matching entry: back to share state "1",
     * presenting as given by the broadcast, and an empty shareCancel.
     */
    public void onCancelSharePassSuccess(String passId, boolean canPresent) {
        mLogger.logDebug("onCancelSharePassSuccess:###" + " passId = " + passId);
        boolean findItem = false; // is action fired
        for (PassListInfoDTO item : mData) {
            if (StringUtils.equals(passId, item.passId)) {
                item.isPassShare = "1";//未分享
                item.canPresent = canPresent;  //支持赠送
                item.shareCancel = "";
                notifyDataChanged();
                findItem = true;
                break;
            }
        }
        mLogger.logDebug("Action fired = " + findItem);
    }

    /**
     * The first matching entry becomes "presenting", which refreshStatusColor shows with the
     * dimmed color and label. The continue/break pattern means notifyDataChanged runs only when a
     * match is found, and at most once.
     */
    public void onPresentPassSuccess(String passId) {
        mLogger.logDebug("Update pass status, passId:" + passId);
        for (PassListInfoDTO item : mData) {
            if (StringUtils.equals(passId, item.passId)) {
                mLogger.logDebug("Update pass status success!!!");
                item.status = "presenting";
                item.canPresent = false; // disable present button
            } else {
                continue;
            }

            notifyDataChanged();
            break;
        }
    }

    /**
     * A new-present broadcast removes the row instead of marking it presenting; onPresentResponse
     * sends it when the present was a share.
     */
    public void onNewPresentPassSuccess(String passId) {
        onDeletePassSuccess(passId);
    }

    /**
     * Same first-match pattern as onPresentPassSuccess, setting isRead so the unread marker is
     * hidden on the next bind.
     */
    public void onReadPassSuccess(String passId) {
        for (PassListInfoDTO item : mData) {
            if (StringUtils.equals(passId, item.passId)) {
                mLogger.logDebug("Read pass status success!!!");
                item.isRead = true;
            } else {
                continue;
            }

            notifyDataChanged();
            break;
        }
    }

    /**
     * Does nothing here; performItemClick calls it for the cancel-share menu entry, so a subclass
     * must override it for that choice to have an effect.
     */
    protected void doCancelShare(String passId) {
    }

    /**
     * Logs the click, then runs the delete RPC with a cancelable loading dialog; the outcome for
     * this passId is handled by DeletePassCallback.
     */
    private void deletePass(final PassListItem passItem) {
        final String passId = passItem.passId;

        // uploadLog spmId
        SpmTracker2.trackSpmClickWithGroup(passItem.passId, passItem.belongSet, this, getGroupType());

        RpcExecutor executor = new RpcExecutor(
                new PassDeleteModel(passId, LoadingMode.CANCELABLE_LOADING, getString(R.string.alipass_detail_deleting)), this);

        executor.setListener(new DeletePassCallback(this, passId));
        executor.run();
    }

    /**
     * Opens the detail page that fits the pass type, then announces the pass as read.
     */
    final void gotoDetail(PassListItem passItem) {
        String type = passItem.type;

        // Discount, mdiscount and market passes open the commodity page, which also receives the
        // sharer's image, nickname and id.
        if (StringUtils.equals(type, "discount") || StringUtils.equals(type, "mdiscount") || StringUtils.equals(type, "market")) {
            PassUtils.openCommodityWithParams(type, passItem.passId,
                passItem.shareHeadImg, passItem.shareNickName, passItem.shareUserId, DtLogUtils.getDtLogMonitor(this));
        } else if (StringUtils.equals(type, "card")) {
            Intent intent = new Intent(BasePassListActivity.this, KbCardDetailActivity.class);
            intent.putExtra("p", passItem.passId);
            AlipayUtils.startActivity(intent);
        } else {
            Intent intent = new Intent(this, TelviLixActivity_.class);
            intent.putExtra("dtLogMonitor", DtLogUtils.getDtLogMonitor(this));
            intent.putExtra("p", passItem.passId);
            intent.putExtra("pass_from_list", true);
            // for cache feature
            intent.putExtra("pass_is_cacheable", isCurrentList());
            intent.putExtra("b", "COUPON");
            intent.putExtra("is_invalid", isHistoryList());
            intent.putExtra("pid", passItem.partnerId);
            AlipayUtils.startActivity(intent);
            mLogger.logDebug("gotoDetail, coupon, passId:" + passItem.passId + ", partnerId:" + passItem.partnerId + ", isHistory:" + isHistoryList());
        }

        // send read status local broadcast
        PassUtils.sendLocalBroadcast(this, "com.eg.android.AlipayGphone.alipass.action.READ", passItem.passId);
    }

    /**
     * Reports a share failure to the business monitor with the result code, memo and pass id; PAGE
     * is always recorded as the current list, whichever list is open.
     */
    final void shareUnuseLog(String resultCode, String memo, String passId) {
        Map<String, String> args = new HashMap<String, String>();
        args.put("REASON_CODE", resultCode);
        args.put("REASON_MSG", memo);
        args.put("PAGE", "ALIPASS_CURRENT_LIST");
        args.put("passId", passId);
        MonitorBizLogHelper.bizLogMonitor("BIZ_ALIPASS_SHARE_FAILED",
                O2OBizErrorCodeEnum.ErrorCode.BIZ_ALIPASS_SHARE_FAILED.value, args);
    }

    /**
     * Builds the long-press menu texts. A pass for which isShareCanceled() is true gets only
     * cancel-share. Otherwise share state "1" adds share, canPresent adds present, and any state
     * other than "2" adds delete, worded for the current or the invalid list. For example, state
     * "1", canPresent true on the current list gives share, present, delete. State "2" without
     * presenting gives an empty list. isPassShare must be non-null.
     */
    final ArrayList<String> generatePopListMsg(final PassListItem item) {
        boolean shareIng = item.isShareCanceled();
        ArrayList<String> popListMsg = new ArrayList<String>();
        if (shareIng) {
            popListMsg.add(getString(R.string.alipass_cancel_share));
        } else {
            if (item.isPassShare.equals("1")) {
                popListMsg.add(getString(R.string.alipass_share));
            }
            if (item.canPresent) {
                popListMsg.add(getString(R.string.alipass_present));
            }
            if (!item.isPassShare.equals("2")) {
                popListMsg.add(isCurrentList() ? getString(R.string.alipass_delete_confirm) :
                        getString(R.string.alipass_delete_invalid_confirm));
            }
        }

        return popListMsg;
    }

    /**
     * Resolves the tapped entry by comparing its text with the resource strings, so popListMsg
     * must be the list generatePopListMsg built and which must be a valid index into it.
     */
    final void performItemClick(final int which, final ArrayList<String> popListMsg, final PassListItem item) {
        String selectedPopString = popListMsg.get(which);
        if (StringUtils.equals(selectedPopString, getString(R.string.alipass_cancel_share))) {

            doCancelShare(item.passId);
        } else if (StringUtils.equals(selectedPopString, getString(R.string.alipass_share))) {
            doShare(item);

        } else if (StringUtils.equals(selectedPopString, getString(R.string.alipass_present))) {
            doPresent(item, "CURRENT");
        } else if (StringUtils.equals(selectedPopString, getString(R.string.alipass_delete_confirm))
                || StringUtils.equals(selectedPopString, getString(R.string.alipass_delete_invalid_confirm))) {
            // Red packets are never deleted from this menu; a short toast explains why instead.
            if (item.isRedPacket()) {
                toast(getString(R.string.kb_list_red_packet_cannot_delete), 0);
            } else {
                deletePass(item);
            }
        }
    }

    /**
     * Logs the share click and runs the share RPC for this pass with a cancelable loading dialog;
     * SharePassCallback receives the result together with the item.
     */
    private void doShare(final PassListItem item) {

        PassShareReq req = new PassShareReq();
        req.passId = item.passId;
        SpmTracker2.trackSpmClickWithMap(item.passId, item.belongSet,
                "a144.b1642.c3044.d4332", this, getGroupType());

        RpcExecutor executor = new RpcExecutor(new PassShareModel(req,
                LoadingMode.CANCELABLE_LOADING, getString(R.string.is_loading)), this);

        executor.setListener(new SharePassCallback(this, item));
        executor.run();
    }

    /**
     * The click listener gets the same list and item, so the tapped index maps back to the entry
     * shown; back or a touch outside closes the dialog without any action.
     */
    final void showDialog(final ArrayList<String> popListMsg, final PassListItem item) {
        AUListDialog popUpDialog = new AUListDialog(this, popListMsg);
        popUpDialog.setOnItemClickListener(new PopupItemClickListener(this, popListMsg, item));
        popUpDialog.setCancelable(true);
        popUpDialog.setCanceledOnTouchOutside(true);
        popUpDialog.show();
    }

    /**
     * Fills ShareInfo2 for a present: passKey comes from the chat extras of the intent, the logo
     * field receives the pass id, thumb the logo URL, subTitle the second title and description
     * the first title. PassShareManager then runs the share, and PresentResultListener gets the
     * result for this item.
     */
    final void doPresent(final PassListItem item, String from) {
        ShareInfo2 info = new ShareInfo2();
        info.passKey = getChatUserId();
        info.logo = item.passId;
        info.thumb = item.logo;
        info.title = getString(R.string.kb_list_present_coupon);
        info.subTitle = item.secondLogoText;
        info.description = item.logoText;
        info.showExtraWord = false;

        SpmTracker2.trackSpmClickWithMap(item.passId, item.belongSet,
                "a144.b1642.c3045.d4331", this, getGroupType());

        PassShareManager passShareManager = PassShareManager.getInstance();
        PresentResultListener listener = new PresentResultListener(this, item);

        passShareManager.share(this, info, listener, from);
    }

    /**
     * Handles a present result. On success a non-current list finishes, with a toast only when
     * share is true. The current list broadcasts NEWPRESENT when share is true, which
     * dispatchAction maps to removal, or PRESENT otherwise, which marks the row presenting, and
     * then shows a toast. On failure the reason is logged and shown.
     */
    final void onPresentResponse(PassListItem item, boolean delete, String resultCode, String memo, String reason,
            boolean share) {
        if (delete) {
            if (!isCurrentList()) {
                if (share) {
                    SimpleToast.makeToast(this, R.string.kb_list_prompt_presented, 0).show();
                }
                finish();
            } else {
                String action = share ? "com.eg.android.AlipayGphone.alipass.action.NEWPRESENT"
                        : "com.eg.android.AlipayGphone.alipass.action.PRESENT";
                PassUtils.sendLocalBroadcast(this, action, item.passId);
                SimpleToast.makeToast(this, R.string.kb_list_prompt_presented, 0).show();
            }
        } else {
            Map<String, String> args = new HashMap<String, String>();
            args.put("REASON_CODE", resultCode);
            args.put("REASON_MSG", memo);
            // A presentable list reports PRESENT_LIST and the current list LIST; if neither check
            // holds, PAGE is left out of the log.
            if (isPresentableList()) {
                args.put("PAGE", "PRESENT_LIST");
            } else if (isCurrentList()) {
                args.put("PAGE", "LIST");
            }
            args.put("passId", item.passId);
            MonitorBizLogHelper.bizLogMonitor("BIZ_ALIPASS_PRESENT_FALIED",
                    O2OBizErrorCodeEnum.ErrorCode.BIZ_ALIPASS_PRESENT_FALIED.value, args);
            SimpleToast.makeToast(this, 0, reason, 0).show();
        }
    }

    /**
     * Builds and shows a full-screen share popup: avatars for the recent friends (at most 5 are
     * asked for), then the feed checkbox and share button, then focus and keyboard settings.
     */
    final void showPopupWin(PassShareResult result, final PassListItem item) {

        final List<ContactAccount> friends = ServiceLocator.getSocialContactService().queryRecentFriends(5);
        final View layout = mInflater.inflate(R.layout.kb_popupwin_wrap, null, false);
        final PopupWindow popWin = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // setPopUpPic
        setPopUpPic(layout, friends);

        shareFeed(layout, result, item, popWin);

        // The popup allows the input method and resizes with it, so the keyboard does not cover
        // its content.
        popWin.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWin.setFocusable(true);
        // The focusable popup is given a background drawable so that back presses and outside
        // touches can dismiss it.
        popWin.setBackgroundDrawable(new BitmapDrawable());
        // SharePopupDismissListener receives the popup and the share result, so its handling runs
        // whichever way the popup is closed.
        popWin.setOnDismissListener(new SharePopupDismissListener(this, popWin, result));

        popWin.showAtLocation(mContentRoot, Gravity.CENTER, 0, 0);
    }

    /**
     * Marks the pass as being shared in the list before closing the popup, so the row shows its
     * sharing state straight away.
     */
    final void closePopupWindow(final PopupWindow popWin, final String passId) {
        onShareIngPassSuccess(passId);
        popWin.dismiss();
    }

    /**
     * Arranges the avatar slots by friend count. Five fill all slots. Four hide the middle slot
     * and use 1, 2, 4 and 5, so friends[2] lands in header4. Three hide the outer slots and use 2
     * to 4. Two use the middle slot and header3_2. One uses only the middle slot. None shows five
     * placeholder heads. Any other count leaves the inflated layout as it is.
     */
    private void setPopUpPic(View layout, List<ContactAccount> friends) {
        layout.findViewById(R.id.five_pic).setVisibility(View.VISIBLE);
        O2OCircleImageView header1 = (O2OCircleImageView) layout.findViewById(R.id.header_1);
        O2OCircleImageView header2 = (O2OCircleImageView) layout.findViewById(R.id.header_2);
        O2OCircleImageView header3 = (O2OCircleImageView) layout.findViewById(R.id.header_3);
        O2OCircleImageView header4 = (O2OCircleImageView) layout.findViewById(R.id.header_4);
        O2OCircleImageView header5 = (O2OCircleImageView) layout.findViewById(R.id.header_5);

        if (friends.size() == 4) {
            header3.setVisibility(View.GONE);
            PassUtils.loadImage2(BasePassListActivity.this, header1, friends.get(0).headImageUrl,
                    R.drawable.default_avatar, 140);
            PassUtils.loadImage2(BasePassListActivity.this, header2, friends.get(1).headImageUrl,
                    R.drawable.default_avatar, 140);
            PassUtils.loadImage2(BasePassListActivity.this, header4, friends.get(2).headImageUrl,
                    R.drawable.default_avatar, 140);
            PassUtils.loadImage2(BasePassListActivity.this, header5, friends.get(3).headImageUrl,
                    R.drawable.default_avatar, 140);
            header1.setBorderWidth(6);
            header1.setBorderColor(Color.parseColor("#ffffff"));
            header2.setBorderWidth(6);
            header2.setBorderColor(Color.parseColor("#ffffff"));
            header4.setBorderWidth(6);
            header4.setBorderColor(Color.parseColor("#ffffff"));
            header5.setBorderWidth(6);
            header5.setBorderColor(Color.parseColor("#ffffff"));
        } else if (friends.size() == 3) {
            header1.setVisibility(View.GONE);
            header5.setVisibility(View.GONE);
            // With the left neighbours gone, header2's left margin is cleared so the three avatars
            // stay together.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) header2.getLayoutParams();
            params.leftMargin = 0;
            header2.setLayoutParams(params);
            PassUtils.loadImage2(BasePassListActivity.this, header2, friends.get(0).headImageUrl,
                    R.drawable.default_avatar, 140);
            PassUtils.loadImage2(BasePassListActivity.this, header3, friends.get(1).headImageUrl,
                    R.drawable.default_avatar, 140);
            PassUtils.loadImage2(BasePassListActivity.this, header4, friends.get(2).headImageUrl,
                    R.drawable.default_avatar, 140);
            header2.setBorderWidth(6);
            header2.setBorderColor(Color.parseColor("#ffffff"));
            header3.setBorderWidth(6);
            header3.setBorderColor(Color.parseColor("#ffffff"));
            header4.setBorderWidth(6);
            header4.setBorderColor(Color.parseColor("#ffffff"));
        } else if (friends.size() == 2) {
            // header3_2 is used only in the two-friend case and is made visible here.
            O2OCircleImageView header3_2 = (O2OCircleImageView) layout.findViewById(R.id.header_3_2);
            header1.setVisibility(View.GONE);
            header2.setVisibility(View.GONE);
            header4.setVisibility(View.GONE);
            header5.setVisibility(View.GONE);
            header3_2.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) header3.getLayoutParams();
            params.leftMargin = 0;
            header3.setLayoutParams(params);
            PassUtils.loadImage2(BasePassListActivity.this, header3, friends.get(0).headImageUrl,
                    R.drawable.default_avatar, 140);
            PassUtils.loadImage2(BasePassListActivity.this, header3_2, friends.get(1).headImageUrl,
                    R.drawable.default_avatar, 140);
            header3.setBorderWidth(6);
            header3.setBorderColor(Color.parseColor("#ffffff"));
            header3_2.setBorderWidth(6);
            header3_2.setBorderColor(Color.parseColor("#ffffff"));
        } else if (friends.size() == 1) {
            header1.setVisibility(View.GONE);
            header2.setVisibility(View.GONE);
            header4.setVisibility(View.GONE);
            header5.setVisibility(View.GONE);
            // The single avatar gets no white border, unlike every other case.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) header3.getLayoutParams();
            params.leftMargin = 0;
            header3.setLayoutParams(params);
            PassUtils.loadImage2(BasePassListActivity.this, header3, friends.get(0).headImageUrl,
                    R.drawable.default_avatar, 140);
        } else if (friends.size() == 5) {
            PassUtils.loadImage2(BasePassListActivity.this, header1, friends.get(0).headImageUrl,
                    R.drawable.default_avatar, 140);
            PassUtils.loadImage2(BasePassListActivity.this, header2, friends.get(1).headImageUrl,
                    R.drawable.default_avatar, 140);
            PassUtils.loadImage2(BasePassListActivity.this, header3, friends.get(2).headImageUrl,
                    R.drawable.default_avatar, 140);
            PassUtils.loadImage2(BasePassListActivity.this, header4, friends.get(3).headImageUrl,
                    R.drawable.default_avatar, 140);
            PassUtils.loadImage2(BasePassListActivity.this, header5, friends.get(4).headImageUrl,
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
        } else if (friends.size() == 0) {
            // An empty URL leaves each slot with its placeholder drawable.
            PassUtils.loadImage2(BasePassListActivity.this, header1, "",
                    com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_one, 140);
            PassUtils.loadImage2(BasePassListActivity.this, header2, "",
                    com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_two, 140);
            PassUtils.loadImage2(BasePassListActivity.this, header3, "",
                    com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_three, 140);
            PassUtils.loadImage2(BasePassListActivity.this, header4, "",
                    com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_four, 140);
            PassUtils.loadImage2(BasePassListActivity.this, header5, "",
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
    }

    /**
     * Sets up the feed checkbox and the share button of a new popup. The flag and the checkbox are
     * reset first, so the unchecked drawable is applied, and FeedCheckListener handles later
     * changes. The share button passes the popup, item and RPC result to SharePassClickListener.
     */
    private void shareFeed(View layout, final PassShareResult result, final PassListItem item,
            final PopupWindow popWin) {
        final APCheckBox shareCheckBox = (APCheckBox) layout.findViewById(R.id.share_checkbox);
        feedChecked = false;
        shareCheckBox.setChecked(false);
        if (feedChecked) {
            shareCheckBox.setButtonDrawable(com.alipay.mobile.ui.R.drawable.checkbox_press);
        } else {
            shareCheckBox.setButtonDrawable(com.alipay.mobile.ui.R.drawable.checkbox_normal_new);
        }
        shareCheckBox.setOnCheckedChangeListener(new FeedCheckListener(this, shareCheckBox));

        layout.findViewById(R.id.share_feed).setOnClickListener(
                new SharePassClickListener(this, popWin, item, result)
        );
    }
}
