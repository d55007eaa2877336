package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.openplatform.app.AppStageInfo;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 */
public class StaticAppInfoDataSource$PersonalCenter {
    
    /**
     * 应用 AppStageInfo 数据
     */
    public static List<AppStageInfo> appStageInfos = new ArrayList<AppStageInfo>();
    
    /**
     * 展台的展示 StageView 数据
     */
    public static List<StageViewEntity> stageViewEntities = new ArrayList<StageViewEntity>();
    
    
    static{
        /**
         * 个人中心
         * AppStageInfo 数据
         */
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000160", true, true, "蚂蚁会员", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000160/1_0_0/1480400009828_icon_S.png", "", "蚂蚁积分 积分 蚂蚁会员", "alipays://platformapi/startapp?appId=20000160&url=/www/index.htm", "", "", "personalcenter_20000160");
        // This entry alone passes an empty icon and an empty last argument. Every other entry here
        // passes "personalcenter_" plus its app id.
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000186", true, true, "个人主页", "", "", "", "", "alipays://platformapi/startapp?appId=20000186&amp;amp;actionType=profile&amp;amp;userId=**&amp;amp;loginId=**", "", "", "");
        // The entry is stored under id 20001068, which PersonalCenter-Section1 refers to, but its
        // scheme starts appId 60000002.
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20001068", true, true, "碳账户", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20001068/1_0_0/1480399261865_icon_S.png", "", "", "alipays://platformapi/startapp?appId=60000002&bizScenario=asset", "", "", "personalcenter_20001068");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000085", true, true, "我的二维码", "", "https://zos.alipayobjects.com/mwalletmng/20000085/1_0_0/1480303229654_icon_S.png", "", "账户二维码", "alipays://platformapi/startApp?appId=20000085", "", "", "personalcenter_20000085");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000691", true, true, "我的客服", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000691/1_0_0/1480389369356_icon_S.png", "", "", "alipays://platformapi/startapp?appId=20000691&amp;url=/www/src/index.html?scene=app_personal#/paIndex", "", "", "personalcenter_20000691");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000286", true, true, "我的消息", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000286/1_0_0/1480493637988_icon_S.png", "", "", "alipays://platformapi/startapp?appId=20000286&target=remindMessageList&actionType=check_history&source=profile", "", "", "personalcenter_20000286");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000245", true, true, "收藏", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000245/1_0_0/1480389240663_icon_S.png", "收藏信息的应用", "收藏文本、语音、图片及链接等信息的应用", "alipays://platformapi/startapp?appId=20000245", "", "", "personalcenter_20000245");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000014", true, true, "我的银行卡", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000014/1_0_0/1480344143325_icon_S.png", "", "", "alipays://platformapi/startapp?appId=20000014&source=asset", "", "", "personalcenter_20000014");
        /**
         * 个人中心
         * StageView 数据
         */
        AllAppInfoDaoImpl.addStageView(stageViewEntities, "PersonalCenter-Section0", "个人中心子展台1", "PersonalCenter", "[\"20000186\"]", 1);
        // Each section stores its app ids as a JSON string array. Across the five sections, each
        // of the 8 ids added above appears exactly once. The last argument runs 1 to 5 in call
        // order.
        AllAppInfoDaoImpl.addStageView(stageViewEntities, "PersonalCenter-Section1", "个人中心子展台2", "PersonalCenter", "[\"20000014\",\"20001068\"]", 2);
        AllAppInfoDaoImpl.addStageView(stageViewEntities, "PersonalCenter-Section2", "个人中心子展台3", "PersonalCenter", "[\"20000160\",\"20000085\"]", 3);
        AllAppInfoDaoImpl.addStageView(stageViewEntities, "PersonalCenter-Section3", "个人中心子展台4", "PersonalCenter", "[\"20000245\",\"20000286\"]", 4);
        AllAppInfoDaoImpl.addStageView(stageViewEntities, "PersonalCenter-Sention5", "个人中心子展台5", "PersonalCenter", "[\"20000691\"]", 5);
        
    }

    /**
     * The lists are static and filled once, when the class initializes, not per instance.
     */
    public StaticAppInfoDataSource$PersonalCenter() {
        // Boolean.FALSE unboxes to false, so the toString call never runs and the constructor does
        // nothing at runtime.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
