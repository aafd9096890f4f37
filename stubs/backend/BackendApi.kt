// Stand-in for the app's backend server: the endpoint logic behind BackendServer, over the seed data and what the app wrote.
package backend

import org.json.JSONArray
import org.json.JSONObject
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Answers each path with the `{code, msg, result}` envelope (code 0 is success), using the field
 * names of the DTOs in com.lanmetor.dto. Not thread-safe: BackendServer calls it under its lock.
 */
internal class BackendApi(private val seed: JSONObject) {
    /** Set once by BackendServer.start; the seed's pictures are then answered under this server's files/seed/. */
    var baseUrl = ""
        set(value) { field = value; localize(seed) }

    private val cities = seed.objs("cities")
    private val districts = seed.objs("districts")
    private val areas = districts.flatMap { d ->
        d.objs("areas").onEach { it.put("fid", d.s("id")).put("fname", d.s("name")).put("city_id", d.s("city_id")) }
    }
    private val lines = seed.objs("subways")
    private val stations = lines.flatMap { l ->
        l.objs("stations").onEach { it.put("fid", l.s("id")).put("line_name", l.s("name")).put("city_id", l.s("city_id")) }
    }
    private val subdistricts = seed.objs("subdistricts")
    private val houses = seed.objs("houses")
    private val agents = seed.objs("agents")
    private val users = seed.objs("users")
    private val qaTags = seed.objs("qa_tags")
    private val qa = seed.objs("qa")
    private val subComments = seed.objs("subdistrict_comments")
    private val sublets = seed.objs("sublets")
    private val topics = seed.objs("topics")
    private val quickQuestions = seed.strs("quick_questions")
    private val phrases = seed.getJSONObject("im_phrases")
    private val groups = seed.objs("groups")

    // What the app wrote.
    val smsCodes = HashMap<String, String>()
    val files = HashMap<String, ByteArray>()
    private val sessions = HashMap<String, String>()
    private val guests = HashMap<String, JSONObject>()
    private val favSubdistricts = HashMap<String, MutableList<String>>()
    private val favAgents = HashMap<String, MutableList<String>>()
    private val demands = ArrayList<JSONObject>()
    private val votes = HashMap<String, Int>()
    private val groupMembers = HashMap<String, MutableSet<String>>()
    private val consults = HashMap<String, Int>()
    private val events = ArrayList<JSONObject>()
    private val messages = ArrayList<JSONObject>()
    private var nextId = 100000L

    private fun newId() = (nextId++).toString()

    fun handle(req: Req): JSONObject? = when (req.path) {
        "user/captcha/zhaofang/check" -> sendSmsCode(req)
        "user/zhaofang/login" -> login(req)
        "user/zhaofang/onekey/login" -> fail(1, "一键登录不可用，请使用验证码登录")
        "Index/getVerifyUrl" -> verifyUrl(req)
        "Index/indexMain" -> indexMain(req)
        "Index/getBusinessCity" -> ok(arr(cities.map { j("city_id" to it.s("city_id"), "city_name" to it.s("city_name"), "is_business" to it.s("is_business")) }))
        "Index/getAreaAndSubway" -> areaAndSubway(req)
        "Index/selectAreaInfo" -> hotAreas(req)
        "Index/smartSearch" -> smartSearch(req)
        "Index/loginPush" -> { user(req)?.put("register_id", req["register_id"]); ok("ok") }
        "Index/resetJpushDevice" -> { users.find { it.s("user_id") == req["user_id"] }?.remove("register_id"); ok("ok") }
        "Index/getObjectStorageConfig" -> storageConfig()
        "User/getUserInfo" -> withUser(req) { ok(userInfo(it)) }
        "User/editUserInfo" -> withUser(req) { editUserInfo(req, it) }
        "User/getSetting" -> withUser(req) { ok(j("open_recommend" to it.s("open_recommend").ifEmpty { "1" })) }
        "User/editSetting" -> withUser(req) { it.put("open_recommend", req["open_recommend"]); ok("ok") }
        "User/cancelUser" -> withUser(req) { cancelUser(req, it) }
        "House/newHouseList" -> houseList(req)
        "House/recListByNoList" -> recHouseList(req)
        "House/mainHotSubdistrictList" -> hotSubdistricts(req)
        "House/houseCardDetail" -> houseCardDetail(req)
        "Subdistrict/subdistrictDetail" -> subdistrictDetail(req)
        "Subdistrict/subdistrictPhotoList" -> subdistrictPhotos(req)
        "Subdistrict/subdistrictVideoList" -> subdistrictVideos(req)
        "Subdistrict/subdistrictVideoDetail" -> subdistrictVideoDetail(req)
        "Subdistrict/searchSubdistrict" -> searchSubdistrict(req)
        "Subdistrict/getAgencyListBySubdistrict" -> agenciesBySubdistrict(req)
        "Subdistrict/getAgencyBySubdistrict" -> agencyBySubdistrict(req)
        "Subdistrict/searchSubdistrictAgent" -> searchSubdistrictAgent(req)
        "Operator/goodOperatorList" -> goodOperators(req)
        "Operator/getRentInfoNew" -> rentInfoNew(req)
        "Operator/getNearAgentList" -> nearAgents(req)
        "Operator/userConnectOperator" -> connectOperator(req)
        "Operator/getAgencyCardInfo" -> agencyCard(req)
        "Collect/userCollect" -> withUser(req) { collectAgent(req, it) }
        "Collect/addCollect" -> withUser(req) { u -> toggle(favSubdistricts, u, req["subdistrict_id"], true); ok("收藏成功") }
        "Collect/cancelCollect" -> withUser(req) { u -> toggle(favSubdistricts, u, req["subdistrict_id"], false); ok("已取消收藏") }
        "Collect/myCollectList" -> withUser(req) { collectedSubdistricts(req, it) }
        "Collect/getCollectList" -> withUser(req) { collectedAgents(req, it) }
        "AskMan/tagList" -> ok(tabs())
        "AskMan/commentList" -> qaList(req)
        "AskMan/commentDetail" -> qaDetail(req)
        "AskMan/commentLike" -> withUser(req) { likeQa(req, it) }
        "AskMan/addComment" -> withUser(req) { addQa(req, it) }
        "AskMan/localSay" -> localSay(req)
        "AskMan/topicVote" -> withUser(req) { voteTopic(req, it) }
        "AskMan/quickAsk" -> ok(j("list" to arr(quickQuestions)))
        "Comment/commentList" -> subdistrictQaList(req)
        "Comment/addComment" -> withUser(req) { addSubdistrictQa(req, it) }
        "Comment/myQuestionList" -> withUser(req) { myQuestions(req, it) }
        "Comment/waitMyAnswer" -> withUser(req) { waitMyAnswer(req, it) }
        "Sublet/localSubletList" -> localSublets(req)
        "Sublet/subletList" -> withUser(req) { u -> ok(j("list" to arr(sublets.filter { it.s("user_id") == u.s("user_id") }.map { mySublet(it) }))) }
        "Sublet/subletDetail" -> subletDetail(req)
        "Sublet/addSublet", "Sublet/editSublet" -> withUser(req) { saveSublet(req, it) }
        "Sublet/delSublet" -> withUser(req) { u -> ok(if (sublets.removeIf { it.s("id") == req["id"] && it.s("user_id") == u.s("user_id") }) "已删除" else "") }
        "Sublet/subletPop" -> subletPop(req)
        "Demand/demandList" -> withOwner(req) { ok(demandResp(req, it, null)) }
        "Demand/submitFormInfo" -> withOwner(req) { submitDemand(req, it) }
        "Demand/delDemand" -> withOwner(req) { u -> ok(if (demands.removeIf { it.s("id") == req["demand_id"] && it.s("user_id") == u.s("user_id") }) "已删除" else "") }
        "Demand/getAllDemandAgencyList" -> withOwner(req) { demandAgencies(it) }
        "Demand/shootList" -> withOwner(req) { shootList(req, it) }
        "Demand/getSubdistrictListByMainPage" -> recSubdistricts(req)
        "LocalRent/allotUserWay" -> allotUserWay(req)
        "Kdy/getHouseDetail" -> kdyHouse(req)
        "Kdy/getNearSubdistrict" -> kdyNear(req)
        "Kdy/addZhaofangjunClue" -> withUser(req) { addClue(req, it) }
        "Im/getImToken" -> withUser(req) { ok(j("token" to imToken(imId(it)))) }
        "Im/getImUser" -> imUser(req)
        "Im/getImGroupInfo" -> groups.find { it.s("im_group_id") == req["im_group_id"] }?.let { ok(j("im_group_info" to groupJson(it))) } ?: fail(1, "群不存在")
        "Im/joinGroup" -> withUser(req) { joinGroup(req, it) }
        "Im/sendImMsg" -> withUser(req) { sendImMsg(req, it) }
        "Im/sendImMsgByScene" -> withUser(req) { sendImMsgByScene(req, it) }
        "Im/atSomeOne" -> { events.add(j("type" to "at", "im_uid" to req["im_uid"], "at_im_uid" to req["at_im_uid"])); ok("ok") }
        "Im/imCommonMsg" -> ok(j("msg_list" to arr(phrases.optJSONArray(req["type"])?.let { a -> List(a.length()) { a.optString(it) } } ?: emptyList<String>())))
        "Im/imDetailInfo" -> imDetailInfo(req)
        "Im/clickImTopBtn" -> withUser(req) { clickImTopButton(req, it) }
        "Im/imBtnCallback" -> withUser(req) { imButtonCallback(req, it) }
        "Im/findHouseStrategy" -> findHouseStrategy(req)
        "im/connect" -> imUserOf(req["token"])?.let { ok(j("user_id" to it)) } ?: fail(1, "token 无效")
        "im/send" -> imUserOf(req["token"])?.let { me ->
            val record = req["record"].let { if (it.startsWith("{")) JSONObject(it) else j("type" to req["type"], "targetId" to req["targetId"], "objectName" to req["objectName"], "content" to req["content"]) }
            ok(storeRecord(me, record))
        } ?: fail(1, "token 无效")
        "im/fetch" -> imUserOf(req["token"])?.let { ok(arr(fetch(it, req["after"].toLongOrNull() ?: 0, req["type"], req["targetId"]))) } ?: fail(1, "token 无效")
        else -> null
    }

    // ---- envelope, session, lookups ----

    private fun ok(result: Any?) = envelope(0, "success", result)

    private fun fail(code: Int, msg: String) = envelope(code, msg, null)

    private fun token(req: Req) = req.header("ut", "token", "Authorization").removePrefix("Bearer ").ifEmpty { req["ut"] }

    private fun device(req: Req) = "device:" + req.header("device_id", "deviceId", "device-id").ifEmpty { "guest" }

    private fun user(req: Req): JSONObject? {
        val id = sessions[token(req)] ?: return null
        return users.find { it.s("user_id") == id }
    }

    private fun withUser(req: Req, block: (JSONObject) -> JSONObject): JSONObject = user(req)?.let(block) ?: fail(401, "请先登录")

    /** Demands can be left signed out: a request with no token acts for a guest keyed by its device id. */
    private fun withOwner(req: Req, block: (JSONObject) -> JSONObject): JSONObject =
        if (token(req).isEmpty()) block(guests.getOrPut(device(req)) { j("user_id" to device(req)) }) else withUser(req, block)

    private fun imId(u: JSONObject) = "lr_" + u.s("user_id")

    private fun area(id: String) = areas.find { it.s("id") == id }
    private fun district(id: String) = districts.find { it.s("id") == id }
    private fun station(id: String) = stations.find { it.s("id") == id }
    private fun sub(id: String) = subdistricts.find { it.s("id") == id }
    private fun house(id: String) = houses.find { it.s("id") == id }
    private fun agent(id: String) = agents.find { it.s("operator_id") == id || it.s("agency_user_id") == id }
    private fun housesOf(sub: JSONObject) = houses.filter { it.s("subdistrict_id") == sub.s("id") }
    private fun agentsOfArea(areaId: String) = agents.filter { areaId in it.strs("area_ids") }.sortedByDescending { it.s("score") }
    private fun cityOfArea(areaId: String) = area(areaId)?.s("city_id") ?: district(areaId)?.s("city_id") ?: ""

    /**
     * The request's city: the one its area, subdistrict or subway station lies in, else its city_id
     * field or header, else 上海 ("1", the app's default).
     */
    private fun city(req: Req): String = cityOfArea(req["area_id"]).ifEmpty { sub(req["subdistrict_id"])?.let { subCity(it) } ?: "" }
        .ifEmpty { station(req["subway_id"])?.s("city_id") ?: lines.find { it.s("id") == req["subway_id"] }?.s("city_id") ?: "" }
        .ifEmpty { req["city_id"] }.ifEmpty { req.header("city_id", "cityId", "city-id") }.ifEmpty { "1" }

    private fun cityName(id: String) = cities.find { it.s("city_id") == id }?.s("city_name") ?: ""

    /** Whether something in area [areaId] passes the filter [filter], an area id or a district id ("" passes all). */
    private fun inArea(areaId: String, filter: String) = filter.isEmpty() || filter == "0" || areaId == filter || area(areaId)?.s("fid") == filter

    private fun subCity(sub: JSONObject) = cityOfArea(sub.s("area_id"))

    private fun <T> List<T>.page(req: Req): List<T> {
        val size = req.int("S", req.int("pageSize", req.int("pageLimit", 10))).coerceAtLeast(1)
        return drop((req.int("P", req.int("page", 1)).coerceAtLeast(1) - 1) * size).take(size)
    }

    private fun now(pattern: String = "yyyy-MM-dd HH:mm") = SimpleDateFormat(pattern, Locale.CHINA).format(Date())

    private fun metres(lon1: Double, lat1: Double, lon2: Double, lat2: Double): Int {
        val r = Math.PI / 180
        val h = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lon2 - lon1) * r / 2).pow(2)
        return (2 * 6371000 * asin(sqrt(h))).toInt()
    }

    private fun rent(h: JSONObject) = h.s("month_rent").toIntOrNull() ?: 0

    /** Average (or lowest) rent of [hs] per hire way: 1 whole flat, 2 shared. */
    private fun price(hs: List<JSONObject>, hireWay: String, lowest: Boolean = false): Int {
        val rents = hs.filter { it.s("hire_way") == hireWay }.map { rent(it) }
        return if (rents.isEmpty()) 0 else if (lowest) rents.min() else rents.average().toInt()
    }

    private fun layout(h: JSONObject) = "${h.s("bedroom")}室${h.s("livingroom")}厅 ${h.s("size")}㎡"

    private fun hireWayName(hireWay: String) = if (hireWay == "2") "合租" else "整租"

    private fun subwayDesc(sub: JSONObject): String {
        val st = station(sub.s("station_id")) ?: return ""
        val d = metres(sub.optDouble("lon"), sub.optDouble("lat"), st.s("lon").toDouble(), st.s("lat").toDouble())
        return "距${st.s("line_name")}${st.s("name")}站约${d}米"
    }

    private fun person(id: String): Triple<String, String, Boolean> {
        agent(id)?.let { return Triple(it.s("nickname"), it.s("head_img"), true) }
        val u = users.find { it.s("user_id") == id || imId(it) == id } ?: return Triple("已注销用户", "", false)
        return Triple(u.s("nickname"), u.s("head_portrait"), false)
    }

    // ---- login and account ----

    private fun verifyUrl(req: Req): JSONObject {
        if (!req["mobile"].matches(Regex("1\\d{10}"))) return fail(1, "手机号不正确")
        return ok(j("url" to "${baseUrl}captcha?mobile=${req["mobile"]}"))
    }

    /** The captcha passes with any non-empty ticket; then an SMS code is made for the phone and logged. */
    private fun sendSmsCode(req: Req): JSONObject {
        val mobile = req["mobile"]
        if (!mobile.matches(Regex("1\\d{10}"))) return fail(1, "手机号不正确")
        if (req["ticket"].isEmpty() && req["csessionid"].isEmpty()) return fail(1, "人机验证未通过")
        // The six-digit code is only kept in smsCodes and printed to standard output; no text
        // message is sent to the phone, as a real SMS login would do.
        val code = (100000 + (Math.random() * 900000).toInt()).toString()
        smsCodes[mobile] = code
        println("[backend] SMS code for $mobile: $code")
        return ok("验证码已发送")
    }

    private fun login(req: Req): JSONObject {
        val mobile = req["mobile"]
        val code = req["smsCode"].ifEmpty { req["vcode"] }
        if (smsCodes[mobile] == null || smsCodes[mobile] != code) return fail(1, "验证码错误")
        smsCodes.remove(mobile)
        val u = users.find { it.s("mobile") == mobile } ?: j(
            "user_id" to newId(), "mobile" to mobile, "nickname" to "用户${mobile.takeLast(4)}", "head_portrait" to "",
            "user_gender" to "0", "user_birthday" to "", "weixin_no" to "", "open_recommend" to "1", "register_entrance" to req["register_entrance"],
        ).also { users.add(it) }
        demands.filter { it.s("user_id") == device(req) }.forEach { it.put("user_id", u.s("user_id")) }
        val ut = "ut_" + newId() + "_" + u.s("user_id")
        sessions[ut] = u.s("user_id")
        return ok(j("ut" to ut, "user_id" to u.s("user_id"), "name" to u.s("nickname"), "nickname" to u.s("nickname"), "head_portrait" to u.s("head_portrait"), "mobile" to mobile))
    }

    private fun userInfo(u: JSONObject) = j(
        "user_id" to u.s("user_id"), "head_portrait" to u.s("head_portrait"), "nickname" to u.s("nickname"), "user_gender" to u.s("user_gender"),
        "user_birthday" to u.s("user_birthday"), "weixin_no" to u.s("weixin_no"), "company_address" to u.s("company_address"),
        "company_lon" to u.s("company_lon"), "company_lat" to u.s("company_lat"),
    )

    private fun editUserInfo(req: Req, u: JSONObject): JSONObject {
        for (key in listOf("head_portrait", "nickname", "user_gender", "user_birthday", "weixin_no")) {
            if (req[key].isNotEmpty()) u.put(key, if (key == "head_portrait") objectUrl(req[key]) else req[key])
        }
        return ok(j("show_head_url" to u.s("head_portrait")))
    }

    private fun cancelUser(req: Req, u: JSONObject): JSONObject {
        val mobile = req["mobile"]
        if (mobile != u.s("mobile")) return fail(1, "手机号与当前账号不一致")
        if (smsCodes[mobile] == null || smsCodes[mobile] != req["verify_code"]) return fail(1, "验证码错误")
        smsCodes.remove(mobile)
        val id = u.s("user_id")
        users.remove(u)
        sessions.values.removeAll { it == id }
        sublets.removeIf { it.s("user_id") == id }
        demands.removeIf { it.s("user_id") == id }
        favSubdistricts.remove(id)
        favAgents.remove(id)
        return ok("注销成功")
    }

    // ---- index ----

    private fun indexMain(req: Req): JSONObject {
        val u = user(req)
        // A guest (no token) owns its demands by its device, as withOwner keys them.
        val owner = u?.s("user_id") ?: device(req).takeIf { token(req).isEmpty() }
        val mine = demands.lastOrNull { owner != null && it.s("user_id") == owner }
        val city = city(req)
        val areaId = mine?.s("area_id")?.takeIf { it.isNotEmpty() } ?: areas.firstOrNull { it.s("city_id") == city }?.s("id") ?: ""
        val location = area(areaId)?.let { a ->
            j("area_id" to a.s("id"), "area_name" to a.s("name"), "num" to subdistricts.filter { it.s("area_id") == a.s("id") }.sumOf { housesOf(it).size }.toString())
        }
        val guess = mine?.let {
            j("area_id" to it.s("area_id"), "area_name" to (area(it.s("area_id"))?.s("name") ?: ""), "hire_way" to it.s("hire_way"),
                "hire_way_name" to hireWayName(it.s("hire_way")), "start_price" to it.s("start_price"), "end_price" to it.s("end_price"), "quick_generate" to "1")
        }
        val noDemand = if (owner != null && mine == null) "1" else "0"
        return ok(j(
            "show_demand_page" to noDemand, "show_demand_float" to noDemand, "quick_login" to "0", "lottery_url" to (cities.find { it.s("city_id") == city }?.s("lottery_url") ?: ""), "menu_show" to "1",
            "select_info" to j("location" to location, "guess_like" to guess),
        ))
    }

    private fun areaJson(a: JSONObject) = j("id" to a.s("id"), "fid" to a.s("fid"), "name" to a.s("name"), "level" to "2", "lon" to a.s("lon"), "lat" to a.s("lat"))

    private fun areaAndSubway(req: Req): JSONObject {
        val city = req["city_id"].ifEmpty { city(req) }
        return ok(j(
            "arealist" to arr(districts.filter { it.s("city_id") == city }.map { d ->
                j("id" to d.s("id"), "name" to d.s("name"), "pinyin" to d.s("pinyin"), "rightList" to arr(areas.filter { it.s("fid") == d.s("id") }.map { areaJson(it) }))
            }),
            "subwaylist" to arr(lines.filter { it.s("city_id") == city }.map { l ->
                j("id" to l.s("id"), "name" to l.s("name"), "rightList" to arr(stations.filter { it.s("fid") == l.s("id") }.map { s ->
                    j("id" to s.s("id"), "fid" to s.s("fid"), "name" to s.s("name"), "area_id" to s.s("area_id"), "lon" to s.s("lon"), "lat" to s.s("lat"), "subway_pinyin" to s.s("pinyin"))
                }))
            }),
        ))
    }

    /** The city's areas, most houses first. */
    private fun hotAreas(req: Req): JSONObject {
        val city = city(req)
        val list = areas.filter { it.s("city_id") == city }.sortedByDescending { a -> subdistricts.filter { it.s("area_id") == a.s("id") }.sumOf { housesOf(it).size } }
        return ok(j("area_list" to arr(list.map {
            j("fid" to it.s("fid"), "fname" to it.s("fname"), "id" to it.s("id"), "lat" to it.s("lat"), "level" to 2, "lon" to it.s("lon"), "name" to it.s("name"), "pinyin" to it.s("pinyin"))
        })))
    }

    /** Districts (level 1), areas (2), subdistricts (3) and subway stations (4) whose name holds the keyword. */
    private fun smartSearch(req: Req): JSONObject {
        val key = req["keyword"].ifEmpty { req["key"] }.trim()
        val city = city(req)
        if (key.isEmpty()) return ok(j("r" to arr(emptyList())))
        fun item(level: Int, id: String, name: String, title: String, lon: String, lat: String, num: Int) = j(
            "is_search_department" to "0", "lat" to lat, "lon" to lon, "level" to level.toString(), "name" to name, "num" to num.toString(),
            "numFound" to num.toString(), "relation_id" to id, "search_params" to key, "title" to title,
        )
        val items = districts.filter { it.s("city_id") == city && key in it.s("name") }.map { d ->
            val a = areas.filter { it.s("fid") == d.s("id") }
            item(1, d.s("id"), d.s("name"), "区域", a.firstOrNull()?.s("lon") ?: "", a.firstOrNull()?.s("lat") ?: "", subdistricts.count { s -> a.any { it.s("id") == s.s("area_id") } })
        } + areas.filter { it.s("city_id") == city && key in it.s("name") }.map { a ->
            item(2, a.s("id"), a.s("name"), "商圈 · ${a.s("fname")}", a.s("lon"), a.s("lat"), subdistricts.count { it.s("area_id") == a.s("id") })
        } + subdistricts.filter { subCity(it) == city && (key in it.s("name") || key in it.s("address")) }.map { s ->
            item(3, s.s("id"), s.s("name"), "小区 · ${area(s.s("area_id"))?.s("name")}", s.optDouble("lon").toString(), s.optDouble("lat").toString(), housesOf(s).size)
        } + stations.filter { it.s("city_id") == city && key in it.s("name") }.map { st ->
            item(4, st.s("id"), st.s("name"), "地铁 · ${st.s("line_name")}", st.s("lon"), st.s("lat"), subdistricts.count { it.s("station_id") == st.s("id") })
        }
        return ok(j("r" to arr(items)))
    }

    /** Points the seed's picture addresses (on a host that does not exist here) at files/seed/, which BackendServer serves. */
    private fun localize(node: Any?) {
        fun local(v: Any?): Any? = if (v is String && v.startsWith(SEED_PICTURES)) objectUrl("seed/" + v.removePrefix(SEED_PICTURES)) else v.also { localize(it) }
        when (node) {
            is JSONObject -> node.keys().asSequence().toList().forEach { node.put(it, local(node.get(it))) }
            is JSONArray -> for (i in 0 until node.length()) node.put(i, local(node.get(i)))
        }
    }

    /** The app uploads into the storage config's end_point and upload_all folder and sends the bare key, served under files/; full URLs (seed data) stay. */
    private fun objectUrl(key: String) = if (key.contains("://")) key else baseUrl + "files/" + key

    /**
     * The credentials and bucket are the fixed value "local" and the end point is this server's
     * own base URL, where a real backend hands out credentials for its object storage. The
     * expiration is one hour from now, formatted in UTC.
     */
    private fun storageConfig(): JSONObject {
        val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        return ok(j(
            "secret_key" to "local", "secret_id" to "local", "token" to newId(), "upload_all" to UPLOAD_FOLDER, "end_point" to baseUrl,
            "bucket" to "local", "expiration" to iso.format(Date(System.currentTimeMillis() + 3600_000)), "type" to 0, "start_date" to iso.format(Date()),
        ))
    }

    // ---- houses and subdistricts ----

    private fun operatorJson(a: JSONObject, u: JSONObject?, goodAtAsText: Boolean = false): JSONObject {
        val own = houses.filter { it.s("agent") == a.s("operator_id") }
        val good = a.strs("good_at")
        val rank = agents.filter { it.s("city_id") == a.s("city_id") }.sortedByDescending { it.s("score") }.indexOf(a) + 1
        val weeks = (a.n("done_years").coerceAtLeast(1) * 52)
        return j(
            "id" to a.s("operator_id"), "operator_id" to a.s("operator_id"), "agency_user_id" to a.s("agency_user_id"), "area_id" to a.strs("area_ids").firstOrNull(),
            "agent_score" to a.s("score"), "deal_cnt" to a.s("deal_cnt"), "done_years" to a.s("done_years"),
            "good_at_field" to if (goodAtAsText) good.joinToString("、") else arr(good), "head_img" to a.s("head_img"),
            "hire_way_1_cnt" to own.count { it.s("hire_way") == "1" }.toString(), "hire_way_2_cnt" to own.count { it.s("hire_way") == "2" }.toString(),
            "is_auth" to "1", "is_collect" to if (u != null && favAgents[u.s("user_id")]?.contains(a.s("operator_id")) == true) "1" else "0",
            "last_7_deal_cnt" to (a.n("deal_cnt") / weeks).coerceAtLeast(1).toString(), "last_7_service_cnt" to a.s("service_cnt"), "last_7_ask_cnt" to a.s("ask_cnt"),
            "nickname" to a.s("nickname"), "operator_sort" to rank.toString(), "praise_cnt" to a.s("praise_cnt"),
            "rent_rate" to "${if (a.n("deal_cnt") == 0) 0 else a.n("praise_cnt") * 100 / a.n("deal_cnt")}%",
            "know_area" to a.strs("area_ids").mapNotNull { area(it)?.s("name") }.joinToString("、"), "show_news" to "", "has_card" to "1",
            "is_online" to a.s("online"), "show_labels" to good.joinToString(" "), "activeDay" to "", "evaluation" to "",
        )
    }

    private fun videoOperator(a: JSONObject) = j(
        "nickname" to a.s("nickname"), "head_img" to a.s("head_img"), "agency_user_id" to a.s("agency_user_id"), "agent_score" to a.s("score"),
        "hire_way_1_cnt" to houses.count { it.s("agent") == a.s("operator_id") && it.s("hire_way") == "1" }.toString(),
        "hire_way_2_cnt" to houses.count { it.s("agent") == a.s("operator_id") && it.s("hire_way") == "2" }.toString(),
        "operator_id" to a.s("operator_id"), "good_at_field" to arr(a.strs("good_at")), "last_7_ask_cnt" to a.s("ask_cnt"),
        "house_area_desc" to a.strs("area_ids").mapNotNull { area(it)?.s("name") }.joinToString("、"),
    )

    private fun videoHouse(h: JSONObject): JSONObject {
        val s = sub(h.s("subdistrict_id"))!!
        val v = h.optJSONObject("video") ?: JSONObject()
        return j(
            "house_id" to h.s("id"), "city_id" to subCity(s), "area_id" to s.s("area_id"), "subdistrict_id" to s.s("id"), "subdistrict_name" to s.s("name"),
            "house_area_desc" to layout(h), "house_type" to "${h.s("bedroom")}室${h.s("livingroom")}厅", "image_list" to arr(h.strs("images")),
            "house_source" to h.s("source").ifEmpty { "zfj" }, "hire_way" to h.s("hire_way"), "hire_way_name" to hireWayName(h.s("hire_way")), "month_rent" to h.s("month_rent"),
            "video_info" to j("video_id" to h.s("id"), "video_cover_url" to v.s("cover"), "video_url" to v.s("url")),
        )
    }

    /** A home-list card: one subdistrict and the houses of it that passed the filters. */
    private fun houseCard(s: JSONObject, matched: List<JSONObject>, u: JSONObject?, rec: Boolean = false): JSONObject {
        val all = housesOf(s)
        val a = area(s.s("area_id"))
        val first = matched.firstOrNull() ?: all.firstOrNull()
        val houseAgents = (matched.ifEmpty { all }).mapNotNull { agent(it.s("agent")) }.distinct()
        val top = houseAgents.firstOrNull() ?: agentsOfArea(s.s("area_id")).firstOrNull()
        val video = all.firstOrNull { it.has("video") }
        return j(
            "area_fid" to a?.s("fid"), "area_id" to s.s("area_id"), "area_name" to a?.s("name"),
            "avg_price_info" to j("hire_way_1" to price(all, "1"), "hire_way_2" to price(all, "2")),
            "pop_price_info" to j("hire_way_1" to price(all, "1", true), "hire_way_2" to price(all, "2", true)),
            "head_img_list" to arr(houseAgents.map { it.s("head_img") }), "house_area_desc" to first?.let { layout(it) }, "house_tags" to arr(s.strs("tags")),
            "house_title" to (first?.s("title") ?: s.s("name")), "image_list" to arr(s.strs("photos") + matched.flatMap { it.strs("images") }),
            "more_info" to j("help_cnt" to qa.count { it.s("area_id") == s.s("area_id") }, "nearby_server_cnt" to agentsOfArea(s.s("area_id")).size),
            "subdistrict_id" to s.s("id"), "subdistrict_name" to s.s("name"), "subway_desc" to subwayDesc(s), "consult_cnt" to (consults[s.s("id")] ?: 0).toString(),
            "agency_user_id" to top?.s("agency_user_id"), "main_image" to s.strs("photos").firstOrNull(), "show_labels" to arr(s.strs("tags")),
            "video_data" to video?.let { v -> agent(v.s("agent"))?.let { j("house_info" to videoHouse(v), "operator_info" to videoOperator(it)) } },
            "hire_way_cnt" to all.size.toString(), "is_village" to "1", "operator" to top?.let { operatorJson(it, u) }, "isRecList" to rec,
        )
    }

    private fun houseList(req: Req): JSONObject {
        val city = city(req)
        val areaId = req["area_id"]
        val subway = req["subway_id"]
        val low = req["start_price"].toIntOrNull() ?: 0
        val high = req["end_price"].toIntOrNull()?.takeIf { it > 0 } ?: Int.MAX_VALUE
        val key = req["keyword"].trim()
        val lon = req["lon"].toDoubleOrNull()
        val lat = req["lat"].toDoubleOrNull()
        val distance = req["distance"].toDoubleOrNull()?.let { if (it <= 50) it * 1000 else it }
        val u = user(req)
        val cards = subdistricts.filter { s ->
            val a = area(s.s("area_id"))
            subCity(s) == city && inArea(s.s("area_id"), areaId) &&
                (subway.isEmpty() || s.s("station_id") == subway || station(s.s("station_id"))?.s("fid") == subway) &&
                (key.isEmpty() || listOf(s.s("name"), s.s("address"), a?.s("name") ?: "", a?.s("fname") ?: "").any { key in it }) &&
                (lon == null || lat == null || distance == null || metres(lon, lat, s.optDouble("lon"), s.optDouble("lat")) <= distance)
        }.map { s -> s to housesOf(s).filter { rent(it) in low..high } }
            .filter { it.second.isNotEmpty() }
            .sortedByDescending { (_, hs) -> hs.maxOf { it.s("created") } }
            // A point (the company's address) orders the list by distance from it, nearest first.
            .let { l -> if (lon == null || lat == null) l else l.sortedBy { (s, _) -> metres(lon, lat, s.optDouble("lon"), s.optDouble("lat")) } }
        val group = groups.find { areaId.isNotEmpty() && inArea(it.s("area_id"), areaId) } ?: groups.find { cityOfArea(it.s("area_id")) == city }
        return ok(j(
            "house_cnt" to cards.sumOf { it.second.size }, "house_list" to arr(cards.page(req).map { (s, hs) -> houseCard(s, hs, u) }), "list_cnt" to cards.size,
            "city_name" to cityName(city), "city_id" to city, "im_group_info" to group?.let { groupJson(it) },
        ))
    }

    /** When a search finds nothing: the city's other subdistricts, most houses first. */
    private fun recHouseList(req: Req): JSONObject {
        val city = city(req)
        val key = req["keyword"].trim()
        val u = user(req)
        val list = subdistricts.filter { subCity(it) == city && (key.isEmpty() || key !in it.s("name")) && housesOf(it).isNotEmpty() }
            .sortedByDescending { housesOf(it).size }
        return ok(j(
            "house_cnt" to list.sumOf { housesOf(it).size }, "house_list" to arr(list.map { houseCard(it, housesOf(it), u, true) }), "list_cnt" to list.size,
            "city_name" to cityName(city), "city_id" to city,
        ))
    }

    private fun hotSubdistricts(req: Req): JSONObject {
        val areaId = req["area_id"].ifEmpty { areas.firstOrNull { it.s("city_id") == city(req) }?.s("id") ?: "" }
        val a = area(areaId)
        val key = req["keyword"].ifEmpty { req["distinct_name"] }.trim()
        val asks = qa.filter { inArea(it.s("area_id"), areaId) }
        val robot = agentsOfArea(areaId).firstOrNull()
        return ok(j(
            "area_name" to a?.s("name"),
            "comment_card" to j(
                "area_name" to a?.s("name"), "num" to asks.size.toString(), "hot_comment" to arr(asks.sortedByDescending { it.objs("replies").size }.take(3).map { it.s("content") }),
                "img_list" to arr(asks.map { person(it.s("user_id")).second }.distinct().take(5)),
                "sublet_list" to arr(sublets.filter { it.n("check_status") == 1 && inArea(it.s("area_id"), areaId) }.map {
                    j("id" to it.s("id"), "hire_way" to it.s("hire_way"), "month_rent" to it.s("month_rent"), "sublet_img" to it.strs("images").firstOrNull(), "subdistrict_name" to it.s("subdistrict_name"))
                }),
            ),
            "topic_card" to arr(topics.filter { inArea(it.s("area_id"), areaId) }.map { topicJson(it, user(req)) }),
            "search_card" to arr(subdistricts.filter { inArea(it.s("area_id"), areaId) && (key.isEmpty() || key in it.s("name")) }
                .sortedByDescending { housesOf(it).size }.map { j("subdistrict_id" to it.s("id"), "subdistrict_name" to it.s("name")) }),
            "robot_card" to robot?.let {
                j("nickname" to it.s("nickname"), "agency_user_id" to it.s("agency_user_id"), "head_img" to it.s("head_img"), "good_at_field" to arr(it.strs("good_at")),
                    "area_id" to areaId, "area_name" to a?.s("name"), "area_desc" to "${a?.s("name")}有${subdistricts.count { s -> s.s("area_id") == areaId }}个小区在租")
            },
        ))
    }

    private fun houseCardDetail(req: Req): JSONObject {
        val h = house(req["house_id"]) ?: return fail(1, "房源不存在")
        val s = sub(h.s("subdistrict_id"))!!
        return ok(j(
            "area_id" to s.s("area_id"), "city_id" to subCity(s).toIntOrNull(), "house_area_desc" to layout(h), "house_id" to h.s("id"),
            "house_type" to "${hireWayName(h.s("hire_way"))} · ${h.s("bedroom")}室${h.s("livingroom")}厅", "image_list" to arr(h.strs("images")),
            "month_rent" to h.s("month_rent"), "subdistrict_id" to s.s("id").toIntOrNull(), "subdistrict_name" to s.s("name"),
        ))
    }

    /** [from]: the subdistrict whose around list this is; distance is then the metres between the two. */
    private fun subInfo(s: JSONObject, u: JSONObject?, from: JSONObject? = null): JSONObject {
        val a = area(s.s("area_id"))
        val all = housesOf(s)
        val scores = s.optJSONObject("scores") ?: JSONObject()
        val avg = scores.keys().asSequence().mapNotNull { scores.s(it).toDoubleOrNull() }.toList().let { if (it.isEmpty()) 0.0 else it.average() }
        val st = station(s.s("station_id"))
        val video = all.firstOrNull { it.has("video") }?.optJSONObject("video")
        return j(
            "area_id" to s.s("area_id"), "area_name" to a?.s("name"), "house_cnt" to all.size.toString(),
            "distance" to if (from == null) subwayDesc(s) else metres(from.optDouble("lon"), from.optDouble("lat"), s.optDouble("lon"), s.optDouble("lat")).toString(),
            "main_image" to s.strs("photos").firstOrNull(), "house_area_desc" to all.map { "${it.s("bedroom")}室" }.distinct().joinToString("/"),
            "is_collect" to if (u != null && favSubdistricts[u.s("user_id")]?.contains(s.s("id")) == true) 1 else 0,
            "lat" to s.optDouble("lat"), "lon" to s.optDouble("lon"), "location_url" to "",
            "position" to j(
                "around" to arr(s.objs("around").map { j("icon" to it.s("icon"), "text" to it.s("text"), "title" to it.s("title")) }),
                "subways" to arr(listOfNotNull(st).map { j("icon" to "subway", "text" to subwayDesc(s), "title" to "${it.s("line_name")}${it.s("name")}站") }),
            ),
            "subdistrict_address" to s.s("address"), "subdistrict_id" to s.s("id"), "subdistrict_name" to s.s("name"), "photo_list" to arr(s.strs("photos")),
            "video_info" to video?.let { j("video_cover_url" to it.s("cover"), "video_url" to it.s("url")) },
            // Only an urban village (a seed subdistrict with a "village" name) has village_info.
            "village_info" to s.s("village").takeIf { it.isNotEmpty() }?.let { j("id" to s.s("id"), "district" to a?.s("fname"), "village" to it, "address" to s.s("address")) },
            "avg_price_info" to j("hire_way_1_price" to price(all, "1").toString(), "hire_way_2_price" to price(all, "2").toString()),
            "desc_text" to s.s("desc"),
            "subdistrict_strategy" to j(
                "strategy_score" to j("shopping" to scores.s("shopping"), "medical" to scores.s("medical"), "leisure" to scores.s("leisure"),
                    "traffic" to scores.s("traffic"), "education" to scores.s("education"), "avg_score" to String.format(Locale.US, "%.1f", avg)),
                "question" to arr(subComments.filter { it.s("subdistrict_id") == s.s("id") }.map { it.s("content") }),
                "renter_card" to arr(listOf(s.s("house_quality"), s.s("traffic"), s.s("facilities")).filter { it.isNotEmpty() }),
            ),
        )
    }

    private fun groupJson(g: JSONObject) = j(
        "id" to g.s("im_group_id"), "im_group_id" to g.s("im_group_id"), "im_group_name" to g.s("name"), "im_group_head_img" to g.s("head_img"),
        "desc_info" to "${g.s("desc")}（${groupMembers[g.s("im_group_id")]?.size ?: 0}人）",
    )

    private fun subdistrictDetail(req: Req): JSONObject {
        val s = sub(req["subdistrict_id"]) ?: return fail(1, "小区不存在")
        val u = user(req)
        val areaAgents = agentsOfArea(s.s("area_id"))
        return ok(j(
            "around_info" to arr(s.objs("around").map { j("area_id" to s.s("area_id"), "text" to "${it.s("title")}：${it.s("text")}") }),
            "subdistrict_info" to subInfo(s, u),
            "around_list" to arr(subdistricts.filter { it !== s && it.s("area_id") == s.s("area_id") }.map { subInfo(it, u, s) }),
            "im_group_info" to groups.find { it.s("area_id") == s.s("area_id") }?.let { groupJson(it) },
            "area_rent_daily" to j(
                "communityAmt" to subdistricts.count { it.s("area_id") == s.s("area_id") }.toString(), "agentUserAmt" to areaAgents.size.toString(),
                "agentUserList" to arr(areaAgents.map { a ->
                    val own = houses.filter { it.s("agent") == a.s("operator_id") && sub(it.s("subdistrict_id"))?.s("area_id") == s.s("area_id") }
                    j("distName" to area(s.s("area_id"))?.s("name"), "bedRoomCnt" to own.map { it.s("bedroom") }.distinct().joinToString("/"),
                        "houseAmt" to own.size.toString(), "userName" to a.s("nickname"), "avatarUrl" to a.s("head_img"),
                        "userHouseAmt" to houses.count { it.s("agent") == a.s("operator_id") }.toString(),
                        "minMonthRent" to (own.minOfOrNull { rent(it) } ?: 0).toString(), "rongyunUserId" to a.s("agency_user_id"))
                }),
            ),
        ))
    }

    private fun subdistrictPhotos(req: Req): JSONObject {
        val s = sub(req["subdistrict_id"]) ?: return fail(1, "小区不存在")
        val photos = s.strs("photos").map { j("img_url" to it, "area_id" to s.s("area_id")) } +
            housesOf(s).flatMap { h ->
                val a = agent(h.s("agent"))
                h.strs("images").map { img ->
                    j("img_url" to img, "area_id" to s.s("area_id"), "operator_info" to a?.let {
                        j("head_img" to it.s("head_img"), "house_area_desc" to layout(h), "nickname" to it.s("nickname"), "operator_id" to it.s("operator_id"),
                            "hire_way_1_cnt" to houses.count { x -> x.s("agent") == it.s("operator_id") && x.s("hire_way") == "1" },
                            "hire_way_2_cnt" to houses.count { x -> x.s("agent") == it.s("operator_id") && x.s("hire_way") == "2" })
                    })
                }
            }
        return ok(j("image_list" to arr(photos)))
    }

    private fun videoHouses(req: Req) = houses.filter { h ->
        h.has("video") && sub(h.s("subdistrict_id"))?.let { s ->
            (req["subdistrict_id"].isEmpty() || s.s("id") == req["subdistrict_id"]) && inArea(s.s("area_id"), req["area_id"]) &&
                (req["subdistrict_id"].isNotEmpty() || req["area_id"].isNotEmpty() || subCity(s) == city(req))
        } == true
    }.sortedByDescending { it.s("created") }

    private fun videoItem(h: JSONObject) = j("house_info" to videoHouse(h), "operator_info" to agent(h.s("agent"))?.let { videoOperator(it) })

    private fun subdistrictVideos(req: Req) = ok(j("list" to arr(videoHouses(req).page(req).map { videoItem(it) })))

    private fun subdistrictVideoDetail(req: Req): JSONObject {
        val list = videoHouses(req)
        // Without a house: the list's first video, of the given agent when one is named.
        val h = if (req["house_id"].isEmpty()) list.find { req["agency_user_id"].isEmpty() || agent(it.s("agent"))?.s("agency_user_id") == req["agency_user_id"] }
        else list.find { it.s("id") == req["house_id"] } ?: house(req["house_id"])?.takeIf { it.has("video") }
        // house_ids: the other videos to swipe to after this one.
        return ok(j("detail" to videoItem(h ?: return fail(1, "视频不存在")), "house_ids" to arr(list.filter { it !== h }.map { it.s("id") })))
    }

    private fun searchSubdistrict(req: Req): JSONObject {
        val key = req["subdistrict_name"].trim()
        val city = city(req)
        val list = subdistricts.filter { (req["area_id"].isNotEmpty() || subCity(it) == city) && inArea(it.s("area_id"), req["area_id"]) && key in it.s("name") }
        return ok(j("list" to arr(list.map { j("subdistrict_id" to it.s("id"), "subdistrict_name" to it.s("name")) })))
    }

    private fun subBrief(s: JSONObject) = j(
        "area_id" to s.s("area_id"), "desc" to s.s("desc"), "main_image" to s.strs("photos").firstOrNull(), "subdistrict_id" to s.s("id"),
        "subdistrict_name" to s.s("name"), "search_cnt" to (consults[s.s("id")] ?: 0).toString(),
    )

    private fun agenciesBySubdistrict(req: Req): JSONObject {
        val s = sub(req["subdistrict_id"]) ?: return fail(1, "小区不存在")
        val u = user(req)
        val others = subdistricts.filter { it !== s && subCity(it) == subCity(s) }
        return ok(j(
            "area_id" to s.s("area_id"), "area_name" to area(s.s("area_id"))?.s("name"),
            "near_subway_list" to arr(others.filter { station(it.s("station_id"))?.s("fid") == station(s.s("station_id"))?.s("fid") }.map { subBrief(it) }),
            "hot_search_list" to arr(others.sortedByDescending { consults[it.s("id")] ?: 0 }.take(5).map { subBrief(it) }),
            "operator_list" to arr(agentsOfArea(s.s("area_id")).map { operatorJson(it, u) }),
        ))
    }

    private fun agencyBySubdistrict(req: Req): JSONObject {
        val s = sub(req["subdistrict_id"]) ?: return fail(1, "小区不存在")
        val a = agentsOfArea(s.s("area_id")).firstOrNull() ?: return fail(1, "该小区暂无经纪人")
        return ok(j("agency_user_id" to a.s("agency_user_id")))
    }

    private fun searchSubdistrictAgent(req: Req): JSONObject {
        val s = sub(req["subdistrict_id"]) ?: return fail(1, "小区不存在")
        val all = housesOf(s)
        val a = all.mapNotNull { agent(it.s("agent")) }.firstOrNull() ?: agentsOfArea(s.s("area_id")).firstOrNull()
        return ok(j(
            "subdistrict_info" to j("area_id" to s.s("area_id"), "subdistrict_id" to s.s("id"), "subdistrict_name" to s.s("name"),
                "hire_way_1_price" to price(all, "1").toString(), "hire_way_2_price" to price(all, "2").toString()),
            "operator_info" to a?.let { j("operator_id" to it.s("operator_id"), "nickname" to it.s("nickname"), "head_img" to it.s("head_img"), "agency_user_id" to it.s("agency_user_id")) },
        ))
    }

    // ---- agents ----

    /** Agents for the request's city, area (or district), subway station or line, subdistrict and speciality. */
    private fun filterAgents(req: Req): List<JSONObject> {
        val city = city(req)
        val areaId = req["area_id"].takeIf { it != "0" } ?: ""
        val st = station(req["subway_id"])
        val lineAreas = stations.filter { it.s("fid") == req["subway_id"] }.map { it.s("area_id") }
        val subArea = sub(req["subdistrict_id"])?.s("area_id")
        val good = req["good_at_field"]
        val list = agents.filter { a ->
            val ids = a.strs("area_ids")
            a.s("city_id") == city && (areaId.isEmpty() || ids.any { inArea(it, areaId) }) &&
                (req["subway_id"].isEmpty() || (st != null && st.s("area_id") in ids) || ids.any { it in lineAreas }) &&
                (subArea == null || subArea in ids) && (good.isEmpty() || a.strs("good_at").any { good in it })
        }
        return when (req["sort"]) {
            "3" -> list.sortedByDescending { it.n("done_years") }
            "4" -> list.sortedByDescending { it.n("service_cnt") }
            else -> list.sortedByDescending { it.s("score") }
        }
    }

    private fun goodOperators(req: Req): JSONObject {
        val u = user(req)
        val list = filterAgents(req)
        val top = list.firstOrNull()
        val areaName = area(req["area_id"])?.s("name") ?: district(req["area_id"])?.s("name") ?: station(req["subway_id"])?.s("name") ?: sub(req["subdistrict_id"])?.s("name")
        val newest = top?.let { a -> houses.filter { it.s("agent") == a.s("operator_id") }.maxByOrNull { it.s("created") } }
        return ok(j(
            "operator_list" to arr(list.page(req).map { operatorJson(it, u) }),
            "title" to "${areaName ?: cityName(city(req))}金牌经纪人", "page_title" to "共${list.size}位经纪人",
            "page_card" to newest?.let { h ->
                val s = sub(h.s("subdistrict_id"))!!
                j("location_info" to "${area(s.s("area_id"))?.s("name")} · ${s.s("name")}", "date_info" to h.s("created"), "price_info" to "¥${h.s("month_rent")}/月",
                    "content" to h.s("title"), "image_url" to h.strs("images").firstOrNull(),
                    "operator_info" to j("nickname" to top!!.s("nickname"), "operator_id" to top.s("operator_id"), "agency_user_id" to top.s("agency_user_id"), "head_img" to top.s("head_img")))
            },
            "quick_question" to arr(quickQuestions), "search_subway_id" to req["subway_id"], "search_area_id" to req["area_id"],
        ))
    }

    private fun rentInfoNew(req: Req): JSONObject {
        val u = user(req)
        val list = filterAgents(req)
        val areaId = req["area_id"].ifEmpty { sub(req["subdistrict_id"])?.s("area_id") ?: "" }
        return ok(j(
            "operator_list" to arr(list.page(req).map { operatorJson(it, u) }),
            "rent_info" to arr(list.map { a ->
                val own = houses.filter { it.s("agent") == a.s("operator_id") && inArea(sub(it.s("subdistrict_id"))?.s("area_id") ?: "", areaId) }
                j("bargain_price" to "${own.maxOfOrNull { it.n("bargain") } ?: 0}", "hours" to "", "month_rent" to "${own.minOfOrNull { rent(it) } ?: 0}",
                    "operator_info" to j("house_area_desc" to own.firstOrNull()?.let { layout(it) }, "nickname" to a.s("nickname"), "operator_id" to a.s("operator_id"), "agency_user_id" to a.s("agency_user_id")),
                    "text" to "${a.s("nickname")}有${own.size}套房源")
            }),
            "area_name" to area(areaId)?.s("name"), "area_id" to areaId, "quick_question" to arr(quickQuestions),
            "rand_operator" to list.firstOrNull()?.let { j("agency_user_id" to it.s("agency_user_id")) },
        ))
    }

    private fun nearAgents(req: Req): JSONObject {
        val lon = req["lon"].toDoubleOrNull()
        val lat = req["lat"].toDoubleOrNull()
        val nearest = if (lon == null || lat == null) null else areas.minByOrNull { metres(lon, lat, it.s("lon").toDouble(), it.s("lat").toDouble()) }
        val list = agents.filter { nearest == null || it.s("city_id") == nearest.s("city_id") }.map { a ->
            val at = area(a.strs("area_ids").first())!!
            a to (if (lon == null || lat == null) 0 else metres(lon, lat, at.s("lon").toDouble(), at.s("lat").toDouble()))
        }.sortedBy { it.second }
        return ok(j(
            "agentUserList" to arr(list.map { (a, d) ->
                val own = houses.filter { it.s("agent") == a.s("operator_id") }
                j("agentUserId" to a.s("operator_id"), "agentUserName" to a.s("nickname"), "mobile" to a.s("mobile"), "rongyunUserId" to a.s("agency_user_id"),
                    "avatarUrl" to a.s("head_img"), "distance" to String.format(Locale.US, "%.1f", d / 1000.0),
                    "rentType1Amt" to own.count { it.s("hire_way") == "1" }.toString(), "rentType2Amt" to own.count { it.s("hire_way") == "2" }.toString(),
                    "minRentType1MonthRent" to price(own, "1", true).toString(), "minRentType2MonthRent" to price(own, "2", true).toString())
            }),
            "area_id" to nearest?.s("id"),
        ))
    }

    private fun connectOperator(req: Req): JSONObject {
        val a = agent(req["operator_id"]) ?: agent(req["agency_user_id"]) ?: return fail(1, "经纪人不存在")
        events.add(j("type" to "connect", "operator_id" to a.s("operator_id"), "user_id" to user(req)?.s("user_id"), "house_id" to req["house_id"], "time" to now()))
        sub(req["subdistrict_id"])?.let { consults[it.s("id")] = (consults[it.s("id")] ?: 0) + 1 }
        return ok(j("operator_connect" to a.s("mobile")))
    }

    private fun agencyCard(req: Req): JSONObject {
        val a = agent(req["operator_id"]) ?: return fail(1, "经纪人不存在")
        return ok(j("card_info" to a.s("head_img")))
    }

    private fun toggle(map: HashMap<String, MutableList<String>>, u: JSONObject, id: String, on: Boolean) {
        val list = map.getOrPut(u.s("user_id")) { mutableListOf() }
        list.remove(id)
        if (on) list.add(0, id)
    }

    private fun collectAgent(req: Req, u: JSONObject): JSONObject {
        val a = agent(req["operator_id"]) ?: return fail(1, "经纪人不存在")
        val on = req["type"] != "2"
        toggle(favAgents, u, a.s("operator_id"), on)
        return ok(if (on) "收藏成功" else "已取消收藏")
    }

    private fun collectedSubdistricts(req: Req, u: JSONObject): JSONObject {
        val list = (favSubdistricts[u.s("user_id")] ?: emptyList<String>()).mapNotNull { sub(it) }
        return ok(j("collect_list" to arr(list.page(req).map { s ->
            val all = housesOf(s)
            j("avg_price_info" to j("hire_way_1" to price(all, "1").toString(), "hire_way_2" to price(all, "2").toString()),
                "hire_way_1_price" to price(all, "1", true).toString(), "hire_way_2_price" to price(all, "2", true).toString(), "house_tags" to arr(s.strs("tags")),
                "id" to s.s("id"), "subdistrict_id" to s.s("id"), "subdistrict_name" to s.s("name"), "subdistrict_photo" to s.strs("photos").firstOrNull())
        })))
    }

    private fun collectedAgents(req: Req, u: JSONObject): JSONObject {
        val list = (favAgents[u.s("user_id")] ?: emptyList<String>()).mapNotNull { agent(it) }
        return ok(j("perator_list" to arr(list.page(req).map { operatorJson(it, u, goodAtAsText = true) })))
    }

    // ---- Q&A ----

    /** The Q&A tabs: 全部 (id 0, no filter) and then each tag. */
    private fun tabs() = arr(listOf(j("id" to 0, "name" to "全部")) + qaTags.map { j("id" to it.n("id"), "name" to it.s("name")) })

    private fun tagJson(id: Int) = qaTags.find { it.n("id") == id }?.let { j("name" to it.s("name"), "solid_color" to it.s("solid_color"), "text_color" to it.s("text_color")) }

    private fun qaItem(c: JSONObject, u: JSONObject?): JSONObject {
        val (name, head, op) = person(c.s("user_id"))
        val likes = c.strs("likes")
        return j(
            "area_id" to c.s("area_id"), "area_name" to area(c.s("area_id"))?.s("name"), "content" to c.s("content"), "create_time" to c.s("on_create"),
            "head_portrait" to head, "id" to c.s("id"), "is_operator" to if (op) 1 else 0, "on_create" to c.s("on_create"), "reply_cnt" to c.objs("replies").size,
            "user_id" to c.s("user_id"), "user_name" to name, "like_num" to likes.size, "is_like" to if (u != null && u.s("user_id") in likes) "1" else "0",
            "image_list" to arr(c.strs("images")), "tag" to tagJson(c.n("tag_id")), "requirement" to c.s("requirement"),
            "sub_comment" to arr(c.objs("replies").take(2).map { r ->
                val (rn, rh, rop) = person(r.s("user_id"))
                j("agency_user_id" to agent(r.s("user_id"))?.s("agency_user_id"), "content" to r.s("content"), "head_portrait" to rh, "id" to r.s("id"),
                    "is_operator" to if (rop) 1 else 0, "on_create" to r.s("on_create"), "user_id" to r.s("user_id"), "user_name" to rn)
            }),
        )
    }

    private fun qaList(req: Req): JSONObject {
        val city = city(req)
        val areaFilter = req["area_id"].ifEmpty { req["district_id"] }
        val tag = req.int("tag_id", 0)
        val u = user(req)
        val list = qa.filter { cityOfArea(it.s("area_id")) == city && inArea(it.s("area_id"), areaFilter) && (tag == 0 || it.n("tag_id") == tag) }
            .sortedByDescending { it.s("on_create") }
        return ok(j("comment_list" to arr(list.page(req).map { qaItem(it, u) }), "tag_list" to tabs()))
    }

    private fun replyJson(r: JSONObject, all: List<JSONObject>): JSONObject {
        val (name, head, op) = person(r.s("user_id"))
        val to = all.find { it.s("id") == r.s("to_reply_id") }
        return j(
            "content" to r.s("content"), "head_portrait" to head, "id" to r.s("id"), "is_operator" to if (op) 1 else 0, "level" to if (to == null) 1 else 2,
            "on_create" to r.s("on_create"), "to_reply_id" to r.s("to_reply_id"), "to_reply_user_name" to to?.let { person(it.s("user_id")).first },
            "user_id" to r.s("user_id"), "user_name" to name,
            "reply_list" to arr(all.filter { it.s("to_reply_id") == r.s("id") }.map { replyJson(it, all) }),
        )
    }

    private fun qaDetail(req: Req): JSONObject {
        val c = qa.find { it.s("id") == req["comment_id"] } ?: return fail(1, "问题不存在")
        val u = user(req)
        val replies = c.objs("replies")
        val comment = qaItem(c, u).put("sub_comment", arr(replies.filter { it.s("to_reply_id").isEmpty() || it.s("to_reply_id") == c.s("id") }.map { replyJson(it, replies) }))
        val ads = subdistricts.filter { it.s("area_id") == c.s("area_id") }.map { s ->
            val all = housesOf(s)
            j("subdistrict_id" to s.s("id"), "area_id" to s.s("area_id"), "subdistrict_name" to s.s("name"), "hire_way_1_price" to price(all, "1").toString(),
                "hire_way_2_price" to price(all, "2").toString(), "house_cnt" to all.size.toString(), "main_image" to s.strs("photos").firstOrNull())
        }
        return ok(j("ad" to arr(ads), "comment" to comment))
    }

    private fun likeQa(req: Req, u: JSONObject): JSONObject {
        val c = qa.find { it.s("id") == req["comment_id"] } ?: return fail(1, "问题不存在")
        val likes = c.strs("likes").toMutableList()
        if (!likes.remove(u.s("user_id"))) likes.add(u.s("user_id"))
        c.put("likes", arr(likes))
        return ok(if (u.s("user_id") in likes) "点赞成功" else "已取消点赞")
    }

    /** A new question, or (with comment_id) a reply to one, optionally to another reply (to_reply_id). */
    private fun addQa(req: Req, u: JSONObject): JSONObject {
        if (req["content"].isBlank()) return fail(1, "内容不能为空")
        val id = newId()
        val parent = req["comment_id"]
        if (parent.isEmpty()) {
            val areaId = req["area_id"].ifEmpty { areas.firstOrNull { it.s("city_id") == city(req) }?.s("id") ?: "" }
            qa.add(j("id" to id, "user_id" to u.s("user_id"), "area_id" to areaId, "tag_id" to (req["tag_id"].toIntOrNull() ?: 1), "content" to req["content"],
                "requirement" to req["requirement"], "images" to arr(req.list("image").map { objectUrl(it) }), "on_create" to now(),
                "likes" to arr(emptyList()), "replies" to arr(emptyList())))
        } else {
            val c = qa.find { it.s("id") == parent } ?: return fail(1, "问题不存在")
            c.put("replies", arr(c.objs("replies") + j("id" to id, "user_id" to u.s("user_id"), "content" to req["content"], "to_reply_id" to req["to_reply_id"], "on_create" to now())))
        }
        return ok(j("comment_id" to id, "need_follow" to "0", "need_pop" to "0"))
    }

    private fun topicJson(t: JSONObject, u: JSONObject?) = j(
        "id" to t.s("id"), "title" to t.s("title"), "positive_content" to t.s("positive_content"), "negative_content" to t.s("negative_content"),
        "vote_info" to j("type" to (u?.let { votes[it.s("user_id") + "|" + t.s("id")] } ?: 0), "positive_num" to t.n("positive_num"), "negative_num" to t.n("negative_num")),
    )

    /** Votes 1 (positive) or 2 (negative); a user's later vote replaces the earlier one. */
    private fun voteTopic(req: Req, u: JSONObject): JSONObject {
        val t = topics.find { it.s("id") == req["topic_id"] } ?: return fail(1, "话题不存在")
        val type = req.int("type", 0)
        if (type !in 1..2) return fail(1, "投票类型错误")
        val key = u.s("user_id") + "|" + t.s("id")
        fun bump(tp: Int, by: Int) { val f = if (tp == 1) "positive_num" else "negative_num"; t.put(f, t.n(f) + by) }
        votes[key]?.let { bump(it, -1) }
        bump(type, 1)
        votes[key] = type
        return ok(topicJson(t, u))
    }

    /** "当地人说": what the area's agents say about its subdistricts, with the area's topic. */
    private fun localSay(req: Req): JSONObject {
        val areaFilter = req["area_id"].ifEmpty { req["district_id"] }
        val city = city(req)
        val subs = subdistricts.filter { subCity(it) == city && inArea(it.s("area_id"), areaFilter) }
        val list = subs.mapNotNull { s -> agentsOfArea(s.s("area_id")).firstOrNull()?.let { a -> s to a } }.map { (s, a) ->
            val all = housesOf(s)
            j("agent_info" to j("avatarUrl" to a.s("head_img"), "im_user_id" to a.s("agency_user_id"), "nickName" to a.s("nickname")),
                "area_id" to s.s("area_id"), "city_id" to subCity(s), "create_time" to (all.maxOfOrNull { it.s("created") } ?: ""), "house_quality" to s.s("house_quality"),
                "images" to arr(s.strs("photos")), "price" to "${price(all, "2", true).takeIf { it > 0 } ?: price(all, "1", true)}", "rent_num" to all.size,
                "subdistrict_id" to s.s("id"), "subdistrict_name" to s.s("name"), "supporting_facilities" to s.s("facilities"), "traffic" to s.s("traffic"))
        }
        val topic = topics.firstOrNull { cityOfArea(it.s("area_id")) == city && inArea(it.s("area_id"), areaFilter) }
        return ok(j("list" to arr(list.page(req)), "topic" to topic?.let { topicJson(it, user(req)) }))
    }

    private fun subdistrictQaList(req: Req): JSONObject {
        val s = sub(req["subdistrict_id"]) ?: return fail(1, "小区不存在")
        val u = user(req)
        val list = subComments.filter { it.s("subdistrict_id") == s.s("id") }.sortedByDescending { it.s("on_create") }
        return ok(j(
            "comment_list" to arr(list.page(req).map { c ->
                val (name, head) = person(c.s("user_id"))
                j("id" to c.s("id"), "user_id" to c.s("user_id"), "user_name" to name, "head_portrait" to head, "content" to c.s("content"),
                    "sub_comment" to arr(c.objs("replies").map { r ->
                        val (rn, rh) = person(r.s("user_id"))
                        j("id" to r.s("id"), "user_id" to r.s("user_id"), "user_name" to rn, "head_portrait" to rh, "content" to r.s("content"))
                    }))
            }),
            "subdistrict_name" to s.s("name"), "is_collect" to if (u != null && favSubdistricts[u.s("user_id")]?.contains(s.s("id")) == true) "1" else "0",
        ))
    }

    private fun addSubdistrictQa(req: Req, u: JSONObject): JSONObject {
        val s = sub(req["subdistrict_id"]) ?: return fail(1, "小区不存在")
        if (req["content"].isBlank()) return fail(1, "内容不能为空")
        val id = newId()
        if (req["comment_id"].isEmpty()) {
            subComments.add(j("id" to id, "user_id" to u.s("user_id"), "subdistrict_id" to s.s("id"), "content" to req["content"], "on_create" to now(), "replies" to arr(emptyList())))
        } else {
            val c = subComments.find { it.s("id") == req["comment_id"] } ?: return fail(1, "问题不存在")
            c.put("replies", arr(c.objs("replies") + j("id" to id, "user_id" to u.s("user_id"), "content" to req["content"], "to_reply_id" to req["to_reply_id"], "on_create" to now())))
        }
        return ok(j("comment_id" to id, "need_follow" to "0", "need_pop" to "0"))
    }

    /** Subdistrict questions and area questions in one shape; area questions name the area's first subdistrict. */
    private fun questionBrief(c: JSONObject): JSONObject {
        val s = sub(c.s("subdistrict_id")) ?: subdistricts.firstOrNull { it.s("area_id") == c.s("area_id") }
        return j("id" to c.s("id"), "subdistrict_id" to s?.s("id"), "subdistrict_name" to (s?.s("name") ?: area(c.s("area_id"))?.s("name")),
            "content" to c.s("content"), "follow_cnt" to c.objs("replies").size.toString())
    }

    private fun myQuestions(req: Req, u: JSONObject): JSONObject {
        val mine = (qa + subComments).filter { it.s("user_id") == u.s("user_id") }.sortedByDescending { it.s("on_create") }
        return ok(j("question_list" to arr(mine.page(req).map { questionBrief(it) })))
    }

    /** Others' questions in the user's city that the user has not answered yet. */
    private fun waitMyAnswer(req: Req, u: JSONObject): JSONObject {
        val city = city(req)
        val me = u.s("user_id")
        val list = (qa + subComments).filter { c ->
            c.s("user_id") != me && c.objs("replies").none { it.s("user_id") == me } &&
                (cityOfArea(c.s("area_id")) == city || sub(c.s("subdistrict_id"))?.let { subCity(it) } == city)
        }.sortedByDescending { it.s("on_create") }
        return ok(j("comment_list" to arr(list.page(req).map { questionBrief(it) })))
    }

    // ---- sublets ----

    private fun subletInfo(t: JSONObject): JSONObject {
        val (name, head) = person(t.s("user_id"))
        val a = area(t.s("area_id"))
        return j(
            "id" to t.s("id"), "user_id" to t.s("user_id"), "user_name" to name, "head_portrait" to head, "city_id" to t.s("city_id"), "district_id" to t.s("district_id"),
            "area_id" to t.s("area_id"), "area_info" to listOfNotNull(a?.s("fname"), a?.s("name")).joinToString(" · "), "subdistrict_name" to t.s("subdistrict_name"),
            "month_rent" to t.s("month_rent"), "rent_describe" to t.s("rent_describe").ifEmpty { t.s("short_describe") }, "category" to t.n("category"),
            "on_create" to t.s("on_create"), "im_user_id" to "lr_" + t.s("user_id"), "img_url" to arr(t.strs("images")),
            "connect_info" to j("mobile" to t.s("mobile"), "wx_num" to t.s("wx_num")),
        )
    }

    private fun localSublets(req: Req): JSONObject {
        val city = city(req)
        val areaFilter = req["area_id"].ifEmpty { req["district_id"] }
        val list = sublets.filter { it.n("check_status") == 1 && it.s("city_id") == city && inArea(it.s("area_id"), areaFilter) }.sortedByDescending { it.s("on_create") }
        return ok(j("list" to arr(list.page(req).map { subletInfo(it) })))
    }

    /** How often sublets were viewed: the user's own, or, signed out, all published ones in the city. */
    private fun subletPop(req: Req): JSONObject {
        val u = user(req)
        // The count of views of the user's own sublets; a visitor has none.
        val list = if (u != null) sublets.filter { it.s("user_id") == u.s("user_id") } else emptyList()
        return ok(j("view_num" to list.sumOf { it.n("views") }.toString()))
    }

    private fun mySublet(t: JSONObject) = j(
        "check_status" to t.n("check_status"), "hire_way" to t.s("hire_way"), "id" to t.s("id"), "img_url" to t.strs("images").firstOrNull(),
        "month_rent" to t.s("month_rent"), "refuse_reason" to "", "short_describe" to t.s("short_describe"), "subdistrict_name" to t.s("subdistrict_name"),
        "qr_code_url" to "${baseUrl}sublet/${t.s("id")}",
    )

    private fun subletDetail(req: Req): JSONObject {
        val t = sublets.find { it.s("id") == req["id"] } ?: return fail(1, "转租信息不存在")
        val (name, head) = person(t.s("user_id"))
        if (user(req)?.s("user_id") != t.s("user_id")) t.put("views", t.n("views") + 1)
        val a = area(t.s("area_id"))
        return ok(j(
            "bedroom" to t.n("bedroom"), "check_in_time" to t.s("check_in_time"), "check_status" to t.n("check_status"), "city_id" to t.s("city_id"),
            "city_name" to cityName(t.s("city_id")), "connect_info" to j("mobile" to t.s("mobile"), "wx_num" to t.s("wx_num")), "district_id" to t.s("district_id"),
            "district_name" to district(t.s("district_id"))?.s("name"), "area_id" to t.s("area_id"), "area_name" to a?.s("name"), "head_portrait" to head,
            "hire_way" to t.n("hire_way"), "id" to t.s("id"), "image_list" to arr(t.strs("images").mapIndexed { i, url -> j("id" to "${t.s("id")}_$i", "img_url" to url) }),
            "livingroom" to t.n("livingroom"), "month_rent" to t.s("month_rent"), "on_create" to t.s("on_create"), "refuse_reason" to "",
            "rent_describe" to t.s("rent_describe"), "short_describe" to t.s("short_describe"), "subdistrict_name" to t.s("subdistrict_name"), "user_name" to name,
            "category" to t.n("category"),
        ))
    }

    /** addSublet, or editSublet when the request names the user's own sublet id; del_img_ids drops photos by their detail ids. */
    private fun saveSublet(req: Req, u: JSONObject): JSONObject {
        val editing = req.path.endsWith("editSublet")
        if (!editing && req["month_rent"].isEmpty()) return fail(1, "请填写租金")
        val t = if (editing) sublets.find { it.s("id") == req["id"] && it.s("user_id") == u.s("user_id") } ?: return fail(1, "转租信息不存在")
        else j("id" to newId(), "user_id" to u.s("user_id"), "on_create" to now(), "views" to 0, "check_status" to 1).also { sublets.add(0, it) }
        val dropped = req.list("del_img_ids")
        if (dropped.isNotEmpty()) t.put("images", arr(t.strs("images").filterIndexed { i, _ -> "${t.s("id")}_$i" !in dropped }))
        for (key in listOf("city_id", "district_id", "area_id", "subdistrict_name", "short_describe", "month_rent", "check_in_time", "rent_describe", "wx_num")) {
            if (req[key].isNotEmpty()) t.put(key, req[key])
        }
        t.put("mobile", req["connect_mobile"].ifEmpty { t.s("mobile").ifEmpty { u.s("mobile") } })
        for (key in listOf("hire_way", "bedroom", "livingroom", "category")) req[key].toIntOrNull()?.let { t.put(key, it) }
        if (t.s("district_id").isEmpty()) area(t.s("area_id"))?.let { t.put("district_id", it.s("fid")) }
        if (t.s("city_id").isEmpty()) t.put("city_id", cityOfArea(t.s("area_id")).ifEmpty { city(req) })
        t.put("images", arr(t.strs("images") + req.list("image").map { objectUrl(it) }))
        return ok(t.s("id"))
    }

    // ---- demands ----

    private fun demandMatches(d: JSONObject): List<JSONObject> {
        val low = d.s("start_price").toIntOrNull() ?: 0
        val high = d.s("end_price").toIntOrNull()?.takeIf { it > 0 } ?: Int.MAX_VALUE
        return houses.filter { h ->
            val s = sub(h.s("subdistrict_id"))!!
            (d.s("area_id").isEmpty() || inArea(s.s("area_id"), d.s("area_id"))) && (d.s("city_id").isEmpty() || subCity(s) == d.s("city_id")) &&
                rent(h) in low..high && (d.s("hire_way").isEmpty() || d.s("hire_way") == h.s("hire_way"))
        }
    }

    private fun demandJson(d: JSONObject): JSONObject {
        val price = listOf(d.s("start_price"), d.s("end_price")).filter { it.isNotEmpty() }.joinToString("-")
        val info = listOf(area(d.s("area_id"))?.s("name") ?: "", if (d.s("hire_way").isEmpty()) "" else hireWayName(d.s("hire_way")), price).filter { it.isNotEmpty() }.joinToString(" · ")
        return j("area_id" to d.s("area_id").toIntOrNull(), "area_info" to info, "city_id" to d.s("city_id").toIntOrNull(), "hire_way" to d.s("hire_way"), "id" to d.s("id"),
            "need_special" to d.s("need_special"), "subdistrict_id" to d.s("subdistrict_id"), "show_cnt" to demandMatches(d).mapNotNull { it.s("agent") }.distinct().size, "text" to d.s("content").ifEmpty { info },
            "want_price" to price)
    }

    /** The agents holding houses for demand [d]: one row each, with their lowest matching rent. */
    private fun rentInfo(d: JSONObject) = demandMatches(d).groupBy { it.s("agent") }.mapNotNull { (id, hs) ->
        val a = agent(id) ?: return@mapNotNull null
        val best = hs.minBy { rent(it) }
        j("agent_score" to a.s("score").toDoubleOrNull(), "area_id" to sub(best.s("subdistrict_id"))?.s("area_id"), "bargain_price" to best.n("bargain"),
            "bedroom" to best.s("bedroom"), "city_id" to a.s("city_id").toIntOrNull(), "hire_way" to best.s("hire_way"), "house_cnt" to hs.size, "month_rent" to best.s("month_rent"),
            "need_special" to d.s("need_special"), "nickname" to a.s("nickname"), "is_auth" to "1", "operator_head_img" to a.s("head_img"), "operator_id" to a.s("operator_id"),
            "agency_user_id" to a.s("agency_user_id"), "text2" to "有${hs.size}套符合你的需求", "house_area_desc" to layout(best), "hours" to "", "minutes" to "", "times" to "",
            "rent_name" to sub(best.s("subdistrict_id"))?.s("name"), "rent_head_img" to best.strs("images").firstOrNull(), "has_card" to "1")
    }

    private fun demandResp(req: Req, u: JSONObject, latest: JSONObject?): JSONObject {
        val mine = demands.filter { it.s("user_id") == u.s("user_id") }.reversed()
        val guess = mine.firstOrNull()?.s("area_id")?.let { area(it) } ?: areas.firstOrNull { it.s("city_id") == city(req) }
        val infos = mine.map { rentInfo(it) }
        return j(
            "demand_list" to arr(mine.map { demandJson(it) }), "guess_area" to guess?.let { j("area_id" to it.s("id"), "area_info" to "${it.s("fname")} · ${it.s("name")}") },
            "list_info" to arr(infos.map { arr(it) }), "other_rent_info" to arr(agentsOfArea(guess?.s("id") ?: "").flatMap { a -> infos.flatten().filter { it.s("operator_id") != a.s("operator_id") } }.distinctBy { it.s("operator_id") }),
            "match_agency_user_id" to (latest?.let { rentInfo(it).firstOrNull()?.s("agency_user_id") } ?: ""),
        )
    }

    private fun submitDemand(req: Req, u: JSONObject): JSONObject {
        val d = j("id" to newId(), "user_id" to u.s("user_id"), "time" to now())
        for (key in listOf("city_id", "area_id", "start_price", "end_price", "operator_id", "hire_way", "bedroom", "need_special", "check_time", "other_mobile",
            "subdistrict_id", "agency_user_id", "content", "im_group_id", "entrance", "rent_time")) d.put(key, req[key])
        if (d.s("area_id").isEmpty()) sub(d.s("subdistrict_id"))?.let { d.put("area_id", it.s("area_id")) }
        if (d.s("city_id").isEmpty()) d.put("city_id", cityOfArea(d.s("area_id")).ifEmpty { city(req) })
        demands.add(d)
        return ok(demandResp(req, u, d))
    }

    private fun demandAgencies(u: JSONObject) = ok(j("list" to arr(demands.filter { it.s("user_id") == u.s("user_id") }.reversed().map { d ->
        val ids = demandMatches(d).map { it.s("agent") }.distinct()
        j("demand_id" to d.s("id"), "area_id" to d.s("area_id"), "operator_list" to arr(ids.mapNotNull { agent(it) }.map { operatorJson(it, u).put("area_id", d.s("area_id")) }))
    })))

    private fun shootHouse(h: JSONObject): JSONObject {
        val a = agent(h.s("agent"))
        val v = h.optJSONObject("video") ?: JSONObject()
        return j("house_id" to h.s("id"), "area_id" to sub(h.s("subdistrict_id"))?.s("area_id"),
            "house_video" to j("video_cover_url" to v.s("cover"), "video_height" to "1280", "video_url" to v.s("url"), "video_width" to "720"),
            "other_info" to j("operator_id" to a?.s("operator_id")?.toLongOrNull(), "operator_nickname" to a?.s("nickname"), "score" to a?.s("score"), "shoot_time" to v.s("minutes"),
                "tenant_name" to "", "text" to h.s("title"), "has_card" to 1),
            "text" to "${sub(h.s("subdistrict_id"))?.s("name")} ${layout(h)} ¥${h.s("month_rent")}")
    }

    /** "帮拍" orders are the user's demands that carry a request text; shot videos are the houses with video. */
    private fun shootList(req: Req, u: JSONObject): JSONObject {
        val orders = demands.filter { it.s("user_id") == u.s("user_id") && it.s("content").isNotEmpty() }.reversed()
        val videos = houses.filter { it.has("video") && sub(it.s("subdistrict_id"))?.let { s -> subCity(s) == city(req) } == true }
        val wanted = orders.map { it.s("area_id") }.toSet()
        val guess = subdistricts.firstOrNull { it.s("area_id") in wanted } ?: subdistricts.firstOrNull { subCity(it) == city(req) }
        return ok(j(
            "guess_like" to guess?.let { j("subdistrict_id" to it.s("id"), "subdistrict_name" to it.s("name"), "area_id" to it.s("area_id")) },
            "house_list" to j("good" to arr(videos.filter { sub(it.s("subdistrict_id"))?.s("area_id") in wanted }.map { shootHouse(it) }),
                "new" to arr(videos.sortedByDescending { it.s("created") }.map { shootHouse(it) })),
            "shoot_list" to arr(orders.map { d ->
                j("id" to d.s("id"), "area_id" to d.s("area_id"), "area_info" to area(d.s("area_id"))?.s("name"), "start_price" to d.s("start_price"),
                    "end_price" to d.s("end_price"), "content" to d.s("content"))
            }),
        ))
    }

    private fun recSubdistricts(req: Req): JSONObject {
        val low = req["start_price"].toIntOrNull() ?: 0
        val high = req["end_price"].toIntOrNull()?.takeIf { it > 0 } ?: Int.MAX_VALUE
        val inArea = subdistricts.filter { subCity(it) == city(req) && inArea(it.s("area_id"), req["area_id"]) }
        val matched = inArea.map { it to housesOf(it).filter { h -> rent(h) in low..high } }.filter { it.second.isNotEmpty() }.sortedByDescending { it.second.size }
        return ok(j(
            "sub_cnt" to matched.size, "total_cnt" to inArea.size,
            "sub_list" to arr(matched.map { (s, hs) ->
                val all = housesOf(s)
                j("avg_price_info" to j("hire_way_1" to price(all, "1"), "hire_way_2" to price(all, "2")), "house_cnt" to all.size, "main_image" to s.strs("photos").firstOrNull(),
                    "match_no" to hs.size.toString(), "subdistrict_id" to s.s("id"), "subdistrict_name" to s.s("name"))
            }),
        ))
    }

    /** Gives the user an agent (the one named, else the best of the area or subdistrict's area) and returns their WeChat. */
    private fun allotUserWay(req: Req): JSONObject {
        val areaId = req["area_id"].ifEmpty { sub(req["subdistrict_id"])?.s("area_id") ?: station(req["subway_id"])?.s("area_id") ?: "" }
        val a = agent(req["agency_user_id"]) ?: agent(req["operator_id"]) ?: agentsOfArea(areaId).firstOrNull() ?: return fail(1, "附近暂无经纪人")
        events.add(j("type" to "allot", "source" to req["source"], "operator_id" to a.s("operator_id"), "user_id" to user(req)?.s("user_id"), "mobile" to req["user_mobile"], "time" to now()))
        return ok(j("operator_wx_no" to a.s("wx_no")))
    }

    // ---- KDY partner houses ----

    private fun kdyHouse(req: Req): JSONObject {
        val h = house(req["house_id"]) ?: return fail(1, "房源不存在")
        val s = sub(h.s("subdistrict_id"))!!
        val a = area(s.s("area_id"))
        return ok(j(
            "address" to s.s("address"), "areaId" to s.s("area_id"), "areaName" to a?.s("name"), "bathRoomCnt" to "1", "bedRoomCnt" to h.s("bedroom"), "channel" to "kdy",
            "checkInTime" to "随时入住", "cityId" to subCity(s), "cityName" to cityName(subCity(s)), "communityAddress" to s.s("address"), "communityAddressConverted" to s.s("address"),
            "communityId" to s.s("id"), "communityName" to s.s("name"), "createTime" to h.s("created"), "decorateLevel" to "精装", "deposit" to h.s("month_rent"), "desc" to h.s("title"),
            "distId" to a?.s("fid"), "distName" to a?.s("fname"), "face" to "2", "floor" to "6", "houseId" to h.s("id"),
            "images" to arr(h.strs("images").mapIndexed { i, url -> j("imageId" to "${h.s("id")}_$i", "isMain" to if (i == 0) "1" else "0", "type" to "1", "url" to url) }),
            "lat" to s.optDouble("lat").toString(), "livingRoomCnt" to h.s("livingroom"), "lon" to s.optDouble("lon").toString(), "mainImage" to h.strs("images").firstOrNull(),
            "monthRent" to h.s("month_rent"), "payMonth" to "3", "publicConfig" to arr(listOf("冰箱", "洗衣机", "宽带")), "rentType" to h.s("hire_way"), "roomArea" to h.s("size"),
            "roomClass" to "${h.s("bedroom")}室${h.s("livingroom")}厅", "roomConfig" to arr(h.strs("tags")), "roomNum" to h.s("bedroom"), "shopPushStatus" to "1",
            "source" to h.s("source").ifEmpty { "zfj" }, "title" to h.s("title"), "totalArea" to h.s("size"), "totalFloor" to "18", "updateTime" to h.s("created"),
            "userId" to h.s("agent"), "reserve_button" to "1",
        ))
    }

    private fun kdyNear(req: Req): JSONObject {
        val h = house(req["house_id"]) ?: return fail(1, "房源不存在")
        val s = sub(h.s("subdistrict_id"))!!
        return ok(j("list" to arr(subdistricts.filter { it !== s && subCity(it) == subCity(s) }.sortedBy { if (it.s("area_id") == s.s("area_id")) 0 else 1 }.map { n ->
            val all = housesOf(n)
            j("city_id" to subCity(n), "area_id" to n.s("area_id"), "subdistrict_id" to n.s("id"), "subdistrict_name" to n.s("name"),
                "hire_way_1_price" to price(all, "1").toString(), "hire_way_2_price" to price(all, "2").toString(), "image_list" to arr(n.strs("photos")))
        })))
    }

    /** A viewing reservation: kept, and its house card goes into the chat with the agent. */
    private fun addClue(req: Req, u: JSONObject): JSONObject {
        val h = house(req["house_id"]) ?: return fail(1, "房源不存在")
        val a = agent(req["agent_user_id"]) ?: agent(h.s("agent")) ?: return fail(1, "经纪人不存在")
        events.add(j("type" to "clue", "house_id" to h.s("id"), "operator_id" to a.s("operator_id"), "user_id" to u.s("user_id"), "time" to now()))
        storeMessage(imId(u), PRIVATE, a.s("agency_user_id"), "card:kdyHouseDetail",
            j("pic_url" to h.strs("images").firstOrNull(), "title" to h.s("title"), "month_rent" to h.s("month_rent"), "house_id" to h.s("id"), "extra" to j("agent_user_id" to a.s("operator_id"), "user_id" to u.s("user_id"))))
        return ok("预约成功")
    }

    // ---- IM ----

    private fun imUser(req: Req): JSONObject {
        val id = req["agency_user_id"]
        agent(id)?.let { return ok(j("head_portrait" to it.s("head_img"), "agency_user_id" to it.s("agency_user_id"), "real_user_id" to it.s("operator_id"), "nickname" to it.s("nickname"))) }
        val u = users.find { imId(it) == id } ?: return fail(1, "用户不存在")
        return ok(j("head_portrait" to u.s("head_portrait"), "agency_user_id" to imId(u), "real_user_id" to u.s("user_id"), "nickname" to u.s("nickname")))
    }

    private fun joinGroup(req: Req, u: JSONObject): JSONObject {
        val g = groups.find { it.s("im_group_id") == req["im_group_id"] } ?: return fail(1, "群不存在")
        if (groupMembers[g.s("im_group_id")]?.contains(imId(u)) != true) {
            storeMessage(imId(u), GROUP, g.s("im_group_id"), "joinGroupWelcomeMsg", j("content" to "欢迎${u.s("nickname")}加入${g.s("name")}", "extra" to j("im_group_id" to g.s("im_group_id"))))
        }
        return ok("ok")
    }

    private fun agentInfoCard(a: JSONObject) = j("im_info" to j(
        "nickname" to a.s("nickname"), "last_7_service_cnt" to a.s("service_cnt"), "done_years" to a.s("done_years"), "head_portrait" to a.s("head_img"),
        "hire_way_cnt" to houses.count { it.s("agent") == a.s("operator_id") }.toString(), "agent_score" to a.s("score"),
        "know_area" to arr(a.strs("area_ids").mapNotNull { area(it)?.s("name") }),
    ))

    /** Opens the chat with [a]: the first time, the agent's info card heads the conversation. */
    private fun openChat(u: JSONObject, a: JSONObject) {
        val (me, agentId) = imId(u) to a.s("agency_user_id")
        if (messages.none { it.s("type") == PRIVATE && setOf(it.s("senderUserId"), it.s("targetId")) == setOf(me, agentId) }) {
            storeMessage(a.s("agency_user_id"), PRIVATE, imId(u), "app:agentinfo", agentInfoCard(a))
        }
    }

    private fun subdistrictCard(s: JSONObject, u: JSONObject? = null) = j("subdistrict_info" to j("subdistrict_id" to s.s("id"), "subdistrict_name" to s.s("name"), "desc_text" to s.s("desc")),
        "operator_list" to arr(agentsOfArea(s.s("area_id")).map { operatorJson(it, u) }))

    private fun sendImMsg(req: Req, u: JSONObject): JSONObject {
        val a = agent(req["agency_user_id"]) ?: return fail(1, "经纪人不存在")
        openChat(u, a)
        sub(req["subdistrict_id"])?.let {
            consults[it.s("id")] = (consults[it.s("id")] ?: 0) + 1
            storeMessage(imId(u), PRIVATE, a.s("agency_user_id"), "app:subdistrictinfo", subdistrictCard(it, u))
        }
        if (req["content"].isNotBlank()) storeMessage(imId(u), PRIVATE, a.s("agency_user_id"), TEXT, j("content" to req["content"]))
        return ok("发送成功")
    }

    /** What the user consults about (house, subdistrict, demand, question) goes to the agent, or into the group when one is named. */
    private fun sendImMsgByScene(req: Req, u: JSONObject): JSONObject {
        val s = sub(req["subdistrict_id"])
        val h = house(req["house_id"])
        val areaId = req["area_id"].ifEmpty { s?.s("area_id") ?: h?.let { sub(it.s("subdistrict_id"))?.s("area_id") } ?: station(req["subway_id"])?.s("area_id") ?: "" }
        val group = groups.find { it.s("im_group_id") == req["im_group_id"] }
        val a = agent(req["agency_user_id"]) ?: h?.let { agent(it.s("agent")) } ?: agentsOfArea(areaId).firstOrNull()
        if (group == null && a == null) return fail(1, "附近暂无经纪人")
        val (type, target) = if (group != null) GROUP to group.s("im_group_id") else PRIVATE to a!!.s("agency_user_id")
        if (group == null) openChat(u, a!!)
        s?.let { consults[it.s("id")] = (consults[it.s("id")] ?: 0) + 1 }
        val me = imId(u)
        when {
            h != null -> storeMessage(me, type, target, "app:tokerIMHouseCard", j(
                "picUrl" to h.strs("images").firstOrNull(), "title" to h.s("title"), "money" to h.s("month_rent"), "content" to layout(h), "houseId" to h.s("id"),
                "isRentBetter" to false, "subId" to h.s("subdistrict_id"), "areaId" to areaId, "subwayId" to req["subway_id"]))
            s != null -> storeMessage(me, type, target, "app:subdistrictinfo", subdistrictCard(s, u))
        }
        demands.find { it.s("id") == req["demand_id"] }?.let { storeMessage(me, type, target, TEXT, j("content" to "我的找房需求：${demandJson(it).s("area_info")}")) }
        if (req["bedroom"].isNotEmpty()) storeMessage(me, type, target, TEXT, j("content" to "想找${req["bedroom"]}室的房子"))
        if (req["question"].isNotBlank()) storeMessage(me, type, target, TEXT, j("content" to req["question"]))
        return ok("发送成功")
    }

    private fun imDetailInfo(req: Req): JSONObject {
        val a = agent(req["agency_user_id"])
        val s = sub(req["subdistrict_id"])
        val h = house(req["house_id"])
        val areaId = req["area_id"].ifEmpty { s?.s("area_id") ?: a?.strs("area_ids")?.firstOrNull() ?: "" }
        val u = user(req)
        return ok(j(
            "im_info" to a?.let { agentInfoCard(it).getJSONObject("im_info") },
            "house_info" to h?.let { j("house_id" to it.s("id"), "picUrl" to it.strs("images").firstOrNull(), "money" to it.s("month_rent"), "content" to it.s("title")) },
            "operator_list" to arr(agentsOfArea(areaId).filter { it !== a }.map { operatorJson(it, u) }),
            "subdistrict_info" to s?.let { subdistrictCard(it).getJSONObject("subdistrict_info") },
        ))
    }

    /** The chat's top buttons: 1 sends the user's WeChat, 2 the user's phone, to the agent. */
    private fun clickImTopButton(req: Req, u: JSONObject): JSONObject {
        val a = agent(req["agency_user_id"]) ?: return fail(1, "经纪人不存在")
        val text = when (req["btn_type"]) {
            "1" -> req["wx_no"].takeIf { it.isNotBlank() }?.also { u.put("weixin_no", it) }?.let { "我的微信号：$it" }
            "2" -> req["user_mobile"].ifBlank { u.s("mobile") }.let { "我的手机号：$it" }
            else -> null
        }
        events.add(j("type" to "top_btn", "btn_type" to req["btn_type"], "operator_id" to a.s("operator_id"), "user_id" to u.s("user_id"), "time" to now()))
        text?.let { storeMessage(imId(u), PRIVATE, a.s("agency_user_id"), TEXT, j("content" to it)) }
        return ok(a.s("wx_no"))
    }

    private fun imButtonCallback(req: Req, u: JSONObject): JSONObject {
        events.add(j("type" to "btn_callback", "im_return_info" to req["im_return_info"], "click_type" to req["click_type"], "user_id" to u.s("user_id"), "time" to now()))
        val a = agent(req["agency_user_id"])
        if (a != null && req["tag_text"].isNotBlank()) storeMessage(imId(u), PRIVATE, a.s("agency_user_id"), TEXT, j("content" to req["tag_text"]))
        if (a != null && req["user_mobile"].isNotBlank()) storeMessage(imId(u), PRIVATE, a.s("agency_user_id"), TEXT, j("content" to "我的手机号：${req["user_mobile"]}"))
        return ok("ok")
    }

    /** After a chat: the agent's area group and another agent of that area. */
    private fun findHouseStrategy(req: Req): JSONObject {
        val a = agent(req["agency_user_id"]) ?: return fail(1, "经纪人不存在")
        val areaIds = a.strs("area_ids")
        val group = groups.find { it.s("area_id") in areaIds }
        val other = agents.filter { it !== a && it.strs("area_ids").any { x -> x in areaIds } }.maxByOrNull { it.s("score") }
        return ok(j(
            "group_info" to group?.let { j("im_group_id" to it.s("im_group_id"), "im_group_name" to it.s("name"), "im_group_head_img" to it.s("head_img")) },
            "other_agency_info" to other?.let { operatorJson(it, user(req)).put("im_user_id", it.s("agency_user_id")).put("desc_info", "${it.s("nickname")}熟悉${areaIds.mapNotNull { x -> area(x)?.s("name") }.joinToString("、")}") },
        ))
    }

    /**
     * IM tokens are "imUserId.signature" (SHA-256 of "local-im:" + id, first 8 bytes in hex), the
     * form the RongCloud stand-in's own server issues, so a token from Im/getImToken works there too.
     */
    fun imToken(imUserId: String) = imUserId + "." + sign(imUserId)

    fun imUserOf(token: String): String? {
        val dot = token.lastIndexOf('.')
        if (dot <= 0) return null
        return token.substring(0, dot).takeIf { sign(it) == token.substring(dot + 1) }
    }

    private fun sign(id: String) = MessageDigest.getInstance("SHA-256").digest("local-im:$id".toByteArray()).take(8).joinToString("") { "%02x".format(it) }

    /**
     * Keeps one message record, in the IM stand-in's wire form: id, type ("private" or "group"),
     * senderUserId, targetId (the receiver or the group), objectName (the content's MessageTag
     * value), content (the text its encode() gives) and sentTime. A group sender becomes a member.
     */
    fun storeMessage(senderId: String, type: String, targetId: String, objectName: String, content: String): JSONObject {
        val m = j("id" to messages.size + 1L, "type" to type, "senderUserId" to senderId, "targetId" to targetId,
            "objectName" to objectName, "content" to content, "sentTime" to System.currentTimeMillis())
        messages.add(m)
        if (type == GROUP) groupMembers.getOrPut(targetId) { linkedSetOf() }.add(senderId)
        println("[backend] IM $senderId -> $targetId $objectName $content")
        return m
    }

    private fun storeMessage(senderId: String, type: String, targetId: String, objectName: String, content: JSONObject) =
        storeMessage(senderId, type, targetId, objectName, content.toString())

    /** Stores a record sent by [senderId] (the fields above; id and time are the server's). */
    fun storeRecord(senderId: String, record: JSONObject) =
        storeMessage(senderId, record.s("type").lowercase().ifEmpty { PRIVATE }, record.s("targetId"), record.s("objectName").ifEmpty { TEXT }, record.s("content"))

    /**
     * The records [userId] sent or receives (as the receiver or a group member) with an id above
     * [afterId], oldest first; with [type] and [targetId], only that conversation's.
     */
    fun fetch(userId: String, afterId: Long, type: String = "", targetId: String = ""): List<JSONObject> = messages.filter { m ->
        val group = m.s("type") == GROUP
        val other = if (group || m.s("senderUserId") == userId) m.s("targetId") else m.s("senderUserId")
        m.optLong("id") > afterId && (m.s("senderUserId") == userId || if (group) groupMembers[m.s("targetId")]?.contains(userId) == true else m.s("targetId") == userId) &&
            (type.isEmpty() || m.s("type") == type.lowercase()) && (targetId.isEmpty() || other == targetId)
    }

    private companion object {
        const val PRIVATE = "private"
        const val GROUP = "group"
        const val TEXT = "RC:TxtMsg"
        const val UPLOAD_FOLDER = "upload/"
        const val SEED_PICTURES = "https://img.rental.example/"
    }
}
