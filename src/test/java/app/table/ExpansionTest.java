/*
 * Drives the expansion flow: ExpansionReceiver stores the application context and asset manager,
 * then starts ExpansionService only while the main OBB file is missing. The service, refused by
 * the licence check, schedules a retry alarm aimed back at the receiver and stops itself.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ExpansionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void receiverSetsUpAndStartsServiceOnlyWhileExpansionFileIsMissing() throws Exception {
        new ExpansionReceiver().onReceive(app, new Intent());
        // Both static holders are expected to be filled before the receiver decides about the
        // download.
        assertSame(app, ContextInitializer.appContext);
        assertSame(app.getAssets(), AssetStreams.assets);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ExpansionService.class.getName(), started.getComponent().getClassName());

        // DownloaderClientMarshaller looks for main.<versionCode>.<package>.obb under
        // Android/obb/<package>; the test assumes version code 1, and once the file exists it
        // returns 0 and no service starts.
        File obbDir = new File(Environment.getExternalStorageDirectory(), "Android/obb/app.table");
        assertTrue(obbDir.mkdirs());
        assertTrue(new File(obbDir, "main.1.app.table.obb").createNewFile());
        new ExpansionReceiver().onReceive(app, new Intent());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void receiverReturnsWhenPackageIsNotFound() {
        // Overriding only getPackageName makes getPackageInfo throw NameNotFoundException; the
        // receiver is expected to return without throwing and without starting a service.
        Context unknownPackage = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "app.table.missing";
            }
        };
        new ExpansionReceiver().onReceive(unknownPackage, new Intent());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void refusedLicenceEndsInRetryAlarmForReceiver() {
        // startCommand runs onStartCommand; the licence check refuses every request, so an alarm
        // is set 60 seconds ahead and the service stops itself.
        ExpansionService service = Robolectric.buildService(ExpansionService.class)
                .create().startCommand(0, 1).get();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        // The alarm's PendingIntent is a broadcast whose saved intent names the class from
        // getAlarmReceiverClassName, expected here to be ExpansionReceiver.
        Intent retry = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(ExpansionReceiver.class.getName(), retry.getComponent().getClassName());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
