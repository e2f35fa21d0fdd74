/*
 * Robolectric tests that build the real activities and drive AdvanceAD against the stub SDK, with
 * a MockWebServer rule receiving the census posts. Before each test, setUp points
 * HttpClient.baseUrl at that server, clears the IsPlayAD gate and initialises the SDK, because all
 * three are static and could carry over from an earlier test. Ad loads are posted to the main
 * looper, so the tests idle it before asserting. census() also waits in real time for the HTTP
 * round trips. Child indexes follow the views MainActivity builds and the placeholder's order:
 * text first, then button.
 */
package cc.pelvevia.novel;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import cc.pelvevia.novel.ad.CsjConstants;
import cc.pelvevia.novel.ad.GMAdManagerHolder;
import cc.pelvevia.novel.http.HttpCallback;
import cc.pelvevia.novel.http.HttpClient;
import cc.pelvevia.novel.utils.AdvanceAD;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdvanceADTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() {
        // server.url("/") ends in "/", which HttpClient.post needs before it appends a service
        // name.
        HttpClient.baseUrl = server.url("/").toString();
        CsjConstants.IsPlayAD = false;
        // Every test starts with the SDK config loaded; the reward test clears it by reflection to
        // reach the waiting path.
        AdvanceAD.initAD(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper while the census replies come back from the server. */
    private static void settle() throws InterruptedException {
        // Ten rounds of a 50 ms sleep followed by idle(), about half a second, so replies that
        // arrive on other threads are posted and then run.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Each census request so far, as "METHOD path?body". */
    private String census() throws InterruptedException {
        settle();
        StringBuilder requests = new StringBuilder();
        RecordedRequest request;
        // takeRequest gives null when nothing arrives within 100 ms, which ends the loop. Taken
        // requests are removed, so a later call sees only newer ones.
        while ((request = server.takeRequest(100, TimeUnit.MILLISECONDS)) != null) {
            // The "?" joins path and body, so an entry reads like a URL with a query: "POST
            // /ad/census?" followed by the posted fields.
            requests.append(request.getMethod()).append(' ').append(request.getPath()).append('?')
                    .append(request.getBody().readUtf8()).append('\n');
        }
        return requests.toString();
    }

    private static ViewGroup content(Activity activity) {
        // The frame that setContentView fills; the rewarded-video stub adds its placeholder here
        // too, so a second child means that ad is on screen.
        return activity.findViewById(android.R.id.content);
    }

    private static void setNetwork(NetworkInfo network) {
        // Null means there is no active network, so the stub's loads fail with their no-network
        // error.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network);
    }

    @Test
    public void adFlagsDefaultTrueAndSetAdStateWritesAllFour() {
        assertTrue(AdvanceAD.isShowBannerAd() && AdvanceAD.isShowinterstitialAD()
                && AdvanceAD.isShowNativAd() && AdvanceAD.isShowRewardAd());
        AdvanceAD.setAdState(false);
        assertFalse(AdvanceAD.isShowBannerAd() || AdvanceAD.isShowinterstitialAD()
                || AdvanceAD.isShowNativAd() || AdvanceAD.isShowRewardAd());
        // Restores the defaults that the other tests rely on.
        AdvanceAD.setAdState(true);
    }

    @Test
    public void splashShowsIsReportedAndSkipLeadsToMain() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = (ViewGroup) content(splash).getChildAt(0);
        assertEquals(1, container.getChildCount());
        assertTrue(census().contains("POST /ad/census?slot_id=945846860&type=show&times=1"));
        // No navigation yet: idle() runs only tasks already due, and the 5000 ms countdown is not
        // due.
        assertNull(shadowOf(splash).getNextStartedActivity());

        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        boolean[] jumped = {false};
        // With no container the splash cannot appear, yet jumpMain is still expected to run.
        new AdvanceAD(splash).loadSplash(null, null, () -> jumped[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(jumped[0]);
    }

    @Test
    public void splashWithoutNetworkJumpsToMainAtOnce() {
        // The network is cleared before the activity is built, so the splash load fails and
        // MainActivity starts with no click or countdown.
        setNetwork(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rewardButtonShowsTheAdAndClosingItGivesTheReward() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) content(main).getChildAt(0)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, content(main).getChildCount());
        assertTrue(census().contains("POST /ad/census?slot_id=945846960&type=show&times=1"));

        ((ViewGroup) content(main).getChildAt(1)).getChildAt(1).performClick();
        assertEquals(1, content(main).getChildCount());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("奖励已到账", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardLoadsOneAtATimeWaitsForTheConfigAndRetriesAfterAFailure() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second request, even from another instance, starts no second load while the first runs.
        new AdvanceAD(main).loadReward(main);
        new AdvanceAD(main).loadReward(main);
        // Only one placeholder appears, because the second call was turned away.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, content(main).getChildCount());
        // Removed by hand, so no close callback runs before the next request.
        content(main).removeViewAt(1);

        // Before the SDK is initialised the request waits for its config.
        ReflectionHelpers.setStaticField(GMAdManagerHolder.class, "sInit", false);
        // Clearing both statics makes configLoadSuccess false and lets initAD initialise again, as
        // on a fresh start.
        ReflectionHelpers.setStaticField(GMMediationAdSdk.class, "sContext", null);
        new AdvanceAD(main).loadReward(main);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, content(main).getChildCount());
        AdvanceAD.initAD(main);
        // initAD initialises again, which posts the waiting config callback; this idle runs it and
        // the reward loads.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, content(main).getChildCount());
        content(main).removeViewAt(1);

        // A failed load tells the user and clears the gate.
        NetworkInfo network = main.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        setNetwork(null);
        AdvanceAD advanceAD = new AdvanceAD(main);
        advanceAD.loadReward(main);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂未加载到广告", ShadowToast.getTextOfLatestToast());
        assertFalse(CsjConstants.IsPlayAD);
        setNetwork(network);
        advanceAD.loadReward(main);
        shadowOf(Looper.getMainLooper()).idle();
        // The same AdvanceAD loads and shows on retry, so a failed load leaves it usable.
        assertEquals(2, content(main).getChildCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void nativeAdFillsTheScreenWidthAndDislikeEmptiesTheContainer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = (ViewGroup) ((ViewGroup) content(main).getChildAt(0)).getChildAt(1);
        assertEquals(1, container.getChildCount());
        View ad = container.getChildAt(0);
        // 360 dp by 340 rendered on 1080 px: 1080 × 340 / 360.
        assertEquals(1080, ad.getLayoutParams().width);
        assertEquals(1020, ad.getLayoutParams().height);
        assertTrue(census().contains("POST /ad/census?slot_id=945846947&type=show&times=1"));

        ((ViewGroup) ad).getChildAt(1).performClick();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void httpCallbackHandsOnTheReplyAndSkipsAnUnreadableOne() {
        List<Object[]> replies = new ArrayList<>();
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                replies.add(new Object[]{code, msg, info});
            }
        };
        callback.onSuccess("<html>");
        callback.onSuccess("{\"code\":200,\"msg\":\"census recorded\",\"info\":[\"3\"]}");
        assertEquals(1, replies.size());
        // assertArrayEquals compares nested arrays by content, so info matches as a String[] and
        // code matches as the boxed 200.
        assertArrayEquals(new Object[]{200, "census recorded", new String[]{"3"}}, replies.get(0));
    }
}
