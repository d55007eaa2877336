/*
 * Shows a tall error row for MerchantFailedData with a retry button. The retry posts a
 * RouteMsgMerchantRequest carrying the most recently bound label id through RouteManager.
 * refreshView picks the tip text, subtitle and tip type from the error code, in three cases:
 * network error, overflow, or anything else. The holder's flowed flag records that an overflow
 * bind has set a subtitle, so later non-overflow binds clear it.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.MerchantFailedData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.guess.GuessULikeActivity;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.model.RouteMsgMerchantRequest;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

public class MerchantFailedDelegate extends DynamicDelegate<List<IDelegateData>> {

    public MerchantFailedDelegate(TemplateModel model, int bizType) {
        super(model,bizType);
    }

    @Override
    public Class<? extends IDelegateData> getVerifiedClass() {
        return MerchantFailedData.class;
    }

    @Override
    public void onBindViewHolder(@NonNull List<IDelegateData> dataInfo, int position, @NonNull RecyclerView.ViewHolder holder) {

        MerchantFailedHolder realHolder = (MerchantFailedHolder) holder;
        MerchantFailedData data = (MerchantFailedData)dataInfo.get(position);
        if(realHolder!=null && data!=null){
            realHolder.refreshView(data);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The layout root must be an APFlowTipView, since the holder casts itemView to it.
        View content = inflater.inflate(R.layout.kb_view_merchant_failed_node, parent, false);

        // Height is screen height minus 90 dp inside GuessULikeActivity, else minus 135 dp; e.g. a
        // 1920 px screen with dp2Px(90) = 270 gives 1650 px. Layout params exist because inflation
        // used the parent.
        if(content.getContext() instanceof GuessULikeActivity){
            content.getLayoutParams().height = CommonUtils.getScreenHeight()- CommonUtils.dp2Px(90);
        }else{
            content.getLayoutParams().height = CommonUtils.getScreenHeight()- CommonUtils.dp2Px(135);
        }

        return new MerchantFailedHolder(content);
    }

    static class MerchantFailedHolder extends RecyclerView.ViewHolder {

        /**
         * Set only in the overflow branch and never reset, so once true every later non-overflow
         * bind clears the subtitle.
         */
        boolean flowed = false;
        /**
         * Read when the button is clicked, not when it is set up, so a retry sends the label of
         * the latest bind; it is null before any bind.
         */
        String mLabelId;

        public MerchantFailedHolder(View itemView) {
            super(itemView);
            APFlowTipView flowTipView = (APFlowTipView)itemView;
            if(flowTipView != null){
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouteMsgMerchantRequest merchantRequest = new RouteMsgMerchantRequest();
                        merchantRequest.setLabelId(mLabelId);
                        RouteManager.getInstance().post(merchantRequest);
                    }
                };
                // Tips stay empty until refreshView fills them in.
                flowTipView.setTips("");
                flowTipView.setAction(itemView.getContext().getString(R.string.flow_try_again), clickListener);
            }
        }

        public void refreshView(MerchantFailedData data){
            mLabelId = data.mLabelId;
            APFlowTipView flowTipView = (APFlowTipView)itemView;
            if(flowTipView!=null){
                // A positive messageId replaces mMessage with that string resource, writing it
                // back into the data object.
                if(data.messageId>0){
                    data.mMessage = itemView.getResources().getString(data.messageId);
                }

                // Checked in order: network error first, then overflow, then the default, so a
                // code matching both tests is shown as a network error.
                if(RpcExecutor.isNetworkException(data.errorCode)){
                    flowTipView.setTips(itemView.getResources().getString(R.string.flow_network_error));
                    // Clears the limit subtitle left by an earlier overflow bind of this recycled
                    // holder.
                    if(flowed){
                        flowTipView.setSubTips("");
                    }
                    flowTipView.resetFlowTipType(16);
                }else if(RpcExecutor.isOverflowException(data.errorCode)){
                    // An empty message falls back to the limit text; the filled-in text is also
                    // stored back into the data.
                    if(TextUtils.isEmpty(data.mMessage)){
                        data.mMessage = itemView.getResources().getString(R.string.kb_exceed_limit);
                    }
                    flowed = true;
                    flowTipView.setTips(data.mMessage);
                    flowTipView.setSubTips(itemView.getResources().getString(com.alipay.mobile.ui.R.string.limit_rpc_subtitle));
                    flowTipView.resetFlowTipType(19);
                }else {
                    // An empty message falls back to the default network text before being shown.
                    if(TextUtils.isEmpty(data.mMessage)){
                        data.mMessage = itemView.getResources().getString(R.string.flow_network_default);
                    }
                    flowTipView.setTips(data.mMessage);
                    if(flowed){
                        flowTipView.setSubTips("");
                    }
                    flowTipView.resetFlowTipType(17);
                }
            }
        }
    }
}
