/*
 * Shows one-off hint bubbles on the publish screen above the bottom bar's location or @ button.
 * showTips hides at once but shows only after a 500 ms delay through a TipsShowTask, which sets
 * the text and centers the bubble over the anchor. Flags in the shared PubParamsHelper record
 * which hints were shown (inEditMode for location, showLinkCard for @), so each appears once per
 * params object. needDisplayAtTips may call showLocationTips, which shows the location hint or
 * falls through to showAtTips.
 */
package com.alipay.mobile.socialtimelinesdk.data;

import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.socialcommonsdk.api.view.EditBottomView;
import com.alipay.mobile.socialtimelinesdk.R;
import com.alipay.mobile.socialtimelinesdk.utils.PubParamsHelper;

public class PublishedTipsHelper {

    protected APLinearLayout tipsLayout;
    APTextView           tipsText;
    private FragmentActivity activity;
    private EditBottomView   bottomView;
    private PubParamsHelper    pubParams;

    /**
     * 构造函数
     * @param activity
     * @param pubParams
     * @param bottomView
     * @param tipsLayout
     * @param tipsText
     */
    public PublishedTipsHelper(FragmentActivity activity, PubParamsHelper pubParams, EditBottomView bottomView, APLinearLayout tipsLayout, APTextView tipsText) {
        this.activity = activity;
        this.pubParams = pubParams;
        this.bottomView = bottomView;
        this.tipsLayout = tipsLayout;
        this.tipsText = tipsText;
    }

    /**
     * 判断是否应该展示AT提示
     */
    public void needDisplayAtTips() {
        // Both booleans are true only when text matches none of the four excluded modes; a hint is
        // then considered only if images exist or a poi item is set.
        boolean image= ! ( TextUtils.equals(pubParams.text, "publishModePicture")||TextUtils.equals(pubParams.text, "publishModeCAP"));
        boolean video=!(TextUtils.equals(pubParams.text, "publishModeParamImage")||TextUtils.equals(pubParams.text, "publishModeParamVideo"));
         if (image&&video&&((pubParams.imageList != null && !pubParams.imageList.isEmpty()) || pubParams.poiItem != null)) {
             showLocationTips(true);
         }
    }

    /**
     * 展示地理位置的Tips
     */
    public void showLocationTips(boolean isShowAtText) {
        goneTips();
        // The location hint needs its flag unset and syncToTimeline; otherwise the @ hint is tried
        // when its own flag is unset and the caller asked for it.
        if (!pubParams.inEditMode && pubParams.syncToTimeline) {
        	showTips(bottomView.getLocationView(),activity.getResources().getString(R.string.published_tips_location),true);
    		pubParams.inEditMode = true;// 只提示一次
		} else if(!pubParams.showLinkCard && isShowAtText){
	        showAtTips() ;
	    }
    }

    /**
     * Marks the location hint as shown so showLocationTips skips it.
     */
    public void changeShowLocationStatus(){
        pubParams.inEditMode=true;
    }
    public void changeShowAtStatus(){
        pubParams.showLinkCard=true;
    }
     /**
      * Besides the once-only flag, the @ hint also requires locationEnabled.
      */
     public void showAtTips(){
         goneTips();
         if (!pubParams.showLinkCard && pubParams.locationEnabled) {
            showTips(bottomView.getAtFLayout(), activity.getResources().getString(R.string.published_tips_at), true);
            pubParams.showLinkCard = true;// 只提示一次
        }
     }

    /**
     * The hide path ignores anchor and text, so null and "" are passed.
     */
    public void goneTips(){
        showTips(null,"",false);
    }
    /**
     * 根据条件显示或者隐藏提示
     * @param anchorView
     * @param tipsMsg
     * @param isShow
     */
    public void showTips(final View anchorView, final String tipsMsg, boolean isShow) {
        if (isShow) {
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one; the task is not kept, so hiding within the 500 ms does not stop it.
            Handler handler = new Handler();
            handler.postDelayed(new TipsShowTask(this, tipsMsg, anchorView), 500);

        } else {
            tipsLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 获取指定view的位置
     * @param v
     * @return
     */
    public int getViewPos(View v) {
        // Horizontal center of v in its parent, e.g. left 200 and width 80 give 240.
        return v.getLeft() + v.getWidth()/2;
    }

    /**
     * 获取Tips的位置
     * @param v
     * @return
     */
    public int getViewTipsPos(View v) {
        // Left edge that centers the bubble on v, e.g. center 240 and bubble width 100 give 190.
        return getViewPos(v)-getViewWidth(tipsLayout)/2;
    }

    /**
     * 获取对应view的宽度
     * @param v
     * @return
     */
    public int getViewWidth(View v) {
        // UNSPECIFIED specs yield the natural width even while the view is GONE or not laid out
        // yet; this overwrites the view's measured size.
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return v.getMeasuredWidth();
    }
}
