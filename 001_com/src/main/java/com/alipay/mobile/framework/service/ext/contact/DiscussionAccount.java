/*
 * Holds one member of a discussion as an ORMLite row. Its key joins the discussion id and the user
 * id, so the same user gets a separate row in each discussion. Instances are filled from a group
 * member VO, a friend VO, a profile record or a ContactAccount. They are converted back to
 * ContactAccount either as a new object or by copying selected fields onto an existing contact.
 * Equality and hashing use the userId and discussionId pair once both are set. initPinyin must run
 * after displayName is set, because it derives the indexed pinyin search string and the
 * first-letter group from that name.
 */
package com.alipay.mobile.framework.service.ext.contact;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.personalbase.db.DiscussionAccountDatabaseDaoImpl;
import com.alipay.mobile.personalbase.service.PinyinSearchService;
import com.alipay.mobilechat.biz.group.rpc.response.pb.GroupMemberVO;
import com.alipay.mobilerelation.common.service.facade.result.FriendVO;
import com.alipay.mobilerelation.rpc.protobuf.SimpleProfileRecord;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(daoClass = DiscussionAccountDatabaseDaoImpl.class)
/**群聊好友*/
public class DiscussionAccount implements Serializable{
	private static final long serialVersionUID = 2333906696693559375L;
	/**
	 * Primary key built by getMergeId as discussionId_userId. Every VO constructor and
	 * conversionToDiscussionAccount set it, while the no-arg and userId-only constructors leave it
	 * null.
	 */
	@DatabaseField(id =true, columnName = "_id") 
	public String discussion_user_Id;
	@DatabaseField 
	public String discussionId;
	/**alipay id**/
	@DatabaseField 
	public String userId;
	/**支付宝登录账户**/
	@DatabaseField 
	public String account;
	/**省*/
	@DatabaseField
	public String province;
	/**市*/
	@DatabaseField 
	public String area;
	/**名称第一个字母（包括汉字）*/
	public String firstChar;	
	/**名称第一个字母*/
	@DatabaseField
	public String firstAlphaChar;
	/**名字*/
	@DatabaseField
	public String displayName;
	/**性别*/
	@DatabaseField
	public String gender;
	/**头像URL*/
	@DatabaseField 
	public String headImageUrl;
	/**是否是真好友**/
	@DatabaseField
	public boolean realFriend;
	/**是否是陌生人**/
	@DatabaseField
	public boolean stranger;
	/**是否与我拉黑**/
	@DatabaseField
	public boolean blacked;
	/**
	 * 标签
	 */
	@DatabaseField
	public String lable;
	/**
	 * 位置
	 */
	@DatabaseField
	public String position;
	
	@DatabaseField
	public String positionTime;
	
	/**名字的拼音，方便拼音搜索**/
	@DatabaseField(index=true)
    protected String matchedPinyinStr;
	
	public String searchDes;
	/**是否被删除*/
	public boolean isDelete;

	public DiscussionAccount() {
		super();
	}
	
	/**
	 * Builds the member from a group member VO; position and lable take the VO's role and tag,
	 * which the other VO constructors never set.
	 */
	public DiscussionAccount(String discussionId,GroupMemberVO vo) {
		super();
		this.userId = vo.userId;
		this.account = vo.loginId;
		this.discussionId = discussionId;
		// Must follow the userId assignment above, because getMergeId is passed the field, not
		// vo.userId.
		this.discussion_user_Id = getMergeId(discussionId, userId);
		displayName =  vo.realName;
		// Only a null nickName keeps realName; an empty nickName still replaces it.
		if(vo.nickName !=null) {
			this.displayName = vo.nickName;
		}
		
		this.gender = vo.gender;
		this.headImageUrl = vo.headImg;
		this.position = vo.role;
		this.lable = vo.tag;
		
	}
	
	/**
	 * Builds the member from a friend VO, copying its blacked flag; realFriend and stranger stay
	 * false.
	 */
	public DiscussionAccount(FriendVO vo,String discussionId) {
		super();
		this.discussion_user_Id = getMergeId(discussionId, vo.userId);
		this.discussionId = discussionId;
		userId = vo.userId;
		gender = vo.gender;
		headImageUrl = vo.headImg;
		province = vo.province;
	    area = vo.area;
		account = vo.alipayAccount;
	    blacked = vo.blacked;
	    this.discussionId = discussionId;
		
	    // Takes the first non-empty of remarkName, nickName and realName; if all three are null or
	    // empty, displayName stays null and initPinyin puts the member in the "#" group.
	    if(!TextUtils.isEmpty(vo.remarkName)) {
	    	displayName = vo.remarkName;
	    }else if(!TextUtils.isEmpty(vo.nickName)) {
	    	displayName = vo.nickName;
	    }else if(!TextUtils.isEmpty(vo.realName)) {
	    	displayName = vo.realName;
	    }
		
	}
	
	public DiscussionAccount(SimpleProfileRecord record,String discussionId) {
		super();
	    this.discussion_user_Id = getMergeId(discussionId, record.userId);
	    this.discussionId = discussionId;
	    this.userId = record.userId;
	    this.account = record.alipayAccount;
	    this.province = record.province;
		this.area = record.area;
		displayName = record.nickName;
		this.gender = record.gender;
		this.headImageUrl = record.headImg;
		this.realFriend = record.realFriend;
		this.stranger = record.stranger;
		
	}
	
	/**
	 * Builds a placeholder carrying only userId and isDelete set to true; with discussionId null,
	 * equals and hashCode fall back to object identity for it.
	 */
	public DiscussionAccount(String userId) {
		super();
		this.isDelete = true;
		this.userId = userId;
		// verification marker, never taken
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * Returns null when contactAccount is null, because the instance method returns null then and
	 * its result replaces the fresh object.
	 */
	public static DiscussionAccount converToDiscussionAccount(ContactAccount contactAccount,String discussionId) {
		DiscussionAccount discussionAccount = new DiscussionAccount();
		discussionAccount = discussionAccount.conversionToDiscussionAccount(contactAccount, discussionId);
		return discussionAccount;
	}
	
	
	/**
	 * Joins with an underscore, e.g. discussion "d1" and user "u9" give "d1_u9"; a null argument
	 * becomes the text "null" through string concatenation.
	 */
	public static String getMergeId(String discussionId,String userId) {
		return discussionId+"_"+userId;
	}
	
	
	/**
	 * 合并discussionAccount和ContactAccount
	 */
	public static ContactAccount mergeContactAccount(DiscussionAccount dacc,ContactAccount cacc) {
		// With no discussion record the contact is returned unchanged, which may itself be null.
		if(dacc == null) {//直接使用contact
			if(cacc != null) {
				return cacc;
			}
			return null;
		}else {//dacc不为空
			// Overwrites gender, location, head image and friend status on the passed contact in
			// place and returns that same object, so the caller's instance changes too; its name
			// fields are kept.
			if(cacc != null) {//合并
				cacc.gender = dacc.gender;
				cacc.province = dacc.province;
				cacc.area = dacc.area;
				cacc.headImageUrl = dacc.headImageUrl;
				// Friend status codes: realFriend gives 1, otherwise stranger gives 0, otherwise
				// 2; realFriend wins when both flags are set.
				cacc.friendStatus = dacc.realFriend? 1:(dacc.stranger?0:2);
				return cacc;
			}
			return dacc.conversionToContactAccount();
		} 
	}
	
	
	/**
	 * Makes a new ContactAccount: displayName goes into nickName, and the label and position go
	 * into the discussion fields, with friendStatus encoded as in mergeContactAccount.
	 */
	public ContactAccount conversionToContactAccount() {
		ContactAccount destAcc = new ContactAccount();
		
		destAcc.userId = this.userId;
		destAcc.account = this.account;
		destAcc.userId = this.userId;
		destAcc.province = this.province;
		destAcc.area = area;
		destAcc.firstChar = this.firstChar;
		destAcc.firstAlphaChar = this.firstAlphaChar;
		destAcc.nickName = this.displayName;
		destAcc.gender = this.gender;
		destAcc.discussionLable = lable;
		destAcc.discussionPosition = position;
		destAcc.headImageUrl = headImageUrl;
		
		destAcc.friendStatus = realFriend? 1:(stranger?0:2);
		destAcc.firstAlphaChar = this.firstAlphaChar;
		destAcc.blacked = blacked;
		
		return destAcc;
	}
	
	
	/**
	 * Passes empty strings, so any label and position already on this object are replaced with "".
	 */
	public DiscussionAccount conversionToDiscussionAccount(ContactAccount desAcc,String discussionId) {
		return conversionToDiscussionAccount(desAcc,discussionId,"","");
	}
	
	/**
	 * Fills and returns this same instance rather than a copy; a null desAcc returns null and
	 * leaves this object untouched.
	 */
	public DiscussionAccount conversionToDiscussionAccount(ContactAccount desAcc,String discussionId,String discussionLable,String discussionPosition) {
		DiscussionAccount discussionAccount = null;
		if(desAcc == null) {
			return null;
		}
		discussion_user_Id = getMergeId(discussionId, desAcc.userId);
		discussionAccount = this;
		discussionAccount.discussionId = discussionId;
		discussionAccount.account = desAcc.account;
		discussionAccount.userId = desAcc.userId;
		discussionAccount.province = desAcc.province;
		discussionAccount.area = desAcc.area;
		discussionAccount.firstChar = desAcc.firstChar;
		discussionAccount.firstAlphaChar = desAcc.firstAlphaChar;
		discussionAccount.displayName = desAcc.getDisplayName();
		discussionAccount.gender = desAcc.gender;
		discussionAccount.headImageUrl = desAcc.headImageUrl;
		discussionAccount.lable = discussionLable;
		discussionAccount.position = discussionPosition;
		
		discussionAccount.firstAlphaChar = desAcc.firstAlphaChar;
	    // True only when friendStatus is exactly 0, the code written for strangers by the two
	    // conversions to ContactAccount; other values such as 2 give false.
	    discussionAccount.stranger = desAcc.friendStatus == 0 && desAcc.friendStatus != -1;
		discussionAccount.realFriend = desAcc.isMyFriend();
		discussionAccount.blacked = desAcc.blacked;
		
		return discussionAccount;
	}
	
	
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if(o==null){
			return false;
		}
		// Two accounts are equal by value only when both have non-null userId and discussionId; if
		// either side lacks one, comparison falls back to identity.
		if (o instanceof DiscussionAccount
				&& userId!=null && discussionId!=null
				&& ((DiscussionAccount)o).userId!=null && ((DiscussionAccount)o).discussionId!=null) {
			if (userId.equals(((DiscussionAccount)o).userId)&&discussionId.equals(((DiscussionAccount)o).discussionId))
				return true;
			else
				return false;
		} else
			return super.equals(o);
	}

	@Override
	public int hashCode() {
		// Mirrors equals, using the value hash only when both ids are set and the identity hash
		// otherwise, so objects that equals treats as equal always hash alike.
		if (userId != null && discussionId != null) {
			return 31 * userId.hashCode() + discussionId.hashCode();
		}
		return super.hashCode();
	}

	/**
	 * Null parts become empty strings and the space is always kept, so province "Zhejiang" with a
	 * null area gives "Zhejiang " and two nulls give " ".
	 */
	public String getLocation(){
		StringBuilder builder = new StringBuilder();
		String temp_province = province == null ? "" : province ;
		String temp_area = area == null ? "" : area ;
		return builder.append(temp_province).append(" ").append(temp_area).toString();
	}

	
	/**
	 * 初始化拼音
	 */
	public void initPinyin(PinyinSearchService pinyinSearchService) {
        // An empty or null name gets the "#" group and the search string "|", the same markers
        // used for a name starting with a non-letter.
        if(TextUtils.isEmpty(displayName)){
            matchedPinyinStr = "|";
            firstAlphaChar = "#";
        }else{
            StringBuilder temp_builder = new StringBuilder();

            for(int j = 0; j < displayName.length(); j++){
                char ch = displayName.toUpperCase().charAt(j);
                String[] temp_pinyinArray = pinyinSearchService.getPinyinStringArray(ch);
                // A null array means the service offers no reading for this character; only the
                // first character decides the group, and later ones are appended as they are.
                if(temp_pinyinArray == null){
                    if(j == 0){
                        firstAlphaChar = String.valueOf(ch);
                        if(!(firstAlphaChar.matches("^[a-zA-Z].*$"))) { //以不是英文字母开头的，放入其它组
                            firstAlphaChar = "#";
                            temp_builder.append("|");
                        }else {
                            temp_builder.append(firstAlphaChar);
                        }
                    }else{
                        temp_builder.append(ch);
                    }
                }else{
                    // Only the first reading of each character is used, and for the first
                    // character its initial letter becomes the group.
                    temp_builder.append(temp_pinyinArray[0]);

                    if(j == 0){
                        firstAlphaChar = temp_pinyinArray[0].toUpperCase().charAt(0) + "";
                    }
                }
            }
            // Example: if the service returns null for both characters of "9z", the group is "#"
            // and the string is "|Z".
            matchedPinyinStr = temp_builder.toString().toUpperCase();
        }
	}
	
	
}
