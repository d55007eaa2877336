package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.openplatform.app.AppStageInfo;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 群次频道配置"+"展台
 */
public class StaticAppInfoDataSource$chatRoomGroup {
    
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
         * 群次频道配置"+"展台
         * AppStageInfo 数据
         */
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "60000065", true, true, "趣图", "", "https://zos.alipayobjects.com/mwalletmngappcenter/60000065/1_6/1482922465420_icon_S.png", "", "", "", "", "", "chatroomgroup_60000065");
        // Like the entry above, every entry here passes an empty scheme. The last argument is
        // "chatroomgroup_" plus the app id.
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000780", true, true, "小视频", "", "https://t.alipayobjects.com/L1/71/10001/20000780/1_0_0_2/1445243672136_icon_S.png", "", "", "", "", "", "chatroomgroup_20000780");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000226", true, true, "位置", "", "http://tfs.alipayobjects.com/L1/71/10001/20000226/1_0_0_0/1432041454591_icon_S.png", "", "分享当前地理位置的应用", "", "", "", "chatroomgroup_20000226");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000688", true, true, "红包", "", "https://zos.alipayobjects.com/mwalletmngappcenter/20000688/1_0_0/1486836731528_icon_S.png", "", "群展台，选择群红包进入群红包表单页", "", "", "", "chatroomgroup_20000688");
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000228", true, true, "个人名片", "", "http://tfs.alipayobjects.com/L1/71/10001/20000228/1_0_0_0/1432041580618_icon_S.png", "", "分享朋友和服务窗名牌的应用", "", "", "", "chatroomgroup_20000228");
        // The single section chatRoomA below lists all six ids added here. Its order differs from
        // call order: it starts with 20000219, which is added last.
        AllAppInfoDaoImpl.addAppStageInfo(appStageInfos, "20000219", true, true, "图片", "", "http://tfs.alipayobjects.com/L1/71/10001/20000219/1_0_0_0/1432040962118_icon_S.png", "", "唤起手机相册，选择相册并发送的应用", "", "", "", "chatroomgroup_20000219");
        
        /**
         * 群次频道配置"+"展台
         * StageView 数据
         */
        AllAppInfoDaoImpl.addStageView(stageViewEntities, "chatRoomA", "聊天室-第一屏", "chatRoomGroup", "[\"20000219\",\"20000780\",\"20000688\",\"20000226\",\"20000228\",\"60000065\"]", 1);
    }

    /**
     * The lists are static and filled once, when the class initializes. Boolean.FALSE unboxes to
     * false, so the toString call below never runs.
     */
    public StaticAppInfoDataSource$chatRoomGroup() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
