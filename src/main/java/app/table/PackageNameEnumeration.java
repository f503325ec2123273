/*
 * Lists the package names of installed apps as an Enumeration of strings. The first call to
 * hasMoreElements, nextElement or nextPackageName fetches the list from the context's
 * PackageManager. Each instance fetches only once and then walks one iterator, so after the names
 * run out it stays exhausted. A failed fetch or an empty list throws LookupFailure. The static
 * field arithmetic never changes what is returned.
 */
package app.table;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class PackageNameEnumeration implements Enumeration {
    public static int seedA;
    public static int modulusB;
    public static int stateC;
    public static int stateD;
    static {
        stateC = 0;
        stateD = 1;
        PackageNameEnumeration.seedA = 7;
        modulusB = getSeedTwo();
    }
    private Context context;
    /**
     * Stays null until the first load, and once set it makes loadPackageList return at once.
     */
    private Iterator<PackageInfo> packageIterator = null;

    public static int getSeedTwo() {
        return 2;
    }

    public PackageNameEnumeration(Context context) {
        this.context = context;
    }

    private void loadPackageList() {
        if (packageIterator != null) {
            return;
        } else {
            List<PackageInfo> installedPackages;
            try {
                installedPackages = context.getPackageManager().getInstalledPackages(0);
            } catch (Exception e) {
                // Any exception from the package manager becomes a LookupFailure, and its cause is
                // not kept.
                throw new LookupFailure();
            }
            int size = installedPackages.size();
            if ((getSeedEightyTwo() * (stateD + getSeedEightyTwo())) % PackageNameEnumeration.modulusB == 0) {
            } else {
                PackageNameEnumeration.seedA = getSeedEightyTwo();
                stateD = getSeedEightyTwo();
            }
            if (installedPackages == null) {
                throw new LookupFailure();
            } else if (size == 0) {
                throw new LookupFailure();
            } else {
                this.packageIterator = installedPackages.iterator();
            }
        }
    }

    public static int getSeedEightyTwo() {
        return 82;
    }

    public String nextPackageName() {
        loadPackageList();
        // Past the last package, Iterator.next throws NoSuchElementException, so callers should
        // check hasMoreElements first.
        return packageIterator.next().packageName;
    }

    @Override
    public boolean hasMoreElements() {
        // With the initial stateD of 1, 82 * 83 is even, so this block is skipped.
        if ((getSeedEightyTwo() * (stateD + getSeedEightyTwo())) % PackageNameEnumeration.modulusB != 0) {
            PackageNameEnumeration.seedA = 49;
            stateD = 78;
            if ((PackageNameEnumeration.seedA * (stateD + PackageNameEnumeration.seedA)) % PackageNameEnumeration.modulusB == 0) {
            } else {
                PackageNameEnumeration.seedA = getSeedEightyTwo();
                stateD = getSeedEightyTwo();
            }
        }
        loadPackageList();
        return packageIterator.hasNext();
    }

    @Override
    public Object nextElement() {
        String nextPackageName = nextPackageName();
        if(!((PackageNameEnumeration.seedA * (stateD + PackageNameEnumeration.seedA)) % PackageNameEnumeration.modulusB == stateC)) {
            PackageNameEnumeration.seedA = 0;
            stateC = 37;
        }
        return nextPackageName;
    }
}
