/*
 * Shows a paged grid of category menu entries in a ViewPager, with a page indicator, both taken
 * from a layout inflated in the constructor. Callers pass the template model, grid config and
 * page-change callback through initCategoryData, may set a start index, and then the binding
 * framework calls onBind with a map whose "subList" list fills the shared CategoryAdapter before
 * it is installed on the pager. The page count worked out at install time is shared state: the
 * page listener and the indicator and color methods all read it, so those render calls only make
 * sense after onBind.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.adapter.BannerAdapter;
import com.alipay.android.phone.discovery.o2ohome.dynamic.adapter.CategoryAdapter;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.ICategoryPageIndexChange;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.attras.CategoryConfig;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.attras.ViewParam;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.util.ViewParamUtil;
import com.alipay.android.phone.discovery.o2ohome.util.UITinyHelper;
import com.alipay.android.phone.o2o.common.view.O2OIndicatorView;
import com.alipay.android.phone.o2o.common.view.O2OViewPager;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.IPutiBind;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;
import java.util.Map;

public class CategoryBannerView extends LinearLayout implements IPutiBind {
    private TemplateModel mModel;
    private CategoryConfig mConfig;
    /**
     * -1 means no start index was set; any other value is wrapped by the page count when the
     * adapter is installed.
     */
    private int mInitialIndex = -1;
    private CategoryAdapter mCategoryAdapter;
    O2OViewPager mViewPager;
    O2OIndicatorView mIndicatorView;
    ICategoryPageIndexChange mCategoryPageChange;
    /**
     * Number of real pages, set in setAdapter; for a BannerAdapter it is realCount rather than
     * getCount, so pager positions beyond it are folded back by modulo in the listener.
     */
    int mPageCount;

    private final ViewPager.OnPageChangeListener mListener = new ViewPager.OnPageChangeListener()
    {
        public void onPageScrollStateChanged(int state)
        {
        }

        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels)
        {
        }

        public void onPageSelected(int position)
        {
            // Folds the pager position onto a real page, e.g. position 9 with 4 pages selects
            // indicator page 1, so the indicator and callback only see 0 to mPageCount-1.
            position = position % mPageCount;
            mIndicatorView.setSelection(position);
            // The exposure tag uses the pager's raw current item plus one, not the folded
            // position.
            SpmMonitorWrap.behaviorExpose(getContext(), "a13.b42.c134_" + (mViewPager.getCurrentItem() + 1), null);
            if (mCategoryPageChange!=null){
                mCategoryPageChange.onPageSelectChanged(position);
            }
        }
    };

    public CategoryBannerView(Context context) {
        super(context);
        initView();
    }

    public CategoryBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CategoryBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Shared by all three constructors: creates the adapter before anything can bind, fills this
     * view with the banner layout and attaches the page listener to the inflated pager.
     */
    private void initView(){
        mCategoryAdapter = new CategoryAdapter();
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.kb_view_category_banner, this, true);
        // Full width, wrap-content height.
        this.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

        mIndicatorView = (O2OIndicatorView)findViewById(R.id.category_indicator);
        mViewPager= (O2OViewPager)findViewById(R.id.category_view_page);
        mViewPager.addOnPageChangeListener(mListener);
        mViewPager.setOffscreenPageLimit(0);
    }

    /**
     * The page count is set before the adapter is attached and the current item chosen, because
     * both the start-index wrap and the page listener divide by it.
     */
    private void setAdapter(PagerAdapter pagerAdapter){
        if(pagerAdapter instanceof BannerAdapter)
            mPageCount = ((BannerAdapter)pagerAdapter).realCount();
        else
            mPageCount = pagerAdapter.getCount();


        mViewPager.setAdapter(pagerAdapter);
        // Wraps the start index into range, e.g. start 5 with 4 pages opens page 1. With zero
        // pages, page 0 is opened.
        int initItem = mInitialIndex != -1 && mPageCount > 0 ? mInitialIndex % mPageCount : 0;
        mViewPager.setCurrentItem(initItem);

        //a13.b42.c134 曝光
        SpmMonitorWrap.behaviorExpose(getContext(), "a13.b42.c134_" + (mViewPager.getCurrentItem() + 1), null);
    }

    /**
     * Splits the pager's layout height evenly across the config rows, e.g. 300 px with 2 rows
     * gives 150 per row, and hands rows, columns, row height, model and menu list to the adapter.
     * The menu color starts empty until renderMenuColor supplies one. initCategoryData must have
     * set mConfig and mModel first.
     */
    private void setAdapterConfig( List<JSONObject> tempList){
        int height = mViewPager.getLayoutParams().height;
        float baseHeight = height / mConfig.row;

        mCategoryAdapter.setPageConfig(mConfig.row, mConfig.column, baseHeight);
        mCategoryAdapter.setModel(mModel);
        mCategoryAdapter.setMenuColor("");
        mCategoryAdapter.setMenus(tempList);
    }

    /**
     * Stores the state that onBind and the indicator methods read later, and applies container
     * view params only when the config carries them.
     */
    public void initCategoryData(TemplateModel model, CategoryConfig config,ICategoryPageIndexChange pageChange){
        this.mModel = model;
        this.mConfig = config;
        this.mCategoryPageChange = pageChange;

        if(mConfig.mViewParam != null)
            setViewParam(config.mViewParam);
    }

    @Override
    public void onBind(Map<String, Object> dataMap) {
        
        // Returns without touching the pager when "subList" is missing or not a List, so any pages
        // shown earlier stay as they were.
        Object subList = dataMap.get("subList");
        if(subList == null || !(subList instanceof List<?>))
            return;
        setAdapterConfig((List<JSONObject>)dataMap.get("subList"));
        setAdapter(mCategoryAdapter);

    }

    /**
     * The indicator is rendered only when there is more than one page.
     */
    public void renderIndicatorView(){
        //指示器显示
        if (mPageCount > 1){
            mIndicatorView.renderIndicator();
        }
    }
    /**
     * Asks the adapter to refresh so pages already built can pick up the new color.
     */
    public void renderMenuColor(String menuColor) {
        mCategoryAdapter.setMenuColor(menuColor);
        mCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * Sets colors, then count and selection, then visibility; with one page or none the indicator
     * is GONE and takes no space.
     */
    public void renderPageIndicator(String indiNorColor, String indiSelColor)
    {
        setIndicatorColor(indiNorColor, indiSelColor);
        mIndicatorView.setCount(mPageCount, mViewPager.getCurrentItem());
        mIndicatorView.setVisibility(mPageCount > 1 ? View.VISIBLE : View.GONE);
    }

    public void setIndicatorColor(String indiNorColor, String indiSelColor)
    {
        // With no pages nothing is parsed. Each color string falls back to its config default;
        // Color.parseColor throws IllegalArgumentException on an unparsable default, and the catch
        // logs it instead of failing the render.
        if (mPageCount > 0)
        {
            try
            {
                int indiNorColorIn = UITinyHelper.parseColor(indiNorColor, Color.parseColor(mConfig.indicatorNormalColor_df));
                int indiSelColorIn = UITinyHelper.parseColor(indiSelColor, Color.parseColor(mConfig.indicatorSelectColor_df));
                mIndicatorView.setIndicatorColor(indiNorColorIn, indiSelColorIn);
            } catch (Exception e)
            {
                LoggerFactory.getTraceLogger().error("indicator_default_color", e.toString());
            }
        }
    }

    /**
     * Takes effect only at the next setAdapter, that is, the next onBind.
     */
    public void setStartIndex(int startIndex) {
        mInitialIndex = startIndex;
    }

    public void setViewParam(ViewParam viewParams){
        ViewParamUtil.setContainerParam(CategoryBannerView.this,viewParams);
    }
}
