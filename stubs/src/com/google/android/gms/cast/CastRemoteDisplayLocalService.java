// Stand-in for Google Play services' CastRemoteDisplayLocalService: a is whether the service has
// been started, a(message) logs a message, d is the class logger.
package com.google.android.gms.cast;

import android.app.Service;
import com.google.android.gms.cast.internal.Logger;

public abstract class CastRemoteDisplayLocalService extends Service {
    public static final Logger d = new Logger("CastRemoteDisplayLocalService");
    public boolean a;

    public void a(String message) {
        d.b(d.format("[Instance: %s] %s", this, message));
    }
}
