/*
 * Implements many small interfaces in one class whose behaviour is picked by a kind byte fixed at
 * construction. Methods either branch on that byte or ignore it. Depending on the method, they
 * return constants, pass values through, read configuration flags, build security primitives or
 * adjust an input-content bundle. The only field is kind, the directory helper serialises on
 * FileReader.lock, and the companion holds one shared instance per listed kind.
 */
package unnamed

import android.content.ClipData
import android.os.Bundle
import android.view.MenuItem
import android.view.inputmethod.InputContentInfo
import java.io.File
import java.security.GeneralSecurityException
import java.security.KeyFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TypedDispatcher(private val kind: Byte) : b65, fg7, v04, h45, sx3, ok1, i0c, s0c, v0c, t0c, wyb, wra {

    /**
     * The extra argument is discarded, so only kind shapes the instance.
     */
    constructor(o: Any?, kind: Byte) : this(kind)

    /**
     * Kinds 14 and 17 delegate to lca.b and o9a.d. For kind 18 and every other kind, it throws
     * GeneralSecurityException when pg8.f(1) is false or cw0.O() yields null, and otherwise throws
     * NullPointerException, so those kinds end in an exception.
     */
    override fun j(fg: fg8?): Any? {
        return if (kind == 14.toByte()) lca.b(fg as s4a?) else if (kind == 17.toByte()) o9a.d(fg as t0a?) else if (kind == 18.toByte()) {
            fg as l1a?
            if (!pg8.f(1)) {
                throw GeneralSecurityException("Can not use ML-DSA in FIPS-mode, as it is not yet certified in Conscrypt.")
            }
            if (cw0.O() == null) {
                throw GeneralSecurityException("Obtaining Conscrypt provider failed")
            }
            if (pg8.f(1)) {
                throw NullPointerException()
            } else {
                throw GeneralSecurityException("Can not use ML-DSA in FIPS-mode, as it is not yet certified in Conscrypt.")
            }
        } else {
            fg as h8a?
            if (!pg8.f(1)) {
                throw GeneralSecurityException("Can not use SLH-DSA in FIPS-mode, as it is not yet certified in Conscrypt.")
            }
            val conscryptProvider = cw0.O() ?: throw GeneralSecurityException("Obtaining Conscrypt provider failed")
            if (pg8.f(1)) {
                KeyFactory.getInstance("SLH-DSA-SHA2-128S", conscryptProvider)
                throw NullPointerException()
            } else {
                throw GeneralSecurityException("Can not use SLH-DSA in FIPS-mode, as it is not yet certified in Conscrypt.")
            }
        }
    }

    /**
     * Kinds 24 to 26 read Boolean flags through lda.a.d and kind 27 reads wea.a. Kind 28 narrows
     * the Long stored under the realtime-events key to Int, and all other kinds return the Long
     * stored under the sample-period key.
     */
    override fun h(): Any? {
        return if (kind == 24.toByte()) {
            ida.d.get()
            lda.a.d("45770418", 15, true).get() as Boolean
        } else if (kind == 25.toByte()) {
            ida.d.get()
            lda.a.d("45834224", 0, false).get() as Boolean
        } else if (kind == 26.toByte()) {
            ida.d.get()
            lda.a.d("45770417", 14, true).get() as Boolean
        } else if (kind == 27.toByte()) {
            q4b.a
            uea.d.c.c as wea
            wea.a.get() as Boolean
        } else if (kind == 28.toByte()) {
            q4b.a
            hca.d.get()
            (kca.a.e(79, 10L, "measurement.upload.max_realtime_events_per_day").get() as Long).toInt()
        } else {
            q4b.a
            hca.d.get()
            kca.a.e(28, 86400000L, "measurement.monitoring.sample_period_millis").get() as Long
        }
    }

    override fun k(s: String?): Any? {
        return s
    }

    /**
     * Like i, it only casts o to ag5, which fails for other types, and then returns a fixed value.
     */
    override fun g(o: Any?): Boolean {
        o as ag5
        return true
    }

    override fun f(j: j45, item: MenuItem): Boolean = false

    /**
     * Always returns false. When bit 0 of i is set, for example i = 3, it first requests
     * permission on the wrapped InputContentInfo and returns early if that throws.
     */
    override fun a(s: s27, i: Int, bundle: Bundle?): Boolean {
        var bundles = bundle
        if ((i and 1) != 0) {
            try {
                ((s.d as bqa).d as InputContentInfo).requestPermission()
            } catch (e: Exception) {
                e.toString()
                return false
            }
            val contentInfo = (s.d as bqa).d as InputContentInfo
            // The bundle is copied rather than written into, so the caller's Bundle never gains
            // the extra key.
            bundles = if (bundles == null) Bundle() else Bundle(bundles)
            bundles.putParcelable("EXTRA_INPUT_CONTENT_INFO", contentInfo)
        }
        val inputContent = s.d as bqa
        ClipData(
            (inputContent.d as InputContentInfo).description,
            ClipData.Item((inputContent.d as InputContentInfo).contentUri)
        )
        (inputContent.d as InputContentInfo).description
        (inputContent.d as InputContentInfo).linkUri
        if (bundles == null) {
            Bundle.EMPTY
        }
        return false
    }

    override fun m(j: j45) {}

    override fun i(o: Any?): Int {
        o as ag5
        return 5
    }

    override fun d(o: Any?): String? {
        return o as String?
    }

    @Throws(GeneralSecurityException::class)
    override fun c(sh: sh9, yi: yi3): fg8 {
        return naa.b(sh, yi)
    }

    /**
     * Resolves file, then the sanitized source, then the sanitized title, under FileReader.lock,
     * which finally releases even on exceptions. An existing directory yields a reader; otherwise
     * one is created only when p is false and mkdirs succeeds, else null is returned.
     */
    suspend fun ensureSubdirectory(file: File, xs: ChapterRef, p: Boolean): FileReader? {
        val sf = FileReader.lock
        sf.lock()
        try {
            val components = listOf(
                StringUtil.sanitize(xs.source),
                StringUtil.sanitize(xs.title)
            )
            var directory = file
            for (component in components) {
                directory = File(directory, component)
            }
            if (directory.isDirectory) {
                return FileReader(directory)
            }
            return if (!p && directory.mkdirs()) FileReader(directory) else null
        } finally {
            sf.unlock()
        }
    }

    /**
     * Only kind 8 gets the custom text, with the hash in hex: hashCode 255 prints as ff, and -1
     * prints as -1 because Integer.toString keeps the sign.
     */
    override fun toString(): String {
        return if (kind != 8.toByte()) super.toString() else "CreationExtras.Key@${Integer.toString(hashCode(), 16)}<${tu6.a(n67::class.java).c()}>"
    }

    /**
     * Shared instances cover kinds 14 to 29, skipping 23.
     */
    companion object {
        @JvmField val KIND_14 = TypedDispatcher(14)
        @JvmField val KIND_15 = TypedDispatcher(15)
        @JvmField val KIND_16 = TypedDispatcher(16)
        @JvmField val KIND_17 = TypedDispatcher(17)
        @JvmField val KIND_18 = TypedDispatcher(18)
        @JvmField val KIND_19 = TypedDispatcher(19)
        @JvmField val KIND_20 = TypedDispatcher(20)
        @JvmField val KIND_21 = TypedDispatcher(21)
        @JvmField val KIND_22 = TypedDispatcher(22)
        @JvmField val KIND_24 = TypedDispatcher(24)
        @JvmField val KIND_25 = TypedDispatcher(25)
        @JvmField val KIND_26 = TypedDispatcher(26)
        @JvmField val KIND_27 = TypedDispatcher(27)
        @JvmField val KIND_28 = TypedDispatcher(28)
        @JvmField val KIND_29 = TypedDispatcher(29)

        /**
         * The FileReader is built on the IO dispatcher, and the caller resumes on its own context
         * with the result.
         */
        @JvmStatic
        suspend fun openReader(file: File, xs: ChapterRef): Any? {
            val result = withContext(Dispatchers.IO) {
                FileReader(file, xs)
            }
            return result
        }
    }
}
