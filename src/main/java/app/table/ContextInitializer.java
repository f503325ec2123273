/*
 * Keeps the application context for the app's helpers.
 */
package app.table;

import android.content.Context;

public final class ContextInitializer {
    static Context appContext;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }
}
