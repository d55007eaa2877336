/*
 * Renders ticket and pass rows and handles the actions a user takes on them. onBindContent wraps
 * each PassListInfoDTO from the inherited mData in a PassListItem and passes it to the static
 * renderItem helpers, then attaches click and long-click listeners. generatePopListMsg builds the
 * menu labels, showDialog shows them, and performItemClick maps the chosen label back to share,
 * present, delete or cancel-share. prepare, called from onCreate, registers a local broadcast
 * receiver; onDestroy unregisters it. dispatchAction maps the broadcast actions to the on*Success
 * handlers, which edit the matching DTO in mData and call notifyDataChanged so the next bind
 * redraws it.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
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
import com.alipay.mobile.alipassapp.ui.carddetail.activity.KbCardDetailActivity;
import com.alipay.mobile.alipassapp.ui.list.PassPresenter;
import com.alipay.mobile.alipassapp.ui.list.ShareParams;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.SpmTracker2;
import com.alipay.mobile.alipassapp.ui.list.adapter.PassItemViewHolder;
import com.alipay.mobile.alipassapp.ui.passdetail.activity.TelviLixActivity_;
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

public abstract class BaseTicketListActivity extends BaseOffersListActivity {

	/**
	 * Package-visible flag for the feed-share checkbox in the share popup; shareFeed sets it back
	 * to false each time a popup is built.
	 */
	boolean feedChecked;

	TagLogger mLogger = TagLogger.forClass(BaseTicketListActivity.class);
	/**
	 * Set once in prepare from the subclass's getListType, so it stays null until onCreate has
	 * run.
	 */
	protected String mListType;

	/**
	 * 接收本类外部（用户的操作）产生的事件的 receiver
	 */
	private BroadcastReceiver receiver = new PassActionReceiver2(this);

	/**
	 * The listener captures the item and adapter position at bind time, so each rebind has to
	 * install a fresh listener for the row's current data.
	 */
	private void bindClickListener(final PassListItem item, View listItemContentView, final int position) {
		listItemContentView.setOnClickListener(new ItemClickListener(this, item, position));
	}

	private void bindLongClickListener(final PassListItem item, View v) {
		v.setOnLongClickListener(new ItemLongClickListener(this, item));
	}

	/**
	 * Called on every bind; a View keeps one click and one long-click listener, so these replace
	 * whatever a recycled row carried before.
	 */
	private void bindOnClickListener(final PassListItem item, View v, final int position) {
		bindClickListener(item, v, position);
		bindLongClickListener(item, v);
	}

	/**
	 * Marks the pass as being shared in the local list before the popup is dismissed, so the row
	 * already shows the sharing state when the popup disappears.
	 */
	final void closePopupWindow(PopupWindow mPopUpWin, String passId) {
		onShareIngPassSuccess(passId);
		mPopUpWin.dismiss();
	}

	/**
	 * Only starts the delete RPC with a cancelable loading dialog; this method does not change the
	 * list. The passId goes to TicketDeleteCallback along with this activity, and mData is
	 * otherwise edited only through onDeletePassSuccess.
	 */
	private void deletePass(PassListItem item) {
		String passId = item.passId;
		SpmTracker2.trackGroupClick(item.passId, item.belongSet, this, getGroupType());
		DeletePassRpcModel rpcModel = new DeletePassRpcModel(passId, LoadingMode.CANCELABLE_LOADING,
				getString(R.string.alipass_detail_deleting));
		RpcExecutor executor = new RpcExecutor(rpcModel, this);
		executor.setListener(new TicketDeleteCallback(this, passId));
		executor.run();
	}

	/**
	 * Fills ShareParams from the item, with shareUrl set to the chat target chosen by
	 * getChatUserId (null when there is no launching intent). The from tag is passed unchanged to
	 * the presenter, and PresentCallback gets the item for the response.
	 */
	final void doPresent(PassListItem item,String from) {
		ShareParams parameters = new ShareParams();
		parameters.shareUrl = getChatUserId();
		parameters.shareId = item.passId;
		parameters.thumb = item.logo;
		parameters.title = getString(R.string.kb_list_present_coupon);
		parameters.subTitle = item.secondLogoText;
		parameters.description = item.logoText;
		parameters.showExtraWord = false;
		SpmTracker2.trackGroupView(item.passId, item.belongSet, this, getGroupType());
		PresentCallback callback = new PresentCallback(this, item);
		PassPresenter.getInstance().presentPassWithSource(this, parameters, callback,from);
	}

	/**
	 * Sends a share request carrying only the passId; ShareCallback receives the item so it can
	 * work on the result.
	 */
	private void doShare(PassListItem item) {
		PassShareReq shareReq = new PassShareReq();
		shareReq.passId = item.passId;
		SpmTracker2.trackGroupExposure(item.passId, item.belongSet, this, getGroupType());
		PassShareModel rpcModel = new PassShareModel(shareReq, LoadingMode.CANCELABLE_LOADING,
				getString(R.string.is_loading));
		RpcExecutor executor = new RpcExecutor(rpcModel, this);
		executor.setListener(new ShareCallback(this, item));
		executor.run();
	}

	/**
	 * Hook for the cancel-share menu entry. It does nothing here, so that entry has an effect only
	 * in subclasses that override it.
	 */
	protected void doCancelShare(String passId) {

	}

	/**
	 * Builds the labels that performItemClick later matches back by string. A cancelled share gets
	 * only the cancel-share label. Otherwise, isPassShare "1" adds Share, canPresent adds Present,
	 * and any isPassShare other than "2" adds a delete label whose text depends on isCurrentList.
	 * Example: isPassShare "1", canPresent true, current list gives [share, present,
	 * delete_confirm]. isPassShare "2" with canPresent false gives an empty list.
	 */
	final ArrayList generatePopListMsg(PassListItem item) {
		ArrayList mPopListMsg = new ArrayList();
		if (item.isShareCancelled()) {
			mPopListMsg.add(getString(R.string.alipass_cancel_share));
		} else {
			if (item.isPassShare.equals("1")) {
				mPopListMsg.add(getString(R.string.alipass_share));
			}

			if (item.canPresent) {
				mPopListMsg.add(getString(R.string.alipass_present));
			}

			if (!item.isPassShare.equals("2")) {
				String str;
				if (isCurrentList()) {
					str = getString(R.string.alipass_delete_confirm);
				} else {
					str = getString(R.string.alipass_delete_invalid_confirm);
				}
				mPopListMsg.add(str);
			}

			return mPopListMsg;
		}

		return mPopListMsg;
	}

	/**
	 * Color.parseColor throws IllegalArgumentException on a string it cannot parse, and that case
	 * falls back to white so a bad server color never stops the row from rendering.
	 */
	private static int getBackgroundColor(String colorString) {
		int color;
		try {
			color = Color.parseColor(colorString);
		} catch (IllegalArgumentException e) {
			// Set default if exception
			color = Color.WHITE;
		}

		return color;
	}

	/**
	 * Semantics like ContextCompat.getColor, but always uses the deprecated Resources#getColor.
	 */
	private static int getColorCompact(final Context context, final int id) {
		return context.getResources().getColor(id);
	}

	/**
	 * Returns the dimension resource already converted to pixels as a float.
	 */
	private float getDimension(final int id) {
		return getResources().getDimension(id);
	}

	/**
	 * Creates a rounded, bordered background in the server color. StateListDrawable uses the first
	 * state set that matches, so an unpressed view gets the opaque drawable and a pressed one gets
	 * the copy whose alpha is 0x7f, which is 127 of 255 or about half opacity. The empty state set
	 * at the end matches anything not caught earlier.
	 */
	private static Drawable getItemBgDrawable(Context context, int color) {
		GradientDrawable normal = new GradientDrawable();
		normal.setColor(color);
		normal.setCornerRadius(context.getResources().getDimension(R.dimen.kb_list_item_bg_corner));
		normal.setStroke((int) context.getResources().getDimension(R.dimen.kb_list_item_bg_border_width),
				getColorCompact(context, R.color.kb_list_item_bg_border));

		GradientDrawable pressed = new GradientDrawable();
		pressed.setColor(color);
		pressed.setAlpha(0x7f);
		pressed.setCornerRadius(context.getResources().getDimension(R.dimen.kb_list_item_bg_corner));
		pressed.setStroke((int) context.getResources().getDimension(R.dimen.kb_list_item_bg_border_width),
				getColorCompact(context, R.color.kb_list_item_bg_border));

		StateListDrawable selector = new StateListDrawable();
		// Normal
		selector.addState(new int[] { -android.R.attr.state_pressed }, normal);
		// Pressed
		selector.addState(new int[] { android.R.attr.state_pressed }, pressed);
		// Default
		selector.addState(new int[] {}, pressed);

		return selector;
	}

    /**
     * For chatUserType "1" this returns the chatUserId extra; for any other or missing type it
     * returns the groupId extra. The result is null when there is no intent or when the chosen
     * extra is absent.
     */
    private String getChatUserId(){
        Intent intent = getIntent();
        if(intent == null) return null;
        String userId = "";
        String chatUserTypePersonal = "1";
        String userType = intent.getStringExtra("chatUserType");
        if(StringUtils.equals(userType, chatUserTypePersonal)){
             userId = intent.getStringExtra("chatUserId");
        }else {
             userId = intent.getStringExtra("groupId");
        }
        mLogger.debug("userId:"+userId);
        return userId;
    }

	/**
	 * Chooses the detail screen from item.type. "discount", "mdiscount" and "market" open the
	 * commodity page with the sharer's details, "card" opens KbCardDetailActivity, and any other
	 * type, including null, opens TelviLixActivity_ with the cache and invalid flags. Every branch
	 * ends by broadcasting the READ action for the passId, which dispatchAction maps to
	 * onReadPassSuccess.
	 */
	public static void gotoDetail(final Activity activity, final PassListItem item, boolean isCacheable, boolean isInvalid) {
		String type = item.type;
		if (StringUtils.equals(type, "discount") || StringUtils.equals(type, "mdiscount")
				|| StringUtils.equals(type, "market")) {
			PassUtils.openCommodityPageWithExtras(type, item.passId, item.shareHeadImg, item.shareNickName,
					item.shareUserId, DtLogUtils.getDtLogMonitor(activity));
		} else if (StringUtils.equals(type, "card")) {
			Intent detailIntent = new Intent(activity, KbCardDetailActivity.class);
			detailIntent.putExtra("p", item.passId);
			AlipayUtils.startActivity(detailIntent);
		} else {
			Intent intent = new Intent(activity, TelviLixActivity_.class);
			intent.putExtra("dtLogMonitor", DtLogUtils.getDtLogMonitor(activity));
			intent.putExtra("p", item.passId);
			intent.putExtra("pass_from_list", true);
			intent.putExtra("pass_is_cacheable", isCacheable);
			intent.putExtra("b", "COUPON");
			intent.putExtra("is_invalid", isInvalid);
			intent.putExtra("pid", item.partnerId);
			AlipayUtils.startActivity(intent);
		}
		PassUtils.sendLocalBroadcast(activity, "com.eg.android.AlipayGphone.alipass.action.READ", item.passId);
	}

	/**
	 * On success outside the current list, a toast is shown only for a new present and the
	 * activity then finishes. On success in the current list, it broadcasts NEWPRESENT or PRESENT,
	 * which dispatchAction maps to removing the row or marking it presenting. On failure, it logs
	 * a monitor event and shows the server's toast text.
	 */
	final void onPresentResponse(PassListItem item, boolean success,
                                 String resultCode, String memo, String toast, boolean isNewPresent) {
		if (success) {
			boolean isFrom = !isCurrentList();
			if (isFrom) {
				if (isNewPresent) {
					SimpleToast.makeToast(this, R.string.kb_list_prompt_presented, 0).show();
				}
				finish();
			} else {
				String action;
				if (isNewPresent) {
					action = "com.eg.android.AlipayGphone.alipass.action.NEWPRESENT";
				} else {
					action = "com.eg.android.AlipayGphone.alipass.action.PRESENT";
				}

				PassUtils.sendLocalBroadcast(this, action, item.passId);
				SimpleToast.makeToast(this, R.string.kb_list_prompt_presented, 0).show();
			}
		} else {
			// PAGE is added only for the presentable list or the current list, so failures on any
			// other list are logged without it.
			Map params = new HashMap();
			params.put("REASON_CODE", resultCode);
			params.put("REASON_MSG", memo);
			if (isPresentableList()) {
				params.put("PAGE", "PRESENT_LIST");
			} else if (isCurrentList()) {
				params.put("PAGE", "LIST");
			}
			params.put("passId", item.passId);
			MonitorBizLogHelper.bizLogMonitor("BIZ_ALIPASS_PRESENT_FALIED",
					O2OBizErrorCodeEnum.ErrorCode.BIZ_ALIPASS_PRESENT_FALIED.value, params);
			SimpleToast.makeToast(this, 0, toast, 0).show();
		}
	}

	/**
	 * Reads the label at the tapped position and compares it with the same string resources that
	 * generatePopListMsg used, so those labels have to stay distinct. Both delete labels lead to
	 * the same action, and red packets get a toast instead of a delete RPC.
	 */
	final void performItemClick(int position, ArrayList list, PassListItem item ){
		String message = (String) list.get(position);
		if (StringUtils.equals(message, getString(R.string.alipass_cancel_share))) {
			doCancelShare(item.passId);
		} else if (StringUtils.equals(message, getString(R.string.alipass_share))) {
			doShare(item);
		} else if (StringUtils.equals(message, getString(R.string.alipass_present))) {
			doPresent(item,"CURRENT");
		} else if (StringUtils.equals(message, getString(R.string.alipass_delete_confirm))
				|| StringUtils.equals(message, getString(R.string.alipass_delete_invalid_confirm))) {
			if (item.isRedPacket()) {
				toast(getString(R.string.kb_list_red_packet_cannot_delete), 0);
			} else {
				deletePass(item);
			}
		}
	}

	/**
	 * Records a source tag in the log data based on the "from" extra, matched without regard to
	 * case, caches the list type, and registers the receiver for eight local actions. The
	 * registration has to be matched by the unregister in onDestroy, or the receiver would outlive
	 * the activity.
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

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.eg.android.AlipayGphone.alipass.action.DELETE");
		intentFilter.addAction("com.eg.android.AlipayGphone.alipass.action.PRESENT");
		intentFilter.addAction("com.eg.android.AlipayGphone.alipass.action.READ");
		intentFilter.addAction("com.eg.android.AlipayGphone.alipass.action.NEWPRESENT");
		intentFilter.addAction("com.eg.android.AlipayGphone.alipass.action.EXCLUSIVE_READ");
		intentFilter.addAction("com.eg.android.AlipayGphone.alipass.action.ACTION_SHARE_ING");
		intentFilter.addAction("com.eg.android.AlipayGphone.alipass.action.ACTION_CANCEL_SHARE");
		intentFilter.addAction("NEBULANOTIFY_LORREZO_EXCLUSIVE_REFRESH");

		LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
	}

	/**
	 * Shows or hides the title lines from the two logo texts. When both are present each gets its
	 * own line. When one is present it goes in secondTitle and firstTitle is hidden; for example,
	 * logoText "A" with an empty secondLogoText shows "A" in secondTitle. When canDelete is false,
	 * descText is INVISIBLE, which keeps its space, rather than GONE.
	 */
	private static void refreshContent(PassListItem item, PassItemViewHolder holder, boolean canDelete) {
		String logoText = item.logoText;
		String secondLogoText = item.secondLogoText;

		boolean hideLogoText = StringUtils.isEmpty(logoText);
		boolean hideSecondLogoText = StringUtils.isEmpty(secondLogoText);

		holder.firstLeft.setVisibility(View.VISIBLE);

		if (!hideLogoText && !hideSecondLogoText) {
			holder.firstTitle.setText(logoText);
			holder.firstTitle.setVisibility(View.VISIBLE);
			holder.secondTitle.setText(secondLogoText);
			holder.secondTitle.setVisibility(View.VISIBLE);
		} else if (hideLogoText && hideSecondLogoText) {
			holder.firstTitle.setVisibility(View.GONE);
			holder.secondTitle.setVisibility(View.GONE);
		} else {
			holder.firstTitle.setVisibility(View.GONE);
			holder.secondTitle.setText(!hideLogoText ? logoText : secondLogoText);
			holder.secondTitle.setVisibility(View.VISIBLE);
		}

		if (StringUtils.isEmpty(item.minus)) {
			holder.minusTagText.setVisibility(View.GONE);
		} else {
			holder.minusTagText.setText(item.minus);
			holder.minusTagText.setVisibility(View.VISIBLE);
		}

		if (canDelete) {
			holder.descText.setText(item.bottomText);
			holder.descText.setVisibility(StringUtils.isEmpty(item.bottomText) ? View.INVISIBLE : View.VISIBLE);
		} else {
			holder.descText.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Shows the first line if any of these holds: the logo text is present, a sharer is known
	 * (both user id and nickname), the pass is being shared (isPassShare "2"), or assets text is
	 * present.
	 */
	private static void refreshFirstLine(PassListItem item, PassItemViewHolder holder) {
		if (StringUtils.isNotEmpty(item.logoText) || (StringUtils.isNotEmpty(item.shareUserId)
				&& StringUtils.isNotEmpty(item.shareNickName)) || item.isPassShare.equals("2")
				|| StringUtils.isNotEmpty(item.assets)) {
			holder.firstLine.setVisibility(View.VISIBLE);
		} else {
			holder.firstLine.setVisibility(View.GONE);
		}
	}

	/**
	 * When there is neither bottom text nor an icon, the logo and text block move down to a 29dp
	 * top margin and the separator becomes invisible; otherwise both use 13.33dp. The px value is
	 * truncated to int, and both views must sit in a RelativeLayout for the casts to work.
	 */
	private static void refreshLayout(Context context, PassListItem item, APImageView holder,
			APLinearLayout holder2, O2ODashedLineView holder3) {
		float dp;
		if (StringUtils.isEmpty(item.bottomText) && StringUtils.isEmpty(item.icon)) {
			dp = DimenUtils.dpToPx(context, 29.0F);
			holder3.setVisibility(View.INVISIBLE);
		} else {
			dp = DimenUtils.dpToPx(context, 13.33F);
			holder3.setVisibility(View.VISIBLE);
		}

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.getLayoutParams();
		params.topMargin = (int) dp;
		holder.setLayoutParams(params);

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder2.getLayoutParams();
		layoutParams.topMargin = (int) dp;
		holder2.setLayoutParams(layoutParams);
	}

	/**
	 * Red packets fall back to a different placeholder than other passes. Both branches set the
	 * logo and the source icon explicitly, so a recycled holder shows this item's images and never
	 * the previous row's.
	 */
	private static void refreshLogo(Context context, PassListItem item, O2OCircleImageView logo,
			APImageView icon) {
		String logoUrl = item.logo;
		String iconUrl = item.icon;
		int defaultBg;

		if (item.isRedPacket()) {
			defaultBg = R.drawable.default_redbag;
		} else {
			defaultBg = R.drawable.default_lorrezo;
		}

		if (StringUtils.isNotEmpty(logoUrl)) {
			PassUtils.loadImage(context, logo, logoUrl, defaultBg, 140);
		} else {
			logo.setImageDrawable(null);
			logo.setBackgroundResource(defaultBg);
		}
		if (StringUtils.isNotEmpty(iconUrl)) {
			icon.setVisibility(View.VISIBLE);
			PassUtils.bindOriginalImage2(icon, iconUrl, -1);
		} else {
			PassUtils.bindOriginalImage2(icon, "", -1);
			icon.setVisibility(View.GONE);
		}
		renderLogoBorder(item, logo);
	}

	/**
	 * There are three layouts. A pass shared by a friend shows the avatar and nickname, and
	 * firstLeft gets weight 1 or 0 depending on whether logoText is present. A pass being shared
	 * shows only the sharing view. Any other pass hides all of it. The last two scale the weight
	 * with text length as 1.5 + 0.2 × (length − 6); for example, length 6 gives 1.5, 10 gives 2.3
	 * and 1 gives 0.5.
	 */
	private static void refreshShareWrap(Context context, PassListItem item, PassItemViewHolder holder) {
		O2OCircleImageView shareOwnerHead = holder.avatarImage;
		APTextView shareOwnerName = holder.shareTextLabel;
		String shareHeadImg = item.shareHeadImg;
		String shareNickName = item.shareNickName;
		if (StringUtils.isNotEmpty(item.shareUserId) && StringUtils.isNotEmpty(shareNickName)) {
			holder.avatarImage.setVisibility(View.VISIBLE);
			holder.shareText.setVisibility(View.VISIBLE);
			holder.shareTextLabel.setVisibility(View.VISIBLE);
			holder.shareIngView.setVisibility(View.GONE);
			shareOwnerName.setText(shareNickName);
			shareOwnerHead.setBorderWidth(1);
			shareOwnerHead.setBorderColor(Color.parseColor("#19000000"));
			PassUtils.loadImage(context, shareOwnerHead, shareHeadImg, R.drawable.default_avatar, 140);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.firstLeft.getLayoutParams();
			if (StringUtils.isNotEmpty(item.logoText)) {
				layoutParams.weight = 1.0F;
			} else {
				layoutParams.weight = 0.0F;
			}
			holder.firstLeft.setLayoutParams(layoutParams);
		} else if (item.isPassShare.equals("2")) {
			holder.shareIngView.setVisibility(View.VISIBLE);
			holder.avatarImage.setVisibility(View.GONE);
			holder.shareText.setVisibility(View.GONE);
			holder.shareTextLabel.setVisibility(View.GONE);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.firstLeft.getLayoutParams();
			layoutParams.weight = 1.5F + 0.2F * (item.logoText.length() - 6);
			holder.firstLeft.setLayoutParams(layoutParams);
		} else {
			holder.shareIngView.setVisibility(View.GONE);
			holder.avatarImage.setVisibility(View.GONE);
			holder.shareText.setVisibility(View.GONE);
			holder.shareTextLabel.setVisibility(View.GONE);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.firstLeft.getLayoutParams();
			layoutParams.weight = 1.5F + 0.2F * (item.logoText.length() - 6);
			holder.firstLeft.setLayoutParams(layoutParams);
		}

	}

	/**
	 * As called from renderItem, the holders are itemLayout, statusIcon, firstTitle, secondTitle,
	 * assetsText, statusText, descText and separatorLine, in that order. A red packet or card with
	 * a background color gets the colored selector and the card palette; every other pass gets the
	 * fixed background drawable. statusIcon is visible only while the pass is unread.
	 */
	private static void refreshStatus(Context context, PassListItem item, APRelativeLayout holder,
			ImageView holder2, APTextView holder3, APTextView holder4, APTextView holder5,
			APTextView holder6, APTextView holder7, O2ODashedLineView holder8) {
		String status = item.status;
		boolean isCard;
		int statusPresentingColor;
		int statusNormalColor;
		if ((item.isRedPacket() || item.isCard()) && StringUtils.isNotEmpty(item.backgroundColor)) {
			isCard = true;
			statusPresentingColor = getColorCompact(context, R.color.kb_list_item_title_text_presenting1);
			statusNormalColor = getColorCompact(context, R.color.kb_list_item_title_text_normal1);
			holder.setBackgroundDrawable(getItemBgDrawable(context, getBackgroundColor(item.backgroundColor)));
			holder7.setTextColor(getColorCompact(context, R.color.kb_list_item_desc_text_card));
			holder8.setDashColor(getColorCompact(context, R.color.kb_pass_white_dashed));
		} else {
			isCard = false;
			statusPresentingColor = getColorCompact(context, R.color.kb_list_item_title_text_presenting2);
			statusNormalColor = getColorCompact(context, R.color.kb_list_item_title_text_normal2);
			holder.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_pass_or_ticket_normal_bg));
			holder7.setTextColor(getColorCompact(context, R.color.kb_list_item_desc_text_pass));
			holder8.setDashColor(getColorCompact(context, R.color.kb_exclusive_dashed));
		}

		int readVisibility = item.isRead ? View.GONE : View.VISIBLE;
		holder2.setVisibility(readVisibility);
		refreshStatusColor(context, status, statusPresentingColor, statusNormalColor, holder3, holder4,
				holder6, isCard);
		holder5.setText(item.assets);

		int assetsVisibility = StringUtils.isNotEmpty(item.assets) ? View.VISIBLE : View.GONE;
		holder5.setVisibility(assetsVisibility);
	}

	/**
	 * Case-insensitive "presenting", "used" or "expired" gives both titles the presenting color
	 * and shows the matching status label; for example, "USED" shows kb_list_status_used. Any
	 * other status, including null, uses the normal colors and hides the label. The first title's
	 * normal color comes from a separate resource chosen by isCard.
	 */
	private static void refreshStatusColor(Context context, String status, int statusPresentingColor,
			int statusNormalColor, APTextView holder, APTextView holder2, APTextView holder3, boolean isCard) {
		if (!StringUtils.equalsIgnoreCase(status, "presenting")
				&& !StringUtils.equalsIgnoreCase(status, "used")
				&& !StringUtils.equalsIgnoreCase(status, "expired")) {
			if (isCard) {
				holder.setTextColor(context.getResources().getColor(R.color.col_first_title_red_packet_normal));
			} else {
				holder.setTextColor(context.getResources().getColor(R.color.col_first_title_normal));
			}
			holder2.setTextColor(statusNormalColor);
			holder3.setTextColor(statusNormalColor);
			holder3.setVisibility(View.GONE);
		} else {
			holder.setTextColor(statusPresentingColor);
			holder2.setTextColor(statusPresentingColor);
			String statusText = "";
			if (StringUtils.equalsIgnoreCase(status, "presenting")) {
				statusText = context.getString(R.string.kb_list_status_presenting);
			} else if (StringUtils.equalsIgnoreCase(status, "expired")) {
				statusText = context.getString(R.string.kb_list_status_expired);
			} else if (StringUtils.equalsIgnoreCase(status, "used")) {
				statusText = context.getString(R.string.kb_list_status_used);
			}
			holder3.setText(statusText);
			holder3.setTextColor(statusPresentingColor);
			holder3.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The order matters. refreshContent runs after refreshStatus and sets the title visibility and
	 * descText visibility again, and refreshLayout runs last and sets the final visibility of
	 * separatorLine. This method is public and static, so it needs only a Context and can render a
	 * holder outside this activity.
	 */
	public static void renderItem(Context context, PassItemViewHolder holder,
								  PassListItem item, boolean canDelete) {
		refreshLogo(context, item, holder.logoImage, holder.sourceImage);
		refreshStatus(context, item,
				holder.itemLayout, holder.statusIcon, holder.firstTitle,
				holder.secondTitle, holder.assetsText, holder.statusText,
				holder.descText, holder.separatorLine);
		refreshFirstLine(item, holder);
		refreshContent(item, holder, canDelete);
		refreshShareWrap(context, item, holder);
		refreshLayout(context, item, holder.logoImage, holder.logoTextLayout, holder.separatorLine);
	}

	/**
	 * Red packets and cards draw no logo border; every other pass gets a one-pixel border in a
	 * fixed translucent color.
	 */
	private static void renderLogoBorder(PassListItem item, O2OCircleImageView logo) {
		if (item.isRedPacket() || item.isCard()) {
			logo.setBorderWidth(0);
		} else {
			logo.setBorderWidth(1);
			logo.setBorderColor(Color.parseColor("#33000000"));
		}
	}

	/**
	 * Arranges the five avatar slots by the number of friends. 0 shows five built-in placeholders.
	 * 1 shows only header_3 with no left margin. 2 shows header_3 and header_3_2. 3 shows headers
	 * 2–4, with header_2's left margin cleared. 4 shows headers 1, 2, 4 and 5. 5 shows all five in
	 * order. Any other size loads no images and leaves the slots as the layout file defines them.
	 */
	private void setPopUpPic(View inflate, List<ContactAccount> recentFriends) {

		inflate.findViewById(R.id.five_pic).setVisibility(View.VISIBLE);
		O2OCircleImageView headerImg1 = (O2OCircleImageView) inflate.findViewById(R.id.header_1);
		O2OCircleImageView headerImg2 = (O2OCircleImageView) inflate.findViewById(R.id.header_2);
		O2OCircleImageView headerImg3 = (O2OCircleImageView) inflate.findViewById(R.id.header_3);
		O2OCircleImageView headerImg4 = (O2OCircleImageView) inflate.findViewById(R.id.header_4);
		O2OCircleImageView headerImg5 = (O2OCircleImageView) inflate.findViewById(R.id.header_5);
		int defaultHeader = R.drawable.default_avatar;
		int width = 140;
		if (recentFriends.size() == 4) {
			headerImg3.setVisibility(View.GONE);
			PassUtils.loadImage(this, headerImg1, recentFriends.get(0).headImageUrl, defaultHeader, width);
			PassUtils.loadImage(this, headerImg2, recentFriends.get(1).headImageUrl, defaultHeader, width);
			PassUtils.loadImage(this, headerImg4, recentFriends.get(2).headImageUrl, defaultHeader, width);
			PassUtils.loadImage(this, headerImg5, recentFriends.get(3).headImageUrl, defaultHeader, width);
			headerImg1.setBorderWidth(6);
			headerImg1.setBorderColor(Color.parseColor("#ffffff"));
			headerImg2.setBorderWidth(6);
			headerImg2.setBorderColor(Color.parseColor("#ffffff"));
			headerImg4.setBorderWidth(6);
			headerImg4.setBorderColor(Color.parseColor("#ffffff"));
			headerImg5.setBorderWidth(6);
			headerImg5.setBorderColor(Color.parseColor("#ffffff"));
		} else if(recentFriends.size() == 3){
			headerImg1.setVisibility(View.GONE);
			headerImg5.setVisibility(View.GONE);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerImg2.getLayoutParams();
			layoutParams.leftMargin = 0;
			headerImg2.setLayoutParams(layoutParams);
			PassUtils.loadImage(this, headerImg2, recentFriends.get(0).headImageUrl, defaultHeader, width);
			PassUtils.loadImage(this, headerImg3, recentFriends.get(1).headImageUrl, defaultHeader, width);
			PassUtils.loadImage(this, headerImg4, recentFriends.get(2).headImageUrl, defaultHeader, width);
			headerImg2.setBorderWidth(6);
			headerImg2.setBorderColor(Color.parseColor("#ffffff"));
			headerImg3.setBorderWidth(6);
			headerImg3.setBorderColor(Color.parseColor("#ffffff"));
			headerImg4.setBorderWidth(6);
			headerImg4.setBorderColor(Color.parseColor("#ffffff"));
		}else if(recentFriends.size() == 2){
			O2OCircleImageView headerImg3_2 = (O2OCircleImageView) inflate.findViewById(R.id.header_3_2);
			headerImg1.setVisibility(View.GONE);
			headerImg2.setVisibility(View.GONE);
			headerImg4.setVisibility(View.GONE);
			headerImg5.setVisibility(View.GONE);
			headerImg3_2.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerImg3.getLayoutParams();
			layoutParams.leftMargin = 0;
			headerImg3.setLayoutParams(layoutParams);
			PassUtils.loadImage(this, headerImg3, recentFriends.get(0).headImageUrl, defaultHeader, width);
			PassUtils.loadImage(this, headerImg3_2, recentFriends.get(1).headImageUrl, defaultHeader, width);
			headerImg3.setBorderWidth(6);
			headerImg3.setBorderColor(Color.parseColor("#ffffff"));
			headerImg3_2.setBorderWidth(6);
			headerImg3_2.setBorderColor(Color.parseColor("#ffffff"));
		} else if(recentFriends.size() == 1){
			headerImg1.setVisibility(View.GONE);
			headerImg2.setVisibility(View.GONE);
			headerImg4.setVisibility(View.GONE);
			headerImg5.setVisibility(View.GONE);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerImg3.getLayoutParams();
			layoutParams.leftMargin = 0;
			headerImg3.setLayoutParams(layoutParams);
			PassUtils.loadImage(this, headerImg3, recentFriends.get(0).headImageUrl, defaultHeader, width);
		} else if (recentFriends.size() == 5) {
			PassUtils.loadImage(this, headerImg1, recentFriends.get(0).headImageUrl, defaultHeader, width);
			PassUtils.loadImage(this, headerImg2, recentFriends.get(1).headImageUrl, defaultHeader, width);
			PassUtils.loadImage(this, headerImg3, recentFriends.get(2).headImageUrl, defaultHeader, width);
			PassUtils.loadImage(this, headerImg4, recentFriends.get(3).headImageUrl, defaultHeader, width);
			PassUtils.loadImage(this, headerImg5, recentFriends.get(4).headImageUrl, defaultHeader, width);
			headerImg1.setBorderWidth(6);
			headerImg1.setBorderColor(Color.parseColor("#ffffff"));
			headerImg2.setBorderWidth(6);
			headerImg2.setBorderColor(Color.parseColor("#ffffff"));
			headerImg3.setBorderWidth(6);
			headerImg3.setBorderColor(Color.parseColor("#ffffff"));
			headerImg4.setBorderWidth(6);
			headerImg4.setBorderColor(Color.parseColor("#ffffff"));
			headerImg5.setBorderWidth(6);
			headerImg5.setBorderColor(Color.parseColor("#ffffff"));
		} else if (recentFriends.size() == 0) {
			int width2 = 140;
			PassUtils.loadImage(this, headerImg1, "", com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_one, width2);
			PassUtils.loadImage(this, headerImg2, "", com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_two, width2);
			PassUtils.loadImage(this, headerImg3, "", com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_three, width2);
			PassUtils.loadImage(this, headerImg4, "", com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_four, width2);
			PassUtils.loadImage(this, headerImg5, "", com.alipay.android.phone.o2o.o2ocommon.R.drawable.head_five, width2);
			headerImg1.setBorderWidth(6);
			headerImg1.setBorderColor(Color.parseColor("#ffffff"));
			headerImg2.setBorderWidth(6);
			headerImg2.setBorderColor(Color.parseColor("#ffffff"));
			headerImg3.setBorderWidth(6);
			headerImg3.setBorderColor(Color.parseColor("#ffffff"));
			headerImg4.setBorderWidth(6);
			headerImg4.setBorderColor(Color.parseColor("#ffffff"));
			headerImg5.setBorderWidth(6);
			headerImg5.setBorderColor(Color.parseColor("#ffffff"));
		}
	}

	/**
	 * Prepares the share checkbox and the share-feed button inside the popup. ShareClickListener
	 * receives the popup, item and share response, so it can act on the result and dismiss this
	 * popup.
	 */
	private void shareFeed(View inflate, PassShareResult response, PassListItem item, PopupWindow mPopUpWin) {
		APCheckBox shareCheckBox = (APCheckBox) inflate.findViewById(R.id.share_checkbox);
		// The checkbox is reset on every popup, so the drawable computed just below is always the
		// normal one. TicketFeedCheckListener updates it after that.
		feedChecked = false;
		shareCheckBox.setChecked(false);
		int checkboxDrawable = feedChecked ?
				com.alipay.mobile.ui.R.drawable.checkbox_press : com.alipay.mobile.ui.R.drawable.checkbox_normal_new;
		shareCheckBox.setButtonDrawable(checkboxDrawable);
		shareCheckBox.setOnCheckedChangeListener(new TicketFeedCheckListener(this, shareCheckBox));
		View shareFeed = inflate.findViewById(R.id.share_feed);
		shareFeed.setOnClickListener(new ShareClickListener(this, mPopUpWin, item, response));
	}

	/**
	 * Records a share failure with the result code, message and passId; PAGE is always the current
	 * list, whatever list subclass is showing.
	 */
	final void shareUnuseLog(String resultCode, String memo, String passId){
		Map params = new HashMap();
		params.put("REASON_CODE", resultCode);
		params.put("REASON_MSG", memo);
		params.put("PAGE", "ALIPASS_CURRENT_LIST");
		params.put("passId", passId);
		MonitorBizLogHelper.bizLogMonitor("BIZ_ALIPASS_SHARE_FAILED",
				O2OBizErrorCodeEnum.ErrorCode.BIZ_ALIPASS_SHARE_FAILED.value, params);
	}

	/**
	 * The dialog and its listener share the same label list, which lets performItemClick look up
	 * the tapped label by position.
	 */
	final void showDialog(ArrayList list, PassListItem item){
		AUListDialog mDialog  = new AUListDialog(this, list);
		mDialog.setOnItemClickListener(new TicketPopupItemClickListener(this, list, item));
		mDialog.setCancelable(true);
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.show();
	}

	/**
	 * Asks for up to five recent friends, which is the range that setPopUpPic lays out, and
	 * inflates a popup at full width and height (-1 is MATCH_PARENT). The avatars and the share
	 * button are set up before showAtLocation, and PopupDismissListener receives the response for
	 * use when the popup closes.
	 */
	final void showPopupWin(PassShareResult response ,PassListItem item){
		List<ContactAccount> recentFriends = ServiceLocator.getContactService().queryRecentFriends(5);
		View mPopUpContainer = this.mInflater.inflate(R.layout.kb_popupwin_wrap, null, false);
		PopupWindow mPopUpWin = new PopupWindow(mPopUpContainer, -1, -1);

		setPopUpPic(mPopUpContainer, recentFriends);
		shareFeed(mPopUpContainer, response, item, mPopUpWin);

		int mode = PopupWindow.INPUT_METHOD_NEEDED;
		// The popup is focusable because mode is non-zero.
		mPopUpWin.setInputMethodMode(mode);
		mPopUpWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		mPopUpWin.setFocusable(mode != 0);
		mPopUpWin.setBackgroundDrawable(new BitmapDrawable());
		mPopUpWin.setOnDismissListener(new PopupDismissListener(this, mPopUpWin, response));
		// Centred relative to the activity's content root.
		mPopUpWin.showAtLocation(this.mContentRoot, Gravity.CENTER, 0, 0);
	}

	/**
	 * Maps each broadcast action to its handler by exact string match. removeBagFlag "1" becomes
	 * true for cancel-share, and any other value becomes false.
	 */
	public void dispatchAction(Intent intent, String passId, String removeBagFlag) {
		if (intent.getAction().equals("com.eg.android.AlipayGphone.alipass.action.DELETE")) {
			onDeletePassSuccess(passId);
		} else if (intent.getAction().equals("com.eg.android.AlipayGphone.alipass.action.PRESENT")) {
			onPresentPassSuccess(passId);
		} else if (intent.getAction().equals("com.eg.android.AlipayGphone.alipass.action.READ")) {
			onReadPassSuccess(passId);
		} else if (intent.getAction().equals("com.eg.android.AlipayGphone.alipass.action.NEWPRESENT")) {
			onNewPresentPassSuccess(passId);
		} else if (intent.getAction().equals("com.eg.android.AlipayGphone.alipass.action.ACTION_SHARE_ING")) {
			onShareIngPassSuccess(passId);
		} else if (intent.getAction().equals("com.eg.android.AlipayGphone.alipass.action.ACTION_CANCEL_SHARE")) {
			onCancelSharePassSuccess(passId, "1".equals(removeBagFlag));
		}
	}

	/**
	 * Called once in prepare and again on every getTimeStatus call.
	 */
	protected abstract String getListType();

	@Override
	protected String getTimeStatus() {
		return this.getListType();
	}

	/**
	 * A new PassListItem is built from the DTO on every bind, so the fields that the on*Success
	 * handlers change in mData show up on the next redraw. canDelete is isCurrentList, so bottom
	 * text appears only in the current list.
	 */
	@Override
	void onBindContent(RecyclerView.ViewHolder holder, PassListInfoDTO item, int adapterPosition) {
		PassItemViewHolder viewHolder = (PassItemViewHolder) holder;
		PassListItem passListItem = new PassListItem(item);
		renderItem(this, viewHolder, passListItem, this.isCurrentList());
		this.bindOnClickListener(passListItem, viewHolder.itemLayout, adapterPosition);

	}

	/**
	 * 取消分享
	 *
	 * @param removeBag
	 *            取消分享之后 红包是否可以领取
	 */
	public void onCancelSharePassSuccess(String passId, boolean removeBag) {
		mLogger.debug("onCancelSharePassSuccess:### passId = " + passId);
		// Only the first DTO with this passId is updated. Setting isPassShare back to "1" brings
		// the Share entry back into the menu, the empty shareCancel clears the cancelled state,
		// and canPresent follows the flag, so "1" from dispatchAction makes Present available
		// again.
		boolean isChange = false;
		for (final PassListInfoDTO target : mData) {
			if (StringUtils.equals(passId, target.passId)) {
				target.isPassShare = "1";
				target.canPresent = removeBag;
				target.shareCancel = "";
				notifyDataChanged();
				isChange = true;
				break;
			}
		}
		mLogger.debug("Action fired = " + isChange);
	}

	/**
	 * prepare runs after the base setup, and from then until onDestroy the receiver gets every
	 * registered action.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prepare();
	}

	/**
	 * Every row uses the kb_list_pass_item layout, and onBindContent depends on this by casting
	 * the holder to PassItemViewHolder.
	 */
	@Override
	RecyclerView.ViewHolder onCreateContent(ViewGroup parent) {
		return new PassItemViewHolder(mInflater.inflate(R.layout.kb_list_pass_item, parent, false));
	}

	/**
	 * Removes the row through the inherited doDeleteItem.
	 */
	public void onDeletePassSuccess(String passId) {
		mLogger.debug("onDeletePassSuccess:###");
		this.doDeleteItem(passId);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the registration made in prepare.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
	}

	/**
	 * Left to subclasses; this class never calls it.
	 */
	protected abstract String getItemOnClickSpmId();

	/**
	 * A new present takes the pass out of this list, so it is handled exactly like a delete.
	 */
	public void onNewPresentPassSuccess(String passId) {
		this.onDeletePassSuccess(passId);
	}

	/**
	 * Only the first match changes. Status "presenting" makes refreshStatusColor show the
	 * presenting label, and canPresent false drops Present from the menu.
	 */
	public void onPresentPassSuccess(String passId) {
		mLogger.debug("Update pass status, passId:" + passId);
		for (PassListInfoDTO target : mData) {
			if (StringUtils.equals(passId, target.passId)) {
				mLogger.debug("Update pass status success!!!");
				target.status = "presenting";
				target.canPresent = false;
				notifyDataChanged();
				break;
			}
		}
	}

	/**
	 * isRead true makes refreshStatus hide statusIcon on the next bind of the first matching row.
	 */
	public void onReadPassSuccess(String passId) {
		for (PassListInfoDTO target : mData) {
			if (StringUtils.equals(passId, target.passId)) {
				mLogger.debug("Read pass status success!!!");
				target.isRead = true;
				notifyDataChanged();
				break;
			}
		}
	}

	/**
	 * 收到分享成功的消息，准备更新item状态
	 */
	public void onShareIngPassSuccess(String passId) {
		mLogger.debug("onShareIngPassSuccess:###passId=" + passId);
		// On the first DTO with this passId, isPassShare "2" makes refreshShareWrap show the
		// sharing view, makes refreshFirstLine show the first line, and removes the Share and
		// delete entries from generatePopListMsg. canPresent false removes Present as well.
		boolean isChange = false;
		for (PassListInfoDTO target : mData) {
			if (StringUtils.equals(passId, target.passId)) {
				target.isPassShare = "2";
				target.canPresent = false;
				target.shareCancel = "1";
				notifyDataChanged();
				isChange = true;
				break;
			}
		}

		mLogger.debug("Is action fired = " + isChange);
	}

}
