/*
 * Shows a selectable list of bank cards that arrives as a JSON intent extra, and marks the card
 * whose number and source channel match the ones passed in. onCreate parses the extras, then shows
 * either an empty-state layout or the card list, with one AUBankCardItem per card. A static
 * callback held by FundSelectBankCardManager links this screen to its caller: loadCardList reads
 * cards from it, the back key reports the current selection to it, and onDestroy clears it.
 * openNewExpressCard reaches ExpressCardService through the manager built in onCreate.
 */
package com.alipay.mobile.fund.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.antui.bank.AUBankCardItem;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.card.ExpressCardService;
import com.alipay.mobile.framework.service.ext.card.NewExpressCardCallback;
import com.alipay.mobile.fund.biz.impl.FundSelectCardCallBack;
import com.alipay.mobile.fund.manager.FundSelectBankCardManager;
import com.alipay.mobile.fund.util.BankCardUtil;
import com.alipay.mobile.fund.util.FundSpmTracker;
import com.alipay.mobile.fund.util.ImageLoadWrapper;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobilewealth.core.model.models.bank.BaseBankCard;

import java.util.List;

public class FundSelectCardActivity extends FundBaseActivity {
	private LinearLayout cardContainer;
	/**
	 * Raw list of BaseBankCard items; null until onCreate parses the extra or loadCardList reads
	 * the callback, and renderCardList may only run once it is non-null.
	 */
	private List cards;
	private FundSelectBankCardManager cardManager;
	/**
	 * Together with selectedSourceChannel identifies the checked card; a card is checked only when
	 * both match, so the same number under another channel stays unchecked.
	 */
	String selectedCardNo;
	private String selectedSourceChannel;
	private boolean fromTransferOut;
	/**
	 * When non-blank, shown above the list, and it makes the back key report the selection to the
	 * callback.
	 */
	String warnText;
	final NewExpressCardCallback expressCardCallback;
	AUBankCardItem selectedItem;

	public FundSelectCardActivity() {
		this.cards = null;
		this.cardManager = null;
		this.selectedCardNo = "";
		this.selectedSourceChannel = "";
		this.fromTransferOut = false;
		this.warnText = "";
		this.expressCardCallback = new SelectCardCallback(this);
		this.selectedItem = null;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	// Shows or hides the table arrow inside the given view.
	static void setTableArrowVisible(View view, boolean visible) {
		// A null view, or a view without the arrow child, is left unchanged; hiding uses
		// INVISIBLE, so the arrow still keeps its space in the layout.
		if (view != null) {
			View arrow = view.findViewById(com.alipay.mobile.ui.R.id.table_arrow);
			if (arrow != null) {
				int visibility;
				if (visible) {
					visibility = View.VISIBLE;
				} else {
					visibility = View.INVISIBLE;
				}
				arrow.setVisibility(visibility);
			}
		}
	}

	/**
	 * A missing callback, or a callback with no card list, ends the activity instead of rendering;
	 * an empty but non-null list renders and hides the container.
	 */
	void loadCardList() {
		FundSelectCardCallBack callBack = FundSelectBankCardManager.getCallBack();
		if (callBack != null) {
			this.cards = callBack.getCards();
			if (this.cards != null) {
				this.renderCardList();
			} else {
				this.finishActivity();
			}
		} else {
			this.finishActivity();
		}
	}

	void openNewExpressCard(final Bundle parm, final NewExpressCardCallback callback) {
		AlipayLogAgent.writeLog(this, BehaviourIdEnum.CLICKED, (String)null, (String)null, "20000032", (String)null, "selectCardView", "expressSignOpenSuccess", "confirmButton");
		// Uses the manager created in onCreate, so this must not run before onCreate; the service
		// is looked up by interface name on each call and given the manager's app id, the callback
		// and the bundle.
		FundSelectBankCardManager manager = this.cardManager;
		((ExpressCardService) manager.app.getMicroApplicationContext()
				.getExtServiceByInterface(ExpressCardService.class.getName()))
				.newExpressCard(manager.app.getAppId(), callback, parm);
	}

	protected void renderCardList() {
		// this.cards must be non-null here; both callers check for null before calling.
		if (!this.cards.isEmpty()) {
			cardContainer.setVisibility(View.VISIBLE);
			// Clears earlier rows so that a second render replaces the list instead of appending
			// to it.
			cardContainer.removeAllViews();
			List cards = this.cards;
			LayoutInflater inflater = LayoutInflater.from(this);

			for (int i = 0; i < cards.size(); ++i) {
				AUBankCardItem item = (AUBankCardItem) inflater.inflate(R.layout.bankcardlist_itemview, (ViewGroup) null);
				BaseBankCard card = (BaseBankCard) cards.get(i);
				String imgUrl;
				// On the transfer-out path, a card whose non-empty source channel passes
				// BankCardUtil.containsOne gets the quick card-type label after its last four
				// digits.
				if (this.fromTransferOut && !TextUtils.isEmpty(card.sourceChannel) && BankCardUtil.containsOne(card.sourceChannel)) {
					imgUrl = ResourcesUtil.getString(R.string.lastNumber);
					item.setBankInfo(card.instName, imgUrl + card.cardNoLast4 + "  " + this.getString(R.string.fund_transfer_out_card_type_quick));
				} else {
					imgUrl = ResourcesUtil.getString(R.string.lastNumber);
					item.setBankInfo(card.instName, imgUrl + card.cardNoLast4);
				}

				// imgUrl is reused: above it held the last-number prefix, and here it holds the
				// logo URL, with null turned into an empty string before loading.
				imgUrl = card.instLogUrl;
				if (imgUrl == null) {
					imgUrl = "";
				}

				// Every row's arrow image starts hidden and serves as the check mark only on the
				// row matching both selectedCardNo and selectedSourceChannel; if several rows
				// match, selectedItem keeps the last one.
				item.getArrowImage().setVisibility(View.GONE);
				if (TextUtils.equals(this.selectedCardNo, card.cardNo) && TextUtils.equals(this.selectedSourceChannel, card.sourceChannel)) {
					this.selectedItem = item;
					item.getArrowImage().setImageResource(R.drawable.checkbox_checked);
					item.getArrowImage().setVisibility(View.VISIBLE);
				}

				ImageLoadWrapper.loadImage(imgUrl, item.getBankImage(), com.alipay.mobile.ui.R.drawable.bank_default, item.getMeasuredHeight(), item.getMeasuredHeight());
				cardContainer.addView(item);
				// The position style follows the row's place: a single card gets 16; otherwise the
				// first row gets 17, the last 18 and the rest 19, so three cards get 17, 19, 18.
				if (cards.size() == 1) {
					item.setItemPositionStyle(16);
				} else if (i == 0) {
					item.setItemPositionStyle(17);
				} else if (i == (cards.size() - 1)) {
					item.setItemPositionStyle(18);
				} else {
					item.setItemPositionStyle(19);
				}

				item.setOnClickListener(new SelectBankCardClickListener(this, card, item));
			}
		} else {
			cardContainer.setVisibility(View.GONE);
		}

	}

	void finishActivity() {
		this.finish();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.fund_select_card_list_layout);
		this.cardManager = new FundSelectBankCardManager(mApp);
		APTitleBar titleBar = (APTitleBar)this.findViewById(R.id.action_bar);
		titleBar.setTitleText(this.getString(R.string.select_card));

		// Any exception while reading the extras or parsing card_list is logged, finishes the
		// activity and still tracks the page creation before returning.
		Intent intent = this.getIntent();
		String jumpFrom;
		List cards;
		try {
			String cardList = intent.getStringExtra("card_list");
			jumpFrom = intent.getStringExtra("jump_from");
			// Only a jump_from value of "3" turns on the quick-card label during rendering.
			this.fromTransferOut = TextUtils.equals("3", jumpFrom);
			this.selectedCardNo = intent.getStringExtra("card_no");
			this.selectedSourceChannel = intent.getStringExtra("source_channel");
			this.warnText = intent.getStringExtra("4");
			cards = (List)JSON.parseObject(cardList, new SelectCardTypeReference(this));
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().warn("fund", e);
			this.finish();
			FundSpmTracker.trackPageCreate("a124.b1688");
			return;
		}

		// show_button defaults to true; when it is set, the title bar gets an add-card button and
		// its own back listener.
		boolean showDrawbleCard = intent.getBooleanExtra("show_button", true);
		LinearLayout noCardLayout = (LinearLayout)this.findViewById(R.id.nocardLayout);
		this.cardContainer = (LinearLayout)this.findViewById(R.id.DCardLayout);
		TextView addCardWarn = (TextView)this.findViewById(R.id.add_card_warn);
		if (showDrawbleCard) {
			titleBar.setGenericButtonIconResource(R.drawable.alipay_icon_adding);
			titleBar.setGenericButtonVisiable(true);
			titleBar.setBackButtonListener(new SelectCardCloseClickListener(this));
			titleBar.getGenericButton().setContentDescription(this.getResources().getString(R.string.add_bank_card));
			titleBar.setGenericButtonListener(new SelectCardAddCardClickListener(this));
		}

		// A jump_from value of "2" shows the no-card layout and a different title, and skips both
		// the warning and the parsed cards.
		if (TextUtils.equals(jumpFrom, "2")) {
			this.cardContainer.setVisibility(View.GONE);
			noCardLayout.setVisibility(View.VISIBLE);
			titleBar.setTitleText(this.getString(R.string.fund_index_title));
		} else {
			if (StringUtils.isNotBlank(this.warnText)) {
				addCardWarn.setVisibility(View.VISIBLE);
				addCardWarn.setText(this.warnText);
			} else {
				addCardWarn.setVisibility(View.GONE);
			}

			this.cards = cards;
			// A null parse result leaves the container as laid out, without rendering.
			if (this.cards != null) {
				this.renderCardList();
			}
		}

		FundSpmTracker.trackPageCreate("a124.b1688");
	}

	protected void onDestroy() {
		// Releases the static callback that loadCardList and the back-key handling read; this runs
		// before the superclass teardown.
		FundSelectBankCardManager.clearCallBack();
		super.onDestroy();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isContinueService;
		// Key code 4 is Android's back key; when a warning is shown, a back press reports the
		// unchanged selection to the callback, and otherwise it only logs.
		if (keyCode == 4) {
			if (StringUtils.isNotBlank(this.warnText)) {
				AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, "20000032", "balanceBaoSellToCard", "selectCardView", "backIcon");
				FundSelectCardCallBack cb = FundSelectBankCardManager.getCallBack();
				if (cb != null) {
					cb.onCardSelected(this.selectedCardNo, this.selectedSourceChannel);
				}
			} else {
				AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, "20000032", "balanceBaoGuide", "balanceBaoOpenExpress", "backIcon");
			}
		}

		// The superclass always gets the key as well, so logging and reporting never consume the
		// event.
		isContinueService = super.onKeyDown(keyCode, event);
		return isContinueService;
	}

	protected void onPause() {
		super.onPause();
		// Pause and resume are tracked under the same page id that onCreate uses.
		FundSpmTracker.trackPagePause("a124.b1688");
	}

	protected void onResume() {
		super.onResume();
		FundSpmTracker.trackPageResume("a124.b1688");
	}
}
