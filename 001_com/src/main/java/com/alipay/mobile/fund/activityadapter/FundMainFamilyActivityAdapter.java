/*
 * Manages the family-account fund home screen for one related user. loadHomeInfo reads a cached
 * home-info result keyed by relatedUserId and shows it at once when usable, then starts an RPC
 * whose subscriber handles the fresh result. showHomeInfo copies a FamilyYebHomeInfoResult into a
 * FundMainDataModel for the activity. A mask fragment can be laid over each activity and later
 * removed, tracked per activity in a map. While relatedUserId is blank, the cache lookup is
 * skipped.
 */
package com.alipay.mobile.fund.activityadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.androidannotations.UserCacheUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.fund.fragments.FundMaskFragment;
import com.alipay.mobile.fund.fragments.FundMaskFragment_;
import com.alipay.mobile.fund.ui.FamilyAccountFundMainActivity;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebHomeInfoResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FundMainFamilyActivityAdapter {
    public boolean dataLoaded = false;
    public boolean needRefresh;
    /**
     * Home info used both for display and for building the mask fragment. loadHomeInfo fills it
     * from the cache, and resets it to null when the cached copy was unsuccessful.
     */
    public FamilyYebHomeInfoResult homeInfo;
    /**
     * Set to true the first time showHomeInfo gets a successful result and not cleared in this
     * class. After that, loadHomeInfo stops showing the cached copy before its RPC.
     */
    private boolean homeInfoSuccess = false;
    /**
     * Maps each activity object to the mask fragment added to it, so removeMaskFragment can find
     * that exact instance.
     */
    final Map<FamilyAccountFundMainActivity, FundMaskFragment> maskFragments = new HashMap();
    public String relatedUserId;

    public FundMainFamilyActivityAdapter() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Example: relatedUserId "123" gives "_fund_main_family_cache_key_9_0123". A null id is
     * appended as the text "null".
     */
    final String getCacheKey() {
        return "_fund_main_family_cache_key_9_0" + this.relatedUserId;
    }

    /**
     * Builds a mask fragment from the current homeInfo and relatedUserId and puts it in place of
     * the container with the given id. The fragment is recorded for removal only after the commit
     * call returns. Any exception is logged, and the fragment is then not added to the map.
     */
    final void addMaskFragment(FamilyAccountFundMainActivity activity, MicroApplication microApp) {
        try {
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            FundMaskFragment maskFragment = new FundMaskFragment_();
            FamilyYebHomeInfoResult familyYebHomeInfoResult = this.homeInfo;
            String userId = this.relatedUserId;
            maskFragment.homeInfoResult = familyYebHomeInfoResult;
            maskFragment.activity = activity;
            maskFragment.activityAdapter = this;
            maskFragment.userId = userId;
            maskFragment.showDesc();
            maskFragment.microApplication = microApp;
            // commitAllowingStateLoss lets the replace run even after the activity's state has
            // been saved, at the cost that the change may be lost if that state is restored.
            ft.replace(16908290, maskFragment);
            ft.commitAllowingStateLoss();
            this.maskFragments.put(activity, maskFragment);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("fund-main-normal-rpc", e);
        }
    }

    /**
     * Copies only the base asset, fund, profit chart and result fields, so the model's extras stay
     * null. isFromCache tells the activity whether the data came from the cache.
     */
    final void showHomeInfo(FamilyAccountFundMainActivity activity, FamilyYebHomeInfoResult result, boolean isFromCache, boolean isShowAttentions) {
        FundMainDataModel model = new FundMainDataModel();
        model.baseAssetAccountInfo = result.fundBaseAssetAccountInfo;
        model.fundInfo = result.fundInfo;
        model.profitChartInfoList = result.fundProfitChartInfoList;
        model.resultCode = result.resultCode;
        model.resultDesc = result.resultDesc;
        model.resultView = result.resultView;
        model.showType = result.showType;
        model.success = result.success;
        // Only a successful result sets the flag. A failed one leaves an earlier success in place.
        if (result.success) {
            this.homeInfoSuccess = true;
        }
        activity.initContentView(model, isFromCache, isShowAttentions);
    }

    final String getMaskKey() {
        return "_family_fund_main_mask_key" + this.relatedUserId;
    }

    public final void loadHomeInfo(FamilyAccountFundMainActivity activity, boolean isSilence, boolean isShowAttentions) {
        boolean hasCache;
        // The cache is read only when nothing is loaded yet and the user id is not blank. The
        // first get checks the stored type, and the second fetches the value for use. A cached
        // result with success false is dropped, so it is neither shown nor counted as cache.
        if (this.homeInfo == null && StringUtils.isNotBlank(this.relatedUserId) && (UserCacheUtil.get(getCacheKey(), new FamilyYebHomeInfoTypeRef(this)) instanceof FamilyYebHomeInfoResult)) {
            this.homeInfo = (FamilyYebHomeInfoResult) UserCacheUtil.get(getCacheKey(), new FamilyYebHomeInfoTypeRefDup(this));
            if (!this.homeInfo.success) {
                this.homeInfo = null;
            }
        }
        FamilyYebHomeInfoRunnable homeRunnable = new FamilyYebHomeInfoRunnable((byte) 0);
        FamilyYebHomeInfoSubscriber subscriber = new FamilyYebHomeInfoSubscriber(this, activity, activity, isShowAttentions);
        if (this.homeInfo != null) {
            hasCache = true;
        } else {
            hasCache = false;
        }
        RpcRunConfig config = new RpcRunConfig();
        // Without usable cache, the load blocks the screen and shows network errors and warnings.
        // With cache, it loads in the title bar, or silently when isSilence is set, and hides
        // network errors so the cached content stays visible.
        if (!hasCache) {
            config.loadingMode = LoadingMode.BLOCK_LOADING;
            config.showNetError = true;
            config.showWarn = true;
        } else {
            config.loadingMode = isSilence ? LoadingMode.SILENT : LoadingMode.TITLEBAR_LOADING;
            config.showNetError = false;
        }
        // Cached data is shown before the RPC only until a successful result has passed through
        // showHomeInfo.
        if (hasCache && !this.homeInfoSuccess) {
            showHomeInfo(activity, this.homeInfo, true, isShowAttentions);
        }
        // A new RpcRunner is built on every call, with the user id and the attentions flag as its
        // arguments.
        new RpcRunner(config, homeRunnable, subscriber).start(new Object[]{this.relatedUserId, Boolean.valueOf(isShowAttentions)});
    }

    /**
     * Returns true only when a mask was recorded for this activity and is still among the fragment
     * manager's fragments; it is then removed and dropped from the map. If the mask is recorded
     * but no longer attached, the map entry stays and false is returned.
     */
    public final boolean removeMaskFragment(FamilyAccountFundMainActivity activity) {
        if (this.maskFragments.containsKey(activity)) {
            FragmentManager fm = activity.getSupportFragmentManager();
            List<Fragment> fragments = fm.getFragments();
            FundMaskFragment maskFragment = this.maskFragments.get(activity);
            if (fragments != null && fragments.contains(maskFragment)) {
                fm.beginTransaction().remove(maskFragment).commitAllowingStateLoss();
                this.maskFragments.remove(activity);
                return true;
            }
        }
        return false;
    }
}
