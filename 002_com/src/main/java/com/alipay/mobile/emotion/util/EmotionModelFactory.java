/*
 * Merges the download list (EmotionPackageBriefVO) with the detail list (EmoiPackageModel) into
 * one list of brief entries, matched by package id. Entries follow detail order first, then come
 * the briefs that have no detail.
 */
package com.alipay.mobile.emotion.util;

import com.alipay.mobile.emotion.model.EmoiPackageModel;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageBriefVO;

import java.util.ArrayList;
import java.util.List;

public class EmotionModelFactory {

	/**
	 * 合并下载列表和详情列表,详情列表存在，下载列表不存在的情况是有一部分是只存在详情数据库中，做转一下操作.
	 * 
	 * @param briefList
	 *            下载列表
	 * @param detailList
	 *            详情列表
	 */
	public static List buildModel(List briefList, List detailList) {
		List modelList = new ArrayList();

		// Each detail reuses the first brief with the same id, or gets one built from it. For
		// example, details [A,B] and briefs [B,C] give [A built, B brief, C].
		for (EmoiPackageModel detailModel : (List<EmoiPackageModel>) detailList) {
			EmotionPackageBriefVO result = null;
			for (EmotionPackageBriefVO brifVO : (List<EmotionPackageBriefVO>) briefList) {
				if (detailModel.getId().equals(brifVO.packageId)) {
					result = brifVO;
					break;
				}
			}
			if (result == null) {
				result = createBrifVOByEmoiPackageModel(detailModel);
			}
			modelList.add(result);
		}
		
		// This second pass adds the briefs whose id matches no detail, keeping brief order;
		// together the nested scans make details × briefs comparisons.
		for (EmotionPackageBriefVO brifVO : (List<EmotionPackageBriefVO>) briefList) {
			EmoiPackageModel detail = null;
			for (EmoiPackageModel detailModel : (List<EmoiPackageModel>) detailList) {
				if (detailModel.getId().equals(brifVO.packageId)) {
					detail = detailModel;
					break;
				}
			}
			if (detail == null) {
				modelList.add(brifVO);
			}
		}
		return modelList;
	}

	/**
	 * Copies only four fields: icon fid, id, name, and resUrl as packageFid.
	 */
	public static EmotionPackageBriefVO createBrifVOByEmoiPackageModel(EmoiPackageModel detailModel) {
		EmotionPackageBriefVO brifVO = new EmotionPackageBriefVO();
		brifVO.iconFid = detailModel.bIconFid;
		brifVO.packageId = detailModel.id;
		brifVO.name = detailModel.name;
		brifVO.packageFid = detailModel.resUrl;
		return brifVO;
	}
}
