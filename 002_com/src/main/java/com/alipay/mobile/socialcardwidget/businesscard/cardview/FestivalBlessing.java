/*
 * Shows a festival blessing card made of an optional foldable title text and an optional image.
 * bindData reads the title, accessibility text, action and an optional image object from the
 * template JSON, and refreshView wires the title to card data and event listener, then sizes,
 * places and loads the image. The image height comes from its declared width and height and is
 * capped at four thirds of the screen width. The card action is used for the whole card, for the
 * title link, and for the image when the image has no action of its own.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.businesscard.common.CommonTextView;
import com.alipay.mobile.socialcardwidget.businesscard.utils.CommonUtil;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;
import com.alipay.mobile.socialcardwidget.utils.BaseHelperUtil;

import org.json.JSONObject;

public class FestivalBlessing extends BaseCardView {
    /**
     * Click target for the image: its own action or, when that is empty, the card action;
     * package-visible, unlike the other fields.
     */
    String imageAction;
    private CommonTextView textView;
    private APImageView imageView;
    private String title;
    private String imageSrc;
    /**
     * Declared image size from the JSON, 0 when absent; used only to compute the display height.
     */
    private int imageWidth;
    private int imageHeight;
    private String action;
    private String voiceOver;

    public FestivalBlessing(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseCard model, BaseMenuRouter menuRouter, CardDataChangedListener dataChangedListener, RelationProcessor relationProcessor) {
        JSONObject params = model.getTemplateDataJsonObj();
        JSONObject imageObj = params.optJSONObject("image");
        title = params.optString("title");
        voiceOver = params.optString("voiceOver");
        action = params.optString("action");
        // Without an image object every image field is reset, so refreshView hides the image
        // instead of showing one from a previous bind.
        if (imageObj != null) {
            imageSrc = imageObj.optString("src");
            imageWidth = imageObj.optInt("width", 0);
            imageHeight = imageObj.optInt("height", 0);
            imageAction = imageObj.optString("action");
            // Example: an image action of "" with a card action set makes imageAction equal to the
            // card action.
            if (TextUtils.isEmpty(imageAction)) {
                imageAction = action;
            }
        } else {
            imageSrc = null;
            imageWidth = 0;
            imageHeight = 0;
            imageAction = null;
        }
        setWholeAction(action);
    }

    @Override
    protected void inflateLayout(Context context) {
        inflate(context, R.layout.layout_festival_blessing, this);
        textView = (CommonTextView) this.findViewById(R.id.fb_text);
        imageView = (APImageView) this.findViewById(R.id.fb_image);
    }

    @Override
    protected void refreshView() {
        if (TextUtils.isEmpty(title)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setCardData(mCardData);
            textView.setCardEventListener(mEventListener);
            // Unfolded cards show every line and need no unfold control; folded cards stop at 6
            // lines and offer unfolding only when the source tag supports it.
            textView.setIsFold(!mTVUnfold);
            if (mTVUnfold) {
                textView.setMaxLines(Integer.MAX_VALUE);
                textView.setSupportUnFold(false);
            } else {
                textView.setMaxLines(6);
                textView.setSupportUnFold(BaseHelperUtil.isSupportUnfoldText(mSourceTag));
            }
            textView.setCanCopy(true);
            textView.setCanJump(!this.mShieldWholeClick);
            textView.setLink(action);
            textView.setText(title);
        }
        if (TextUtils.isEmpty(imageSrc)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            int paddingPx = getResources().getDimensionPixelOffset(R.dimen.card_container_padding);
            int properHeightPX = CommonUtil.getImageHeightPXByScreenWidth(mContext, paddingPx * 2, imageWidth, imageHeight);
            SocialLogger.info("cawd", "paddingPx: " + paddingPx + " properHeightPX: " + properHeightPX);
            // A zero result falls back to a fixed height dimension, which also keeps the ratio
            // below from dividing by zero.
            if (properHeightPX == 0) {
                properHeightPX = getResources().getDimensionPixelOffset(R.dimen.biz022_image_height);
            }
            // Example: a screen width of 1080 and a height of 1600 give a ratio of 0.675, below
            // 0.75, so the height becomes 1080*4/3 = 1440.
            float imgScreenRatio = CommonUtil.getScreenWidth(mContext)/(properHeightPX+0.0f);
            if (imgScreenRatio < 0.75) {
                properHeightPX =  CommonUtil.getScreenWidth(mContext)*4/3;
            }
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, properHeightPX);
            // The bottom margin equals the container padding only when a bottom operation panel
            // follows the image.
            int paddingBottomPx = mCardData.hasBottomOperationPanel() ?
                    paddingPx : 0;
            // 有顶栏或标题可见时保留图片四周边距
            if(mCardData.hasTopTitleTopBar()||textView.getVisibility()==View.VISIBLE){
            	param.setMargins(
                        paddingPx,
                        getResources().getDimensionPixelOffset(R.dimen.biz028_image_margin_top),
                        paddingPx,
                        paddingBottomPx
                );
            }else{
            	param.setMargins(
                        0,
                        0,
                        0,
                        paddingBottomPx
                );
            }
            imageView.setLayoutParams(param);
            // The decode width is the screen width minus both side paddings, e.g. 1080 - 2*30 =
            // 1020, paired with the computed height.
            int imageTargetWidth = CommonUtil.getScreenWidth(mContext) - 2 * paddingPx;
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .width(imageTargetWidth).height(properHeightPX)
                    .showImageOnLoading(mDefaultLoadDrawable)
                    .build();
            loadImage(imageSrc,imageView,options,mImgCallback, MultiCleanTag.ID_HOME_IMAGE);
            // A new listener is attached on every refresh, replacing the previous one.
            imageView.setOnClickListener(new FestivalBlessingClickListener(this));
            // 设置 图片的无障碍信息
            if(!TextUtils.isEmpty(voiceOver)) {
                imageView.setContentDescription(voiceOver);
            } else {
                imageView.setContentDescription(null);
            }
        }
    }

    @Override
    protected void forceRefreshView() {
        super.forceRefreshView();
    }

    @Override
    public void onViewHide() {
        super.onViewHide();
    }
}
