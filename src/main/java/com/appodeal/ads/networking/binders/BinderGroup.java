package com.appodeal.ads.networking.binders;

import bh.j0_2;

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
     * Shared subset of groups; AdRequest, Services, Adapters, Sessions and Get are left out.
     */
    @NotNull
    public static final Set<BinderGroup> commonBinders = j0_2.c(new BinderGroup[]{Base, Advertising, Connection, Location, User, Segment, ServicesData, Session});
}
