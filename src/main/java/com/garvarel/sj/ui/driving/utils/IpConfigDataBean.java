/*
 * Holds one string, ipTransferServer, which stays null until it is set.
 */
package com.garvarel.sj.ui.driving.utils;

public class IpConfigDataBean {
    private String ipTransferServer;

    public String getIpTransferServer() {
        return ipTransferServer;
    }

    public void setIpTransferServer(String ipTransferServer) {
        this.ipTransferServer = ipTransferServer;
    }
}
