/*
 * Fund version of the portfolio edit screen. It sets the shared PortfolioDataCenter up for funds,
 * registers itself as that center's listener for fund list queries and fund management RPCs, and
 * gives the title bar light colours. When the screen is created and holds no rows yet, it fills
 * its list from a cached JSON array stored per user, so entries can appear before any RPC answers.
 * Each successful RPC replaces the contents of mListData and hands that list back to the data
 * center, while failure and over-limit callbacks go to the center unchanged. onDestroy removes the
 * listeners that init registered and releases the theme lock that onCreate took.
 */
package com.belrovia.wealth.stock.portfolio;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SecurityCacheService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.nebula.provider.H5LoginProvider;
import com.alipay.mobile.nebula.util.H5SecurityUtil;
import com.alipay.mobile.nebula.util.H5Utils;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataCenter;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataInfo;
import com.belrovia.wealth.stock.portfolio.data.PortfolioOptionalManagerRpc;
import com.belrovia.wealth.stock.portfolio.data.PortfolioRpc;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.themeuiwidget.utils.ThemeUtils;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundEditActivity extends PortfolioEditActivity implements PortfolioOptionalManagerRpc.IPortfolioOptionalManagerRpc,
        PortfolioRpc.IPortfolioRpcListener{
    private static final String TAG = FundEditActivity.class.getSimpleName();
    /**
     * Rows last loaded from the cache or an RPC. Once created, the list is cleared and refilled on
     * each update instead of being reassigned.
     */
    private ArrayList mListData;

    /**
     * Cache group name and key prefix for the stored fund list; getKey makes the key specific to
     * each user.
     */
    private static final String SP_FILE_NAME = "edit.fund";
    private static final String SP_KEY = "af_fund_list";
    /**
     * loadCache checks this only for null before it reads; the cached list itself comes from
     * SecurityCacheService.
     */
    private APSharedPreferences mSharedPreferences;


    @Override
    protected ArrayList getListData() {
        return PortfolioDataCenter.getInstence().getDefaultFundList();
    }

    @Override
    protected void init() {
        isFund = true;
        mListenerKey = "fundportfolioedit";
        mType = "FUND";
        // The center is set up for funds before the two listeners are registered, and onDestroy
        // clears both listeners again.
        PortfolioDataCenter.getInstence().init(0);
        PortfolioDataCenter.getInstence().initFund();
        PortfolioDataCenter.getInstence().setFundRpcListener(this);
        PortfolioDataCenter.getInstence().setFundManageRpcListener(this);
        // Created lazily. Because onCreate repeats the same null check, only one instance is
        // fetched, whichever of the two runs first.
        if(mSharedPreferences==null){
            mSharedPreferences =
                    SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), SP_FILE_NAME);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme lock is taken before super.onCreate builds the views, and onDestroy releases
        // it.
        ThemeManager.getInstance().acquireThemeLock(100);
        super.onCreate(savedInstanceState);
        mTitleBar.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
        mTitleTxt.setTextColor(ContextCompat.getColor(this, com.alipay.mobile.antui.R.color.AU_COLOR_TITLE));
        mBackBtn.setImageResource(R.drawable.fund_edit_arrow);
        mBackTxtBtn.setTextColor(ContextCompat.getColor(this, com.alipay.mobile.antui.R.color.AU_COLOR_LINK));
        mOkTxtBtn.setTextColor(ContextCompat.getColor(this ,com.alipay.mobile.antui.R.color.AU_COLOR_LINK));

        findViewById(R.id.title_bar_slip_line).setVisibility(View.VISIBLE);
        findViewById(R.id.stock_edit_header_layout).setBackgroundColor(Color.parseColor("#F9F9FB"));

        SpmTracker.onPageCreate(this, "a165.b3022");

        if(mSharedPreferences==null){
            mSharedPreferences =
                    SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), SP_FILE_NAME);
        }
        // The cache is read only when no rows are held yet, for example when no RPC result has
        // arrived by this point.
        if(mListData==null||mListData.isEmpty()){
            loadCache();
        }
    }

    /**
     * Reads the current user's cached JSON array, maps each element to a PortfolioDataInfo, stores
     * the result in mListData and passes it to the data center as if a fund list query had
     * succeeded. If the user is missing, the user id is empty or the cached string is empty, it
     * shows loading state 1 and stops. An empty array or a JSON error stops without touching the
     * list.
     */
    private void loadCache() {
        if(mSharedPreferences==null){
            return;
        }
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());
        if(userInfo==null){
            mAFLoadingView.showState(1);
            return;
        }
        String userId = userInfo.getUserId();
        if(TextUtils.isEmpty(userId)){
            mAFLoadingView.showState(1);
            return;
        }

        //获取 SecurityCacheService 对象
        SecurityCacheService securityCacheService = (SecurityCacheService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SecurityCacheService.class.getName());
        //通过获取到的对象，来获取用户数据
        String jsonOptionalList = securityCacheService.getString(SP_FILE_NAME, getKey(SP_KEY));
        if(TextUtils.isEmpty(jsonOptionalList)){
            mAFLoadingView.showState(1);
            return;
        }
        try {
            JSONArray array = new JSONArray(jsonOptionalList);
            //读数据
            if(array.length()==0){
                return;
            }
            int len = array.length();
            ArrayList<PortfolioDataInfo> listData = new ArrayList<PortfolioDataInfo>();
            PortfolioDataInfo childInfo = null;
            for (int i = 0;i<len ; i++) {
                JSONObject group = array.getJSONObject(i);
                childInfo = new PortfolioDataInfo();
                // optString returns an empty string when a key is missing, so an incomplete entry
                // still produces a row.
                childInfo.fundCode = group.optString("symbolForCell");
                childInfo.fundNameAbbr = group.optString("titleForCell");
                // The boolean holdingPosition becomes the string flag "1" or "0"; a missing key
                // reads as false and gives "0".
                childInfo.holdingPosition = group.optBoolean("holdingPosition") ? "1" : "0";
                childInfo.productId = group.optString("dataIdForCell");
                listData.add(childInfo);
            }
            // The list is replaced only after every element has parsed, so a JSON error partway
            // through the loop leaves mListData as it was.
            if(mListData==null){
                mListData = new ArrayList();
                mListData.addAll(listData);
            }else{
                mListData.clear();
                mListData.addAll(listData);
            }
        } catch (JSONException e) {
            LoggerFactory.getTraceLogger().print(TAG,e.toString());
            return;
        }
        //设置数据源
        if(mListData==null || mListData.isEmpty()){
            return;
        }
        // Cached rows go through the same path a successful query uses, and then the select-all
        // button colour is refreshed.
        PortfolioDataCenter.getInstence().onFundRPCQueryPortfolioListSuccess(mListData);
        noDataChangeAllSelectedBtnColor();
    }

    /**
     * Builds a per-user key. It takes the login provider's user id (an empty id when no provider
     * is found), repeats it three times, MD5-hashes the result and appends the hash after an
     * underscore, giving the form key_hash.
     */
    private String getKey(String key) {
        String userId = "";
        H5LoginProvider loginProvider = (H5LoginProvider)H5Utils.getProvider(H5LoginProvider.class.getName());
        if (loginProvider != null) {
            userId = loginProvider.getUserId();
        }
        return key + "_" + H5SecurityUtil.getMD5(userId + userId + userId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SpmTracker.onPageResume(this, "a165.b3022");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page tracking uses the same page id in onCreate, onResume and onPause; the pause call
        // also passes the monitor business code.
        SpmTracker.onPagePause(this, "a165.b3022", Constants.MONITOR_BIZ_CODE, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters both listeners that init set, so the shared data center stops calling back
        // into this finished activity.
        PortfolioDataCenter.getInstence().claerFundRpcListener();
        PortfolioDataCenter.getInstence().clearFundManageRpcListener();
        SpmTracker.onPageDestroy(this);
        ThemeManager.getInstance().releaseThemeLock();
    }

    @Override
    public int getStatusBarColor() {
        return ContextCompat.getColor(this, android.R.color.white);
    }

    @Override
    public int getSupportType() {
        return 1;
    }

    @Override
    public void onAllAndDeleteEnable(int type, Boolean isClick) {
        // Type 0 drives the select-all button and type 1 the delete button; any other value is
        // ignored. When select-all is disabled, only its selected state is cleared and its text
        // colour stays as before, while the delete button switches to the unclickable colour.
        if(type == 0){
            if(isClick){
                mSelectAllBtn.setTextColor(getResources().getColor(ThemeUtils.getThemeResourceId(this,R.color.fund_portfolio_edit_all_select_btn_clickable_color)));
                mSelectAllBtn.setSelected(true);
            } else{
                mSelectAllBtn.setSelected(false);
            }
        }else if(type == 1){
            if(isClick){
                mDeleteBtn.setTextColor(getResources().getColor(ThemeUtils.getThemeResourceId(this,R.color.fund_portfolio_edit_all_select_btn_clickable_color)));

            } else{
                mDeleteBtn.setTextColor(getResources().getColor(ThemeUtils.getThemeResourceId(this,R.color.stock_portfolio_edit_all_select_btn_unclickable_color)));
            }
        }
    }

    @Override
    public void onPortfolioOptionalManagerOverLimited(String addCode) {
        // Over-limit and failure results go straight to the data center and leave mListData
        // unchanged.
        PortfolioDataCenter.getInstence().onPortfolioOptionalManagerOverLimited(addCode);
    }

    @Override
    public void onPortfolioOptionalManagerRpcFail() {
        PortfolioDataCenter.getInstence().onPortfolioOptionalManagerRpcFail();
    }

    @Override
    public void onPortfolioOptionalManagerRpcSuccess(ArrayList list) {
        // A null list is ignored and the current rows are kept. Otherwise the rows are replaced
        // and the same list object is handed to the data center as the fund management result.
        if(list != null){
            if(mListData == null){
                mListData = new ArrayList();
                mListData.addAll(list);
            }
            else{
                mListData.clear();
                mListData.addAll(list);
            }
            PortfolioDataCenter.getInstence().onFundOptionalManagerRpcSuccess(mListData);
        }
    }

    @Override
    public void onRPCQueryPortfolioListFail() {
        // A query failure is reported to the data center, and any rows already loaded from the
        // cache stay in mListData.
        PortfolioDataCenter.getInstence().sendPortfolioListDataMassageFail();
    }

    @Override
    public void onRPCQueryPortfolioListSuccess(ArrayList list) {
        // Does the same replace-and-forward step as the management callback, but reports it as a
        // fund list query success, the same path loadCache uses.
        if(list != null){
            if(mListData == null){
                mListData = new ArrayList();
                mListData.addAll(list);
            }
            else{
                mListData.clear();
                mListData.addAll(list);
            }
            PortfolioDataCenter.getInstence().onFundRPCQueryPortfolioListSuccess(mListData);
        }
    }
}
