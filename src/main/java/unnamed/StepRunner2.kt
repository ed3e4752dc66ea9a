/*
 * Runs a list of suspend steps in order against a shared value. index points at the next step, and
 * -1 means finished. restart resets to the first step with a new value, and continueWith swaps in
 * a value and resumes from the current index. Once finished, step simply returns the value.
 */
package unnamed

class StepRunner2(
    owner: Any,
    private val steps: List<suspend StepRunner2.(Any) -> Unit>,
    private var value: Any,
    private val context: ComposeHost,
) : RunnerBase(owner) {
    private var index: Int = 0

    override suspend fun restart(newValue: Any): Any {
        index = 0
        value = newValue
        return step()
    }

    override fun getValue(): Any = value

    override suspend fun step(): Any {
        if (index < 0) return value
        // no steps left: mark execution as complete
        if (index >= steps.size) {
            index = -1
            return value
        }
        return runSteps()
    }

    override suspend fun continueWith(newValue: Any): Any {
        value = newValue
        return step()
    }

    private suspend fun runSteps(): Any {
        while (index != -1) {
            if (index < steps.size) {
                val next = steps.get(index)
                // index moves forward before the step runs, so if a suspended step resumes through
                // continueWith, that step does not run again.
                index++
                next(this, value)

                continue
            } else {
                // mark execution as complete
                index = -1
                return value
            }
        }
        return value
    }

    override fun getContext(): ComposeHost = context
}
