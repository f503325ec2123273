/*
 * Stand-in for the APK expansion downloader library (not served by the registries): decides
 * whether the app's main expansion file is missing and, if it is, starts the download service.
 */
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;

public class DownloaderClientMarshaller {

    /**
     * Returns 0 when main.&lt;versionCode&gt;.&lt;package&gt;.obb is in the app's OBB folder
     * (Android/obb/&lt;package&gt; on external storage); otherwise starts serviceClass and returns 1.
     */
    public static int startDownloadServiceIfRequired(Context context, Intent launchIntent,
            Class<?> serviceClass) throws PackageManager.NameNotFoundException {
        String packageName = context.getPackageName();
        PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
        String mainName = "main." + info.getLongVersionCode() + "." + packageName + ".obb";
        File obbDir = new File(Environment.getExternalStorageDirectory(), "Android/obb/" + packageName);
        if (new File(obbDir, mainName).exists()) {
            return 0;
        }
        context.startService(new Intent(context, serviceClass));
        return 1;
    }
}
