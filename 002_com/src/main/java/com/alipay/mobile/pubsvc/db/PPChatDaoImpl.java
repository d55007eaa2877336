/*
 * Stores and reads a user's public service accounts and their linked third-party accounts. Reads
 * and writes go through two table helpers that share one lazily opened SQLite handle. The id of
 * the last-operated third-party account is kept under a single CacheSet key instead of in the
 * database. savtAccountInfo turns a successful layout response into an account bean with a chosen
 * menu for each third-party account. It then stores that bean on a background thread through
 * insertPubSvcAccount.
 */
package com.alipay.mobile.pubsvc.db;

import android.database.SQLException;
import android.text.TextUtils;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.android.phone.publicplatform.common.api.PPChatDao;
import com.alipay.mobile.android.main.publichome.dbhelper.PublicHomeBaseHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.CacheSet;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.pubsvc.db.data.PreLoadFlag;
import com.alipay.mobile.pubsvc.db.data.PubSvcAccountBean;
import com.alipay.mobile.pubsvc.db.data.PubSvcSetBean;
import com.alipay.mobile.pubsvc.db.data.PubSvcThirdAccountBean;
import com.alipay.publiccore.core.model.ThirdPartyAccount;
import com.alipay.publiccore.core.model.account.ButtonObjectList;
import com.alipay.publiccore.core.model.account.UserAccountLayoutResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;

public class PPChatDaoImpl implements PPChatDao {

    private PublicHomeBaseHelper mClientDataBaseHelper;
    /**
     * Cached writable handle, set by createSQLiteDatabaseObj and reset by getSqlite when it is
     * found closed.
     */
    private SQLiteDatabase mSqlite = null;


    /**
     * One key serves all users and services, so each updateLastOperate overwrites the previous
     * value whatever userId or publicId was given.
     */
    public static final String LAST_OPERATE_THIRD_ACCOUNT_KEY = "LAST_OPERATE_THIRD_ACCOUNT_KEY";

    /**
     * Table helpers receive the database handle as an argument on each call instead of keeping it.
     */
    PubSvcAccountTable mSvcAccountTable = new PubSvcAccountTable();
    PubSvcThirdAccountTable mSvcThirdAccountTable = new PubSvcThirdAccountTable();

    /**
     * Fetches the helper singleton if missing, then opens a writable database if none is cached;
     * on SQLException the error is logged and mSqlite stays null, which getSqlite then hands to
     * callers.
     */
    private void createSQLiteDatabaseObj() {
        if (mClientDataBaseHelper == null) {
            mClientDataBaseHelper = PublicHomeBaseHelper.getInstance();
        }

        if (mSqlite == null) {
            try {
                mSqlite = mClientDataBaseHelper.getWritableDatabase();
            } catch (SQLException e) {
                LoggerFactory.getTraceLogger().error("StackTrace",e);
            }
        }
        
    }

    //获取第三方对应的菜单数据
    private List getMenuListByThirdAccountId(PubSvcAccountBean accountBean,PubSvcThirdAccountBean pubThirdBean){
        // Empty id when there is no third-party bean, so the personalized lookup below is skipped.
        String mThirdAccountId = "";
        if(pubThirdBean != null){
            mThirdAccountId = pubThirdBean.mThirdAccountId;
        }

        //如果有个性化菜单-同时第三方有ID这返回第三方的个性化菜单
        if(!TextUtils.isEmpty(mThirdAccountId) && accountBean.mThirdAccountMenus != null && accountBean.mThirdAccountMenus.size() > 0){
            // Menus are keyed by third account id; an id absent from the map gives null and falls
            // through to the bean's own menu, then to the service account's default buttons.
            ButtonObjectList buttonObjectList = (ButtonObjectList) accountBean.mThirdAccountMenus.get(mThirdAccountId);
            if(buttonObjectList != null && buttonObjectList.buttonObjects != null && buttonObjectList.buttonObjects.size() > 0){
                return buttonObjectList.buttonObjects;
            }
        }

        //返回第三方的默认菜单
        if( pubThirdBean != null && pubThirdBean.mMenuContent != null && pubThirdBean.mMenuContent.size() > 0){
            return pubThirdBean.mMenuContent;
        }

        //返回服务账号默认菜单
        return accountBean.mAccountLayoutInfo.button;
    }
    
    /**
     * Returns null when the database could not be opened, and callers that check for null skip
     * their work. A closed handle is dropped and the database is opened again from the current helper.
     */
    private SQLiteDatabase getSqlite() {
    	// Opens on first use, and retries on a later call after a failed open.
    	if(mClientDataBaseHelper == null || mSqlite == null){
    		createSQLiteDatabaseObj();
    	}
    	
		// A handle closed elsewhere is discarded together with the helper reference, so the helper
		// singleton is fetched again before reopening.
		if(mSqlite != null && !mSqlite.isOpen()){
			mClientDataBaseHelper = null;
			mSqlite = null;
			createSQLiteDatabaseObj();
		}

        return mSqlite;
    }

    @Override
    public void clearAllData(String userId, String publicId) {
        // This local shadows the field. Third-party rows are deleted before the account row, and
        // then null is written to the shared last-operate key.
        SQLiteDatabase mSqlite = getSqlite();
        if(mSqlite != null){
            mSvcThirdAccountTable.deleteAllThirdAccountByUserId(userId, publicId, mSqlite);
            mSvcAccountTable.delete(userId, publicId, mSqlite);
            CacheSet.getInstance(AlipayApplication.getInstance().getApplicationContext()).putString(LAST_OPERATE_THIRD_ACCOUNT_KEY,null);
        }
    }

    @Override
    public boolean deleteThirdAccount(String userId, String publicId, String thirdAccountId) {
        // Unlike clearAllData, the handle is passed without a null check, so a failed open reaches
        // the table helper as null.
        return mSvcThirdAccountTable.deleteThirdAccount(userId, publicId, thirdAccountId, getSqlite());
    }

    @Override
    public PreLoadFlag getPreLoadFlag(String publicId, String uid) {
        return mSvcAccountTable.getPreLoadFlag(publicId, uid, getSqlite());
    }

    @Override
    public void insertPubSvcAccount(final PubSvcAccountBean bean, final String userId) {
        // The handle is taken on the calling thread and captured by the task; if it is null,
        // nothing is written and the caller gets no signal.
        final SQLiteDatabase sqlite = getSqlite();
        if(sqlite != null){
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // Both writes run in one task, with the account row first and its third-party
                    // rows after it.
                    mSvcAccountTable.insertPubSvcAccount(bean, userId, sqlite);
                    mSvcThirdAccountTable.insertPubThirdAccount(bean.mPublicId, userId,
                            bean.mThirdPartyAccount, sqlite);
                }
            });
        }
    }

    @Override
    public List queryAllPublicIds(String userId) {
        return mSvcAccountTable.queryALlPublicIds(userId, getSqlite());
    }

    @Override
    public String queryLastOperate(String userId, String publicId) {
        // The parameters are not used: the single shared key returns whatever id updateLastOperate
        // stored last, for any user or service.
        return CacheSet.getInstance(AlipayApplication.getInstance().getApplicationContext()).getString(LAST_OPERATE_THIRD_ACCOUNT_KEY);
    }

    @Override
    public PubSvcAccountBean queryPubSvcAccount(String userId, String publicId) {
        // Third-party accounts are loaded only when the account row exists; the second getSqlite
        // call returns the same cached handle unless it was closed.
        PubSvcAccountBean accountBean = mSvcAccountTable.queryPubSvcAccount(userId, publicId, getSqlite());
        if (accountBean != null) {
            accountBean.mThirdPartyAccount = mSvcThirdAccountTable.queryPubThirdAccount(
                    userId, publicId, getSqlite());
        }
        return accountBean;
    }

    @Override
    public PubSvcSetBean queryPubSvcSetBean(String userId, String publicId) {
        return mSvcAccountTable.queryPubSvcSetBean(userId, publicId, getSqlite());
    }

    @Override
    public PubSvcAccountBean savtAccountInfo(UserAccountLayoutResult result) {
        PubSvcAccountBean pubSvcAccountBean = null;
        // Only a response with resultCode 200, bizCode 0 and a layout model is converted;
        // otherwise null is returned and nothing is stored.
        if (result != null && result.resultCode == 200 && result.bizCode == 0 && result.layoutModel != null) {
            pubSvcAccountBean = new PubSvcAccountBean();
            pubSvcAccountBean.mAccountLayoutInfo = result.layoutModel;      //服务账号数据
            pubSvcAccountBean.mThirdAccountMenus = result.thirdAccountMenus;//服务账号对应的第三方的数据
            pubSvcAccountBean.isFlowed = result.isFollow;                   //是否关注
            pubSvcAccountBean.isLimitAddThird = result.isLimitAddThird;
            pubSvcAccountBean.bizCode = result.bizCode;                     //状态码
            pubSvcAccountBean.h5LaunchStyleParams = result.h5LaunchStyleParams;

            List<ThirdPartyAccount> lists = result.thirdPartyAccounts;
            List<PubSvcThirdAccountBean> accountBeans = new ArrayList<PubSvcThirdAccountBean>();
            // Null entries are skipped, and a null list still leaves mThirdPartyAccount as an
            // empty, non-null list.
            if (lists != null) {
                for (ThirdPartyAccount thirdAccount : lists) {
                    if (thirdAccount != null) {
                        PubSvcThirdAccountBean alipayAccount = new PubSvcThirdAccountBean();
                        alipayAccount.mAgreementId = thirdAccount.agreementId;
                        alipayAccount.mDisplayName = thirdAccount.displayName;
                        alipayAccount.mRealName = thirdAccount.realName;
                        alipayAccount.mThirdAccountId = thirdAccount.thirdAccountId;
                        // Public id and institution id come from the layout model and user id from
                        // the response, so every bean built in one call shares them.
                        alipayAccount.mPublicId = result.layoutModel.publicId;
                        alipayAccount.mUserId = result.userId;
                        alipayAccount.mInstId = result.layoutModel.instId;
                        // The bean is new here, so mMenuContent is still null and the choice is
                        // between the personalized menu and mAccountLayoutInfo.button, which is
                        // non-null because layoutModel was checked.
                        alipayAccount.mMenuContent = getMenuListByThirdAccountId(pubSvcAccountBean,alipayAccount);
                        alipayAccount.mRemarkName = thirdAccount.memoName;
                        alipayAccount.canAgented = result.layoutModel.proxy;//是否代办
                        accountBeans.add(alipayAccount);
                    }
                }
            }
            pubSvcAccountBean.mThirdPartyAccount = accountBeans;
            pubSvcAccountBean.mPublicId = result.layoutModel.publicId;
            pubSvcAccountBean.publicBizType = result.publicBizType;

            // Storage is asynchronous: the bean is returned before the write finishes, so a query
            // made right after may not see it yet.
            insertPubSvcAccount(pubSvcAccountBean, result.userId);
        }
        return pubSvcAccountBean;
    }

    @Override
    public boolean updateH5PreloadTime(String userId, String publicId, long time) {
        return mSvcAccountTable.updateH5PreloadTime(userId, publicId, time, getSqlite());
    }

    @Override
    public boolean updateLastOperate(String userId, String publicId, String thirdAccountId) {
        // Returns true on every call; the id goes only to the shared cache key, so it is not tied
        // to userId or publicId.
        CacheSet.getInstance(AlipayApplication.getInstance().getApplicationContext()).putString(LAST_OPERATE_THIRD_ACCOUNT_KEY, thirdAccountId);
        return true;
    }

    @Override
    public void updatePubSvcSetBean(PubSvcSetBean setBean, String publicId, String userId) {
        // Like the other single-call methods, this passes the handle straight to the table helper
        // without checking for null.
        mSvcAccountTable.updatePubSvcSetBean(setBean, publicId, userId, getSqlite());
    }

    @Override
    public void updatePubSvcSetPushSwitch(String publicId, String userId, String pushSwitch) {
        mSvcAccountTable.updatePubSvcSetPushSwitch(publicId, userId, pushSwitch, getSqlite());
    }

    public void updatePubSvcUpGisSwitch(String publicId,String userId,String upgisSwitch){
    	// Not declared with @Override, unlike the other public methods; it forwards to the table
    	// helper in the same way as the push switch update.
    	mSvcAccountTable.updatePubSvcUpGisSwitch(publicId, userId, upgisSwitch, getSqlite());
    }
}
