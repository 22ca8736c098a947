package com.dalsanor.webrtclib.bean;

/**
 * One Wi-Fi network the camera device sees, from its Wi-Fi list.
 */
public class DeviceWifiInfo {
    public String ssid;
    /** Signal strength in dBm. */
    public int rssi;
    public boolean encrypted;
}
