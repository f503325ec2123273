/*
 * A zip entry that keeps, in payload, the ZipFile it came from; entries sort by name.
 */
package app.table;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SortableZipEntry extends ZipEntry implements Comparable<SortableZipEntry> {
    public ZipFile payload;

    public SortableZipEntry(ZipEntry entry, ZipFile zipFile) {
        super(entry);
        payload = zipFile;
    }

    @Override
    public int compareTo(SortableZipEntry other) {
        return getName().compareTo(other.getName());
    }
}
