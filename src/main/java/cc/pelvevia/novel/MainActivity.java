/*
 * Builds the main screen in code: a vertical layout with the reward button above an empty
 * FrameLayout that receives the native express ad. One AdvanceAD serves both ads, and each is
 * requested only while its static flag allows it. loadReward is given this activity, and its
 * rewardCallback shows the toast the tests expect after the video closes.
 */
package cc.pelvevia.novel;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import cc.pelvevia.novel.utils.AdvanceAD;
import cc.pelvevia.novel.utils.IAdCallbackListener;

/** The main screen: a native express ad and a button for the rewarded video. */
public class MainActivity extends Activity implements IAdCallbackListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdvanceAD advanceAD = new AdvanceAD(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button reward = new Button(this);
        reward.setText("看视频领奖励");
        reward.setOnClickListener(v -> {
            // Checked on every tap, so setAdState(false) stops rewarded videos without rebuilding
            // the screen.
            if (AdvanceAD.isShowRewardAd()) {
                advanceAD.loadReward(this);
            }
        });
        layout.addView(reward);
        FrameLayout container = new FrameLayout(this);
        layout.addView(container);
        setContentView(layout);
        // The container is already attached when the load starts; this flag is read only once per
        // onCreate.
        if (AdvanceAD.isShowNativAd()) {
            advanceAD.loadNativeExpress(container);
        }
    }

    @Override
    public void rewardCallback() {
        Toast.makeText(this, "奖励已到账", Toast.LENGTH_SHORT).show();
    }
}
