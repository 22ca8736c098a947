/*
 * Carries a user's profile and session fields and lets them pass between Android components as a
 * Parcel. writeToParcel writes the fields in declaration order, and CREATOR.createFromParcel reads
 * them back in exactly that order, so the two lists must always change together. Strings go
 * through writeString, which records null on its own. The nullable image and the nullable new_user
 * are each preceded by an int presence flag.
 */
package com.garvarel.sj.bean

import android.os.Parcel
import android.os.Parcelable

data class UserBean(
    var id: String?,
    var special_area: String?,
    var session_key: String?,
    var roleName: String?,
    var avatar: String?,
    var createTimeStrL: String?,
    var code: String?,
    var openId: String?,
    var fileImg: ImageFile?,
    var username: String?,
    var tenantId: String?,
    var invitationCode: String?,
    var realname: String?,
    var lastLoginIp: String?,
    var phone: String?,
    var remark: String?,
    var email: String?,
    var new_user: Int? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(special_area)
        parcel.writeString(session_key)
        parcel.writeString(roleName)
        parcel.writeString(avatar)
        parcel.writeString(createTimeStrL)
        parcel.writeString(code)
        parcel.writeString(openId)
        // Nullable values are prefixed with a presence flag: 0 = null, 1 = value follows
        val fileImg = this.fileImg
        if (fileImg == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The image is written inline rather than through writeParcelable, so the reader must
            // call ImageFile.CREATOR directly at this same position.
            fileImg.writeToParcel(parcel, flags)
        }
        parcel.writeString(username)
        parcel.writeString(tenantId)
        parcel.writeString(invitationCode)
        parcel.writeString(realname)
        parcel.writeString(lastLoginIp)
        parcel.writeString(phone)
        parcel.writeString(remark)
        parcel.writeString(email)
        // Example: new_user = 1 writes the ints 1 then 1, while null writes a single 0, so the
        // reader consumes one or two ints here.
        val new_user = this.new_user
        if (new_user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(new_user)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserBean> {
        /**
         * Argument order mirrors writeToParcel; a flag read as 0 yields null and skips the
         * payload, and any other flag value reads the payload that follows.
         */
        override fun createFromParcel(parcel: Parcel): UserBean {
            return UserBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ImageFile.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        /**
         * Parcel uses this to build typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<UserBean?> {
            return arrayOfNulls(size)
        }
    }
}
