/*
 * Lazily builds and caches data-access objects for the public-platform and life features. Each
 * static getter loads a hard-coded implementation class by name and creates it with its
 * no-argument constructor. Each getter keeps its instance in its own WeakReference field, so the
 * cached object lives only while some caller still holds it; after garbage collection, the next
 * call builds a fresh one. The getters share no state besides the log tag and need no call order,
 * and releaseDaoReference drops only the public-message cache.
 */
package com.alipay.android.phone.publicplatform.common.api;

import com.alipay.mobile.android.main.publichome.dao.FollowAccountInfoDao;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.life.model.dao.IBroadcastMsgDao;
import com.alipay.mobile.life.model.dao.IHomeDao;
import com.alipay.mobile.life.model.dao.ISettingDao;
import com.alipay.mobile.life.model.dao.ITMLifeAppInfoDao;
import com.alipay.mobile.life.model.dao.ITMLifeHomeInfoDao;
import com.alipay.mobile.life.model.dao.ITMLifeHomeMsgDao;
import com.alipay.mobile.life.model.dao.ITMLifeMerchantsMsgDao;
import com.alipay.mobile.life.model.dao.ITMLifeSettingInfoDao;
import com.alipay.mobile.life.model.dao.ITMLifeSysMsgDao;
import com.alipay.mobile.publicplatform.common.data.dao.IPublicMessageDao;

import java.lang.ref.WeakReference;

public class DaoHelper {

    private static final String TAG = "DaoHelper";

    /**
     * Each cache starts as an empty WeakReference, so the first get() yields null and triggers
     * creation. A field is reassigned to a new reference, not changed in place, when an instance
     * is built.
     */
    private static WeakReference ppchatDaoReference = new WeakReference(null);
    private static WeakReference followAccountInfoDaoReference = new WeakReference(null);
    private static WeakReference lifeHomeDaoReference = new WeakReference(null);
    private static WeakReference broadcastMsgDaoReference = new WeakReference(null);
    private static WeakReference lifeSettingDaoReference = new WeakReference(null);
    private static WeakReference tmLifeHomeInfoDao = new WeakReference(null);
    private static WeakReference tmLifeSettingInfoDao=new WeakReference(null);
    private static WeakReference tmLifeMerchantsMsgDao=new WeakReference(null);
    private static WeakReference tmLifeHomeMsgDao=new WeakReference(null);
    private static WeakReference tmLifeAppInfoDao=new WeakReference(null);
    private static WeakReference tmLifeSysMsgDao=new WeakReference(null);
    private static WeakReference publicMessageDaoReference = new WeakReference(null);

    /**
     * Returns the cached PPChatDao if it is still reachable. Otherwise it loads and creates the
     * implementation, caches it weakly and returns it. It returns null when loading, construction
     * or the cast fails, so callers must check for null.
     */
    public static PPChatDao getPpchatDaoInstance() {
        PPChatDao dao = (PPChatDao) ppchatDaoReference.get();
        if (dao == null) {
            try {
                // The implementation is named only by this string, so renaming or moving that
                // class is not caught at compile time. The problem shows up as a
                // ClassNotFoundException, which is logged below, and the method returns null.
                String daoClassName = "com.alipay.mobile.pubsvc.db.PPChatDaoImpl";
                Class daoClass = Class.forName(daoClassName);
                // Class.newInstance needs an accessible no-argument constructor; a missing or
                // inaccessible one throws InstantiationException or IllegalAccessException, which
                // the catch below handles.
                Object daoInst = daoClass.newInstance();
                if (daoInst != null) {
                    dao = (PPChatDao) daoInst;
                    // Only a weak reference is stored. If no caller keeps the returned object, a
                    // later call may build and return a different instance.
                    ppchatDaoReference = new WeakReference(dao);
                }
            } catch (Exception e) {
                // Exceptions are logged and swallowed, leaving dao null. Errors, such as a failing
                // static initializer, are not caught and reach the caller.
                LogCatUtil.error(TAG, e);
            }
        }
        return dao;
    }

    /**
     * Same load-by-name and weak caching as getPpchatDaoInstance, for FollowAccountInfoDao; it
     * returns null on failure.
     */
    public static FollowAccountInfoDao getFollowAccountInfoDaoInstance() {
        FollowAccountInfoDao dao = (FollowAccountInfoDao) followAccountInfoDaoReference.get();
        if (dao == null) {
            try {
                String daoClassName = "com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountInfoDaoImpl";
                Class daoClass = Class.forName(daoClassName);
                Object daoInst = daoClass.newInstance();
                if (daoInst != null) {
                    dao = (FollowAccountInfoDao) daoInst;
                    followAccountInfoDaoReference = new WeakReference(dao);
                }
            } catch (Exception e) {
                LogCatUtil.error(TAG, e);
            }
        }
        return dao;
    }

    /**
     * Builds or reuses the IHomeDao through HomeDaoImpl, cached in its own field, so another DAO
     * being collected has no effect on this one.
     */
    public static IHomeDao getLifeHomeDaoInstance() {
        IHomeDao dao = (IHomeDao) lifeHomeDaoReference.get();
        if (dao == null) {
            try {
                String daoClassName = "com.alipay.mobile.life.model.dao.impl.HomeDaoImpl";
                Class daoClass = Class.forName(daoClassName);
                Object daoInst = daoClass.newInstance();
                if (daoInst != null) {
                    dao = (IHomeDao) daoInst;
                    lifeHomeDaoReference = new WeakReference(dao);
                }
            } catch (Exception e) {
                LogCatUtil.error(TAG, e);
            }
        }
        return dao;
    }

    /**
     * Builds or reuses the IBroadcastMsgDao through BroadcastMsgDaoImpl; the failure handling and
     * null result match the other getters.
     */
    public static IBroadcastMsgDao getBroadcastMsgDaoInstance() {
        IBroadcastMsgDao dao = (IBroadcastMsgDao) broadcastMsgDaoReference.get();
        if (dao == null) {
            try {
                String daoClassName = "com.alipay.mobile.life.model.dao.impl.BroadcastMsgDaoImpl";
                Class daoClass = Class.forName(daoClassName);
                Object daoInst = daoClass.newInstance();
                if (daoInst != null) {
                    dao = (IBroadcastMsgDao) daoInst;
                    broadcastMsgDaoReference = new WeakReference(dao);
                }
            } catch (Exception e) {
                LogCatUtil.error(TAG, e);
            }
        }
        return dao;
    }

    /**
     * Builds or reuses the ISettingDao through SettingDaoImpl. A cast failure raises
     * ClassCastException inside the try, which is also logged and gives null.
     */
    public static ISettingDao getLifeSettingDaoInstance() {
        ISettingDao dao = (ISettingDao) lifeSettingDaoReference.get();
        if (dao == null) {
            try {
                String daoClassName = "com.alipay.mobile.life.model.dao.impl.SettingDaoImpl";
                Class daoClass = Class.forName(daoClassName);
                Object daoInst = daoClass.newInstance();
                if (daoInst != null) {
                    dao = (ISettingDao) daoInst;
                    lifeSettingDaoReference = new WeakReference(dao);
                }
            } catch (Exception e) {
                LogCatUtil.error(TAG, e);
            }
        }
        return dao;
    }

    /**
     * Builds or reuses the ITMLifeHomeInfoDao through TMLifeHomeInfoDaoImpl, following the same
     * check, create, cache and return steps.
     */
    public static ITMLifeHomeInfoDao getTMLifeHomeInfoDao(){
        ITMLifeHomeInfoDao dao=(ITMLifeHomeInfoDao)tmLifeHomeInfoDao.get();
        if (dao == null) {
            try {
                String daoClassName = "com.alipay.mobile.life.model.dao.impl.TMLifeHomeInfoDaoImpl";
                Class daoClass = Class.forName(daoClassName);
                Object daoInst = daoClass.newInstance();
                if (daoInst != null) {
                    dao = (ITMLifeHomeInfoDao) daoInst;
                    tmLifeHomeInfoDao = new WeakReference(dao);
                }
            } catch (Exception e) {
                LogCatUtil.error(TAG, e);
            }
        }
        return dao;
    }

    /**
     * Builds or reuses the ITMLifeSettingInfoDao through TMLifeSettingInfoDaoImpl; null on
     * failure.
     */
    public static ITMLifeSettingInfoDao getTMLifeSettingInfoDao(){
        ITMLifeSettingInfoDao dao=(ITMLifeSettingInfoDao)tmLifeSettingInfoDao.get();
        if (dao == null) {
            try {
                String daoClassName = "com.alipay.mobile.life.model.dao.impl.TMLifeSettingInfoDaoImpl";
                Class daoClass = Class.forName(daoClassName);
                Object daoInst = daoClass.newInstance();
                if (daoInst != null) {
                    dao = (ITMLifeSettingInfoDao) daoInst;
                    tmLifeSettingInfoDao = new WeakReference(dao);
                }
            } catch (Exception e) {
                LogCatUtil.error(TAG, e);
            }
        }
        return dao;
    }

    /**
     * Builds or reuses the ITMLifeMerchantsMsgDao through TMLifeMerchantsMsgDaoImpl; null on
     * failure.
     */
    public static ITMLifeMerchantsMsgDao getTMLifeMerchantsMsgDao(){
        ITMLifeMerchantsMsgDao dao=(ITMLifeMerchantsMsgDao)tmLifeMerchantsMsgDao.get();
        if (dao == null) {
            try {
                String daoClassName = "com.alipay.mobile.life.model.dao.impl.TMLifeMerchantsMsgDaoImpl";
                Class daoClass = Class.forName(daoClassName);
                Object daoInst = daoClass.newInstance();
                if (daoInst != null) {
                    dao = (ITMLifeMerchantsMsgDao) daoInst;
                    tmLifeMerchantsMsgDao = new WeakReference(dao);
                }
            } catch (Exception e) {
                LogCatUtil.error(TAG, e);
            }
        }
        return dao;
    }

    /**
     * Builds or reuses the ITMLifeHomeMsgDao through TMLifeHomeMsgDaoImpl; null on failure.
     */
    public static ITMLifeHomeMsgDao getTMLifeHomeMsgDao(){
        ITMLifeHomeMsgDao dao=(ITMLifeHomeMsgDao)tmLifeHomeMsgDao.get();
        if (dao == null) {
            try {
                String daoClassName = "com.alipay.mobile.life.model.dao.impl.TMLifeHomeMsgDaoImpl";
                Class daoClass = Class.forName(daoClassName);
                Object daoInst = daoClass.newInstance();
                if (daoInst != null) {
                    dao = (ITMLifeHomeMsgDao) daoInst;
                    tmLifeHomeMsgDao = new WeakReference(dao);
                }
            } catch (Exception e) {
                LogCatUtil.error(TAG, e);
            }
        }
        return dao;
    }

    /**
     * Builds or reuses the ITMLifeAppInfoDao through TMLifeAppInfoDaoImpl; null on failure.
     */
    public static ITMLifeAppInfoDao getTMLifeAppInfoDao(){
        ITMLifeAppInfoDao dao=(ITMLifeAppInfoDao)tmLifeAppInfoDao.get();
        if (dao == null) {
            try {
                String daoClassName = "com.alipay.mobile.life.model.dao.impl.TMLifeAppInfoDaoImpl";
                Class daoClass = Class.forName(daoClassName);
                Object daoInst = daoClass.newInstance();
                if (daoInst != null) {
                    dao = (ITMLifeAppInfoDao) daoInst;
                    tmLifeAppInfoDao = new WeakReference(dao);
                }
            } catch (Exception e) {
                LogCatUtil.error(TAG, e);
            }
        }
        return dao;
    }

    /**
     * Builds or reuses the ITMLifeSysMsgDao through TMLifeSysMsgDaoImpl; null on failure.
     */
    public static ITMLifeSysMsgDao getTMLifeSysMsgDao(){
        ITMLifeSysMsgDao dao=(ITMLifeSysMsgDao)tmLifeSysMsgDao.get();
        if (dao == null) {
            try {
                String daoClassName = "com.alipay.mobile.life.model.dao.impl.TMLifeSysMsgDaoImpl";
                Class daoClass = Class.forName(daoClassName);
                Object daoInst = daoClass.newInstance();
                if (daoInst != null) {
                    dao = (ITMLifeSysMsgDao) daoInst;
                    tmLifeSysMsgDao = new WeakReference(dao);
                }
            } catch (Exception e) {
                LogCatUtil.error(TAG, e);
            }
        }
        return dao;
    }

    /**
     * Builds or reuses the IPublicMessageDao through PublicMessageDaoImpl. Its cache is the only
     * one that releaseDaoReference resets.
     */
    public static IPublicMessageDao getPublicMessageDao() {
        IPublicMessageDao dao = (IPublicMessageDao) publicMessageDaoReference.get();
        if (dao == null) {
            try {
                String daoClassName = "com.alipay.mobile.publicplatform.common.data.daoimpl.PublicMessageDaoImpl";
                Class daoClass = Class.forName(daoClassName);
                Object daoInst = daoClass.newInstance();
                if (daoInst != null) {
                    dao = (IPublicMessageDao) daoInst;
                    publicMessageDaoReference = new WeakReference(dao);
                }
            } catch (Exception e) {
                LogCatUtil.error(TAG, e);
            }
        }
        return dao;
    }

    /**
     * Forgets the cached public-message DAO, so the next getPublicMessageDao call creates a new
     * instance. Callers that still hold the old instance keep it, and every other cache is left
     * alone.
     */
    public static void releaseDaoReference() {

        publicMessageDaoReference.clear();
        // Puts the field back into its initial state, an empty WeakReference, so the getter's null
        // check starts creation again.
        publicMessageDaoReference=new WeakReference(null);
    }
}
