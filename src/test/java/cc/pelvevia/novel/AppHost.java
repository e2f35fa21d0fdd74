/*
 * Runs the app from its launcher inside Robolectric as a plain program. main hands the nested Host
 * test to JUnitCore, prints each failure's trace and exits with 0 on success or 1 otherwise. Host
 * sends Android log output to standard output and builds SplashActivity. It runs the looper for
 * eight seconds so the splash can finish, then builds whichever activity the splash started from
 * that Intent and runs two seconds more.
 */
package cc.pelvevia.novel;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The start: runs the app from its launcher, hosted by Robolectric, and prints its log (mvn test-compile exec:exec). */
public class AppHost {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Host.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Host {
        @Test
        @SuppressWarnings("unchecked")
        public void run() throws Exception {
            ShadowLog.stream = System.out;
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            run(8);
            Intent next = shadowOf(splash).getNextStartedActivity();
            Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
            run(2);
        }

        /** Runs the main looper for that many seconds of its clock, with time for the server's replies. */
        private static void run(int seconds) throws InterruptedException {
            // Ten 100 ms steps of looper time per second, each followed by 20 ms of real sleep for
            // replies from other threads.
            for (int i = 0; i < seconds * 10; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
        }
    }
}
