package standin.server;

import com.google.gson.JsonObject;

/** Test code only: makes a stand-in user a paying one (the stand-in itself never does; orders stay unpaid). */
public final class Paying {

    private Paying() {
    }

    /** Marks the user as having paid: VIP (one year) and every paid chapter readable. */
    public static void pay(StandInServer s, long userId) {
        synchronized (s) {
            JsonObject u = s.byId("users", userId);
            u.addProperty("paid", true);
            u.addProperty("vip", 1);
            u.addProperty("vipExpire", System.currentTimeMillis() + 365L * 86400000L);
        }
    }
}
