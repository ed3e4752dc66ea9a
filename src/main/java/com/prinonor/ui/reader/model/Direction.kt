package com.prinonor.ui.reader.model

/** Which way switchPage turns: FORWARD to the next page, BACKWARD to the previous one. */
enum class Direction {
    FORWARD,
    BACKWARD
}
