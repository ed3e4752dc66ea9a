package com.prinonor.ui.base.delegates

/**
 * The placeholder layout of a loading list: a grid of covers or a single column.
 */
enum class ShimmerType {
    GRID, LIST
}
