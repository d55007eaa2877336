/*
 * Fills the card detail screen from a card result and connects its title-bar, menu, share, delete
 * and operation actions to the listener classes in this package. bindCardInfo calls the base bind
 * first. For an unusable card it then shows a status text. Otherwise it turns the card's
 * operations into one button, a status line or a dynamic operation region, and fund cards add a
 * purchase button, a recharge button and a notice marquee. Last, it sets the auxiliary-field
 * padding and shows the scroll view. The formats list and lastOperations keep state between binds
 * on the same view.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils.TruncateAt;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.logging.CollectionUtils;
import com.alipay.mobile.alipassapp.logging.DimenUtils;
import com.alipay.mobile.alipassapp.logging.TagLogger;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.ui.carddetail.activity.KbCardDetailActivity;
import com.alipay.mobile.alipassapp.ui.common.PassStatusMapper;
import com.alipay.mobile.alipassapp.ui.common.ShareInfoTask;
import com.alipay.mobile.alipassapp.ui.helper2.IconDrawableFactory;
import com.alipay.mobile.alipassapp.ui.operation.OperationApi;
import com.alipay.mobile.alipassapp.ui.operation.OperationContext;
import com.alipay.mobile.alipassapp.ui.operation.model.OperationViewModel;
import com.alipay.mobile.alipassapp.ui.widget.MarqueeClickListener;
import com.alipay.mobile.alipassapp.ui.widget.MarqueeView;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.ui.R.drawable;

import java.util.ArrayList;
import java.util.List;

public class CardDetailView extends CardDetailDelegate {
	private TagLogger log = TagLogger.forClass(CardDetailView.class);

	/**
	 * Operation formats from a bind, in operation-list order. Entries are cleared and re-added on
	 * every usable bind, and also cleared after a single operation has been turned into a button,
	 * a status text or the region fallback.
	 */
	private List formats;

	/**
	 * Renders the operation region into operationStub and supplies the lifecycle controller that
	 * is handed to the activity.
	 */
	private OperationApi operationApi;

	/**
	 * Operations string from the last region refresh; a later bind with an equal, non-empty string
	 * skips the rebuild.
	 */
	private String lastOperations;

	/**
	 * Menu from the latest showMoreMenu call; each call replaces it.
	 */
	APPopMenu moreMenu;

	public CardDetailView() {
		formats = new ArrayList();
		operationApi = new OperationApi();
	}

	/**
	 * Shows the operation region and rebuilds it only when the card's operations string differs
	 * from the last one rendered. The context must be a KbCardDetailActivity, because the region
	 * needs its ActivityApplication and the activity takes over the region's lifecycle controller.
	 */
	private void refreshRelatedOperations(CardInfoResult cardInfoResult, OperationViewModel operationViewModel) {
		operationStub.setVisibility(View.VISIBLE);
		// An empty lastOperations never matches, so the first refresh always rebuilds.
		if (StringUtils.isNotEmpty(lastOperations) && lastOperations.equals(cardInfoResult.operations)) {
			log.debug("Operations is the same,return.");
		} else {
			log.debug("onRelatedOperationsChanged:###");

			KbCardDetailActivity activity = (KbCardDetailActivity) (getContext());
			ActivityApplication activityApplication = activity.getApp();
			operationApi.refreshOperationRegion(activityApplication, operationStub,
					operationViewModel);
			activity.dynamicCodeController = operationApi.getLifeCircleController();
			// Recorded only after the rebuild, so a later bind with the same string keeps the
			// region already rendered.
			lastOperations = cardInfoResult.operations;
		}
	}

	/**
	 * Static helper used by MoreClickListener. It builds a share item and a delete item and drops
	 * the menu below the title bar's generic button. It hands the same item list to
	 * PopMenuClickListener, which resolves clicks by position in that list.
	 */
	static void showMoreMenu(CardDetailView cardView, CardInfoResult cardInfoResult) {
		ArrayList<PopMenuItem> menuItems = new ArrayList<PopMenuItem>();
		menuItems.add(new PopMenuItem(cardView.getContext().getString(R.string
				.alipass_share_title), drawable.float_share));
		menuItems.add(new PopMenuItem(cardView.getContext().getString(R.string
				.alipass_detail_del), drawable.float_delete));
		cardView.moreMenu = new APPopMenu(cardView.getContext(), menuItems);
		cardView.moreMenu.showAsDropDownRight(cardView.titleBar.getGenericButton());
		cardView.moreMenu.setOnItemClickListener(new PopMenuClickListener(cardView, menuItems, cardInfoResult));
		cardView.tagMenuItemSpm(cardView.moreMenu, menuItems);
	}

	/**
	 * Tags each menu item by its icon resource rather than its position, so reordering the items
	 * keeps the tags right; the delete tag depends on whether this is a fund card.
	 */
	private void tagMenuItemSpm(APPopMenu popMenu, ArrayList items) {
		for (int i = 0; i < items.size(); i ++) {
			int resId = ((PopMenuItem) items.get(i)).getResId();
			if (resId == drawable.float_share) {
				SpmMonitorWrap.setViewSpmTagForAPPopMenu(popMenu, i, "a5.b16.c21.d42");
			} else if (resId == drawable.float_delete) {
				if (fundCard) {
					SpmMonitorWrap.setViewSpmTagForAPPopMenu(popMenu, i, "a5.b17.c24.d28");
				} else {
					SpmMonitorWrap.setViewSpmTagForAPPopMenu(popMenu, i, "a5.b16.c21.d26");
				}
			}
		}
	}

	/**
	 * Runs the share task in the background with the card's pass id and a fixed second argument,
	 * then logs the click.
	 */
	static void shareCard(CardDetailView cardView, CardInfoResult cardInfoResult) {
		ShareInfoTask shareInfoTask = new ShareInfoTask(cardView.getContext());
		// From API 11, plain execute runs tasks one at a time on a shared serial executor, so the
		// thread pool lets this task run alongside others.
		if (Build.VERSION.SDK_INT >= 11) {
			shareInfoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, cardInfoResult.passId, "20000062");
		} else {
			shareInfoTask.execute(cardInfoResult.passId, "20000062");
		}
		// Only non-fund cards log the share click here.
		if (!cardView.fundCard) {
			SpmMonitorWrap.behaviorClick(cardView.getContext(), "a5.b16.c21.d42");
		}
	}

	/**
	 * Calls the base bind before anything else, then picks the layout by usability and card kind;
	 * both branches end with the auxiliary fields and the scroll view.
	 */
	@Override
	public final void bindCardInfo(CardInfoResult cardInfoResult) {
		log.debug("refreshUi:###");
		super.bindCardInfo(cardInfoResult);
		boolean usable = PassStatusMapper.isUsable(cardInfoResult.status);
		if (!usable) {
			// Looks up the status text resource by status code; a status with no entry falls back
			// to the closed text.
			Integer statusText = (Integer) PassStatusMapper.STATUS_TEXTS.get(cardInfoResult.status);
			this.statusText.setVisibility(View.VISIBLE);
			if (statusText == null) {
				this.statusText.setText(getContext().getString(R.string.kb_pass_status_closed));
			} else {
				this.statusText.setText(getContext().getString(statusText));
			}
		} else {
			// The view model gathers the parsed operations, pass id and background colour, plus
			// the primary field's secondary operation when present, for use by the operation
			// region.
			List opList = AlipassInfo.convertToOperation(cardInfoResult.operations);
			OperationViewModel operationViewModel = new OperationViewModel();
			operationViewModel.passId = cardInfoResult.passId;
			operationViewModel.bgColor = bgColor;
			if (cardInfoResult.primiryField != null
					&& cardInfoResult.primiryField.secondaryOperation != null) {
				operationViewModel.altText = cardInfoResult.primiryField.secondaryOperation.altText;
				operationViewModel.title = cardInfoResult.primiryField.secondaryOperation.title;
				operationViewModel.url = cardInfoResult.primiryField.secondaryOperation.url;
			}
			operationViewModel.operations = opList;
			// Cleared first so formats from an earlier bind never carry into this one; a null or
			// empty opList leaves it empty.
			formats.clear();
			if (!CollectionUtils.isEmpty(opList)) {
				for (AlipassInfo.Operation operation : (List<AlipassInfo.Operation>) opList) {
					formats.add(operation.getFormat());
				}
			}

			// Fund cards hide all three button views first, so each bind starts hidden and shows
			// only what this card supports.
			if (fundCard) {
				buttonWrap.setVisibility(View.GONE);
				purchaseButton.setVisibility(View.GONE);
				rechargeButton.setVisibility(View.GONE);
				// Exactly one operation with format "url" (any case) becomes the purchase button.
				// For example, formats ["url"] gives a button labelled with its altText that opens
				// the message, while ["url","text"] shows no purchase button.
				if (formats.size() == 1
						&& StringUtils.equalsIgnoreCase("url", (String) formats.get(0))) {
					AlipassInfo.Operation operation = (AlipassInfo.Operation) opList.get(0);
					// A url format is taken to be an OperationString; any other subclass would
					// fail this cast.
					AlipassInfo.Operation.OperationString message = (AlipassInfo.Operation.OperationString) operation;
					buttonWrap.setVisibility(View.VISIBLE);
					purchaseButton.setVisibility(View.VISIBLE);
					purchaseButton.setBackgroundDrawable(createCardBackground());
					purchaseButton.setTextColor(bgColor);
					purchaseButton.setText(operation.getAltText());
					SpmMonitorWrap.setViewSpmTag("a5.b17.c25.d29", purchaseButton);
					purchaseButton
							.setOnClickListener(new OperationClickListener(this, getContext(),
									"url",
									message.getMessage(),
									null, null, ((KbCardDetailActivity) getContext()).getApp(),
									operation.getAltText()));
					// Cleared once the single operation has been used as the button.
					formats.clear();
				}
				// A non-empty recharge field shows the recharge button whether or not the purchase
				// button is shown, with a default label when no recharge text is given.
				if (StringUtils.isNotEmpty(cardInfoResult.rechargeField)) {
					buttonWrap.setVisibility(View.VISIBLE);
					rechargeButton.setVisibility(View.VISIBLE);
					String rechargeText = StringUtils.isNotEmpty(cardInfoResult.rechargeText) ? cardInfoResult.rechargeText
							: getContext().getString(R.string.kb_card_go_buy);
					rechargeButton.setText(rechargeText);
					rechargeButton.setBackgroundDrawable(createPressedBackground());
					SpmMonitorWrap.setViewSpmTag("a5.b17.c25.d30", rechargeButton);
					rechargeButton.setOnClickListener(new RechargeClickListener(this, cardInfoResult));
				}
				List notices = cardInfoResult.discountList;
				// 优惠文案
				if (notices != null && notices.size() != 0) {
					// Adds a 31dp top margin to the button row when notices exist, and only when
					// the row has layout params.
					LinearLayout.LayoutParams buttonWrapLayoutParams = (LinearLayout.LayoutParams) buttonWrap.getLayoutParams();
					if (buttonWrapLayoutParams != null) {
						buttonWrapLayoutParams.setMargins(0, DimenUtils.dip2px(getContext(), 31.0F), 0, 0);
						buttonWrap.setLayoutParams(buttonWrapLayoutParams);
					}
					marqueeView.setVisibility(View.VISIBLE);
					marqueeView.setTextColor(bgColor);
					marqueeView.setNotices(notices);
					// one text view per notice, flipping only when there is more than one
					if (marqueeView.notices != null && marqueeView.notices.size() != 0) {
						marqueeView.removeAllViews();
						for (int i = 0; i < marqueeView.notices.size(); i++) {
							String notice = (String) marqueeView.notices.get(i);
							APTextView noticeView = new APTextView(marqueeView.context);
							noticeView.setGravity(marqueeView.gravity);
							noticeView.setText(notice);
							noticeView.setTextColor(marqueeView.textColor);
							noticeView.setTextSize(marqueeView.textSize);
							noticeView.setSingleLine(marqueeView.singleLine);
							// Each view carries its notice index, both as a tag and in its click
							// listener.
							noticeView.setTag(Integer.valueOf(i));
							noticeView.setEllipsize(TruncateAt.END);
							noticeView.setOnClickListener(new MarqueeClickListener(marqueeView, i, noticeView));
							marqueeView.addView(noticeView);
						}
						if (marqueeView.notices.size() > 1) {
							marqueeView.startFlipping();
						}
					}
				}
			} else {
				// Non-fund cards hide the region, status text and op button, then show at most one
				// of them below.
				operationStub.setVisibility(View.GONE);
				statusText.setVisibility(View.GONE);
				opButton.setVisibility(View.GONE);
				SpmMonitorWrap.setViewSpmTag("a5.b16.c22.d45", opButton);
				// Nothing more is shown when no operation carries message text.
				if (PassUtils.hasMessageText(opList)) {
					// 展示单一类型的opButton
					if (formats.size() == 1) {
						AlipassInfo.Operation operation = (AlipassInfo.Operation) opList.get(0);
						// For example, formats ["app"] builds an app button from the Android app
						// id, launch and download values. ["text"] puts the altText in statusText,
						// and any other single format falls back to the region.
						if (StringUtils.equalsIgnoreCase("url", (String) formats.get(0))) {
							AlipassInfo.Operation.OperationString message = (AlipassInfo.Operation.OperationString) operation;
							opButton.setVisibility(View.VISIBLE);
							opButton.setBackgroundDrawable(createPressedBackground());
							opButton.setText(operation.getAltText());
							opButton.setOnClickListener(new OperationClickListener(this, getContext(),
									"url",
									message.getMessage(),
									null, null, ((KbCardDetailActivity) getContext()).getApp(),
									operation.getAltText()));
						} else if (StringUtils.equalsIgnoreCase("app", (String) formats.get(0))) {
							// The app case passes the shared OperationContext application, while
							// the url case passes the activity's own app.
							AlipassInfo.Operation.OperationApp.MessageApp messageApp = ((AlipassInfo.Operation.OperationApp) operation).getMessage();
							opButton.setVisibility(View.VISIBLE);
							opButton.setBackgroundDrawable(createPressedBackground());
							opButton.setText(operation.getAltText());
							opButton.setOnClickListener(new OperationClickListener(this, getContext(),
									"app",
									messageApp.getAndroid_appid(),
									messageApp.getAndroid_launch(),
									messageApp.getAndroid_download(),
									OperationContext.activityApplication,
									operation.getAltText()));
						} else if (StringUtils.equalsIgnoreCase("text", (String) formats.get(0))) {
							statusText.setVisibility(View.VISIBLE);
							statusText.setText(operation.getAltText());
						} else {
							refreshRelatedOperations(cardInfoResult, operationViewModel);
						}
						// Formats are cleared after every single-operation case, including the
						// region fallback.
						formats.clear();
					} else {
						// Any format count other than one goes to the operation region.
						refreshRelatedOperations(cardInfoResult, operationViewModel);
					}
				}
			}
		}

		// Runs in every branch, usable or not.
		bindAuxiliaryFields(cardInfoResult, tableViewList);

		scrollView.setVisibility(View.VISIBLE);

	}

	/**
	 * After the base binding, sets the list's top padding. A fund card with no operations and no
	 * recharge field gets 96dp, and every other case is reset to zero, so a later bind that has
	 * operations removes the padding.
	 */
	@Override
	public final void bindAuxiliaryFields(CardInfoResult cardInfoResult, ViewGroup tableViewList) {
		super.bindAuxiliaryFields(cardInfoResult, tableViewList);
		List opList = AlipassInfo.convertToOperation(cardInfoResult.operations);
		if (fundCard && (CollectionUtils.isEmpty(opList) || opList.size() == 0)
				&& StringUtils.isEmpty(cardInfoResult.rechargeField)) {
			tableViewList.setPadding(0, DimenUtils.dip2px(getContext(), 96.0F), 0, 0);
		} else {
			tableViewList.setPadding(0, 0, 0, 0);
		}
	}

	@Override
	protected final void applyTitleBar(CardInfoResult cardInfoResult) {
		super.applyTitleBar(cardInfoResult);
		titleBar.setGenericButtonVisiable(true);
		// 显示分享按钮
		if (cardInfoResult != null && cardInfoResult.shareSuport) {
			titleBar.setGenericButtonIcon(IconDrawableFactory.getBlueMoreIcon(titleBar.getContext()));
			titleBar.getGenericButton().setContentDescription(getContext().getString(R.string.str_more));
			titleBar.setGenericButtonListener(new MoreClickListener(this, cardInfoResult));
		} else {
			titleBar.setGenericButtonIconResource(drawable.titlebar_del_normal);
			titleBar.getGenericButton().setContentDescription(getContext().getString(R.string.str_delete));
			APButton genericButton = titleBar.getGenericButton();
			if (fundCard) {
				SpmMonitorWrap.setViewSpmTag("a5.b17.c24.d28", genericButton);
			} else {
				SpmMonitorWrap.setViewSpmTag("a5.b16.c21.d26", genericButton);
			}
			titleBar.setGenericButtonListener(new DeleteClickListener(this, cardInfoResult));
		}
	}

	/**
	 * Shared by the delete title-bar button and the menu's delete item. It logs the click and
	 * picks the fund-card or general message. The delete runs only after the positive button,
	 * through DeleteConfirmListener.
	 */
	public final void showDeleteDialog(final CardInfoResult cardInfoResult) {
		String delMsg = getContext().getString(R.string.alipass_delete_message);
		if (fundCard) {
			delMsg = getContext().getString(R.string.mFundCard_delete_message);
			SpmMonitorWrap.behaviorClick(getContext(), "a5.b17.c24.d28");
		} else {
			SpmMonitorWrap.behaviorClick(getContext(), "a5.b16.c21.d26");
		}
		APNoticePopDialog deleteDialog = new APNoticePopDialog(getContext(), "", delMsg,
				getContext().getString(R.string.alipass_ok), getContext().getString(R.string.alipass_cancel));
		deleteDialog
				.setPositiveListener(new DeleteConfirmListener(this, cardInfoResult));
		deleteDialog.show();
	}
}
