// Stand-in for Huawei HMS Scan Kit's entry point (com.huawei.hms.hmsscankit.ScanUtil, served only
// from Huawei's repository). The kit's scanner runs only on Huawei devices with HMS Core; this
// machine has none, so starting a scan does nothing and no result comes back.
package com.huawei.hms.hmsscankit;

import android.app.Activity;

public class ScanUtil {
    public static int startScan(Activity activity, int requestCode, Object options) {
        return 0;
    }
}
