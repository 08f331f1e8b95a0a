/*
 * Fetches the privacy settings without sending any parameters; Bean holds one int flag each for
 * favourites, book lists, following and fans.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 隐私设置 (who may see each list).
 */
public final class PrivacySettingsApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.PRIVACY_SETTINGS_URL;
    }

    public static final class Bean {
        /**
         * Each flag is 0 when the response omits it, which cannot be told apart from a 0 the
         * server actually sent.
         */
        private int showFavorites;
        private int showBooklist;
        private int showFollowing;
        private int showFans;

        public int getShowFavorites() {
            return showFavorites;
        }

        public int getShowBooklist() {
            return showBooklist;
        }

        public int getShowFollowing() {
            return showFollowing;
        }

        public int getShowFans() {
            return showFans;
        }
    }
}
