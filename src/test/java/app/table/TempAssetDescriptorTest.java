/*
 * Checks that TempAssetDescriptor reports its parent's offset, length and file descriptor
 * unchanged, and refuses both writing and parcelling.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.res.AssetFileDescriptor;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class TempAssetDescriptorTest {

    @Test
    public void servesParentRangeAndRefusesWritesAndParcelling() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        File asset = new File(app.getCacheDir(), "asset.bin");
        try (FileOutputStream out = new FileOutputStream(asset)) {
            out.write(new byte[16]);
        }
        // Try-with-resources closes the ParcelFileDescriptor after the assertions, even when one
        // of them fails.
        try (ParcelFileDescriptor pfd = ParcelFileDescriptor.open(asset, ParcelFileDescriptor.MODE_READ_ONLY)) {
            // A window at offset 4 of length 8 inside a 16-byte file, so the reported values can't
            // be mistaken for the whole file's 0 and 16.
            TempAssetDescriptor descriptor = new TempAssetDescriptor(new AssetFileDescriptor(pfd, 4, 8), app);

            assertEquals(4, descriptor.getStartOffset());
            assertEquals(8, descriptor.getLength());
            // FileDescriptor does not override equals, so this holds only if the descriptor hands
            // back the very object the ParcelFileDescriptor returns.
            assertEquals(pfd.getFileDescriptor(), descriptor.getFileDescriptor());
            assertThrows(IOException.class, descriptor::createOutputStream);
            assertThrows(RuntimeException.class, () -> descriptor.writeToParcel(Parcel.obtain(), 0));
        }
    }
}
