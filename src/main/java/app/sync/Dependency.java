package app.sync;

import ck.a_2;
import ck.d_2;

import nd.o_2;

/**
 * Equality and hash cover both fields, and subscriber is mutable, so changing it while the object
 * sits in a hash set or map breaks lookup.
 */
public final class Dependency {
    public final a_2 mutex;
    public NestedRecord subscriber;

    public Dependency(d_2 mutex) {
        this.mutex = mutex;
        this.subscriber = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dependency)) {
            return false;
        }
        Dependency other = (Dependency) obj;
        if (o_2.n(this.mutex, other.mutex)) {
            return o_2.n(this.subscriber, other.subscriber);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null subscriber contributes 0 to the hash.
        int result = this.mutex.hashCode();
        return (result * 31) + (this.subscriber == null ? 0 : this.subscriber.hashCode());
    }

    @Override
    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ")";
    }
}
