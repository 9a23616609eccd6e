/*
 * Tests LQAndroidUtility under Robolectric: the date string format, the toast it shows, the
 * browser intent it starts and the review callbacks it sends back to Unity. Each test gets a fresh
 * activity as UnityPlayer.currentActivity and the callback names set in setUp. Every callback is
 * read back from the log under the Unity tag, where the UnityPlayer stub writes it.
 */
package com.lq.androidutility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class LQAndroidUtilityTest {
    @Before
    public void setUp() {
        // This runs before any call into LQAndroidUtility, since the browser and review calls act
        // on this activity: the tests read its started intents and install packages into its
        // package manager.
        UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
        LQAndroidUtility.SetFeedbackObj("Rate");
        LQAndroidUtility.SetOnErrorFunc("OnError");
        LQAndroidUtility.SetOnFinishFunc("OnFinish");
    }

    /**
     * Each entry has the form object.method(message), so tests compare whole callback calls in the
     * order they were sent.
     */
    private static List<String> unityMessages() {
        return ShadowLog.getLogsForTag("Unity").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void dateTimeIsYearMonthDayAndTime() {
        // The pattern is a four-digit year, then two digits each for month, day, hour, minute and
        // second.
        assertTrue(LQAndroidUtility.getTodayDateTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void toastShowsText() {
        LQAndroidUtility.showToast("Saved", Toast.LENGTH_LONG);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void webSiteOpensInBrowser() {
        LQAndroidUtility.openWebSite("https://example.com/");
        Intent in = shadowOf(UnityPlayer.currentActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, in.getAction());
        assertEquals(Uri.parse("https://example.com/"), in.getData());
        // A null component means an implicit intent, left for whichever app handles the link.
        assertEquals(null, in.getComponent());
    }

    @Test
    public void reviewWithPlayStoreReportsNoErrorThenFinish() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // The review stub grants a request only when this package is found, so installing it picks
        // the success path.
        shadowOf(UnityPlayer.currentActivity.getPackageManager()).installPackage(store);
        LQAndroidUtility.openInnerRatePage();
        // Even on success, an error callback with code 0 comes first, then the finish callback.
        assertEquals(Arrays.asList("Rate.OnError(0)", "Rate.OnFinish()"), unityMessages());
    }

    @Test
    public void reviewWithoutPlayStoreSendsErrorCode() {
        LQAndroidUtility.openInnerRatePage();
        // Without the store the stub fails with code -1, which is passed on as the error message,
        // and no finish callback follows.
        assertEquals(Arrays.asList("Rate.OnError(-1)"), unityMessages());
    }
}
