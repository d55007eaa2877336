package com.alipay.android.launcher;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.mobile.base.commonbiz.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.AppLoadException;

public class TitleSearchButtonSmall extends APRelativeLayout {
    
    private APRelativeLayout buttonBg;

    public TitleSearchButtonSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TitleSearchButtonSmall(Context context) {
        super(context);
        initView(context);
    }

    public TitleSearchButtonSmall(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    
    private void initView(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.launcher_title_search_button, this, true);
        
        buttonBg = (APRelativeLayout) findViewById(R.id.launcher_title_search_button_bg);
        
        buttonBg.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Bundle params = new Bundle();
                params.putString("actionSrc","friendTab");
                try {
                    AlipayApplication.getInstance().getMicroApplicationContext().startApp(null, "20001003", params);
                } catch (AppLoadException e) {
                    LoggerFactory.getTraceLogger().error("TitleSearchButtonSmall", e);
                }
            }
        });

    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
