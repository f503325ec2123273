/*
 * Checks PackageNameEnumeration against Robolectric's package manager and PathEnumeration against
 * a path split on File.pathSeparator, draining each enumeration with Collections.list.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EnumerationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static List<?> all(Enumeration<?> enumeration) {
        return Collections.list(enumeration);
    }

    @Test
    public void packageNamesAreEnumerated() {
        // The test expects the installed list to hold only the app's own package.
        assertEquals(List.of("app.table"), all(new PackageNameEnumeration(app)));
    }

    @Test
    public void emptyPackageListIsALookupFailure() {
        // Removing that one package empties the list; the failure is expected from the first
        // hasMoreElements, not from the constructor.
        shadowOf(app.getPackageManager()).removePackage("app.table");
        assertThrows(LookupFailure.class, () -> new PackageNameEnumeration(app).hasMoreElements());
    }

    @Test
    public void pathEntriesComeBackInOrder() {
        // Entries must come back in the order written, not sorted, and a null path must be refused
        // in the constructor.
        String path = "/b" + File.pathSeparator + "/a" + File.pathSeparator + "/c";
        assertEquals(List.of("/b", "/a", "/c"), all(new PathEnumeration(path)));
        assertThrows(IllegalArgumentException.class, () -> new PathEnumeration(null));
    }
}
