/*
 * Sorts strings in natural order. It splits both strings into alternating runs of digits and
 * non-digits and compares them run by run. Digit runs are compared by length and then digit by
 * digit, and other runs are compared as text. Both arguments are cast to String, so any other type
 * throws ClassCastException.
 */
package com.prinonor.core.utils

class AlphanumComparator : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        val s1 = o1 as String?
        val s2 = o2 as String?

        if (s1 == null || s2 == null) return 0

        var thisMarker = 0
        var thatMarker = 0
        val s1Length = s1.length
        val s2Length = s2.length

        while (thisMarker < s1Length && thatMarker < s2Length) {
            val thisChunk = getChunk(s1Length, thisMarker, s1)
            thisMarker += thisChunk.length

            val thatChunk = getChunk(s2Length, thatMarker, s2)
            thatMarker += thatChunk.length

            var result = 0
            // For two digit runs, the longer run is larger. For example, after the equal "file"
            // runs, "file10" against "file9" gives 2 - 1 = 1. Leading zeros add to the length.
            if (thisChunk[0].isDigit() && thatChunk[0].isDigit()) {
                var thisChunkLength = thisChunk.length
                result = thisChunkLength - thatChunk.length
                if (result == 0) {
                    for (i in 0 until thisChunkLength) {
                        result = thisChunk[i] - thatChunk[i]
                        if (result != 0) {
                            return result
                        }
                    }
                }
            } else {
                // If only one of the two runs is digits, or neither is, ordinary string comparison
                // decides.
                result = thisChunk.compareTo(thatChunk)
            }

            if (result != 0) return result
        }

        // When every compared run is equal, the shorter string comes first.
        return s1Length - s2Length
    }

    companion object {
        /**
         * Returns the longest run of one kind of character (all digits or no digits) that starts
         * at marker. The first character is read without a check, so marker must be below length.
         */
        @JvmStatic
        fun getChunk(length: Int, marker: Int, input: String): String {
            var currentMarker = marker
            val chunk = StringBuilder()
            var c: Char

            c = input[currentMarker]
            chunk.append(c)

            currentMarker++

            if (c.isDigit()) {
                while (currentMarker < length) {
                    c = input[currentMarker]

                    if (!c.isDigit()) break
                    chunk.append(c)
                    currentMarker++
                }
            } else {
                while (currentMarker < length) {
                    c = input[currentMarker]

                    if (c.isDigit()) break
                    chunk.append(c)
                    currentMarker++
                }
            }

            return chunk.toString()
        }
    }
}
