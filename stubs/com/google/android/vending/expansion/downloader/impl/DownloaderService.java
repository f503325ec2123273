/*
 * Stand-in for the APK expansion downloader library's service (not served by the registries).
 * On start it asks the licence server for the expansion files with the app's public key and salt;
 * the licence server here is a stand-in that always refuses, so the service sets a retry alarm
 * for the app's alarm receiver and stops. Nothing is downloaded.
 */
package com.google.android.vending.expansion.downloader.impl;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class DownloaderService extends Service {
    private static final long RETRY_DELAY_MS = 60_000L;

    public abstract String getPublicKey();

    public abstract byte[] getSALT();

    public abstract String getAlarmReceiverClassName();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!licenceServerGrants(getPublicKey(), getSALT())) {
            Intent retry = new Intent().setClassName(this, getAlarmReceiverClassName());
            PendingIntent pending = PendingIntent.getBroadcast(this, 0, retry,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarms = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + RETRY_DELAY_MS, pending);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** The licence server stand-in: it refuses every request. */
    private static boolean licenceServerGrants(String publicKey, byte[] salt) {
        return false;
    }
}
