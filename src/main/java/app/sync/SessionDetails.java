package app.sync;

import nd.o_2;

/**
 * A value type identified only by sessionId: equal ids give equal objects and equal hashes.
 */
public final class SessionDetails {
    public final String sessionId;

    public SessionDetails(String sessionId) {
        o_2.z(sessionId, "sessionId");
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionDetails)) {
            return false;
        }
        SessionDetails other = (SessionDetails) obj;
        return o_2.n(this.sessionId, other.sessionId);
    }

    @Override
    public final int hashCode() {
        // This matches equals, since both use only sessionId.
        return this.sessionId.hashCode();
    }

    @Override
    public final String toString() {
        return "SessionDetails(sessionId=" + this.sessionId + ")";
    }
}
