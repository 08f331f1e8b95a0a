package com.android.zhhr.data.commons;

import com.android.zhhr.application.MyApplication;

/**
 * Paths of the app's server, relative to the EasyHttp host (MyApplication.BASE_URL). No host is
 * written here. A path ending in "/" is a prefix: its request class appends ids to it (see the
 * getApi() of ComicChaptersApi, RadioDetailApi, ProtocolApi and the other Radio*Api classes).
 */
public final class Url {

    /**
     * The private constructor, together with the final class, keeps Url from being instantiated or
     * extended, so it only holds static members.
     */
    private Url() {
    }

    /**
     * The server the app talks to, sent as the Referer of image loads. Taken from
     * MyApplication.BASE_URL when Url is first used; whoever points the app at another server
     * sets both.
     */
    public static String BASE_URL = MyApplication.BASE_URL;

    // app / config
    public static final String APP_CONFIG_URL = "api/app/config";
    /**
     * Each path is a static final String initialized by a literal, so Java treats it as a
     * compile-time constant and copies its value into every class that uses it. Editing a path
     * needs those classes rebuilt, unlike BASE_URL, which is read at run time.
     */
    public static final String APP_INSTALL_URL = "api/app/install";
    public static final String BACKUP_UPDATE_URL = "api/app/backupUpdate";
    public static final String UPDATE_VERSION_URL = "api/app/version";
    public static final String WEIHU_URL = "api/app/maintenance";
    /**
     * The trailing "/" makes this a prefix: with id 7 the request path becomes
     * "api/app/protocol/7".
     */
    public static final String PROTOCO_URL = "api/app/protocol/";
    public static final String HOME_NOTICE_URL = "api/app/homeNotice";
    public static final String BANNER_URL = "api/app/banner";
    public static final String CHAPING_CONFIG_URL = "api/app/interstitialConfig";
    public static final String SYSTEM_COMIC_RECOMMEND_POP_URL = "api/app/recommendPop";

    // account
    public static final String LOGIN_URL = "api/user/login";
    public static final String REGISTER_URL = "api/user/register";
    public static final String LOGOUT_URL = "api/user/logout";
    public static final String USER_INFO_URL = "api/user/info";
    /**
     * This and the next three constants are USER_INFO_URL with "/guest", "/comic", "/radio" or
     * "/agentCenter" appended. Each is written out in full, so changing USER_INFO_URL does not
     * move them.
     */
    public static final String USER_INFO_NOLOGIN_URL = "api/user/info/guest";
    public static final String USER_INFO_COMIC_URL = "api/user/info/comic";
    public static final String USER_INFO_RADIO_URL = "api/user/info/radio";
    public static final String USER_INFO_AGENT_CENTER_URL = "api/user/info/agentCenter";
    public static final String CHANGE_USER_INFO_URL = "api/user/edit";
    public static final String UPLOAD_BG_IMG_URL = "api/user/background";
    public static final String UPLOAD_INFO_URL = "api/user/uploadInfo";
    public static final String UPLOAD_TOKEN_URL = "api/user/uploadToken";
    /**
     * Unlike the account paths around it, this one lies under api/upload rather than api/user.
     */
    public static final String UPLOAD_PIC_URL = "api/upload/file";
    public static final String AVATAR_UPLOAD_STATUS_URL = "api/user/avatarStatus";
    public static final String MIGRATE_ACCOUNT_URL = "api/user/migrate";
    public static final String BIND_PHONE_URL = "api/user/bindPhone";
    public static final String BIND_EMAIL_URL = "api/user/bindEmail";
    public static final String BIND_EMAIL_SEND_EMAIL_CODE_URL = "api/user/bindEmail/sendCode";
    /**
     * This path and the next lie under api/user/changeEmail, not under the api/user/bindEmail
     * segment of the two constants above.
     */
    public static final String BIND_EMAIL_CONFIRM_URL = "api/user/changeEmail/confirmOld";
    public static final String BIND_EMAIL_CONFIRM_NEW_EMAIL_URL = "api/user/changeEmail/confirmNew";
    public static final String CHANGE_PWD_URL = "api/user/pwd/change";
    public static final String CHANGE_PWD_SEND_EMAIL_CODE_URL = "api/user/pwd/sendEmailCode";
    public static final String CHANGE_PWD_VERIFY_EMAIL_CODE_URL = "api/user/pwd/verifyEmailCode";
    public static final String CHANGE_PWD_WITH_OLD_PWD_URL = "api/user/pwd/changeWithOld";
    public static final String RESET_PWD_URL = "api/user/pwd/reset";
    public static final String CANCEL_APP_URL = "api/user/cancel";
    public static final String CANCEL_THE_LOGOUT_URL = "api/user/cancel/revoke";
    /**
     * The three captcha paths sit under api/captcha, outside the api/user segment of the group
     * they are listed with.
     */
    public static final String SLIDING_CODE_GET_URL = "api/captcha/get";
    public static final String SLIDING_CODE_VERIFY_URL = "api/captcha/verify";
    public static final String SLIDING_CODE_VERIFY_RATE_URL = "api/captcha/verifyRate";
    public static final String PRIVACY_SETTINGS_URL = "api/user/privacy";
    public static final String CIRCLE_USER_PRIVACY_UPDATE_URL = "api/user/privacy/update";
    public static final String LIST_AVATAR_BOXES_URL = "api/user/dress/avatarBoxes";
    public static final String CIRCLE_PENDANT_LIST_URL = "api/user/dress/pendants";
    public static final String CIRCLE_USE_DECORATION_URL = "api/user/dress/use";
    public static final String CIRCLE_UN_DECORATION_URL = "api/user/dress/cancel";
    public static final String BLACK_HOUSE_LIST_URL = "api/user/blackHouse";

    // child mode
    public static final String CHILD_MODE_IS_OR_NO_URL = "api/child/status";
    public static final String CHILD_MODE_QUERY_PWD_URL = "api/child/pwd/query";
    public static final String CHILD_MODE_SET_OR_CHANGE_PWD_URL = "api/child/pwd/set";
    public static final String CHILD_MODE_CHANGE_PWD_VERIFY_URL = "api/child/pwd/verify";
    public static final String CHILD_MODE_SWITCH_URL = "api/child/switch";
    public static final String CHILD_MODE_FORGET_PWD_SEND_EMAIL_CODE_URL = "api/child/pwd/sendEmailCode";
    public static final String CHILD_MODE_FORGET_PWD_VERIFY_URL = "api/child/pwd/verifyEmailCode";
    public static final String CHILD_RESET_PWD_URL = "api/child/pwd/reset";

    // comic
    public static final String COMIC_HOME_LIST_URL = "api/comic/home/list";
    public static final String COMIC_HOME_MORE_URL = "api/comic/home/more";
    public static final String COMIC_HOME_RANDOM_URL = "api/comic/home/random";
    public static final String COMIC_HOME_TUIJIAN_URL = "api/comic/home/recommend";
    public static final String COMIC_DETAIL_URL = "api/comic/detail";
    public static final String COMIC_SIMILAR_URL = "api/comic/similar";
    /**
     * This is the only comic chapter path that ends in "/" and takes an appended id. The
     * chapter-detail and cache-detail paths below are complete paths.
     */
    public static final String CHAPTER_LIST_URL = "api/comic/chapters/";
    public static final String COMIC_CHAPTER_DETAIL_URL = "api/comic/chapter/detail";
    public static final String CACHE_CHAPTER_DETAIL_URL = "api/comic/chapter/cacheDetail";
    public static final String COMIC_RANK_LIST_URL = "api/comic/rank";
    public static final String COMIC_UPDATE_LIST_URL = "api/comic/updates";
    public static final String COMIC_AREA_URL = "api/comic/areas";
    public static final String COMIC_SORT_TITLE_URL = "api/comic/categories";
    public static final String COMIC_CATEGORY_LIST_URL = "api/comic/category/list";
    public static final String COMIC_SEARCH_URL = "api/comic/search";
    public static final String COMIC_HOT_SEARCH_URL = "api/comic/search/hot";
    public static final String COMIC_SEARCH_ADD_TIMES_URL = "api/comic/search/addTimes";
    public static final String COMIC_FEEDBACK_URL = "api/comic/feedback";
    public static final String COMIC_CLEAR_TIME_URL = "api/comic/clearTime";
    public static final String COLLECT_URL = "api/comic/collect";
    public static final String COLLECT_CANCEL_URL = "api/comic/collect/cancel";
    public static final String COMIC_COLLECT_CHECK_URL = "api/comic/collect/check";
    public static final String COLLECT_COMIC_LIST_URL = "api/comic/collect/list";
    public static final String SYNC_COMIC_FAVORITE_URL = "api/comic/collect/sync";
    public static final String COMIC_HISTORY_LIST_URL = "api/comic/history/list";
    public static final String SAVE_HISTORY_URL = "api/comic/history/save";
    public static final String UPLOAD_COMIC_HISTORY_URL = "api/comic/history/upload";
    public static final String COMIC_HISTORY_CLEAR_URL = "api/comic/history/clear";
    public static final String COMIC_HISTORY_CLEAR_SINGLE_URL = "api/comic/history/delete";
    public static final String SEND_COMIC_DANMU_URL = "api/comic/danmu/send";
    public static final String AD_COMIC_UNLOCK_URL = "api/comic/ad/unlock";
    public static final String AD_COMIC_PURE_READ_UNLOCK_URL = "api/comic/ad/pureRead";
    /**
     * QIUSHU_URL and QIUSHU_PLATFORM_URL share the api/comic/asking segment with
     * COMIC_ASKING_LIST_URL.
     */
    public static final String QIUSHU_URL = "api/comic/asking/submit";
    public static final String COMIC_ASKING_LIST_URL = "api/comic/asking/list";
    public static final String QIUSHU_PLATFORM_URL = "api/comic/asking/platforms";

    // comic comments
    public static final String COMIC_COMMENT_LIST_URL = "api/comment/list";
    public static final String COMIC_REPLY_LIST_URL = "api/comment/replies";
    public static final String COMMENT_CHAPTER_LIST_URL = "api/comment/chapter/list";
    public static final String COMIC_COMMENT_URL = "api/comment/submit";
    public static final String COMMENT_LIKE_URL = "api/comment/like";
    public static final String COMIC_COMMENT_DELETE_URL = "api/comment/delete";
    public static final String COMIC_REPLY_DELETE_URL = "api/comment/reply/delete";
    public static final String REPORT_URL = "api/comment/report";
    public static final String REPORT_REASON_LIST_URL = "api/comment/report/reasons";

    // shudan (book lists)
    public static final String COMIC_SHUDAN_LIST_URL = "api/shudan/list";
    public static final String COMIC_SHUDAN_DETAIL_LIST_URL = "api/shudan/detail";
    public static final String SHUDAN_CATEGORY_URL = "api/shudan/categories";
    public static final String COMIC_SHUDAN_CREATE_URL = "api/shudan/create";
    public static final String COMIC_SHUDAN_DELETE_URL = "api/shudan/delete";
    public static final String COMIC_SHUDAN_ADD_MORE_URL = "api/shudan/item/add";
    public static final String COMIC_SHUDAN_DELETE_ITEM_URL = "api/shudan/item/delete";
    public static final String COMIC_SHUDAN_COLLECTION_URL = "api/shudan/collect";
    public static final String COMIC_SHUDAN_COLLECT_LIST_URL = "api/shudan/collect/list";
    public static final String COMIC_SHUDAN_ZAN_URL = "api/shudan/like";

    // radio (audio dramas)
    public static final String RADIO_HOME_LIST_URL = "api/radio/home/list";
    public static final String RADIO_HOME_MORE_URL = "api/radio/home/more";
    public static final String RADIO_HOME_RANDOM_URL = "api/radio/home/random";
    public static final String RADIO_BANNER_URL = "api/radio/banner";
    /**
     * The detail, chapter-list and chapter-detail paths here are all prefixes. With id 42, the
     * detail request goes to "api/radio/detail/42" under BASE_URL.
     */
    public static final String RADIO_DETAIL_URL = "api/radio/detail/";
    public static final String RADIO_SIMILAR_URL = "api/radio/similar";
    public static final String RADIO_CHAPTER_LIST_URL = "api/radio/chapterList/";
    public static final String RADIO_CHAPTER_DETAIL_URL = "api/radio/chapterDetail/";
    public static final String RADIO_CATEGORY_TYPE_URL = "api/radio/categories";
    public static final String CATEGORY_RADIO_AREA_URL = "api/radio/areas";
    /**
     * This is a prefix, unlike the complete COMIC_CATEGORY_LIST_URL, so radio and comic category
     * lists are addressed differently.
     */
    public static final String RADIO_CATEGORY_LIST_URL = "api/radio/category/";
    public static final String RADIO_RANK_LIST_URL = "api/radio/rank";
    public static final String RADIO_UPDATE_LIST_URL = "api/radio/updates";
    public static final String RADIO_SEARCH_URL = "api/radio/search";
    public static final String RADIO_FEEDBACK_URL = "api/radio/feedback";
    /**
     * The favorite and favoriteCheck paths are prefixes under api/radio. The radio collection list
     * below is the complete path api/radio/collect/list.
     */
    public static final String RADIO_COLLECT_URL = "api/radio/favorite/";
    public static final String RADIO_COLLECT_CHECK_URL = "api/radio/favoriteCheck/";
    public static final String COLLECT_RADIO_LIST_URL = "api/radio/collect/list";
    public static final String RADIO_HISTORY_LIST_URL = "api/radio/history/list";
    public static final String RADIO_HISTORY_CLEAR_URL = "api/radio/history/clear";
    public static final String RADIO_HISTORY_CLEAR_SINGLE_URL = "api/radio/history/delete";
    public static final String RADIO_UPDATE_PROGRESS_URL = "api/radio/history/progress";
    /**
     * Both radio danmu paths end in "/" and take an appended id, whereas SEND_COMIC_DANMU_URL is a
     * complete path.
     */
    public static final String RADIO_DANMU_LIST_URL = "api/radio/danmuList/";
    public static final String SEND_RADIO_DANMU_URL = "api/radio/danmuSend/";
    public static final String RADIO_COMMENT_LIST_URL = "api/radio/comment/list";
    public static final String RADIO_REPLY_LIST_URL = "api/radio/comment/replies";
    public static final String RADIO_COMMENT_ADD_URL = "api/radio/comment/submit";
    public static final String RADIO_COMMENT_LIKE_URL = "api/radio/comment/like";
    public static final String RADIO_SHUDAN_DETAIL_LIST_URL = "api/radio/shudan/detail";
    public static final String RADIO_SHUDAN_COLLECTION_URL = "api/radio/shudan/collect";
    public static final String RADIO_SHUDAN_ZAN_URL = "api/radio/shudan/like";
    public static final String RADIO_BUY_INFO_URL = "api/radio/buy/info";
    public static final String RADIO_BUY_URL = "api/radio/buy";
    public static final String RADIO_QUERY_BUY_URL = "api/radio/buy/check";
    public static final String RADIO_BUY_AD_COUNT_URL = "api/radio/buy/adCount";
    public static final String RADIO_UNLOCK_AD_COUNT_URL = "api/radio/buy/adUnlock";
    public static final String RADIO_BUY_COOL_LIST_URL = "api/radio/buy/cdCoupons";
    public static final String RADIO_BUY_COOL_URL = "api/radio/buy/useCdCoupon";
    public static final String RADIO_COIN_CHARGE_URL = "api/radio/coin/charge";
    public static final String TIP_RANK_LIST_URL = "api/radio/tip/rank";

    // circle (social feed)
    public static final String CIRCLE_TITLE_URL = "api/circle/titles";
    public static final String CIRCLE_POSTS_LIST_URL = "api/circle/posts/list";
    public static final String CIRCLE_POSTS_SINGLE_URL = "api/circle/posts/single";
    public static final String CIRCLE_POSTS_VIEW_URL = "api/circle/posts/view";
    public static final String CIRCLE_POST_URL = "api/circle/posts/submit";
    public static final String CIRCLE_DYNAMIC_DELETE_URL = "api/circle/posts/delete";
    public static final String CIRCLE_DYNAMIC_PERMISSION_URL = "api/circle/posts/permission";
    public static final String CIRCLE_LIST_ZAN_URL = "api/circle/posts/like";
    public static final String CIRCLE_FOCUS_LIST_URL = "api/circle/posts/following";
    public static final String CIRCLE_FRIEND_UPDATE_LIST_URL = "api/circle/posts/updates";
    public static final String CIRCLE_POSTS_COMMENT_LIST_URL = "api/circle/comment/list";
    public static final String CIRCLE_REPLY_LIST_URL = "api/circle/comment/replies";
    public static final String CIRCLE_POSTS_COMMENT_URL = "api/circle/comment/submit";
    public static final String CIRCLE_ZAN_URL = "api/circle/comment/like";
    public static final String CIRCLE_HOT_TOPIC_URL = "api/circle/topic/hot";
    public static final String CIRCLE_CREATE_TOPIC_URL = "api/circle/topic/create";
    public static final String CIRCLE_TOPIC_DETAIL_URL = "api/circle/topic/detail";
    public static final String SEARCH_TOPIC_LIST_URL = "api/circle/topic/posts";
    public static final String CIRCLE_USER_INFO_URL = "api/circle/user/info";
    public static final String FOCUS_USER_URL = "api/circle/user/follow";
    public static final String CANCEL_FOCUS_USER_URL = "api/circle/user/unfollow";
    public static final String FOCUS_LIST_URL = "api/circle/user/following";
    public static final String FANS_LIST_URL = "api/circle/user/fans";
    public static final String FANS_AND_LIKE_URL = "api/circle/user/mutual";

    // messages
    public static final String MESSAGE_UNREAD_URL = "api/message/unread";
    public static final String HOME_CHAT_MSG_LIST_URL = "api/message/chats";
    /**
     * The system, comment, like and at groups share one shape: a list or count path first, then
     * clearAll, clearOne and deleteOne under the same segment.
     */
    public static final String COMMENT_SYSTEM_MSG_LIST_URL = "api/message/system/list";
    public static final String MESSAGE_SYSTEM_CLEAR_URL = "api/message/system/clearAll";
    public static final String MESSAGE_SYSTEM_CLEAR_ONE_URL = "api/message/system/clearOne";
    public static final String MESSAGE_SYSTEM_DELETE_ONE_URL = "api/message/system/deleteOne";
    public static final String MESSAGE_COMMENT_LIST_URL = "api/message/comment/list";
    public static final String MESSAGE_COMMENT_CLEAR_URL = "api/message/comment/clearAll";
    public static final String MESSAGE_COMMENT_CLEAR_ONE_URL = "api/message/comment/clearOne";
    public static final String MESSAGE_COMMENT_DELETE_URL = "api/message/comment/deleteOne";
    public static final String MESSAGE_LIKE_URL = "api/message/like/count";
    public static final String MESSAGE_LIKE_CLEAR_URL = "api/message/like/clearAll";
    public static final String MESSAGE_LIKE_CLEAR_ONE_URL = "api/message/like/clearOne";
    public static final String MESSAGE_LIKE_DELETE_URL = "api/message/like/deleteOne";
    public static final String MESSAGE_AT_URL = "api/message/at/count";
    public static final String MESSAGE_AT_CLEAR_URL = "api/message/at/clearAll";
    public static final String MESSAGE_AT_CLEAR_ONE_URL = "api/message/at/clearOne";
    public static final String MESSAGE_AT_DELETE_URL = "api/message/at/deleteOne";

    // tasks
    public static final String TASK_LIST_URL = "api/task/list";
    public static final String TASK_FINISHED_URL = "api/task/finish";
    public static final String TASK_SUPPORT_URL = "api/task/support";
    public static final String TASK_ADD_READ_TIME_URL = "api/task/readTime";
    public static final String TASK_SIGN_IN_URL = "api/task/signIn";
    public static final String TASK_SIGN_IN_LIST_URL = "api/task/signIn/list";
    public static final String TASK_SIGN_IN_REPLENISH_URL = "api/task/signIn/replenish";
    public static final String TASK_YEAR_SIGN_IN_LIST_URL = "api/task/yearSignIn/list";
    public static final String TASK_YEAR_REWARD_URL = "api/task/yearSignIn/reward";
    public static final String TASK_VIP_LIST_URL = "api/task/vip/list";
    public static final String TASK_COUPON_LIST_URL = "api/task/coupon/list";
    public static final String TASK_COUPON_FINISHED_URL = "api/task/coupon/finish";
    public static final String TASK_EXP_RECORDS_URL = "api/task/exp/records";
    public static final String EXP_DETAIL_URL = "api/task/exp/progress";

    // vip, wallet, records
    public static final String VIP_INFO_URL = "api/vip/info";
    public static final String VIP_LEVEL_LIST_URL = "api/vip/levels";
    public static final String VIP_CHARGE_LIST_URL = "api/vip/packages";
    public static final String VIP_CHARGE_URL = "api/vip/order";
    public static final String VIP_CHARGE_PAY_URL = "api/vip/pay";
    /**
     * The charge and gold paths in this group sit under api/wallet, while the VIP paths above sit
     * under api/vip.
     */
    public static final String CHARGE_GRID_URL = "api/wallet/charge/packages";
    public static final String CHARGE_RECORD_LIST_URL = "api/wallet/charge/records";
    public static final String GOLD_RECORD_LIST_URL = "api/wallet/gold/records";
    public static final String COUPON_LIST_URL = "api/wallet/coupons";
    public static final String REDEEM_CODE_URL = "api/wallet/redeem";

    // agent (promotion)
    public static final String AGENT_IS_AGENT_URL = "api/agent/isAgent";
    public static final String AGENT_APP_GENERATED_URL = "api/agent/app/generate";
    public static final String AGENT_CHANNEL_URL = "api/agent/channels";
    public static final String AGENT_DATA_STATISTICS_URL = "api/agent/dashboard";
    public static final String AGENT_DATA_DASHBOARD_REGIST_COUNT_URL = "api/agent/dashboard/registCount";
    public static final String AGENT_DATA_DASHBOARD_LIST_URL = "api/agent/dashboard/list";
    public static final String AGENT_COMMISSION_URL = "api/agent/commission/list";
    public static final String AGENT_COMMISSION_STATISTICS_URL = "api/agent/commission/statistics";
    public static final String AGENT_COMMISSION_TYPES_URL = "api/agent/commission/types";
    public static final String AGENT_ACCRUED_COMMISSIONS_URL = "api/agent/commission/accrued";
    public static final String AGENT_NUMBER_OF_DOWNLINES_URL = "api/agent/downlines";
    public static final String AGENT_LEVELS_URL = "api/agent/levels";
    public static final String AGENT_LEVEL_LIST_URL = "api/agent/level/upgrade";
    public static final String AGENT_PROXY_SET_LIST_URL = "api/agent/proxy/set";
    public static final String AGENT_PROXY_LIST_URL = "api/agent/proxy/list";
    public static final String AGENT_TEAM_MEMBERS_URL = "api/agent/team/members";
    public static final String AGENT_TEAM_MEMBER_BAN_URL = "api/agent/team/ban";
    public static final String AGENT_TEAM_MEMBER_CHARGE_LIST_URL = "api/agent/team/charges";
    public static final String AGENT_WALLET_BALANCE_URL = "api/agent/wallet/balance";
    public static final String AGENT_WITHDRAWAL_URL = "api/agent/withdrawal/apply";
    public static final String AGENT_WITHDRAWAL_LIST_URL = "api/agent/withdrawal/list";
    public static final String AGENT_WITHDRAWAL_STATISTICS_URL = "api/agent/withdrawal/statistics";
    public static final String AGENT_WITHDRAWAL_ACCOUNT_URL = "api/agent/withdrawal/account";
    public static final String AGENT_WITHDRAWAL_ACCOUNT_LIST_URL = "api/agent/withdrawal/accounts";
    public static final String AGENT_WITHDRAWAL_PWD_URL = "api/agent/withdrawal/pwd";
    /**
     * The two withdrawal-password paths differ only in their last segment.
     * AGENT_WITHDRAWAL_PWD_URL holds pwd, and the constant with SET in its name holds pwdStatus.
     */
    public static final String AGENT_WITHDRAWAL_PWD_SET_URL = "api/agent/withdrawal/pwdStatus";
}
