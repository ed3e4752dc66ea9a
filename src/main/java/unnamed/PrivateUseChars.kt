package unnamed

import kotlin.ranges.CharRange

/** The U+FFF0..U+FFFF block (specials), removed from converted HTML text. */
object PrivateUseChars {
    @JvmField
    val RANGE: CharRange = '\ufff0'..'\uffff'
}
