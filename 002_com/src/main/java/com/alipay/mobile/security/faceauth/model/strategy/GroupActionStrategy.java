/*
 * Builds a fixed two-action sequence, one code from {0, 1} and one from {5, 7}, in random order;
 * phase is ignored.
 */
package com.alipay.mobile.security.faceauth.model.strategy;

import com.alipay.mobile.security.bio.utils.BioLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class GroupActionStrategy extends DefaultActionStrategy {
	int[] ids1 = { 0, 1 };
	int[] ids2 = { 5,7 };
	
	public GroupActionStrategy(){
		
	}
	
	@Override
	public List getRandom(int phase) {
		List list = new ArrayList();
		Random ram = new Random();
		int temp1 = ids1[ram.nextInt(2)];
		int temp2 = ids2[ram.nextInt(2)];
		list.add((Integer) temp1);
		list.add((Integer) temp2);
		int num = ram.nextInt(2);
		switch (num) {
		case 0:
			// Sorting puts the {0, 1} code first, since both are below 5 and 7. Reversing puts the
			// {5, 7} code first, so [0, 7] becomes [7, 0].
			Collections.sort(list);
			break;
		case 1:
			Collections.reverse(list);
			break;
		default:
			break;
		}
		BioLog.i("action list:"+list);
        return list;
	}
	
	public int getMotionCount(){
		return 2;
	}
}
