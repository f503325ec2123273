/*
 * Keeps the application's AssetManager for the app's helpers.
 */
package app.table;

import android.content.Context;
import android.content.res.AssetManager;

public final class AssetStreams {
    static AssetManager assets;

    public static void initialize(Context context) {
        assets = context.getApplicationContext().getAssets();
    }
}
