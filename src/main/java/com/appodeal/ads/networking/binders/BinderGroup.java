/*
 * Enumerates thirteen binder groups; commonBinders gathers eight of them, leaving out AdRequest,
 * Services, Adapters, Sessions and Get.
 */
package com.appodeal.ads.networking.binders;

import kotlin.collections.SetsKt;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public enum BinderGroup {
    AdRequest,
    Services,
    Adapters,
    Advertising,
    Connection,
    Location,
    User,
    Segment,
    ServicesData,
    Session,
    Sessions,
    Get,
    Base;

    /**
     * Kotlin's setOf keeps the listed order when the set is iterated.
     */
    @NotNull
    public static final Set<BinderGroup> commonBinders = SetsKt.setOf(new BinderGroup[]{Base, Advertising, Connection, Location, User, Segment, ServicesData, Session});
}
