package com.alipay.android.phone.falcon.falconimg.layout;

/**
 * 宫格版式计算
 */
public class SmartCalcLayout {

	/**
	 * 复制一份版式：每个格子都是新的对象，改动副本不影响原版式
	 */
	public static LayoutDetail getCopyLayout(LayoutDetail layout) {
		LayoutDetail copy = new LayoutDetail();
		copy.fullHeight = layout.fullHeight;
		copy.fullWidth = layout.fullWidth;
		copy.layoutType = layout.layoutType;
		copy.weight = layout.weight;
		copy.addNum = layout.addNum;
		for (int i = 0; i < layout.itemList.size(); i++) {
			CellDetail cell = (CellDetail) layout.itemList.get(i);
			CellDetail cellCopy = new CellDetail();
			cellCopy.upLeftx = cell.upLeftx;
			cellCopy.upLefty = cell.upLefty;
			cellCopy.width = cell.width;
			cellCopy.height = cell.height;
			cellCopy.scaleType = cell.scaleType;
			cellCopy.addNum = cell.addNum;
			copy.itemList.add(cellCopy);
		}
		return copy;
	}
}
