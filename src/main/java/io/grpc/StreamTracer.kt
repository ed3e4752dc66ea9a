/*
 * Routes a Div node to one of fourteen abstract visit overloads, one per Div variant, each
 * receiving the unwrapped variant value with the same ExpressionResolver and returning Any. The
 * public visit(Div, ...) is the single entry point that picks which overload runs, and subclasses
 * must implement every overload. Two open no-op hooks report outbound wire size and stream
 * closing, and a subclass can override either of them without touching the visit methods.
 */
package io.grpc

import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.Div
import com.yandex.div2.DivContainer
import com.yandex.div2.DivCustom
import com.yandex.div2.DivGallery
import com.yandex.div2.DivGifImage
import com.yandex.div2.DivGrid
import com.yandex.div2.DivImage
import com.yandex.div2.DivIndicator
import com.yandex.div2.DivInput
import com.yandex.div2.DivPager
import com.yandex.div2.DivSeparator
import com.yandex.div2.DivSlider
import com.yandex.div2.DivState
import com.yandex.div2.DivTabs
import com.yandex.div2.DivText

/**
 * Stream-level tracing hooks, plus dispatch of a [Div] to the visit overload for its concrete type.
 */
abstract class StreamTracer {
    /**
     * Dispatches [div] to the visit overload matching its variant.
     */
    fun visit(div: Div, resolver: ExpressionResolver): Any {
        // Used as an expression with no else branch, so the compiler requires every Div variant to
        // be matched here, and a new variant needs both a branch and an overload. The Tabs branch
        // passes the resolver first because its overload takes its parameters in that order.
        return when (div) {
            is Div.Text -> visit(div.value, resolver)
            is Div.Image -> visit(div.value, resolver)
            is Div.GifImage -> visit(div.value, resolver)
            is Div.Separator -> visit(div.value, resolver)
            is Div.Container -> visit(div.value, resolver)
            is Div.Grid -> visit(div.value, resolver)
            is Div.Gallery -> visit(div.value, resolver)
            is Div.Pager -> visit(div.value, resolver)
            is Div.Tabs -> visit(resolver, div.value)
            is Div.State -> visit(div.value, resolver)
            is Div.Custom -> visit(div.value, resolver)
            is Div.Indicator -> visit(div.value, resolver)
            is Div.Slider -> visit(div.value, resolver)
            is Div.Input -> visit(div.value, resolver)
        }
    }

    /**
     * The only overload that takes the resolver before the data, which keeps its signature
     * distinct from the others.
     */
    abstract fun visit(resolver: ExpressionResolver, data: DivTabs): Any

    abstract fun visit(data: DivContainer, resolver: ExpressionResolver): Any

    abstract fun visit(data: DivCustom, resolver: ExpressionResolver): Any

    abstract fun visit(data: DivGallery, resolver: ExpressionResolver): Any

    abstract fun visit(data: DivGifImage, resolver: ExpressionResolver): Any

    abstract fun visit(data: DivGrid, resolver: ExpressionResolver): Any

    abstract fun visit(data: DivImage, resolver: ExpressionResolver): Any

    abstract fun visit(data: DivIndicator, resolver: ExpressionResolver): Any

    abstract fun visit(data: DivInput, resolver: ExpressionResolver): Any

    abstract fun visit(data: DivPager, resolver: ExpressionResolver): Any

    abstract fun visit(data: DivSeparator, resolver: ExpressionResolver): Any

    abstract fun visit(data: DivSlider, resolver: ExpressionResolver): Any

    abstract fun visit(data: DivState, resolver: ExpressionResolver): Any

    /**
     * Each overload's return value is passed straight back as the result of visit(Div, ...).
     */
    abstract fun visit(data: DivText, resolver: ExpressionResolver): Any


    /**
     * Reports size of outbound wire traffic.
     */
    open fun outboundWireSize(wireSize: Long) {}

    /**
     * The stream is closed.
     *
     * @param status the status of this stream.
     */
    open fun streamClosed(status: Status) {}
}
