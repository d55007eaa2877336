package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.openplatform.app.AppStageInfo;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Built-in contact stage data: the app entries and the one stage view that lists them. Both lists
 * are public and mutable. They are filled once, when the class is initialized, so anything that
 * later adds to them changes what every reader sees.
 */
public class StaticAppInfoDataSource$contactStage {
    public static List<AppStageInfo> appStageInfos = new ArrayList();
    public static List<StageViewEntity> stageViewEntities = new ArrayList();

    static {
        // Each entry's last argument is "contactstage_" followed by that entry's own app id. Keep
        // this pairing when adding rows.
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000065", true, true, "趣图", "", "https://zos.assets.example/mwalletmngappcenter/60000065/1_6/1482922465420_icon_S.png", "", "", "", "", "", "contactstage_60000065");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000780", true, true, "小视频", "", "https://t.assets.example/L1/71/10001/20000780/1_0_0_2/1445243672136_icon_S.png", "", "", "", "", "", "contactstage_20000780");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000221", true, true, "转账", "", "https://t.assets.example/L1/71/10001/20000221/1_0_0_0/1447386631736_icon_S.png", "", "普通1对1转账", "walletapp://platformapi/startapp?appId=20000116&actionType=toAccount&sourceId=contactStage", "", "", "contactstage_20000221");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "88886666", true, true, "红包", "", "https://zos.assets.example/mwalletmngappcenter/88886666/1_0_0/1486836470221_icon_S.png", "", "", "", "", "", "contactstage_88886666");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000226", true, true, "位置", "", "http://tfs.assets.example/L1/71/10001/20000226/1_0_0_0/1432041454591_icon_S.png", "", "分享当前地理位置的应用", "", "", "", "contactstage_20000226");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000752", true, true, "阅后即焚", "", "https://t.assets.example/L1/71/10001/20000752/1_0_0_0/1444362864799_icon_S.png", "", "", "", "", "", "contactstage_20000752");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000245", true, true, "收藏", "", "http://tfs.assets.example/L1/71/10001/20000245/1_0_0_0/1434633056919_icon_S.png", "收藏信息的应用", "收藏文本、语音、图片及链接等信息的应用", "", "", "", "contactstage_20000245");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000227", true, true, "卡券", "", "http://tfs.assets.example/L1/71/10001/20000227/1_0_0_0/1432041484986_icon_S.png", "", "唤起卡券列表，赠送卡券的应用", "", "", "", "contactstage_20000227");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000674", true, true, "收款", "", "http://tfs.assets.example/L1/71/10001/20000674/1_0_0_0/1432041154756_icon_S.png", "", "普通1对1收款", "", "", "", "contactstage_20000674");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000228", true, true, "个人名片", "", "http://tfs.assets.example/L1/71/10001/20000228/1_0_0_0/1432041580618_icon_S.png", "", "分享朋友和服务窗名牌的应用", "", "", "", "contactstage_20000228");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000219", true, true, "图片", "", "http://tfs.assets.example/L1/71/10001/20000219/1_0_0_0/1432040962118_icon_S.png", "", "唤起手机相册，选择相册并发送的应用", "", "", "", "contactstage_20000219");
        // The JSON array names exactly the eleven app ids added above, in its own order rather
        // than the add order. An id added above but missing here, or listed here without an entry,
        // breaks that match.
        AllAppInfoDaoImpl.addStageView(stageViewEntities, "contactA", "联系人-第一屏", "contactStage", "[\"20000219\",\"20000780\",\"20000221\",\"88886666\",\"20000674\",\"20000226\",\"20000752\",\"20000228\",\"20000245\",\"20000227\",\"60000065\"]", Integer.valueOf(1));
    }

    public StaticAppInfoDataSource$contactStage() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
