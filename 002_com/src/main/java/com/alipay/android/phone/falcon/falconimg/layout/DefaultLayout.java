/*
 * Builds the default picture grid for a given picture count. Each case fills a LayoutDetail with
 * CellDetail entries whose positions and sizes are fractions of the full grid width. Counts one to
 * four get fixed templates. Five or more use a five-cell template whose last cell records how many
 * pictures did not fit, and that layout is then passed through SmartCalcLayout.getCopyLayout. Zero
 * or a negative count returns null.
 */
package com.alipay.android.phone.falcon.falconimg.layout;

import android.widget.ImageView.ScaleType;

import com.alipay.android.phone.falcon.falconimg.layout.Util.falconLog;

public  class DefaultLayout {

	/**
	 * 按图片数量返回宫格布局：
		1张   图案宫格布局
		2张   图案宫格布局
        3张   图案宫格布局
        4张   图案宫格布局
        5张及以上   5宫格布局，多出的图片数记入addNum
        其他数量返回null
	 */
	public static LayoutDetail getLayoutDetail(int number){
		// Stays null for zero or negative counts, which no case handles.
		LayoutDetail layout=null;
		switch(number){
		case 1:
			layout=new LayoutDetail();
			layout.fullHeight=1;
			layout.layoutType=KeyManager.PIC1;
			layout.weight=1;
			
			CellDetail cell1_0=new CellDetail();
			cell1_0.upLeftx=0.000f;
			cell1_0.upLefty=0.000f;
			cell1_0.width=1f;
			cell1_0.height=1f;
			
			// Only the single-picture cell sets scaleType and addNum explicitly.
			cell1_0.scaleType=ScaleType.CENTER_CROP;
			cell1_0.addNum=0;
			layout.itemList.add(cell1_0);
			
			break;
		case 2:
			layout=new LayoutDetail();
			// Two squares side by side: 0.4935 + 0.013 gap + 0.4935 = 1. fullHeight equals the
			// cell height because there is a single row.
			layout.fullHeight=0.4935f;
			layout.layoutType=KeyManager.PIC2_3;
			layout.weight=1f;
			
			CellDetail cell2_0=new CellDetail();
			cell2_0.upLeftx=0.000f;
			cell2_0.upLefty=0.000f;
			cell2_0.height=0.4935f;
			cell2_0.width=0.4935f;
			layout.itemList.add(cell2_0);
			
			CellDetail cell2_1=new CellDetail();
			cell2_1.upLeftx=0.5065f;
			cell2_1.upLefty=0.000f;
			cell2_1.height=0.4935f;
			cell2_1.width=0.4935f;
			layout.itemList.add(cell2_1);
			
			
			break;
		case 3:
			layout=new LayoutDetail();
			layout.fullHeight=1f;
			layout.layoutType=KeyManager.PIC3_4;
			layout.weight=1f;
			
			CellDetail cell3_0=new CellDetail();
			cell3_0.upLeftx=0.000f;
			cell3_0.upLefty=0.000f;
			cell3_0.height=1.0f;
			// The tall left cell (0.6602) plus a 0.013 gap puts the right column at 0.6732, and
			// 0.6732 + 0.3268 = 1. The two right cells stack at 0 and 0.5065, and 0.5065 + 0.4935
			// = 1.
			cell3_0.width=0.6602f;
			layout.itemList.add(cell3_0);
			
			CellDetail cell3_1=new CellDetail();
			cell3_1.upLeftx=0.6732f;
			cell3_1.upLefty=0.000f;
			cell3_1.height=0.4935f;
			cell3_1.width=0.3268f;
			layout.itemList.add(cell3_1);
			
			CellDetail cell3_2=new CellDetail();
			cell3_2.upLeftx=0.6732f;
			cell3_2.upLefty=0.5065f;
			cell3_2.height=0.4935f;
			cell3_2.width=0.3268f;
			layout.itemList.add(cell3_2);
			
			
			break;
		case 4:
			layout=new LayoutDetail();
			// fullHeight matches the big left cell. The right column starts at 0.7269 + 0.013 =
			// 0.7399 and ends at 1.
			layout.fullHeight=0.7933f;
			layout.layoutType=KeyManager.PIC4_2;
			layout.weight=1f;
			
			CellDetail cell4_0=new CellDetail();
			cell4_0.upLeftx=0.000f;
			cell4_0.upLefty=0.000f;
			cell4_0.height=0.7933f;
			cell4_0.width=0.7269f;
			layout.itemList.add(cell4_0);
			
			CellDetail cell4_1=new CellDetail();
			cell4_1.upLeftx=0.7399f;
			cell4_1.upLefty=0.000f;
			cell4_1.height=0.2601f;
			cell4_1.width=0.2601f;
			layout.itemList.add(cell4_1);
			
			CellDetail cell4_2=new CellDetail();
			cell4_2.upLeftx=0.7399f;
			// Small cells step down by 0.2731, which is the 0.2601 height plus the 0.013 gap.
			cell4_2.upLefty=0.2731f;
			cell4_2.height=0.2601f;
			cell4_2.width=0.2601f;
			layout.itemList.add(cell4_2);
			
			
			CellDetail cell4_3=new CellDetail();
			cell4_3.upLeftx=0.7399f;
			cell4_3.upLefty=0.5462f;
			cell4_3.height=0.2601f;
			cell4_3.width=0.2601f;
			layout.itemList.add(cell4_3);
			
			
			break;
		default:
			if(number>=5){
				layout=new LayoutDetail();
				layout.fullHeight=0.8315f;
				layout.layoutType=KeyManager.PIC5_1;
				layout.weight=1f;
				// Counts the pictures beyond five. For eight pictures, diff is 3, and it is stored
				// on both the last cell and the layout.
				int diff=0;
				if(number>5){
					diff=number-5;
				}
				// The top row has two 0.4935 squares. The bottom row starts at 0.5065 with 0.325
				// cells at x 0, 0.338 and 0.675, and 0.5065 + 0.325 = 0.8315, which is fullHeight.
				CellDetail cell5_1=new CellDetail();
				cell5_1.upLeftx=0;
				cell5_1.upLefty=0;
				cell5_1.height=0.4935f;
				cell5_1.width=0.4935f;
				layout.itemList.add(cell5_1);
				
				CellDetail cell5_2=new CellDetail();
				cell5_2.upLeftx=0.5065f;
				cell5_2.upLefty=0;
				cell5_2.height=0.4935f;
				cell5_2.width=0.4935f;
				layout.itemList.add(cell5_2);
				
				CellDetail cell5_3=new CellDetail();
				cell5_3.upLeftx=0;
				cell5_3.upLefty=0.5065f;
				cell5_3.height=0.325f;
				cell5_3.width=0.325f;
				layout.itemList.add(cell5_3);
				
				CellDetail cell5_4=new CellDetail();
				cell5_4.upLeftx=0.338f;
				cell5_4.upLefty=0.5065f;
				cell5_4.height=0.325f;
				cell5_4.width=0.324f;
				layout.itemList.add(cell5_4);
				
				CellDetail cell5_5=new CellDetail();
				cell5_5.upLeftx=0.675f;
				cell5_5.upLefty=0.5065f;
				cell5_5.height=0.325f;
				cell5_5.width=0.325f;
				cell5_5.addNum=diff;
				layout.addNum=diff;
				falconLog.info3("SmartCalcLayout addNum："+diff);
				layout.itemList.add(cell5_5);
				
				
				// For five or more pictures the method returns what getCopyLayout gives back, not
				// the instance built above.
				layout=SmartCalcLayout.getCopyLayout(layout);
			}
			break;
		
		}
		
		return layout;
		
	}

}
