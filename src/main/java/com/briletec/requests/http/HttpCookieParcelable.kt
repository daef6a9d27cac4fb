/*
 * Wraps a java.net.HttpCookie with its creation time so it can pass through a Parcel and be stored
 * as text. writeToParcel and the Parcel constructor must write and read the same fields in the
 * same order. encode marshals the whole parcel to an uppercase hex string, and decode reverses
 * that. whenCreated together with the cookie's maxAge drives hasExpired, while equality, hashing
 * and toString follow the wrapped cookie only.
 */
package com.briletec.requests.http

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.net.HttpCookie
import java.util.Locale

@Keep
class HttpCookieParcelable : Parcelable {

    companion object {
        /** Needed for having parcelable */
        @JvmField @Suppress("unused")
        val CREATOR: Parcelable.Creator<HttpCookieParcelable> = object : Parcelable.Creator<HttpCookieParcelable> {
            override fun createFromParcel(source: Parcel) = HttpCookieParcelable(source)
            override fun newArray(size: Int): Array<HttpCookieParcelable?> = arrayOfNulls(size)
        }

        /**
         * Emits two hex digits per byte by masking to 0..255 and padding values below 0x10, so
         * byte 0x0A becomes "0A" and the output is twice the input length.
         */
        private fun byteArrayToHexString(bytes: ByteArray): String {
            val sb = StringBuilder(bytes.size * 2)
            for (b in bytes) {
                val value = b.toInt() and 0xFF
                if (value < 0x10) sb.append('0')
                sb.append(Integer.toHexString(value))
            }
            return sb.toString().uppercase(Locale.getDefault())
        }

        /**
         * Reads two characters per byte, high nibble first, so "0A" yields 10; it expects an
         * even-length string of hex digits like the one byteArrayToHexString produces.
         */
        private fun hexStringToByteArray(hexString: String): ByteArray {
            val len = hexString.length
            val data = ByteArray(len / 2)
            var i = 0
            while (i < len) {
                data[i / 2] = ((Character.digit(hexString[i], 16) shl 4) + Character.digit(hexString[i+1], 16)).toByte()
                i += 2
            }
            return data
        }

        /**
         * Returns null when the bytes cannot be unmarshalled or the value read is not an
         * HttpCookieParcelable, because the failed cast is caught as well; the parcel is recycled
         * either way.
         */
        fun decode(cookieString: String): HttpCookieParcelable? {
            val parcel = Parcel.obtain()
            try {
                val byteArray = hexStringToByteArray(cookieString)
                parcel.unmarshall(byteArray, 0, byteArray.size)
                // Rewinds after unmarshall so that readValue starts at the first byte.
                parcel.setDataPosition(0)
                return parcel.readValue(HttpCookieParcelable::class.java.classLoader) as HttpCookieParcelable
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                parcel.recycle()
            }
            return null
        }
    }

    val cookie: HttpCookie
    var whenCreated: Long = 0
        private set

    constructor(cookie: HttpCookie) {
        this.cookie = cookie
        this.whenCreated = System.currentTimeMillis()
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a stored whenCreated of 0 is
     * replaced with the current time, which restarts the maxAge countdown.
     */
    constructor(source: Parcel) {
        cookie = HttpCookie(source.readString(), source.readString()).apply {
            comment = source.readString()
            commentURL = source.readString()
            discard = source.readByte() != 0.toByte()
            domain = source.readString()
            maxAge = source.readLong()
            path = source.readString()
            portlist = source.readString()
            secure = source.readByte() != 0.toByte()
            version = source.readInt()
        }
        whenCreated = source.readLong()
        if (whenCreated == 0L) whenCreated = System.currentTimeMillis()
    }

    fun encode(): String? {
        val parcel = Parcel.obtain()
        try {
            parcel.writeValue(this)
            val byteArray = parcel.marshall()
            return byteArrayToHexString(byteArray)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            parcel.recycle()
        }
        return null
    }

    override fun equals(other: Any?): Boolean {
        return other is HttpCookieParcelable && cookie == other.cookie
    }

    /**
     * Checks if the cookies expire time runs out.
     * If it has then returns true, if not then returns false.
     */
    fun hasExpired(): Boolean {
        // A maxAge of -1 means no expiry; otherwise elapsed whole seconds are compared, e.g.
        // created 5,000 ms ago with maxAge 4 gives 5 > 4, so the cookie has expired.
        if (cookie.maxAge == -1L) return false
        return (System.currentTimeMillis() - whenCreated) / 1000 > cookie.maxAge
    }

    override fun hashCode(): Int {
        return cookie.hashCode()
    }

    override fun toString(): String {
        return cookie.toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cookie.name)
        dest.writeString(cookie.value)
        dest.writeString(cookie.comment)
        dest.writeString(cookie.commentURL)
        dest.writeByte((if (cookie.discard) 1 else 0).toByte())
        dest.writeString(cookie.domain)
        dest.writeLong(cookie.maxAge)
        dest.writeString(cookie.path)
        dest.writeString(cookie.portlist)
        dest.writeByte((if (cookie.secure) 1 else 0).toByte())
        dest.writeInt(cookie.version)
        dest.writeLong(whenCreated)
    }

    override fun describeContents(): Int {
        return 0
    }

}
