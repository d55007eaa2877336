/*
 * Merges the locally cached package list with the server's package list into one list of
 * EmotionPackageBriefVO. The server's order comes first: for each server package the local object
 * is reused when its id is already known, or a new object is built from the model. Local packages
 * the server did not send follow in their local order.
 */
package com.alipay.mobile.emotion.util;

import com.alipay.mobile.emotion.model.EmoiPackageModel;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageBriefVO;

import java.util.ArrayList;
import java.util.List;

public class EmotionModelFactory {

    /**
     * 按netVo的顺序合并数据：已有对应localVo的直接使用，否则由model生成；之后追加netVo中没有的localVo
     * @param localVo 本地对象
     * @param netVo 网络对象
     */
    public static List<EmotionPackageBriefVO>  buildModel(List<EmotionPackageBriefVO> localVo, List<EmoiPackageModel> netVo) {
        List<EmotionPackageBriefVO> target = new ArrayList<EmotionPackageBriefVO>();

        // Each lookup is a linear scan, so the merge costs about len(netVo) * len(localVo)
        // comparisons. With duplicate ids the first local match wins.
        for (EmoiPackageModel model : netVo) {
            EmotionPackageBriefVO packageBVO = null;

            for (EmotionPackageBriefVO briefVO : localVo) {
                // model.getId() must be non-null, because equals is called on it.
                if (model.getId().equals(briefVO.packageId)) {
                    packageBVO = briefVO;
                    break;
                }
            }
            if (packageBVO == null) {
                packageBVO = createBrifVOByEmoiPackageModel(model);
            }
            target.add(packageBVO);
        }
        // Example: net [A, C] with local [B, A] gives [A from local, C built from its model, B].
        for (EmotionPackageBriefVO brifVO : localVo) {
            EmoiPackageModel packageM = null;
            for (EmoiPackageModel modelT : netVo) {
                if (modelT.getId().equals(brifVO.packageId)) {
                    packageM = modelT;
                    break;
                }
            }
            if (packageM == null) {
                target.add(brifVO);
            }
        }

        return target;
    }
    
	/**
	 * EmoiPackageModel————EmotionPackageBriefVO
	 */
    public static EmotionPackageBriefVO createBrifVOByEmoiPackageModel(EmoiPackageModel emoiPackageModel) {
        
        // Copies only the icon fid, id, name and resource url, and other fields keep their
        // defaults.
        EmotionPackageBriefVO brifVo = new EmotionPackageBriefVO();
        
        brifVo.iconFid = emoiPackageModel.bIconFid;
        brifVo.packageId = emoiPackageModel.id;
        brifVo.name = emoiPackageModel.name;
        brifVo.packageFid = emoiPackageModel.resUrl;
        
        return brifVo;
    }
}
