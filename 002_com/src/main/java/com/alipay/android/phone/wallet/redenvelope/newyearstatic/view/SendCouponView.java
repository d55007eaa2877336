/*
 * Back face of a send-coupon card: the constructor inflates coupon_back_send_view into this
 * FrameLayout and caches its child views, and callers reach them through the getters. setModel
 * casts the model to CouponSendModel and pushes the avatar, title, amount and button text through
 * chained setters that each return this. Each setter skips its view when the view is null, so a
 * layout that lacks an id leaves that part unchanged instead of failing.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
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

public class SendCouponView extends FrameLayout implements BaseCouponView {

    private ImageView avatar;
    private CouponCheckbox addCheck;
    private FrameLayout payChannelContainer;
    private TextView moneyAmountView;
    private TextView btnCtrl;
    private LinearLayout crossCtrl;
    private TextView titleView;
    private View refreshView;
    
    public SendCouponView(Context context) {
        this(context, null);
    }

    public SendCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CouponCheckbox getAddCheck() {
        return addCheck;
    }

    public ImageView getAvatar() {
        return avatar;
    }

    public TextView getBtnCtrl() {
        return btnCtrl;
    }

    public LinearLayout getCrossCtrl() {
        return crossCtrl;
    }

    public TextView getMoneyAmountView() {
        return moneyAmountView;
    }

    public FrameLayout getPayChannelContainer() {
        return payChannelContainer;
    }

    public View getRefreshView() {
        return refreshView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void init() {
        // attachToRoot is true, so inflate returns this view, and the later findViewById calls on
        // this search the same tree.
        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.coupon_back_send_view, this, true);
        this.avatar = (ImageView) convertView.findViewById(R.id.avatar);
        this.moneyAmountView = (TextView) convertView.findViewById(R.id.money_amount);
        this.titleView = (TextView) convertView.findViewById(R.id.coupon_title);
        this.btnCtrl = (TextView) convertView.findViewById(R.id.btn_ctrl);
        this.payChannelContainer = (FrameLayout) convertView.findViewById(R.id.pay_channel);
        this.crossCtrl = (LinearLayout) findViewById(R.id.cross_ctrl_layout);
        this.addCheck = (CouponCheckbox) findViewById(R.id.condition);
        this.refreshView = findViewById(R.id.refresh);
    }

    public SendCouponView setAvatarImg(String cloudId, Drawable drawable) {
        if (avatar != null) {
            // The image service is looked up from the framework's MicroApplicationContext on every
            // call; when it is absent the avatar is left unchanged.
            MultimediaImageService imageloadService = (MultimediaImageService) AlipayApplication.getInstance()
                    .getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
            if (imageloadService != null) {
                 // The cloud id, the fallback drawable and a new CircleImagePlugin are all handed
                 // to the loader together.
                 imageloadService.loadImage(cloudId, avatar, drawable, new CircleImagePlugin());
            }
        }
        return this;
    }

    public SendCouponView setButtonCtrlText(String text) {
        if (btnCtrl != null) {
            btnCtrl.setText(text);
        }
        return this;
    }
    @Override
    public void setModel(BaseModel model) {
        if (model != null) {
            // A non-null model of any other type throws ClassCastException at this cast; a null
            // model leaves the view untouched.
            CouponSendModel sendModel = (CouponSendModel) model;
            setAvatarImg(sendModel.avatarCloudId, sendModel.defAvatarDrawable)
            .setTitleText(sendModel.couponTitle).setMoneyAmount(sendModel.couponAmount)
            .setButtonCtrlText(sendModel.btnText);
        }
    }

    public SendCouponView setMoneyAmount(String amount) {
        // A null or empty amount leaves the previous text in place.
        if (moneyAmountView != null && !TextUtils.isEmpty(amount)) {
            Context context = getContext();
            String content = context.getString(R.string.money_amount, amount.trim());
            SpannableString span = new SpannableString(content);
            // The split assumes the money_amount string starts with the amount. For an amount of "
            // 8.88 " the trimmed length is 4, so characters 0 to 3 are set at 63 dip and the rest
            // of the text at 15 dip.
            span.setSpan(new AbsoluteSizeSpan(63, true), 0, TextUtils.getTrimmedLength(amount), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(15, true), TextUtils.getTrimmedLength(amount), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            moneyAmountView.setText(span, BufferType.SPANNABLE);
        }
        return this;
    }

    public SendCouponView setTitleText(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
        return this;
    }
}
