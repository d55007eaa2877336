/*
 * Shows a centered loading spinner for PageTabsLoadingData entries, with the loading text hidden.
 * It is sized like the merchant failed row, so it fills most of the screen. Binding does nothing
 * because the row has no data to show.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTabsLoadingData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.guess.GuessULikeActivity;
import com.alipay.android.phone.o2o.common.view.O2OLoadingView;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

public class MerchantLoadDelegate extends DynamicDelegate<List<IDelegateData>> {

    public MerchantLoadDelegate(TemplateModel model, int bizType) {
        super(model,bizType);
    }

    @Override
    public Class<? extends IDelegateData> getVerifiedClass() {
        return PageTabsLoadingData.class;
    }

    @Override
    public void onBindViewHolder(@NonNull List<IDelegateData> dataInfo, int position, @NonNull RecyclerView.ViewHolder holder) {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        O2OLoadingView loadingView = new O2OLoadingView(parent.getContext());
        loadingView.setGravity(Gravity.CENTER);

        // Layout params must be set on a view created in code; without them, getLayoutParams()
        // below would return null.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingView.setLayoutParams(params);

        // Uses the same 90 dp and 135 dp offsets as the failed row, so switching between loading
        // and failed rows keeps the same height.
        if(loadingView.getContext() instanceof GuessULikeActivity){
            loadingView.getLayoutParams().height = CommonUtils.getScreenHeight()- CommonUtils.dp2Px(90);
        }else{
            loadingView.getLayoutParams().height = CommonUtils.getScreenHeight()- CommonUtils.dp2Px(135);
        }

        return new LoadingHolder(loadingView);
    }

    static class LoadingHolder extends RecyclerView.ViewHolder {
        public LoadingHolder(O2OLoadingView itemView) {
            super(itemView);
            // Hidden once at creation; since binding is empty, recycled holders keep this state.
            itemView.showLoadingText(false);
        }
    }
}
