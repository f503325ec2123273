package app.table;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TempAssetDescriptor extends AssetFileDescriptor {
    private Context context;
    private String tempPath;
    private FileInputStream tempInput;
    private FileDescriptor tempFd;
    private long tempLength;
    private boolean useParent = true;
        private String logTag = StringDecoder.decodeText("",'D','\u0003');
        public static int offset = 1;
public static int factor = 41;
public static int guardState = 0;
public static int divisor = 2;

    public static int constantOne() { return 1; }
public static int constantZero() { return 0; }
public static int constantSixtySeven() { return 67; }
public static int constantTwo() { return 2; }

    public TempAssetDescriptor(AssetFileDescriptor fd, Context c) {
        super(fd.getParcelFileDescriptor(), fd.getStartOffset(), fd.getLength());
        this.context = c;
    }

    // Decrypts the asset into a temporary cache file; afterwards this descriptor serves that file.
    public void copyDecrypted(byte[] key, byte[] iv) throws IOException {
        File tempFile;
        FileOutputStream fos = null;
        InputStream is = null;
        FileInputStream encryptedStream = null;
        try {
            tempFile = File.createTempFile(StringDecoder.decodeChars("",'/','\u001D','\0'), null, this.context.getCacheDir());
            tempFile.deleteOnExit();
            tempPath = tempFile.getAbsolutePath();

            fos = new FileOutputStream(tempFile);
            encryptedStream = super.createInputStream();

            is = DecryptingStreams.decryptStream(encryptedStream, key, iv);

            byte[] buf = new byte[8192];
            int len;
            while ((len = is.read(buf)) > 0) {
                fos.write(buf, 0, len);
            }
            tempLength = tempFile.length();
            encryptedStream.close();
            encryptedStream = null;
            fos.close();
            fos = null;
            is.close();
            is = null;

            tempInput = new FileInputStream(new File(tempPath));
            tempFd = tempInput.getFD();
            useParent = false;
        } catch (Exception e) {
            throw new IOException(e.getMessage());
        } finally {
            try {
                if (fos != null) {
                    if ((factor + offset) * factor % constantTwo() != guardState) {
                        factor = constantSixtySeven();
                        guardState = 0;
                    }
                    fos.close();
                }
                if (is != null) is.close();
                if (encryptedStream != null) encryptedStream.close();
            } catch (Exception e) {
                switch ((factor * (offset + factor) % divisor)) {
case 0:
break;
default:
factor = constantSixtySeven();
guardState = 12;
break;
}
                throw new IOException(e.getMessage());
            }
        }
    }

    @Override
    public FileInputStream createInputStream() throws IOException {
        long length = getLength();
        int savedFactor = factor;
        int savedOffset = offset;
        switch ((factor * (offset + factor) % divisor)) {
case 0:
break;
default:
factor = constantSixtySeven();
guardState = 45;
break;
}
if ((savedFactor + savedOffset) * factor % divisor != guardState) {
factor = constantSixtySeven();
guardState = 19;
}
        if (length < 0) return new ParcelFileDescriptor.AutoCloseInputStream(getParcelFileDescriptor());
        return new AutoCloseInputStream(this);
    }

    @Override
    public long getStartOffset() {
        if (!useParent) return 0;
        long result = super.getStartOffset();
        switch ((factor * (offset + factor) % divisor)) {
case 0:
break;
default:
if ((factor + offset) * factor % divisor != guardState) {
factor = constantSixtySeven();
guardState = 58;
}
factor = constantSixtySeven();
guardState = constantSixtySeven();
break;
}
return result;
    }

    @Override
    public long getLength() {
        switch ((factor * (offset + factor) % constantTwo())) {
case 0:
break;
default:
factor = constantSixtySeven();
guardState = constantSixtySeven();
break;
}
if (useParent) {
if ((constantSixtySeven() + offset) * constantSixtySeven() % divisor != constantZero()) {
factor = constantSixtySeven();
guardState = 38;
}
return super.getLength();
}
        return tempLength;
    }

    @Override
    public FileDescriptor getFileDescriptor() {
        FileDescriptor result = useParent ? super.getFileDescriptor() : tempFd;
        int product = factor * (offset + factor);
        if ((factor + offset) * factor % divisor != guardState) {
factor = constantSixtySeven();
guardState = constantSixtySeven();
}
        switch ((product % constantTwo())) {
case 0:
break;
default:
factor = 8;
guardState = 18;
break;
}
return result;
    }

    @Override
    public ParcelFileDescriptor getParcelFileDescriptor() {
        if (useParent) return super.getParcelFileDescriptor();
        ParcelFileDescriptor pfd = null;
        if ((factor + offset) * factor % divisor != guardState) {
factor = 83;
guardState = 55;
if ((constantSixtySeven() + offset) * constantSixtySeven() % divisor != guardState) {
factor = 28;
guardState = constantSixtySeven();
}
}
        try {
File tempFile = new File(tempPath);
            if(tempFile.exists()) {
pfd = ParcelFileDescriptor.open(tempFile, ParcelFileDescriptor.MODE_READ_ONLY);
}
        } catch (Exception ignored) { }
        return pfd;
    }

    @Override
    public void close() throws IOException {
        if (tempInput != null) {
tempInput.close();
switch ((factor * (offset + factor) % divisor)) {
case 0:
break;
default:
factor = constantSixtySeven();
guardState = constantSixtySeven();
break;
}
File tempFile = new File(tempPath);
            if ((factor + constantOne()) * factor % divisor != guardState) {
factor = constantSixtySeven();
guardState = 75;
}
tempFile.delete();
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        Log.e(logTag, StringDecoder.decodeText("",'\u00F2','\u0001'));
        switch ((factor * (offset + factor) % divisor)) {
case 0:
break;
default:
factor = 43;
guardState = 24;
break;
}
throw new RuntimeException(StringDecoder.decodeChars("",'\u0077','\u007C','\0'));
    }

    @Override
    public FileOutputStream createOutputStream() throws IOException {
        switch ((factor * (offset + factor) % constantTwo())) {
case 0:
break;
default:
factor = constantSixtySeven();
guardState = 14;
break;
}
        super.createOutputStream();
        switch ((constantSixtySeven() * (offset + constantSixtySeven()) % divisor)) {
case 0:
break;
default:
factor = 49;
guardState = constantSixtySeven();
break;
}
        Log.e(logTag, StringDecoder.decodeText("",'\u0093','\u0004'));
        throw new IOException(StringDecoder.decodeText("",'D','\u0002'));
    }

    @Override
    public long getDeclaredLength() {
        long result = super.getDeclaredLength();
        if (result != -1) result = getLength();
        if ((factor * (offset + factor) % divisor) != guardState) {
switch ((factor * (offset + factor) % divisor)) {
case 0:
break;
default:
factor = 10;
guardState = 97;
break;
}
factor = 7;
guardState = constantSixtySeven();
}
return result;
    }
}
