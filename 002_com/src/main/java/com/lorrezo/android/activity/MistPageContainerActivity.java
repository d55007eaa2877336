/*
 * Activity that forwards its lifecycle calls to a MistPagePresenter and serves as that presenter's
 * render host. On create, the presenter's initContainer override inflates the layout, finds the
 * title bar and content container, and sets the title. As render host, the activity supplies
 * obtainMeasureSize and render, which shows MistItems in the content container and keeps the
 * rendered view and current item between renders.
 */
package com.lorrezo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.lorrezo.android.mist.core.ui.R;
import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.android.mist.util.KbdLog;
import com.lorrezo.android.widget.MistTitleBar;
import com.lorrezo.mist.page.MistPagePresenter;
import com.lorrezo.mist.page.component.PageComponent;

/**
 * 带有渲染逻辑的Activity对象
 */
public class MistPageContainerActivity extends BaseFragmentActivity implements PageComponent.RenderHost {
    /**
     * schema 中的页面spm值对应的key
     */
    public static final String SCHEME_KEY_PageSpm = "pageSpm";
    /**
     * schema 中的的标题字段
     */
    public static final String SCHEME_KEY_Title = "title";

    /**
     * schema 中对应的页面名字
     */
    public static final String SCHEME_KEY_PageName = "pageName";

    /**
     * schema 中导航左上侧返回上一页的标题
     */
    public static final String SCHEME_KEY_NaviBackTitle = "backTitle";

    /**
     * schema 中的页面的背景色
     */
    public static final String SCHEME_KEY_ViewBgColor = "bgColor";

    /**
     * schema 中导航左侧返回上一页的图标
     */
    public static final String SCHEME_KEY_NaviBackImage = "backImage";

    /**
     * schema 中导航左侧返回上一页按钮标题颜色
     */
    public static final String SCHEME_KEY_NaviBackTitleColor = "backTitleColor";

    /**
     * schema 中导航标题的颜色
     */
    public static final String SCHEME_KEY_NaviTitleColor = "titleColor";

    /**
     * schema 中导航背景图
     */
    public static final String SCHEME_KEY_NaviBgImage = "naviBgImage";

    /**
     * schema 中的状态栏风格
     **/
    public static final String SCHEME_KEY_StatusBarStyle = "statusBar";

    /**
     * titleBar and contentContainer stay null until initContainer runs, and setTitle,
     * obtainMeasureSize and render all dereference them.
     */
    MistTitleBar titleBar;

    ViewGroup contentContainer;

    private View renderedView;

    private MistItem currentItem;

    private MistPagePresenter presenter = new MistPagePresenter() {

        @Override
        public void initContainer(Intent intent) {
            super.initContainer(intent);
            // The null check means the layout is inflated only once, even if initContainer is
            // called again.
            if (contentContainer == null) {
                setContentView(R.layout.activity_mist_page);
                titleBar = (MistTitleBar) findViewById(R.id.title_bar);
                contentContainer = (ViewGroup) findViewById(R.id.main_content);
                String title = intent.getStringExtra(SCHEME_KEY_Title);
                // A missing title becomes an empty string, since setTitle calls toString on its
                // argument.
                setTitle(TextUtils.isEmpty(title) ? "" : title);
            }
        }
    };

    /**
     * Field initializers run before the constructor body, so presenter already exists here.
     */
    public MistPageContainerActivity() {
        presenter.setContext(this);
        presenter.setRenderHost(this);
    }

    @Override
    public float[] obtainMeasureSize() {
        TypedValue actionBarTypedValue = new TypedValue();
        DisplayMetrics outMetrics = contentContainer.getResources().getDisplayMetrics();
        int actionBar = 0;
        // The action bar counts as zero height when the theme does not resolve actionBarSize.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, actionBarTypedValue, true)) {
            actionBar = TypedValue.complexToDimensionPixelSize(actionBarTypedValue.data, outMetrics);
        }
        int statusBar = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBar = getResources().getDimensionPixelSize(resourceId);
        } else {
            // Fallback when the platform dimen is missing: 25dp rounded up, e.g. density 2.75
            // gives ceil(68.75) = 69 px.
            statusBar = (int) Math.ceil(25 * outMetrics.density);
        }
        float[] size = new float[2];
        // Results are in dp. Example: 1080x1920 px at density 3 with a 168 px action bar and a 72
        // px status bar gives a width of 360 and a height of (1920 - 168 - 72) / 3 = 560.
        size[0] = (float) outMetrics.widthPixels / outMetrics.density;
        size[1] = (float) (outMetrics.heightPixels - actionBar - statusBar) / outMetrics.density;
        return size;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.onActivityCreate(getIntent());
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        if (currentItem != null) {
            currentItem.clear();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void render(MistItem mistItem, long traceid) {
        // A null item is logged and ignored, which leaves the previous view on screen.
        if (mistItem == null) {
            KbdLog.e("render the null MistItem!!");
            return;
        }
        // This removal must come first because renderedView may be the same instance that is
        // already inside the container, and adding a view that still has a parent throws.
        contentContainer.removeAllViews();
        // The old item is cleared before the new one takes over the reused view, so it drops only
        // its own listener on that view.
        if (currentItem != null && currentItem != mistItem) {
            currentItem.clear();
            currentItem = null;
        }
        // The previous rendered view is passed in as the convert view, so one view can be reused
        // across renders.
        renderedView = mistItem.renderConvertView(this, contentContainer, renderedView, traceid);
        contentContainer.addView(renderedView);
        currentItem = mistItem;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        titleBar.setTitle(title.toString());
    }
}
