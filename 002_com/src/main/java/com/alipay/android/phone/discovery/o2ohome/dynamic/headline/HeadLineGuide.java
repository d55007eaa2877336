/*
 * Shows a top-anchored dialog sized to the screen height with a 0.6 dim, whose two buttons both
 * dismiss it. The agree button additionally asks the life-circle service to turn on question
 * pushes for the hosting activity.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.o2o.o2ocommon.services.O2oLifeCircleService;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;

public class HeadLineGuide extends AlertDialog implements View.OnClickListener {
	
	Context mContext;
	boolean hasTabsActivity;
	
	public HeadLineGuide(Context context) {
		super(context);
		mContext = context;
		// True for any context other than HeadlineActivity.
		hasTabsActivity = mContext instanceof HeadlineActivity ? false : true;
	}
	
	@Override
	public void onClick(View v) {
		// While the hosting activity is finishing, a click neither dismisses the dialog nor calls
		// the service.
		if (mContext != null && mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
		} else {
			dismiss();
			final int id = v.getId();
			if (id == R.id.headline_guide_agree_tv) {
				//开启问题推送
				O2oLifeCircleService service = (O2oLifeCircleService) AlipayUtils.getExtServiceByInterface(O2oLifeCircleService.class);
				if (service != null) {
					// The cast requires the dialog's context to be an Activity.
					service.requestQuestionPushFlag((Activity) mContext, true);
				}
			}
		}
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    View dialog = LayoutInflater.from(mContext).inflate(R.layout.kb_headline_answer_guide2, null);
	    int topHeight = CommonUtils.getScreenHeight();
	    
	    // Full width and full screen height, anchored at the top, so the dialog covers the whole
	    // screen from the top edge.
	    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, topHeight);
	    getWindow().setGravity(Gravity.TOP);
	    getWindow().getAttributes().dimAmount = 0.6f;
	    setContentView(dialog);
	    // Touches outside the content do not close the dialog; the two buttons do.
	    setCanceledOnTouchOutside(false);
	    dialog.findViewById(R.id.headline_guide_reject_tv).setOnClickListener(this);
	    dialog.findViewById(R.id.headline_guide_agree_tv).setOnClickListener(this);
    }
}
