/*
 * Card-picker screen. It reads a JSON card list and the current selection from the launching
 * Intent, then draws one row per card with a check mark on the selected one. A jump_from of "2"
 * shows the no-card layout instead of the list, and a jump_from of "3" changes the rows' third and
 * fourth texts. Cards can also be pulled from the FundSelectBankCardManager callback through
 * loadCards, which closes the page after 300 ms when none are available. The back key reports the
 * current selection to that same callback.
 */
package com.alipay.mobile.fund.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APBankCardListItemView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.ext.card.ExpressCardService;
import com.alipay.mobile.framework.service.ext.card.NewExpressCardCallback;
import com.alipay.mobile.fund.biz.impl.FundSelectCardCallBack;
import com.alipay.mobile.fund.manager.FundSelectBankCardManager;
import com.alipay.mobile.fund.util.BankCardContants.BgType;
import com.alipay.mobile.fund.util.BankCardUtil;
import com.alipay.mobile.fund.util.ImageLoadWrapper;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobilewealth.core.model.models.bank.BaseBankCard;
import com.googlecode.androidannotations.annotations.Background;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;

import java.util.List;

@EActivity
public class FundSelectCardActivity extends BaseActivity {

	/**
	 * Together with sourceChannel this identifies the selected card: a row is marked only when
	 * both fields match that card.
	 */
	String							cardNo				= "";							// 当前已选卡No
	private String					sourceChannel		= "";							// 当前已选卡链路来源
	private boolean					fromTransferOut		= false;						// 从转出发起
	String							warnMessage			= "";							// 新出卡提醒语
	/**
	 * Null until onCreate parses the intent or loadCards fetches cards from the callback.
	 * showCardList calls isEmpty on it, so it must only run when this is non-null.
	 */
	private List<BaseBankCard>		bankCards			= null;
	private FundSelectBankCardManager	mgr					= null;
	private LinearLayout			cardListContainer;
	final NewExpressCardCallback	callback			= new FundSelectCardCallback(this);	// 开卡
	/**
	 * Each matching row gets a visible mark, and this field keeps the last such row because the
	 * loop overwrites it.
	 */
	APBankCardListItemView			selectedCardView	= null;

	public FundSelectCardActivity() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * 设置卡片选中标记是否可见
	 */
	static void setTableArrowVisible(View mvv, boolean visible) {
		// A null view, or a row layout without table_arrow, is skipped. INVISIBLE rather than GONE
		// keeps the mark's space, so the row text does not shift.
		if (mvv != null) {
			View view = mvv.findViewById(com.alipay.mobile.ui.R.id.table_arrow);
			if (view != null) {
				view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fund_select_card_list_layout);
		// openExpressCard relies on mgr, created here.
		mgr = new FundSelectBankCardManager(mApp);
		APTitleBar title = (APTitleBar) findViewById(R.id.action_bar);
		title.setTitleText(getString(R.string.select_card));
		Intent intent = getIntent();
		String jumpFrom;
		List<BaseBankCard> parsedCards;
		// Any failure while reading extras or parsing card_list, such as malformed JSON, is logged
		// and the page closes before any view is set up. jumpFrom is read later only if this block
		// succeeds.
		try {
			String cardsListJson = intent.getStringExtra("card_list");
			jumpFrom = intent.getStringExtra("jump_from");
			// TextUtils.equals accepts null, so a missing jump_from just leaves fromTransferOut
			// false.
			fromTransferOut = TextUtils.equals("3", jumpFrom);
			cardNo = intent.getStringExtra("card_no");
			sourceChannel = intent.getStringExtra("source_channel");
			warnMessage = intent.getStringExtra("4");
			parsedCards = JSON.parseObject(cardsListJson, new FundSelectCardBankCardListType(this));
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().warn("fund", e);
			finish();
			return;
		}
		// show_button defaults to true, so the add-card button appears unless the caller passes
		// false.
		boolean showAddCardBtn = intent.getBooleanExtra("show_button", true);
		LinearLayout nocardLayout = (LinearLayout) findViewById(R.id.nocardLayout);
		cardListContainer = (LinearLayout) findViewById(R.id.DCardLayout);
		TextView warnView = (TextView) findViewById(R.id.add_card_warn);
		if (showAddCardBtn) {
			title.setGenericButtonIconResource(R.drawable.alipay_icon_adding);
			title.setGenericButtonVisiable(true);
			title.setGenericButtonListener(new FundSelectCardAddCardClickListener(this));
		}
		// With jump_from "2" the parsed cards are not used, and the warning view keeps its layout
		// state.
		if (TextUtils.equals(jumpFrom, "2")) {
			cardListContainer.setVisibility(View.GONE);
			nocardLayout.setVisibility(View.VISIBLE);
			title.setTitleText(getString(R.string.fund_index_title));
		} else {
			if (StringUtils.isNotBlank(warnMessage)) {
				warnView.setVisibility(View.VISIBLE);
				warnView.setText(warnMessage);
			} else {
				warnView.setVisibility(View.GONE);
			}
			// A null parse result leaves the container as laid out. An empty list hides the
			// container in showCardList.
			bankCards = parsedCards;
			if (bankCards != null) {
				showCardList();
			}
		}
	}

	@Background
	void loadCards() {
		// If there is no callback, or the callback returns no list, the page closes after a delay
		// instead of showing an empty screen.
		FundSelectCardCallBack cardCallBack = FundSelectBankCardManager.getCallBack();
		if (cardCallBack != null) {
			bankCards = cardCallBack.getCards();
			if (bankCards != null) {
				showCardList();
			} else {
				finishDelayed();
			}
		} else {
			finishDelayed();
		}
	}

	@Background
	void openExpressCard(Bundle extParam, NewExpressCardCallback callback2) {
		// Logs the click, then gets ExpressCardService through the manager's application context.
		// It starts the card opening with that application's id, the given callback and extParam.
		AlipayLogAgent.writeLog(this, BehaviourIdEnum.CLICKED, null, null, "20000032", null,
				"selectCardView", "expressSignOpenSuccess", "confirmButton");
		((ExpressCardService) mgr.activityApplication.getMicroApplicationContext()
				.getExtServiceByInterface(ExpressCardService.class.getName()))
				.newExpressCard(mgr.activityApplication.getAppId(), callback2, extParam);
	}

	@UiThread
	protected void showCardList() {
		// An empty list hides the container and builds no rows.
		boolean show = !bankCards.isEmpty();
		if (show) {
			cardListContainer.setVisibility(View.VISIBLE);
			// Old rows are removed first, so repeated calls from onCreate and loadCards rebuild
			// the list rather than append to it.
			cardListContainer.removeAllViews();
			LinearLayout container = cardListContainer;
			List<BaseBankCard> cards = bankCards;
			LayoutInflater from = LayoutInflater.from(this);
			for (int i = 0; i < cards.size(); i++) {
				APBankCardListItemView itemView = (APBankCardListItemView) from.inflate(
						R.layout.bankcardlist_itemview, null);
				BaseBankCard card = cards.get(i);
				itemView.setLeftText(card.instName);
				itemView.setLeftText2(ResourcesUtil.getString(R.string.lastNumber) + card.cardNoLast4);
				itemView.setLeftText3(BankCardUtil.getBankCardTypeName(this, card.cardType));
				itemView.setArrowGone();
				String logoUrl = card.instLogUrl;
				// A null logo URL becomes an empty string before it goes to ImageLoadWrapper.
				logoUrl = logoUrl == null ? "" : logoUrl;
				// Reuses the row's arrow slot as a check mark, hidden by default. Only rows that
				// match the selection show it.
				ImageView arrowView = (ImageView) itemView.findViewById(com.alipay.mobile.ui.R.id.table_arrow);
				if (arrowView != null) {
					arrowView.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_checked));
					arrowView.setVisibility(View.INVISIBLE);
				}
				// In transfer-out mode the third and fourth texts are cleared. The third is
				// refilled with the quick-card label only when the card's sourceChannel is
				// non-empty and BankCardUtil.containsOne accepts it.
				if (fromTransferOut) {
					itemView.setLeftText3("");
					itemView.setLeftText4("");
					if (!TextUtils.isEmpty(card.sourceChannel)) {
						if (BankCardUtil.containsOne(card.sourceChannel)) {
							itemView.setLeftText3(getString(R.string.fund_transfer_out_card_type_quick)); // 展示快捷卡
						}
					}
				}
				if (TextUtils.equals(cardNo, card.cardNo)
						&& TextUtils.equals(sourceChannel, card.sourceChannel)) {
					selectedCardView = itemView;
					setTableArrowVisible(itemView, true);
				}
				ImageLoadWrapper.loadImage(logoUrl, itemView, com.alipay.mobile.ui.R.drawable.bank_default,
						itemView.getMeasuredHeight(), itemView.getMeasuredHeight());
				container.addView(itemView);
				// The background follows the row's position. One card gets normal. With three
				// cards, rows 0, 1 and 2 get top, center and bottom. With two cards, the rows get
				// top and bottom.
				if (cards.size() == 1) {
					BankCardUtil.applyBackground(itemView, BgType.normal);
				} else {
					if (i == 0) {
						BankCardUtil.applyBackground(itemView, BgType.top);
					} else if (i == cards.size() - 1) {
						BankCardUtil.applyBackground(itemView, BgType.bottom);
					} else {
						BankCardUtil.applyBackground(itemView, BgType.center);
					}
				}
				// Each row's listener gets both the card and its own view, so the handler knows
				// which card and row were tapped.
				itemView.setOnClickListener(new FundSelectCardItemClickListener(this, card, itemView));
			}
		} else {
			cardListContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * 延迟关闭本页
	 */
	@UiThread(delay = 300)
	void finishDelayed() {
		finish();
	}

	@Override
	protected void onDestroy() {
		// Clears the manager's callback on teardown. loadCards and onKeyDown read it through
		// getCallBack and skip their work when it is null.
		FundSelectBankCardManager.clearCallBack();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is handled. When a warning message is set, the current cardNo and
		// sourceChannel are passed to the callback as the selection.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (StringUtils.isNotBlank(warnMessage)) {
				AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(),
						BehaviourIdEnum.CLICKED, "20000032", "balanceBaoSellToCard",
						"selectCardView", "backIcon");
				FundSelectCardCallBack cardCallBack = FundSelectBankCardManager.getCallBack();
				if (cardCallBack != null) {
					cardCallBack.onCardSelected(cardNo, sourceChannel);
				}
			} else {
				AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(),
						BehaviourIdEnum.CLICKED, "20000032", "balanceBaoGuide",
						"balanceBaoOpenExpress", "backIcon");
			}
		}
		// super is always called, so the key press still gets normal handling after the logging.
		return super.onKeyDown(keyCode, event);
	}
}
