/*
 * Home-screen title bar showing a city label, a search box, a voucher entry with a badge, and a
 * collection-list entry. Each click handler ignores rapid repeat taps, navigates, and reports a
 * tracking click through the spm handler. Choosing a city goes through a CitySelectPresenter,
 * whose callback forwards the result to the invoke adapter set by setIntlInvoke. The voucher badge
 * is redrawn at construction, on attach, on framework init and on each VouchersManager
 * notification received while attached. destroy releases the presenter.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.android.phone.o2o.common.city.CitySelectPresenter;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oCity;
import com.alipay.android.phone.wallet.o2ointl.base.drawable.AlipassDrawable;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmHandler;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.base.manager.VouchersManager;
import com.alipay.android.phone.wallet.o2ointl.base.manager.VouchersManager.VoucherIconChangedListener;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlUtils;
import com.alipay.android.phone.wallet.o2ointl.base.utils.O2oIntlLbsManager;
import com.alipay.android.phone.wallet.o2ointl.homepage.invoke.O2oIntlInvoke;
import com.alipay.android.phone.wallet.o2ointl.homepage.utils.O2oIntlHomeChInfoManager;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * Home Activity TitleBar
 * @ClassName O2oIntlTitleBarView
 */
public class O2oIntlTitleBarView extends RelativeLayout {

    /**
     * Filled in initView from the inflated layout; each of the four click handlers is attached to
     * one of these views.
     */
    private APTextView  cityView;
    private APTextView  searchBoxView;
    private APTextView  favoriteView;
    private View        collectListView;

    /**
     * Receives city selections from the presenter; while it is null, a selected city is dropped.
     */
    O2oIntlInvoke       intlInvoke;

    /**
     * Holds the last value set through setSearchHintText; while it is null, the search scheme gets
     * an empty search_hint_text.
     */
    String              searchHintText;

    /**
     * Created in initView and released only by destroy.
     */
    private CitySelectPresenter citySelectPresenter;

    /**
     * Passed to every click tracker; stays null until setSpmHandler is called.
     */
    IntlSpmHandler      spmHandler;

    public O2oIntlTitleBarView(Context context) {
        super(context);
        initView(context);
    }

    public O2oIntlTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public O2oIntlTitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as root makes the layout's views children, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.intl_kb_view_titlebar, this);

        cityView = (APTextView) findViewById(R.id.city);
        searchBoxView = (APTextView) findViewById(R.id.searchbox);
        favoriteView = (APTextView) findViewById(R.id.favorite);
        collectListView = findViewById(R.id.collect_list);

        // The null check lets a city be chosen before setIntlInvoke has been called.
        citySelectPresenter = new CitySelectPresenter() {
            @Override
            public void onCitySelected(CityVO city) {
                if (intlInvoke != null) {
                    intlInvoke.onCityChanged(city);
                }
            }
        };

        // The tag on the view and the id given to the tracker on click are the same string, so
        // view and click tracking share one id.
        IntlSpmTracker.setViewSpmTag(cityView, "a108.b553.c1430.d2340");
        cityView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isFastClick()) {
                    showSelectCityActivity();

                    IntlSpmTracker.newInstance(spmHandler, "a108.b553.c1430.d2340")
                            .click(getContext());
                }
            }
        });

        IntlSpmTracker.setViewSpmTag(searchBoxView, "a108.b553.c1430.d2341");
        searchBoxView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isFastClick()) {
                    // The home city from channel info wins; the located city is used only when
                    // that is null or empty. If the fallback is also null, string concatenation
                    // writes the text null into city_id.
                    String cityId = O2oIntlHomeChInfoManager.getInstance().getHomeCityCode();
                    if (TextUtils.isEmpty(cityId)) {
                        cityId = O2oIntlLbsManager.getInstance().getCurrentCityCode();
                    }
                    IntlSpmTracker.newInstance(spmHandler, "a108.b553.c1430.d2341")
                            .addExtParam("hintText", searchHintText).click(getContext());

                    // Example: with the hint "hot pot", Uri.encode turns the space into %20, so
                    // the scheme ends with "&search_hint_text=hot%20pot".
                    String scheme = IntlUtils.buildBaseScheme("searchHome") + "&city_id=" + cityId
                                    + "&search_hint_text="
                                    + (searchHintText == null ? "" : Uri.encode(searchHintText));
                    AlipayUtils.executeUrl(scheme);
                }
            }
        });

        IntlSpmTracker.setViewSpmTag(favoriteView, "a108.b553.c1430.d2342");
        favoriteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isFastClick()) {
                    VouchersManager.getInstance().openAlipass();

                    IntlSpmTracker.newInstance(spmHandler, "a108.b553.c1430.d2342")
                            .click(getContext());
                }
            }
        });

        IntlSpmTracker.setViewSpmTag(collectListView, "a108.b553.c1430.d8955");
        collectListView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isFastClick()) {
                    String scheme = IntlUtils.getShopCollectListScheme();
                    AlipayUtils.executeUrl(scheme);

                    IntlSpmTracker.newInstance(spmHandler, "a108.b553.c1430.d8955")
                            .click(getContext());
                }
            }
        });

        // Draws the badge once at construction, before the view is attached and before any
        // listener is registered.
        updateAlipassIcon();
    }

    /**
     * The view never calls this itself, so its owner must call it when finished.
     */
    public void destroy(){
        citySelectPresenter.destroy();
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Refreshed on attach because voucher changes made while detached sent no notification to
        // this view.
        updateAlipassIcon();
        VouchersManager.getInstance().registerVoucherIconChangedListener(voucherIconChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Unregistering stops the manager from holding this view and updating it after detach.
        VouchersManager.getInstance().unregisterVoucherIconChangedListener(
            voucherIconChangedListener);
    }

    /**
     * Registered only while the view is attached; each notification rebuilds the badge drawable.
     */
    private final VoucherIconChangedListener voucherIconChangedListener = new VoucherIconChangedListener() {

        @Override
        public void onVoucherIconChanged() {

            updateAlipassIcon();
        }

    };

    /**
     * 框架初始化
     */
    public void onFrameworkInit() {
        // Lets the owner refresh the badge once framework initialization finishes.
        updateAlipassIcon();
    }

    /**
     * set invoke adapter
     * @param invoke
     */
    public void setIntlInvoke(O2oIntlInvoke invoke) {
        this.intlInvoke = invoke;
    }

    public void setSearchHintText(String text) {
        // Null or empty text falls back to the resource hint, so after this call the hint is never
        // empty.
        if (TextUtils.isEmpty(text)) {
            text = getResources().getString(R.string.intl_home_title_bar_search_hint);
        }
        searchHintText = text;
        searchBoxView.setText(searchHintText);
    }

    public void setSpmHandler(IntlSpmHandler spmHandler) {
        this.spmHandler = spmHandler;
    }

    public void setTitleBarBackgroundColor(int color){
        findViewById(R.id.title_bar_root).setBackgroundColor(color);
    }

    public void setUiCity(O2oCity city) {
        // A null city is ignored; a city with an empty name is ignored by the String overload.
        if (city != null) {
            setUiCity(city.cityName);
        }
    }

    public void setUiCity(String cityName) {
        // An empty name keeps whatever label is already shown.
        if (!TextUtils.isEmpty(cityName)) {
            cityView.setText(cityName);
        }
    }

    public void showSearchView(boolean show) {
        // INVISIBLE rather than GONE keeps the search box's space, so neighbouring views do not
        // move.
        searchBoxView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void showSelectCityActivity() {
        citySelectPresenter.showOverseaActivity();
    }

    public void switchToSelectCity() {
        // Puts a prompt in place of the city name until setUiCity replaces it.
        cityView.setText(R.string.intl_home_title_bar_select_city_title);
    }

    public void updateAlipassIcon() {
        // Guards against the view not yet having been found by initView.
        if (favoriteView != null) {
            boolean hasNewVoucher = VouchersManager.getInstance().hasNewVoucher();
            // A fresh drawable is built on each call; the badge shows only when the manager
            // reports a new voucher.
            AlipassDrawable drawable = new AlipassDrawable(getResources(), false);
            drawable.setBadgeVisible(hasNewVoucher);
            favoriteView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            invalidate();
        }
    }

}
