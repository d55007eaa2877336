/*
 * Shows the outcome of a payment started by PayeeQRPayFormActivity. onCreate reads pay_result, the
 * amount and the receiver details from the intent and styles the header texts, top image and
 * receiver row to match. A value of 1 shows success with the amount and a tappable receiver row, 3
 * shows a pending state with the row hidden, and 2, 0 or any other value leave the inflated layout
 * as it is. The back key is consumed, and an ad banner is set up for every result.
 */
package com.alipay.mobile.payee.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APMultiTextTableView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.payee.R;
import com.alipay.mobile.payee.util.LegacySpm;
import com.alipay.mobile.payee.util.SpmHelper;

public class PayeeQRPayerPayResultActivity extends BaseActivity {

	private int payResult = 0;

	private String payMoney = "";

	private String receiverUserName = "";

	private String receiverNickName = "";

	private String receiverImg = "";

	private String receiverLoginId = "";

	private String receiverUserId = "";

	protected APTitleBar titleBar;

	protected APMultiTextTableView resultTableView;

	protected APButton completeButton;

	protected APImageView resultTopImage;

	protected APTextView resultText1;

	protected APTextView resultText2;

	protected APAdvertisementView adView;

	protected APRelativeLayout divider;

	/**
	 * Logs two spm click events and then opens the receiver's profile as app "20000186". The
	 * bundle carries the user id, the login id and source "by_collect"; a load failure is logged
	 * and not rethrown.
	 */
	public final void openProfile() {
		LegacySpm.logPayToProfile();
		SpmHelper.PayerPayResult.clickPayerResultEntry8034();

		try {
			Bundle o = new Bundle();
			o.putString("actionType", "profile");
			o.putString("userId", this.receiverUserId);
			o.putString("source", "by_collect");
			o.putString("loginId", receiverLoginId);
			o.putBoolean("key_hide_transfer", false);
			AlipayApplication.getInstance().getMicroApplicationContext().startApp(this.mApp.getAppId(), "20000186", o);
		} catch (AppLoadException e) {
			LoggerFactory.getTraceLogger().error("", e);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The back image is hidden again on every resume.
		if (this.titleBar != null) {
			this.titleBar.getImageBackButton().setVisibility(View.GONE);
		}
		SpmHelper.logPageStart("a87.b2301", this);
	}


	@Override
	protected void onPause() {
		super.onPause();
		com.alipay.mobile.payee.util.SpmHelper.logPageEnd("a87.b2301", this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key always reports as handled, so it never closes the page; other keys return
		// whatever super.onKeyDown returns.
		if (keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event)) {
			return true;
		}
		return false;
	}

	private MultimediaImageService imageService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.imageService = (MultimediaImageService) AlipayApplication.getInstance()
				.getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
		try {
			Intent intent = getIntent();
			// String extras that are missing come back as null and replace the empty defaults; a
			// missing pay_result stays 0, which styles nothing.
			if (intent != null) {
				this.payResult = intent.getIntExtra("pay_result", 0);
				this.payMoney = intent.getStringExtra("pay_money");
				this.receiverLoginId = intent.getStringExtra("ReceiceLoginId");
				this.receiverUserId = intent.getStringExtra("ReceiceUserId");
				this.receiverUserName = intent.getStringExtra("ReceiceUserName");
				this.receiverNickName = intent.getStringExtra("ReceiceUserNickName");
				this.receiverImg = intent.getStringExtra("ReceiceUserImg");
			}
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().warn(PayeeQRPayerPayResultActivity.class.getSimpleName(), e);
		}
		setContentView(R.layout.payee_qr_payresult);
		this.titleBar = (APTitleBar) findViewById(R.id.title_bar);
		this.resultTableView = (APMultiTextTableView) findViewById(R.id.payee_resultTableView);
		this.completeButton = (APButton) findViewById(R.id.payee_payresult_complete);
		this.resultTopImage = (APImageView) findViewById(R.id.payee_resultTopImage);
		this.resultText1 = (APTextView) findViewById(R.id.payee_resultText1);
		this.resultText2 = (APTextView) findViewById(R.id.payee_resultText2);
		this.adView = (APAdvertisementView) findViewById(R.id.adView);
		this.divider = (APRelativeLayout) findViewById(R.id.divider);
		// The complete button gets its close listener whatever the result is.
		this.completeButton.setOnClickListener(new PayerResultCloseListener(this));
		if (this.payResult == 1) {
			this.resultText1.setText(getString(R.string.payee_pay_success));
			this.resultText1.setTextColor(getResources().getColor(R.color.payee_LinkTextColor));
			// The amount is followed by a single currency-unit character and shown at 40 sp.
			this.resultText2.setText(this.payMoney +'\u5143');
			this.resultText2.setTextColor(getResources().getColor(R.color.payee_blackTextColor));
			this.resultText2.setTextSize(40.0f);
			this.resultTopImage.setImageResource(R.drawable.payee_qr_pay_success);
			this.resultTableView.setVisibility(View.VISIBLE);
			// The avatar loads at 32 dp square, with the account icon as placeholder.
			int size = DensityUtil.dip2px(this, 32.0f);
			String imageUrl = this.receiverImg;
			this.imageService
					.loadImage(imageUrl, this.resultTableView.getLeftImageView(), this.getResources().getDrawable(R.drawable.payee_account_icon), size, size, "personal_payee");
			this.resultTableView.getLeftTextView().setSupportEmoji(true);
			// The nickname is preferred, and the user name is used when the nickname is null or
			// empty.
			if (TextUtils.isEmpty(this.receiverNickName)) {
				this.resultTableView.setLeftText(this.receiverUserName);
			} else {
				this.resultTableView.setLeftText(this.receiverNickName);
			}
			this.resultTableView.setOnClickListener(new PayerResultActionListener(this));
		} else if (this.payResult == 2) {
			// nothing to show for this result
		} else if (this.payResult == 3) {
			// Pending: the check-bill hint is shown at 16 sp in gray, and the receiver row is
			// hidden.
			this.resultText1.setText(getString(R.string.payee_wait_for_processing));
			this.resultText1.setTextColor(getResources().getColor(R.color.payee_greenTextColor));
			this.resultText2.setText(getString(R.string.payee_check_bill));
			this.resultText2.setTextSize(16.0f);
			this.resultText2.setTextColor(getResources().getColor(R.color.payee_grayTextColor));
			this.resultTopImage.setImageResource(R.drawable.payee_qr_pay_wait);
			this.resultTableView.setVisibility(View.GONE);
		}
		// The ad view gets its show listener before its space code is set.
		this.adView.setOnShowNotify(new PayerResultAdShowListener(this));
		this.adView.updateSpaceCode("MAKECOLLECTION_RESULT_BANNER");
	}
}
