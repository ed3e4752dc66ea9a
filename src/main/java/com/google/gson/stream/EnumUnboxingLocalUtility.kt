/*
 * Static helpers that work on 1-based integer codes: they turn a code into a sign, an id, a byte
 * count or a token name, and throw NullPointerException or return "null" for codes outside the
 * range. The overloads named m each combine a null check, or a few appends, with one follow-up
 * step. That step can be a Div template lookup, an argument pick, a Koin factory registration, a
 * metric update, a text search or a failed assertion. The helpers share no state, so they can be
 * called in any order.
 */
package com.google.gson.stream

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder
import com.google.firebase.perf.network.NetworkRequestMetricBuilderUtil
import com.google.firebase.perf.util.Timer
import com.google.protobuf.CodedOutputStream
import com.yandex.div.data.EntityTemplate
import com.yandex.div.evaluable.Evaluable
import com.yandex.div.internal.Assert
import com.yandex.div.serialization.ParsingContext

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

import org.json.JSONObject
import org.jsoup.nodes.Element
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

abstract class `JsonToken$EnumUnboxingLocalUtility` {

    companion object {

        /**
         * DEFAULT is the code 1, the first valid value for the mappers below.
         */
        @JvmField
        val DEFAULT: Int = 1

        @JvmStatic
        fun getComparisonModifier(comparison: Int): Int {
            return when (comparison) {
                1 -> 1
                2 -> -1
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun getId(id: Int): Int {
            return when (id) {
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun getNumBytes(unit: Int): Long {
            return when (unit) {
                1 -> 1099511627776L
                2 -> 1073741824L
                3 -> 1048576L
                4 -> 1024L
                5 -> 1L
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun m(value: Int, size: Int, otherSize: Int, extraSize: Int): Int {
            return CodedOutputStream.computeUInt32SizeNoTag(value) + size + otherSize + extraSize
        }

        @JvmStatic
        fun `stringValueOf$6`(valueType: Int): String {
            return when (valueType) {
                1 -> "NULL_VALUE"
                2 -> "BOOLEAN_VALUE"
                3 -> "INTEGER_VALUE"
                4 -> "DOUBLE_VALUE"
                5 -> "TIMESTAMP_VALUE"
                6 -> "STRING_VALUE"
                7 -> "BYTES_VALUE"
                8 -> "REFERENCE_VALUE"
                9 -> "GEO_POINT_VALUE"
                10 -> "ARRAY_VALUE"
                11 -> "MAP_VALUE"
                12 -> "VALUETYPE_NOT_SET"
                else -> "null"
            }
        }

        @JvmStatic
        fun `stringValueOf$7`(token: Int): String {
            return when (token) {
                1 -> "BEGIN_ARRAY"
                2 -> "END_ARRAY"
                3 -> "BEGIN_OBJECT"
                4 -> "END_OBJECT"
                5 -> "NAME"
                6 -> "STRING"
                7 -> "NUMBER"
                8 -> "BOOLEAN"
                9 -> "NULL"
                10 -> "END_DOCUMENT"
                else -> "null"
            }
        }

        @JvmStatic
        fun m(value: String?, expression: String?, context: ParsingContext, templateId: String): EntityTemplate<*>? {
            Intrinsics.checkNotNullExpressionValue(value, expression)
            return context.templates.get(templateId)
        }

        @JvmStatic
        fun m(evaluable: Evaluable?, evaluableName: String?, args: List<*>?, argsName: String?, index: Int): Any? {
            Intrinsics.checkNotNullParameter(evaluable, evaluableName)
            Intrinsics.checkNotNullParameter(args, argsName)
            return args!![index]
        }

        @JvmStatic
        fun m(evaluable: Evaluable?, evaluableName: String?, args: List<*>?, argsName: String?, values: List<*>): Any? {
            Intrinsics.checkNotNullParameter(evaluable, evaluableName)
            Intrinsics.checkNotNullParameter(args, argsName)
            return values.first()
        }

        @JvmStatic
        fun m(scope: Scope?, scopeName: String?, holder: ParametersHolder?, holderName: String?, type: Class<*>): KClass<*> {
            Intrinsics.checkNotNullParameter(scope, scopeName)
            Intrinsics.checkNotNullParameter(holder, holderName)
            return Reflection.getOrCreateKotlinClass(type)
        }

        @JvmStatic
        fun <T> m(definition: BeanDefinition<T>, module: Module): FactoryInstanceFactory<T> {
            val factory = FactoryInstanceFactory(definition)
            module.indexPrimaryType(factory)
            return factory
        }

        @JvmStatic
        fun <T> m_3(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> {
            val factory = SingleInstanceFactory(definition)
            module.indexPrimaryType(factory)
            return factory
        }

        @JvmStatic
        fun m(value: Long, prefix: String, suffix: String?) {
            Assert.fail(StringBuilder(prefix).append(value).append(suffix).toString())
        }

        @JvmStatic
        fun m(timer: Timer, builder: NetworkRequestMetricBuilder, errorBuilder: NetworkRequestMetricBuilder) {
            builder.setTimeToResponseCompletedMicros(timer.durationMicros)
            NetworkRequestMetricBuilderUtil.logError(errorBuilder)
        }

        @JvmStatic
        fun m(builder: StringBuilder, first: String?, firstFlag: Boolean, second: String?, secondFlag: Boolean) {
            builder.append(first)
            builder.append(firstFlag)
            builder.append(second)
            builder.append(secondFlag)
        }

        @JvmStatic
        fun m(context: ParsingContext?, contextName: String?, json: JSONObject?, jsonName: String?): Boolean {
            Intrinsics.checkNotNullParameter(context, contextName)
            Intrinsics.checkNotNullParameter(json, jsonName)
            return context!!.allowPropertyOverride
        }

        @JvmStatic
        fun m(element: Element, expression: String?, text: String, ignoreCase: Boolean): Boolean {
            val elementText = element.text()
            Intrinsics.checkNotNullExpressionValue(elementText, expression)
            return elementText.contains(text, ignoreCase)
        }

        @JvmStatic
        fun m(value: Int, message: String?) {
            if (value == 0) {
                throw NullPointerException(message.toString())
            }
        }
    }
}
