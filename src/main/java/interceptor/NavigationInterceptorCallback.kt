package interceptor

import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import navigation.ResultNavigator

/**
 * The end of the interceptor chain for a navigation that waits for a result: when the
 * interceptors let the postcard through, its screen is started for a result that reaches
 * callback; an interrupted navigation starts nothing.
 */
class NavigationInterceptorCallback(
    private val activity: ComponentActivity,
    private val postcard: Postcard,
    private val kind: Int,
    private val callback: ActivityResultCallback<ActivityResult>
) : InterceptorCallback {

    override fun onContinue(postcard: Postcard) {
        activity.runOnUiThread { ResultNavigator.navigate(activity, postcard, callback) }
    }

    override fun onInterrupt(exception: Throwable?) {
        Log.w("ARouter::", "navigation interrupted: " + exception?.message)
    }
}
