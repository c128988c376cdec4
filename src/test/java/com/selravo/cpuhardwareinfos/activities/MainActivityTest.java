/*
 * Checks the list MainActivity builds on Robolectric's default device, the intents its menu items
 * start, and the web fallback for store links.
 */
package com.selravo.cpuhardwareinfos.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;

import com.selravo.cpuhardwareinfos.R;
import com.selravo.cpuhardwareinfos.StartMainScreen;
import com.selravo.cpuhardwareinfos.utils.InfosWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsARowPerReadingInSectionOrderAndEachSensorUnderItsName() {
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensor).setName("Test accelerometer");
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensorManager).addSensor(sensor);

        List<String> rows = StartMainScreen.rows(Robolectric.setupActivity(MainActivity.class));

        // 8 memory, 4 network, 10 telephony, 5 Wi-Fi and 4 Bluetooth rows plus the one added
        // sensor make 32, so this fails if any section gains or loses a row.
        assertEquals(8 + 4 + 10 + 5 + 4 + 1, rows.size());
        // Rows 0 and 7 are the first and last of the eight memory rows.
        assertTrue(rows.get(0), rows.get(0).matches("Total memory: [0-9.]+ MB"));
        assertTrue(rows.get(7), rows.get(7).matches("Memory use: [0-9.]+ %"));
        assertEquals("Connection type: Mobile", rows.get(8));
        // Row 12 = 8 + 4 is the first telephony row.
        assertEquals("Network class: Unknown", rows.get(12));
        // Row 22 = 8 + 4 + 10 is the first Wi-Fi row. The pattern accepts a negative percentage.
        assertTrue(rows.get(22), rows.get(22).matches("Wi-Fi signal strength: -?[0-9]+ %"));
        // Row 27 = 22 + 5 is the first Bluetooth row.
        assertEquals("Bluetooth: Off", rows.get(27));
        // Row 31 is the added sensor. Its name is the title, and the text after the colon is its
        // vendor.
        assertEquals("Test accelerometer: ", rows.get(31));
    }

    @Test
    public void menuItemsOpenTheStoreAndThePrivacyPolicy() {
        ShadowActivity activity = shadowOf(Robolectric.setupActivity(MainActivity.class));

        activity.clickMenuItem(R.id.action_rate);
        assertEquals("market://details?id=com.example.cpuhardwareinfos", activity.getNextStartedActivity().getDataString());
        activity.clickMenuItem(R.id.action_other_apps);
        assertEquals("market://search?q=pub:Selravo", activity.getNextStartedActivity().getDataString());
        activity.clickMenuItem(R.id.action_privacy_policy);
        assertEquals(InfosWrapper.URL_PRIVACY_POLICY, activity.getNextStartedActivity().getDataString());
    }

    @Test
    public void storeLinksFallBackToTheWebStoreWhenNoStoreAppTakesThem() {
        String web = "https://play.google.com/store/apps/details?id=com.example.cpuhardwareinfos";
        // checkActivities(true) makes startActivity throw when no activity resolves the intent.
        // The market URI therefore fails, and the web URI, the only intent registered here, is
        // started instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        ShadowActivity activity = shadowOf(Robolectric.setupActivity(MainActivity.class));

        activity.clickMenuItem(R.id.action_rate);
        assertEquals(web, activity.getNextStartedActivity().getDataString());
    }
}
