/*
 * Keeps app settings as properties of one object, each delegated to MmkvProperty over a single
 * MMKV instance, with the key it is stored under and a default. The store is opened by ID when the
 * object is first used, so MMKV must be initialized before any property here is touched. Several
 * properties share a key with a second name further down, so a write through either name is seen
 * by the other.
 */
package app.util

import com.tencent.mmkv.MMKV

object AppSettings {

    /**
     * Every property below passes this one instance, so all the keys live in the same MMKV file.
     */
    private val store: MMKV = MMKV.mmkvWithID("##app_zfj**") // single-process, the default mode
    var cityId: String? by MmkvProperty(store, "cityId", "1")
    var cityName: String? by MmkvProperty(store, "cityName", "上海")
    var isBusinessCity: String? by MmkvProperty(store, "isBusinessCity", "1")

    var agreeProtocol: Boolean? by MmkvProperty(store, "agreeProtocol", false)

    /**
     * The only property here given a null default rather than a value.
     */
    var deviceId: String? by MmkvProperty(store,"deviceId", null)

    var isRegisterPush:  Boolean? by MmkvProperty(store, "isRegisterPush", false)

    var showQuickLoginButton:  Boolean? by MmkvProperty(store, "showQuickLoginButton", true)//是否展示一键登录按钮

    var showSmartFindHouseCardDate: String? by MmkvProperty(
        store,
        "showSmartFindHouseCardDate",
        ""
    )//经纪人端首页智能找房数据弹窗日期
    var toSmartFindHouseDate: String? by MmkvProperty(
        store,
        "toSmartFindHouseDate",
        ""
    )//经纪人端拨打全网房源下边提示展示日期
    var showSmartFindHouseCard: Boolean? by MmkvProperty(
        store,
        "showSmartFindHouseCard",
        false
    )
    var isToSmartFindHousePage: Boolean? by MmkvProperty(
        store,
        "isToSmartFindHousePage",
        false
    )// 经纪人端首页智能找房数据弹窗进入过智能找房入口
    var lotteryUrl: String? by MmkvProperty(store, "lotteryUrl", "")
    var loginMenuShow: String? by MmkvProperty(store, "loginMenuShow", "")

    /**
     * Sets are stored whole under one key, so adding one host means reading the set, adding to it
     * and writing it back.
     */
    var trustedHosts: Set<String>? by MmkvProperty(store, "trustedHosts", emptySet())

    //搜索:常用词条
    var commonTerms: Set<String>? by MmkvProperty(store, "commonTerms", emptySet())

    //搜索:常用词条列表的缓存时间
    var commonTermsCacheTime: Long? by MmkvProperty(store, "commonTermsCacheTime", 0L)

    //视频：上滑提示已显示
    var hasShowVideoSlideTips: Boolean? by MmkvProperty(store, "hasShowVideoSlideTips", false)
    /**
     * The key is spelled differently from the property name; changing either the key or the
     * property name alone would stop reading the values already stored.
     */
    var androidId: String? by MmkvProperty(store, "android_id", "")

    //震动二次弹框权限
    var hasShowPermissionDialog: Boolean? by MmkvProperty(store, "hasShowPermissionDialog", false)

    /**
     * Second names some callers use for the settings above: each reads and writes the same key.
     * agreeProtocol2 gates analytics on the privacy agreement.
     */
    var agreeProtocol2: Boolean? by MmkvProperty(store, "agreeProtocol", false)
    /**
     * Each second name passes the same default as its first name, so both names fall back to the
     * same value, here "1" for cityId.
     */
    var cityId2: String? by MmkvProperty(store, "cityId", "1")
    var cityName2: String? by MmkvProperty(store, "cityName", "上海")
    var isBusinessCity2: String? by MmkvProperty(store, "isBusinessCity", "1")
    /**
     * Matches deviceId's null default; giving it a value would make the two names disagree while
     * the key is unset.
     */
    var deviceId2: String? by MmkvProperty(store, "deviceId", null)
    var showQuickLoginButton2: Boolean? by MmkvProperty(store, "showQuickLoginButton", true)
    var loginMenuShow2: String? by MmkvProperty(store, "loginMenuShow", "")
    var lotteryUrl2: String? by MmkvProperty(store, "lotteryUrl", "")
    var commonTerms2: Set<String>? by MmkvProperty(store, "commonTerms", emptySet())
    var commonTermsCacheTime2: Long? by MmkvProperty(store, "commonTermsCacheTime", 0L)
}
