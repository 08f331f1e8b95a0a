// Stand-in for RxCache (io.rx_cache2): the key that tells entries of one provider method apart.
package io.rx_cache2;

public class DynamicKey {

    private final Object dynamicKey;

    public DynamicKey(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }
}
