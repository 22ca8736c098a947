/*
 * Carries a reservation's order, vehicle, time, payment and billing strings plus a nullable
 * headcount, and lets it be written to and rebuilt from an Android Parcel; writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.garvarel.sj.bean

import android.os.Parcel
import android.os.Parcelable

data class ReservationBean(
    var order_no: String?, //订单号
    var vehicle_name: String?, //车牌
    var time: String?, //时间
    var payment_type: String?, //支付类型
    var billing_method: String?,//计费方式
    var people_number: Int?
): Parcelable{

    /**
     * Writes the five strings first, then the headcount, and createFromParcel reads them in this
     * exact order, so moving a field on one side shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(order_no)
        parcel.writeString(vehicle_name)
        parcel.writeString(time)
        parcel.writeString(payment_type)
        parcel.writeString(billing_method)
        // 0 marks a missing value, 1 is followed by the value itself
        val peopleNumber = people_number
        if (peopleNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(peopleNumber)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReservationBean> {
        override fun createFromParcel(parcel: Parcel): ReservationBean {
            // The headcount marker is read last: marker 1 then 3 gives people_number 3, while
            // marker 0 gives null without a second read.
            return ReservationBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<ReservationBean?> {
            return arrayOfNulls(size)
        }
    }

}
