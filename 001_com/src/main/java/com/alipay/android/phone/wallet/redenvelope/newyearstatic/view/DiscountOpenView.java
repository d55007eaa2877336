/*
 * Coupon card inflated from a layout that shows an avatar, a title, discount title and details,
 * status, a control button, button tips and extra info. setModel casts the model to
 * DiscountOpenModel and pushes each field through chained setters. Each setter returns this and
 * skips its view if the layout lookup found none. The avatar is loaded through the multimedia
 * image service with a circle-crop plugin. Getters expose the child views so callers can attach
 * listeners or style them directly.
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
    
    /**
     * 头像
     */
    private ImageView avatarView;
    
    /**
     * 标题
     */
    private TextView titleView;
    
    /**
     * 优惠标题
     */
    private TextView discountTitleView;
    
    /**
     * 优惠详情
     */
    private AutoTextView discountDetailView;
    
    /**
     * 状态
     */
    private TextView statusView;
    
    /**
     * 按钮提示
     */
    private TextView btnTipsView;
    
    /**
     * 控制按钮
     */
    private TextView btnCtrlView;
    
    /**
     * 额外信息
     */
    private TextView extraInfoView;
    
    private LinearLayout crossLayout;
    
    /**
     * Shown exactly when the control button is hidden, so something takes its place in the layout.
     */
    private View spaceView;

    public DiscountOpenView(Context context) {
        this(context, null);
    }
    
    public DiscountOpenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, inflate returns this view, so all lookups below search the same
        // tree.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_discount_open, this, true);
        avatarView = (ImageView)contentView.findViewById(R.id.avatar);
        crossLayout = (LinearLayout)contentView.findViewById(R.id.cross_ctrl_layout);
        titleView = (TextView)contentView.findViewById(R.id.coupon_title);
        discountTitleView = (TextView)contentView.findViewById(R.id.discount_title);
        // The detail view resizes its font by text length, so the layout must use an AutoTextView
        // for this id or the cast fails.
        discountDetailView = (AutoTextView)contentView.findViewById(R.id.discount_detail);
        statusView = (TextView)contentView.findViewById(R.id.status);
        btnTipsView = (TextView)contentView.findViewById(R.id.btn_tips);
        btnCtrlView = (TextView)contentView.findViewById(R.id.btn_ctrl);
        extraInfoView = (TextView)contentView.findViewById(R.id.extra_info);
        spaceView = this.findViewById(R.id.space_view);
    }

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

    public DiscountOpenView setAvatar(String cloudId, Drawable defaultPic) {
        if (avatarView != null) {
            // The service is looked up on every call through the framework's application context;
            // if it is absent nothing is loaded and the avatar keeps its current image.
            MultimediaImageService service = (MultimediaImageService)AlipayApplication.getInstance()
                    .getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
            if (service != null) {
                // A new CircleImagePlugin is created for each load, so the avatar is shown cropped
                // to a circle; defaultPic is handed to the service with the cloud id.
                service.loadImage(cloudId, avatarView, defaultPic, new CircleImagePlugin());
            }
        }
        return this;
    }
    
    public DiscountOpenView setBtnCtrlText(String text) {
        if (btnCtrlView != null) {
            // Empty or null text hides the button and shows the spacer; non-empty text does the
            // reverse, so exactly one of the two is visible whenever the spacer exists.
            if(TextUtils.isEmpty(text)){
            	btnCtrlView.setVisibility(GONE);
            	//如果间隔控件不为空
            	if(spaceView!=null){
            		spaceView.setVisibility(VISIBLE);
            	}
            }
            else
            {
            	btnCtrlView.setVisibility(VISIBLE);
            	 //如果间隔控件不为空
            	if(spaceView!=null){
            		spaceView.setVisibility(GONE);
            	}
            }
            // The text is applied even when the button is hidden.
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
            // Goes through AutoTextView.setText, so the font size follows the text length.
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
            // Empty extra info removes the view from the layout instead of leaving a blank line.
            extraInfoView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
            extraInfoView.setText(text);
        }
        return this;
    }

    @Override
    public void setModel(BaseModel model) {
        // A null model is ignored; a model of any other BaseModel subtype fails the cast with
        // ClassCastException.
        if (model != null) {
            DiscountOpenModel openModel = (DiscountOpenModel)model;
            // The setters are independent, so their order here does not change the result.
            setAvatar(openModel.avatarCloudId, openModel.defAvatarDrawable)
                .setTitleText(openModel.titleText)
                .setDiscountTitleText(openModel.discountTitleText)
                .setDiscountDetailText(openModel.discountDetailText)
                .setStatusText(openModel.statusText)
                .setBtnCtrlText(openModel.btnCtrlText)
                .setExtraInfoText(openModel.extraInfoText)
                .setBtnTipsText(openModel.btnTipsText);
                 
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
