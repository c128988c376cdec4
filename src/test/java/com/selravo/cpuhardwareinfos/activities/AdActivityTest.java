/*
 * Checks the interstitial ad cycle driven by the shared counter: each resume of MainActivity
 * counts a screen, an ad shows once the count reaches DISPLAY_THRESHOLD, and nothing shows
 * offline. The counter lives in preferences, so one test can spread resumes over several activity
 * instances and still accumulate them.
 */
package com.selravo.cpuhardwareinfos.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.selravo.cpuhardwareinfos.utils.UtilAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void noAdYet() {
        // INTERSTITIAL_AD is static, so without this reset an ad from an earlier test would carry
        // over.
        UtilAds.INTERSTITIAL_AD = null;
    }

    /**
     * Counts ad showings as log entries under the InterstitialAd tag.
     */
    private static int adsShown() {
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    /** Starts MainActivity (its first resume) and resumes it again until it has resumed the given times. */
    private static void resumeMainActivity(int times) {
        // setup() runs create, start and resume, which gives the first resume. Each loop pass adds
        // one more, so times = 3 gives three resumes in all.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 1; i < times; i++) {
            controller.pause().resume();
        }
    }

    @Test
    public void showsTheAdOnceWhenTheCounterReachesTheThresholdThenLoadsANewOne() {
        // With a threshold of 5, four resumes leave the counter at 4, one short, so no ad shows.
        resumeMainActivity(UtilAds.DISPLAY_THRESHOLD - 1);
        assertEquals(0, adsShown());

        // A new instance's single resume brings the count to 5, and the ad shows once.
        resumeMainActivity(1);
        assertEquals(1, adsShown());
        // After showing, a fresh ad is already loaded for the next time.
        assertTrue(UtilAds.INTERSTITIAL_AD.isLoaded());

        // The count starts over after an ad, so four more resumes stay below the threshold.
        resumeMainActivity(UtilAds.DISPLAY_THRESHOLD - 1);
        assertEquals(1, adsShown());
    }

    @Test
    public void showsNothingWithoutAConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivityManager).setActiveNetworkInfo(null);

        // With no active network, ten resumes, twice the threshold, show no ad.
        resumeMainActivity(2 * UtilAds.DISPLAY_THRESHOLD);
        assertEquals(0, adsShown());
    }

    @Test
    public void counterIsDueAtTheThresholdAndOnlyAResetSetsItBack() {
        UtilAds.init(context, false);
        for (int i = 1; i < UtilAds.DISPLAY_THRESHOLD; i++) {
            UtilAds.incCounter(context);
        }
        assertFalse(UtilAds.mustBeDisplayed(context));
        UtilAds.incCounter(context);
        // init without reset leaves the existing count of 5 alone, so the ad is still due. Only
        // the reset below clears it.
        UtilAds.init(context, false);
        assertTrue(UtilAds.mustBeDisplayed(context));
        UtilAds.init(context, true);
        assertFalse(UtilAds.mustBeDisplayed(context));
    }
}
