/*
 * Coupon card view for the opened-discount state: it inflates a fixed layout, caches its subviews
 * and fills them from a DiscountOpenModel. setModel chains the setters; each one skips a missing
 * subview and returns this. The avatar is loaded through the framework's MultimediaImageService,
 * with CircleImagePlugin cropping it to a circle. The detail line is an AutoTextView, whose font
 * shrinks with text length. Empty button text or extra-info text hides that view, and a spacer is
 * shown in the button's place.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.wallet.redenvelope.newyearstatic.R;
import com.alipay.android.phone.wallet.redenvelope.newyearstatic.model.BaseModel;
import com.alipay.android.phone.wallet.redenvelope.newyearstatic.model.DiscountOpenModel;
import com.alipay.android.phone.wallet.redenvelope.newyearstatic.util.CircleImagePlugin;
import com.alipay.mobile.framework.AlipayApplication;

public class DiscountOpenView extends FrameLayout implements BaseCouponView {
	private ImageView			avatarView;
	private LinearLayout		crossLayout;
	private TextView			titleView;
	private TextView			discountTitleView;
	private AutoTextView		discountDetailView;
	private TextView			statusView;
	private TextView			btnTipsView;
	private TextView			btnCtrlView;
	private TextView			extraInfoView;
	private View           spaceView;

	public DiscountOpenView(Context context) {
		this(context, null);
	}

	public DiscountOpenView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// With attachToRoot true, inflate returns this view itself, so layout.findViewById and the
		// plain findViewById used for spaceView search the same tree.
		View layout = LayoutInflater.from(getContext()).inflate(R.layout.view_discount_open, this,
				true);
		avatarView = (ImageView) layout.findViewById(R.id.avatar);
		crossLayout = (LinearLayout) layout.findViewById(R.id.cross_ctrl_layout);
		titleView = (TextView) layout.findViewById(R.id.coupon_title);
		discountTitleView = (TextView) layout.findViewById(R.id.discount_title);
		discountDetailView = (AutoTextView) layout.findViewById(R.id.discount_detail);
		statusView = (TextView) layout.findViewById(R.id.status);
		btnTipsView = (TextView) layout.findViewById(R.id.btn_tips);
		btnCtrlView = (TextView) layout.findViewById(R.id.btn_ctrl);
		extraInfoView = (TextView) layout.findViewById(R.id.extra_info);
		spaceView = findViewById(R.id.space_view);
	}

	/**
	 * The getters expose the cached subviews directly, so callers can change them beyond what the
	 * setters do.
	 */
	public ImageView getAvatar() {
		return avatarView;
	}

	public TextView getBtnCtrlView() {
		return btnCtrlView;
	}

	public TextView getBtnTipsView() {
		return btnTipsView;
	}

	public LinearLayout getCrossLayout() {
		return crossLayout;
	}

	public TextView getDiscountDetailView() {
		return discountDetailView;
	}

	public TextView getDiscountTitleView() {
		return discountTitleView;
	}

	public TextView getExtraInfoView() {
		return extraInfoView;
	}

	public TextView getStatusView() {
		return statusView;
	}

	public TextView getTitleView() {
		return titleView;
	}

	/**
	 * Looks up the image service on each call; if it is absent, nothing loads and the current
	 * image stays. A new CircleImagePlugin is built for each call, and defaultDrawable is passed
	 * to loadImage together with cloudId.
	 */
	public DiscountOpenView setAvatar(String cloudId, Drawable defaultDrawable) {
		if (avatarView != null) {
			MultimediaImageService imageService = (MultimediaImageService) AlipayApplication
					.getInstance().getMicroApplicationContext()
					.getExtServiceByInterface(MultimediaImageService.class.getName());
			if (imageService != null) {
				CircleImagePlugin plugin = new CircleImagePlugin();
				imageService.loadImage(cloudId, avatarView, defaultDrawable, plugin);
			}
		}
		return this;
	}

	public DiscountOpenView setBtnCtrlText(String text) {
		if (btnCtrlView != null) {
			// The button and the spacer always take opposite visibility: empty text hides the
			// button and shows the spacer, and non-empty text does the reverse.
			if(TextUtils.isEmpty(text)){
				btnCtrlView.setVisibility(GONE);
				if(spaceView != null){
					spaceView.setVisibility(VISIBLE);
				}
			}else{
				btnCtrlView.setVisibility(VISIBLE);
				if(spaceView != null){
					spaceView.setVisibility(GONE);
				}
			}
			btnCtrlView.setText(text);
		}
		return this;
	}

	public DiscountOpenView setBtnTipsText(String text) {
		if (btnTipsView != null) {
			btnTipsView.setText(text);
		}
		return this;
	}

	public DiscountOpenView setDiscountDetailText(String text) {
		if (discountDetailView != null) {
			// The text goes through AutoTextView.setText, so the font size is worked out again
			// from this text's length.
			discountDetailView.setText(text);
		}
		return this;
	}

	public DiscountOpenView setDiscountTitleText(String text) {
		if (discountTitleView != null) {
			discountTitleView.setText(text);
		}
		return this;
	}

	public DiscountOpenView setExtraInfoText(String text) {
		if (extraInfoView != null) {
			// Null or empty text collapses the view with GONE, so it takes no space in the layout.
			extraInfoView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
			extraInfoView.setText(text);
		}
		return this;
	}

	@Override
	public void setModel(BaseModel model) {
		if (model != null) {
			// The cast assumes the caller passes a DiscountOpenModel; any other BaseModel throws
			// ClassCastException. A null model leaves every view as it was.
			DiscountOpenModel model2 = (DiscountOpenModel) model;
			setAvatar(model2.avatarCloudId, model2.defAvatarDrawable)
					.setTitleText(model2.titleText)
					.setDiscountTitleText(model2.discountTitleText)
					.setDiscountDetailText(model2.discountDetailText)
					.setStatusText(model2.statusText)
					.setBtnCtrlText(model2.btnCtrlText)
					.setExtraInfoText(model2.extraInfoText)
					.setBtnTipsText(model2.btnTipsText);
		}
	}

	public DiscountOpenView setStatusText(String text) {
		if (statusView != null) {
			statusView.setText(text);
		}
		return this;
	}

	public DiscountOpenView setTitleText(String text) {
		if (titleView != null) {
			titleView.setText(text);
		}
		return this;
	}

}
