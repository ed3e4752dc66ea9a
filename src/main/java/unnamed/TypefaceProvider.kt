/*
 * Declares an abstract provider whose subclasses build Typefaces from font families, font info
 * arrays or resources; the list-based fallback variant throws unless a subclass overrides it. The
 * companion holds unrelated static helpers: a parenthesis-aware string comparison, small text
 * formatters, reader and stream copying, a modifier chain step, an order-independent hash sum, EC
 * key pair generation and map merging.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import java.io.IOException
import java.io.RandomAccessFile
import java.io.Reader
import java.io.StringWriter
import java.security.GeneralSecurityException
import java.security.KeyPairGenerator
import java.security.interfaces.ECPrivateKey
import java.security.interfaces.ECPublicKey
import java.security.spec.ECParameterSpec

abstract class TypefaceProvider {
    public open fun createFromFontInfoWithFallback(context: Context, fonts: List<*>, style: Int): Typeface? {
        // The base version always throws, so only subclasses that override it can serve this call.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    public abstract fun createFromFontFamily(context: Context, fontFamily: FontFamilyEntry, res: Resources, style: Int): Typeface?

    public abstract fun createFromFontInfo(context: Context, fonts: Array<FontInfoEntry>, style: Int): Typeface?

    public abstract fun createFromResource(context: Context, res: Resources, id: Int, path: String): Typeface?

    public companion object {
        // Compares the values after removing one pair of parentheses that encloses the whole of sub
        @JvmStatic
        public fun matchesIgnoringParens(sub: String, full: String?): Boolean {
            if (sub == full) {
                return true
            } else if (sub.length == 0) {
                return false
            } else {
                // Example: "(a b)" against "a b" ends with depth 0 at the last index, and the
                // trimmed inner "a b" matches, giving true. "(a)(b)" returns false at index 2.
                var depth = 0
                var index = 0

                while (index < sub.length) {
                    val c = sub[index]
                    if (index == 0 && c != '(') {
                        return false
                    }

                    if (c == '(') {
                        depth++
                    } else if (c == ')') {
                        // Depth reaching zero before the final character means the first "("
                        // closes early, so no single pair wraps all of sub.
                        if (--depth == 0 && index != sub.length - 1) {
                            return false
                        }
                    }

                    index++
                }

                // Unbalanced input such as "((a)" leaves depth 1 and returns false.
                return if (depth == 0) {
                    val subWithoutParens = sub.substring(1, sub.length - 1).trim()
                    subWithoutParens == full
                } else {
                    false
                }
            }
        }

        @JvmStatic
        public fun formatJsonBlock(lis: Collection<*>): String = if (lis.isNotEmpty()) {
            TextIndent.indent(lis.joinToString(",\n", "\n", "\n")) + "},"
        } else {
            " }"
        }

        @JvmStatic
        public fun formatJsonObject(lis: Collection<*>): String = TextIndent.indent(lis.joinToString(",")) + TextIndent.indent(" }")

        @JvmStatic
        public fun formatJsonArrayItem(lis: Collection<*>): String = TextIndent.indent(lis.joinToString(",")) + TextIndent.indent("},")

        @JvmStatic
        @Throws(IOException::class)
        public fun readAll(reader: Reader): String {
            val sw = StringWriter()
            // The loop copies chunks of up to 8192 chars until read returns -1. The reader is left
            // open for the caller.
            val buf = CharArray(8192)

            var c: Int
            while (reader.read(buf).also { c = it } >= 0) {
                sw.write(buf, 0, c)
            }

            return sw.toString()
        }

        @JvmStatic
        public suspend fun awaitIndefinitely(source: ByteInput, target: ByteOutput) {
            ChannelCopy.copyTo(source, target, Long.MAX_VALUE)
        }

        @JvmStatic
        public suspend fun writeToPath(source: ByteInput, fileSystem: FileStore, path: FilePath) {
            // On the system store the file is truncated to zero and then written through its
            // FileChannel. Other stores write through a buffered sink, which use closes.
            if (fileSystem == FileStore.SYSTEM) {
                RandomAccessFile(path.toFile(), "rw").use { file -> file.setLength(0L); ChannelCopy.copyToFileChannel(source, file.channel, Long.MAX_VALUE) }
            } else {
                Buffering.buffer(fileSystem.sink(path, false)).use { sink -> ChannelCopy.copyToSink(source, sink, Long.MAX_VALUE) }
            }
        }

        @JvmStatic
        public fun withValue(modifier: ModifierChain, value: Float): ModifierChain {
            return modifier.chain(ValueModifier(value))
        }

        @JvmStatic
        public fun hashCodeOfAll(elements: ElementCollection): Int {
            // Sums element hashes, with null counting as 0. Order does not matter and Int overflow
            // wraps: hashes 3 and 5 give 8 either way.
            var result = 0

            for (element in elements) {
                result += element?.hashCode() ?: 0
            }

            return result
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        public fun generateEcKeyPair(curve: EcKeyParameters, keyId: Int?): EcPrivateKeyData {
            val curveType = curve.curveType
            // Only P256, P384 and P521 map to parameter specs; any other curve throws before a
            // generator is requested.
            val eps: ECParameterSpec = when (curveType) {
                EcCurveType.P256 -> EcCurveSpecs.P256_PARAMS
                EcCurveType.P384 -> EcCurveSpecs.P384_PARAMS
                EcCurveType.P521 -> EcCurveSpecs.P521_PARAMS
                else -> throw GeneralSecurityException("Unsupported curve type: " + curveType)
            }

            val generator = CryptoEngineFactory.KEY_PAIR_GENERATOR.getInstance("EC") as KeyPairGenerator
            generator.initialize(eps)
            val keyPair = generator.generateKeyPair()
            val publicKey = keyPair.public as ECPublicKey
            val privateKey = keyPair.private as ECPrivateKey
            // The public point w is wrapped with the curve and key id, and the private scalar s is
            // attached to that public key data.
            val publicKeyData = EcPublicKeyData.create(curve, publicKey.w, keyId)
            return EcPrivateKeyData.create(publicKeyData, SecretNumber(privateKey.s, 12.toByte()))
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        public fun mergeInto(parent: Any, child: Any): MapFieldData<Any?, Any?> {
            var target = parent as MapFieldData<Any?, Any?>
            val source = child as MapFieldData<Any?, Any?>
            // An empty source returns parent itself. Otherwise a mutable parent is changed in
            // place, while an immutable one is swapped for a mutable copy that receives the
            // entries.
            if (!source.isEmpty()) {
                if (!target.isMutable) {
                    target = target.mutableCopy()
                }

                target.ensureMutable()
                if (!source.isEmpty()) {
                    target.putAll(source)
                }
            }

            return target
        }
    }
}
