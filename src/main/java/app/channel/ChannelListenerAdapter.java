/*
 * Implements ChannelListener on behalf of a ServiceRef holder. Each of the four channel callbacks
 * rejects a null channel with NullPointerException and then casts holder.service to
 * DataLayerListenerService. Equality and hashing delegate to the holder, so two adapters wrapping
 * equal holders behave as the same key in maps and sets.
 */
package app.channel;

import com.sylalor.expert.wear.DataLayerListenerService;

import data.map.ChannelListener;

import services.ServiceRef;

public final class ChannelListenerAdapter implements ChannelListener {
    public final ServiceRef holder;

    public ChannelListenerAdapter(ServiceRef listenerHolder) {
        this.holder = listenerHolder;
    }

    @Override
    public final void onChannelOpened(Channel channel) {
        // The cast below throws ClassCastException if the held service is another type. The
        // getClass call throws NullPointerException if the service is null.
        if (channel == null) {
            throw new NullPointerException("channel must not be null");
        }
        ((DataLayerListenerService) this.holder.service).getClass();
    }

    @Override
    public final void onChannelClosed(Channel channel) {
        if (channel == null) {
            throw new NullPointerException("channel must not be null");
        }
        ((DataLayerListenerService) this.holder.service).getClass();
    }

    @Override
    public final void onInputClosed(Channel channel) {
        if (channel == null) {
            throw new NullPointerException("channel must not be null");
        }
        ((DataLayerListenerService) this.holder.service).getClass();
    }

    @Override
    public final void onOutputClosed(Channel channel) {
        if (channel == null) {
            throw new NullPointerException("channel must not be null");
        }
        ((DataLayerListenerService) this.holder.service).getClass();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Uses an exact class match rather than instanceof. The holder must be non-null, because
        // both equals and hashCode call it directly.
        if (o == null || ChannelListenerAdapter.class != o.getClass()) return false;
        return this.holder.equals(((ChannelListenerAdapter) o).holder);
    }

    @Override
    public final int hashCode() {
        return this.holder.hashCode();
    }
}
