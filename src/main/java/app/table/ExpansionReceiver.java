/*
 * Handles a broadcast by running the app's context and asset setup, then asking the expansion
 * downloader library to start ExpansionService if the expansion files still need downloading.
 * Setup runs on every broadcast, whether or not a download starts.
 */
package app.table;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;

public class ExpansionReceiver extends BroadcastReceiver {

    public static int fixedFiftyFive() {
        return 55;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ContextInitializer.initialize(context);
        AssetStreams.initialize(context);
        try {
            DownloaderClientMarshaller.startDownloadServiceIfRequired(
                    context, intent, ExpansionService.class
            );
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            // A missing package name is only logged, and the receiver returns normally.
            nameNotFoundException.printStackTrace();
            int i = stateValue;
            if (i * (multiplier + i) % modulus != 0) {
                stateValue = fixedFiftyFive();
                multiplier = 94;
            }
        }
    }

    public static int multiplier = 1;
    public static int stateValue = 83;
    public static int modulus = 2;
}
