/*
 * Shows a tappable banner that tells the user roughly how long ago they reached this point in a
 * label's feed. Tapping it logs a click and posts a refresh request for that label through
 * RouteManager. showTip decides whether the banner is visible. It is shown only when the caller
 * flags the position and the given time is less than six hours old, and it also records which
 * label a later tap should refresh.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.model.RouteMsgMerchantRequest;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobile.common.logging.LogCatLog;

public class HeadLineLastRefresh extends FrameLayout{

    private TextView refreshText;

    String mLabelId;

    String mSpmId;

    public HeadLineLastRefresh(Context context) {
        super(context);
        // The tracking id depends on whether the host is a HeadlineActivity. The same id is used
        // for the view tag, the click event and the expose event.
        if(getContext() instanceof HeadlineActivity){
            mSpmId = "a13.b1681.c300.d4542" ;
        }else {
            mSpmId = "a13.b42.c300.d4542";
        }
        LayoutInflater.from(context).inflate(R.layout.kb_headline_refresh, this);
        refreshText = (TextView) findViewById(R.id.refreshText);
        SpmMonitorWrap.setViewSpmTag(mSpmId,this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SpmMonitorWrap.behaviorClick(getContext(),mSpmId,new String[0]);
                RouteMsgMerchantRequest rmr = new RouteMsgMerchantRequest();
                // mLabelId is set only when showTip actually shows the banner, so a tap before
                // that sends a null label. HeadLinePresenter ignores messages whose label is not
                // its own.
                rmr.setLabelId(mLabelId);
                // The "refresh" identifier makes HeadLinePresenter drop its loaded data and reload
                // from the top, instead of only fetching the next page.
                rmr.setIdentifier("refresh");
                RouteManager.getInstance().post(rmr);
            }
        });
    }

    public void showTip(String labelId,boolean headLineLast,long time) {

        if(!headLineLast){
            setVisibility(View.GONE);
            return;
        }
        // Elapsed whole seconds since the given time. A time in the future gives a negative value,
        // which counts as recent.
        long  seconds = (System.currentTimeMillis() - time) / 1000;

        if(seconds < (6* 60 * 60)){

            mLabelId = labelId;

            setVisibility(View.VISIBLE);
            SpmMonitorWrap.behaviorExpose(getContext(),mSpmId,null,new String[0]);
            if( seconds < (60* 60)){
                refreshText.setText("刚刚看到这里，点击刷新");
            }else {
                // Integer division rounds the hours down: a time 5,400 seconds ago falls in the
                // 3,600 to 21,599 band and shows 1 hour.
                refreshText.setText(String.format("%s个小时前看到这里，点击刷新" ,seconds / (60* 60)));
            }
        }else {
            LogCatLog.d("HeadLineLastRefresh","more than 6 hours");
            setVisibility(View.GONE);
        }

    }

}
