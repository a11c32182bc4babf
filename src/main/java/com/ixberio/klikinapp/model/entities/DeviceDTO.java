/*
 * Write-only request body holding a hardware id and a push token, both filled through setters and
 * never read back here.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * Registers a device and its push token for notifications.
 */
public class DeviceDTO {

    private String hwid;
    private String pushToken;

    public void setHwid(String hwid) {
        this.hwid = hwid;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }
}
