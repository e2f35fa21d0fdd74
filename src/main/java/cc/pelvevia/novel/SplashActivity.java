/*
 * Launcher screen: it initialises the ad SDK through AdvanceAD.initAD, then asks a new AdvanceAD
 * to show the splash ad in a full-screen FrameLayout, with this activity as the SplashCallBack.
 * jumpMain opens MainActivity and finishes the splash, so Back does not return to it.
 */
package cc.pelvevia.novel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import cc.pelvevia.novel.utils.AdvanceAD;

/** The launcher: initialises the ad SDK, shows the splash ad, then goes to the main screen. */
public class SplashActivity extends Activity implements AdvanceAD.SplashCallBack {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        AdvanceAD.initAD(this);
        new AdvanceAD(this).loadSplash(container, null, this);
    }

    @Override
    public void jumpMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
