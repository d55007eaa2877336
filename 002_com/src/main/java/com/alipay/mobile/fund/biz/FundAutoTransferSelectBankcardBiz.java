/*
 * Drives a single bank-card row for automatic transfer. setCards stores the host's list and picks
 * a starting card, and bindCard draws that card on the row or clears it, then reports the card to
 * the host listener. A tap on the row opens the chooser via BankcardClickListener. The chosen card
 * number comes back to SelectCardCallBackAdapter, which looks it up in cards and calls bindCard
 * again. The package-private fields are the state these three classes share.
 */
package com.alipay.mobile.fund.biz;

import android.graphics.Bitmap;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.commonui.widget.APMultiTextTableView;
import com.alipay.mobile.fund.biz.impl.FundSelectCardCallBack;
import com.alipay.mobile.fund.manager.FundSelectBankCardManager;
import com.alipay.mobile.fund.util.BankCardUtil;
import com.alipay.mobile.fund.util.ImageLoadWrapper;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobilewealth.core.model.models.bank.BaseBankCard;

import java.util.List;

public class FundAutoTransferSelectBankcardBiz
{
  private final APMultiTextTableView tableView;
  final FundSelectBankCardManager manager;
  /**
   * Built during field initialisation with this; the adapter only stores the reference, so nothing
   * on the half-built object is read here.
   */
  final FundSelectCardCallBack callBack = new SelectCardCallBackAdapter(this);
  BaseBankCard selectedCard;
  List cards = null;
  String fundCode;
  final FundAutoTransferSelectBankcardBiz.SelectBankcardListener listener;

  public FundAutoTransferSelectBankcardBiz(APMultiTextTableView paramAPMultiTextTableView, FundSelectBankCardManager paramFundSelectBankCardManager, FundAutoTransferSelectBankcardBiz.SelectBankcardListener paramSelectBankcardListener)
  {
    this.listener = paramSelectBankcardListener;
    this.tableView = paramAPMultiTextTableView;
    this.manager = paramFundSelectBankCardManager;
    this.tableView.setOnClickListener(new BankcardClickListener(this));
    // never runs; only keeps a reference to ClassVerifier
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public final void bindCard(BaseBankCard paramBaseBankCard)
  {
    if (paramBaseBankCard != null)
    {
      tableView.setArrowImageVisibility(0);
      tableView.setLeftText(paramBaseBankCard.instName);
      String str = ResourcesUtil.getText(R.string.fund_bank_card_last).toString();
      ImageLoadWrapper.loadImage(paramBaseBankCard.instLogUrl, tableView, com.alipay.mobile.ui.R.drawable.bank_default, tableView.getMeasuredHeight(), tableView.getMeasuredHeight());
      if (BankCardUtil.isQuickChannel(paramBaseBankCard.sourceChannel))
        tableView.setLeftText2(str + paramBaseBankCard.cardNoLast4 + "    " + ResourcesUtil.getText(R.string.fund_transfer_out_card_type_quick).toString());
      else
        tableView.setLeftText2(str + paramBaseBankCard.cardNoLast4);
    }
    else
    {
      tableView.setLeftImage((Bitmap)null);
      tableView.setRightImage((Bitmap)null);
      tableView.setArrowImageVisibility(8);
      tableView.setLeftText("");
      tableView.setLeftText2("");
    }
    // Runs on both branches, so the host also hears about a null card when the row is cleared.
    listener.onCardChanged(paramBaseBankCard);
  }

  public final void setCards(List paramList, String paramString, int paramInt)
  {
    this.cards = paramList;
    this.fundCode = paramString;
    this.selectedCard = null;
    // An out-of-range index falls back to the first card: with three cards, 5 or -1 becomes 0.
    if ((paramInt < 0) || ((paramList != null) && (paramInt >= paramList.size())))
      paramInt = 0;
    // A null or empty list leaves selectedCard null, so bindCard clears the row.
    if ((this.selectedCard == null) && (paramList != null) && (!paramList.isEmpty()))
      this.selectedCard = ((BaseBankCard)paramList.get(paramInt));
    bindCard(this.selectedCard);
  }

    /**
     * Host side of the row: it supplies the card list, business type and scene code, and receives
     * every card change.
     */
    public static abstract class SelectBankcardListener
    {
      public SelectBankcardListener()
      {
        // never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE)
          ClassVerifier.class.toString();
      }

      public abstract List getCards();

      public abstract void onCardChanged(BaseBankCard paramBaseBankCard);

      public abstract String getBizType();

      public abstract String getSceneCode();
    }
}
