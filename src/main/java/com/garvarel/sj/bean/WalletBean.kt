/*
 * Carries a balance and an energy count as two Ints that can travel through a Parcel, written and
 * read in the same order with balance first.
 */
package com.garvarel.sj.bean

import android.os.Parcel
import android.os.Parcelable

data class WalletBean(
    var balance: Int,
    var energy: Int,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(balance)
        parcel.writeInt(energy)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletBean> {
        /**
         * Reads the ints in write order; swapping them would silently exchange balance and energy.
         */
        override fun createFromParcel(parcel: Parcel): WalletBean {
            return WalletBean(
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<WalletBean?> {
            return arrayOfNulls(size)
        }
    }
}
