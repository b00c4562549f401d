package com.belrofen.frame.http

import java.util.ArrayList
import java.util.Collections

import t7.b_2
import t7.i_2
import t7.j_2

import w7.q_2
import w7.s_2

import y7.d_2

object HttpConfig {

    const val BASE_URL_DEBUG: String = "https://api.example/frame/"
    const val BASE_URL: String = "https://api.example/frame/"

    fun buildGson(): i_2 {
        val builder = j_2()
        builder.g = true
        // Int::class.java, Double::class.java and Long::class.java are the JVM primitive classes.
        // Boxed java.lang.Integer, Double and Long are distinct classes.
        builder.a(IntegerAdapter(), Int::class.java)
        builder.a(DoubleAdapter(), Double::class.java)
        builder.a(StringAdapter(), String::class.java)
        builder.a(LongAdapter(), Long::class.java)
        builder.c = b_2.IDENTITY

        // Registered factories in reverse order, followed by the reversed hierarchy factories
        val factories = ArrayList(builder.e)
        // The extra 3 slots hold at most one date factory plus two extra date factories added
        // below.
        factories.ensureCapacity(builder.f.size + builder.e.size + 3)
        Collections.reverse(factories)
        // ArrayList(...) copies the list, so reversing it leaves builder.e and builder.f in their
        // original order. Those originals are passed on separately in the return below.
        val hierarchyFactories = ArrayList(builder.f)
        Collections.reverse(hierarchyFactories)
        factories.addAll(hierarchyFactories)

        val dateStyle = builder.h
        val timeStyle = builder.i
        val extraDateTypes = d_2.a
        // Date adapters for the configured date and time styles
        if (dateStyle != 2 && timeStyle != 2) {
            val dateType = w7.d_2.a_2.b
            val dateAdapter = w7.d_2(dateType, dateStyle, timeStyle)
            val dateClass = dateType.a
            val staticFactory = q_2.a
            val dateFactory = s_2(dateClass, dateAdapter)
            var firstExtraFactory: s_2? = null
            // This is assigned on both branches. Both extras stay null when extraDateTypes is
            // false and are then never added.
            val secondExtraFactory: s_2?
            if (extraDateTypes) {
                val firstExtraType = d_2.c_3
                val firstExtraAdapter = w7.d_2(firstExtraType, dateStyle, timeStyle)
                firstExtraFactory = s_2(firstExtraType.a, firstExtraAdapter)
                val secondExtraType = d_2.b
                val secondExtraAdapter = w7.d_2(secondExtraType, dateStyle, timeStyle)
                secondExtraFactory = s_2(secondExtraType.a, secondExtraAdapter)
            } else {
                secondExtraFactory = null
            }
            factories.add(dateFactory)
            if (extraDateTypes) {
                factories.add(firstExtraFactory)
                factories.add(secondExtraFactory)
            }
        }
        return i_2(
            builder.a, builder.c, builder.d, builder.g, builder.j, builder.k,
            builder.b, builder.e, builder.f, factories, builder.l, builder.m
        )
    }

}
