/*
 * Stores per-user card data as encrypted files under the app's files directory, with one directory
 * per user and one file per card type, and mirrors the stored text in a static in-memory map. A
 * read decrypts the file, syncs the cache with what it found, then parses; parsed data that is
 * illegal or whose card number differs from the request is removed from both cache and disk. Every
 * path comes from the current user id, so reading and saving throw when the profile has no user
 * id, while deleting only logs the failure.
 */
package com.alipay.android.phone.offlinepay.storage;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.phone.offlinepay.generate.model.UnifyCardData;
import com.alipay.android.phone.offlinepay.generate.model.UnifyCardIdentify;
import com.alipay.android.phone.offlinepay.log.LogUtils;
import com.alipay.android.phone.offlinepay.storage.file.EncryptFileUtils;
import com.alipay.android.phone.offlinepay.storage.file.FileUtils;
import com.alipay.android.phone.offlinepay.storage.utils.MD5;
import com.alipay.android.phone.offlinepay.util.ProfileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UnifyCardDataStorage
{
	private static final String TAG = "offlinecode.unify";
	/**
	 * Maps the user directory name to a map from card type to decrypted JSON text; created lazily
	 * and shared by all instances.
	 */
	private static Map cardDataByUser = null;

	/**
	 * Reads and decrypts filesDir/dirName/cardType, then syncs the cache with the result, so a
	 * missing or empty file also clears the cached entry.
	 */
	private String getCardDataContent(Context context, UnifyCardIdentify identify) {
		String filesDir = context.getFilesDir().getAbsolutePath();
		String dirName = getCardDataDirName(context);
		String cardType = identify.getCardType();
		String path = filesDir + File.separator + dirName + File.separator + cardType;
		LogUtils.info("offlinecode.unify", "UnifyCardDataStorage::getCardDataContent > cdp:" + path);
		String content = EncryptFileUtils.read(path);
		refreshMemCache(dirName, cardType, content);
		return content;
	}

	/**
	 * Hashes the user id with MD5 so the directory is unify_offlinepay_data_ plus the hex digest;
	 * an empty id raises a checked Exception that callers need not declare.
	 */
	private String getCardDataDirName(Context context) {
		String userId = ProfileUtil.getUserId(context);
		if (TextUtils.isEmpty(userId)) {
			LogUtils.info("offlinecode.unify", "CardDataStorage::getDefautlCodeKey > user id empty!");
			throw sneakyThrow(new Exception("user id empty!"));
		}
		return "unify_offlinepay_data_" + MD5.getHexDigest(userId);
	}

	private String getCardDataPath(Context context, UnifyCardIdentify identify) {
		String filesDir = context.getFilesDir().getAbsolutePath();
		String dirName = getCardDataDirName(context);
		String cardType = identify.getCardType();
		String path = filesDir + File.separator + dirName + File.separator + cardType;
		LogUtils.info("offlinecode.unify", "UnifyCardDataStorage::getCardDataPath > cdp:" + path);
		return path;
	}

	/**
	 * Reports a mismatch only when the request carries a card number that differs from the stored
	 * one; an empty requested number matches any stored card.
	 */
	private boolean isUnmatch(UnifyCardIdentify identify, UnifyCardData cardData) {
		if ((TextUtils.isEmpty(identify.getCardNo())) || (TextUtils.equals(identify.getCardNo(), cardData.getCardNo()))) return false;
		LogUtils.info("offlinecode.unify", "UnifyCardDataStorage::isUnmatch > true");
		return true;
	}

	/**
	 * Creates the outer map and the user's inner map on first use, then stores non-empty content
	 * under the card type, or removes that entry when content is empty or null.
	 */
	private void refreshMemCache(String dirName, String cardType, String content) {
		if (cardDataByUser == null) {
			LogUtils.info("offlinecode.unify", "UnifyCardDataStorage::getCardDataContent > cardDataByUser null!");
			cardDataByUser = new HashMap();
		}
		Object cards = (Map)cardDataByUser.get(dirName);
		if (cards == null) {
			LogUtils.info("offlinecode.unify", "UnifyCardDataStorage::getCardDataContent > cards null!");
			cards = new HashMap();
			cardDataByUser.put(dirName, cards);
		}
		if (TextUtils.isEmpty(content)) {
			((Map)cards).remove(cardType);
		} else
			((Map)cards).put(cardType, content);
	}

	/**
	 * Unlike refreshMemCache, this never creates maps; it only removes an entry that already
	 * exists.
	 */
	private void removeMemCache(Context context, UnifyCardIdentify identify) {
		String dirName = getCardDataDirName(context);
		String cardType = identify.getCardType();
		if ((cardDataByUser == null) || (cardDataByUser.get(dirName) == null)) return;
		((Map)cardDataByUser.get(dirName)).remove(cardType);
	}

	/**
	 * Failures, including a missing user id, are logged and swallowed, so callers cannot tell
	 * whether the file was removed.
	 */
	public void deleteCardData(Context context, UnifyCardIdentify identify) {
		try {
			removeMemCache(context, identify);
			FileUtils.delete(getCardDataPath(context, identify));
		} catch (Throwable e) {
			LogUtils.error("offlinecode.unify", e);
		}
	}

	public UnifyCardData getCardData(Context context, UnifyCardIdentify identify)
	{
		LogUtils.info("offlinecode.unify", "UnifyCardDataStorage::getCardData > " + identify);
		// An empty card type returns null before any user id lookup, so this case never throws.
		if (TextUtils.isEmpty(identify.getCardType())) {
			return null;
		}
		String content = getCardDataContent(context, identify);

		UnifyCardData cardData = UnifyCardData.parse(content);
		// Invalid or mismatched data is deleted from cache and disk, and null is returned as if
		// nothing had been stored.
		if ((cardData != null) && (
				(cardData.isIllegal()) || (isUnmatch(identify, cardData)))) {
			deleteCardData(context, identify);
			cardData = null;
		}
		return cardData;
	}

	public void saveCardData(Context context, UnifyCardData cardData) {
		LogUtils.info("offlinecode.unify", "UnifyCardDataStorage::saveCardData > start");
		String dirName = getCardDataDirName(context);
		String cardType = cardData.getCardType();
		String filesDir = context.getFilesDir().getAbsolutePath();
		String path = filesDir + File.separator + dirName + File.separator + cardType;
		String content = cardData.serializeJson();
		// The cache is updated before the encrypted write, so a throwing write leaves cached
		// content that is not on disk; empty serialized content drops the cache entry and leaves
		// an empty file.
		refreshMemCache(dirName, cardType, content);
		EncryptFileUtils.write(path, content);
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
