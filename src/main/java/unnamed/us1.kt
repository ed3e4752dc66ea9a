/*
 * Runs one of five suspend bodies, picked by the variant byte, and works as a parameterless
 * suspend function. Each constructor fills the shared slots host, source, input and target, and
 * the meaning of each slot depends on the variant. Variant zero applies a transform to a stored
 * value and writes the result back only if it changed. Variant one walks a list of sync entries.
 * Variants two to four build a call and run it with the host's value, and three and four record a
 * thrown z6b on target before rethrowing.
 */
package unnamed

import java.util.ArrayList

class StoreUpdateSuspend private constructor(
    private val variant: Byte,
    private val host: Any?,
    private val source: Any?,
    private val input: Any?,
    private val target: Any?
) : suspend () -> Any? {

    /**
     * Selects variant one, with the list in input and the handler in target.
     */
    constructor(list: ArrayList<*>, loader: SyncHandler) : this(1, null, null, list, loader)

    /**
     * Selects variant zero, with the store, context and transform in source, input and target.
     */
    constructor(dataStore: ys1<Any?>, context: pk1, transform: suspend (Any?) -> Any?) :
        this(0, null, dataStore, context, transform)

    /**
     * The variant byte is passed through unchanged, and invoke uses it to pick the body.
     */
    constructor(vibration: vib, first: Any?, second: Any?, third: Any?, variant: Byte) :
        this(variant, vibration, first, second, third)

    /**
     * Any value other than zero to three falls through to variant four.
     */
    override suspend fun invoke(): Any? = when (variant.toInt()) {
        0 -> runForVariantZero()
        1 -> runForVariantOne()
        2 -> runForVariantTwo()
        3 -> runForVariantThree()
        else -> runForVariantFour()
    }

    suspend fun runForVariantZero(): Any? {
        val dataStore = source as ys1<Any?>
        val composeHost = input as pk1
        val function = target as suspend (Any?) -> Any?
        val owner = dataStore.g(true, vr1(dataStore, null, 3)) as er1<Any?>
        val hostHolder = composeHost
        val updated = uo1.S(hostHolder, v(dataStore, null, function, owner, null))
        val current = owner.b
        // The stored value must not have been changed in place while the transform ran.
        if ((current?.hashCode() ?: 0) == owner.c) {
            // The write is skipped when the result equals the current value, so an unchanged
            // transform causes no store write.
            if (owner.b != updated) {
                dataStore.i(updated, true)
            }
            return updated
        }
        // error throws IllegalStateException, which propagates to the caller.
        error("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
    }

    suspend fun runForVariantOne(): Any {
        val list = input as ArrayList<*>
        val loader = target as SyncHandler
        // Each entry is synced first, and then the text of every item in its record is cleared and
        // the record is saved.
        for (item in list) {
            val chapter = item as SyncEntry
            loader.syncEntry(chapter.id)
            val chapters = loader.repository.trackerDao.findRecord(chapter.id)
            if (chapters != null) {
                for (trackerItem in chapters.items) {
                    trackerItem.text = ""
                }
                loader.repository.saveRecord(chapters)
            }
            // The sync flag is cleared even when no record was found.
            loader.repository.setSyncState(chapter.id, false)
        }
        return Unit
    }

    suspend fun runForVariantTwo(): Any? {
        val vibration = host as vib
        val client = source as sr
        val name = input as String
        val option = target as eja
        val call = kz0(client, name, option, null, 20)
        val result = bkb(67, call, null).a(vibration.a)
        return result
    }

    suspend fun runForVariantThree(): Any? {
        try {
            val vibration = host as vib
            val action = p61.p(ixa(source as s09, input as uka, null, 1))
            val result = (action as bkb).a(vibration.a)
            return result as xka
        } catch (e: z6b) {
            (target as pu6).c = e
            throw e
        }
    }

    suspend fun runForVariantFour(): Any {
        try {
            val vibration = host as vib
            val action = p61.p(wgb(source as sh9, input as ika, null, 1))
            val result = (action as bkb).a(vibration.a)
            val response = result as lka
            // An empty response is reported as an error carrying its status code.
            if (response.w().length == 0) {
                z6b.h
                val category = lo4.g
                val status = t6b.o0
                var code = response.C()
                // A code of 1 calls sfa.a() and throws NullPointerException. Otherwise the code
                // minus two becomes the message, so a code of 5 gives "3".
                if (code == 1) {
                    sfa.a()
                    throw NullPointerException()
                }
                code -= 2
                throw z6b(category, status, code.toString(), null)
            }
            return response
        } catch (e: z6b) {
            (target as pu6).c = e
            throw e
        }
    }
}
