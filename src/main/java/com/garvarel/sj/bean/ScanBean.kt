/*
 * Wraps a scan's nullable type code and its non-null result text so they can be written to and
 * rebuilt from an Android Parcel, type first and result second.
 */
package com.garvarel.sj.bean

import android.os.Parcel
import android.os.Parcelable

data class ScanBean(
    var type: Int?, //返回类别
    val result: String //扫码返回值
): Parcelable {

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        // 0 marks a missing type, 1 is followed by the type itself
        val scanType = type
        if (scanType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scanType)
        }
        parcel.writeString(result)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScanBean>{
        override fun createFromParcel(parcel: Parcel): ScanBean {
            // Reads the type marker before the string, as writeToParcel wrote them; a null string
            // read makes the !! throw, because result cannot be null.
            return ScanBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ScanBean?> {
            return arrayOfNulls(size)
        }
    }
}
