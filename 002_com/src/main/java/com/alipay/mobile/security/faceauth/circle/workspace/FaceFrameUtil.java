/*
 * Turns one face frame into a flat map of string values, keyed by measurement name, for event
 * records. Each value is turned into text by string concatenation. A null frame gives null instead
 * of a map. When the frame has no face rectangle, the three rectangle keys still appear with empty
 * strings, so every key is always present.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

import android.graphics.RectF;

import com.alipay.mobile.security.faceauth.api.FaceFrame;

import java.util.HashMap;
import java.util.Map;

public class FaceFrameUtil {

	public static Map getFaceParam(FaceFrame faceFrame) {
		if(faceFrame == null)
			return null;
        Map map = new HashMap();

        map.put("fquality", faceFrame.getFaceQuality() + "");
        map.put("flight", faceFrame.getBrightness() + "");

        RectF rect = faceFrame.getFacePos();
        if(rect != null) {
            // The width comes from RectF as right minus left, so left 10 and right 110 give
            // "100.0".
            map.put("frectwidth", rect.width() + "");
            map.put("frectX", rect.left + "");
            map.put("frectY", rect.top + "");
        } else {
        	map.put("frectwidth", "");
        	map.put("frectX", "");
        	map.put("frectY", "");
        }

        map.put("facePitch", faceFrame.getPitchAngle() + "");
        map.put("faceYaw", faceFrame.getYawAngle() + "");

        map.put("faceEyeLeftDet", faceFrame.getEyeLeftDet() + "");
        map.put("faceEyeRightDet", faceFrame.getEyeRightDet() + "");

        map.put("faceMouthDet", faceFrame.getMouthDet() + "");

        map.put("faceEyeLeftHwratio", faceFrame.getLeftEyeHwratio() + "");
        map.put("faceEyeRightHwratio", faceFrame.getRightEyeHwratio() + "");

        map.put("faceGaussian", faceFrame.getGaussianBlur() + "");

        map.put("faceMotion", faceFrame.getMotionBlur() + "");

        map.put("faceMouthOcclusion", faceFrame.getMouthOcclusion() + "");

        map.put("faceEyeLeftOcclusion", faceFrame.getEyeLeftOcclussion() + "");

        map.put("faceEyeRightOcclusion", faceFrame.getEyeRightOcclussion() + "");

        map.put("integrity", faceFrame.getIntegrity() + "");
        map.put("glasses", faceFrame.getWearGlass() + "");
        
        map.put("fgyroangle", faceFrame.getFgyroangle() + "");
        map.put("deviceLight", faceFrame.getDeviceLight() + "");
        return map;
    }
}
