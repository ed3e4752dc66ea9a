/*
 * Joins items and puts a comma after each one, so [1, 2] gives "1,2," and an empty iterable gives
 * "".
 */
package com.prinonor.data.ext

fun <T> Iterable<T>.joinToStringWith(transform: ((T) -> CharSequence)? = null): String {
    val builder = StringBuilder()
    this.forEach {
        if (transform != null) {
            builder.append(transform(it))
        } else {
            builder.append(it)
        }
        builder.append(",")
    }
    return builder.toString()
}
