/*
 * Draws a random sequence of distinct action codes and maps each code to a liveness detector type.
 * getDetectionTypes calls the overridable getRandom, so subclasses supply other codes while
 * reusing the mapping.
 */
package com.alipay.mobile.security.faceauth.model.strategy;

import com.alipay.mobile.security.bio.utils.BioLog;
import com.megvii.livenessdetection.Detector;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class DefaultActionStrategy implements ActionStrategy{

	public DefaultActionStrategy(){
	}
	
	/**
	 * Codes 0 to 7 map in order, and 8 or any other value becomes DONE. A non-Integer element
	 * makes the cast throw.
	 */
	public List getDetectionTypes(int phase) {
		List list = getRandom(phase);
		CopyOnWriteArrayList cou = new CopyOnWriteArrayList();
		Detector.DetectionType etype;
		for (Object type : list) {
			switch ((Integer) type) {
			case 0:
				etype = Detector.DetectionType.BLINK;
				break;
			case 1:
				etype = Detector.DetectionType.MOUTH;
				break;
			case 2:
				etype = Detector.DetectionType.POS_PITCH;
				break;
			case 3:
				etype = Detector.DetectionType.POS_YAW_LEFT;
				break;
			case 4:
				etype = Detector.DetectionType.POS_YAW_RIGHT;
				break;
			case 5:
				etype = Detector.DetectionType.POS_YAW;
				break;
			case 6:
				etype = Detector.DetectionType.POS_PITCH_UP;
				break;
			case 7:
				etype = Detector.DetectionType.POS_PITCH_DOWN;
				break;
			case 8:
			default:
				etype = Detector.DetectionType.DONE;
				break;
			}
			cou.add(etype);
		}

		return cou;
	}

	@Override
	public int getMotionCount() {
		
		return 0;
	}

	@Override
	public List getRandom(int phase) {
		// random 0-4
		// 0:眨眼 1: 张嘴 2: 点头 3:左摇头 4右摇头 5:转向 6:仰头 7:底头 
		List list = new ArrayList();
		// 5种
		int faceLivePhases = 5;
		Random ram = new Random();
		// used[k] records codes already drawn, so the do-while redraws until it hits a new one.
		boolean[] used = new boolean[faceLivePhases];
		// -----------------------------------求互异的n个数---------------------------
		for (int i = 0; i < faceLivePhases; i++) {// 此循环保证产生faceLivePhases个互异的数
			int temp;
			do {
				// nextInt(faceLivePhases)返回一个伪随机数（包含0，不包含faceLivePhases）
				temp = ram.nextInt(faceLivePhases);
			} while (used[temp]); // 当used的第temp个为true（即temp已经出现过一次），则进行下一次循环
									// false（即temp没有出现过）时，do..while循环结束执行下面的语句
			used[temp] = true;
			// The check comes before adding, so phase caps the length. Phase 2 keeps two distinct
			// draws such as [3, 0], and phase 0 gives an empty list. Phase 5 or more, or a
			// negative phase, gives all five codes.
			if (list.size() == phase)
				break;
			list.add((Integer) temp);
		}
		BioLog.i("action list:"+list);
        return list;
	}
}
