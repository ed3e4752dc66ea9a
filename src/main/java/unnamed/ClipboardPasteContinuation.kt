/*
 * Runs one of two suspendable actions on a shared ClipboardPasteState, chosen by id. With id 0 it
 * waits until the owner is ready, then passes the selected text and its range to the owner's text
 * action handler. With id 1 it reads the primary clip, rebuilds styled text from the clip's
 * annotations and splices that text into the owner's current value in place of the selection.
 * create and invoke build a fresh instance with the same owner and id for each run, and
 * invokeSuspend is the state machine that label steers between suspension points. A paste ends by
 * sending the new value through onValueChange, hiding the selection handle and flagging the
 * session as changed.
 */
package unnamed

import android.content.ClipData
import android.os.Parcel
import android.text.Annotation
import android.text.Spanned
import android.util.Base64

/**
 * Any id other than 0 takes the paste branch in create, invoke and invokeSuspend, so in effect the
 * id is only ever 0 or "not 0".
 */
class ClipboardPasteContinuation(
    @JvmField val owner: ClipboardPasteState,
    completion: Continuation?,
    @JvmField val id: Byte
) : SuspendLambda(2, completion), TwoArgFunction {
    /**
     * The point invokeSuspend resumes from: 0 before the first step, 1 after the first suspending
     * call, 2 after the second. Any other value makes a resume report illegal state and return
     * null.
     */
    @JvmField
    var label: Byte = 0

    /**
     * Builds the instance that actually runs. For id 0 the value must be a PackedOffset or the
     * cast throws ClassCastException, while every other id ignores the value and gets an id-1
     * instance.
     */
    override fun create(value: Any?, completion: Continuation?): Continuation {
        val id = this.id
        val owner = this.owner
        when (id.toInt()) {
            0 -> {
                val continuation = ClipboardPasteContinuation(owner, completion, 0)
                // The offset argument is unboxed but not used.
                val offset = (value as PackedOffset).packed
                return continuation
            }
            else -> return ClipboardPasteContinuation(owner, completion, 1)
        }
    }

    /**
     * Both branches start a new instance at label 0 with Unit as its initial result, so every
     * invoke runs the whole action from the beginning rather than resuming this object.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val id = this.id
        val unit = UnitValue.INSTANCE
        when (id.toInt()) {
            0 -> {
                // For id 0 the value is still cast, so an argument that is not a PackedOffset
                // throws here before any work is done.
                val offset = (value as PackedOffset).packed
                val continuation = completion as Continuation?
                return ClipboardPasteContinuation(owner, continuation, 0).invokeSuspend(unit)
            }
            else -> return (create(value as CoroutineScope?, completion as Continuation?) as ClipboardPasteContinuation)
                .invokeSuspend(unit)
        }
    }

    /**
     * Returns COROUTINE_SUSPENDED when a step suspends. The caller resumes by calling this method
     * again with that step's result, and throwOnFailure first rethrows a failed result.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val id = this.id
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val owner = this.owner
        val unit = UnitValue.INSTANCE
        when (id.toInt()) {
            0 -> {
                val state = label.toInt()
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.throwOnFailure(result)
                            return unit
                        }
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The label is set before the call, so a suspending awaitReady resumes into
                    // the state-1 path and goes straight on to read the selection.
                    label = 1
                    if (owner.awaitReady(this) === suspended) {
                        return suspended
                    }
                }
                // Reached either directly, when awaitReady finished without suspending, or on a
                // resume at label 1. A null selection ends the action with Unit, and so does a
                // missing handler.
                val selection = owner.selectedTextAndRange()
                if (selection != null) {
                    // Both parts of the pair are cast without a check, so a selection whose parts
                    // are not a String and a SelectionRange throws ClassCastException here.
                    val selectedText = selection.first as String
                    val range = (selection.second as SelectionRange).packed
                    val handler = owner.textActionHandler
                    if (handler != null) {
                        // Set before handle, so a resume after the handler suspends takes the
                        // state-2 path and returns Unit without calling the handler again.
                        label = 2
                        val outcome = (handler as TextActionHandlerImpl).handle(selectedText, range, this)
                        // Any outcome other than COROUTINE_SUSPENDED counts as completion and is
                        // replaced by Unit; only the suspended marker is passed up.
                        if ((if (outcome !== suspended) unit else outcome) === suspended) {
                            return suspended
                        }
                    }
                }
                return unit
            }
            else -> {
                val state = label.toInt()
                // The decode block yields the StyledText read from the clipboard, or null. It
                // leaves invokeSuspend early by returning Unit when there is nothing to paste, or
                // by returning the suspended marker.
                val styled: Any? = run decode@{
                    val entry: Any?
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2) {
                                ResultChecks.throwOnFailure(result)
                                // On a resume at label 2, the result is taken as the already
                                // decoded styled text and goes straight to the splice below.
                                return@decode result
                            }
                            ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(result)
                        // On a resume at label 1, the result is taken as the clip content, and
                        // decoding continues from there.
                        entry = result
                    } else {
                        ResultChecks.throwOnFailure(result)
                        // With no clipboard the paste does nothing, and label stays 0.
                        val clipboard = owner.clipboard ?: return unit
                        label = 1
                        val primaryClip: ClipData? =
                            (clipboard as AndroidClipboardAccess).platform.clipboardManager().primaryClip
                        entry = if (primaryClip != null) ClipContent(primaryClip) else null
                        if (entry === suspended) {
                            return suspended
                        }
                    }
                    // With no primary clip, the paste ends with Unit and the current value is left
                    // untouched.
                    val content = entry as ClipContent? ?: return unit
                    label = 2
                    // Only the first item of the clip is decoded; any further items are ignored.
                    val itemAt: ClipData.Item? = content.clipData.getItemAt(0)
                    val decoded: Any?
                    if (itemAt != null) {
                        // A null item or null item text makes decoded null, which skips the splice
                        // further down.
                        val text = itemAt.text
                        if (text != null) {
                            // Text without spans becomes StyledText with no style ranges.
                            if (text !is Spanned) {
                                decoded = StyledText(text.toString())
                            } else {
                                // Only Annotation spans whose key equals the SpanStyle key are
                                // decoded, and other annotations are skipped. Each decoded
                                // annotation becomes one StyledRange covering that annotation's
                                // start and end in the pasted text.
                                val spans = text.getSpans(0, text.length, Annotation::class.java)
                                val ranges = ArrayList<Any?>()
                                for (annotation in spans) {
                                    if (ObjectChecks.areEqual(annotation.key, "androidx.compose.text.SpanStyle")) {
                                        val spanStart = text.getSpanStart(annotation)
                                        val spanEnd = text.getSpanEnd(annotation)
                                        val value = annotation.value
                                        // The annotation value is a Base64 encoded parcel of tagged style fields.
                                        val parcel = Parcel.obtain()
                                        val bytes = Base64.decode(value, 0)
                                        parcel.unmarshall(bytes, 0, bytes.size)
                                        parcel.setDataPosition(0)
                                        // Every style field starts out unspecified or null. A
                                        // field whose tag never appears in the parcel therefore
                                        // stays unset in the resulting TextStyleSpan.
                                        var color = ColorValues.UNSPECIFIED
                                        var fontSize = TextUnits.UNSPECIFIED
                                        var background = color
                                        var letterSpacing = fontSize
                                        var fontWeight: FontWeightSpec? = null
                                        var fontStyle: FontStyleSpec? = null
                                        var fontSynthesis: FontSynthesisSpec? = null
                                        var fontFamily: String? = null
                                        var baselineShift: BaselineShiftSpec? = null
                                        var geometricTransform: GeometricTransformSpec? = null
                                        var decoration: DecorationSpec? = null
                                        var shadow: ShadowSpec? = null
                                        // Reads tag-and-payload records while more than one byte
                                        // remains. Each known tag first checks that enough bytes
                                        // are left for its payload, and a short payload ends the
                                        // loop with break, keeping the fields read so far. An
                                        // unknown tag consumes only its tag byte.
                                        while (parcel.dataAvail() > 1) {
                                            val readByte = parcel.readByte()
                                            when (readByte.toInt()) {
                                                1 -> {
                                                    if (parcel.dataAvail() < 8) {
                                                        break
                                                    }
                                                    val colorSpace = ColorValues.SPACE_ID
                                                    color = parcel.readLong()
                                                    // When the low six bits of the color are 16 or more,
                                                    // they are raised by one and the high bits are kept.
                                                    // For example, low bits 16 become 17, while low bits
                                                    // 5 are left as they are.
                                                    val space = color and 0x3fL
                                                    if (space >= 16L) {
                                                        color = (color and 0x3fL.inv()) or (space + 1L)
                                                    }
                                                }
                                                2 -> {
                                                    // The payload is one unit byte followed by a float.
                                                    // Unit byte 1 or 2 selects a nonzero type, and any
                                                    // other byte leaves the size unspecified without
                                                    // reading the float.
                                                    if (parcel.dataAvail() < 5) {
                                                        break
                                                    }
                                                    val unitType = parcel.readByte()
                                                    val type = when (unitType.toInt()) {
                                                        1 -> 4294967296L
                                                        2 -> 8589934592L
                                                        else -> 0L
                                                    }
                                                    fontSize = if (TextUnitTypes.equal(type, 0L)) TextUnits.UNSPECIFIED
                                                    else TextUnitFactory.create(type, parcel.readFloat())
                                                }
                                                3 -> {
                                                    if (parcel.dataAvail() < 4) {
                                                        break
                                                    }
                                                    val companion = FontWeightSpec.Companion
                                                    val readInt = parcel.readInt()
                                                    fontWeight = FontWeightSpec(readInt)
                                                }
                                                4 -> {
                                                    if (parcel.dataAvail() < 1) {
                                                        break
                                                    }
                                                    val styleByte = parcel.readByte().toInt()
                                                    // Only byte 1 yields style 1; byte 0 and every other
                                                    // byte yield 0.
                                                    val style = if (styleByte != 0 && styleByte == 1) 1 else 0
                                                    fontStyle = FontStyleSpec(style)
                                                }
                                                5 -> {
                                                    if (parcel.dataAvail() < 1) {
                                                        break
                                                    }
                                                    val synthesisByte = parcel.readByte().toInt()
                                                    // Maps the byte to a synthesis value: 1 gives 65535,
                                                    // 2 gives 1, 3 gives 2, and 0 or any other byte
                                                    // gives 0.
                                                    val synthesis = if (synthesisByte != 0) {
                                                        if (synthesisByte == 1) {
                                                            65535
                                                        } else if (synthesisByte == 3) {
                                                            2
                                                        } else if (synthesisByte == 2) {
                                                            1
                                                        } else {
                                                            0
                                                        }
                                                    } else {
                                                        0
                                                    }
                                                    fontSynthesis = FontSynthesisSpec(synthesis)
                                                }
                                                // The family is read as a parcel string directly,
                                                // with no dataAvail check before it.
                                                6 -> fontFamily = parcel.readString()
                                                7 -> {
                                                    // Letter spacing uses the same unit byte and float
                                                    // layout as the font size under tag 2.
                                                    if (parcel.dataAvail() < 5) {
                                                        break
                                                    }
                                                    val unitType = parcel.readByte()
                                                    val type = when (unitType.toInt()) {
                                                        1 -> 4294967296L
                                                        2 -> 8589934592L
                                                        else -> 0L
                                                    }
                                                    letterSpacing = if (TextUnitTypes.equal(type, 0L)) TextUnits.UNSPECIFIED
                                                    else TextUnitFactory.create(type, parcel.readFloat())
                                                }
                                                8 -> {
                                                    if (parcel.dataAvail() < 4) {
                                                        break
                                                    }
                                                    val readFloat = parcel.readFloat()
                                                    baselineShift = BaselineShiftSpec(readFloat)
                                                }
                                                9 -> {
                                                    if (parcel.dataAvail() < 8) {
                                                        break
                                                    }
                                                    // The payload is two floats, scaleX first and skewX
                                                    // second, for eight bytes in all.
                                                    val scaleX = parcel.readFloat()
                                                    val skewX = parcel.readFloat()
                                                    geometricTransform = GeometricTransformSpec(scaleX, skewX)
                                                }
                                                10 -> {
                                                    if (parcel.dataAvail() < 8) {
                                                        break
                                                    }
                                                    val colorSpace = ColorValues.SPACE_ID
                                                    // The background color is normalized in the same way
                                                    // as the tag 1 color, by adjusting its low six bits.
                                                    background = parcel.readLong()
                                                    val space = background and 0x3fL
                                                    if (space >= 16L) {
                                                        background = (background and 0x3fL.inv()) or (space + 1L)
                                                    }
                                                }
                                                11 -> {
                                                    if (parcel.dataAvail() < 4) {
                                                        break
                                                    }
                                                    val readInt = parcel.readInt()
                                                    // Bit 0 of the int means underline and bit 1 means
                                                    // line-through. So 1 gives UNDERLINE, 2 gives
                                                    // LINE_THROUGH, 3 gives a spec whose mask ORs both
                                                    // masks, and an int with neither bit set gives NONE.
                                                    val lineThrough = (readInt and 2) != 0
                                                    val underline = (readInt and 1) != 0
                                                    decoration = DecorationSpec.UNDERLINE
                                                    if (lineThrough) {
                                                        val lineThroughSpec = DecorationSpec.LINE_THROUGH
                                                        if (!underline) {
                                                            decoration = lineThroughSpec
                                                        } else {
                                                            val decorations = SharedUtils.listOfItems(arrayOf(lineThroughSpec, decoration))
                                                            var number: Number = 0
                                                            val size = (decorations as Collection<*>).size
                                                            for (i4 in 0 until size) {
                                                                val item = decorations[i4] as DecorationSpec
                                                                number = number.toInt() or item.mask
                                                            }
                                                            val mask = number.toInt()
                                                            decoration = DecorationSpec(mask)
                                                        }
                                                    } else if (!underline) {
                                                        decoration = DecorationSpec.NONE
                                                    }
                                                }
                                                12 -> {
                                                    // The payload is 20 bytes: an 8-byte color
                                                    // normalized as under tag 1, two 4-byte offset
                                                    // floats, then a 4-byte blur radius.
                                                    if (parcel.dataAvail() < 20) {
                                                        break
                                                    }
                                                    val companion = ShadowSpec.Companion
                                                    val colorSpace = ColorValues.SPACE_ID
                                                    var shadowColor = parcel.readLong()
                                                    val space = shadowColor and 0x3fL
                                                    if (space >= 16L) {
                                                        shadowColor = (shadowColor and 0x3fL.inv()) or (space + 1L)
                                                    }
                                                    val offsetX = parcel.readFloat()
                                                    val offsetY = parcel.readFloat()
                                                    // Packs the offset into one Long, with the bits of x
                                                    // in the high 32 bits and those of y in the low 32.
                                                    // For example, x = 1f (bits 0x3F800000) and y = 0f
                                                    // give 0x3F80000000000000.
                                                    val shadowOffset = (offsetX.toRawBits().toLong() shl 32) or
                                                        (offsetY.toRawBits().toLong() and 0xffffffffL)
                                                    val blurRadius = parcel.readFloat()
                                                    shadow = ShadowSpec(shadowColor, shadowOffset, blurRadius)
                                                }
                                                else -> {}
                                            }
                                        }
                                        // Returns the parcel to the pool once all its records have
                                        // been read.
                                        parcel.recycle()
                                        val style = TextStyleSpan(
                                            color, fontSize, fontWeight, fontStyle, fontSynthesis, null, fontFamily,
                                            letterSpacing, baselineShift, geometricTransform, null, background, decoration,
                                            shadow, 49152
                                        )
                                        ranges.add(StyledRange(spanStart, spanEnd, style))
                                    }
                                }
                                val plainText = text.toString()
                                val emptyText = StyledTextDefaults.EMPTY
                                // An empty range list is passed as null, so text whose annotations
                                // held no style decodes with no span list at all.
                                val spanList = if (ranges.isEmpty()) null else ranges
                                decoded = StyledText(spanList, plainText)
                            }
                        } else {
                            decoded = null
                        }
                    } else {
                        decoded = null
                    }
                    if (decoded === suspended) {
                        return suspended
                    }
                    decoded
                }
                val pasted = styled as StyledText?
                if (pasted != null && owner.isEditable()) {
                    // The text before and after the selection comes from the current value, and
                    // the pasted text goes between them, replacing whatever was selected.
                    val before = SelectionTexts.textBefore(owner.currentValue(), owner.currentValue().text.text.length)
                    val withBefore = StyledTextBuilder(before)
                    withBefore.append(pasted)
                    val joined = withBefore.build()
                    val after = SelectionTexts.textAfter(owner.currentValue(), owner.currentValue().text.text.length)
                    val withAfter = StyledTextBuilder(joined)
                    withAfter.append(after)
                    val combined = withAfter.build()
                    // The cursor is collapsed just after the pasted text. For example, with a
                    // selection from 3 to 7 and five pasted characters, it lands at 3 + 5 = 8.
                    val selectionStart = SelectionRange.min(owner.currentValue().selection)
                    val cursor = pasted.text.length + selectionStart
                    val newValue = ClipboardPasteState.createValue(combined, RangePacking.pack(cursor, cursor))
                    // The new value is delivered first; only then is the selection handle hidden
                    // and the session marked as changed.
                    owner.onValueChange.invoke(newValue)
                    owner.setHandleState(SelectionHandleState.None)
                    owner.session.changed = true
                }
                return unit
            }
        }
    }
}
