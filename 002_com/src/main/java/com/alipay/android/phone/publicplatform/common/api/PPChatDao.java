package com.alipay.android.phone.publicplatform.common.api;

import com.alipay.mobile.pubsvc.db.data.PreLoadFlag;
import com.alipay.mobile.pubsvc.db.data.PubSvcAccountBean;
import com.alipay.mobile.pubsvc.db.data.PubSvcSetBean;
import com.alipay.publiccore.core.model.account.UserAccountLayoutResult;

import java.util.List;

/**
 * Implemented by the class that DaoHelper.getPpchatDaoInstance loads by name. That getter may
 * return null, so callers must check before use.
 */
public interface PPChatDao {

    PubSvcAccountBean savtAccountInfo(UserAccountLayoutResult uar);

    PubSvcAccountBean queryPubSvcAccount(String userId, String publicId);

    void insertPubSvcAccount(PubSvcAccountBean psab, String userId);

    boolean updateH5PreloadTime(String userId, String publicId, long preLoadTime);

    /**
     * Scoped by both userId and tenantId.
     */
    void clearAllData(String userId, String tenantId);

    boolean deleteThirdAccount(String userId, String servletName, String tenantId);

    /**
     * Last operation is keyed by publicId and regionCode only, with no userId.
     */
    String queryLastOperate(String publicId, String regionCode);

    boolean updateLastOperate(String publicId, String regionCode, String lastOperate);

    /**
     * 查询预加载标记
     */
    PreLoadFlag getPreLoadFlag(String userId, String publicId);

    /**
     * 查询Bean
     *
     * @param userId the user id
     * @param publicId the public id
     * @return the pub svc set bean
     */
    PubSvcSetBean queryPubSvcSetBean(String userId, String publicId);

    /**
     * 位置共享开关
     *
     * @param userId the user id
     * @param publicId the public id
     * @param upGisSwitch upgis switch
     */
    void updatePubSvcUpGisSwitch(String userId, String publicId, String upGisSwitch);

    /**
     * 推送开关
     *
     * @param userId the user id
     * @param publicId the public id
     * @param pushSwitch push switch
     */
    void updatePubSvcSetPushSwitch(String userId, String publicId, String pushSwitch);

    /**
     * 更新bean
     *
     * @param psm the psm
     * @param userId the user id
     * @param publicId the public id
     */
    void updatePubSvcSetBean(PubSvcSetBean psm, String userId, String publicId);

    /**
     * Raw List; the element type is not declared here.
     */
    List queryAllPublicIds(String currentUid);
}
