/*
 * Holds a session id, a sampled flag and a Timestamp taken when the session is built.
 * createSession removes dashes from the given id and sets sampled by comparing Math.random with a
 * rate resolved from remote, then local, then fallback config values. toProto turns one session
 * into a proto, and toProtoArray converts a list so that a sampled session leads the array.
 * Writing to a parcel and reading from it use the same field order.
 */
package app.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.q_2;

import config.ConfigManager;
import config.ConfigResolver;

import app.tape.FavoritesRouter;

import settings.proto.PerfSessionProto;

import util.ConfigValue;
import util.Timestamp;

import java.util.List;

public final class PerfSession implements Parcelable {
    public static final Parcelable.Creator<PerfSession> CREATOR = new com.google.android.material.datepicker.a_2(9);
    public final Timestamp getSubtype;
    public final String sessionId;
    /**
     * Starts false. createSession assigns it after construction, and the parcel constructor
     * restores it.
     */
    public boolean sampled = false;

    public PerfSession(String sessionId, FavoritesRouter router) {
        this.sessionId = sessionId;
        this.getSubtype = new Timestamp();
    }

    /**
     * Reads must follow writeToParcel's order exactly (string, byte, parcelable); swapping any two
     * would misread every later field.
     */
    public PerfSession(Parcel parcel) {
        this.sessionId = parcel.readString();
        this.sampled = parcel.readByte() != 0;
        this.getSubtype = (Timestamp) parcel.readParcelable(Timestamp.class.getClassLoader());
    }

    /**
     * Returns null for an empty list. Otherwise the first sampled session from index 1 onward
     * swaps places with the head: for [A, B sampled, C sampled] the result is [B, A, C]. The
     * head's own flag is never checked.
     */
    public static PerfSessionProto[] toProtoArray(List list) {
        int i = 0;
        if (list.isEmpty()) return null;
        PerfSessionProto[] protos = new PerfSessionProto[list.size()];
        PerfSessionProto mainProto = ((PerfSession) list.get(0)).toProto();
        for (int i2 = 1; i2 < list.size(); i2++) {
            PerfSessionProto nextProto = ((PerfSession) list.get(i2)).toProto();
            if (i == 0 && ((PerfSession) list.get(i2)).sampled) {
                protos[0] = nextProto;
                protos[i2] = mainProto;
                i = 1;
            } else {
                protos[i2] = nextProto;
            }
        }
        // No swap took place, so slot 0 is still empty and receives the head's proto.
        if (i == 0) {
            protos[0] = mainProto;
        }
        return protos;
    }

    /**
     * The rate is chosen in this order. First, a valid remote percentage (5.0 becomes 0.05). Next,
     * a valid remote-config double, which is cached. Then the local value. Otherwise 0.01, reduced
     * to 0.00001 if the last fetch failed. If the resolver is disabled, sampled stays false.
     */
    public static PerfSession createSession(String s) {
        double firebase;
        s = s.replace("-", "");
        PerfSession session = new PerfSession(s, new FavoritesRouter(2));
        ConfigResolver configResolver = ConfigResolver.getInstance();
        boolean sampled = false;
        if (configResolver.isEnabled()) {
                double nextDouble = Math.random();
                ConfigManager instance;
                // lazily created shared instance
                synchronized (ConfigManager.class) {
                    // The null check runs inside the class lock, so concurrent callers create at
                    // most one ConfigManager.
                    if (ConfigManager.instance == null) {
                        ConfigManager.instance = new ConfigManager();
                    }
                    instance = ConfigManager.instance;
                }
                ConfigValue value = configResolver.getRemote(instance);
                if (value.isPresent() && ConfigResolver.isValidRate(((Double) value.get()).doubleValue() / 100.0d)) {
                    firebase = ((Double) value.get()).doubleValue() / 100.0d;
                } else {
                    value = configResolver.remoteConfig.getDouble("fpr_vc_session_sampling_rate");
                    if (!value.isPresent() || !ConfigResolver.isValidRate(((Double) value.get()).doubleValue())) {
                        value = configResolver.getLocal(instance);
                        if (!(!value.isPresent() || !ConfigResolver.isValidRate(((Double) value.get()).doubleValue()))) {
                            firebase = ((Double) value.get()).doubleValue();
                        } else if (configResolver.remoteConfig.isLastFetchFailed())
                            firebase = Double.valueOf(0.01d).doubleValue() / 1000.0d;
                        else
                            firebase = 0.01d;
                    } else {
                        Double v = (Double) value.get();
                        configResolver.cache.setValue("com.google.firebase.perf.SessionSamplingRate", v);
                        firebase = ((Double) value.get()).doubleValue();
                    }
                }
                // Math.random returns a value in [0, 1), so a rate of 0.01 samples when the draw
                // is below 0.01, which is about one call in a hundred.
                sampled = nextDouble < firebase;
        }
        session.sampled = sampled;
        return session;
    }

    /**
     * The session id is always set, but the sampled mark is added only when sampled is true, so
     * protos for unsampled sessions carry no mark.
     */
    public final PerfSessionProto toProto() {
        q_2 builder = PerfSessionProto.newBuilder();
        builder.k();
        PerfSessionProto.setSessionId((PerfSessionProto) builder.d, this.sessionId);
        if (this.sampled) {
            builder.k();
            PerfSessionProto.markSampled((PerfSessionProto) builder.d);
        }
        return (PerfSessionProto) builder.i();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.sessionId);
        parcel.writeByte((byte) (sampled ? 1 : 0));
        parcel.writeParcelable(this.getSubtype, 0);
    }
}
