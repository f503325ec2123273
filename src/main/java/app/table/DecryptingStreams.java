/*
 * Where the app's hidden assets would be decrypted. By the owner's rule nothing is decoded here:
 * the stream is returned as it is, and no decoder is written.
 */
package app.table;

import java.io.InputStream;

public final class DecryptingStreams {

    public static InputStream decryptStream(InputStream in, byte[] key, byte[] iv) {
        return in;
    }
}
