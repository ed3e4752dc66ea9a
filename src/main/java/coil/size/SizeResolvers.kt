/*
 * Implements zzed so that zza reads zzeh.zzaI and then returns zzd() of the zzow held at
 * zzov.zza.zzb. The companion keeps one shared instance, a comparison that sorts nulls first, and
 * an accessor for storage bound to the default app.
 */
package coil.size

import com.google.android.gms.internal.measurement.zzov
import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.measurement.internal.zzed
import com.google.android.gms.measurement.internal.zzeh
import com.google.firebase.FirebaseApp
import com.google.firebase.storage.FirebaseStorage

open class SizeResolvers : zzed {
    override fun zza(): Any? {
        zzeh.zzaI
        return (zzov.zza.zzb.zza() as zzow).zzd()
    }

    companion object {
        @JvmField
        val zza = SizeResolvers()

        // Nulls sort before any non-null value; identical references are equal.
        @JvmStatic
        fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int {
            if (a === b) return 0
            if (a == null) return -1
            if (b == null) return 1
            @Suppress("UNCHECKED_CAST")
            return (a as Comparable<Any>).compareTo(b)
        }

        /**
         * FirebaseApp.getInstance throws if the default app has not been initialized.
         */
        @JvmStatic
        fun getStorage(): FirebaseStorage = FirebaseStorage.getInstance(FirebaseApp.getInstance())
    }
}
