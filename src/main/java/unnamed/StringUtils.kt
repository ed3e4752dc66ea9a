package unnamed

/** Kotlin's text helpers under the name the callers use (members as they are called). */
object StringUtils {
    /** CharSequence.isBlank; a null text counts as blank. */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    /** The parts joined with no separator; a null part adds nothing. */
    @JvmStatic
    fun join(vararg parts: Any?): String = parts.joinToString("") { it?.toString() ?: "" }

    // explore2: R8's outlined hash step under this name (FilterParams.hashCode)
    /** Adds a field's hash to the running hash and multiplies (HashUtil.combineHash). */
    @JvmStatic
    fun combineHash(value: Any, hash: Int, multiplier: Int): Int = HashUtil.combineHash(value, hash, multiplier)

    // s7lib2: CoroutineTaskRunner kinds 2 and 3 (cookie and host splitting): Kotlin's split/trim/substringBefore.
    @JvmStatic
    fun splitChars(text: String, delimiters: CharArray): List<String> = text.split(*delimiters)

    @JvmStatic
    fun split(text: String, delimiters: Array<String>): List<String> = text.split(*delimiters)

    @JvmStatic
    fun trim(text: String): CharSequence = text.trim()

    @JvmStatic
    fun substringBefore(text: String, delimiter: String): String = text.substringBefore(delimiter)
}
