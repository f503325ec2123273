/*
 * Walks the app's start in order and prints each result or exception instead of asserting: the
 * receiver, the service it asks for and its retry alarm, a checksum over a small zip, the two
 * enumerations, code selection, then an asset descriptor over a temporary file. Since step
 * swallows failures, each later step runs even when an earlier one throws.
 */
package app.table;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The start example, no test (the test command leaves it out): the host's part under Robolectric,
 * then the calls that the game makes. Run it with: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    /**
     * Catches Throwable, not just Exception, so an Error from one call is printed and the run goes
     * on to the next step.
     */
    private static void step(String name, Callable<Object> call) {
        try {
            System.out.println(name + " -> " + call.call());
        } catch (Throwable thrown) {
            System.out.println(name + " threw " + thrown);
        }
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        step("ExpansionReceiver.onReceive", () -> {
            new ExpansionReceiver().onReceive(app, new Intent(app, ExpansionReceiver.class));
            // Peeking leaves the started intent queued, so the next step can still take it with
            // getNextStartedService.
            return "asked to start " + shadowOf(app).peekNextStartedService().getComponent().getClassName();
        });
        step("start of the asked service", () -> {
            Intent started = shadowOf(app).getNextStartedService();
            // The class is loaded from the intent's component name, so the service started is
            // whichever one the receiver asked for.
            Class<? extends Service> serviceClass =
                    Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(serviceClass, started).create().startCommand(0, 1);
            AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
            // Had the licence check granted, no alarm would be set, getNextScheduledAlarm would
            // return null, and step would print the resulting NullPointerException.
            return "retry alarm for " + shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation)
                    .getSavedIntent().getComponent().getClassName();
        });

        File apk = new File(app.getCacheDir(), "game.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // One entry, classes.dex, holding 4096 zero bytes, gives verifyChecksum a non-empty
            // zip to read.
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(new byte[4096]);
        }
        step("ChecksumVerifier.verifyChecksum", () -> {
            ChecksumVerifier.verifyChecksum(apk.getPath());
            return "returned";
        });
        step("PackageNameEnumeration", () -> Collections.list(new PackageNameEnumeration(app)));
        step("PathEnumeration(String)",
                () -> Collections.list(new PathEnumeration("/system/bin" + File.pathSeparator + "/vendor/bin")));
        step("PathEnumeration()", () -> Collections.list(new PathEnumeration()));
        // By the boundary rules: 0x41 gives CodepointExpander with index 64, 0x3A9 lies in 0x80 to
        // 0x7FF where defaultInstance is chosen, and 0x4E2D gives SurrogateMapping with index
        // 0x462D = 17965.
        for (int code : new int[] {0x41, 0x3A9, 0x4E2D}) {
            step("CodeSelector.select(" + code + ")", () -> {
                CodeSelector codec = CodeSelector.select(code);
                return codec.getClass().getSimpleName() + ", index " + codec.lookupIndex(code);
            });
        }

        File asset = new File(app.getCacheDir(), "asset.bin");
        try (FileOutputStream out = new FileOutputStream(asset)) {
            out.write("asset bytes".getBytes());
        }
        ParcelFileDescriptor pfd = ParcelFileDescriptor.open(asset, ParcelFileDescriptor.MODE_READ_ONLY);
        // The descriptor covers the whole file: offset 0 and length 11, the bytes of "asset
        // bytes".
        TempAssetDescriptor descriptor = new TempAssetDescriptor(new AssetFileDescriptor(pfd, 0, asset.length()), app);
        step("TempAssetDescriptor", () -> "offset " + descriptor.getStartOffset() + ", length " + descriptor.getLength());
        step("TempAssetDescriptor.copyDecrypted", () -> {
            // Two 16-byte arrays are passed as key and iv; the printed length shows what the
            // descriptor serves afterwards.
            descriptor.copyDecrypted(new byte[16], new byte[16]);
            return "serves " + descriptor.getLength() + " bytes";
        });
        // Closed last, after every step that reads through the descriptor.
        pfd.close();
    }
}
