/*
 * Observer of home-page card change notifications that mirrors those changes into the social card
 * database. onChanged reads the change kind from the URI path and ignores changes that the social
 * timeline posted itself. It also skips all work when the user's social db has not been created
 * yet. Otherwise it passes the payload list to the cached SocialCardDaoOp, which deletes cards,
 * updates them or applies remind options. The payload type is judged by the class of its first
 * element, and the processer supplies only the user id.
 */
package com.alipay.mobile.socialtimelinesdk.processer;

import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.notification.DataContentObserver;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.db.model.DeleteCardModel;
import com.alipay.mobile.socialcardwidget.db.model.SyncDownRemindOption;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialtimelinesdk.socialcard.data.SocialCardDaoOp;
import com.alipay.mobile.socialtimelinesdk.socialcard.model.SocialCard;
import com.alipay.mobile.socialtimelinesdk.utils.SocialDbHelper;

import java.util.ArrayList;
import java.util.List;

final class TlCardChangeObserver implements DataContentObserver {
    final TlDataProcesser dataProcesser;

    TlCardChangeObserver(TlDataProcesser tlDataProcesser) {
        this.dataProcesser = tlDataProcesser;
    }

    @Override // com.alipay.mobile.personalbase.notification.DataContentObserver
    public final void onChanged(Uri uri, boolean selfChange, Object obj) {
        SocialLogger.info("tm_TlDataProcesser", "社交业务监听到首页card变化 uri = " + (uri != null ? uri : " null"));
        // A null URI, or one with fewer than four path segments, is ignored; segment 1 carries the
        // source and segment 3 carries the change type.
        List<String> pathSegments = uri != null ? uri.getPathSegments() : null;
        if (pathSegments != null && pathSegments.size() >= 4) {
            // Changes sent by the social timeline itself are skipped so that its own writes are
            // not applied a second time.
            if (TextUtils.equals("from_social_timeline", pathSegments.get(1))) {
                SocialLogger.info("tm_TlDataProcesser", "不需要处理社交业务自己通知首页的变化，return");
            } else if (!SocialDbHelper.hasSocialDb(this.dataProcesser.userId)) {
                SocialLogger.info("tm_TlDataProcesser", " social db 没有创建过，不需更新，return");
            } else {
                // The fourth path segment tells the kind of change: 2 = delete, 3 = update, 4 = remind option
                String changeType = pathSegments.get(3);
                // A delete accepts either a list of client card ids (Strings) or a list of
                // DeleteCardModel; only the first element is checked before the whole list is
                // cast.
                if (TextUtils.equals("2", changeType)) {
                    if (obj instanceof List) {
                        List items = (List) obj;
                        if (!items.isEmpty() && (items.get(0) instanceof String)) {
                            List<String> cardIds = (List) obj;
                            SocialCardDaoOp daoOp = UserIndependentCache.getCacheObj(SocialCardDaoOp.class);
                            if (daoOp != null) {
                                daoOp.deleteFeeds(cardIds, true);
                                return;
                            }
                            return;
                        }
                    }
                    if (obj instanceof List) {
                        List items = (List) obj;
                        if (!items.isEmpty() && (items.get(0) instanceof DeleteCardModel)) {
                            List<DeleteCardModel> deleteModels = (List) obj;
                            SocialCardDaoOp daoOp = UserIndependentCache.getCacheObj(SocialCardDaoOp.class);
                            if (daoOp != null) {
                                ArrayList clientCardIds = new ArrayList();
                                for (DeleteCardModel deleteCardModel : deleteModels) {
                                    // Each model is matched to a local card by bizNo, sceneCode
                                    // and bizType; a model with no local card is skipped.
                                    SocialCard socialCardByBizNo = daoOp.getSocialCardByBizNo(deleteCardModel.bizNo, deleteCardModel.sceneCode, deleteCardModel.bizType);
                                    if (socialCardByBizNo == null) {
                                        continue;
                                    } else if (deleteCardModel.lastModifyTime <= 0 || deleteCardModel.lastModifyTime >= socialCardByBizNo.lastModifyTime) {
                                        clientCardIds.add(socialCardByBizNo.clientCardId);
                                    } else {
                                        SocialLogger.error("tm_TlDataProcesser", " sync下发的删除比本地时间要早");
                                    }
                                }
                                // deleteFeeds is called even when no model matched, and then it
                                // receives an empty list.
                                daoOp.deleteFeeds(clientCardIds, true);
                            }
                        }
                    }
                } else if (TextUtils.equals("3", changeType)) {
                    // An update needs a list of BaseCard, judged by its first element.
                    if (obj instanceof List) {
                        List items = (List) obj;
                        if (!items.isEmpty() && (items.get(0) instanceof BaseCard)) {
                            List<BaseCard> cards = (List) obj;
                            SocialCardDaoOp daoOp = UserIndependentCache.getCacheObj(SocialCardDaoOp.class);
                            if (daoOp != null) {
                                daoOp.updateSocialCardsFromHome(cards);
                            }
                        }
                    }
                } else if (TextUtils.equals("4", changeType) && (obj instanceof List)) {
                    List items = (List) obj;
                    if (!items.isEmpty() && (items.get(0) instanceof SyncDownRemindOption)) {
                        List<SyncDownRemindOption> remindOptions = (List) obj;
                        SocialCardDaoOp daoOp = UserIndependentCache.getCacheObj(SocialCardDaoOp.class);
                        if (daoOp != null) {
                            daoOp.dealSyncRemindOption(remindOptions);
                        }
                    }
                }
            }
        }
    }
}
