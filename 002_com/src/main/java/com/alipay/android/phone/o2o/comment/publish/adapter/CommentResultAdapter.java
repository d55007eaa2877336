/*
 * Builds the row list for the screen shown after a comment is published. The constructor sets the
 * success item's link and registers five row delegates. setData then rebuilds the rows on every
 * call, in a fixed order: the success row first. Next comes an optional CMS row. Last comes an
 * order section with a heading, the orders and an optional "more" row. The order section appears
 * only when the adapter's source is FROM_COMMENT_RESULT and the order list is non-empty.
 */
package com.alipay.android.phone.o2o.comment.publish.adapter;

import android.text.TextUtils;

import com.alipay.android.phone.o2o.comment.personal.delegate.adapterdelegate.OrderAdapterDelegate;
import com.alipay.android.phone.o2o.comment.personal.model.CdpDataModel;
import com.alipay.android.phone.o2o.comment.personal.model.MoreDataModel;
import com.alipay.android.phone.o2o.comment.publish.activity.CommentResultActivity;
import com.alipay.android.phone.o2o.comment.publish.delegate.adpterdelegate.AdvertisementAdapterDelegate;
import com.alipay.android.phone.o2o.comment.publish.delegate.adpterdelegate.MoreAdapterDelegate;
import com.alipay.android.phone.o2o.comment.publish.delegate.adpterdelegate.SuccessAdapterDelegate;
import com.alipay.android.phone.o2o.comment.publish.delegate.adpterdelegate.TextAdapterDelegate;
import com.alipay.android.phone.o2o.comment.publish.model.SuccessItem;
import com.alipay.android.phone.o2o.comment.publish.model.TextItem;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.mobile.android.mvp.scene.recyclerview.AbsRecyclerViewAdapter;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.List;

/**
 * 评价发布结果适配器
 */
public class CommentResultAdapter extends AbsRecyclerViewAdapter{
    private SuccessItem       successItem = new SuccessItem();
    private String            successTitle;
    private String activityId;//活动id
    
    private String 			source;//来源 FROM_COMMENT_RESULT
    /**
     * A null or empty activityId links the success item to the all-comments page. Any other value
     * is formatted into the activity page link through %s.
     */
    public CommentResultAdapter(CommentResultActivity content, String source,String activityId){
        super();
        this.source = source;
        this.activityId = activityId;
		String url;
        if (TextUtils.isEmpty(activityId)) {
			url = "alipays://platformapi/startapp?appId=20000238&target=myAllComments&source=commentResult";

        } else {
			url = String.format("alipays://platformapi/startapp?appId=66666702&url=/www/activity.html&activityId=%s&startMultApp=YES&appClearTop=false",
				activityId);
        }
		// The success item keeps this link for its "view comment" action, and it is fixed for the
		// adapter's lifetime.
		successItem.setScanComment(url);
        
        //成功视图
        mDelegatesManager.addDelegate(new SuccessAdapterDelegate(content, 0));
        // Each delegate gets its own integer from 0 to 4. The order delegate is given the same
        // source string that setData checks, so both refer to the result page.
        mDelegatesManager.addDelegate(new AdvertisementAdapterDelegate(content, 1));
        mDelegatesManager.addDelegate(new TextAdapterDelegate(content, 2));
        mDelegatesManager.addDelegate(new OrderAdapterDelegate(content, 3, "FROM_COMMENT_RESULT"));
        mDelegatesManager.addDelegate(new MoreAdapterDelegate(content, 4));
        // Read once here and used later as the order heading when setData gets no TextItem.
        successTitle = content.getString(R.string.result_success_cdp);
    }
    
    /**
     * Clears and refills mItems, so repeated calls replace rather than append. The cdpDataModel
     * goes to one of two places. With mSpaceCode equal to EVALUATE_SUCCESS_CMS it becomes a row of
     * its own. With any other code it is attached to the success row as ad data.
     */
    public void setData(List orderList, CdpDataModel cdpDataModel, MoreDataModel moreDataModel, TextItem textItem){
        mItems.clear();
        if( successItem != null ){
            if (null != cdpDataModel) {
                // For example, a model with space code EVALUATE_SUCCESS_CMS skips this line and is
                // added as a row below. A model with any other code is merged into the success row
                // instead.
                if (!TextUtils.equals("EVALUATE_SUCCESS_CMS", cdpDataModel.mSpaceCode)) {
                    successItem.setAdData(cdpDataModel);
                }
            }
            mItems.add(successItem);
        }

        //评价成功的CMS场景
        if (null != cdpDataModel && TextUtils.equals("EVALUATE_SUCCESS_CMS", cdpDataModel.mSpaceCode)) {
            mItems.add(cdpDataModel);
        }
        //来自评价结果页
        if(orderList != null && !orderList.isEmpty() && "FROM_COMMENT_RESULT".equals(source)){
            if(textItem!=null){
                mItems.add(textItem);
                O2OLog.getInstance().debug("CommentResultAdapter", "title：" + textItem.content + ",icon：" + textItem.hrefUrl);
            }else{
                // Fallback heading built from the string read in the constructor.
                mItems.add(new TextItem(successTitle, "SKwwJYJcTUW8oSNL0DS06wAAACMAAQED"));
            }

            mItems.addAll(orderList);
            // The "more" row needs totalSize above 3: a totalSize of 3 adds nothing, while 4 adds
            // the row after the orders.
            if(moreDataModel != null && moreDataModel.totalSize > 3) {
                mItems.add(moreDataModel);
            }
        }
        notifyDataSetChanged();
    }
}
