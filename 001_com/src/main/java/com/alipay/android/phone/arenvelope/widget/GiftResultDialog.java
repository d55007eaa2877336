/*
 * Shows the outcome of an opened gift in one of two layouts, personal or commercial, with share,
 * continue-find and reply buttons and an optional ad view. The constructors store ad data and the
 * merchant number before calling init, because init decides from that data whether to add the ad
 * view. setArModelInfo and setGiftAmount fill in the owner, tip and amount after construction. The
 * owner's name also becomes the ad title.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.redenvelope.newyearstatic.R;
import com.alipay.giftprod.biz.ar.crowd.rpc.model.ArModelInfo;
import com.alipay.mobile.common.logging.LogCatLog;

public class GiftResultDialog extends Dialog
{
  private static final String TAG = "GiftResultDialog";
  private View shareButton;
  private HeadImageLayout giftOwnerAvatarView;
  private TextView giftTipView;
  private TextView giftOwnerNameView;
  private TextView giftAmountView;
  private TextView giftContinueFindButton;
  private FrameLayout advertisementContainer;
  private ResultAdView adView;
  private GiftOpener.AdDataObj adData;
  private String merchantCrowdNo;
  private String adTitle;
  private TextView replyView;
  GiftResultListener giftResultListener;

  /**
   * Both layouts must contain every id looked up here, since each view is used without a null
   * check.
   */
  private void init(boolean personalGift)
  {
    if (personalGift)
      setContentView(R.layout.gift_result_personal_dialog);
    else {
      setContentView(R.layout.gift_result_commercial_dialog);
    }

    this.shareButton = findViewById(R.id.share_btn);
    this.giftOwnerAvatarView = ((HeadImageLayout)findViewById(R.id.gift_owner_avatar));
    this.giftOwnerAvatarView.setShowDiamondBorder(false);
    this.giftTipView = ((TextView)findViewById(R.id.gift_owner_tip));
    this.giftOwnerNameView = ((TextView)findViewById(R.id.gift_owner_name));
    this.giftAmountView = ((TextView)findViewById(R.id.gift_amount));
    this.giftContinueFindButton = ((TextView)findViewById(R.id.continue_find_btn));
    this.replyView = ((TextView)findViewById(R.id.reply_view));
    this.advertisementContainer = ((FrameLayout)findViewById(R.id.ad_view_container));

    // Cancelable, so the back key can dismiss this dialog.
    setCancelable(true);

    this.shareButton.setOnClickListener(new ShareClickListener(this));
    this.giftContinueFindButton.setOnClickListener(new ContinueFindClickListener(this));
    this.replyView.setOnClickListener(new ReplyClickListener(this));
    // The ad view is added only when campInfo is non-empty. adTitle is still null here in every
    // constructor, so setArModelInfo supplies the title later.
    if ((this.adData != null) && (!TextUtils.isEmpty(this.adData.campInfo))) {
      LogCatLog.d("GiftResultDialog", "GiftResultDialog, adData campInfo:" + this.adData.campInfo);
      initAdvertisement();
    }
  }

  private void initAdvertisement() {
    this.adView = new ResultAdView(getContext());
    this.adView.setAdData(this.adData);
    if (!TextUtils.isEmpty(this.adTitle)) {
      this.adView.setTitle(this.adTitle);
    }
    this.advertisementContainer.addView(this.adView);
  }

  /**
   * Passes no ad data, so a dialog built this way never shows an ad.
   */
  public GiftResultDialog(Context context, boolean isPersonalGift)
  {
    super(context, R.style.NoTitleDialogTheme);

    init(isPersonalGift);
    // Never runs; only keeps a reference to ClassVerifier.
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  public GiftResultDialog(Context context, boolean isPersonalGift, GiftOpener.AdDataObj adData) {
    super(context, R.style.NoTitleDialogTheme);
    this.adData = adData;

    init(isPersonalGift);
  }

  public GiftResultDialog(Context context, boolean isPersonalGift, GiftOpener.AdDataObj adData, String merchantCrowNo) {
    super(context, R.style.NoTitleDialogTheme);
    this.adData = adData;
    this.merchantCrowdNo = merchantCrowNo;
    init(isPersonalGift);
  }

  /**
   * modelInfo and its creator must be non-null. The remark replaces the tip text only for
   * non-personal gifts with a non-empty remark. The title is pushed to an existing ad view because
   * that view was built before the name was known.
   */
  public void setArModelInfo(ArModelInfo modelInfo) {
    this.giftOwnerAvatarView.loadHeadImage(GiftUtils.isPersonalGift(modelInfo), modelInfo.creator.imgUrl, getContext().getResources().getDrawable(R.drawable.default_avatar));

    this.giftOwnerNameView.setText(modelInfo.creator.userName);
    if ((!GiftUtils.isPersonalGift(modelInfo)) && (!TextUtils.isEmpty(modelInfo.remark)))
      this.giftTipView.setText(modelInfo.remark);
    this.adTitle = modelInfo.creator.userName;
    if (this.adView != null)
      this.adView.setTitle(this.adTitle);
  }

  public void setGiftAmount(String giftAmount)
  {
    this.giftAmountView.setText(giftAmount);
  }

  public void setGiftResultListener(GiftResultListener listener) {
    this.giftResultListener = listener;
  }

  public interface GiftResultListener
  {
    Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

    void onClickShare();

    void onClickContinueFind();

    void onClickReply();
  }
}
