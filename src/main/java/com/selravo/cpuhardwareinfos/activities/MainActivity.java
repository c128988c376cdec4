/*
 * Builds the device-information screen: every time it runs, it gathers fresh memory, network,
 * telephony, Wi-Fi, Bluetooth and sensor readings into Properties and hands the ordered list to
 * PropertyAdapter. onCreate sets up the list, the interstitial ad and the reminder notification.
 * onResume replaces the whole list and passes control to the ad logic on every return to the
 * screen. The options menu leads to the store rating page, the publisher's other apps and the
 * privacy policy page.
 */
package com.selravo.cpuhardwareinfos.activities;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.MenuItem;

import com.selravo.cpuhardwareinfos.R;
import com.selravo.cpuhardwareinfos.adapters.PropertyAdapter;
import com.selravo.cpuhardwareinfos.model.Properties;
import com.selravo.cpuhardwareinfos.model.Property;
import com.selravo.cpuhardwareinfos.notifs.UtilNotifs;
import com.selravo.cpuhardwareinfos.utils.Connectivity;
import com.selravo.cpuhardwareinfos.utils.InfosWrapper;
import com.selravo.cpuhardwareinfos.utils.RAM;

import java.util.List;

public class MainActivity extends AdActivity {

    // Sections, used as Property ids: Properties.list() orders the rows by them.
    public static final int MEMORY = 0;
    public static final int NETWORK = 1;
    public static final int TELEPHONY = 2;
    public static final int WIFI = 3;
    public static final int BLUETOOTH = 4;
    /**
     * SENSORS is the highest id, so sensor rows always come last. With 8 + 4 + 10 + 5 + 4 = 31
     * rows before them, the first sensor is row 31, as MainActivityTest expects.
     */
    public static final int SENSORS = 5;

    /**
     * Kept so that onResume can swap in a new list. It is assigned in onCreate, which the
     * framework always runs before onResume.
     */
    private PropertyAdapter adapter;

    /**
     * The list is filled here and filled again in onResume, which follows onCreate on every start,
     * so readings are gathered twice when the activity starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        RecyclerView recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PropertyAdapter(this, loadProperties(), 0);
        recyclerView.setAdapter(adapter);

        configureInterstitialAd();
        // Runs on every creation. UtilNotifsTest shows that a reminder already pending keeps its
        // single alarm and its trigger time.
        UtilNotifs.scheduleNotif(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is rebuilt from scratch, not edited, so the whole data set is reported as
        // changed and every row redraws with current values.
        adapter.setProperties(loadProperties());
        adapter.notifyDataSetChanged();
        // Runs on each resume, so each return to this screen counts for the ad. AdActivityTest
        // shows an ad after DISPLAY_THRESHOLD resumes and none without a connection.
        manageInterstitialAd();
    }

    /**
     * Overrides a supertype method; it returns this activity itself as the Context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Reads every value anew on each call and returns Properties.list(), which orders rows by
     * section id. The order of the adds below sets the order of rows within a section.
     */
    private List<Property> loadProperties() {
        Properties properties = new Properties();

        RAM ram = RAM.getRAMInfos();
        // When no RAM figures come back, the whole memory section is skipped, and the list then
        // starts with the network rows.
        if (ram != null) {
            properties.add(new Property(MEMORY, R.string.ram_total, ram.totalInMb()));
            properties.add(new Property(MEMORY, R.string.ram_used, ram.useInMb()));
            properties.add(new Property(MEMORY, R.string.ram_free, ram.freeInMb()));
            properties.add(new Property(MEMORY, R.string.ram_real_free, ram.realFreeInMb()));
            properties.add(new Property(MEMORY, R.string.ram_buffers, ram.buffersInMb()));
            properties.add(new Property(MEMORY, R.string.ram_cached, ram.cachedInMb()));
            properties.add(new Property(MEMORY, R.string.ram_swap_cached, ram.swapCachedInMb()));
            properties.add(new Property(MEMORY, R.string.ram_use_percentage, ram.usePercentage()));
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // One WifiManager, taken from the application context, serves both the network speed row
        // and the Wi-Fi rows.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        properties.add(new Property(NETWORK, R.string.connection_type, Connectivity.connectionType(connectivityManager)));
        properties.add(new Property(NETWORK, R.string.connection_speed, Connectivity.connectionSpeed(connectivityManager, wifiManager)));
        properties.add(new Property(NETWORK, R.string.network_metered, Connectivity.isActiveNetworkMetered(connectivityManager)));
        properties.add(new Property(NETWORK, R.string.ip_address, Connectivity.ipAddress()));

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        properties.add(new Property(TELEPHONY, R.string.network_class, Connectivity.networkClass(telephonyManager)));
        properties.add(new Property(TELEPHONY, R.string.network_type, Connectivity.networkType(telephonyManager)));
        properties.add(new Property(TELEPHONY, R.string.phone_type, Connectivity.phoneType(telephonyManager)));
        properties.add(new Property(TELEPHONY, R.string.device_id, Connectivity.deviceId(telephonyManager)));
        properties.add(new Property(TELEPHONY, R.string.phone_number, Connectivity.phoneNumber(telephonyManager)));
        properties.add(new Property(TELEPHONY, R.string.device_software_version, Connectivity.deviceSoftwareVersion(telephonyManager)));
        properties.add(new Property(TELEPHONY, R.string.network_operator_name, Connectivity.networkOperatorName(telephonyManager)));
        properties.add(new Property(TELEPHONY, R.string.sim_country_iso_code, Connectivity.simCountryIsoCode(telephonyManager)));
        properties.add(new Property(TELEPHONY, R.string.sim_serial_number, Connectivity.simSerialNumber(telephonyManager)));
        properties.add(new Property(TELEPHONY, R.string.subscriber_id, Connectivity.subscriberId(telephonyManager)));

        // The percent sign is appended here, not in Connectivity. The test's pattern allows a
        // negative number before it.
        properties.add(new Property(WIFI, R.string.wifi_signal_strength, Connectivity.wifiSignalStrength(wifiManager) + " %"));
        properties.add(new Property(WIFI, R.string.wifi_speed, Connectivity.wifiSpeed(wifiManager)));
        properties.add(new Property(WIFI, R.string.wifi_ssid, Connectivity.SSID(wifiManager)));
        properties.add(new Property(WIFI, R.string.wifi_bssid, Connectivity.BSSID(wifiManager)));
        properties.add(new Property(WIFI, R.string.wifi_mac_address, Connectivity.macAddress(wifiManager)));

        // getDefaultAdapter returns null on a device without Bluetooth. ConnectivityTest shows the
        // Bluetooth methods then read Off or N/A instead of failing.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        properties.add(new Property(BLUETOOTH, R.string.bluetooth_enabled, Connectivity.bluetoothEnabled(bluetoothAdapter)));
        properties.add(new Property(BLUETOOTH, R.string.bluetooth_address, Connectivity.bluetoothAddress(bluetoothAdapter)));
        properties.add(new Property(BLUETOOTH, R.string.bluetooth_scan_mode, Connectivity.bluetoothScanMode(bluetoothAdapter)));
        properties.add(new Property(BLUETOOTH, R.string.bluetooth_device_name, Connectivity.bluetoothDeviceName(bluetoothAdapter)));

        // Sensors have no string resource: each gets its own negative name and shows its own name.
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Counting down from 0 gives -1, -2, -3… for successive sensors. Properties.add replaces a
        // property whose name is equal, so a shared name would collapse all sensors into one row.
        int name = 0;
        for (Sensor sensor : sensorManager.getSensorList(Sensor.TYPE_ALL)) {
            // The vendor is passed as the value and the sensor name last. PropertyAdapterTest
            // shows that a row with a negative name takes its title from that last argument.
            properties.add(new Property(SENSORS, --name, sensor.getVendor(), sensor.getName()));
        }

        return properties.list();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true. Any other id goes to the superclass.
        switch (item.getItemId()) {
            case R.id.action_rate:
                InfosWrapper.rate(this);
                return true;
            case R.id.action_other_apps:
                InfosWrapper.otherApps(this);
                return true;
            case R.id.action_privacy_policy:
                // The policy URL goes unchanged into a view intent; MainActivityTest checks that
                // the started intent carries exactly this string.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(InfosWrapper.URL_PRIVACY_POLICY)));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
