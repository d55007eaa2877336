/*
 * A Wire message of five strings, set by tag through fillTagValue or copied field by field from
 * another instance. Tags run from 6 to 10 in the order the fields are declared, and equals and
 * hashCode visit the fields in that same order. hashCode caches its result in the inherited
 * hashCode field, and later field writes do not clear it.
 */
package com.alipay.distinguishprod.common.service.gw.model.route;

import com.squareup.wire.Message;

public final class LuckyCardModelPB extends Message {

	public static final String DEFAULT_LUCKYCARDNAME = "";
	public static final String DEFAULT_LUCKYCARDID = "";
	public static final String DEFAULT_LUCKYCARDLINK = "";
	public static final String DEFAULT_LUCKYCARDTITLE = "";
	public static final String DEFAULT_LUCKYCARDBTN = "";
	
	public static final int TAG_LUCKYCARDNAME = 6;
	public static final int TAG_LUCKYCARDID = 7;
	public static final int TAG_LUCKYCARDLINK = 8;
	public static final int TAG_LUCKYCARDTITLE = 9;
	public static final int TAG_LUCKYCARDBTN = 10;
	
	public LuckyCardModelPB(){
		
	}
	
	/**
	 * Passing null yields an empty message with all fields null rather than throwing.
	 */
	public LuckyCardModelPB(LuckyCardModelPB other){
		super();
		
		if(other != null){
			this.luckyCardName = other.luckyCardName;
			this.luckyCardId = other.luckyCardId;
			this.luckyCardLink = other.luckyCardLink;
			this.luckyCardTitle = other.luckyCardTitle;
			this.luckyCardBtn = other.luckyCardBtn;
		}
	}
	
	/**
	 * @Fields LuckyCardName:卡片名称
	 */
	public String luckyCardName; 

    /**
     * @Fields luckyCardId:福卡编号
     */
    public String luckyCardId; 
    
    /**
     * @Fields LuckyCardLink:链接
     */
    public String luckyCardLink;
    
    /**
	 * @Fields luckyCardTitle:标题
	 */
	public String luckyCardTitle;
	
    /**
	 * @Fields luckyCardBtn:按钮
	 */
	public String luckyCardBtn;

    /**
     * The class is final, so the instanceof check only accepts LuckyCardModelPB itself, which
     * keeps equals symmetric.
     */
    @Override
	public final boolean equals(Object obj) {
		if (obj == this){
		    return true;
		}
		
		if (!(obj instanceof LuckyCardModelPB)) {
		    return false;
		}
		
		final LuckyCardModelPB other = (LuckyCardModelPB) obj;
		
		return
		    equals(this.luckyCardName, other.luckyCardName)
		    &&equals(this.luckyCardId, other.luckyCardId)
		    &&equals(this.luckyCardLink, other.luckyCardLink)
		    &&equals(this.luckyCardTitle, other.luckyCardTitle)
		    &&equals(this.luckyCardBtn, other.luckyCardBtn)
		    ;
	}

	/**
	 * Tag 6 sets the name, 7 the id, 8 the link, 9 the title and 10 the button; other tags are
	 * ignored. Each value is cast to String, and returning this lets calls be chained.
	 */
	public final LuckyCardModelPB fillTagValue(int tag, Object value) {
		switch (tag) {
		    case TAG_LUCKYCARDNAME:
		    	luckyCardName = (String) value;
		    	break;
		    case TAG_LUCKYCARDID:
		    	luckyCardId = (String) value;
		    	break;
		    case TAG_LUCKYCARDLINK:
		    	luckyCardLink = (String) value;
		    	break;
		    case TAG_LUCKYCARDTITLE:
		    	luckyCardTitle = (String) value;
		    	break;
		    case TAG_LUCKYCARDBTN:
		    	luckyCardBtn = (String) value;
		    	break;
		}
		
		return this;
	}
	@Override
	public final int hashCode() {
		int result = hashCode;
		
		if (result == 0) {
            // Worked example: luckyCardName "a" (97) and luckyCardId "b" (98), with the rest null,
            // give 97*37+98 = 3687. The three remaining *37 steps then give 3687*50653 =
            // 186757611.
            result = (luckyCardName != null ? luckyCardName.hashCode() : 0);
            result = result * 37 + (luckyCardId != null ? luckyCardId.hashCode() : 0);
            result = result * 37 + (luckyCardLink != null ? luckyCardLink.hashCode() : 0);
            result = result * 37 + (luckyCardTitle != null ? luckyCardTitle.hashCode() : 0);
            result = result * 37 + (luckyCardBtn != null ? luckyCardBtn.hashCode() : 0);
            
            hashCode = result;
		}
		
		return result;
	}
	
}
