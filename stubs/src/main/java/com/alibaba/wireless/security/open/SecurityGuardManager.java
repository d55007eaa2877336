/*
 * Stand-in for the wireless security guard SDK (a native library of another maker that the build
 * cannot have). It holds only the members the project calls. Its storage part works locally: the
 * static and dynamic data stores and AES-128 encryption under a key the caller names (each key made
 * at random once and kept in the app's private preferences; the same input gives the same output,
 * as the callers' lookups of encrypted values need). The rest of the guard (its initializer, safe
 * token, security body, AVMP) is not there: its calls throw SecException, so callers take the error
 * paths they already have.
 */
package com.alibaba.wireless.security.open;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.alibaba.wireless.security.open.avmp.IAVMPGenericComponent;
import com.alibaba.wireless.security.open.avmp.IAVMPSoftCertComponent;
import com.alibaba.wireless.security.open.dynamicdataencrypt.IDynamicDataEncryptComponent;
import com.alibaba.wireless.security.open.dynamicdatastore.IDynamicDataStoreComponent;
import com.alibaba.wireless.security.open.initialize.IInitializeComponent;
import com.alibaba.wireless.security.open.safetoken.ISafeTokenComponent;
import com.alibaba.wireless.security.open.securitybody.ISecurityBodyComponent;
import com.alibaba.wireless.security.open.staticdataencrypt.IStaticDataEncryptComponent;
import com.alibaba.wireless.security.open.staticdatastore.IStaticDataStoreComponent;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecurityGuardManager {

    private static final SecurityGuardManager sInstance = new SecurityGuardManager();

    private static final IInitializeComponent sInitializer = new IInitializeComponent() {
        @Override
        public int initialize(Context context) {
            return SecException.ERROR_NOT_AVAILABLE;
        }
    };

    public static IInitializeComponent getInitializer() {
        return sInitializer;
    }

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /** The guard's mode for AES-128, the only one the callers ask for. */
    private static final int MODE_AES128 = 16;

    /** The key of the dynamic (device-bound) encryption and store. */
    private static final String DYNAMIC_KEY = "dynamic";

    private SharedPreferences prefs;

    public static SecurityGuardManager getInstance(Context context) {
        synchronized (sInstance) {
            if (sInstance.prefs == null && context != null) {
                sInstance.prefs = context.getApplicationContext().getSharedPreferences("security_guard", Context.MODE_PRIVATE);
            }
        }
        return sInstance;
    }

    public IDynamicDataStoreComponent getDynamicDataStoreComp() {
        return new IDynamicDataStoreComponent() {
            public String getStringDDpEx(String key, int flag) throws SecException {
                return getString(key);
            }

            public boolean putStringDDpEx(String key, String value, int flag) throws SecException {
                return putString(key, value) == 1;
            }

            public void removeByteArrayDDpEx(String key, int flag) throws SecException {
                removeString(key);
            }

            public String getStringDDp(String key) throws SecException {
                return getString(key);
            }

            public int putStringDDp(String key, String value) throws SecException {
                return putString(key, value);
            }

            public void removeStringDDp(String key) throws SecException {
                removeString(key);
            }

            public String getString(String key) throws SecException {
                String stored = prefs().getString("store." + key, null);
                return stored == null ? null : new String(crypt(false, DYNAMIC_KEY, Base64.decode(stored, Base64.NO_WRAP)), UTF8);
            }

            public int putString(String key, String value) throws SecException {
                if (key == null || value == null) {
                    throw new SecException(SecException.ERROR_INVALID_PARAM);
                }
                String stored = Base64.encodeToString(crypt(true, DYNAMIC_KEY, value.getBytes(UTF8)), Base64.NO_WRAP);
                return prefs().edit().putString("store." + key, stored).commit() ? 1 : 0;
            }

            public void removeString(String key) throws SecException {
                prefs().edit().remove("store." + key).commit();
            }
        };
    }

    public IDynamicDataEncryptComponent getDynamicDataEncryptComp() {
        return new IDynamicDataEncryptComponent() {
            public String dynamicEncrypt(String data) throws SecException {
                return encryptString(DYNAMIC_KEY, data);
            }

            public String dynamicDecrypt(String data) throws SecException {
                return decryptString(DYNAMIC_KEY, data);
            }

            public String dynamicEncryptDDp(String data) throws SecException {
                return encryptString(DYNAMIC_KEY, data);
            }

            public String dynamicDecryptDDp(String data) throws SecException {
                return decryptString(DYNAMIC_KEY, data);
            }
        };
    }

    /**
     * The app key of an index is a plain name for that index: the guard's image that holds the
     * real ones is not had; the callers use it only as the name of an encryption key.
     */
    public IStaticDataStoreComponent getStaticDataStoreComp() {
        return new IStaticDataStoreComponent() {
            public String getAppKeyByIndex(int index, String authCode) throws SecException {
                return "appkey" + index;
            }
        };
    }

    public IStaticDataEncryptComponent getStaticDataEncryptComp() {
        return new IStaticDataEncryptComponent() {
            public String staticSafeEncrypt(int mode, String key, String data, String authCode) throws SecException {
                checkMode(mode);
                return encryptString("static." + key, data);
            }

            public String staticSafeDecrypt(int mode, String key, String data, String authCode) throws SecException {
                checkMode(mode);
                return decryptString("static." + key, data);
            }

            public byte[] staticBinarySafeEncrypt(int mode, String key, byte[] data, String authCode) throws SecException {
                checkMode(mode);
                return crypt(true, "static." + key, data);
            }

            public byte[] staticBinarySafeDecrypt(int mode, String key, byte[] data, String authCode) throws SecException {
                checkMode(mode);
                return crypt(false, "static." + key, data);
            }
        };
    }

    private static void checkMode(int mode) throws SecException {
        if (mode != MODE_AES128) {
            throw new SecException(SecException.ERROR_INVALID_PARAM);
        }
    }

    private SharedPreferences prefs() throws SecException {
        if (prefs == null) {
            throw SecException.notAvailable();
        }
        return prefs;
    }

    private String encryptString(String keyName, String data) throws SecException {
        if (data == null) {
            throw new SecException(SecException.ERROR_INVALID_PARAM);
        }
        return Base64.encodeToString(crypt(true, keyName, data.getBytes(UTF8)), Base64.NO_WRAP);
    }

    private String decryptString(String keyName, String data) throws SecException {
        if (data == null) {
            throw new SecException(SecException.ERROR_INVALID_PARAM);
        }
        return new String(crypt(false, keyName, Base64.decode(data, Base64.NO_WRAP)), UTF8);
    }

    /**
     * AES-128-CBC under the named key; the IV is the HMAC of the plain data under that key, put in
     * front of the cipher text, so the same data gives the same output and a decrypt can check it.
     */
    private byte[] crypt(boolean encrypt, String keyName, byte[] data) throws SecException {
        if (keyName == null || data == null) {
            throw new SecException(SecException.ERROR_INVALID_PARAM);
        }
        try {
            SecretKeySpec key = new SecretKeySpec(key(keyName), "AES");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getEncoded(), "HmacSHA256"));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            if (encrypt) {
                byte[] iv = Arrays.copyOf(mac.doFinal(data), 16);
                cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
                byte[] body = cipher.doFinal(data);
                byte[] out = Arrays.copyOf(iv, 16 + body.length);
                System.arraycopy(body, 0, out, 16, body.length);
                return out;
            }
            if (data.length < 32) {
                throw new SecException(SecException.ERROR_INVALID_PARAM);
            }
            byte[] iv = Arrays.copyOf(data, 16);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] plain = cipher.doFinal(data, 16, data.length - 16);
            if (!Arrays.equals(iv, Arrays.copyOf(mac.doFinal(plain), 16))) {
                throw new SecException(SecException.ERROR_INVALID_PARAM);
            }
            return plain;
        } catch (SecException e) {
            throw e;
        } catch (Exception e) {
            throw new SecException(e.getMessage(), SecException.ERROR_INVALID_PARAM);
        }
    }

    /** The named key, made at random the first time it is asked for and kept. */
    private synchronized byte[] key(String keyName) throws SecException {
        String stored = prefs().getString("key." + keyName, null);
        if (stored != null) {
            return Base64.decode(stored, Base64.NO_WRAP);
        }
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        prefs().edit().putString("key." + keyName, Base64.encodeToString(key, Base64.NO_WRAP)).commit();
        return key;
    }

    public ISafeTokenComponent getSafeTokenComp() {
        return absent(ISafeTokenComponent.class);
    }

    /** ISecurityBodyComponent, IAVMPGenericComponent, IAVMPSoftCertComponent … by their class. */
    public Object getInterface(Class<?> type) throws SecException {
        if (type == ISecurityBodyComponent.class || type == IAVMPGenericComponent.class
                || type == IAVMPSoftCertComponent.class) {
            return absent(type);
        }
        throw SecException.notAvailable();
    }

    /** A component every call of which throws SecException: the guard is not there. */
    @SuppressWarnings("unchecked")
    private static <T> T absent(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                throw SecException.notAvailable();
            }
        });
    }
}
