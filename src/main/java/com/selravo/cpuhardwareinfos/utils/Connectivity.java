/*
 * Static helpers that turn Android connectivity, telephony, Wi-Fi and Bluetooth state into display
 * strings or flags. The connection checks all read the active network through getNetworkInfo and
 * treat a null or not-connected result as no connection. Mobile network types are mapped in
 * several parallel switches: a speed flag, a speed text, a generation label and a short name. Keep
 * these switches in step when a type is added. Most text getters replace a missing or blank
 * platform value with "N/A" or "Unknown" rather than passing it on.
 */
package com.selravo.cpuhardwareinfos.utils;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class Connectivity {

    /**
     * Wi-Fi always counts as fast. For mobile, the subtype decides: GPRS, EDGE, CDMA, 1xRTT and
     * iDEN are slow, and the EVDO, HSPA-family, UMTS, eHRPD and LTE subtypes are fast. Any other
     * connection type counts as slow.
     */
    public static boolean isConnectionFast(int type, int subType){
        if(type== ConnectivityManager.TYPE_WIFI){
            return true;
        }else if(type== ConnectivityManager.TYPE_MOBILE){
            // The subtypes that return false here are exactly the ones networkClass labels 2G;
            // keep the two tables in step when adding a subtype.
            switch(subType){
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return false;
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    return false;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    return false;

                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    return true;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    return true;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    return false;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    return true;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    return true;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return true;

                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    return true;
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return true;
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return false;
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    return true;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return true;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    return true;
                // Any subtype not listed, including NETWORK_TYPE_UNKNOWN, lands here and counts as
                // slow.
                default:
                    return false;
            }
        }else{
            return false;
        }
    }
 
    /**
     * Gives "Yes" or "No" from the metered flag of the active network, and "N/A" below Jelly Bean.
     * The annotation only silences the API-level lint warning; the runtime SDK check in the body
     * is what guards the call on older devices.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static String isActiveNetworkMetered(ConnectivityManager mgr){
        String metered = "N/A";
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            if(mgr.isActiveNetworkMetered()){
                metered = "Yes";
            } else {
                metered = "No";
            }
        }
        return metered;
    }

    /**
     * Every connection check below calls this afresh, so each result reflects the network at the
     * moment of that call. getActiveNetworkInfo returns null when there is no default network,
     * which is why every caller tests for null first.
     */
    public static NetworkInfo getNetworkInfo(ConnectivityManager mgr){
        return mgr.getActiveNetworkInfo();
    }
 
    public static boolean isConnected(ConnectivityManager mgr){
        NetworkInfo networkInfo = getNetworkInfo(mgr);
        // True only when a network is active and reports itself connected; an active network that
        // is still connecting gives false.
        return (networkInfo != null && networkInfo.isConnected());
    }
 
    public static boolean isConnectedWifi(ConnectivityManager mgr){
    	NetworkInfo networkInfo = getNetworkInfo(mgr);
    	// Same test as isConnected, plus the active network's type must be Wi-Fi.
    	return (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI);
    }
 
    public static boolean isConnectedMobile(ConnectivityManager mgr){
    	NetworkInfo networkInfo = getNetworkInfo(mgr);
        // Same test as isConnected, plus the active network's type must be mobile.
        return (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE);
    }

    public static boolean isConnectedFast(ConnectivityManager mgr){
    	NetworkInfo networkInfo = getNetworkInfo(mgr);
        // Adds the isConnectionFast verdict on the active network's type and subtype; for Wi-Fi
        // the subtype plays no part.
        return (networkInfo != null && networkInfo.isConnected() && isConnectionFast(networkInfo.getType(),networkInfo.getSubtype()));
    }


    /**
     * "None" covers both no active network and one not yet connected. A connected network of a
     * type outside the five listed gives "Unknown".
     */
    public static String connectionType(ConnectivityManager mgr){
        NetworkInfo networkInfo = getNetworkInfo(mgr);
        if(networkInfo != null && networkInfo.isConnected()) {
            switch (networkInfo.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    return "Wi-Fi";
                case ConnectivityManager.TYPE_MOBILE:
                    return "Mobile";
                case ConnectivityManager.TYPE_BLUETOOTH:
                    return "Bluetooth";
                case ConnectivityManager.TYPE_WIMAX:
                    return "WiMAX";
                case ConnectivityManager.TYPE_ETHERNET:
                    return "Ethernet";
                default:
                    return "Unknown";
            }
        }else{
            return "None";
        }
    }

    /**
     * For Wi-Fi, reports the current link speed from WifiManager. For mobile, reports a fixed
     * approximate range per subtype; these are hard-coded figures, not measurements. Any other
     * type, an unlisted subtype or no connection gives "N/A".
     */
    public static String connectionSpeed(ConnectivityManager mgr, WifiManager wifiMgr) {
        String speed = "N/A";
        NetworkInfo networkInfo = getNetworkInfo(mgr);
        if(networkInfo != null && networkInfo.isConnected()) {
            int type = networkInfo.getType();
            int subType = networkInfo.getSubtype();
            if(type== ConnectivityManager.TYPE_WIFI){
                // wifiMgr is read only on this branch, so it must be non-null whenever the active
                // network can be Wi-Fi.
                speed = wifiSpeed(wifiMgr);
            }else if(type== ConnectivityManager.TYPE_MOBILE){
                switch(subType){
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        speed = "~ 50-100 kbps";
                        break;
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        speed = "~ 14-64 kbps";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        speed = "~ 50-100 kbps";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        speed = "~ 400-1000 kbps";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        speed = "~ 600-1400 kbps";
                        break;
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        speed = "~ 100 kbps";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        speed = "~ 2-14 Mbps";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        speed = "~ 700-1700 kbps";
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        speed = "~ 400-7000 kbps";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        speed = "~ 1-2 Mbps";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        speed = "~ 10-20 Mbps";
                        break;
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        speed = "~ 25 kbps";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        speed = "~ 5 Mbps";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        speed = "~ 10+ Mbps";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        speed = "~ 1-23 Mbps";
                        break;
                    default:
                        speed = "N/A";
                }
            }else{
                speed = "N/A";
            }
        }
        return speed;
    }

    /**
     * Groups the telephony network type into 2G, 3G or 4G. LTE is the only type that gives 4G, and
     * unlisted types, including NETWORK_TYPE_UNKNOWN, give "Unknown".
     */
    public static  String networkClass(TelephonyManager mgr){
        int networkType = mgr.getNetworkType();
        switch (networkType){
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return "3G";
            default:
                return "Unknown";
        }
    }

    /**
     * The switch has no default: unlisted types fall out of it to the "Unknown" return below, the
     * same text as the explicit NETWORK_TYPE_UNKNOWN case.
     */
    public static String networkType(TelephonyManager mgr){
       switch (mgr.getNetworkType()) {
		case TelephonyManager.NETWORK_TYPE_LTE:
			return "LTE";
		case TelephonyManager.NETWORK_TYPE_UNKNOWN:
			return "Unknown";
		case TelephonyManager.NETWORK_TYPE_EHRPD:
			return "EHRPD";
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
			return "EVDO_0";
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
			return "EVDO_A";
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
			return "EVDO_B";
		case TelephonyManager.NETWORK_TYPE_GPRS:
			return "GPRS";
		case TelephonyManager.NETWORK_TYPE_HSUPA:
			return "HSUPA";
		case TelephonyManager.NETWORK_TYPE_HSDPA:
			return "HSDPA";
		case TelephonyManager.NETWORK_TYPE_HSPA:
			return "HSPA";
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return "IDEN";
		case TelephonyManager.NETWORK_TYPE_UMTS:
			return "UMTS";
		case TelephonyManager.NETWORK_TYPE_1xRTT:
			return "1xRTT";
		case TelephonyManager.NETWORK_TYPE_CDMA:
			return "CDMA";
		case TelephonyManager.NETWORK_TYPE_EDGE:
			return "EDGE";
		case TelephonyManager.NETWORK_TYPE_HSPAP:
			return "HSPAP";
		}
    	return "Unknown";
    }

    /**
     * PHONE_TYPE_NONE and any unlisted phone type both read as "Unknown".
     */
    public static String phoneType(TelephonyManager mgr){
        switch (mgr.getPhoneType()) {
			case TelephonyManager.PHONE_TYPE_NONE:
				return "Unknown";
			case TelephonyManager.PHONE_TYPE_GSM:
				return "GSM";
			case TelephonyManager.PHONE_TYPE_CDMA:
				return "CDMA";
			case TelephonyManager.PHONE_TYPE_SIP:
				return "SIP";
    	}
        return "Unknown";
    }

    /**
     * A null, empty or whitespace-only value becomes "N/A"; the telephony getters that follow use
     * the same rule. trim is used only in the test, so a non-blank value is returned with its
     * original spacing.
     */
    public static String deviceId(TelephonyManager mgr){
    	String devId = mgr.getDeviceId();
    	if(devId == null || "".equals(devId.trim())){
    		return "N/A";
    	} else {
    		return devId;
    	}
    }

    public static String phoneNumber(TelephonyManager mgr){
    	String phoneNum = mgr.getLine1Number();
    	if(phoneNum == null || "".equals(phoneNum.trim())){
    		return "N/A";
    	} else {
    		return phoneNum;
    	}
    }

    public static String deviceSoftwareVersion(TelephonyManager mgr){
    	String devSoftVersion = mgr.getDeviceSoftwareVersion();
    	if(devSoftVersion == null || "".equals(devSoftVersion.trim())){
    		return "N/A";
    	} else {
    		return devSoftVersion;
    	}
    }

    public static String networkOperatorName(TelephonyManager mgr){
    	String networkOp = mgr.getNetworkOperatorName();
    	if(networkOp == null || "".equals(networkOp.trim())){
    		return "N/A";
    	} else {
    		return networkOp;
    	}
    }

    /**
     * The country code is passed on exactly as TelephonyManager returns it, with no case change.
     */
    public static String simCountryIsoCode(TelephonyManager mgr){
    	String simCountryIso = mgr.getSimCountryIso();
    	if(simCountryIso == null || "".equals(simCountryIso.trim())){
    		return "N/A";
    	} else {
    		return simCountryIso;
    	}
    }

    public static String simSerialNumber(TelephonyManager mgr){
    	String simSerial = mgr.getSimSerialNumber();
    	if(simSerial == null || "".equals(simSerial.trim())){
    		return "N/A";
    	} else {
    		return simSerial;
    	}
    }

    public static String subscriberId(TelephonyManager mgr){
    	String subscriberId = mgr.getSubscriberId();
    	if(subscriberId == null || "".equals(subscriberId.trim())){
    		return "N/A";
    	} else {
    		return subscriberId;
    	}
    }

    /**
     * Walks every interface and every address on it, overwriting the result each time a
     * non-loopback address is seen. The last one found therefore wins, in the platform's
     * enumeration order, and it may be IPv6 as well as IPv4. With no non-loopback address the
     * result stays "N/A".
     */
    public static String ipAddress(){
    	String ipAddress = "N/A";
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        ipAddress = inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {}
        // Only getNetworkInterfaces throws SocketException here, and it runs before any address is
        // read, so a caught exception always leaves "N/A".
        return ipAddress;
    }

    /**
     * Returns a signal level from 0 to 100 from the connection's RSSI in dBm. From Ice Cream
     * Sandwich on, the platform scale is used. Earlier versions use a linear scale where -100 dBm
     * or weaker is 0 and -55 dBm or stronger is 100.
     */
    @SuppressWarnings("deprecation")
	public static int wifiSignalStrength(WifiManager wifiManager) {
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		int rssi = wifiInfo.getRssi();
		int level = -1;
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			// With 101 levels, calculateSignalLevel returns 0 through 100, the same range as the
			// fallback scale.
			level = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 101);
		}else{
			// map the RSSI range linearly onto 0..100
			int MIN_RSSI = -100;
			int MAX_RSSI = -55;
			if (rssi <= MIN_RSSI) {
				level = 0;
			} else if (rssi >= MAX_RSSI) {
				level = 100;
			} else {
				// The ranges are floats so the division below is not integer division; the cast
				// back to int truncates toward zero.
				float inputRange = (MAX_RSSI - MIN_RSSI);
				float outputRange = (100 - 0);
				// Example: RSSI -77 gives (-77 - -100) * 100 / 45 = 2300 / 45 ≈ 51.1, truncated to
				// 51.
				level = (int)((rssi - MIN_RSSI) * outputRange / inputRange);
			}
		}
		return level;
	}
	
	/**
	 * getLinkSpeed is in megabits per second. No check is made that Wi-Fi is connected, so this
	 * reports whatever the current connection info holds.
	 */
	public static String wifiSpeed(WifiManager wifiManager) {
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		return wifiInfo.getLinkSpeed() + " Mbps";
	}

    /**
     * SSID, BSSID and the MAC address use the same blank-to-"N/A" rule as the telephony getters.
     * The SSID is passed on as WifiInfo returns it, which may include surrounding double quotes.
     */
    public static String SSID(WifiManager wifiManager){
        String ssid = wifiManager.getConnectionInfo().getSSID();
        if(ssid == null || "".equals(ssid.trim())){
            return "N/A";
        } else {
            return ssid;
        }
    }

    public static String BSSID(WifiManager wifiManager){
        String bssid = wifiManager.getConnectionInfo().getBSSID();
        if(bssid == null || "".equals(bssid.trim())){
            return "N/A";
        } else {
            return bssid;
        }
    }

    public static String macAddress(WifiManager wifiManager){
    	String macAddress = wifiManager.getConnectionInfo().getMacAddress();
        if(macAddress == null || "".equals(macAddress.trim())){
            return "N/A";
        } else {
            return macAddress;
        }
    }

    /**
     * A null adapter reads as "Off" here, while the getters below report "N/A" for it.
     */
    public static String bluetoothEnabled(BluetoothAdapter btAdp){
    	if(btAdp != null && btAdp.isEnabled()){
    		return "On";
    	} else {
    		return "Off";
    	}
    }

    /**
     * Only a null adapter gives "N/A". The adapter's address is returned without the blank check
     * the telephony getters use.
     */
    public static String bluetoothAddress(BluetoothAdapter btAdp){
    	if(btAdp == null){
    		return "N/A";
    	} else {
    	return btAdp.getAddress();
    	}
    }

    public static String bluetoothScanMode(BluetoothAdapter btAdp){
    	if(btAdp == null){
    		return "N/A";
    	} else {
    	// The scan mode is the adapter's integer constant turned into decimal text by
    	// concatenation, not a readable label.
    	return btAdp.getScanMode() + "";
    	}
    }

    public static String bluetoothDeviceName(BluetoothAdapter btAdp){
    	if(btAdp == null){
    		return "N/A";
    	} else {
    	// As with the address, a null adapter gives "N/A", and the name is returned as the adapter
    	// gives it.
    	return btAdp.getName();
    	}
    }

}
