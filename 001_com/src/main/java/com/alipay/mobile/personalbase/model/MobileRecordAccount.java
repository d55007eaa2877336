/*
 * Represents a phone contact entry merged with a social account, stored through ORMLite with
 * mobileId as primary key. The init and refresh methods copy data in from a ContactAccount or
 * another record, pick a display name (remark name if set, else nickname), and pass it to
 * initNamePinyin, which fills the pinyin string and first-char columns through the given
 * PinyinSearchService. equals and hashCode are keyed on mobileId.
 */
package com.alipay.mobile.personalbase.model;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.db.MobileRecordDatabaseDaoImpl;
import com.alipay.mobile.personalbase.service.PinyinSearchService;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(daoClass = MobileRecordDatabaseDaoImpl.class)
public class MobileRecordAccount implements Serializable {

	private static final long	serialVersionUID		= 1393024708346575826L;

    @DatabaseField(columnName = "_id", id = true)
    public String               mobileId;										// ID

	@DatabaseField
	public String				phoneName;										// 手机本地联系人姓名

	@DatabaseField(index = true)
	public String				phoneNo;										// 手机本地联系人名下的电话号码

	/**
	 * The friend init methods copy this from the contact, except that a starred contact always
	 * gets 3.
	 */
	@DatabaseField
	public int					friendStatus;									// 好友状态

	@DatabaseField
    public String               nickName;										// 昵称

	@DatabaseField
    public String               remarkName;										// 备注名

	@DatabaseField
	public int					twoWayOfContact;

	@DatabaseField
	public int					activeAccount;									// 激活的账户

	@DatabaseField
	public String				headImageUrl;									// 头像

	@DatabaseField
	public String				account;										// LOGINID
	/**
	 * 显示的姓名标签类型
	 */
	@DatabaseField
	public boolean showAsMobile;

	/**
	 * 已经搜索时，显示的姓名标签类型
	 */
	@DatabaseField
	public boolean showAsActive;

	@DatabaseField
	public boolean realNameVisable;
	
	@DatabaseField
	public String realNameStatus;
	
	@DatabaseField
	public String name;

	@DatabaseField(index = true)
	public String				mobilePinyinStr;								// 拼音字符串

	@DatabaseField
	public String				mobileFirstChar;								// 拼音首字母

	@DatabaseField
	@Deprecated
	public int					orderNum;										// 拼音字母序号 -- 废弃

	@DatabaseField
	public int					matchedAccounts;								// 被关联的账户数（通讯录）

	@DatabaseField
	public int					combinedMatched;                                //手机通讯录去重后的参与者

	public String				searchPhoneName;								// 搜索中的名字
	public String				searchPhoneNo;									// 搜索中的电话号码

	/**
	 * A null or empty name gives "|" and "#". Otherwise each char is looked up in the service: a
	 * char with readings adds its first reading, a char without readings adds itself, and the
	 * whole result is upper-cased at the end.
	 */
	public void initNamePinyin(PinyinSearchService pinyinSearchService, String name) {

		if (TextUtils.isEmpty(name)) {
			mobilePinyinStr = "|";
			mobileFirstChar = "#";
			return;
		}

		StringBuilder mobilePinyinBuilder = new StringBuilder();
		int phoneNameSize = name.length();

		for (int index = 0; index < phoneNameSize; index++) {

			name = name.toUpperCase();
			char temp = name.charAt(index);

			String[] pinYinArray = pinyinSearchService.getPinyinStringArray(temp);
			if (pinYinArray == null) {
				// 不支持pinyin的符号
				if (index == 0) {

					mobileFirstChar = String.valueOf(temp);
					// At index 0 a char without readings is kept only if it is a Latin letter;
					// e.g. "1a" with no readings gives first char "#" and pinyin "|A", while "a1"
					// gives "A" and "A1".
					if (mobileFirstChar.matches("^[a-zA-Z].*$")) {
						mobilePinyinBuilder.append(mobileFirstChar);
					} else {
						mobileFirstChar = "#";
						mobilePinyinBuilder.append("|");
					}
				} else {
					mobilePinyinBuilder.append(temp);
				}

				continue;
			}

			mobilePinyinBuilder.append(pinYinArray[0]);

			if (index == 0) {
				// The first char comes from the first reading, upper-cased, so a first reading of
				// "zhang" gives "Z".
				mobileFirstChar = String.valueOf(pinYinArray[0].toUpperCase().charAt(0));
			}
		}

		mobilePinyinStr = mobilePinyinBuilder.toString().toUpperCase();
	}

	/**
	 * 刷新名称和头像等基本信息
	 */
	public void refreshInfo(PinyinSearchService pinyinSearchService, MobileRecordAccount account) {
		// base info
		this.name = account.name;
		nickName = account.nickName;
		this.remarkName = account.remarkName;
		headImageUrl = account.headImageUrl;
		this.account = account.account;

		String displayName = !TextUtils.isEmpty(this.remarkName) ? this.remarkName : this.nickName;

		// Uses this record's own phoneName and combinedMatched, not the argument's; e.g. phoneName
		// "Li", an empty remarkName and nickname "lee" with combinedMatched 1 give "Li(lee)".
		if (this.combinedMatched == 1) {
			displayName = phoneName + "(" + displayName + ")";
		}
		initNamePinyin(pinyinSearchService, displayName);
	}

	public void initMobilePinyin(PinyinSearchService pinyinSearchService) {

		final String name = phoneName;
		initNamePinyin(pinyinSearchService, name);
	}

	public void initNoBindingFriend(PinyinSearchService pinyinSearchService, ContactAccount friend) {

		// For a friend with no bound phone entry: the friend's userId becomes the key, the match
		// counts are zeroed, and phoneNo and phoneName are cleared before the pinyin is rebuilt.
		mobileId = friend.userId;
		friendStatus = friend.friendStatus;
		if(friend.starFriend){
			friendStatus = 3;
		}
		activeAccount = 0;
		matchedAccounts = 0;
		combinedMatched = 0;

		showAsMobile = true;

		// base info
		nickName = friend.nickName;
		remarkName = friend.remarkName;
		headImageUrl = friend.headImageUrl;
		account = friend.account;
		name = friend.name;

		showAsActive = false;

		if(!TextUtils.isEmpty(friend.realNameStatus)){
			realNameStatus = friend.realNameStatus;
		}

		realNameVisable = friend.realNameVisable;

		String displayName = !TextUtils.isEmpty(remarkName) ? remarkName : nickName;

		phoneNo = "";
		phoneName = "";

		initNamePinyin(pinyinSearchService, displayName);
	}

	/**
	 * Unlike initNoBindingFriend, this keeps phoneName and phoneNo, leaves showAsActive as it was
	 * and sets both counts to 1; a null phoneName is written into the pinyin source as "null".
	 */
	public void initOneBindingFriend(PinyinSearchService pinyinSearchService, ContactAccount friend) {

		mobileId = friend.userId;
		friendStatus = friend.friendStatus;
		if(friend.starFriend){
			friendStatus = 3;
		}
		activeAccount = 0;
		matchedAccounts = 1;
		combinedMatched = 1;

		showAsMobile = true;

		// base info
		nickName = friend.nickName;
		remarkName = friend.remarkName;
		headImageUrl = friend.headImageUrl;
		account = friend.account;
		name = friend.name;

		if(!TextUtils.isEmpty(friend.realNameStatus)){
			realNameStatus = friend.realNameStatus;
		}

		realNameVisable = friend.realNameVisable;

		String displayName = !TextUtils.isEmpty(remarkName) ? remarkName : nickName;
		initNamePinyin(pinyinSearchService, phoneName + "(" + displayName + ")");
	}

    /**
     * 无参构造方法
     */
    public MobileRecordAccount() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

	@Override
    public boolean equals(Object obj) {
        // Two records are equal when both mobileIds are non-null and match; if either id is null,
        // only the same instance is equal, through Object.equals.
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

		if (obj instanceof MobileRecordAccount) {
			if (this.mobileId == null || ((MobileRecordAccount) obj).mobileId == null) {
				return super.equals(obj);
			}
            return this.mobileId.equals(((MobileRecordAccount) obj).mobileId);
        }

        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // A null mobileId hashes to 31 and any other id to 31 plus its hash, so records equal by
        // mobileId share a hash.
        int hashCode = 0;
		if (mobileId == null) {
			hashCode = 0;
		} else {
            hashCode = mobileId.hashCode();
        }
        return 31 + hashCode;
    }
}
