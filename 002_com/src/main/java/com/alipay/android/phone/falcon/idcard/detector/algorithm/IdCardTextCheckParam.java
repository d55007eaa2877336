/*
 * Holds the region and threshold settings passed to native init. algorithmInit overwrites the
 * twelve region fields, while the thresholds and idcard_params keep these constructor defaults
 * unless a caller sets them.
 */
package com.alipay.android.phone.falcon.idcard.detector.algorithm;

public class IdCardTextCheckParam {
	    public double img_x;
	    public double img_y;
	    public double img_w;
	    public double img_h;
	    
	    public double face_x;
	    public double face_y;
	    public double face_w;
	    public double face_h; 
	    
	    public double emblem_x;
	    public double emblem_y;
	    public double emblem_w;
	    public double emblem_h;
	    
	    public double face_sharpness_threshold;
	    public double verso_sharpness_threshold; 
	    public double face_stability_threshold;
	    public double verso_stability_threshold;
	    public double papers_stability_threshold; 	
	    public double papers_sharpness_threshold; 

	    public String  idcard_params;
	    
	    public IdCardTextCheckParam() {
	    	img_x = 0.0;
	    	img_y = 0.0; 
		    img_w = 0.0;
		    img_h = 0.0;
		    
		    face_x = 0.0;
	    	face_y = 0.0; 
	    	face_w = 0.0;
		    face_h = 0.0;
		    
		    emblem_x = 0.0;
	    	emblem_y = 0.0; 
		    emblem_w = 0.0;
		    emblem_h = 0.0;
		    
		    // Sharpness thresholds default to 40 and stability to 0.9, except papers stability,
		    // which is stricter at 0.95.
		    face_sharpness_threshold = 40;
		    verso_sharpness_threshold = 40;
		    face_stability_threshold = 0.9;
		    verso_stability_threshold = 0.9;
		    papers_sharpness_threshold = 40;
		    papers_stability_threshold = 0.95;
		    
		    // Starts as an empty string, not null.
		    idcard_params = "";
	    }
}
