/*
 * Turns Wi-Fi credentials, a token and a region into a sequence of sound clips and plays them in a
 * loop with background music. packData builds one checksummed byte packet, and
 * startEncodeAndPlayAudio cuts it into 32-byte frames. The native genAudio writes one WAV file per
 * frame into the cache directory, and one MediaPlayer per frame hands off to the next when it
 * completes. Music and ring volumes are saved when playback starts and restored by stopPlayAudio,
 * which must be called to end the loop. isChinessSSID is set by packSSID and read by getFlagByte,
 * so the SSID must be packed before the flag byte is made.
 */
package com.alibaba.coin.module;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public class AINetSoundConfig {
    private static final String TAG = "#Broadcast_SOUND#";
    private File appFs;
    private Context ctx;
    private boolean isChinessSSID = false;
    MediaPlayer[] players;
    private MediaPlayer bgmPlayer;
    private static final int AUDIO_DELAY_MILLIS = 1500;
    /**
     * -1 means no level has been saved yet; startEncodeAndPlayAudio stores the ring and music
     * levels here so the stop methods can restore them.
     */
    private int preRingVolume = -1;
    private int preMusicVolume = -1;

    static {
        // Loaded when the class initializes, before any instance exists, so the native genAudio
        // can be bound on its first call.
        System.loadLibrary("AWT_Generator");
        System.loadLibrary("AwtEncoder");
    }

    private static volatile AINetSoundConfig instance;

    /**
     * Double-checked locking on the volatile field gives one shared instance; only the first
     * call's context is kept and later contexts are ignored.
     */
    public static AINetSoundConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (AINetSoundConfig.class) {
                if (instance == null) {
                    instance = new AINetSoundConfig(context);
                }
            }
        }
        return instance;
    }

    private AINetSoundConfig(Context ctx) {
        this.ctx = ctx;
        this.appFs = ctx.getCacheDir();
    }

    private native int genAudio(String path, byte[] data);

    /**
     * Asks the native encoder to write the frame to a file of the given name in the cache
     * directory; a nonzero native result is reported as null, which startEncodeAndPlayAudio turns
     * into an IOException.
     */
    private File genAudio(byte[] data, String path) {
        File file = new File(appFs, path);
        int result = genAudio(file.getAbsolutePath(), data);
        if (result != 0) {
            return null;
        } else {
            return file;
        }
    }

    /**
     * Printable ASCII is 0x20 to 0x7E. Any byte outside it, including every byte of a multi-byte
     * UTF-8 character, sends the SSID down the 6-bit packing path. Null or empty input counts as
     * ASCII.
     */
    private boolean isSSidDataASCII(byte[] data) {
        if (data == null || data.length == 0) {
            return true;
        }
        for (int i = 0; i < data.length; i++) {
            int temp = data[i] & 0xFF;
            if (temp < 0x20 || temp > 0x7E) {
                return false;
            }
        }
        return true;
    }

    /**
     * Printable ASCII SSIDs pass through byte for byte; other SSIDs are re-cut into 6-bit values,
     * so every packed byte stays below 64. Returns null for null or empty input.
     */
    private byte[] packSSID(byte[] ssidByteArray) {
        if (ssidByteArray == null || ssidByteArray.length == 0) {
            return null;
        }
        if (isSSidDataASCII(ssidByteArray)) {
            isChinessSSID = false;
            byte[] maskSSid = new byte[ssidByteArray.length];
            for (int i = 0; i < ssidByteArray.length; i++) {
                int temp = ssidByteArray[i] & 0x00FF;
                maskSSid[i] = (byte) temp;
            }
            return maskSSid;
        } else {
            isChinessSSID = true;

            // Bits are laid out least significant first, eight per source byte; the seven spare
            // zero entries let the last 6-bit group read past the real bits without leaving the
            // array.
            byte[] tempSSid = new byte[8 * ssidByteArray.length + 7];
            int index = 0;
            for (int i = 0; i < ssidByteArray.length; i++) {
                tempSSid[index++] = (byte) (ssidByteArray[i] & 0x01);
                tempSSid[index++] = (byte) ((ssidByteArray[i] >> 1) & 0x01);
                tempSSid[index++] = (byte) ((ssidByteArray[i] >> 2) & 0x01);
                tempSSid[index++] = (byte) ((ssidByteArray[i] >> 3) & 0x01);
                tempSSid[index++] = (byte) ((ssidByteArray[i] >> 4) & 0x01);
                tempSSid[index++] = (byte) ((ssidByteArray[i] >> 5) & 0x01);
                tempSSid[index++] = (byte) ((ssidByteArray[i] >> 6) & 0x01);
                tempSSid[index++] = (byte) ((ssidByteArray[i] >> 7) & 0x01);
            }
            // Rounds up to whole 6-bit groups. A 2-byte SSID has 16 bits, giving (16 + 5) / 6 = 3
            // groups; the last group reads bits 12 to 17, and bits 16 and 17 come from the zero
            // padding.
            byte[] maskSSid = new byte[(8 * ssidByteArray.length + 5) / 6];
            for (int i = 0; i < maskSSid.length; i++) {
                maskSSid[i] = (byte) (tempSSid[i * 6]
                        | (tempSSid[i * 6 + 1] << 1)
                        | (tempSSid[i * 6 + 2] << 2)
                        | (tempSSid[i * 6 + 3] << 3)
                        | (tempSSid[i * 6 + 4] << 4)
                        | (tempSSid[i * 6 + 5] << 5));
            }
            return maskSSid;
        }
    }

    /**
     * The layout is total length, flag, one length byte per field, the field bytes, then two
     * checksum bytes; without an SSID, the SSID length and bytes are left out. If any step throws,
     * the 200-byte buffer is returned as filled so far, and an untouched buffer has length byte 0.
     */
    private byte[] packData(String ssid, String pwd, String token, String region) {
        byte[] ssidMask;
        byte[] pwdMask;
        byte[] tokenMask;
        byte[] regionMask;
        byte[] packData = new byte[200];
        try {
            pwdMask = pwd.getBytes("UTF-8");
            tokenMask = token.getBytes("UTF-8");
            regionMask = region.getBytes("UTF-8");
            int index = 0;
            //SSID存在
            if (ssid != null && ssid.length() > 0) {
                ssidMask = packSSID(ssid.getBytes("UTF-8"));
                // The 8 counts the six header bytes plus the two checksum bytes; the no-SSID
                // branch uses 7 because it has one length byte fewer.
                packData[index++] = (byte) (8 +
                        ssidMask.length +
                        pwdMask.length +
                        tokenMask.length +
                        regionMask.length);
                packData[index++] = getFlagByte(true);
                packData[index++] = (byte) ssidMask.length;
                packData[index++] = (byte) pwdMask.length;
                packData[index++] = (byte) tokenMask.length;
                packData[index++] = (byte) regionMask.length;
                for (int i = 0; i < ssidMask.length; i++) {
                    packData[index++] = ssidMask[i];
                }
                for (int i = 0; i < pwdMask.length; i++) {
                    packData[index++] = (byte) (pwdMask[i] & 0x00FF);
                }
                for (int i = 0; i < tokenMask.length; i++) {
                    packData[index++] = (byte) (tokenMask[i] & 0x00FF);
                }
                for (int i = 0; i < regionMask.length; i++) {
                    packData[index++] = (byte) (regionMask[i] & 0x00FF);
                }

            } else {
                packData[index++] = (byte) (7 +
                        pwdMask.length +
                        tokenMask.length +
                        regionMask.length);
                packData[index++] = getFlagByte(false);
                packData[index++] = (byte) pwdMask.length;
                packData[index++] = (byte) tokenMask.length;
                packData[index++] = (byte) regionMask.length;
                for (int i = 0; i < pwdMask.length; i++) {
                    packData[index++] = (byte) (pwdMask[i] & 0x00FF);
                }
                for (int i = 0; i < tokenMask.length; i++) {
                    packData[index++] = (byte) (tokenMask[i] & 0x00FF);
                }
                for (int i = 0; i < regionMask.length; i++) {
                    packData[index++] = (byte) (regionMask[i] & 0x00FF);
                }
            }

            // The checksum adds every byte written so far as an unsigned value, the total-length
            // byte included.
            short sum = 0;
            for (int i = 0; i < index; i++) {
                sum += (packData[i] & 0x00FF);
            }
            // The sum is split into two 7-bit halves so both bytes stay below 128. A sum of 300
            // gives 300 >> 7 = 2 and 300 & 0x7F = 44, since 2 * 128 + 44 = 300.
            packData[index++] = (byte) ((sum >> 7) & 0x007F);
            packData[index++] = (byte) (sum & 0x007F);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return packData;
    }

    /**
     * Bit 0 marks that an SSID is present, and bit 5 marks that it was packed in 6-bit groups;
     * isChinessSSID must already be set by packSSID for the current SSID.
     */
    private byte getFlagByte(boolean hasSSid) {
        byte flagByte = new Byte((byte) 0);
        if (hasSSid) {
            flagByte |= 0x1;
        }
        if (hasSSid && isChinessSSID) {
            flagByte |= 0x1 << 5;
        }
        return flagByte;
    }

    //播放音量未超过0.7
    public void playBgm() {
        // Plays on the ring stream, separate from the music stream used by the frame players, so
        // each stream has its own saved level. prepare() loads the remote source synchronously; an
        // IOException is printed and leaves the player unstarted.
        bgmPlayer = new MediaPlayer();
        bgmPlayer.setLooping(true);
        bgmPlayer.setAudioStreamType(AudioManager.STREAM_RING);
        VolumeController.getInstance(ctx).setStreamVolumeFloat(AudioManager.STREAM_RING, 0.7f);
        try {
            bgmPlayer.setDataSource("https://media.example/x1app/sound_music/musicfile.wav");
            bgmPlayer.prepare();
            bgmPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the ring level saved in startEncodeAndPlayAudio, undoing the 0.7 level set by
     * playBgm.
     */
    private void stopBgm() {
        if (bgmPlayer != null) {
            bgmPlayer.stop();
            bgmPlayer.release();
            bgmPlayer = null;
        }
        if (preRingVolume != -1) {
            VolumeController.getInstance(ctx).setStreamVolumeInt(AudioManager.STREAM_RING, preRingVolume);
        }
    }

    /**
     * Only the frame players are checked; the background music does not count.
     */
    public boolean isPlaying() {
        if(players != null && players.length > 0){
            for(MediaPlayer p : players){
                if(p.isPlaying()){
                    return true;
                }
            }
        }
        return false;
    }

    public void startEncodeAndPlayAudio(String ssid, String pwd, String token, String region) throws IOException {
        byte[] fullConfigData = packData(ssid, pwd, token, region);
        // The first byte is read as an unsigned length; packData's buffer holds 200 bytes.
        byte[] stripConfigData = Arrays.copyOf(fullConfigData, fullConfigData[0] & 0xFF);
        // A 75-byte packet gives chunks of 30, 30 and 15 bytes.
        byte[][] datas = ByteUtils.splitBytes(stripConfigData, 30);
        File[] audioFiles = new File[datas.length];
        for(int i=0; i<datas.length;i++){
            // Each frame is 32 bytes: the frame count, the 1-based frame number, then up to 30
            // packet bytes.
            byte[] data = new byte[32];
            if (i == datas.length - 1) {
                //最后一段数据之后的位置用偶数补位
                for (int index = datas[i].length; index < 32; index++) {
                    // Padding starts at the chunk length, but its first two slots are then
                    // overwritten by the copied data. For a 10-byte last chunk, the data fills
                    // slots 2 to 11 and slots 12 to 31 hold 24, 26 and so on up to 62.
                    data[index] = (byte) (index * 2);
                }
            }
            data[0] = (byte) datas.length;
            data[1] = (byte) (i + 1);
            System.arraycopy(datas[i], 0, data, 2, datas[i].length);
            byte[] encodeData = data;

            // Files are named by frame number in the cache directory; a failed frame aborts before
            // any player is created.
            audioFiles[i] = genAudio(encodeData, "encoded_" + (i+1) + ".wav");
            if (audioFiles[i] == null) {
                throw new IOException("Audio generation failed for frame " + (i + 1));
            }
        }
        // Every player is prepared before playback starts, so switching from one frame to the next
        // needs no loading.
        players = new MediaPlayer[audioFiles.length];
        LogUtils.d(TAG, "audioFiles.length is "+ audioFiles.length);
        //生成音频完成
        for(int i=0; i<players.length;i++){
            final int index = i;
            players[index] = new MediaPlayer();
            players[index].setDataSource(audioFiles[index].getAbsolutePath());
            players[index].prepare();
            // When frame i completes, it waits AUDIO_DELAY_MILLIS and then restarts frame (i + 1)
            // mod n from the start. The frames therefore repeat in a ring until stopPlayAudio
            // clears players, which the null check below detects.
            players[index].setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                int playCount = 0;
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if(players == null || players.length <= 0){
                        return;
                    }
                    ++playCount;
                    LogUtils.d(TAG, "playCount is " + playCount);
                    try {
                        // The pause between frames blocks the thread delivering this callback for
                        // the full delay.
                        Thread.sleep(AUDIO_DELAY_MILLIS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    MediaPlayer next = players[(index + 1) % players.length];
                    next.seekTo(0);
                    next.start();
                }
            });
        }

        if (players != null && players.length > 0) {
            // Both levels are saved before the music stream is set to 30% of its maximum and
            // playBgm sets the ring stream to 70%, so stopPlayAudio can put the previous values
            // back.
            preMusicVolume = VolumeController.getInstance(ctx).getStreamVolume(AudioManager.STREAM_MUSIC);
            preRingVolume = VolumeController.getInstance(ctx).getStreamVolume(AudioManager.STREAM_RING);
            VolumeController.getInstance(ctx).setStreamVolumeFloat(AudioManager.STREAM_MUSIC, 0.3f);
            players[0].start();
            playBgm();
        }
    }

    /**
     * Restores the music level, then stops and releases each player while ignoring any error. It
     * drops the array so pending completion callbacks return early, and stopBgm then ends the
     * music and restores the ring level.
     */
    public void stopPlayAudio() {
        if (players != null && players.length > 0) {
            if (preMusicVolume != -1) {
                VolumeController.getInstance(ctx).setStreamVolumeInt(AudioManager.STREAM_MUSIC, preMusicVolume);
            }
            for(MediaPlayer p : players){
                try{
                    p.stop();
                    p.release();
                }catch (Throwable e){

                }
            }
            players = null;
        }
        stopBgm();
    }

}
