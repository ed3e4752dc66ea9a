package unnamed

/** Kotlin's DurationUnit under the name the suspend-lambda bodies use. */
typealias TimeScale = kotlin.time.DurationUnit
