// Stand-in for RxCache (io.rx_cache2): true drops the entry of the call's DynamicKey before loading.
package io.rx_cache2;

public class EvictDynamicKey {

    private final boolean evict;

    public EvictDynamicKey(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
