/*
 * Plain holder pairing a loading-mode code with a byte array and a length; the javadoc on
 * loadingType lists the four constants as its values.
 */
package com.alipay.android.phone.alice;

public class Ant3DFileDescriptor {

    public static final int LOADING_DISK_FILE = 0;

    public static final int LOADING_DISK_MMAP = 1;

    public static final int LOADING_DISK_MEMORY = 2;

    public static final int LOADING_MEMORY = 3;

    /**
     * loadingType : LOADING_DISK_FILE
     * loadingType : LOADING_DISK_MMAP
     * loadingType : LOADING_DISK_MEMORY
     * loadingType : LOADING_MEMORY
     */
    public int loadingType;

    public byte[] data;

    public long length;
}
