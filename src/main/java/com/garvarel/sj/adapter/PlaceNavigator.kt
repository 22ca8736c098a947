/*
 * Click action that opens a place screen through ARouter: type 0 or 1 opens the place info screen
 * with the place id and that type. Any other type opens the add-place screen, passing the place as
 * JSON when one is given.
 */
package com.garvarel.sj.adapter

import com.garvarel.sj.bean.PlaceBean
import com.google.gson.Gson
import com.alibaba.android.arouter.launcher.ARouter

class PlaceNavigator(val place: PlaceBean?, val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                //首页场地信息
                ARouter.getInstance().build("/app/PlaceInfoActivity")
                    .withString("id", place!!.id)
                    .withInt("type", 0)
                    .navigation()
            }

            1 -> {
                //我的场地信息
                ARouter.getInstance().build("/app/PlaceInfoActivity")
                    .withString("id", place!!.id)
                    .withInt("type", 1)
                    .navigation()
            }

            else -> {
                //添加场地
                val post = ARouter.getInstance().build("/app/AddPlaceActivity")
                // With no place the add screen opens empty; with one it receives the Gson JSON
                // under data.
                if (place != null) {
                    post.withString("data", Gson().toJson(place))
                }
                post.navigation()
            }
        }
    }
}
