/*
 * Handles taps on a page footer. It first records a click event when a click tag is given. Inside
 * GuessULikeActivity it runs the owning delegate's classify-page search. Anywhere else it opens
 * GuessULikeActivity with the template's "ab" value plus location and city extras read from the
 * footer's shared data.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageFooterData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.guess.GuessULikeActivity;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobilecsa.common.service.rpc.model.CityInfo;

class FooterClickListener implements View.OnClickListener{

    final PageFooterDelegate owner;
    final String spm;
    final PageFooterData footerData;
    FooterClickListener(PageFooterDelegate pageFooterDelegate,String spm,PageFooterData footerData){
        this.owner=pageFooterDelegate;
        this.spm=spm;
        this.footerData=footerData;
    }

    @Override
    public void onClick(View view) {
        // A null or empty spm only skips the click report; the navigation below still runs.
        if(!TextUtils.isEmpty(spm)){
            SpmMonitorWrap.behaviorClick(view.getContext(), spm, new String[0]);
        }
        //赶场-内页
        if(view.getContext() instanceof GuessULikeActivity){
            owner.goSearch();
            return;
        }
        Intent intent = new Intent(view.getContext(), GuessULikeActivity.class);
        // Any failure here is logged, such as parseDouble throwing on a missing coordinate or a
        // null cityInfo. The remaining extras are then skipped, but the activity is still started
        // below. For example, with no "longitude" entry the intent carries "ab" but no coordinates
        // or city fields.
        try {
            intent.putExtra("ab", owner.model.templateConfig.getString("ab"));
            intent.putExtra("longitude", Double.parseDouble(String.valueOf(footerData.mShareData.get("longitude"))));
            intent.putExtra("latitude", Double.parseDouble(String.valueOf(footerData.mShareData.get("latitude"))));
            CityInfo cityInfo = (CityInfo) footerData.mShareData.get("cityInfo");
            intent.putExtra("adCode", cityInfo.cityId);
            intent.putExtra("bizAreaId", cityInfo.businessAreaId);
        } catch (Exception e){
            LogCatLog.printStackTraceAndMore(e);
        }
        AlipayUtils.startActivity(intent);
    }
}
