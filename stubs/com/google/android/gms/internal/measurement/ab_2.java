// Stand-in for a minified class of the Google measurement SDK (not served here): a flag holder; its flags read their defaults (0).
package com.google.android.gms.internal.measurement;

public final class ab_2 {
    public static final ab_2 c = new ab_2();

    private final Flags flags = new Flags();

    public Flags zza() {
        return flags;
    }

    /** The flag values read by the callers, each at its default. */
    public static final class Flags {
        public long b() { return 0L; }
        public long i() { return 0L; }
        public long j() { return 0L; }
        public long zzd() { return 0L; }
        public long zze() { return 0L; }
        public long zzh() { return 0L; }
        public long zzi() { return 0L; }
        public long zzj() { return 0L; }
        public long zzo() { return 0L; }
        public long zzq() { return 0L; }
        public long zzr() { return 0L; }
        public long zzs() { return 0L; }
    }
}
