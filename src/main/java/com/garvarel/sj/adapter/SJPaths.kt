package com.garvarel.sj.adapter

/**
 * Route paths the share tab opens. DrivingPageActivity has no route in the app's route table, so
 * ARouter reports this path as lost.
 */
object SJPaths {
    const val DRIVING1 = "/app/DrivingPageActivity"
}
