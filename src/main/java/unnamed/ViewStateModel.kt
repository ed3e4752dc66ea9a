package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The owner of the state CoroutineTask kind 0 updates with the Boolean it is given (nothing in the files
 * constructs that kind, and no class holds this state). Written from that body: the member it reads.
 */
interface ViewStateModel {
    val state: MutableStateFlow<Any?>
}

/**
 * ViewStateModel's state: fourteen fields, of which the files show only the types (through kind 0's copy),
 * not the names, so they are numbered.
 */
data class ModelViewState(
    val field1: Any?,
    val field2: Boolean,
    val field3: Any?,
    val field4: Any?,
    val field5: Int,
    val field6: Boolean,
    val field7: Boolean,
    val field8: Boolean,
    val field9: Boolean,
    val field10: Boolean,
    val field11: Boolean,
    val field12: Any?,
    val field13: Any?,
    val field14: Boolean,
) {
    companion object {
        /** The data-class copy in Java shape: each set bit of mask keeps the state's own field. */
        @JvmStatic
        fun copy(
            state: ModelViewState, field1: Any?, field2: Boolean, field3: Any?, field4: Any?, field5: Int,
            field6: Boolean, field7: Boolean, field8: Boolean, field9: Boolean, field10: Boolean, field11: Boolean,
            field12: Any?, field13: Any?, field14: Boolean, mask: Int,
        ): ModelViewState = ModelViewState(
            if (mask and 1 != 0) state.field1 else field1,
            if (mask and 2 != 0) state.field2 else field2,
            if (mask and 4 != 0) state.field3 else field3,
            if (mask and 8 != 0) state.field4 else field4,
            if (mask and 0x10 != 0) state.field5 else field5,
            if (mask and 0x20 != 0) state.field6 else field6,
            if (mask and 0x40 != 0) state.field7 else field7,
            if (mask and 0x80 != 0) state.field8 else field8,
            if (mask and 0x100 != 0) state.field9 else field9,
            if (mask and 0x200 != 0) state.field10 else field10,
            if (mask and 0x400 != 0) state.field11 else field11,
            if (mask and 0x800 != 0) state.field12 else field12,
            if (mask and 0x1000 != 0) state.field13 else field13,
            if (mask and 0x2000 != 0) state.field14 else field14,
        )
    }
}
