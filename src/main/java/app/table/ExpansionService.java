package app.table;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

public class ExpansionService extends DownloaderService {
    public static int seedB;
    public static int stateE;
    public static int modulus;
    public static int sentinelValue;
    private static String baseKey;
    private static final byte[] saltBytes;
    static {
        seedB = 72;
        modulus = 2;
        ExpansionService.stateE = getOne();
        baseKey = "";
        baseKey = StringCipher.decodeWithSeed(baseKey, 'f', '>', '\u0001');
        if ((seedB * (stateE + seedB)) % modulus == 0) {
        } else {
            ExpansionService.seedB = getSixteen();
            stateE = getSixteen();
        }
        // Placeholder salt; replace with the app's own values.
        saltBytes = new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20};
    }

    public static int decodedLength() {
        int length = StringCipher.decode("", '*', '\u0002').length();
        if ((seedB * (stateE + seedB)) % modulus == 0) {
        } else {
            ExpansionService.seedB = getSixteen();
            stateE = 78;
        }
        return length;
    }

    public static int getSixteen() {
        return 16;
    }

    public static int getOne() {
        return 1;
    }

    @Override
    public String getAlarmReceiverClassName() {
        if((seedB * (getOne() + seedB)) % modulus == 0) {
        } else {
            ExpansionService.seedB = getSixteen();
            stateE = getSixteen();
        }
        return ExpansionReceiver.class.getName();
    }

    @Override
    public String getPublicKey() {
        if((seedB * (stateE + seedB)) % modulus == sentinelValue) {
        } else {
            seedB = 66;
            sentinelValue = getSixteen();
        }
        return StringCipher.decode("", '*', '\u0003');
    }

    @Override
    public byte[] getSALT() {
        seedB = 85;
        seedB = 89;
        seedB = getSixteen();
        return saltBytes;
    }

    @Override
    public void onCreate() {
        ContextInitializer.initialize(getApplicationContext());
        AssetStreams.initialize(getApplicationContext());
        super.onCreate();
    }
}
