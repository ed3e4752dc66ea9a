/*
 * Collects top-level helpers and Compose UI functions: lenient "%s" formatting that survives a
 * throwing toString, packing of two 32-bit values in one Long, a one-column content query,
 * assembly of clickable modifiers, a lookup in a sorted byte table, flow collection that tells
 * downstream failures from upstream ones, and intents paired with a matching filter. Each
 * composable with a changed parameter follows the same restart-group protocol. It builds a dirty
 * mask from the caller's changed bits plus Composer.changed checks, runs or skips its body, and
 * then registers a lambda that calls it again. ContentStateSwitch chooses among a loading view, an
 * error view, CountdownPanel and an empty view. CountdownPanel shows TimerText, which draws one
 * AnimatedDigit per digit.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.util.Log
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.coroutineContext

/**
 * Built once at load. AnimatedDigit passes this same instance to xv1.b for every digit it draws.
 */
@JvmField
val digitTransitionSpec = om0(29.toByte())

@JvmField
val primaryContentLambda = na1(-133592404, false, wa1(3.toByte()))

@JvmField
val secondaryContentLambda = na1(-1228762011, false, wa1(4.toByte()))

/**
 * A run block yields its last expression, so the field holds the na1 built with bb1(5). The na1
 * built with wa1(5) is created first and is not stored anywhere in this file.
 */
@JvmField
val tertiaryContentLambda = run {
    na1(-1207165711, false, wa1(5.toByte()))
    na1(1536907542, false, bb1(5.toByte()))
}

@JvmField
val defaultHandler = yg2(29.toByte())

@JvmField
val emptyEntry = c31(null, null, null, 18.toByte())

@JvmField
var currentEntry: c31? = null

@JvmField
val defaultDescriptor = dw7(19.toByte())

/**
 * Each HPKE pair below couples an entry built from a class token with an entry built from a type
 * URL string, and all of them are constructed once at load.
 */
@JvmField
val hpkeParametersSerializer = fwb(jkb::class.java, mva(19.toByte()))

@JvmField
val hpkeParametersParser = zvb("type.googleapis.com/google.crypto.tink.HpkePrivateKey", ova(19.toByte()))

@JvmField
val hpkePublicKeySerializer = ptb(blb::class.java, kwa(19.toByte()))

@JvmField
val hpkePublicKeyParser = jtb("type.googleapis.com/google.crypto.tink.HpkePublicKey", pwa(19.toByte()))

@JvmField
val hpkePrivateKeySerializer = ptb(lkb::class.java, swa(19.toByte()))

@JvmField
val hpkePrivateKeyParser = jtb("type.googleapis.com/google.crypto.tink.HpkePrivateKey", vwa(19.toByte()))

/**
 * Fills each "%s" in format, left to right, with safeToString of the next argument; other '%'
 * sequences are copied as text. Surplus arguments are appended as " [a, b]" and surplus
 * placeholders stay literal, so formatMessage("x=%s", 1, 2, 3) gives "x=1 [2, 3]" and
 * formatMessage("%s-%s", 1) gives "1-%s".
 */
fun formatMessage(format: String, vararg args: Any?): String {
    // The initial capacity allows 16 extra chars per argument (shl 4); the builder still grows
    // beyond it when needed.
    val newBuilder = StringBuilder(format.length + (args.size shl 4))
    var templateStart = 0
    var i: Int
    i = 0
    while (i < args.size) {
        val placeholderStart = format.indexOf("%s", templateStart)
        // When no placeholder is left, the remaining arguments go to the bracketed tail.
        if (placeholderStart == -1) break
        newBuilder.append(format, templateStart, placeholderStart)
        newBuilder.append(safeToString(args[i]))
        // Skips the two placeholder characters so the next search starts after them.
        templateStart = placeholderStart + 2
        i++
    }
    // Copies the text after the last consumed placeholder, including any unmatched "%s".
    newBuilder.append(format, templateStart, format.length)
    // i below args.size means the template ran out of placeholders before the arguments ran out.
    if (i < args.size) {
        newBuilder.append(" [")
        newBuilder.append(safeToString(args[i++]))
        while (i < args.size) {
            newBuilder.append(", ")
            newBuilder.append(safeToString(args[i++]))
        }
        newBuilder.append(']')
    }
    return newBuilder.toString()
}

/**
 * Returns "null" for null and otherwise toString(). If toString throws an Exception, it logs a
 * warning and returns a marker naming the object and the class of the thrown exception. Errors are
 * not caught and propagate.
 */
fun safeToString(`object`: Any?): String {
    return if (`object` == null) {
        "null"
    } else try {
        `object`.toString()
    } catch (e: Exception) {
        // Built from the class name and the identity hash instead of toString, because toString is
        // the call that just failed.
        val objectToString = `object`.javaClass.name +
                '@' +
                Integer.toHexString(System.identityHashCode(`object`))
        Logger.getLogger("com.google.uploader.shaded.guava.base.Strings")
            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
        wr5.w("<", objectToString, " threw ").append(e.javaClass.name).append(">").toString()
    }
}

/**
 * Takes one 32-bit half of rect.w: the low half for Vertical and the high half for any other
 * orientation. With w = 0x0000000500000003, Vertical gives 3 and any other orientation gives 5.
 */
fun toIntRect(rect: xb4, orientation: ls5): Int =
    (if (orientation == ls5.Vertical) rect.w and 0xffffffffL else rect.w shr 32).toInt()

// Looks for the element among the topmost 256 entries of the stack.
fun containsNearTop(stack: List<*>, element: fh2): Boolean {
    // For size 300, index starts at 299 and bottom becomes 43, so indexes 299 down to 43 are
    // checked. For size 100, bottom is 0 and the whole list is checked. An empty list gives index
    // -1, which is below bottom 0, so the result is false.
    var bottom = stack.size
    var index = bottom - 1
    if (index >= 256) {
        bottom -= 257
    } else {
        bottom = 0
    }
    if (bottom <= index) {
        // Compares by identity (!==), so an equal but distinct element is not found.
        while (stack[index] !== element) {
            if (index == bottom) {
                return false
            }
            index--
        }
        return true
    }
    return false
}

/**
 * Reads one column from the first row for uri. Returns null when there is no row, when the value
 * is SQL NULL, or when the query fails; failures are logged, not thrown.
 */
fun resolveDocumentPath(context: Context, uri: Uri, column: String): String? {
    val contentResolver: ContentResolver = context.contentResolver
    var cursor: Cursor? = null
    return try {
        cursor = contentResolver.query(uri, arrayOf(column), null, null, null)
        // A null cursor from query makes cursor!! throw, and the catch turns that into a null
        // result.
        if (cursor!!.moveToFirst() && !cursor.isNull(0)) {
            cursor.getString(0)
        } else {
            null
        }
    } catch (e: Exception) {
        Log.w("DocumentFile", "Failed query: $e")
        null
    } finally {
        // Runs on every path. closeQuietly accepts the null cursor that remains when query itself
        // threw.
        cursor.closeQuietly()
    }
}

/**
 * A null receiver is ignored. Closing goes through a71.o; a RuntimeException from it is rethrown,
 * while any other exception ends here.
 */
fun Cursor?.closeQuietly() {
    if (this == null) return
    try {
        a71.o(this)
    } catch (t: RuntimeException) {
        throw t
    } catch (t: Exception) {
        // Checked exceptions thrown while closing are ignored.
    }
}

fun applyClickable(
    modifier: Modifier,
    enabled: Boolean,
    source: xd5?,
    effect: z17?,
    flag: Boolean,
    role: b27?,
    onClick: ia3
): Modifier {
    // An IndicationNodeFactory effect, or no effect at all, goes straight into a single pb7
    // element. Any other effect is combined separately in the last branch.
    val element: Modifier = if (effect is IndicationNodeFactory) {
        pb7(enabled, source, effect, false, flag, role, onClick)
    } else if (effect == null) {
        pb7(enabled, source, null, false, flag, role, onClick)
    } else {
        val companion = Modifier.Companion
        // With a source, pv3.a(source, effect) is chained before a pb7 that gets no effect.
        // Without a source, rb7 carries the effect and is wrapped by cw0.x.
        if (source != null) {
            pv3.a(companion, source, effect).B(pb7(enabled, source, null, false, flag, role, onClick))
        } else {
            cw0.x(companion, rb7(effect, enabled, flag, role, onClick))
        }
    }
    // In every branch the element is combined onto the caller's modifier with B.
    return modifier.B(element)
}

/**
 * mask holds default flags: bit 8 replaces flag with true and bit 0x10 replaces role with null;
 * other bits have no effect here. With mask 0x18 both are replaced, and with mask 0 both pass
 * through.
 */
fun applyClickableWithDefaults(
    modifier: Modifier,
    enabled: Boolean,
    source: xd5?,
    effect: z17?,
    flag: Boolean,
    role: b27?,
    onClick: ia3,
    mask: Int
): Modifier {
    return applyClickable(
        modifier,
        enabled,
        source,
        effect,
        if ((mask and 8) != 0) true else flag,
        if ((mask and 0x10) != 0) null else role,
        onClick
    )
}

/**
 * Bit 8 of mask drops source. Unlike applyClickable, this gives pb7 true for both its fourth and
 * fifth arguments and never passes an effect.
 */
fun applyToggleWithDefaults(modifier: Modifier, enabled: Boolean, role: b27?, source: xd5?, onClick: ia3, mask: Int): Modifier {
    val actualSource = if ((mask and 8) != 0) null else source
    return modifier.B(pb7(enabled, actualSource, null, true, true, role, onClick))
}

fun applySemantics(modifier: Modifier): Modifier = nd7.b(modifier, false, t67(12.toByte()))

// Converts the two packed int halves into packed float bits.
fun intPairToFloatPair(packed: Long): Long =
    ((packed shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or
            ((packed and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL)

fun wrapAsModifier(value: um): Modifier = u12(value)

/**
 * Bit 4 of dirty means digit differs from the stored value and 2 means it is the same; changed
 * adds the caller's own bits.
 */
fun AnimatedDigit(digit: Char, composer: Composer, changed: Int) {
    composer.startRestartGroup(-825889865)
    val dirty = (if (composer.changed(digit)) 4 else 2) or changed
    // (dirty and 3) == 2 means digit is unchanged and bit 0 is clear, and only in that case is the
    // body skipped.
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val content = m27.a
        // The flags keep digit's slot (0xe) and add fixed bits for the literal arguments.
        xv1.b(digit, null, digitTransitionSpec, null, "digit", null, content, composer, (dirty and 0xe) or 0x186180, 42)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda captures digit and the original changed, so a recomposition of only
        // this scope redraws the same digit.
        scope.updateScope(x81(digit, changed))
    }
}

fun SectionWithDefaultModifier(state: rq7, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
    composer.startRestartGroup(-156008839)
    // When changed has no bits in state's slot (mask 6), the caller left the comparison open, so
    // changed(state) decides: 4 for different, 2 for same.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(state)) 4 else 2) or changed
    } else {
        changed
    }
    // Bit 2 of defaults substitutes Modifier.Companion for modifier and marks that slot as unchanged (0x30), so
    // modifier is never compared.
    val modifierDefaulted = defaults and 2
    if (modifierDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    var actualModifier = modifier
    // Skips only when bit 0 is clear and both state and modifier report same (2 | 16 = 18).
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        if (modifierDefaulted != 0) {
            actualModifier = Modifier.Companion
        }
        // SectionAlternate calls the same uoa.g but passes uo1.c where this function passes uo1.b.
        uoa.g(state, actualModifier, uo1.b, composer, (dirty and 0xe) or 0x180 or (dirty and 0x70))
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // actualModifier is Modifier.Companion only if the body ran with the default. defaults is
        // passed back, so a restart substitutes the default again either way.
        scope.updateScope(wu(state, actualModifier, changed, defaults, 0.toByte()))
    }
}

fun ColoredCard(
    modifier: Modifier,
    shape: ok7,
    colors: eu0?,
    elevation: fu0?,
    content: na1,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(1359693790)
    // One 3-bit slot per parameter: modifier at 2/4, shape at 16/32, colors at 128/256 and
    // elevation at 1024/2048.
    var dirty = if ((changed and 6) == 0) {
        changed or (if (composer.changed(modifier)) 4 else 2)
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(shape)) 32 else 16)
    }
    var actualColors = colors
    // When defaults bit 4 marks colors as defaulted, the argument is not compared and its slot is
    // recorded as same (128). Bit 8 does the same for elevation.
    val colorsBits = if ((defaults and 4) == 0) {
        if (composer.changed(colors)) 256 else 128
    } else {
        128
    }
    var actualElevation = elevation
    val elevationBits = if ((defaults and 8) == 0) {
        if (composer.changed(elevation)) 2048 else 1024
    } else {
        1024
    }
    // 0x6000 sets both bits of content's slot without comparing it, so content alone never makes
    // the body run.
    dirty = dirty or colorsBits or elevationBits or 0x6000
    // The mask keeps bit 0 and the same-bit of each slot. Equality with 74898 means every slot is
    // unchanged and no force is set, so the body is skipped.
    if (composer.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        composer.startDefaults()
        // If bit 0 of changed is set and the defaults are still valid, the passed colors and
        // elevation are used as they are; on a restart these are the values the restart lambda
        // stored. Only the slot bits of defaulted parameters are cleared.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
            if ((defaults and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
        } else {
            // Otherwise each defaulted parameter is computed. colors comes from iub.v on the b71
            // read from d71.a, and elevation comes from iub.q(63, 0.0f). Clearing a parameter's
            // slot bits drops the earlier comparison for it.
            if ((defaults and 4) != 0) {
                actualColors = iub.v(composer.consume(d71.a) as b71)
                dirty = dirty and 0x380.inv()
            }
            if ((defaults and 8) != 0) {
                actualElevation = iub.q(63, 0.0f)
                dirty = dirty and 0x1c00.inv()
            }
        }
        composer.endDefaults()
        // The !! asserts that colors and elevation are non-null once the defaults block has run.
        val containerColor = actualColors!!.a
        val contentColor = actualColors.b
        val elevationValue = actualElevation!!.a
        composer.startReplaceGroup(-1763481333)
        composer.startReplaceGroup(167751211)
        var remembered: Any? = composer.rememberedValue()
        // The state is created only when the slot holds dc1.a. The first elevation value therefore
        // seeds it, and later compositions reuse the stored state.
        if (remembered === dc1.a) {
            remembered = mm1.Q(sb2(elevationValue))
            composer.updateRememberedValue(remembered)
        }
        val elevationState = remembered as MutableState<Any?>
        composer.endReplaceGroup()
        composer.endReplaceGroup()
        // Field c of the state's sb2 goes in the sixth position. content is wrapped by uoa.E under
        // key -97109725 before it reaches n78.a.
        n78.a(
            modifier, shape, containerColor, contentColor, 0.0f, (elevationState.getValue() as sb2).c, null,
            uoa.E(-97109725, sb(content, 2.toByte()), composer), composer,
            (dirty and 0xe) or 0xc00000 or (dirty and 0x70) or 0x180000, 16
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda gets the resolved actualColors and actualElevation together with
        // defaults.
        scope.updateScope(hu0(modifier, shape, actualColors, actualElevation, content, changed, defaults))
    }
}

fun InteractiveContainer(state: wc7, content: na1, composer: Composer, changed: Int) {
    composer.startRestartGroup(-614342087)
    // changedInstance compares state by reference. content is not compared, so its slot bits come
    // only from changed.
    val dirty = (if (composer.changedInstance(state)) 4 else 2) or changed
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        composer.startReplaceGroup(-1009319487)
        // Nothing here is remembered, so the modifier from ii9.P, built from state-bound pieces
        // and state.i, is rebuilt on every execution.
        cw0.m(
            ii9.P(
                cg7.v0(mk6(6.toByte(), null, state)), state.i, lr1(5.toByte(), null, state), null,
                dc7(state, 3.toByte())
            ), content, composer, 48
        )
        composer.endReplaceGroup()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(l81(state, content, changed, 0.toByte()))
    }
}

fun ConditionalInteractiveContainer(state: xh8, content: na1, composer: Composer, changed: Int) {
    composer.startRestartGroup(1533506138)
    val dirty = (if (composer.changedInstance(state)) 4 else 2) or changed
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        composer.startReplaceGroup(-885604480)
        // When state.i() is false, content is laid out under a plain Modifier.Companion; otherwise
        // ii9.P combines the state-bound pieces. content is shown in both cases.
        cw0.m(
            if (!state.i()) Modifier.Companion
            else ii9.P(
                cg7.v0(qh8(state, null, 0.toByte())), state.x, kf8(1.toByte(), null, state),
                rh8(state, null, 0.toByte()), zj1(state, 2.toByte())
            ), content, composer, 48
        )
        composer.endReplaceGroup()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(k81(state, content, changed, 0.toByte()))
    }
}

fun OptionalGestureContainer(state: pi8, enabled: Boolean, content: na1, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1442752422)
    // state is compared by reference (2/4), enabled by value (16/32) and content by reference
    // (128/256). Each is compared only when changed leaves its slot empty.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(state)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(enabled)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
    }
    // Skips when all three slots report same and bit 0 is clear (2 | 16 | 128 = 146).
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        composer.startReplaceGroup(-1299459355)
        val modifier: Modifier
        if (enabled) {
            composer.startReplaceGroup(-1299415211)
            val stateChanged = composer.changedInstance(state)
            var remembered: Any? = composer.rememberedValue()
            // The i30 lambda is rebuilt when the state instance changes or the slot is empty, and
            // reused otherwise.
            if (stateChanged || remembered === dc1.a) {
                remembered = i30(2.toByte(), null, state)
                composer.updateRememberedValue(remembered)
            }
            modifier = cg7.v0(remembered as ya3)
            composer.endReplaceGroup()
        } else {
            // An empty group under its own key keeps the disabled branch's group distinct from the
            // enabled one.
            composer.startReplaceGroup(-1298836224)
            composer.endReplaceGroup()
            modifier = Modifier.Companion
        }
        // Shifting right by 3 moves content's slot (0x380) into 0x70, the second-parameter slot of
        // cw0.m; a changed value of 256 becomes 32.
        cw0.m(modifier, content, composer, (dirty shr 3) and 0x70)
        composer.endReplaceGroup()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(m81(state, enabled, content, changed, 0.toByte()))
    }
}

fun CountdownPanel(
    targetTime: Long,
    isBusy: Boolean,
    onAction: ia3?,
    onFinished: ia3,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-1611309060)
    // Slots: targetTime 2/4, isBusy 16/32, onAction 128/256, onFinished 1024/2048 and modifier
    // 8192/16384. Each is compared only when changed leaves it empty.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(targetTime)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(isBusy)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onAction)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onFinished)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
    }
    // Skips when all five slots report same and bit 0 is clear (0x2492 = 9362).
    if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        val targetBits = dirty and 0xe
        var remembered: Any? = composer.rememberedValue()
        val empty = dc1.a
        // targetBits == 4 means targetTime differs. That rebuilds the xz5 seeded with targetTime
        // minus az3.a.f().b(). On the first run, the slot's dc1.a value triggers the build.
        if (targetBits == 4 || remembered === empty) {
            val remaining = xz5(targetTime - az3.a.f().b())
            composer.updateRememberedValue(remaining)
            remembered = remaining
        }
        val remainingState = remembered as xz5
        val currentOnFinished = mm1.e0(onFinished, composer)
        // Non-short-circuit or: every changed call must run, because each one reads and writes its
        // own slot, and skipping one would shift the slots read after it. The effect is rebuilt
        // when targetTime, the remaining state or the mm1.e0 result for onFinished changes.
        val effectChanged = (targetBits == 4) or composer.changed(remainingState) or composer.changed(currentOnFinished)
        var effect: Any? = composer.rememberedValue()
        if (effectChanged || effect === empty) {
            effect = y81(targetTime, remainingState, currentOnFinished, null)
            composer.updateRememberedValue(effect)
        }
        // m27.j receives the effect plus targetTime as its extra argument.
        m27.j(effect as ya3, composer, targetTime)
        val columnModifier = mm1.U(bp7.d(modifier, 1.0f), 32.0f, 0.0f, 2)
        val horizontal = mp3.q
        val measurePolicy = k71.a(vy6.f, horizontal, composer, 54)
        val compositeKey = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = cw0.J(composer, columnModifier)
        // This node sequence repeats for each layout below. It starts a reusable node, creates it
        // when inserting or reuses the existing one, then sets the measure policy, local map,
        // composite key and modifier through ne8 with the db8 setters. endNode closes it.
        composer.startReusableNode()
        val inserting = composer.inserting
        val factory = ComposeUiNode.Constructor
        if (inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = db8.i
        ne8.e(setMeasurePolicy, composer, measurePolicy)
        val setLocalMap = db8.h
        ne8.e(setLocalMap, composer, localMap)
        val setCompositeKey = db8.j
        ne8.e(setCompositeKey, composer, compositeKey)
        ne8.d(composer)
        val setModifier = db8.g
        ne8.e(setModifier, composer, materialized)
        // First comes a 64-unit image tinted with color scheme field s. Then comes the d08.r title
        // in the same color, then TimerText fed the state's current value from i().
        val painter = at3.a(bf2.a.getValue() as DrawableResource, composer, 0)
        val companion = Modifier.Companion
        val imageModifier = bp7.k(companion, 64.0f)
        val colorScheme = d71.a
        vr3.b(painter, null, imageModifier, (composer.consume(colorScheme) as b71).s, composer, 440, 0)
        val title = hwa.e0(d08.r.getValue() as StringResource, composer, 0)
        val titleModifier = mm1.W(companion, 0.0f, 16.0f, 0.0f, 0.0f, 13)
        val titleColor = (composer.consume(colorScheme) as b71).s
        val titleStyle = (composer.consume(xz8.a) as vz8).j
        lj8.b(title, titleModifier, titleColor, 0L, null, 0L, qd8(3), 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 130040)
        TimerText(remainingState.i(), mm1.W(companion, 0.0f, 12.0f, 0.0f, 0.0f, 13), composer, 48)
        // The button area exists only when onAction is non-null. The empty group in the else
        // branch keeps the group keys distinct.
        if (onAction != null) {
            composer.startReplaceGroup(-743268805)
            val buttonAreaModifier = bp7.e(bp7.q(mm1.W(companion, 0.0f, 24.0f, 0.0f, 0.0f, 13), 0.0f, 360.0f, 1), 1.0f)
            val boxPolicy = tl0.c(mp3.d, false)
            val boxKey = composer.compositeKeyHashCode.hashCode()
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxModifier = cw0.J(composer, buttonAreaModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ne8.e(setMeasurePolicy, composer, boxPolicy)
            ne8.e(setLocalMap, composer, boxLocalMap)
            a71.l(boxKey, composer, setCompositeKey, composer)
            ne8.e(setModifier, composer, boxModifier)
            // The button is enabled only while isBusy is false. Shifting left by 3 moves
            // onAction's slot (0x380) to 0x1c00, the fourth-parameter slot of m8a.a.
            m8a.a(
                hwa.e0(d08.p.getValue() as StringResource, composer, 0), !isBusy, true, onAction, null, composer,
                ((dirty shl 3) and 0x1c00) or 0x180, 16
            )
            // Closes the box node; the endNode after the branch closes the column opened above.
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-742806564)
            composer.endReplaceGroup()
        }
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda captures all five arguments together with the original changed.
        scope.updateScope(v81(targetTime, isBusy, onAction, onFinished, modifier, changed))
    }
}

fun ContentStateSwitch(
    isLoading: Boolean,
    error: fl4?,
    targetTime: Long,
    isBusy: Boolean,
    onAction: ia3?,
    onRetry: ia3,
    onFinished: ia3,
    modifier: Modifier?,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1280445417)
    // Seven compared slots, isLoading through onFinished, in order 2/4, 16/32, 128/256, 1024/2048,
    // 8192/16384, 65536/131072 and 524288/1048576.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(isLoading)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(error)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(targetTime)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(isBusy)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onAction)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onRetry)) 131072 else 65536)
    }
    // 0xc00000 sets both bits of modifier's slot without comparing it, so modifier alone never
    // makes the body run.
    val fullDirty = (if ((0x180000 and changed) == 0) {
        dirty or (if (composer.changedInstance(onFinished)) 1048576 else 524288)
    } else {
        dirty
    }) or 0xc00000
    val actualModifier: Modifier?
    if (composer.shouldExecute((0x492493 and fullDirty) != 4793490, fullDirty and 1)) {
        val companion = Modifier.Companion
        // The first match wins: loading, then a non-null error, then a positive targetTime, and
        // otherwise the empty view. A targetTime of 0 or less with no error reaches the empty
        // view.
        if (isLoading) {
            composer.startReplaceGroup(2147408286)
            dn7.c(mm1.S(companion, 16.0f), composer, 0)
            composer.endReplaceGroup()
        } else if (error != null) {
            composer.startReplaceGroup(2147410904)
            // Moves error's slot (bits 4-6) into slot 0 and onRetry's slot (0x70000) into 0x70,
            // matching the first two parameters of nlb.f.
            nlb.f(error, onRetry, companion, composer, ((fullDirty shr 3) and 0xe) or ((fullDirty shr 12) and 0x70) or 0x180)
            composer.endReplaceGroup()
        } else if (targetTime > 0L) {
            composer.startReplaceGroup(2147415742)
            // Shifting by 6 maps targetTime, isBusy and onAction onto CountdownPanel's first three
            // slots (0x3fe). Shifting by 9 maps onFinished's 0x380000 onto 0x1c00, the fourth
            // slot, and 0x6000 fills the modifier slot.
            CountdownPanel(
                targetTime, isBusy, onAction, onFinished, companion, composer,
                ((fullDirty shr 6) and 0x3fe) or ((fullDirty shr 9) and 0x1c00) or 0x6000
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(2147424096)
            v4a.c(cf2.L.getValue() as DrawableResource, hwa.e0(d08.q.getValue() as StringResource, composer, 0), companion, composer, 384, 0)
            composer.endReplaceGroup()
        }
        // Children always get Modifier.Companion, and once the body has run, the restart lambda
        // receives Modifier.Companion as well. When the body is skipped, the lambda keeps the
        // passed modifier.
        actualModifier = companion
    } else {
        composer.skipToGroupEnd()
        actualModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(u81(isLoading, error, targetTime, isBusy, onAction, onRetry, onFinished, actualModifier, changed))
    }
}

fun InfoCard(item: oq7, composer: Composer, changed: Int) {
    composer.startRestartGroup(1300734823)
    // Only item is compared; the body is skipped when item is the same and bit 0 is clear.
    val dirty = changed or (if (composer.changed(item)) 4 else 2)
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val label: String? = item.a.b
        val header: na1?
        if (label == null) {
            composer.startReplaceGroup(996275176)
            composer.endReplaceGroup()
            header = null
        } else {
            composer.startReplaceGroup(996275177)
            header = uoa.E(-462355864, zu(item, label, 0.toByte()), composer)
            composer.endReplaceGroup()
        }
        val cardModifier = mm1.S(Modifier.Companion, 12.0f)
        val colorScheme = d71.a
        // The card's colors come from color scheme fields G and q, and the body lambda wraps
        // av(item, 0) under key -1157682068.
        j7.h(
            cardModifier, header, null, null, (composer.consume(colorScheme) as b71).G, (composer.consume(colorScheme) as b71).q,
            0L, 0L, uoa.E(-1157682068, av(item, 0.toByte()), composer), composer, 805306374, 412
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda is also built with av, here given the caller's changed.
        scope.updateScope(av(item, changed))
    }
}

fun SectionAlternate(state: rq7, modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(-612173665)
    // Both state and modifier are compared on every call, whatever changed says.
    val dirty = (if (composer.changed(state)) 4 else 2) or changed or (if (composer.changed(modifier)) 32 else 16)
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        uoa.g(state, modifier, uo1.c, composer, (dirty and 0xe) or 0x180 or (dirty and 0x70))
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(v4(state, modifier, changed, 4.toByte()))
    }
}

fun SettingsSection(
    primaryOption: Boolean,
    inputText: String,
    secondOption: Boolean,
    thirdOption: Boolean,
    extraOption: Boolean,
    extraValue: String,
    onEvent: ka3,
    modifier: Modifier?,
    showExtra: Boolean,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-925574554)
    // Every parameter except modifier is compared on every call, regardless of changed's slots.
    // The slots run from primaryOption (2/4) to showExtra (33554432/67108864), and 0xc00000 fills
    // modifier's slot without a comparison.
    val dirty = changed or (if (composer.changed(primaryOption)) 4 else 2) or (if (composer.changed(inputText)) 32 else 16) or
            (if (composer.changed(secondOption)) 256 else 128) or (if (composer.changed(thirdOption)) 2048 else 1024) or
            (if (composer.changed(extraOption)) 16384 else 8192) or (if (composer.changed(extraValue)) 131072 else 65536) or
            (if (composer.changedInstance(onEvent)) 1048576 else 524288) or 0xc00000 or
            (if (composer.changed(showExtra)) 67108864 else 33554432)
    val actualModifier: Modifier?
    if (composer.shouldExecute((0x2492493 and dirty) != 38347922, dirty and 1)) {
        val companion = Modifier.Companion
        val columnModifier = mm1.T(companion, 8.0f, 12.0f)
        val arrangement = lw(4.0f, true, yl2(8.toByte()))
        val horizontal = mp3.p
        val measurePolicy = k71.a(arrangement, horizontal, composer, 54)
        val compositeKey = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = cw0.J(composer, columnModifier)
        composer.startReusableNode()
        val inserting = composer.inserting
        val factory = ComposeUiNode.Constructor
        if (inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = db8.i
        ne8.e(setMeasurePolicy, composer, measurePolicy)
        val setLocalMap = db8.h
        ne8.e(setLocalMap, composer, localMap)
        val setCompositeKey = db8.j
        ne8.e(setCompositeKey, composer, compositeKey)
        ne8.d(composer)
        val setModifier = db8.g
        ne8.e(setModifier, composer, materialized)
        val fillWidth = xi7.a
        xi7.c(c08.O0.getValue() as StringResource, fillWidth, composer, 0, 0)
        val firstTitle = s08.b.getValue() as StringResource
        val firstSummary = s08.a.getValue() as StringResource
        // This is onEvent's slot, where 1048576 means it differs. Each remembered callback below
        // is rebuilt only in that case or when its slot is empty. The same onEvent instance
        // therefore keeps the same callback objects.
        val callbackBits = dirty and 0x380000
        val empty = dc1.a
        var firstToggle: Any? = composer.rememberedValue()
        if (callbackBits == 1048576 || firstToggle === empty) {
            firstToggle = hu2(onEvent, 15.toByte())
            composer.updateRememberedValue(firstToggle)
        }
        // The flags move each value's slot into the second-parameter slot (0x70): primaryOption by
        // shl 3, secondOption by shr 3, thirdOption by shr 6 and extraOption by shr 9.
        gz8.b(firstTitle, primaryOption, firstToggle as ka3, null, firstSummary, null, composer, (dirty shl 3) and 0x70, 40)
        val vertical = mp3.n
        val rowPolicy = k37.a(vy6.c, vertical, composer, 48)
        val rowKey = composer.compositeKeyHashCode.hashCode()
        val rowLocalMap = composer.currentCompositionLocalMap
        val rowModifier = cw0.J(composer, fillWidth)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ne8.e(setMeasurePolicy, composer, rowPolicy)
        ne8.e(setLocalMap, composer, rowLocalMap)
        a71.l(rowKey, composer, setCompositeKey, composer)
        ne8.e(setModifier, composer, rowModifier)
        lj8.b(
            hwa.e0(c08.V0.getValue() as StringResource, composer, 0), null, (composer.consume(d71.a) as b71).q, tc8.n(16), null, 0L,
            null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122
        )
        m27.t(composer, bp7.o(companion, 12.0f))
        val fieldModifier = bp7.q(companion, 0.0f, 150.0f, 1)
        var textChange: Any? = composer.rememberedValue()
        if (callbackBits == 1048576 || textChange === empty) {
            textChange = iu2(onEvent, 22.toByte())
            composer.updateRememberedValue(textChange)
        }
        // The text field gets inputText with its slot already at 0x70, plus 6 for the literal
        // first argument.
        nlb.g(
            fieldModifier, inputText, textChange as ia3, 0L, 0L, null, null, null, null, 0, null, false, composer,
            (dirty and 0x70) or 6, 0, 8184
        )
        composer.endNode()
        val secondTitle = o08.M.getValue() as StringResource
        val secondSummary = o08.L.getValue() as StringResource
        var secondToggle: Any? = composer.rememberedValue()
        if (callbackBits == 1048576 || secondToggle === empty) {
            secondToggle = hu2(onEvent, 16.toByte())
            composer.updateRememberedValue(secondToggle)
        }
        gz8.b(secondTitle, secondOption, secondToggle as ka3, null, secondSummary, null, composer, (dirty shr 3) and 0x70, 40)
        val thirdTitle = s08.j.getValue() as StringResource
        val thirdSummary = s08.i.getValue() as StringResource
        var thirdToggle: Any? = composer.rememberedValue()
        if (callbackBits == 1048576 || thirdToggle === empty) {
            thirdToggle = hu2(onEvent, 17.toByte())
            composer.updateRememberedValue(thirdToggle)
        }
        gz8.b(thirdTitle, thirdOption, thirdToggle as ka3, null, thirdSummary, null, composer, (dirty shr 6) and 0x70, 40)
        // The extra toggle, the extraValue line and the button appear only when showExtra is true;
        // otherwise the empty group keeps the keys distinct.
        if (showExtra) {
            composer.startReplaceGroup(-596159093)
            val extraTitle = c08.u0.getValue() as StringResource
            val extraSummary = c08.s0.getValue() as StringResource
            var extraToggle: Any? = composer.rememberedValue()
            if (callbackBits == 1048576 || extraToggle === empty) {
                extraToggle = hu2(onEvent, 18.toByte())
                composer.updateRememberedValue(extraToggle)
            }
            gz8.b(extraTitle, extraOption, extraToggle as ka3, null, extraSummary, null, composer, (dirty shr 9) and 0x70, 40)
            val extraColumnModifier = mm1.U(companion, 8.0f, 0.0f, 2)
            val extraPolicy = k71.a(lw(12.0f, true, yl2(8.toByte())), horizontal, composer, 6)
            val extraKey = composer.compositeKeyHashCode.hashCode()
            val extraLocalMap = composer.currentCompositionLocalMap
            val extraMaterialized = cw0.J(composer, extraColumnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ne8.e(setMeasurePolicy, composer, extraPolicy)
            ne8.e(setLocalMap, composer, extraLocalMap)
            a71.l(extraKey, composer, setCompositeKey, composer)
            ne8.e(setModifier, composer, extraMaterialized)
            mm1.i(c08.t0.getValue() as StringResource, null, composer, 0)
            // shr 15 moves extraValue's slot (0x70000) into slot 0 (0xe) for mm1.h.
            mm1.h(extraValue, null, composer, (dirty shr 15) and 0xe)
            val buttonLabel = s08.n.getValue() as StringResource
            var buttonClick: Any? = composer.rememberedValue()
            if (callbackBits == 1048576 || buttonClick === empty) {
                buttonClick = iu2(onEvent, 23.toByte())
                composer.updateRememberedValue(buttonClick)
            }
            iub.j(buttonLabel, buttonClick as ia3, null, 0L, 0L, composer, 0, 28)
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-595333594)
            composer.endReplaceGroup()
        }
        composer.endNode()
        // As in ContentStateSwitch, the restart lambda receives Modifier.Companion once the body
        // has run.
        actualModifier = companion
    } else {
        composer.skipToGroupEnd()
        actualModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(s85(
            primaryOption, inputText, secondOption, thirdOption, extraOption, extraValue, onEvent, actualModifier,
            showExtra, changed
        ))
    }
}

// Shows the remaining time as h:mm:ss, one animated glyph per digit.
fun TimerText(durationMillis: Long, modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1509712503)
    val dirty = changed or (if (composer.changed(durationMillis)) 4 else 2)
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        // A negative duration is clamped to 0 before the millisecond-to-second conversion through
        // gd5.N and wf2.h.
        val totalSeconds = wf2.h(gd5.N(if (durationMillis >= 0L) durationMillis else 0L, ag2.MILLISECONDS), ag2.SECONDS)
        // 3,725,000 ms gives 3725 s: hours 1, minutes 3725 % 3600 / 60 = 2, seconds 5.
        val hours = totalSeconds / 3600L
        val minutes = totalSeconds % 3600L / 60L
        val seconds = totalSeconds % 60L
        // Hours are not padded and may take more than two digits; minutes and seconds go through
        // r18.H0 with 2.
        val text = hours.toString() + ":" + r18.H0(2, minutes.toString()) + ":" + r18.H0(2, seconds.toString())
        val vertical = mp3.n
        val rowPolicy = k37.a(vy6.c, vertical, composer, 48)
        val compositeKey = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = cw0.J(composer, modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        ne8.e(db8.i, composer, rowPolicy)
        ne8.e(db8.h, composer, localMap)
        ne8.e(db8.j, composer, compositeKey)
        ne8.d(composer)
        ne8.e(db8.g, composer, materialized)
        composer.startReplaceGroup(-1029900644)
        var index = 0
        var key = 0
        // key follows the character position, so each position keeps its own movable group and
        // AnimatedDigit state across updates. A ':' is drawn as plain text in kv.a's color field
        // b.
        while (index < text.length) {
            val ch = text[index]
            val nextKey = key + 1
            composer.startMovableGroup(-807970169, key)
            if (ch == ':') {
                composer.startReplaceGroup(722791872)
                val color = (composer.consume(kv.a) as gu).b
                val style = (composer.consume(xz8.a) as vz8).e
                lj8.b(":", null, color, 0L, l73.h, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572870, 0, 131002)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-807959767)
                // changed is 0, so AnimatedDigit compares the digit itself.
                AnimatedDigit(ch, composer, 0)
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
            index++
            key = nextKey
        }
        composer.endReplaceGroup()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(nh(durationMillis, modifier, changed))
    }
}

fun StatefulPanel(item: oq7, content: na1, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1498446251)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(item)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
    }
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        composer.startReplaceGroup(-485754360)
        // handler is rebuilt when the consumed dd1.h value changes.
        val local = composer.consume(dd1.h) as j12
        val localChanged = composer.changed(local)
        var remembered: Any? = composer.rememberedValue()
        val empty = dc1.a
        if (localChanged || remembered === empty) {
            remembered = zs3(local, 1.toByte())
            composer.updateRememberedValue(remembered)
        }
        val handler = remembered as ka3
        composer.endReplaceGroup()
        var stateHolder: Any? = composer.rememberedValue()
        // The y88 is created only once, with the handler from the first composition. Later
        // handlers do not replace it.
        if (stateHolder === empty) {
            stateHolder = y88(handler)
            composer.updateRememberedValue(stateHolder)
        }
        val state = stateHolder as y88
        val slot = uo1.d
        var onChange: Any? = composer.rememberedValue()
        // onChange is rebuilt when item's slot reports different (4).
        if ((dirty and 0xe) == 4 || onChange === empty) {
            onChange = xu(item, 0.toByte())
            composer.updateRememberedValue(onChange)
        }
        // content is wrapped by uoa.E under key 449558449 and passed along with state, uo1.d and
        // onChange.
        x88.a(
            state, slot, null, false, false, false, onChange as ka3,
            uoa.E(449558449, yu(content, 0.toByte()), composer), composer, 12582968, 60
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(np(item, content, changed, 1.toByte()))
    }
}

fun matches(predicate: eb, item: ix4): Boolean = predicate.a(item.f, item.g, item.h)

// Binary search over newline-separated entries, comparing them with the labels joined by '.'.
fun binarySearch(bytes: ur0, labels: Array<ur0>, labelIndex: Int): String? {
    // Precondition: bytes holds entries in ascending unsigned byte order, each ending in '\n'
    // (10), including the last, because the forward scan stops only at a newline. labels from
    // labelIndex on are compared as one text joined by '.', so b, c from index 0 compares as
    // "b.c". A match returns the whole line decoded with n01.a.
    var high = bytes.d()
    var low = 0
    while (low < high) {
        var mid = (low + high) / 2
        // Moves mid back to the newline before it, or to -1 at the start of bytes, so start is the
        // first byte of a line.
        while (mid > -1 && bytes.i(mid).toInt() != 10) {
            mid--
        }
        val start = mid + 1
        var end = 1
        var lineEnd: Int
        // Finds the newline that ends the line, starting one byte past start, so each line counts
        // as at least one byte long.
        while (true) {
            lineEnd = start + end
            if (bytes.i(lineEnd).toInt() == 10) {
                break
            }
            end++
        }
        val lineLength = lineEnd - start
        var currentLabel = labelIndex
        var expectDot = false
        var labelByte = 0
        var lineByte = 0
        var compare: Int
        // Walks the joined label text and the line byte by byte as unsigned values. compare > 0
        // means the label text sorts after the line.
        while (true) {
            val labelValue: Int
            if (expectDot) {
                labelValue = 46
                expectDot = false
            } else {
                labelValue = labels[currentLabel].i(labelByte).toInt() and 0xff
            }
            compare = labelValue - (bytes.i(start + lineByte).toInt() and 0xff)
            if (compare != 0) {
                break
            }
            lineByte++
            labelByte++
            if (lineByte == lineLength) {
                break
            }
            if (labels[currentLabel].d() != labelByte) {
                continue
            }
            if (currentLabel == labels.size - 1) {
                break
            }
            // labelByte is set to -1 so that, once the dot is compared and labelByte is
            // incremented, the next label starts at byte 0.
            currentLabel++
            labelByte = -1
            expectDot = true
        }
        // If the label text is greater, the search continues after this line. If the texts are
        // equal up to here, the remaining lengths decide.
        if (compare >= 0) {
            if (compare > 0) {
                low = lineEnd + 1
                continue
            }
            // Equal remaining counts mean an exact match; for line "b.c" with labels b and c, both
            // counts are 0. More label bytes mean the label sorts later, and fewer label bytes
            // fall through to high = mid.
            val lineRemaining = lineLength - lineByte
            var labelRemaining = labels[currentLabel].d() - labelByte
            currentLabel++
            val count = labels.size
            while (currentLabel < count) {
                labelRemaining += labels[currentLabel].d()
                currentLabel++
            }
            if (labelRemaining >= lineRemaining) {
                if (labelRemaining <= lineRemaining) {
                    return bytes.o(start, lineLength + start).n(n01.a)
                }
                low = lineEnd + 1
                continue
            }
        }
        // If the label text is smaller, or is a proper prefix of the line, the search keeps the
        // part of bytes before this line.
        high = mid
    }
    // Reached when low meets high without an exact match.
    return null
}

fun wrapSource(source: so7): iq6 = iq6(source)

fun wrapTarget(target: at7): jq6 = jq6(target)

/**
 * Collects flow through an o33 wrapper that records the collector's own failure in
 * downstreamError. Returns null on normal completion, and returns the exception when only the
 * upstream failed. A failure equal to the recorded downstream one, or to the job's cancellation
 * exception, is rethrown unchanged.
 */
suspend fun collectCatching(flow: s23, collector: t23): Throwable? {
    val downstreamError = pu6()
    try {
        flow.a(o33(collector, downstreamError))
    } catch (e: Throwable) {
        val fromDownstream = downstreamError.c as Throwable?
        if (fromDownstream == null || fromDownstream != e) {
            // The job is read from the context under key oxb.j. Its cancellation exception counts
            // only while the job is cancelled.
            val job = coroutineContext.get(oxb.j) as b44?
            val cancellation: CancellationException? = if (job == null || !job.isCancelled()) null else job.B()
            if (cancellation == null || cancellation != e) {
                // With no downstream failure recorded, the upstream exception is returned instead
                // of thrown.
                if (fromDownstream == null) {
                    return e
                }
                // When both sides failed with different exceptions, a CancellationException e is
                // attached to the downstream error through zg.d, and that error is thrown.
                // Otherwise the downstream error is attached to e and e is thrown.
                if (e is CancellationException) {
                    zg.d(fromDownstream, e)
                    throw fromDownstream
                }
                zg.d(e, fromDownstream)
                throw e
            }
        }
        throw e
    }
    return null
}

fun createDownloadIntent(context: Context, id: UUID, action: String): Intent {
    val uri = Uri.parse("workuid://$id")
    val intent = Intent(action)
        .setData(uri)
        .setPackage(context.packageName)
        .putExtra("uuid", id.toString())
    return intent
}

fun createDownloadIntentFilter(id: UUID) = IntentFilter().apply {
    // Only these four actions pass the filter; an intent with any other action does not match.
    addAction("com.prinonor.download.PAUSE")
    addAction("com.prinonor.download.RESUME")
    addAction("com.prinonor.download.SKIP")
    addAction("com.prinonor.download.SKIP_ALL")
    // One filter is built per id, with the four download actions sharing the "workuid" scheme; the id is
    // the authority of the intent's workuid://<id> data.
    addDataScheme("workuid")
    addDataAuthority(id.toString(), null)
}

fun activityResultMessage(code: Int): String =
    mj3.h(code, "activity with result code: ", " indicating not RESULT_OK")

/**
 * Unpacks two floats from the high and low 32 bits, halves each and repacks them; a high 4.0f and
 * low 10.0f become 2.0f and 5.0f. The low mask keeps a negative y's sign extension out of the high
 * half.
 */
fun halveOffset(offset: Long): Long {
    val x = Float.fromBits((offset shr 32).toInt()) / 2
    val y = Float.fromBits((offset and 0xffffffffL).toInt()) / 2
    return (x.toRawBits().toLong() shl 32) or
            (y.toRawBits().toLong() and 0xffffffffL)
}

fun readLocal(local: cg2, composer: Composer): qw1 {
    kh.a(0, composer)
    return composer.consume(local) as qw1
}

/**
 * Reads the namespace and name from the element's tag. The MathML, SVG and XHTML namespaces each
 * test name with i18.c against their own vk3 set, and any other namespace returns false.
 */
fun isSpecialTag(element: fh2): Boolean {
    val tag = element.g
    val namespace = tag.c
    val name = tag.b
    return when (namespace) {
        "http://www.w3.org/1998/Math/MathML" -> i18.c(name, vk3.J)
        "http://www.w3.org/2000/svg" -> i18.c(name, vk3.L)
        "http://www.w3.org/1999/xhtml" -> i18.c(name, vk3.I)
        else -> false
    }
}

fun evaluate(value: mo4): Boolean = value.e()

/**
 * Follows cause links while the current throwable is a CancellationException and returns the first
 * cause of another type. A cancellation whose cause is itself, or a chain that ends in null,
 * returns t. A cancellation caused by an IOException returns that IOException.
 */
fun isClassFallbackRoot(t: Throwable): Throwable {
    var current: Throwable? = t
    while (current is CancellationException) {
        if (current == current.cause) return t
        current = current.cause
    }
    return current ?: t
}

/**
 * Stores value clamped to [0, 1] into values[index] and returns 1, or stores NaN and returns 0.
 * Values within 1.05e-06 of the range snap to its edge, so 1.0000005 stores 1.0, while 1.1 or -0.5
 * store NaN. A NaN input stays NaN because none of the comparisons holds for it.
 */
fun clampUnit(value: Float, values: FloatArray, index: Int): Int {
    var clamped = 0.0f
    if (!(value < 0.0f)) {
        clamped = value
    }
    if (clamped > 1.0f) {
        clamped = 1.0f
    }
    if (Math.abs(clamped - value) > 1.05e-06f) {
        clamped = Float.NaN
    }
    values[index] = clamped
    return if (!clamped.isNaN()) 1 else 0
}
