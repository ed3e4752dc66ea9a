package unnamed

class StateStore {

    val _data: rx7

    constructor(size: Int) {
        _data = sx7.a(IntArray(size))
    }

    constructor() {
        _data = sx7.a(c19.b)
    }

    suspend fun collect(collector: aw0): Nothing {
        _data.a(collector)
    }

    fun getState(): nx7 = _data.value as nx7

    /**
     * Atomically replaces the current state with [newState] where the current state allows it
     * and returns the state that is stored afterwards.
     */
    fun updateState(newState: nx7): nx7? {
        var current: Any?
        var next: nx7
        // Each pass reads the value afresh and repeats until k accepts the pair.
        do {
            current = _data.value
            next = current as nx7
            when {
                next is ik6 || next == c19.b -> next = newState
                // Only a newer version replaces stored data
                next is er1 -> if (newState.a > next.a) next = newState
                // gy2 keeps the current state and newState is dropped.
                next is gy2 -> {}
                next is wj5 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                else -> {
                    bn9.i()
                    return null
                }
            }
        } while (!_data.k(current, next))
        return next
    }
}
