/*
 * Immutable holders built from mutable builders; each constructor copies the builder's fields, so
 * changing a builder afterwards leaves built objects unchanged.
 */
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.w3_2;

public final class m_2 {
    public final w3_2 a;

    public static final class a_2 {
        public w3_2 a;
    }

    public static final class b_2 {
        public final String a;
        public final String b;

        /**
         * The a_2 here is b_2's own nested builder, which shadows m_2.a_2, so both strings come
         * from it.
         */
        public b_2(a_2 builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static final class a_2 {
            public String a;
            public String b;
        }
    }

    public m_2(a_2 builder) {
        this.a = builder.a;
    }
}
