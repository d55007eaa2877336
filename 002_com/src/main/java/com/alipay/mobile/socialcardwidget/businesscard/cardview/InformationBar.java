/*
 * Shows a footer row whose title and info text come from the "footerArea" object in the card's
 * template data, and lets it be clicked only when that object gives a non-empty "footerAction".
 * bindData stores the three strings and whether the data has a "header". refreshView then fills
 * the two text views and sets or clears the click listener. On click, the event listener may
 * consume the action; otherwise a component position is written into the card's processed data
 * before routing to the action.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.businesscard.utils.CommonUtil;
import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;
import com.alipay.mobile.socialcardwidget.utils.SocialLogUtil;

import org.json.JSONObject;

/**
 * 信息条
 */
public class InformationBar extends BaseCardView implements View.OnClickListener{

    private TextView titleView;
    private TextView contentView;
    private String footerTitle;
    private String footerInfo;
    private String footerAction;
    /**
     * True when the template data has a "header" key; onClick then adds one more to the component
     * position.
     */
    private boolean hasHeader;

    public InformationBar(Context context){
        super(context);
    }

    @Override
    protected void bindData(BaseCard baselComment, BaseMenuRouter baseMenuRoter,
                            CardDataChangedListener cardDataChangedListener, RelationProcessor relationProcessor) {
        JSONObject dataJson = baselComment.getTemplateDataJsonObj();
        JSONObject areaItem = dataJson.optJSONObject("footerArea");
        hasHeader=dataJson.has("header");
        if(areaItem != null){
            // optString gives an empty string for a missing key, so these fields never become null
            // here. When footerArea is absent, all three are cleared to empty strings.
            footerTitle = areaItem.optString("footerTitle");
            footerInfo = areaItem.optString("footerInfo");
            footerAction = areaItem.optString("footerAction");
        }else{
            footerTitle = "";
            footerInfo = "";
            footerAction = "";
        }
    }

    @Override
    protected void inflateLayout(Context context) {
        inflate(context, R.layout.card_information_bar, this);
        titleView = (TextView) findViewById(R.id.information_bar_title);
        contentView = (TextView) findViewById(R.id.information_bar_content);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onClick(View v) {
        // A card in state 1 only gets the uploading toast. Otherwise the routing below runs only
        // when there is no event listener or the listener returns false.
        if(mCardData != null && mCardData.state==1){
            CommonUtil.showUploadingToast(mContext);
        }else if(mEventListener == null || !mEventListener.onWholeEventTrigger(mCardData, footerAction)){
            try {
                //设置组件埋点位置
                Object componentOffset = mCardData.getProcessedData(103);
                if(componentOffset != null){
                    // The position is the stored offset plus one, plus one more with a header: a
                    // stored 2 gives 3, or 4 when hasHeader is true.
                    int offset = ((Integer) componentOffset) + 1;
                    if(hasHeader) offset++;
                    String componentSpmString = SocialLogUtil.getComponentSpmString(mCardData, offset);
                    mCardData.putProcessedData(102, componentSpmString);
                }
            } catch (Exception e) {
                SocialLogger.error("cawd", e);
            }
            // The jump runs even if the position step threw, since that exception is only logged.
            BaseCardRouter.jump(mCardData, footerAction);
        }
    }

    @Override
    protected void refreshView() {
        titleView.setText(footerTitle);
        contentView.setText(footerInfo);
        // An empty action leaves the bar unclickable with no listener, so a reused view does not
        // keep a click handler from an earlier card.
        if(TextUtils.isEmpty(footerAction)){
            this.setClickable(false);
            this.setOnClickListener(null);
        }else{
            this.setClickable(true);
            this.setOnClickListener(this);
        }
    }
}
