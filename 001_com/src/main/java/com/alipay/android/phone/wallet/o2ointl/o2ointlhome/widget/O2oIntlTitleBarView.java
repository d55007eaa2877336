/*
 * Runs a title bar with three tappable text views: a city picker, a search box and an alipass
 * entry with an unread badge. Every constructor calls init, which inflates the layout, finds the
 * views and wires their click handlers. Each handler drops rapid repeat taps, opens its target and
 * logs a click under the same tag set on its view. A city picked in the presenter goes to the
 * O2oIntlInvoke passed to setIntlInvoke. The badge follows VouchersManager's unread state through
 * a listener held only while the view is attached.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.android.phone.o2o.common.city.CitySelectPresenter;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oCity;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.manager.VouchersManager;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.utils.O2oIntlLbsManager;
import com.alipay.android.phone.wallet.o2ointl.base.drawable.AlipassDrawable;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.R;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.util.BehaviourBuilder;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.invoke.O2oIntlInvoke;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * functions:
 *    1. select city
 *    2. search 
 *    3. alipass
 * 
 */
public class O2oIntlTitleBarView extends RelativeLayout {
    private CitySelectPresenter mCitySelectPresenter;
    /**
     * Null until setIntlInvoke is called, and a city picked while it is null is dropped.
     */
    O2oIntlInvoke mIntlInvoke;

    private APTextView mCityView;
    APTextView mSearchView;
    private APTextView mFavoriteView;

    public O2oIntlTitleBarView(Context context) {
        super(context);
        init(context);
    }

    public O2oIntlTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public O2oIntlTitleBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Only read-state changes redraw the badge. The listener is registered on attach and removed
     * on detach, so a detached view misses changes until onAttachedToWindow refreshes it.
     */
    private final VouchersManager.OnVouchersChangedListener mOnVouchersChangedListener = new VouchersManager.OnVouchersChangedListener() {
        @Override
        public void onVouchersAddingStateChanged(String vouchersId, String state) {
        }

        @Override
        public void onVouchersReadStateChanged(boolean hasUnread) {
            updateAlipassIcon();
        }
    };

    /**
     * The views must be found before the listeners are set and before updateAlipassIcon runs,
     * because each of them reads these fields.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.intl_kb_view_titlebar, this);
        mCityView = (APTextView) findViewById(R.id.city);
        mSearchView = (APTextView) findViewById(R.id.searchbox);
        mFavoriteView = (APTextView) findViewById(R.id.favorite);

        mCitySelectPresenter = new CitySelectPresenter() {
            @Override
            public void onCitySelected(CityVO vo) {
                if (mIntlInvoke != null) {
                    mIntlInvoke.onCityChanged(vo);
                }
            }
        };

        // This tag string is the same one logged in onCityViewClick, and the two must change
        // together; the same holds for the search and favorite tags below.
        BehaviourBuilder.setViewSpmTag(mCityView, "a108.b553.c1430.d2340");
        mCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCityViewClick();
            }
        });

        BehaviourBuilder.setViewSpmTag(mSearchView, "a108.b553.c1430.d2341");
        mSearchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchViewClick();
            }
        });

        BehaviourBuilder.setViewSpmTag(mFavoriteView, "a108.b553.c1430.d2342");
        mFavoriteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFavoriteClick();
            }
        });
        // Draws the first badge state before any attach happens.
        updateAlipassIcon();
    }

    final void onCityViewClick() {
        // Returns before opening the picker or logging when the tap follows another too closely.
        if (CommonUtils.isFastClick()) {
            return;
        }
        showSelectCityActivity();
        BehaviourBuilder.newInstance("a108.b553.c1430.d2340").click(getContext());
    }

    final void onFavoriteClick() {
        if (CommonUtils.isFastClick()) {
            return;
        }
        VouchersManager.getInstance().openAlipass();
        BehaviourBuilder.newInstance("a108.b553.c1430.d2342").click(getContext());
    }

    final void onSearchViewClick() {
        if (CommonUtils.isFastClick()) {
            return;
        }
        // The code is appended to the query string as it is, so a null code becomes the text
        // "null".
        String cityId = O2oIntlLbsManager.getInstance().getCurrentCityCode();
        BehaviourBuilder.newInstance("a108.b553.c1430.d2341").click(getContext());
        AlipayUtils.executeUrl("alipays://platformapi/startApp?appId=20000870&target=searchHome&city_id=" + cityId);
    }

    /**
     * Builds a new AlipassDrawable on each call and shows its badge only when VouchersManager
     * reports unread vouchers. It does nothing until init has set mFavoriteView.
     */
    final void updateAlipassIcon() {
        if (mFavoriteView != null) {
            boolean unreadVouchers = VouchersManager.getInstance().hasUnreadVouchers();
            AlipassDrawable alipassDrawable = new AlipassDrawable(getResources(), false);
            alipassDrawable.setBadgeVisible(unreadVouchers);
            mFavoriteView.setCompoundDrawablesWithIntrinsicBounds(alipassDrawable, null, null, null);
            invalidate();
        }
    }

    /**
     * Releases only the presenter and is not tied to detaching, so the owner must call it.
     */
    public void destroy() {
        mCitySelectPresenter.destroy();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Refreshes before registering so that any change made while the view was detached shows
        // up.
        updateAlipassIcon();
        VouchersManager.getInstance().registerOnVouchersChangedListener(mOnVouchersChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        VouchersManager.getInstance().unregisterOnVouchersChangedListener(mOnVouchersChangedListener);
    }

    public void onFrameworkInit() {
        updateAlipassIcon();
    }

    public void setIntlInvoke(O2oIntlInvoke intlInvoke) {
        mIntlInvoke = intlInvoke;
    }

    /**
     * An empty hint shows the default text. A non-empty hint is shown for 3000 ms and then
     * replaced by the default. Each call posts its own reset, so a reset left over from an earlier
     * call can replace a newer hint early.
     */
    public void setSearchHintText(String hintText) {
        if (TextUtils.isEmpty(hintText)) {
            mSearchView.setText(R.string.intl_home_title_bar_search_hint);
        } else {
            mSearchView.setText(hintText);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSearchView.setText(R.string.intl_home_title_bar_search_hint);
                }
            }, 3000);
        }
    }

    /**
     * A null city, or a city with an empty name, leaves the current text in place.
     */
    public void setUiCity(O2oCity city) {
        if (city != null) {
            setUiCity(city.cityName);
        }
    }

    public void setUiCity(String cityName) {
        if (!TextUtils.isEmpty(cityName)) {
            mCityView.setText(cityName);
        }
    }

    public void showSelectCityActivity() {
        mCitySelectPresenter.showOverseaActivity();
    }

    /**
     * Shows the prompt text in place of a city name; a later setUiCity call with a non-empty name
     * puts a name back.
     */
    public void switchToSelectCity() {
        mCityView.setText(R.string.intl_home_title_bar_select_city_title);
    }
}
