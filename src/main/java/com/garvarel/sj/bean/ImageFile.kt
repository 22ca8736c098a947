/*
 * Holds an image record's fields and lets Android pass it between components as a Parcelable.
 * writeToParcel writes three strings, then each nullable Int as a presence flag (0 for null, or 1
 * followed by the value), then four more strings. CREATOR rebuilds the object by reading in
 * exactly that order, so any change to the fields must be made on both sides together.
 */
package com.garvarel.sj.bean

import android.os.Parcel
import android.os.Parcelable

data class ImageFile(
    var id: String?,
    var name: String?,
    var attDir: String?,
    var type: Int?,
    var sort: Int?,
    var isDelete: Int?,
    var createDate: String?,
    var createUserId: String?,
    var modifyDate: String?,
    var modifyUserId: String?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageFile> {
            override fun createFromParcel(parcel: Parcel): ImageFile {
                // Argument order mirrors writeToParcel; for each Int, a 0 flag gives null without
                // reading further, otherwise the next int is read as the value.
                return ImageFile(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<ImageFile?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.name)
        dest.writeString(this.attDir)
        // Example: type = 5 writes 1 then 5, while type = null writes only 0.
        if (this.type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.type!!)
        }
        if (this.sort == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.sort!!)
        }
        if (this.isDelete == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.isDelete!!)
        }
        dest.writeString(this.createDate)
        dest.writeString(this.createUserId)
        dest.writeString(this.modifyDate)
        dest.writeString(this.modifyUserId)
    }
}
