/*
 * One entry in the emotion tab bar: a page switch, a jump to a URL, or an app entry. The factory
 * turns a list of packages into page-switch tabs. Each tab's pageIndex is the first page of that
 * package when all packages' pages are counted in one sequence.
 */
package com.alipay.mobile.emotion.model;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EmotionTabBarItemModel {
	public static final int VIEW_TYPE_CHANGEPAGE = 0;

	public static final int VIEW_TYPE_GOTO = 1;

	public static final int VIEW_TYPE_APP = 2;

	/**
	 * viewType数量
	 */
	public static int TYPE_COUNT = 5;
	/**
	 * viewType,跳转、换页
	 */
	public int viewType;
	
	public String gotoUrl;
	
	public Bundle params;
	
	/**
	 * 目标页面
	 */
	public int pageIndex;

	public EmoiPackageModel internalModel;

	public static EmotionTabBarItemModel makeEmotionTabModel(EmoiPackageModel information, int index) {
		EmotionTabBarItemModel newTabItemModel = new EmotionTabBarItemModel();
		newTabItemModel.internalModel = information;
		newTabItemModel.viewType = VIEW_TYPE_CHANGEPAGE;
		newTabItemModel.pageIndex = index;
		return newTabItemModel;
	}

	/**
	 * Every element must be an EmoiPackageModel, or the cast fails. An empty list gives an empty
	 * result.
	 */
	public static List makeEmotionTabModelList(List emotionLists) {
		List tabModels = new ArrayList();
		int index = 0;
		for (Iterator it = emotionLists.iterator(); it.hasNext();) {
			EmoiPackageModel information = (EmoiPackageModel) it.next();
			tabModels.add(makeEmotionTabModel(information, index));
			// Example: packages with 3, 2 and 4 pages get tabs starting at pages 0, 3 and 5.
			index += information.getEmotionPageNum();
		}

		return tabModels;
	}

}
