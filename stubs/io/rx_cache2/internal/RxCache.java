// Stand-in for RxCache (io.rx_cache2.internal.RxCache): in-memory only, nothing is written to disk.
//   ComicCacheProviders providers = new RxCache.Builder().using(ComicCacheProviders.class);
//   providers.getHomeData(loader, new DynamicKey(key), new EvictDynamicKey(false))
// Each provider method takes (Observable<T> loader, DynamicKey, EvictDynamicKey) in any order and
// returns an Observable that, when subscribed, replays the entry stored for (method name, key) if it
// is younger than the method's @LifeCache, else subscribes to the loader and stores its first item.
// EvictDynamicKey(true) drops that one entry first. Entries live as long as the RxCache instance.
package io.rx_cache2.internal;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.LifeCache;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RxCache {

    private final Map<String, Object[]> mEntries = new ConcurrentHashMap<>(); // key -> {value, expiry millis}

    private RxCache() {
    }

    public static final class Builder {

        public <T> T using(Class<T> providers) {
            return new RxCache().proxy(providers);
        }
    }

    @SuppressWarnings("unchecked")
    private <T> T proxy(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers}, (self, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            return provide(method, args);
        });
    }

    private Observable<Object> provide(Method method, Object[] args) {
        Observable<?> loader = null;
        Object dynamicKey = "";
        boolean evict = false;
        for (Object arg : args) {
            if (arg instanceof Observable) loader = (Observable<?>) arg;
            else if (arg instanceof DynamicKey) dynamicKey = ((DynamicKey) arg).getDynamicKey();
            else if (arg instanceof EvictDynamicKey) evict = ((EvictDynamicKey) arg).evict();
        }
        if (loader == null) throw new IllegalArgumentException(method.getName() + " needs an Observable loader");
        LifeCache life = method.getAnnotation(LifeCache.class);
        long lifeMillis = life == null ? Long.MAX_VALUE : life.timeUnit().toMillis(life.duration());
        String key = method.getName() + "$" + dynamicKey;
        boolean evictFirst = evict;
        Observable<?> source = loader;
        return Observable.defer(() -> {
            if (evictFirst) mEntries.remove(key);
            Object[] entry = mEntries.get(key);
            if (entry != null && System.currentTimeMillis() < (long) entry[1]) {
                return Observable.just(entry[0]);
            }
            return source.take(1).map(value -> {
                long now = System.currentTimeMillis();
                mEntries.put(key, new Object[]{value, lifeMillis > Long.MAX_VALUE - now ? Long.MAX_VALUE : now + lifeMillis});
                return (Object) value;
            });
        });
    }
}
