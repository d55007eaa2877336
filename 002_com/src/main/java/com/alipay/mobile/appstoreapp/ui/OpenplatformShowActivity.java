/*
 * Displays the string from the "showString" extra in a single TextView; OpenplatformToolActivity
 * opens it to show app, stage and refresh-time dumps.
 */
package com.alipay.mobile.appstoreapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.openplatform.R;

public class OpenplatformShowActivity extends BaseFragmentActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.openplatform_show);
		Intent intent=getIntent();
		String content;
		// A null intent or missing view throws here and is only logged, leaving the layout shown
		// without the text.
		try {
			content=intent.getStringExtra("showString");
			TextView textView=(TextView)findViewById(R.id.show_text);
			textView.setText(content);
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("OpenplatformShowActivity", "get showString error");
		}	
	}
	
}
