/*
 * Opens the encrypted local client database at schema version 22, creating the user-info and
 * gesture-config tables on first use and migrating older databases on upgrade. onUpgrade first
 * adds columns and tables in ascending version order, then runs data passes whose layering must
 * match. Older rows are first Des-encrypted (encryptUserInfo, encryptGestureDefaults), then
 * wrapped with dynamic encryption (encryptGestureFields), then unwrapped by decryptGestureInfo and
 * re-packed into one colorStr column (encryptColorStr). Every data pass reads and writes rows
 * through the lazily cached DAO from getUserDataDao. encryptGestureFields and encryptColorStr also
 * record a per-user timestamp in a SharedPreferences file.
 */
package com.alipay.mobile.framework.service.ext.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.security.Des;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.bean.ColorInfo;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.security.gesture.GestureConfigDBItem;
import com.alipay.mobile.security.gesture.util.GesutreContainUtil;
import com.j256.ormlite.android.apptools.SqlcryptoOrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

import lombok.SneakyThrows;

public class ClientDataBaseHelper extends SqlcryptoOrmLiteSqliteOpenHelper {
	public static final String DATABASE_NAME="alipayclient.db";
	
	/**
	 * Cached DAO for the UserInfo table; filled on first getUserDataDao call and cleared by close
	 * so a reopened helper fetches a fresh one.
	 */
	private Dao userDataDao = null;
	/**
	 * Des key used to encrypt identity columns in encryptUserInfo and to decrypt userId again in
	 * encryptColorInfo.
	 */
	public static final String SCREATEKEY = "userInfo";
	/**
	 * SharedPreferences file that maps each userId (newlines removed) to the timestamp written
	 * alongside its encrypted gesture data.
	 */
	public static final String SHAREDPREFFILE = "agr_set_id";
	
	public ClientDataBaseHelper(Context context) {		
		// The version 22 passed here must match the literal 22 checked in onUpgrade, or no
		// migration runs.
		super(context, DATABASE_NAME, null, 22);
	}

	/**
	 * 关闭已经打开的数据库
	 */
	public void close() {
		super.close();
		// Dropping the cached DAO ensures getUserDataDao does not hand out a DAO bound to the
		// closed connection.
		userDataDao = null;
	}

	/**
	 * 创建新的表对象
	 * 
	 * @param cls
	 *            传入对象构建表
	 */
	public void createNewTable(Class cls) {
		try {
			// Existing tables are left alone; failures are only logged, so callers get no signal
			// that creation failed.
			TableUtils.createTableIfNotExists(connectionSource, cls);
		} catch (SQLException e) {
			LoggerFactory.getTraceLogger().error(ClientDataBaseHelper.class.getName(), "创建新表失败", e);
		}
	}

	/**
	 * 获得当前登录用户的DAO 用于对象化操作
	 * 
	 * @return Dao 返回对应表对象的Dao
	 */
	@SneakyThrows
	public Dao getUserDataDao() {

		// @SneakyThrows lets a SQLException from getDao escape unchecked, so callers (the upgrade
		// passes) see it as a plain Exception.
		if (userDataDao == null) {
			userDataDao = getDao(UserInfo.class);
		}
		return userDataDao;
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			LoggerFactory.getTraceLogger().info(ClientDataBaseHelper.class.getName(), "onCreate");

			// Uses the helper's own connectionSource field rather than the parameter; both tables
			// are created if absent, and any failure is logged rather than rethrown.
			TableUtils.createTableIfNotExists(this.connectionSource, UserInfo.class);
			TableUtils.createTableIfNotExists(this.connectionSource, GestureConfigDBItem.class); // 将 gesture table也建表
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error(ClientDataBaseHelper.class.getName(), "创建数据库失", e);
            LoggerFactory.getTraceLogger().error("StackTrace", e);
		}
	}
	
	/**
	 * Left empty, so no per-connection settings are applied when the database is opened.
	 */
	@Override
	protected void onConfigure(SQLiteDatabase db) {
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase database,
			ConnectionSource connectionSource, int oldVersion, int newVersion) {
		// Migration runs only when moving to exactly 22 from another version. Example with
		// oldVersion 15: the column blocks for below 16, 17, 19, 20, 21 and 22 run, then
		// encryptColorStr, updateUserInfoToken and the hrdyutr DELETE; the blocks for below 8, 10
		// and 15 are skipped.
		if(oldVersion != 22 && newVersion == 22) {
			//升级版本，执行新旧版本不同的操作
			if(oldVersion < 2){
				LoggerFactory.getTraceLogger().error(ClientDataBaseHelper.class.getName(), "执行数据库版本更新操作");
				// Not wrapped in try, so a failure here propagates out of onUpgrade and skips
				// every later step.
				database.execSQL("ALTER TABLE taobaouserinfo ADD COLUMN userId;");
			}

			if(oldVersion < 5) {
                LoggerFactory.getTraceLogger().info("ClientDataBaseHelper", "修改userinfo增加无线域账户标");
                // These two ALTERs are also unguarded; if either throws, the followaccountinfo
                // rebuild below never runs.
                database.execSQL("ALTER TABLE userinfo ADD COLUMN isWirelessUser bool;"); // 增加是否是无线域账户标记
                database.execSQL("ALTER TABLE userinfo ADD COLUMN isBindCard bool;"); //绑卡账户
                LoggerFactory.getTraceLogger().info("ClientDataBaseHelper", "覆盖安装的时候，重建关注信息");
                Cursor cursor = null;
                ContentValues cv = null;
                try {
                    //查询出原来置顶的信息
                    String topsql = "select avatar,followObjectId,followType,gmtFollowTime,latestMsg,latestMsgThridAccount, name,publicType,thirdPartyNo,unReadMsgCount,userId,latestMsg from followaccountinfo where top=1 limit 1";
                    cursor = database.rawQuery(topsql, new String[0]);
                    if (cursor != null) {
                        // moveToFirst on an empty result leaves the cursor after the last row, so
                        // the isAfterLast check leaves cv null and nothing is reinserted.
                        cursor.moveToFirst();
                        if (!cursor.isAfterLast()) {
                            cv = new ContentValues();
                            cv.put("avatar", cursor.getString(0));
                            cv.put("followObjectId", cursor.getString(1));
                            cv.put("followType", cursor.getString(2));
                            cv.put("gmtFollowTime", cursor.getLong(3));
                            cv.put("latestMsg", cursor.getString(4));
                            cv.put("latestMsgThridAccount", cursor.getString(5));
                            // Columns not present in the old row get fixed values: msgNoteType
                            // "number", top true and topOperateTime set to the current time.
                            cv.put("msgNoteType", "number");
                            cv.put("name", cursor.getString(6));
                            cv.put("publicType", cursor.getString(7));
                            cv.put("thirdPartyNo", cursor.getString(8));
                            cv.put("top", true);
                            cv.put("topOperateTime", System.currentTimeMillis());
                            cv.put("unReadMsgCount", cursor.getInt(9));
                            cv.put("userId", cursor.getString(10));
                            cv.put("latestMsg", cursor.getString(11));
                        }
                    }
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error("ClientDataBaseHelper", "覆盖升级的时候，查询原置顶信息失败", e);
                } finally {
                    // Cursor is closed in finally so a failed read does not leak it before the
                    // insert step.
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                //恢复置顶信息
                if (cv != null) {
                    try {
                        database.insert("followaccountinfo", null, cv);
                    } catch (Exception e) {
                        LoggerFactory.getTraceLogger().error("ClientDataBaseHelper", "覆盖升级的时候，重置原置顶信息失败", e);
                    }
                }
			}

			if(oldVersion < 7) {
				database.execSQL("ALTER TABLE userinfo ADD COLUMN realNamed;"); // 增加是否实名状态标记
				try {
					// Dropping the table is guarded so a missing table does not abort the upgrade,
					// unlike the ALTER just above it.
					database.execSQL("drop table thirdpartyinfoentry;");
				} catch(Exception e) {
					LoggerFactory.getTraceLogger().error("ClientDataBaseHelper", "执行删除thirdpartyinfo数据库的时候，失败", e);
				}
				
				// The two followaccountinfo columns are added only when starting from version 5 or
				// 6.
				if(oldVersion >= 5) {
					database.execSQL("ALTER TABLE followaccountinfo ADD COLUMN wgtMsgId varchar(128);");
					database.execSQL("ALTER TABLE followaccountinfo ADD COLUMN cltDefIconType varchar(64);");
				}
			}

			if(oldVersion < 9) {
				//update db for gesture orbit show
				try {
					database.execSQL("ALTER TABLE userinfo ADD COLUMN gestureOrbitHide bool;");
				} catch (Exception ex) {
					LoggerFactory.getTraceLogger().error("ClientDataBaseHelper", "更新userInfo表增加手势轨迹是否隐藏字段失" + ex.getMessage());
				}
			}

			if(oldVersion < 11) {
				//update db for customerType
				try {
					database.execSQL("ALTER TABLE userinfo ADD COLUMN customerType;");
				} catch (Exception ex) {
					LoggerFactory.getTraceLogger().error("ClientDataBaseHelper", "更新userInfo表增加用户类型字段失" + ex.getMessage());
				}
			}

			if(oldVersion < 13) {
				//update db for pop Mode
				try {
					database.execSQL("ALTER TABLE userinfo ADD COLUMN gestureAppearMode;");
				} catch (Exception ex) {
					LoggerFactory.getTraceLogger().error("ClientDataBaseHelper", "更新userInfo表增加手势弹出模式字段失" + ex.getMessage());
				}
			}
			if(oldVersion < 14) {
				//update db for isNewUser
				try {
					database.execSQL("ALTER TABLE userinfo ADD COLUMN isNewUser bool;");
				} catch (Exception ex) {
					LoggerFactory.getTraceLogger().error("ClientDataBaseHelper", "更新userInfo表增加新注册用户isNewUser字段失败" + ex.getMessage());
				}
			}

			if(oldVersion < 16) {
			    try {
                    // The attempt is recorded before the ALTER, and on failure a second event
                    // carries the exception message.
                    logBehavior("MM-1113-10", "20000006", "FGJMYC0", "db_update");
			        //update db for colorStr
                    database.execSQL("ALTER TABLE userinfo ADD COLUMN colorStr;");
			    } catch (Exception ex) {
			        LoggerFactory.getTraceLogger().error("ClientDataBaseHelper", "update userInfo colorStr error: " + ex.getMessage());
                    logBehavior("MM-1113-10", "20000006", "FGJMYC1", ex.getMessage());
                }
			}

			if(oldVersion < 17) {
				// The six ALTERs share one try, so if one fails the remaining ones in this block
				// are skipped while the upgrade continues.
				try {
					database.execSQL("ALTER TABLE userinfo ADD COLUMN havanaId;");
					database.execSQL("ALTER TABLE userinfo ADD COLUMN memberGrade;");
					database.execSQL("ALTER TABLE userinfo ADD COLUMN walletEdition;");
					database.execSQL("ALTER TABLE userinfo ADD COLUMN isShowWalletEditionSwitch bool;");
					database.execSQL("ALTER TABLE userinfo ADD COLUMN nick;");
					database.execSQL("ALTER TABLE userinfo ADD COLUMN realName;");
				} catch (Exception ex) {
					LoggerFactory.getTraceLogger().error("ClientDataBaseHelper", "更新userInfo表增加版\ufffd7字段失败" + ex.getMessage());
				}
			}

			if(oldVersion < 19) {
				try {
					database.execSQL("ALTER TABLE userinfo ADD COLUMN userType;");
				} catch (Exception ex) {
					LoggerFactory.getTraceLogger().error("ClientDataBaseHelper", "更新userInfo表增加版\ufffd9字段失败" + ex.getMessage());
				}
			}

			if(oldVersion < 20) {
				try {
					// 昵称
					database.execSQL("ALTER TABLE userinfo ADD COLUMN taobaoNick;");
					// 邮箱
					database.execSQL("ALTER TABLE userinfo ADD COLUMN loginEmail;");
					// 手机登录
					database.execSQL("ALTER TABLE userinfo ADD COLUMN loginMobile;");
					// 是否学生认证
					database.execSQL("ALTER TABLE userinfo ADD COLUMN studentCertify;");
					// 收货地址个数
					database.execSQL("ALTER TABLE userinfo ADD COLUMN shippingAddressCount;");
					// 性别
					database.execSQL("ALTER TABLE userinfo ADD COLUMN gender;");
				} catch (Exception ex) {
					LoggerFactory.getTraceLogger().error("ClientDataBaseHelper", "更新userInfo表增加版\ufffd0字段失败" + ex.getMessage());
				}
			}

			if(oldVersion < 21) {
				try {
					// alipay othersite login id
					database.execSQL("ALTER TABLE userinfo ADD COLUMN otherLoginId;");
				} catch (Exception ex) {
					LoggerFactory.getTraceLogger().error("ClientDataBaseHelper", "更新userInfo表增加版21字段失败" + ex.getMessage());
				}
			}

			if(oldVersion < 22) {
				try {
					// noQueryPwd User
					database.execSQL("ALTER TABLE userinfo ADD COLUMN noQueryPwdUser;");
				} catch (Exception ex) {
					LoggerFactory.getTraceLogger().error("ClientDataBaseHelper", "更新userInfo表增加版22字段失败" + ex.getMessage());
				}
			}
						
			// Data passes start here, after all column additions, because they write columns such
			// as gestureErrorNum and colorStr that the ALTERs create.
			if (oldVersion < 8) {
				database.execSQL("ALTER TABLE userinfo ADD COLUMN gestureErrorNum;");
				database.execSQL("ALTER TABLE userinfo ADD COLUMN gestureSkipStr;");
				// For versions below 3, identity columns are Des-encrypted before the gesture
				// defaults; the later key derivation then uses the stored (encrypted) userId, the
				// same value decryptGestureInfo reads back.
				if(oldVersion < 3){
					LoggerFactory.getTraceLogger().error(ClientDataBaseHelper.class.getName(), "更新数据库中数据，字段加密处");
					encryptUserInfo();
				}
				encryptGestureDefaults();
			}
			
			// Runs after encryptGestureDefaults when both apply, so the Des-encrypted values get
			// the dynamic-encryption layer on top.
			if (oldVersion < 10) {
				encryptGestureFields();
			}

			// Must follow encryptGestureFields, because decryptGestureInfo expects values that
			// went through both layers.
			if(oldVersion < 16) {
			    encryptColorStr();
            }

			if(oldVersion < 17) {
				updateUserInfoToken();
			}

			if(oldVersion < 4){
				LoggerFactory.getTraceLogger().info("ClientDataBaseHelper", "删除原todo数据");
			}
			
			if(oldVersion < 15){
				// Created only for databases older than 15, with a text primary key and a text
				// data column.
				database.execSQL("CREATE TABLE IF NOT EXISTS "+"hrdyutr"+" ( " +
						"udrtif TEXT PRIMARY KEY NOT NULL, "+
						"data TEXT "+
						");");
			}

			if (oldVersion < 18) {
				try {
					LoggerFactory.getTraceLogger().info("ClientDataBaseHelper", "DELETE FROM hrdyutr");
					// Clears all rows for databases older than 18; errors, including a missing
					// table, are logged only.
					database.execSQL("DELETE FROM hrdyutr;");
				} catch (Exception e) {
					LoggerFactory.getTraceLogger().error("ClientDataBaseHelper", "delete hrdyutr error: " + e.getMessage());
				}
			}

		} else {
			LoggerFactory.getTraceLogger().error(ClientDataBaseHelper.class.getName(), "不执行数据库版本更新操作，oldVersion:" + oldVersion + ";newVersion:" + newVersion);
		}
	}

	/**
	 * Encrypts sessionId and loginToken in place for every user row; the catch covers the whole
	 * loop, so one failure stops the remaining rows and is reported as a behaviour event with the
	 * stack trace.
	 */
	private void updateUserInfoToken() {
		try {
			Dao userDataDao = this.getUserDataDao();
			List<UserInfo> infos = userDataDao.queryForAll();

			if (infos == null) return; // no data

			for (UserInfo info : infos) {
				UpdateBuilder ub = userDataDao.updateBuilder();
				
				if (!TextUtils.isEmpty(info.getSessionId())) {
					ub.updateColumnValue("sessionId", TaobaoSecurityEncryptor.encrypt(LauncherApplicationAgent.getInstance().getApplicationContext(), info.getSessionId()));
				}
				
				if (!TextUtils.isEmpty(info.getLoginToken())) {
					ub.updateColumnValue("loginToken", TaobaoSecurityEncryptor.encrypt(LauncherApplicationAgent.getInstance().getApplicationContext(), info.getLoginToken()));
				}
				
				// Each row is matched by its stored userId, so rows sharing a userId receive the
				// same update.
				ub.where().eq("userId", info.getUserId());
				ub.update();
			}
		} catch (Exception ex) {
			LoggerFactory.getTraceLogger().error("ClientDataBaseHelper", "updateUserInfoToken error", ex);
            logBehavior("MM-1113-9", "20000008", "ENC_DB", Log.getStackTraceString(ex));
		}
	}

	/**
	 * Reverses the layering written by encryptGestureFields, mutating uInfo in place so
	 * encryptColorInfo can read plain values. Each field falls back on failure: error count to
	 * "0", skip flag to "false", appear mode to null. The method returns false only when the
	 * decrypted error count is "1000", which is also reported as an event.
	 */
	private boolean decryptGestureInfo(UserInfo uInfo) {
        LoggerFactory.getTraceLogger().debug("ClientDataBaseHelper", "decryptUserInfoGestureInfo");
	    boolean success = true;

	    String userId = uInfo.getUserId();
	    String errorMsg = null;

	    String gestureErrorNum = uInfo.getGestureErrorNum();

	    if (gestureErrorNum != null) {
            try {
                String tmp = TaobaoSecurityEncryptor.dynamicDecrypt(LauncherApplicationAgent.getInstance().getApplicationContext(), gestureErrorNum);
                // gestureErrorNum was stored as time + "_" + Des value, so decryptValue strips the
                // prefix before Des decryption.
                String tmpGestureErrorNum = decryptValue(tmp, uInfo.getUserId());
                if ("1000".equals(tmpGestureErrorNum))
                    errorMsg = "T";
                uInfo.setGestureErrorNum(tmpGestureErrorNum);
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().error("ClientDataBaseHelper", "decrypt gestureErrorNum error");
                uInfo.setGestureErrorNum("0");
            }
        }

        String gestureSkipStr = uInfo.getGestureSkipStr();

        if (gestureSkipStr != null) {
            try {
                String tmp = TaobaoSecurityEncryptor.dynamicDecrypt(LauncherApplicationAgent.getInstance().getApplicationContext(), gestureSkipStr);
                tmp = Des.decrypt(tmp, GesutreContainUtil.get8BytesStr(userId));
                uInfo.setGestureSkipStr(tmp);
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().error("ClientDataBaseHelper", "decrypt gestureSkipStr error and set it false");
                uInfo.setGestureSkipStr("false");
            }
        }

        String gestureAppearMode = uInfo.getGestureAppearMode();
        if (gestureAppearMode != null) {
            try {
                String tmp = TaobaoSecurityEncryptor.dynamicDecrypt(LauncherApplicationAgent.getInstance().getApplicationContext(), gestureAppearMode);
                // The appear mode uses getAhead8BytesStr for its key, while the skip flag and
                // error count use get8BytesStr.
                tmp = Des.decrypt(tmp, GesutreContainUtil.getAhead8BytesStr(userId));
                uInfo.setGestureAppearMode(tmp);
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().error("ClientDataBaseHelper", "decrypt gestureAppearMode and set it null");
                uInfo.setGestureAppearMode(null);
            }
        }
        LoggerFactory.getTraceLogger().info("ClientDataBaseHelper", "decryptUserInfoGestureInfo success GestureErrorNum: " + uInfo.getGestureErrorNum() + " GestureSkipStr: " + uInfo.getGestureSkipStr() + " GestureAppearMode: " + uInfo.getGestureAppearMode());
        if (errorMsg != null) {
            LoggerFactory.getTraceLogger().error("ClientDataBaseHelper", "decryptUserInfoGestureInfo error");
            success = false;
            this.logBehavior("MM-1113-8", "20000006", "FGJMYC", errorMsg);
        }
        return success;
    }

    /**
     * Packs the already-decrypted gesture fields, timeStr and the plain userId into a ColorInfo,
     * serialises it to JSON and applies dynamic encryption. It returns null if serialisation
     * yields null (tag "C") or anything throws (tag "E" plus the message), after logging a
     * behaviour event.
     */
    private String encryptColorInfo(UserInfo uInfo, String timeStr) {
		String colorStr = null;
		String tag;
		try {
			ColorInfo colorInfo = new ColorInfo();
			colorInfo.setColorOrbitHide(uInfo.getGestureOrbitHide());
			colorInfo.setColorSkipStr(uInfo.getGestureSkipStr());
			colorInfo.setColorAppearMode(uInfo.getGestureAppearMode());
			colorInfo.setColorPwd(uInfo.getGesturePwd());
			colorInfo.setColorErrorNum(uInfo.getGestureErrorNum());
			colorInfo.setColorTime(timeStr);
			String userId = uInfo.getUserId();
			if (userId != null) {
				// Stored userId is Des-encrypted with SCREATEKEY by encryptUserInfo, so it is
				// decrypted here before going into the JSON.
				userId = Des.decrypt(userId, SCREATEKEY);
				colorInfo.setColorId(userId);
			}

			String temp = JSON.toJSONString(colorInfo);
            LoggerFactory.getTraceLogger().info("ClientDataBaseHelper", "colorStr length: " + (temp == null ? 0 : temp.length()));
			if (temp != null) {
				colorStr = TaobaoSecurityEncryptor.dynamicEncrypt(LauncherApplicationAgent.getInstance().getApplicationContext(), temp);
                LoggerFactory.getTraceLogger().info("ClientDataBaseHelper", "encryptColorInfo success: " + colorStr);
                return colorStr;
			}
			tag = "C";
		} catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("StackTrace", t);
			tag = "E" + t.getMessage();
		}

        LoggerFactory.getTraceLogger().error("ClientDataBaseHelper", "encryptColorInfo error");
        logBehavior("MM-1113-10", "20000006", "FGJMYC2", tag);
		return null;
	}

	//手势密码默认值加密
	private void encryptGestureDefaults() {
		try {
			Dao userDataDao = this.getUserDataDao();
			List<UserInfo> infos = userDataDao.queryForAll();

			if (infos == null) return; // no data

			for (UserInfo info : infos) {
				UpdateBuilder ub = userDataDao.updateBuilder();

				if (info.getGestureSkipStr() == null)
					ub.updateColumnValue("gestureSkipStr", Des.encrypt(info.isGestureSkip()+"", GesutreContainUtil.get8BytesStr(info.getUserId())));

				if (info.getGestureErrorNum() != null)
					ub.updateColumnValue("gestureErrorNum", Des.encrypt(info.getGestureErrorNum(), GesutreContainUtil.get8BytesStr(info.getUserId())));

				ub.where().eq("userId", info.getUserId());
				ub.update();
			}
		} catch (android.database.SQLException ex) {
			LoggerFactory.getTraceLogger().error("ClientDataBaseHelper", ex);
		} catch (SQLException ex) {
			LoggerFactory.getTraceLogger().error("ClientDataBaseHelper", ex);
		}
	}
	
	// encrypt gesture fields with dynamic encrypt
	private void encryptGestureFields() {
		try {
			// Per-user timestamps written below go into this preferences file and are read
			// elsewhere under the same key.
			SharedPreferences gestureSP = LauncherApplicationAgent.getInstance().getSharedPreferences(SHAREDPREFFILE, Context.MODE_PRIVATE);
			LoggerFactory.getTraceLogger().info("ClientDataBaseHelper", "get taobaoBlackboxService");
			Dao userDataDao = getUserDataDao();
			List<UserInfo> infos = userDataDao.queryForAll();

			if (infos == null) return; // no data

			for (UserInfo info : infos) {
				UpdateBuilder ub = userDataDao.updateBuilder();
				String time = null;

				if (info.getGesturePwd() != null)
					ub.updateColumnValue("gesturePwd", TaobaoSecurityEncryptor.dynamicEncrypt(LauncherApplicationAgent.getInstance().getApplicationContext(), info.getGesturePwd())); // encrypt gesture password

				if (info.getGestureSkipStr() != null)
					ub.updateColumnValue("gestureSkipStr", TaobaoSecurityEncryptor.dynamicEncrypt(LauncherApplicationAgent.getInstance().getApplicationContext(), info.getGestureSkipStr())); // encrypt gesture skip string

				// The current time is prefixed with "_" so decryptValue can split it off later;
				// time stays null for users without an error count.
				if (info.getGestureErrorNum() != null) {
					time = Long.toString(System.currentTimeMillis());
					ub.updateColumnValue("gestureErrorNum", TaobaoSecurityEncryptor.dynamicEncrypt(LauncherApplicationAgent.getInstance().getApplicationContext(), time + "_" + info.getGestureErrorNum())); // encrypt gesture error count, prefixed with the current time
				}

				ub.where().eq("userId", info.getUserId());
				ub.update();

				if (info.getUserId() != null) {
					// Newlines are stripped from the userId before using it as the preferences
					// key, the same way encryptColorStr does, so both write the same entry.
					String userId = info.getUserId().replaceAll("\n", "");
					// commit writes synchronously, so the timestamp is persisted before the next
					// row is processed.
					gestureSP.edit().putString(userId, time).commit();
				}
			}
		} catch (android.database.SQLException ex) {
			LoggerFactory.getTraceLogger().error("ClientDataBaseHelper", ex.getMessage());

		} catch (SQLException ex) {
			LoggerFactory.getTraceLogger().error("ClientDataBaseHelper", ex.getMessage());
		} catch (Throwable ex) {
			LoggerFactory.getTraceLogger().error("ClientDataBaseHelper", ex.getMessage());
		}
	}
	
	//数据加密
	private void encryptUserInfo(){
		UpdateBuilder ub;
		try {
			Dao userDataDao = getUserDataDao();
			List<UserInfo> infos = userDataDao.queryForAll();
			
			if(infos == null){
				return;
			}
			
			for(UserInfo info : infos){
				ub = userDataDao.updateBuilder();
				if(info.getUserId() != null){
					ub.updateColumnValue("userId", Des.encrypt(info.getUserId(), SCREATEKEY));
				}
				if(info.getUserName() != null){
					ub.updateColumnValue("userName", Des.encrypt(info.getUserName(), SCREATEKEY));
				}
				if(info.getLogonId() != null){
					ub.updateColumnValue("logonId", Des.encrypt(info.getLogonId(), SCREATEKEY));
				}
				if(info.getMobileNumber() != null){
					ub.updateColumnValue("mobileNumber", Des.encrypt(info.getMobileNumber(), SCREATEKEY));
				}
				if(info.getUserAvatar() != null){
					ub.updateColumnValue("userAvatar", Des.encrypt(info.getUserAvatar(), SCREATEKEY));
				}
				
				ub.where().eq("userId", info.getUserId());
				ub.update();
			}
		}catch(android.database.SQLException ex){
			LoggerFactory.getTraceLogger().error("ClientDataBaseHelper", ex);
		}catch (SQLException ex) {
			LoggerFactory.getTraceLogger().error("ClientDataBaseHelper", ex);
		}
	}

    /**
     * Moves each user's gesture data into one encrypted colorStr value, then clears the separate
     * gesture columns. A per-row try means one failing user does not stop the others. If
     * encryptColorInfo returns null, that row is skipped and keeps its old columns.
     */
    private void encryptColorStr() {
	    LoggerFactory.getTraceLogger().info("ClientDataBaseHelper", "encryptColorStr");
	    try {
	        Dao userDataDao = getUserDataDao();
	        List<UserInfo> infos = userDataDao.queryForAll();
            if (infos == null) return;

            for (UserInfo info : infos) {
	            try {
                    UpdateBuilder ub = userDataDao.updateBuilder();
                    // The same time string goes into the ColorInfo JSON and into the preferences
                    // entry, keeping the two in step.
                    String time = Long.toString(System.currentTimeMillis());
                    decryptGestureInfo(info);
                    String colorStr = encryptColorInfo(info, time);
                    if (colorStr == null) {
                        continue;
                    }
                    ub.updateColumnValue("colorStr", colorStr);
                    ub.updateColumnValue("gestureErrorNum", null);
                    ub.updateColumnValue("gestureSkipStr", null);
                    ub.updateColumnValue("gesturePwd", null);
                    ub.updateColumnValue("gestureAppearMode", null);
                    // Old columns are nulled and orbitHide reset only in the same update that
                    // writes colorStr, so a row never loses its gesture data without the packed
                    // copy.
                    ub.updateColumnValue("gestureOrbitHide", false);
                    ub.where().eq("userId", info.getUserId());

                    int res = ub.update();

                    if (info.getUserId() != null) {
                        String userId = info.getUserId().replaceAll("\n", "");
                        LauncherApplicationAgent.getInstance().getSharedPreferences(SHAREDPREFFILE, Context.MODE_PRIVATE)
                                .edit()
                                .putString(userId, time)
                                .commit();
                    }

                    // Zero affected rows means the userId match failed; this is reported as an
                    // event, but the preferences timestamp has already been written.
                    if (res <= 0) {
                        logBehavior("MM-1113-10", "20000006", "FGJMYC3", "add_db_fail_1");
                    }
                } catch (Throwable t) {
                    LoggerFactory.getTraceLogger().error("StackTrace", t);
                    logBehavior("MM-1113-10", "20000006", "FGJMYC4", t.getMessage());
                }
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("StackTrace", t);
            logBehavior("MM-1113-10", "20000006", "FGJMYC5", t.getMessage());
        }
    }

    /**
     * Sends one behaviour event with a fixed behaviour category and logger level 2; appId is set
     * only when non-null.
     */
    private void logBehavior(String userCaseId, String appId, String seedId, String param1) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("AliLogin");
        behavor.setLoggerLevel(2);
        behavor.setUserCaseID(userCaseId);
        if (appId != null) {
            behavor.setAppID(appId);
        }
        behavor.setSeedID(seedId);
        behavor.setParam1(param1);
        LoggerFactory.getBehavorLogger().event(null, behavor);
    }

	private String decryptValue(String value, String userId) {
		// Drops everything up to and including the first "_"; with no underscore, indexOf gives
		// -1, so the whole string is kept. Example: "T_abc" becomes "abc" before Des decryption.
		value = value.substring(value.indexOf("_") + 1);
		return Des.decrypt(value, GesutreContainUtil.get8BytesStr(userId));
	}
}
