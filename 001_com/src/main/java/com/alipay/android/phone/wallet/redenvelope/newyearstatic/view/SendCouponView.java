/*
 * A sender-side coupon card that inflates coupon_back_send_view into itself and caches its child
 * views. setModel fills those views from a CouponSendModel through chained setters, each of which
 * returns this. Each setter does nothing if its view was not found. The getters expose the cached
 * children so other code can adjust them.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.wallet.redenvelope.newyearstatic.R;
import com.alipay.android.phone.wallet.redenvelope.newyearstatic.model.BaseModel;
import com.alipay.android.phone.wallet.redenvelope.newyearstatic.model.CouponSendModel;
import com.alipay.android.phone.wallet.redenvelope.newyearstatic.util.CircleImagePlugin;
import com.alipay.mobile.framework.AlipayApplication;

/**
 * coupon_back_send_view 用于送出方的优惠券
 */
public class SendCouponView extends FrameLayout implements BaseCouponView {
	private ImageView avatarView;
	private TextView moneyAmountView;
	private TextView titleView;
	private TextView btnCtrl;
	private LinearLayout crossCtrlLayout;
	private CouponCheckbox addCheck;
	private FrameLayout payChannelContainer;
	private View refreshView;
	/**
	 * Delegating to the two-argument constructor means init runs exactly once per construction.
	 */
	public SendCouponView(Context context) {
		this(context,null);
	}

	public SendCouponView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CouponCheckbox getAddCheck() {
		return addCheck;
	}

	public ImageView getAvatar() {
		return this.avatarView;
	}

	public TextView getBtnCtrl() {
		return this.btnCtrl;
	}

	public LinearLayout getCrossCtrl() {
		return this.crossCtrlLayout;
	}

	public TextView getMoneyAmountView() {
		return this.moneyAmountView;
	}

	public FrameLayout getPayChannelContainer() {
		return this.payChannelContainer;
	}

	public View getRefreshView() {
		return this.refreshView;
	}

	public TextView getTitleView() {
		return this.titleView;
	}

	public void init() {
		// With attachToRoot true, inflate returns this view, so v.findViewById and
		// this.findViewById search the same tree. Ids missing from the layout leave their fields
		// null.
		View v = LayoutInflater.from(getContext()).inflate(R.layout.coupon_back_send_view, this, true);
		avatarView = (ImageView) v.findViewById(R.id.avatar);

		moneyAmountView = (TextView) v.findViewById(R.id.money_amount);
		titleView = (TextView) v.findViewById(R.id.coupon_title);
		btnCtrl = (TextView) v.findViewById(R.id.btn_ctrl);

		payChannelContainer = (FrameLayout) v.findViewById(R.id.pay_channel);
		this.crossCtrlLayout = (LinearLayout) this.findViewById(R.id.cross_ctrl_layout);
		this.addCheck = (CouponCheckbox) this.findViewById(R.id.condition);
		this.refreshView = this.findViewById(R.id.refresh);
	}

	/**
	 * The image service is looked up from the application's micro-app context. If the service or
	 * the avatar view is absent, nothing is loaded.
	 */
	public SendCouponView setAvatarImg(String cloudId,Drawable drawable) {
		if (null != avatarView) {
			final MultimediaImageService multimediaImageService = (MultimediaImageService) AlipayApplication.getInstance()
				.getMicroApplicationContext()
				.getExtServiceByInterface(MultimediaImageService.class.getName());
			if (multimediaImageService != null) {
				multimediaImageService.loadImage(cloudId, avatarView, drawable,new CircleImagePlugin());
			}
		}
		return this;
	}
	
	public SendCouponView setButtonCtrlText(String text){
		if(null != btnCtrl){
			btnCtrl.setText(text);
		}
		return this;
	}

	/**
	 * The cast means any BaseModel other than CouponSendModel throws a ClassCastException; a null
	 * model is ignored. Fields are applied in the order avatar, title, amount, button text.
	 */
	@Override
	public void setModel(BaseModel baseModel) {
		if(null != baseModel){
			CouponSendModel couponSendModel = (CouponSendModel)baseModel;
			this.setAvatarImg(couponSendModel.avatarCloudId,couponSendModel.defAvatarDrawable)
			.setTitleText(couponSendModel.couponTitle)
			.setMoneyAmount(couponSendModel.couponAmount)
			.setButtonCtrlText(couponSendModel.btnText);
		}
	}

	/**
	 * 设置优惠券金额
	 * @param amount 优惠券金额
	 */
	public SendCouponView setMoneyAmount(String amount){
		// A null or empty amount leaves the previous text in place. The string is built from the
		// money_amount resource with the trimmed amount.
		if(null != moneyAmountView && !TextUtils.isEmpty(amount)){
			String moneyPre = getContext().getString(R.string.money_amount,amount.trim());
			SpannableString msp = new SpannableString(moneyPre);
			// The first trimmed-length characters get 63 dp and the rest 15 dp. For " 8.88 ", the
			// trimmed length is 4, so characters 0–3 are large and everything after is small. This
			// relies on the amount coming first in the formatted string.
			msp.setSpan(new AbsoluteSizeSpan(63, true), 0, TextUtils.getTrimmedLength(amount),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	        msp.setSpan(new AbsoluteSizeSpan(15, true), TextUtils.getTrimmedLength(amount), moneyPre.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	        moneyAmountView.setText(msp, BufferType.SPANNABLE);
		}
		return this;
	}
	
	public SendCouponView setTitleText(String title){
		// Unlike setMoneyAmount, the title is set even when null or empty.
		if(null != this.titleView){
			this.titleView.setText(title);
		}
		return this;
	}
}
