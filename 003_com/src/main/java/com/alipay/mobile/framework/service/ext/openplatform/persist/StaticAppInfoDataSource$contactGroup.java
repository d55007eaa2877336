package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.openplatform.app.AppStageInfo;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天一级展台+
 */
public class StaticAppInfoDataSource$contactGroup {
    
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
         * 聊天一级展台+
         * AppStageInfo 数据
         */
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000065", true, true, "趣图", "", "https://zos.alipayobjects.com/mwalletmngappcenter/60000065/1_6/1482922465420_icon_S.png", "", "", "", "", "", "contactgroup_60000065");
        // Six of these apps are also added in chatRoomGroup. This class repeats them with
        // "contactgroup_" keys in its own static list, so an edit to one class leaves the other
        // unchanged.
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000263", true, true, "AA收款", "", "http://tfs.alipayobjects.com/L1/71/10001/20000263/1_0_0_0/1439541924877_icon_S.png", "", "", "", "", "", "contactgroup_20000263");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000260", true, true, "江湖救急", "", "http://tfs.alipayobjects.com/L1/71/10001/20000260/1_0_0_0/1439541891618_icon_S.png", "", "", "", "", "", "contactgroup_20000260");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000780", true, true, "小视频", "", "https://t.alipayobjects.com/L1/71/10001/20000780/1_0_0_2/1445243672136_icon_S.png", "", "", "", "", "", "contactgroup_20000780");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000800", true, true, "求赞助", "", "https://t.alipayobjects.com/L1/71/10001/20000800/1_0_0_0/1449469028687_icon_S.png", "", "", "", "", "", "contactgroup_20000800");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000259", true, true, "活动收款", "", "http://tfs.alipayobjects.com/L1/71/10001/20000259/1_0_0_0/1439541948973_icon_S.png", "", "", "", "", "", "contactgroup_20000259");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000226", true, true, "位置", "", "http://tfs.alipayobjects.com/L1/71/10001/20000226/1_0_0_0/1432041454591_icon_S.png", "", "分享当前地理位置的应用", "", "", "", "contactgroup_20000226");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000244", true, true, "多人转账", "", "http://tfs.alipayobjects.com/L1/71/10001/20000244/1_0_0_0/1432050494189_icon_S.png", "", "群内多人快速转账的应用", "", "", "", "contactgroup_20000244");
        // 20000245 is also added in PersonalCenter, with a different icon and a scheme. Here the
        // scheme is empty, like every entry in this class.
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000245", true, true, "收藏", "", "http://tfs.alipayobjects.com/L1/71/10001/20000245/1_0_0_0/1434633056919_icon_S.png", "收藏信息的应用", "收藏文本、语音、图片及链接等信息的应用", "", "", "", "contactgroup_20000245");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000228", true, true, "个人名片", "", "http://tfs.alipayobjects.com/L1/71/10001/20000228/1_0_0_0/1432041580618_icon_S.png", "", "分享朋友和服务窗名牌的应用", "", "", "", "contactgroup_20000228");
        // The icon URL differs by timestamp from chatRoomGroup's 20000688 entry. The two entries
        // are kept separately.
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000688", true, true, "红包", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000688/1_0_0/1486836621805_icon_S.png", "", "群展台，选择群红包进入群红包表单页", "", "", "", "contactgroup_20000688");
        // The single section contactB below lists all 12 ids added here in its own order, with
        // 20000219 first.
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000219", true, true, "图片", "", "http://tfs.alipayobjects.com/L1/71/10001/20000219/1_0_0_0/1432040962118_icon_S.png", "", "唤起手机相册，选择相册并发送的应用", "", "", "", "contactgroup_20000219");
        
        /**
         * 聊天一级展台+
         * StageView 数据
         */
        AllAppInfoDaoImpl.addStageView(stageViewEntities, "contactB", "群会话展台二级展台", "contactGroup", "[\"20000219\",\"20000780\",\"20000244\",\"20000688\",\"20000263\",\"20000226\",\"60000065\",\"20000228\",\"20000245\",\"20000259\",\"20000800\",\"20000260\"]", 1);
        
    }

    /**
     * The lists are static and filled once, when the class initializes. Boolean.FALSE unboxes to
     * false, so the toString call below never runs.
     */
    public StaticAppInfoDataSource$contactGroup() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
