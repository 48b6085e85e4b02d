/*
 * Central table of shared string keys and integer codes: intent extras, stored-preference keys,
 * cache keys, event names and state or type codes, with related ones grouped into nested static
 * classes. Callers refer to these constants so that whoever stores a value and whoever reads it
 * use the same string. Besides plain literals, it builds one shared Gson at load time. A nested
 * splash class computes file paths from the application context when that class is first used.
 */
package cc.topop.oqishang.common.utils;

import cc.topop.oqishang.OQiApplication;

import com.google.gson.Gson;

import java.io.File;

public class Constants {
    public static final String EGG_CABINET_BEAN = "EGG_CABINET_BEAN";
    public static final String EXPERENCE_CUR = "EXPERENCE_CUR";
    public static final String SERVER_URL = "SERVER_URL";
    public static final String SERVER_HEAD_HOST = "SERVER_HEAD_HOST";
    public static final String APP_CACHE = "app_cache";
    public static final String DOWNLOAD_SPLASH = "download_splash";
    public static final String HTTP_CACHE = "http_cache";
    /**
     * Unlike most keys here, the stored string is "datas", not the constant's own name, so any
     * code that reads this extra by literal must use "datas".
     */
    public static final String SORTACTIVITY_INTENT_KEY_DATA = "datas";
    public static final String JUMP_SORT_DETAIL_TITLE = "JUMP_SORT_DETAIL_TITLE";
    public static final String JUMP_SORT_DETAIL_BEAN = "JUMP_SORT_DETAIL_BEAN";//跳转单款详情传递的bean
    public static final String TYPE_GO_BUY = "TYPE_GO_BUY";
    public static final String TYPE_COMMIT_ORDE = "TYPE_COMMIT_ORDE";
    public static final String ADD_UPDATE_ADDRESS_IMGURL = "ADD_UPDATE_ADDRESS_IMGURL";
    public static final String JUMP_MACHINE_ID = "JUMP_MACHINE_ID";
    public static final String JUMP_WX_AUTH_CODE = "JUMP_WX_AUTH_CODE";
    public static final String JUMP_POST_DETAIL_ID = "JUMP_POST_DETAIL_ID";
    /**
     * The stored string is "SHOW_KEY_BOARD", which differs from the constant name.
     */
    public static final String JUMP_POST_DETAIL_IS_SHOW_KEYBOARD = "SHOW_KEY_BOARD"; //是否伸出键盘
    public static final String JUMP_YIFAN_ID = "JUMP_YIFAN_ID";
    public static final String JUMP_KEY_COMMITORDER = "JUMP_KEY_COMMITORDER";//确认订单页
    public static final String ROUTER_TOPIC_POST_CONTENT = "ROUTER_TOPIC_POST_CONTENT"; //选择话题内发帖,路由中使用
    public static final String EXTRA_DOWNLOAD_CONFIGS = "EXTRA_DOWNLOAD_CONFIGS";
    public static final String EXTRA_DOWNLOAD_ACTION = "extra_download";
    public static final int REFRESH_DELAY = 200;

    public static final String PUT_FORWARD_BALANCE="PUT_FORWARD_BALANCE";
    public static final String MINE_ADDRESS_IS_FROM_COMMIT_ORDER="MINE_ADDRESS_IS_FROM_COMMIT_ORDER"; //我的地址是否来自于提交订单时选地址
    public static final String MINE_ADDRESS_ID = "MINE_ADDRESS_ID";//地址id
    public static final String EGG_ID = "EGG_ID"; //蛋ID
    public static final String DISCOUNT_BEAN= "DISCOUNT_BEAN";//优惠券bean
    public static final String ORDER_POS = "ORDER_POS"; //被点击的订单位置
    public static final String PLAY_EGG_RESPONSE_BEAN="PLAY_EGG_RESPONSE_BEAN";
    public static final String SPFIRST_LAUNCH_SHOW_YIFAN_GUIDE = "first_launch_show_yifan_guide";
    /**
     * The values "show" and "time" are generic words, so the preference store that holds them must
     * not get the same words from other features, or the entries would overwrite each other.
     */
    public static final String SP_ORDER_SHOW_TIP_KEY = "show";
    public static final String SP_ORDER_SHOW_TIP_TIME_KEY = "time";
    public static final String SP_DIALOG_ORDER_SHOW_TIP_KEY = "dialog_show";
    public static final String SP_DIALOG_ORDER_SHOW_TIP_KEY_YIFAN = "dialog_show_yifan";
    public static final String SP_DIALOG_YIFAN_ORDER_SHOW_TIP_KEY = "yifan_dialog_show";//一番赏
    public static final String SP_DIALOG_PRIVACY = "lite_privacy_show";
    public static final String SP_DIALOG_PRIVACY_DISAGREE_TIME = "privacy_show_time";
    public static final String SP_DIALOG_PRIVACY_VERSION = "privacy_version";
    public static final String SP_DIALOG_NOOB_CONFIG = "dialog_noob_config";
    /**
     * These are two independent entries and nothing here links them, so code that updates one must
     * update the other itself.
     */
    public static final String SP_NOTIFICATION_CLOSE_CLICK_COUNT = "close_notification_count";
    public static final String SP_NOTIFICATION_CLOSE_CLICK_TIME = "close_notification_time";

    public static final String CACHE_KEY_TIPS_CONFIGS = "tips_configs";

    public static String SOUND_SWITCH = "SOUND_SWITCH";


    public static final String LOGIN_KEY_NUMBER = "number";

    public static final String BIND_PHONE_NUM_FROM_GUIDE = "BIND_PHONE_NUM_FROM_GUIDE";//绑定手机号来自引导页

    /**
     * Has the same value "id" as RAFFLE_ASSIT_ID and JUMP_KEYS.KEY_ID, so all three address one
     * entry when used on the same bundle or map.
     */
    public static final String RAFFLE_ID = "id";//抽签ID
    public static final String SEARCH_SET_RESULT_BACK = "SEARCH_SET_RESULT_BACK";
    /**
     * These markers include the square and angle brackets, so any text matching or insertion must
     * use the whole string exactly.
     */
    public static final String CAT_PAW = "[<猫爪>]";
    public static final String CAT_PAW2 = "[<铃铛>]";
    public static final String RAFFLE_AUTO_JUMP = "is_auto_jump";
    public static final String YIFAN_Key_REDIRECT = "redirect";
    public static final String YIFAN_VALUE_REDIRECT = "latest";
    public static final String PRODUCT_DETAIL = "PRODUCT_DETAIL";
    public static final String LOGIN_BIND_WEICHAT_STATE = "LOGIN_BIND_WEICHAT_STATE"; //绑定微信时的状态

    public static final String SP_RAFFLE_WIN_ID = "raffle_ids";
    public static final String RAFFLE_ASSIT_ID = "id";
    /**
     * Both paths are relative with no leading slash, unlike the two full https addresses below.
     */
    public static final String MINI_WECHAT_GROUP = "sharePackage/pages/wxgroup/wxgroup";
    public static final String MINI_SUPER_DISCOUNT_PATH = "pages/index/superDiscount/superDiscount";
    public static final String MINI_DEFAULT_WEB_PAGE_URL = "https://www.shop.example";
    public static final String USER_TIP_LINK_URL = "https://api.app.example/policy"; // 用户协议地址
    public static final String DEBUG_USE_HTTPS = "DEBUG_USE_HTTPS";
    /**
     * Holds a user-facing Chinese label, not a lookup key like its neighbours.
     */
    public static final String POSTAGE_RULE = "包邮规则";
    public static final String APP_DIR = "app_dir";
    /**
     * This is the same folder name that SaveUtils.saveImageToGallery writes as its own literal, so
     * changing this value does not move where that method saves.
     */
    public static final String APP_PICTURES = "Pictures";

    /**
     * Built once with default settings when Constants is loaded. Gson is thread-safe, so one
     * instance can serve every caller instead of each creating its own.
     */
    public static final Gson GLOBAL_GSON = new Gson();

    /**
     * 在堆内存中缓存的数据
     */
    public static class MemoryCacheKey {
        /**
         * Each value repeats its constant name in lowercase, and no two keys in this group share a
         * value, so entries never collide.
         */
        public static final String cache_app_tips_config = "cache_app_tips_config";
        public static final String cache_fleamarket_filter_config = "cache_fleamarket_filter_config";
        public static final String cache_cabinet_filter_config = "cache_cabinet_filter_config";
        public static final String cache_welfare_filter_config = "cache_welfare_filter_config";
        public static final String cache_app_config = "cache_app_config";
        public static final String cache_app_gray_model = "cache_app_gray_model";
        public static final String cache_home_banner = "cache_home_banner";
        public static final String cache_yifan_filter_config = "cache_yifan_filter_config";//一番赏筛选
        public static final String cache_gacha_filter_config = "cache_gacha_filter_config"; //扭蛋筛选
    }

    public static class SpCacheKey{
        public static final String cache_app_bottom_menu = "cache_app_bottom_menu";
    }

    /**
     * 在内存中同步的数据
     */
    public static class LiveEventKey {
        /**
         * Most values equal the constant name in upper case. The exceptions are COMMIT_SHOP_BUY
         * and the two coupon keys, whose values are mixed or lower case.
         */
        public static final String ADD_ADDRESS_SUCCESS = "ADD_ADDRESS_SUCCESS";
        public static final String MODIFY_ADDRESS_SUCCESS = "MODIFY_ADDRESS_SUCCESS";//修改地址成功
        public static final String MODIFY_CABINET_FLEAMARKET = "MODIFY_CABINET_FLEAMARKET";//上下架扭蛋交易成功
        public static final String CANCEL_CABINET_FLEAMARKET = "CANCEL_CABINET_FLEAMARKET";
        public static final String PUBLISH_CABINET_FLEAMARKET = "PUBLISH_CABINET_FLEAMARKET";//发布扭蛋交易成功
        public static final String UPDATE_APP_BOTTOM_MENU = "UPDATE_APP_BOTTOM_MENU";// 更新底部菜单栏
        public static final String PUBLISH_POST_REFRESH = "PUBLISH_POST_REFRESH";//发布成功刷新话题
        public static final String CABINET_COUNT_UPDATE = "CABINET_COUNT_UPDATE";//扭蛋机数量变化
        public static final String WECHAT_AUTH = "WECHAT_AUTH"; // 微信授权
        public static final String APP_GRAY_MODEL = "APP_GRAY_MODEL"; // 灰色模式切换
        public static final String UPDATE_HOME_BANNER = "UPDATE_HOME_BANNER";
        public static final String APP_REQUEST_ERROR = "APP_REQUEST_ERROR";//接口请求错误
        public static final String APP_REQUEST_LOADING = "APP_REQUEST_LOADING";//接口是否loading
        public static final String BUY_CABINET_SUCCESS = "BUY_CABINET_SUCCESS";//扭蛋支付成功
        public static final String COMMIT_CABINET_ORDER = "COMMIT_CABINET_ORDER";//提交扭蛋订单成功
        public static final String COMMIT_SHOP_BUY= "Commit_shop_buy";//提交购买
        public static final String LOGIN_STATE_CHANGE = "LOGIN_STATE_CHANGE";//登录
        public static final String CHOOSE_ADDRESS_SUCCESS = "CHOOSE_ADDRESS_SUCCESS";//选择地址成功
        public static final String CHOOSE_REPORT_TYPE = "CHOOSE_REPORT_TYPE";//选择举报类型 返回给举报页面
        public static final String CHOOSE_FEEDBACK_TYPE = "CHOOSE_FEEDBACK_TYPE";//选择意见反馈类型 返回给意见反馈页面
        public static final String SHOW_NOOB_RECEIVE_POP = "SHOW_NOOB_RECEIVE_POP";//展示新人弹窗
        public static final String SHOW_RECEIVE_POP = "SHOW_RECEIVE_POP";//展示常规弹窗
        public static final String SELECT_COUPON = "select_coupon";//选择优惠券
        public static final String SELECT_COUPON_RESULT = "select_coupon_result";//直接购买之后的优惠券选择结果
        public static final String MESSAGE_COUNT_UPDATE = "MESSAGE_COUNT_UPDATE";
    }


    /**
     * ARGUMENTS
     */
    public static class ARGUMENTS_TYPE {
        /**
         * ARG_STAG and ARG_TAG differ by one letter ("stag" versus "tag") and are separate keys.
         */
        public static final String ARG_STAG = "stag";
        public static final String ARG_TAG = "tag";
        public static final String ARG_SHOW_BACK = "isShowBack";
    }


    /**
     * 微信平台
     */
    public static class MOB_LOGIN_REQUEST_PLATFORM {
        /**
         * The value is "wechat", not the constant name.
         */
        public static final String WEIXIN = "wechat";
    }

    /**
     * 扭蛋步骤
     */
    public static class EGG_CABINET_STATE {
        /**
         * Codes run 0 to 5 and 7 to 9 with no constant for 6, plus two negative codes. A state
         * value outside this set matches none of them, so switches over it need a default branch.
         */
        public static final int GACHA_READY = 0;
        public static final int GACHA_ORDER = 1;
        public static final int GACHA_RESERVE = 2;
        public static final int GACHA_PREORDER = 3;
        public static final int GACHA_WAIT_PAY = 4;
        public static final int GACHA_CONSIGNMENT = 5;
        public static final int GACHA_SWAPPING = 7;
        public static final int GACHA_SWAPPED = 8;
        public static final int GACHA_PROTECT = 9;
        public static final int GACHA_DESTROY = -1;
        public static final int GACHA_CLEAR = -2;
    }

    /**
     * 参数
     */
    public static class JUMP_KEYS {
        public static final String KEY_PRIZE_ID = "prize_id";
        public static final String KEY_ID = "id";
        public static final String KEY_TYPE = "type";
        public static final String KEY_FROM_ENERGY = "isFromEnergy";
        public static final String KEY_INDEX = "index";
        public static final String KEY_TAB_POSITION = "tab_position";
        public static final String KEY_SEARCH_TAB = "search_tab";
        public static final String KEY_TITLE = "title";
        public static final String KEY_NAVIGATION = "navigation";//导航链接
        public static final String KEY_PRIZE_TYPE = "prize_type";//抽签卡类型
        public static final String KEY_PRIZE_FREE_SHIP_QUANTITY = "prize_free_shipping_quantity";//包邮数量
        public static final String KEY_SOURCE_ID = "source_id";//兑换获得的抽签需要的参数
        public static final String KEY_SOURCE_TYPE = "source_type";//兑换获得的抽签需要的参数
        /**
         * Its value "Supplement" starts with a capital letter, unlike every other key in this
         * group, and lookups are case-sensitive.
         */
        public static final String KEY_SUPPLEMENT_INFO = "Supplement";//兑换获得的抽签需要的参数
    }

    /**
     * 引导页设置
     */
    public static class SPLASH_SETTING {
        /**
         * Both paths are computed when SPLASH_SETTING is first touched, not when Constants loads,
         * because a nested class initialises on its own. OQiApplication.contextProvider must
         * already return a context at that point, or class initialisation fails and the class
         * stays unusable. Example: a files directory of /data/x/files gives
         * /data/x/files/gacha/config and /data/x/files/gacha/image.
         */
        public static final String SPLASH_PATH = OQiApplication.contextProvider.getContext().getFilesDir().getAbsolutePath() + "/gacha/config";
        public static final String SPLASH_IMAGE_PATH = OQiApplication.contextProvider.getContext().getFilesDir().getAbsolutePath() + "/gacha/image";

        /**
         * Only builds the File object for gachaSplashImgDir inside the image path. It does not
         * create the directory, so callers must call mkdirs before writing.
         */
        public static File getImgSaveDir() {
            return new File(SPLASH_IMAGE_PATH, "gachaSplashImgDir");
        }
    }


    /**
     * 扭蛋来源
     */
    public static class EGG_CABINET_SOURCE_TYPE {
        /**
         * Codes are neither contiguous nor ordered by name (1, 2, 4, 16, 22), so compare against
         * these constants rather than using them as indexes or ranges.
         */
        public static final int PAGE_NIUDAN = 1;
        public static final int PAGE_DIRECT_BUY = 2;
        public static final int PAGE_MANG_HE = 16;
        public static final int PAGE_LUCK = 22;
        public static final int PAGE_YIFAN = 4;
    }

    /**
     * 扭蛋提现类型
     */
    public static class EGG_PUT_FORWARD_TYPE {
        /**
         * Codes start at 1, so 0 matches neither withdrawal target.
         */
        public static final int BALANCE = 1;
        public static final int WEIXIN_WALLET = 2;
    }

    /**
     * 币不够买商品or已达限购上限
     */
    public static class MACHINE_BUY_PRODUCT_STATE {
        /**
         * Codes start at 0 here, unlike the withdrawal types above.
         */
        public static final int MACHINE_BUY = 0;
        public static final int MACHINE_PROORDER = 1;
        public static final int MACHINE_PROORDER_PAY = 2;
    }

    /**
     * 扭蛋结果来源页面
     */
    public static class EGG_RESULT_FROM_TYPE {
        /**
         * This numbering differs from EGG_CABINET_SOURCE_TYPE: yifan is 2 here but 4 there, and
         * direct buy is 3 here but 2 there. A value from one group cannot be passed where the
         * other is expected.
         */
        public static final int TYPE_EGG = 1;
        public static final int TYPE_YIFAN = 2;
        public static final int TYPE_DIRECT_BUY = 3;
        public static final int TYPE_FROM_MANGHE = 4;
    }

    /**
     * 扭蛋消息类型
     */
    public static class MESSAGE_TYPE {
        /**
         * Codes run without gaps from 0 to 3, unlike the source type codes above.
         */
        public static final int  NOTIFY_TYPE = 0;
        public static final int  ZAN_TYPE = 1;
        public static final int  COMMENT_TYPE = 2;
        public static final int  TASK_TYPE = 3;
    }

    public static class POINT_FISH_TYPE {
        /**
         * Only one type is defined, and it starts at 1 rather than 0.
         */
        public static final int TYPE_DEFAULT = 1; //抽中情况
    }

    public static class CATCH_FISH_STATE {
        /**
         * The three states are numbered 0, 1, 2 in order of progress, so a numeric comparison
         * follows that order.
         */
        public static final int CATCH_FISH_STATE_PROGRESS = 0; //还未抽满
        public static final int CATCH_FISH_STATE_CAN_GET = 1; //抽满了可领取
        public static final int CATCH_FISH_STATE_GETED = 2; //已领取
    }
}
