/*
 * Holds the user's profile, tokens and some flags in one MMKV instance. Each value is a delegated
 * property, so reads and writes go straight to storage. `isLoggedIn` is derived from `userId`, and
 * `clearAll` writes null to the entries it lists.
 */
package app.util

import com.tencent.mmkv.MMKV

object UserStore {
    private val store = MMKV.defaultMMKV(1, "CRYPT_KEY_PLACEHOLDER")

    /**
     * A null `String?` default routes reads to `decodeString` with a null fallback, so an unset
     * key reads as null.
     */
    var userId by MmkvProperty(store, "user_id", null as String?)

    var name by MmkvProperty(store, "name", null as String?)

    var nickname by MmkvProperty(store, "nickname", null as String?)

    var avatar by MmkvProperty(store, "avatar", null as String?)

    var mobile by MmkvProperty(store, "mobile", null as String?)

    var ut by MmkvProperty(store, "ut", null as String?)

    var imToken by MmkvProperty(store,"imToken_deviceId",null as String?)

    /**
     * Writing `false as Boolean?` makes the property nullable, so `clearAll` can assign null. The
     * false default still selects `decodeBool` on read.
     */
    var isLookAskLocalList by MmkvProperty(store, "is_look_ask_local_list", false as Boolean?)

    var isLookAgentList by MmkvProperty(store, "is_look_agent_list", false as Boolean?)

    var isRegisterPush by MmkvProperty(store, "isRegisterPush_", false as Boolean?)

    var isShowConversationTips by MmkvProperty(store, "isShowConversationTips", false as Boolean?)

    var companyLon by MmkvProperty(store, "companyLon", null as String?)
    var companyLat by MmkvProperty(store, "companyLat", null as String?)
    var companyAddress by MmkvProperty(store, "companyAddress", null as String?)


    /**
     * A stored empty string counts as logged out, the same as null.
     */
    val isLoggedIn get() = !userId.isNullOrEmpty()

    fun clearAll() {
        userId = null
        name = null
        nickname = null
        avatar = null
        mobile = null
        ut = null
        isLookAgentList = null
        isRegisterPush = null
        isShowConversationTips = null
        companyLon = null
        companyLat = null
        companyAddress = null
    }

    /**
     * Gives direct access to any key in the same store, outside the delegated properties.
     */
    fun getString(key: String): String? {
        return store.getString(key, null)
    }

    fun putString(key: String, value: String?) {
        store.putString(key, value)
    }
}
