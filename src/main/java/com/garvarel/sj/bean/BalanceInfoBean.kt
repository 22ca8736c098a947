/*
 * Holds account balance and profile fields as mutable, nullable properties, and writes them into
 * an Android Parcel and reads them back. The secondary constructor must read values in exactly the
 * order writeToParcel writes them: five strings, the is_password flag, seven strings, then the
 * is_screenshot flag. The CREATOR companion lets the Android framework rebuild instances through
 * that constructor.
 */
package com.garvarel.sj.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BalanceInfoBean(
    var id: String?,
    var adminId: String?,
    var agent_name: String?,
    var head_shot: String?,
    var balance: String?,
    var is_password: Int?,
    var show_id: String?,
    var frozenMoney: String?,
    var time: String?,
    var energy: String?,
    var phone_number: String?,
    var business_email: String?,
    var business_wechat: String?,
    var is_screenshot: Int? = null,
) : Parcelable {
    // Nullable Ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * Any change to field order or to a field's type here must be matched in the parcel
     * constructor, or later reads shift onto the wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(adminId)
        parcel.writeString(agent_name)
        parcel.writeString(head_shot)
        parcel.writeString(balance)
        // Copying the var to a local lets the null check smart-cast it; for example, null writes
        // only 0, while 3 writes 1 and then 3.
        val password = is_password
        if (password == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(password)
        }
        parcel.writeString(show_id)
        parcel.writeString(frozenMoney)
        parcel.writeString(time)
        parcel.writeString(energy)
        parcel.writeString(phone_number)
        parcel.writeString(business_email)
        parcel.writeString(business_wechat)
        val screenshot = is_screenshot
        if (screenshot == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(screenshot)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BalanceInfoBean> {
        override fun createFromParcel(parcel: Parcel): BalanceInfoBean {
            return BalanceInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<BalanceInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
