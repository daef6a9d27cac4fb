/*
 * Packs many unrelated background jobs behind one Callable, picking the job by kind and reading
 * its inputs from the untyped payload and target fields. call() is the entry point: kinds 0 to 4
 * parse a Lottie composition, 5 to 8 do measurement work or run a Runnable, 9 to 11 handle crash
 * reports, and 12 and above read or write meme rows through Room DAOs. Each helper switches on
 * kind again, so payload and target must match the types that branch casts to, or a
 * ClassCastException follows. finalize also depends on kind.
 */
package app.tasks;

import android.database.Cursor;
import android.os.Bundle;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzns;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzgn;
import com.google.android.gms.measurement.internal.zzhh;
import com.google.android.gms.measurement.internal.zzif;
import com.google.android.gms.measurement.internal.zzmp;
import com.google.android.gms.measurement.internal.zzmz;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;
import com.briletec.mememaker.database.FavouriteDao_Impl;
import com.briletec.mememaker.database.SearchMemeDao_Impl;
import com.briletec.mememaker.models.MemeFavouriteModel;
import com.briletec.mememaker.models.MemeModel;
import com.briletec.mememaker.models.MemeSearchModel;
import com.briletec.mememaker.models.TextCoordinates;

import app.continuations.TaskContinuation;
import app.filters.CrashReportFileFilter;
import app.measurement.MeasurementStore;
import app.measurement.UserPropertyRecord;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.zip.ZipInputStream;

import kotlin.Unit;

import org.json.JSONObject;

public final class FocusRequestEffect implements Callable {
    // selects which task call() runs
    public final int kind;
    /**
     * Holds the first input, whose type depends on kind: for example an InputStream, a Boolean, a
     * RoomSQLiteQuery, a Runnable or a List of models. No check is made before the casts.
     */
    public final Object payload;
    /**
     * Holds the second input, also cast according to kind: a cache key or other string, a DAO, a
     * TaskContinuation holding a crash controller, or a measurement object.
     */
    public final Object target;

    /**
     * Stores obj as payload and str as target. The other constructor takes target first and kind
     * last, so callers must match the argument order to the constructor they use.
     */
    public FocusRequestEffect(int i, Object obj, String str) {
        this.kind = i;
        this.payload = obj;
        this.target = str;
    }

    /**
     * Serves kinds 0 to 4 from call(). payload is the JSON source and target the cache key for the
     * matching factory call. Any kind above 3 reaching here is treated as a zip stream.
     */
    public final LottieResult parseCompositionSync() {
        int i = this.kind;
        Object obj = this.target;
        Object obj2 = this.payload;
        switch (i) {
            case 0:
                return LottieCompositionFactory.fromJsonInputStreamSync((InputStream) obj2, (String) obj);
            case 1:
                return LottieCompositionFactory.fromJsonSync((JSONObject) obj2, (String) obj);
            case 2:
                // Here the roles are swapped: target is passed as the JSON string and payload as
                // the cache key.
                return LottieCompositionFactory.fromJsonStringSync((String) obj, (String) obj2);
            case 3:
                return LottieCompositionFactory.b((JsonReader) obj2, (String) obj, true);
            default:
                return LottieCompositionFactory.fromZipStreamSync((ZipInputStream) obj2, (String) obj);
        }
    }

    /**
     * For kind 9, payload is a Boolean that chooses between sending and deleting cached crash
     * reports, and target is a TaskContinuation whose target field holds the crash controller. Any
     * other kind, which call() uses for kind 11, delegates to CrashlyticsCore.a with target as the
     * core and payload as the SettingsProvider.
     */
    public final Task sendOrDeleteCrashReports() {
        Task onSuccessTask;
        int i = this.kind;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (i) {
            case 9:
                Boolean bool = (Boolean) obj;
                // With false, every common file that filter t accepts is deleted, removeAllReports
                // runs on m, and trySetResult(null) is called on r. An already completed Task with
                // a null result is then returned.
                if (!bool.booleanValue()) {
                    Logger.c.v("Deleting cached crash reports...", null);
                    TaskContinuation holder = (TaskContinuation) obj2;
                    com.google.firebase.crashlytics.internal.common.c controller = (com.google.firebase.crashlytics.internal.common.c) holder.target;
                    CrashReportFileFilter filter = com.google.firebase.crashlytics.internal.common.c.t;
                    for (File file : controller.g.getCommonFiles(filter)) {
                        file.delete();
                    }
                    ((com.google.firebase.crashlytics.internal.common.c) holder.target).m.removeAllReports();
                    ((com.google.firebase.crashlytics.internal.common.c) holder.target).r.trySetResult(null);
                    onSuccessTask = Tasks.forResult(null);
                    break;
                } else {
                    Logger.c.d("Sending cached crash reports...", null);
                    bool.booleanValue();
                    TaskContinuation holder2 = (TaskContinuation) obj2;
                    ((com.google.firebase.crashlytics.internal.common.c) holder2.target).b.grantDataCollectionPermission(bool.booleanValue());
                    Executor executor = ((com.google.firebase.crashlytics.internal.common.c) holder2.target).e.a;
                    onSuccessTask = ((Task) holder2.value).onSuccessTask(executor, new TaskContinuation(this, executor, 12));
                    break;
                }
            default:
                return CrashlyticsCore.a((CrashlyticsCore) obj2, (SettingsProvider) obj);
        }
        return onSuccessTask;
    }

    /**
     * Runs the RoomSQLiteQuery in payload against the DAO's database in target and maps every row
     * to a MemeModel. Rows are wrapped as MemeFavouriteModel for kind 13 or as MemeSearchModel for
     * any other kind. An empty cursor gives an empty list, since the list is sized from getCount
     * and the loop never runs.
     */
    public final ArrayList queryMemes() {
        int i = this.kind;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (i) {
            case 13: {
                FavouriteDao_Impl favouriteDao_Impl = (FavouriteDao_Impl) obj2;
                Cursor query = DBUtil.query(favouriteDao_Impl.database, (RoomSQLiteQuery) obj, false, null);
                ArrayList arrayList;
                try {
                    // Column indices are looked up once by name before the loop.
                    // getColumnIndexOrThrow throws if the result set lacks any of these thirteen
                    // columns, so renaming a column in the entity requires changing these strings.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(query, "date");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "image");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "imageUri");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "width");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "height");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "rating");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "category");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "inFavorite");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "textCoordinates");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "topSpacing");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "bottomSpacing");
                    arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        int i1 = query.getInt(columnIndexOrThrow);
                        // date, image, imageUri, categoryId, category and textCoordinates become
                        // null when the column holds SQL NULL. id, width, height, rating,
                        // inFavorite, topSpacing and bottomSpacing are read with getInt without a
                        // null check.
                        Double valueOf = query.isNull(columnIndexOrThrow1) ? null : Double.valueOf(query.getDouble(columnIndexOrThrow1));
                        String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        int i2 = query.getInt(columnIndexOrThrow4);
                        int i3 = query.getInt(columnIndexOrThrow5);
                        int i4 = query.getInt(columnIndexOrThrow6);
                        Integer valueOf2 = query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7));
                        String string3 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        // Any nonzero stored value becomes true, so 1 gives true and 0 gives
                        // false.
                        boolean z = query.getInt(columnIndexOrThrow9) != 0;
                        String string4;
                        if (query.isNull(columnIndexOrThrow10)) {
                            string4 = null;
                        } else {
                            string4 = query.getString(columnIndexOrThrow10);
                        }
                        // The stored text, which may be null, is turned into TextCoordinates by
                        // the DAO's converters before the model is built.
                        TextCoordinates textCoordinates = favouriteDao_Impl.converters.fromTextCoordinates(string4);
                        int i5 = query.getInt(columnIndexOrThrow11);
                        int i6 = query.getInt(columnIndexOrThrow12);
                        // Arguments follow the MemeModel constructor's order exactly. Several
                        // neighbouring parameters are plain ints, so swapping two of them would
                        // still compile.
                        MemeModel memeModel = new MemeModel(i1, valueOf, string, string2, i2, i3, i4, valueOf2, string3, z, textCoordinates, i5, i6);
                        arrayList.add(new MemeFavouriteModel(memeModel));
                    }
                } finally {
                    // Closes the cursor even if mapping a row throws. For kind 13 the
                    // RoomSQLiteQuery itself is released in finalize rather than here.
                    query.close();
                }
                return arrayList;
            }
            default: {
                // Uses the same column mapping as the favourite branch, but reads through the
                // search DAO's database and converters.
                SearchMemeDao_Impl searchMemeDao_Impl = (SearchMemeDao_Impl) obj2;
                RoomSQLiteQuery roomSQLiteQuery = (RoomSQLiteQuery) obj;
                Cursor query = DBUtil.query(searchMemeDao_Impl.database, roomSQLiteQuery, false, null);
                ArrayList arrayList;
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(query, "date");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "image");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "imageUri");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "width");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "height");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "rating");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "category");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "inFavorite");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "textCoordinates");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "topSpacing");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "bottomSpacing");
                    arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        int i1 = query.getInt(columnIndexOrThrow);
                        Double valueOf = query.isNull(columnIndexOrThrow1) ? null : Double.valueOf(query.getDouble(columnIndexOrThrow1));
                        String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        int i2 = query.getInt(columnIndexOrThrow4);
                        int i3 = query.getInt(columnIndexOrThrow5);
                        int i4 = query.getInt(columnIndexOrThrow6);
                        Integer valueOf2 = query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7));
                        String string3 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        boolean z = query.getInt(columnIndexOrThrow9) != 0;
                        String string4;
                        if (query.isNull(columnIndexOrThrow10)) {
                            string4 = null;
                        } else {
                            string4 = query.getString(columnIndexOrThrow10);
                        }
                        TextCoordinates textCoordinates = searchMemeDao_Impl.converters.fromTextCoordinates(string4);
                        int i5 = query.getInt(columnIndexOrThrow11);
                        int i6 = query.getInt(columnIndexOrThrow12);
                        MemeModel memeModel = new MemeModel(i1, valueOf, string, string2, i2, i3, i4, valueOf2, string3, z, textCoordinates, i5, i6);
                        arrayList.add(new MemeSearchModel(memeModel));
                    }
                } finally {
                    query.close();
                    // Unlike kind 13, this branch releases the RoomSQLiteQuery in the same finally
                    // block, after the cursor is closed.
                    roomSQLiteQuery.release();
                }
                return arrayList;
            }
        }
    }

    /**
     * Dispatches on kind. 0 to 4 parse a composition. 5 builds a consent bundle, 6 queries the
     * measurement store, 7 reads an app instance id, and 8 runs a Runnable. 9 and 11 handle crash
     * reports, and 10 calls the crash controller's a. 12, 14 and 15 write memes, and 13 or any
     * other value reads them.
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return parseCompositionSync();
            case 1:
                return parseCompositionSync();
            case 2:
                return parseCompositionSync();
            case 3:
                return parseCompositionSync();
            case 4:
                return parseCompositionSync();
            // Builds a consent Bundle for the app id in the zzo payload's zza field. The returned
            // zzaj wraps null when zzns.zza() is false or zzgnVar.p(appId) returns null.
            case 5: {
                Bundle bundle = null;
                zzhh zzhhVar2 = (zzhh) this.target;
                zzhhVar2.a.H();
                String appId = ((zzo) this.payload).zza;
                zzmp zzmpVar2 = zzhhVar2.a;
                zzmpVar2.zzl().zzt();
                zzmpVar2.I();
                if (zzns.zza()) {
                    zzgn zzgnVar = zzmpVar2.a;
                    zzmp.l(zzgnVar);
                    if (zzgnVar.p(appId) != null) {
                        bundle = new Bundle();
                        zzif zzifVar = zzmpVar2.x(appId);
                        // Bundle.putAll overwrites existing keys, so values from the second bundle
                        // replace any key already copied from zzifVar.zzb().
                        bundle.putAll(zzifVar.zzb());
                        bundle.putAll(zzmpVar2.a(appId, zzmpVar2.E(appId), zzifVar,
                                new com.google.android.gms.measurement.internal.a_2()).zzb());
                        zzmz zzmzVar = zzmpVar2.g;
                        zzmp.l(zzmzVar);
                        String personalization;
                        // ad_personalization is denied when zzmzVar.Q(appId) is true. Otherwise a
                        // stored _npa property decides, and only when no _npa record exists does
                        // the AD_PERSONALIZATION check on zzgnVar decide.
                        if (!zzmzVar.Q(appId)) {
                            MeasurementStore measurementStore = zzmpVar2.c;
                            zzmp.l(measurementStore);
                            UserPropertyRecord record = measurementStore.getUserProperty(appId, "_npa");
                            if (record != null) {
                                Long one = 1L;
                                // For example, an _npa value of 1L gives denied, and 0L or any
                                // other value gives granted.
                                if (record.value.equals(one)) {
                                    personalization = "denied";
                                } else {
                                    personalization = "granted";
                                }
                            } else if (!zzgnVar.q(appId, zzif.zza.AD_PERSONALIZATION)) {
                                personalization = "denied";
                            } else {
                                personalization = "granted";
                            }
                        } else {
                            personalization = "denied";
                        }
                        bundle.putString("ad_personalization", personalization);
                    }
                }
                return new zzaj(bundle);
            }
            // In this case payload holds the zzhh and target the app id string, the reverse of the
            // layout in case 5. The result is whatever queryByAppId returns for that id.
            case 6:
                zzhh zzhhVar = (zzhh) this.payload;
                zzhhVar.a.H();
                MeasurementStore store = zzhhVar.a.c;
                zzmp.l(store);
                return store.queryByAppId((String) this.target);
            case 7:
                zzmp zzmpVar = (zzmp) this.target;
                zzo zzoVar = (zzo) this.payload;
                // Both the stored consent for the app id and the consent built from zzoVar.zzt
                // must allow ANALYTICS_STORAGE. checkNotNull throws if zzoVar.zza is null.
                if (zzmpVar.x(Preconditions.checkNotNull(zzoVar.zza)).zza(zzif.zza.ANALYTICS_STORAGE) && zzif.zza(zzoVar.zzt, 100).zza(zzif.zza.ANALYTICS_STORAGE)) {
                    return zzmpVar.b(zzoVar).N();
                }
                // When either consent check fails, a message is logged and null is returned
                // instead of an id.
                zzmpVar.zzj().o.zza("Analytics storage consent denied. Returning null app instance id");
                return null;
            case 8:
                // Runs the Runnable on the calling thread and returns null, so a Runnable can be
                // submitted where a Callable is required.
                Runnable runnable = (Runnable) this.payload;
                runnable.run();
                return null;
            case 9:
                return sendOrDeleteCrashReports();
            case 10:
                // Passes the controller in payload, the string in target and Boolean.FALSE to c.a,
                // then returns null.
                com.google.firebase.crashlytics.internal.common.c.a((com.google.firebase.crashlytics.internal.common.c) this.payload,
                        (String) this.target, Boolean.FALSE);
                return null;
            case 11:
                return sendOrDeleteCrashReports();
            case 12:
                return upsertMemes();
            case 13:
                return queryMemes();
            case 14:
                return upsertMemes();
            case 15:
                return upsertMemes();
            default:
                return queryMemes();
        }
    }

    /**
     * Writes memes inside one transaction. Kind 12 upserts a List into the favourites DAO, kind 14
     * a single MemeSearchModel into the search DAO, and any other kind a List into the search DAO.
     * Unit.INSTANCE is returned once the write succeeds.
     */
    public final Unit upsertMemes() {
        int i = this.kind;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (i) {
            case 12:
                FavouriteDao_Impl favouriteDao_Impl = (FavouriteDao_Impl) obj2;
                favouriteDao_Impl.database.beginTransaction();
                try {
                    ((FavouriteDao_Impl) obj2).upsertionAdapter.upsert((List) obj);
                    ((FavouriteDao_Impl) obj2).database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    favouriteDao_Impl.database.endTransaction();
                }
            case 14:
                SearchMemeDao_Impl searchMemeDao_Impl = (SearchMemeDao_Impl) obj2;
                searchMemeDao_Impl.database.beginTransaction();
                try {
                    ((SearchMemeDao_Impl) obj2).upsertionAdapter.upsert((MemeSearchModel) obj);
                    ((SearchMemeDao_Impl) obj2).database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    searchMemeDao_Impl.database.endTransaction();
                }
            default:
                SearchMemeDao_Impl searchMemeDao_Impl2 = (SearchMemeDao_Impl) obj2;
                searchMemeDao_Impl2.database.beginTransaction();
                try {
                    ((SearchMemeDao_Impl) obj2).upsertionAdapter.upsert((List) obj);
                    ((SearchMemeDao_Impl) obj2).database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    searchMemeDao_Impl2.database.endTransaction();
                }
        }
    }

    /**
     * For kind 13, releases the RoomSQLiteQuery in payload when the object is finalized, since
     * queryMemes does not release it for that kind. Every other kind falls back to
     * Object.finalize.
     */
    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 13:
                ((RoomSQLiteQuery) this.payload).release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Takes target first, payload second and kind last, the reverse of the first constructor's
     * order.
     */
    public FocusRequestEffect(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }
}
