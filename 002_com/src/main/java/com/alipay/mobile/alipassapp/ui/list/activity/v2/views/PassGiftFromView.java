/*
 * Shows who gave a card: a nickname, an optional blessing text, an avatar and an optional
 * placeholder. The static updateGiftFrom decides from a JSON string whether to show the view. It
 * inflates the view lazily from a ViewStub the first time there is valid data, then binds the
 * parsed GiftFromModel. Child views are found in onFinishInflate, so bindModel and
 * setPlaceHolderVisible work only on an inflated instance.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.RPCModel.GiftFromModel;
import com.alipay.mobile.antui.basic.AUTextView;

/**
 * 卡片赠送方信息
 *
 */
public class PassGiftFromView extends LinearLayout {

    private AUTextView nameView;

    private ImageView avatarView;

    private TextView messageView;

    private View placeHolderView;

    public PassGiftFromView(Context context) {
        this(context, null);
    }

    public PassGiftFromView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PassGiftFromView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 更新赠送方信息
     *
     * @param giftFromStr 当前卡的赠送方信息（json）
     * @param giftFromViewStub inflate PassGiftFromView（如果没使用到则不inflate）
     * @param giftFromView 已经inflate好的PassGiftFromView（可以传null）
     * @param shouldShowPlaceHolder 当前卡是否需要显示place holder
     * @return inflate好的PassGiftFromView（可为null）
     */
    public static PassGiftFromView updateGiftFrom(String giftFromStr, ViewStub giftFromViewStub, PassGiftFromView giftFromView, boolean shouldShowPlaceHolder) {
        // Empty or null JSON hides an existing view and returns it unchanged, or returns null when
        // it was never inflated; the stub is left untouched.
        if (TextUtils.isEmpty(giftFromStr)) {
            if (giftFromView != null) {
                giftFromView.setVisibility(View.GONE);
            }
        } else {
            GiftFromModel giftFrom = GiftFromModel.fromJsonStr(giftFromStr);
            // JSON that GiftFromModel.fromJsonStr cannot turn into a model is handled the same way
            // as no data.
            if (giftFrom == null) {
                if (giftFromView != null) {
                    giftFromView.setVisibility(View.GONE);
                }
            } else {
                // A ViewStub can be inflated only once, so callers must keep the returned view and
                // pass it back on later calls. On this path the stub must be non-null and its
                // layout root must be a PassGiftFromView, or the cast fails.
                if (giftFromView == null) {
                    giftFromView = (PassGiftFromView) giftFromViewStub.inflate();
                }
                giftFromView.bindModel(giftFrom);
                giftFromView.setPlaceHolderVisible(shouldShowPlaceHolder);
            }
        }

        return giftFromView;
    }

    public final void bindModel(GiftFromModel model) {
        nameView.setAutoSplitText(model.nickName);
        // Without a blessing, the message line is set to GONE so it takes no space.
        if (!TextUtils.isEmpty(model.blessing)) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(model.blessing);
        } else {
            messageView.setVisibility(View.GONE);
        }
        // The same dimension is passed for width and height, so the avatar is loaded square, with
        // default_avatar as the fallback image.
        PassUtils.loadImageWithDimens(avatarView, model.headImg, R.drawable.default_avatar, R.dimen.di_gift_from_avatar_width_height, R.dimen.di_gift_from_avatar_width_height);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        nameView = (AUTextView) findViewById(R.id.tv_gift_from_name);
        avatarView = (ImageView) findViewById(R.id.iv_gift_from_avatar);
        messageView = (TextView) findViewById(R.id.tv_gift_from_msg);
        placeHolderView = findViewById(R.id.v_gift_place_holder);
    }

    public void setPlaceHolderVisible(boolean placeHolderVisible) {
        placeHolderView.setVisibility(placeHolderVisible ? View.VISIBLE : View.GONE);
    }
}
