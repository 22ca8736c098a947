package navigation

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.Postcard

/**
 * Starts a completed route's activity for a result: the screen the postcard names, with its
 * extras; the result goes to callback once.
 */
object ResultNavigator {
    private var nextKey = 0

    fun navigate(activity: ComponentActivity, postcard: Postcard, callback: ActivityResultCallback<ActivityResult>) {
        val intent = Intent(activity, postcard.destination).putExtras(postcard.extras)
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register(
            "ResultNavigator#" + nextKey++,
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            callback.onActivityResult(result)
        }
        launcher.launch(intent)
    }
}
