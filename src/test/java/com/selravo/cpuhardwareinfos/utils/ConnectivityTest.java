/*
 * Checks how Connectivity turns platform state into display text, using Robolectric shadows to set
 * the active network, telephony codes and missing values. Each test changes shadow state step by
 * step, so later assertions depend on the setup before them in the same method.
 */
package com.selravo.cpuhardwareinfos.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    private final WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    private final TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

    /**
     * Installs a connected active network of the given type and subtype. The boolean marks it as
     * available.
     */
    private void connect(int type, int subType) {
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, subType, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void activeConnectionMapsToItsTypeAndSpeed() {
        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        assertEquals("Mobile", Connectivity.connectionType(connectivity));
        // LTE maps to "~ 10+ Mbps" and counts as fast, while EDGE below does not.
        assertEquals("~ 10+ Mbps", Connectivity.connectionSpeed(connectivity, wifi));
        assertTrue(Connectivity.isConnectedFast(connectivity));

        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE);
        assertFalse(Connectivity.isConnectedFast(connectivity));

        connect(ConnectivityManager.TYPE_WIFI, 0);
        assertEquals("Wi-Fi", Connectivity.connectionType(connectivity));
        // On Wi-Fi, the connection speed is the Wi-Fi speed itself.
        assertEquals(Connectivity.wifiSpeed(wifi), Connectivity.connectionSpeed(connectivity, wifi));

        // A null active network reads None and N/A and counts as not connected.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("None", Connectivity.connectionType(connectivity));
        assertEquals("N/A", Connectivity.connectionSpeed(connectivity, wifi));
        assertFalse(Connectivity.isConnected(connectivity));
    }

    @Test
    public void telephonyCodesMapToTheirNames() {
        ShadowTelephonyManager shadow = shadowOf(telephony);
        shadow.setNetworkType(TelephonyManager.NETWORK_TYPE_HSPAP);
        shadow.setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
        assertEquals("HSPAP", Connectivity.networkType(telephony));
        // HSPAP falls in the 3G class; GPRS below falls in 2G.
        assertEquals("3G", Connectivity.networkClass(telephony));
        assertEquals("CDMA", Connectivity.phoneType(telephony));

        shadow.setNetworkType(TelephonyManager.NETWORK_TYPE_GPRS);
        assertEquals("GPRS", Connectivity.networkType(telephony));
        assertEquals("2G", Connectivity.networkClass(telephony));

        // A type code outside the mapping reads Unknown for both the type and the class.
        shadow.setNetworkType(20);
        assertEquals("Unknown", Connectivity.networkType(telephony));
        assertEquals("Unknown", Connectivity.networkClass(telephony));
    }

    @Test
    public void blankOrMissingValuesReadAsNotAvailable() {
        // A name made only of spaces counts as blank and reads N/A, while a non-blank subscriber
        // id passes through unchanged.
        shadowOf(telephony).setNetworkOperatorName("  ");
        shadowOf(telephony).setSubscriberId("20801");
        assertEquals("N/A", Connectivity.networkOperatorName(telephony));
        assertEquals("20801", Connectivity.subscriberId(telephony));

        // A null adapter, as on a device without Bluetooth, reads Off or N/A instead of failing.
        assertEquals("Off", Connectivity.bluetoothEnabled(null));
        assertEquals("N/A", Connectivity.bluetoothAddress(null));
        assertEquals("N/A", Connectivity.bluetoothScanMode(null));
        assertEquals("N/A", Connectivity.bluetoothDeviceName(null));
    }
}
