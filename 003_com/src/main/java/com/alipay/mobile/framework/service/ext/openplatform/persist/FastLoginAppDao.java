package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.mobile.framework.service.ext.openplatform.domain.FastLoginAppEntity;

import java.util.List;

/**
 * The apps the user may sign in to without the password again, stored by app id.
 */
public class FastLoginAppDao extends DaoTemplate {
    private static FastLoginAppDao instance = new FastLoginAppDao();

    private FastLoginAppDao() {
    }

    public static FastLoginAppDao getDao() {
        if (instance == null) {
            instance = new FastLoginAppDao();
        }
        return instance;
    }

    /** Stores the ids not stored yet. */
    public void saveFastLoginApps(List<String> appIds) {
        excute(new FastLoginAppBatchInsert(this, appIds));
    }

    public void deleteFastLoginApp(String appId) {
        excute(new FastLoginAppDeleteByAppId(this, appId));
    }

    public void deleteAllFastLoginApps() {
        excute(new FastLoginAppDeleteNotNull(this));
    }

    public boolean isFastLoginApp(String appId) {
        return Boolean.TRUE.equals(excute(new FastLoginAppExistsCheck(this, appId)));
    }

    public List<String> getFastLoginAppIds() {
        return (List<String>) excute(new FastLoginAppIdsQuery(this));
    }

    public List<FastLoginAppEntity> getFastLoginApps() {
        return (List<FastLoginAppEntity>) excute(new FastLoginAppQueryAll(this));
    }
}
