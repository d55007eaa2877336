package com.qualcomm.qspower;

/** PowerControl
 *  Use this class to request a change to the system power mode.
 */
public class PowerControl {

    /** setMode()
     *  sets the selected system power mode
     *
     *  @param powerMode    The desired power mode to set. e.g. PowerMode.MODE_ONE
     */
    static public void setMode(int powerMode) {
        if (powerMode == PowerMode.WINDOW) {
            // WINDOW mode needs additional parameters, which this method does not take.
            throw new IllegalArgumentException("WINDOW mode requires min and max parameters");
        }
        else {
            // The constants are 1-based but the native mode is 0-based, so MODE_ONE (1) is sent as
            // 0 and MODE_FOUR (4) as 3. Any other int is shifted the same way without a check.
            request_mode(powerMode - 1, 0, 0, 0, 0);
        }
    }

    // Native call to request the system change power mode.
    // The mode is passed zero-based; the other parameters are 0 for non-WINDOW modes.
    private static native void request_mode(int mode, int avg_time, int avg_min, int instant_time, int instant_min);

    /** init
     *  native initialization of the power service.
     */
    static public native boolean init();

    /** terminate()
     *  native shutdown of the power service.
     */
    static public native boolean terminate();

    /** is_supported()
     *  static native method to check if power mode requests
     *  are supported.
     */
    static public native boolean is_supported();

}
