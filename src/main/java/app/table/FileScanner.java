/*
 * Opens the zip file (the APK) at a path and lists its entries, sorted by name.
 */
package app.table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Opens a zip file at a path and returns its entries sorted by name, each holding the open
 * ZipFile, which stays open after findMatches returns until close is called.
 */
public class FileScanner {
    private ZipFile zipFile;

    public ArrayList<SortableZipEntry> findMatches(String path) throws IOException {
        zipFile = new ZipFile(path);
        ArrayList<SortableZipEntry> entries = new ArrayList<>();
        for (Enumeration<? extends ZipEntry> e = zipFile.entries(); e.hasMoreElements(); ) {
            entries.add(new SortableZipEntry(e.nextElement(), zipFile));
        }
        Collections.sort(entries);
        return entries;
    }

    public void close() throws IOException {
        // Null if findMatches was never called or its ZipFile failed to open.
        if (zipFile != null) {
            zipFile.close();
        }
    }
}
