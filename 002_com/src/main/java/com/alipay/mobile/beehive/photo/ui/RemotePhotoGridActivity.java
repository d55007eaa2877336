package com.alipay.mobile.beehive.photo.ui;

import android.os.Bundle;

import com.alipay.mobile.beehive.photo.view.RemotePhotoGridView;
import com.alipay.mobile.framework.app.ui.BaseActivity;

/**
 * 远程图片网格的页面：第一页与后续页由各自的请求取得
 */
public class RemotePhotoGridActivity extends BaseActivity {
    /**
     * 已取到的页码，从0开始
     */
    int mPageNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RemotePhotoGridView gridView = new RemotePhotoGridView(this);
        setContentView(gridView);
        gridView.setRpcRunnables(new RemoteInitialPageTask(this), new RemoteNextPageTask(this));
        gridView.loadInitial();
    }
}
