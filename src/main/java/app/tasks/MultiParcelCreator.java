/*
 * Recreates one of four Parcelable types from a Parcel, chosen by kind: 0 builds a
 * MemeStructureClickListener, 1 a BinderWrapper, 2 a zzay from a string, and any other value an
 * ErrorCode from an int. newArray uses the same kind mapping, so each instance serves one type.
 */
package app.tasks;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.BinderWrapper;
import com.google.android.gms.fido.fido2.api.common.zzax;
import com.google.android.gms.fido.fido2.api.common.zzay;
import com.google.android.gms.fido.u2f.api.common.ErrorCode;

public final class MultiParcelCreator implements Parcelable.Creator {
    // selects which parcelable type this creator builds
    public final int kind;

    public MultiParcelCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                MemeStructureClickListener memeStructureClickListener = new MemeStructureClickListener(parcel);
                // Fields are read in a fixed order after the Parcel constructor runs, and the
                // writer must use the same order. isPlaying is true only for a stored int of 1.
                memeStructureClickListener.animationName = parcel.readString();
                memeStructureClickListener.progress = parcel.readFloat();
                memeStructureClickListener.isPlaying = parcel.readInt() == 1;
                memeStructureClickListener.imageAssetsFolder = parcel.readString();
                memeStructureClickListener.repeatMode = parcel.readInt();
                memeStructureClickListener.repeatCount = parcel.readInt();
                return memeStructureClickListener;
            case 1:
                return new BinderWrapper(parcel);
            case 2:
                try {
                    return zzay.zza(parcel.readString());
                } catch (zzax e) {
                    throw new RuntimeException(e);
                }
            default:
                return ErrorCode.toErrorCode(parcel.readInt());
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new MemeStructureClickListener[i];
            case 1:
                return new BinderWrapper[i];
            case 2:
                return new zzay[i];
            default:
                return new ErrorCode[i];
        }
    }
}
