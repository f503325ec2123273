/*
 * Checks that ChecksumVerifier.verifyChecksum reaches the engine thunk both for a missing file and
 * for an empty zip, and that FileScanner throws IOException for a missing file.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ChecksumVerifierTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Counts thunk calls by the log lines it writes under the tag "GameActivity"; within one test
     * the count keeps growing, hence 1 and then 2.
     */
    private static int thunkCalls() {
        return ShadowLog.getLogsForTag("GameActivity").size();
    }

    @Test
    public void missingFileAndEmptyZipCallTheEngineThunk() throws IOException {
        ChecksumVerifier.verifyChecksum(new File(folder.getRoot(), "missing.apk").getPath());
        assertEquals(1, thunkCalls());

        File empty = folder.newFile("empty.apk");
        // Closing the stream straight away leaves a zip with no entries.
        new ZipOutputStream(new FileOutputStream(empty)).close();
        ChecksumVerifier.verifyChecksum(empty.getPath());
        assertEquals(2, thunkCalls());
    }

    @Test
    public void fileScannerRefusesMissingFile() {
        assertThrows(IOException.class,
                () -> new FileScanner().findMatches(new File(folder.getRoot(), "none.apk").getPath()));
    }
}
