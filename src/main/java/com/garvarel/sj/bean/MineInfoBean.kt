/*
 * Carries profile, contact and wallet data and flattens it into an Android Parcel by hand.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order,
 * because a Parcel is read back sequentially with no field names.
 */
package com.garvarel.sj.bean

import android.os.Parcel
import android.os.Parcelable

data class MineInfoBean(
    var username: String?,
    var show_id: String?,
    var head_shot: String?,
    var phone_number: String?,
    var wallet: WalletBean,
    var wechat_service_url: String? = null,
    var is_screenshot: Int? = null,
    var is_password: Int? = null,
    var business_email: String?,
    var business_wechat: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(username)
            writeString(show_id)
            writeString(head_shot)
            writeString(phone_number)
            // The wallet writes its own fields inline at this point, and CREATOR reads them back
            // at the same point through WalletBean.CREATOR.
            wallet.writeToParcel(parcel,flags)
            writeString(wechat_service_url)
            // Nullable ints are written as a presence flag followed by the value
            if (is_screenshot == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(is_screenshot!!)
            }
            if (is_password == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(is_password!!)
            }
            writeString(business_email)
            writeString(business_wechat)
        }
    }



    companion object CREATOR : Parcelable.Creator<MineInfoBean> {
        override fun createFromParcel(parcel: Parcel): MineInfoBean {
            // Each nullable Int reads its presence flag first and reads the value only when the
            // flag is non-zero, so 1 then 5 gives 5, while 0 gives null.
            return MineInfoBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                WalletBean.CREATOR.createFromParcel(parcel),
                 parcel.readString(),
                 if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<MineInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
