/*
 * Shows a network error card with an optional title and a retry control, and reports exposure
 * under the model's tracking id. renderData stores the model, shows or hides the title, rebinds
 * exposure and attaches the retry click listener, whose tracking id joins spmId and spmD. A null
 * model leaves the earlier title, exposure binding and retry listener in place; onExposure then
 * only logs a warning.
 */
package com.alipay.android.render.engine.viewbiz;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.render.engine.log.SpmExpHelper;
import com.alipay.android.render.engine.log.exposure.ExposureGroup;
import com.alipay.android.render.engine.log.exposure.ExposureManager;
import com.alipay.android.render.engine.log.exposure.ExposureTools;
import com.alipay.android.render.engine.log.exposure.SpmTrackerEvent;
import com.alipay.android.render.engine.log.exposure.SpmTrackerManager;
import com.alipay.android.render.engine.log.exposure.itf.ExposureListener;
import com.alipay.android.render.engine.model.NetErrorModel;
import com.alipay.android.render.engine.utils.LoggerUtils;
import com.alipay.android.widget.fortunehome.R;

/**
 * 错误视图
 */
public class NetErrorView extends LinearLayout implements ExposureListener {
    /** 数据模型 */
	NetErrorModel errorModel;
	
    /**
     * Null when constructed with a null context; initViews is then skipped and the view fields
     * stay null.
     */
    private Context               context;
    /** 视图对象 */
    private TextView              titleView ;
    private TextView              refreshView ;
    private ExposureGroup         exposureGroup;

    public NetErrorView(Context context){
        super(context) ;
        if (context != null) {
            this.context = context ;
            initViews() ;
        }
    }

    private void initViews() {
    	inflate(context, R.layout.fortune_home_view_net_error, this) ;
    	titleView = (TextView) findViewById(R.id.tv_fh_net_error_title) ;
    	refreshView = (TextView) findViewById(R.id.tv_fh_net_error_refresh) ;
    }

    /**
     * 刷新
     */
    private void refreshExposure() {
        // Reads errorModel.spmId, so it needs a non-null model; renderData calls it only then.
        // Unbinding first keeps the view out of a group for an earlier id.
        ExposureTools.unbindExposure(this);
        exposureGroup = ExposureManager.getInstance().obtainExposureGroup(this, errorModel.spmId);
        ExposureTools.bindExposure(this, exposureGroup);
    }

    @Override
    public View getView(String exposureId) {
        return this;
    }
    @Override
    public void onExposure(String exposureId) {
    	if(errorModel != null) {
	        // The event uses the model's own spmId and carries no extra parameters.
	        SpmTrackerEvent trackerEvent = new SpmTrackerEvent(getContext(), errorModel.spmId, "FORTUNEAPP", null, 2);
	        String 	exposureTrackerId = SpmExpHelper.buildSpmId(errorModel.spmId);
	        SpmTrackerManager.getInstance().report(exposureTrackerId, trackerEvent);
    	}else {
    		// Formats to fixed text with "null" in the middle, since the middle argument is always
    		// null.
    		LoggerUtils.logWarn("NetErrorView", String.format("%s %s %s", "onExposure:contentItem", null, "no valid data found."));
    	}
    }
    public void renderData(NetErrorModel errorModel) {
        this.errorModel = errorModel;
        if(this.errorModel != null) {
        	if(!TextUtils.isEmpty(this.errorModel.title)) {
        		titleView.setVisibility(VISIBLE);
        		titleView.setText(this.errorModel.title);
        	}else {
        		titleView.setVisibility(View.GONE);
        	}
            refreshExposure();
            // The retry listener gets no parameter map, only the joined tracking id.
            refreshView.setOnClickListener(new NetErrorRetryClickListener(this, refreshView,  SpmExpHelper.joinWithDot(errorModel.spmId, errorModel.spmD), null));
        }
    }
}
