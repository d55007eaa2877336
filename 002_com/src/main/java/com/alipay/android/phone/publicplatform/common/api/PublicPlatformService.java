package com.alipay.android.phone.publicplatform.common.api;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.chatsdk.api.TMLifeEntryInfo;
import com.alipay.mobile.chatsdk.api.TMLifeEventListener;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.publiccore.client.pb.RecommendRequest;
import com.alipay.publiccore.client.pb.RecommendResult;
import com.alipay.publiccore.client.req.FollowReq;
import com.alipay.publiccore.client.result.AddFollowResult;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.util.List;
import java.util.Map;

/**
 * 把publicplatform的接口抽象出来
 *
 */
public abstract class PublicPlatformService extends ExternalService {

    /**
     * 查询推荐的生活号
     * @param request
     */
    public abstract RecommendResult queryRecommend(RecommendRequest request);

    /**
     * 增好友+关注
     * @param request
     */
    public abstract AddFollowResult addFollow(FollowReq request);

    /**
     * 增好友+关注
     * @param request
     */
    public abstract AddFollowResult addFollowWithMsg(FollowReq request);

    /**
     * 删除关注
     * @param userId 用户id
     * @param request
     */
    public abstract PublicResult removeFollow(final String userId, FollowReq request);

    /**
     * 小红点视为已读
     * @param userId 用户id
     * @param publicId 生活号ID
     * @return
     */
    public abstract boolean markReaded(final String userId, String publicId);

    /**
     * 注册小红点监听器
     * @param userId 用户id
     * @param publicId
     * @param listener
     * @return 上一个listener
     */
    public abstract RedPointEventListener registerRedPointListener(final String userId, String publicId, RedPointEventListener listener);

    /**
     * 反注册小红点数据收听器
     * @param userId 用户id
     * @param listener
     * @return
     */
    public abstract boolean unregisterRedPointListener(final String userId, RedPointEventListener listener);
    /**
     * 本地批量移除关注的生活号
     * @param userId 用户id
     * @param publicIds
     * @return
     */
    public abstract boolean batchRemoveLocalFollows(final String userId, List publicIds);

    /**
     * 关注是否存在
     * @param userId 用户id
     * @param appId
     * @return
     */
    public abstract boolean isFollow(final String userId, String appId);

    /**
     * 本地移除关注的生活号
     * @param userId 用户id
     * @param appId
     * @return
     */
    public abstract boolean removeLocalFollow(final String userId, String appId);

    /**
     * 获取本地某个生活号信息
     * @param userId 用户id
     * @param appId
     * @return
     */
    public abstract FollowAccountBaseInfo getUserFollowAccountFromLocal(final String userId, String appId);

    /**
     * Local lookup like getUserFollowAccountFromLocal, but returns the show model instead of the
     * base info.
     */
    public abstract FollowAccountShowModel getUserFollowModelFromLocal(final String userId, String appId);

    /**
     * 更新本地某个生活号关注信息
     * @param userId 用户id
     * @param appId
     * @param isFollow
     * @return
     */
    public abstract boolean updateFollowStatus(final String userId, String appId, boolean isFollow);

    /**
     * 查询本地所有关注过的生活号信息
     * @param userId 用户id
     * @return
     */
    public abstract List queryUserFollowAccountFromLocal(final String userId);

    /**
     * @param userId 用户id
     * @param history
     */
    public abstract void setHistoryMsgFlag(final String userId, boolean history);

    /**
     * @param userId 用户id
     * @return
     */
    public abstract boolean getHistoryMsgFlag(final String userId);

    /**
     * @param userId 用户id
     */
    public abstract void clearHistoryMsgFlag(final String userId);

    /**
     * Two overloads: one takes a query string and a globalType, the other a whole GrayPayload.
     * Both return the gray result as a boolean.
     */
    public abstract boolean queryGrayResult(String query, String globalType);

    public abstract boolean queryGrayResult(GrayPayload payload);

    /**
     * Looked up by globalType, for example GrayPayload.TYPE_TM_LIFE.
     */
    public abstract Map getGrayConfig(String globalType);

    /**
     * Takes a regionCode in addition to the payload, as unFollowBySync does.
     */
    public abstract boolean updateGrayPayload(GrayPayload grayPayload, String regionCode);

    public abstract void unFollowBySync(String regionCode);

    /**
     * The callback gets globalType, userId, userInfo and from, named as in GrayPayload. There
     * userInfo arrives as a String, while GrayPayload holds it as a Map.
     */
    public abstract void registerH5callback(String globalType, GrayH5Callback grayH5Callback);

    public abstract void waitAddFinish(String currentUid);

    public abstract boolean updateFollowAccountShowInfoRead(String oprationType, String publicId);

    public abstract int getUnreadMsgCount(String uid);

    /**
     * Takes a List<String>, while the read methods below return raw Lists.
     */
    public abstract void initFrequently(List<String> frequentlys);

    public abstract boolean hasInitFrequently();

    public abstract void saveFrequentlyItem(String publicId, boolean isAdd);

    /**
     * Takes the same isAdd flag as saveFrequentlyItem.
     */
    public abstract void deleteFrequentlyItem(String publicId, boolean isAdd);

    public abstract List readFrequentlyShowOnBox(boolean showIdx);

    public abstract List readAllFrequently(boolean isBox);

    /**
     * The DB and cache variants return the same TMLifeEntryInfo type for one user id.
     */
    public abstract TMLifeEntryInfo getTMLifeEntryInfoFromDB(String currentUid);

    public abstract TMLifeEntryInfo getTMLifeEntryInfoFromCache(String currentUid);

    public abstract boolean topTMLifeApp(String currentUid, String publicId);

    public abstract boolean unTopTMLifeApp(String currentUid, String publicId);

    public abstract void refreshEntryInfo(String userId);

    public abstract void generateTMLifeItemInFriendTab(String currentUid, String publicId);

    public abstract void markTMLifeRedPointAsReadInFriendTab(String currentUid, String publicId);

    public abstract void markTMLifeRedNumAsReadInFriendTab(String currentUid, String publicId);

    /**
     * Unregister with the same listener instance that was registered.
     */
    public abstract void registerTMLifeEventListener(TMLifeEventListener listener);

    public abstract void unRegisterTMLifeEventListener(TMLifeEventListener listener);

    public abstract List getTMLifeAppInfoListFromDB(String userId, long modifiedTime);

    public abstract boolean updateSummary(String publicId, String appId, String summary);

    /**
     * 查询灰度配置: the gray payload of one global type for the user, or null when none was received.
     */
    public abstract GrayPayload queryGrayPayload(String globalType, String userId);
}
