/*
 * Stand-in for the game engine's activity, which is not rebuilt here. It holds only the thunk
 * that ChecksumVerifier calls, and logs that it was called.
 */
package com.epicgames.ue4;

import android.app.Activity;
import android.util.Log;

public class GameActivity extends Activity {

    public static void AndroidThunkJava_DeviceOrientationCheckE() {
        Log.i("GameActivity", "AndroidThunkJava_DeviceOrientationCheckE called");
    }
}
