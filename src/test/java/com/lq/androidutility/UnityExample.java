/*
 * Calls each LQAndroidUtility method once and prints what it produced, as a walk-through that
 * asserts nothing. Sending ShadowLog to System.out makes the stub's Unity messages, including the
 * review callbacks to RateButton, show on the console.
 */
package com.lq.androidutility;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnityExample {
    @Test
    public void run() {
        UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
        ShadowLog.stream = System.out;
        System.out.println("Date: " + LQAndroidUtility.getTodayDateTime());
        LQAndroidUtility.showToast("Hello from Unity", Toast.LENGTH_SHORT);
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        LQAndroidUtility.openWebSite("https://example.com/");
        System.out.println("Started: " + shadowOf(UnityPlayer.currentActivity).getNextStartedActivity());
        // These names are set before openInnerRatePage because its callbacks are addressed with
        // them.
        LQAndroidUtility.SetFeedbackObj("RateButton");
        LQAndroidUtility.SetOnErrorFunc("OnRateError");
        LQAndroidUtility.SetOnFinishFunc("OnRateFinish");
        LQAndroidUtility.openInnerRatePage();
    }
}
