/*
 * Calls the mediation SDK's initialize once; after that the static sInit flag makes repeat calls
 * do nothing. The SDK always gets the application context.
 */
package cc.pelvevia.novel.ad;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

/** Initialises the mediation SDK once for the app. */
public class GMAdManagerHolder {
    private static boolean sInit;

    public static void init(Context context) {
        if (!sInit) {
            GMMediationAdSdk.initialize(context.getApplicationContext());
            sInit = true;
        }
    }
}
