/*
 * Adapts a zzdf object to the zzjz interface by forwarding every interface method to the
 * same-named delegate method with the same arguments and returning its result unchanged. Only the
 * delegate reference is kept, so the behavior, threading and exceptions are all those of zzdf.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdf;
import com.google.android.gms.measurement.internal.zzij;
import com.google.android.gms.measurement.internal.zzik;
import com.google.android.gms.measurement.internal.zzjz;

import java.util.List;
import java.util.Map;

public final class MeasurementDelegate implements zzjz {
    /**
     * Set once in the constructor and used by every method, so a null here makes each call throw
     * NullPointerException.
     */
    public final zzdf delegate;

    public MeasurementDelegate(zzdf delegate) {
        this.delegate = delegate;
    }

    @Override // com.google.android.gms.measurement.internal.zzjz
    public final int zza(String str) {
        return this.delegate.zza(str);
    }

    @Override // com.google.android.gms.measurement.internal.zzjz
    public final long zza() {
        return this.delegate.zza();
    }

    @Override // com.google.android.gms.measurement.internal.zzjz
    public final Object zza(int i) {
        return this.delegate.zza(i);
    }

    @Override // com.google.android.gms.measurement.internal.zzjz
    public final List zza(String str, String str2) {
        return this.delegate.zza(str, str2);
    }

    @Override // com.google.android.gms.measurement.internal.zzjz
    public final Map zza(String str, String str2, boolean z) {
        // The boolean is passed through untouched; what it changes is decided by the delegate.
        return this.delegate.zza(str, str2, z);
    }

    @Override // com.google.android.gms.measurement.internal.zzjz
    public final void zza(String str, String str2, Bundle bundle) {
        this.delegate.zza(str, str2, bundle);
    }

    /**
     * Same as the three-argument form but also forwards the long, leaving its interpretation to
     * the delegate.
     */
    @Override // com.google.android.gms.measurement.internal.zzjz
    public final void zza(String str, String str2, Bundle bundle, long j) {
        this.delegate.zza(str, str2, bundle, j);
    }

    @Override // com.google.android.gms.measurement.internal.zzjz
    public final void zza(Bundle bundle) {
        this.delegate.zza(bundle);
    }

    /**
     * Handler and listener objects are handed over as they are; registration and lifetime are
     * managed by the delegate.
     */
    @Override // com.google.android.gms.measurement.internal.zzjz
    public final void zza(zzik handler) {
        this.delegate.zza(handler);
    }

    @Override // com.google.android.gms.measurement.internal.zzjz
    public final void zza(zzij listener) {
        this.delegate.zza(listener);
    }

    @Override // com.google.android.gms.measurement.internal.zzjz
    public final void zzb(String str) {
        this.delegate.zzb(str);
    }

    @Override // com.google.android.gms.measurement.internal.zzjz
    public final void zzb(String str, String str2, Bundle bundle) {
        this.delegate.zzb(str, str2, bundle);
    }

    @Override // com.google.android.gms.measurement.internal.zzjz
    public final void zzb(zzij listener) {
        this.delegate.zzb(listener);
    }

    @Override // com.google.android.gms.measurement.internal.zzjz
    public final void zzc(String str) {
        this.delegate.zzc(str);
    }

    /**
     * The four string getters zzf through zzi each return the delegate's value directly, null
     * included.
     */
    @Override // com.google.android.gms.measurement.internal.zzjz
    public final String zzf() {
        return this.delegate.zzf();
    }

    @Override // com.google.android.gms.measurement.internal.zzjz
    public final String zzg() {
        return this.delegate.zzg();
    }

    @Override // com.google.android.gms.measurement.internal.zzjz
    public final String zzh() {
        return this.delegate.zzh();
    }

    @Override // com.google.android.gms.measurement.internal.zzjz
    public final String zzi() {
        return this.delegate.zzi();
    }
}
