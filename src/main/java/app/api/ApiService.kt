/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit generates the
 * implementation, turning each method call into a request whose path is resolved against the base
 * URL configured where the Retrofit instance is built. Data goes out either as an @Body object,
 * serialized by that instance's converter, or as form fields. Replies are decoded into the Result
 * wrapper from the dto package, which is not kotlin.Result. The interface keeps no state, and
 * nearly every method is a suspend function, so callers must run it inside a coroutine and handle
 * the exceptions Retrofit throws for non-2xx replies or network failures.
 */
package app.api

import com.lanmetor.dto.AddQACommentReq
import com.lanmetor.dto.AddSubdistrictCommentResp
import com.lanmetor.dto.AddSubdistrictQACommentReq
import com.lanmetor.dto.AgentListReq
import com.lanmetor.dto.AgentListResp
import com.lanmetor.dto.AgentUsersByLocation
import com.lanmetor.dto.AllotUserWayReq
import com.lanmetor.dto.AllotUserWayResp
import com.lanmetor.dto.AppCheckHostResp
import com.lanmetor.dto.BusinessCityResp
import com.lanmetor.dto.CancelUserReq
import com.lanmetor.dto.CollectAgentReq
import com.lanmetor.dto.CollectedAgentListResp
import com.lanmetor.dto.CollectedSubdistrictResp
import com.lanmetor.dto.CommentListResp
import com.lanmetor.dto.DelDemandReq
import com.lanmetor.dto.FennoToResp
import com.lanmetor.dto.FindHouseDemandResp
import com.lanmetor.dto.FindHouseStrategy
import com.lanmetor.dto.GetAgencyBySubdistrictResp
import com.lanmetor.dto.GetRentInfoNewReq
import com.lanmetor.dto.GoldAgentResp
import com.lanmetor.dto.HotAreaListResp
import com.lanmetor.dto.HotSubdistrictListReq
import com.lanmetor.dto.HotSubdistrictListResp
import com.lanmetor.dto.HouseDetailReq
import com.lanmetor.dto.HouseDetailResp
import com.lanmetor.dto.HouseListReq
import com.lanmetor.dto.HouseListResp
import com.lanmetor.dto.ImCommonMsgResp
import com.lanmetor.dto.ImDetailInfoResp
import com.lanmetor.dto.ImGroupInfoResp
import com.lanmetor.dto.ImUserInfoResp
import com.lanmetor.dto.IndexMainResp
import com.lanmetor.dto.KdyHouseDetail
import com.lanmetor.dto.KdyNearSubdistrictList
import com.lanmetor.dto.ListWrapper
import com.lanmetor.dto.IxdeViaResp
import com.lanmetor.dto.LoginReq
import com.lanmetor.dto.LoginResp
import com.lanmetor.dto.MainVideoListResp
import com.lanmetor.dto.MyQuestionResp
import com.lanmetor.dto.MySubletListResp
import com.lanmetor.dto.PublishSubletReq
import com.lanmetor.dto.QAListReq
import com.lanmetor.dto.QAListResp
import com.lanmetor.dto.QueryAgentInfoCardResp
import com.lanmetor.dto.QueryAgentMobileReq
import com.lanmetor.dto.QueryAgentMobileResp
import com.lanmetor.dto.QuickQuestionsResp
import com.lanmetor.dto.RecSubdistrictReq
import com.lanmetor.dto.RecSubdistrictResp
import com.lanmetor.dto.Result
import com.lanmetor.dto.RongCloudTokenResp
import com.lanmetor.dto.SaveUserInfoResp
import com.lanmetor.dto.SearchReq
import com.lanmetor.dto.SearchResp
import com.lanmetor.dto.SearchSubdistrictAgentResp
import com.lanmetor.dto.ShootListResp
import com.lanmetor.dto.SubdistrictDetailResp
import com.lanmetor.dto.SubdistrictListResp
import com.lanmetor.dto.SubdistrictPhotoListResp
import com.lanmetor.dto.SubdistrictQAListReq
import com.lanmetor.dto.SubdistrictQAResp
import com.lanmetor.dto.SubdistrictVideoDetailResp
import com.lanmetor.dto.SubdistrictVideoListResp
import com.lanmetor.dto.SubletDetailResp
import com.lanmetor.dto.SubletListResp
import com.lanmetor.dto.SubletPopResp
import com.lanmetor.dto.SubmitDemandReq
import com.lanmetor.dto.SubmitUserInfoReq
import com.lanmetor.dto.SubwayAreaResp
import com.lanmetor.dto.TabResp
import com.lanmetor.dto.UploadInitDataResp
import com.lanmetor.dto.UserInfoResp
import com.lanmetor.dto.UserSettingResp
import com.lanmetor.dto.VerifyCodeReq
import com.lanmetor.dto.VerifyUrlReq
import com.lanmetor.dto.VerifyUrlResp
import com.lanmetor.dto.WaitMyAnswerResp
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Retrofit checks a method's annotations by default when that method is first called. A new
 * declaration therefore needs exactly one HTTP-method annotation and a Retrofit annotation on each
 * parameter, or it fails at runtime on first use rather than at compile time.
 */
interface ApiService {
    /**
     * ParameterMarker on the body has no effect on how Retrofit encodes it. It only makes this
     * parameter recognisable to code that reads parameter annotations at runtime. The same marker
     * appears on loginOneKey and checkVerifyCode.
     */
    @POST("user/zhaofang/login")
    suspend fun login(@Body @ParameterMarker req: LoginReq): Result<LoginResp>

    /**
     * Uses the same LoginReq body type and LoginResp result as login; only the path differs.
     */
    @POST("user/zhaofang/onekey/login")
    suspend fun loginOneKey(@Body @ParameterMarker req: LoginReq): Result<LoginResp>

    /**
     * The payload comes back as a plain String inside Result rather than as a typed response
     * object.
     */
    @POST("user/captcha/zhaofang/check")
    suspend fun checkVerifyCode(@Body @ParameterMarker req: VerifyCodeReq): Result<String>

    /**
     * Takes no arguments, so the POST carries an empty body and the reply depends only on the path
     * and whatever the client adds to every request.
     */
    @POST("App403/Index/indexMain")
    suspend fun getIndexMain(): Result<IndexMainResp>

    @POST("App403/User/getUserInfo")
    suspend fun getUserInfo(): Result<UserInfoResp>

    /**
     * The edited profile is sent as a serialized JSON-style body. The server's answer is decoded
     * as SaveUserInfoResp, not as the UserInfoResp that getUserInfo returns.
     */
    @POST("App403/User/editUserInfo")
    suspend fun editUserInfo(@Body req: SubmitUserInfoReq): Result<SaveUserInfoResp>

    @FormUrlEncoded
    @POST("App403/Index/loginPush")
    suspend fun pushLogin(@Field("register_id") registerId: String): Result<String>

    @FormUrlEncoded
    @POST("App403/Index/resetJpushDevice")
    suspend fun resetPushDevice(@Field("user_id") userId: String): Result<String>

    @POST("App403/Index/smartSearch")
    suspend fun smartSearch(@Body req: SearchReq): Result<SearchResp>

    @POST("App403/Demand/demandList")
    suspend fun getFennoTo(): Result<FennoToResp>

    /**
     * Submitting a demand answers with the same FennoToResp type that getFennoTo returns, so a
     * caller can refresh its list from the reply.
     */
    @POST("App403/Demand/submitFormInfo")
    suspend fun submitDemand(@Body req: SubmitDemandReq): Result<FennoToResp>

    @POST("App403/Demand/getAllDemandAgencyList")
    suspend fun getDemandAgencies(): Result<FindHouseDemandResp>

    @FormUrlEncoded
    @POST("App403/Im/findHouseStrategy")
    suspend fun getHouseStrategy(@Field("im_uid") imUid: String, @Field("agency_user_id") agencyUserId: String): Result<FindHouseStrategy>

    @POST("App403/AskMan/quickAsk")
    suspend fun getQuickQuestions(): Result<QuickQuestionsResp>

    @POST("App403/Im/getImToken")
    suspend fun getImToken(): Result<RongCloudTokenResp>

    @POST("App403/Demand/shootList")
    suspend fun getShootList(): Result<ShootListResp>

    @POST("App403/AskMan/tagList")
    suspend fun getQaTags(): Result<List<TabResp>>

    @POST("App403/AskMan/commentList")
    suspend fun getQaComments(@Body req: QAListReq): Result<QAListResp>

    /**
     * Returns the same AddSubdistrictCommentResp as addSubdistrictComment, even though the two
     * calls use different request types and path groups.
     */
    @POST("App403/AskMan/addComment")
    suspend fun addQaComment(@Body req: AddQACommentReq): Result<AddSubdistrictCommentResp>

    @FormUrlEncoded
    @POST("App403/AskMan/commentDetail")
    suspend fun getQaCommentDetail(@Field("comment_id") commentId: String): Result<CommentListResp>

    @FormUrlEncoded
    @POST("App403/AskMan/topicVote")
    suspend fun voteTopic(@Field("topic_id") topicId: String?, @Field("type") type: Int): Result<IxdeViaResp.Topic>

    /**
     * Paged by the P and S fields, which carry page and size. The district_id and area_id keys are
     * dropped from the body when their arguments are null.
     */
    @FormUrlEncoded
    @POST("App403/AskMan/localSay")
    suspend fun getLocalSays(@Field("district_id") districtId: String?, @Field("area_id") areaId: String?, @Field("P") page: Int, @Field("S") size: Int): Result<IxdeViaResp>

    @FormUrlEncoded
    @POST("App403/AskMan/commentLike")
    suspend fun likeComment(@Field("comment_id") commentId: String): Result<String>

    @POST("App403/Comment/addComment")
    suspend fun addSubdistrictComment(@Body req: AddSubdistrictQACommentReq): Result<AddSubdistrictCommentResp>

    /**
     * Subdistrict Q&A comments are listed through the Comment path group, separate from the AskMan
     * group used by getQaComments.
     */
    @POST("App403/Comment/commentList")
    suspend fun getSubdistrictQaComments(@Body req: SubdistrictQAListReq): Result<SubdistrictQAResp>

    @FormUrlEncoded
    @POST("App403/Kdy/getHouseDetail")
    suspend fun getKdyHouseDetail(@Field("house_id") houseId: String): Result<KdyHouseDetail>

    /**
     * Both ids are required strings and are sent together; the same pair of keys is used by
     * addAgentClue.
     */
    @FormUrlEncoded
    @POST("App403/Kdy/getNearSubdistrict")
    suspend fun getNearSubdistricts(@Field("house_id") houseId: String, @Field("agent_user_id") agentUserId: String): Result<KdyNearSubdistrictList>

    @FormUrlEncoded
    @POST("App403/Kdy/addZhaofangjunClue")
    suspend fun addAgentClue(@Field("house_id") houseId: String, @Field("agent_user_id") agentUserId: String): Result<String>

    @FormUrlEncoded
    @POST("App403/Im/imCommonMsg")
    suspend fun getImCommonMessages(@Field("type") type: Int): Result<ImCommonMsgResp>

    /**
     * All four ids are non-null, so every key is always present in the form body.
     */
    @FormUrlEncoded
    @POST("App403/Im/imDetailInfo")
    suspend fun getImDetailInfo(@Field("area_id") areaId: String, @Field("agency_user_id") agencyUserId: String, @Field("subdistrict_id") subdistrictId: String, @Field("house_id") houseId: String): Result<ImDetailInfoResp>

    @FormUrlEncoded
    @POST("App403/Sublet/subletDetail")
    suspend fun getSubletDetail(@Field("id") id: String): Result<SubletDetailResp>

    /**
     * Paged like getLocalSays, with the same rule that null district or area ids are omitted.
     */
    @FormUrlEncoded
    @POST("App403/Sublet/localSubletList")
    suspend fun getLocalSublets(@Field("district_id") districtId: String?, @Field("area_id") areaId: String?, @Field("P") page: Int, @Field("S") size: Int): Result<SubletListResp>

    /**
     * btnType is sent as an integer form value alongside three required strings. The only data
     * read back is the String inside Result.
     */
    @FormUrlEncoded
    @POST("App403/Im/clickImTopBtn")
    suspend fun clickImTopButton(
        @Field("btn_type") btnType: Int,
        @Field("agency_user_id") agencyUserId: String,
        @Field("wx_no") wxNo: String,
        @Field("user_mobile") userMobile: String,
    ): Result<String>

    /**
     * Uses a different request type from getOperatorList but decodes into the same AgentListResp.
     */
    @POST("App403/Operator/getRentInfoNew")
    suspend fun getRentInfo(@Body req: GetRentInfoNewReq): Result<AgentListResp>

    @POST("App403/Operator/getOperatorList")
    suspend fun getOperatorList(@Body req: AgentListReq): Result<AgentListResp>

    /**
     * tagText and userMobile may be null, in which case their keys are omitted. The other three
     * fields are always sent.
     */
    @FormUrlEncoded
    @POST("App403/Im/imBtnCallback")
    suspend fun reportImButtonClick(
        @Field("im_return_info") imReturnInfo: String,
        @Field("tag_text") tagText: String?,
        @Field("click_type") clickType: String,
        @Field("agency_user_id") agencyUserId: String,
        @Field("user_mobile") userMobile: String?,
    ): Result<String>

    /**
     * Takes the same AgentListReq as getOperatorList but decodes a GoldAgentResp instead.
     */
    @POST("App403/Operator/goodOperatorList")
    suspend fun getGoodOperators(@Body req: AgentListReq): Result<GoldAgentResp>

    /**
     * Coordinates are passed as strings, so their formatting and precision are whatever the caller
     * produced.
     */
    @FormUrlEncoded
    @POST("App403/Operator/getNearAgentList")
    suspend fun getNearAgents(@Field("lon") lon: String, @Field("lat") lat: String): Result<AgentUsersByLocation>

    /**
     * The reply is decoded as AgentUsersByLocation, the same type getNearAgents returns.
     */
    @FormUrlEncoded
    @POST("App403/Im/sendImMsgByRobot")
    suspend fun sendRobotImMessage(@Field("content") content: String): Result<AgentUsersByLocation>

    @FormUrlEncoded
    @POST("App403/Im/atSomeOne")
    suspend fun atSomeOne(@Field("im_uid") imUid: String, @Field("at_im_uid") atImUid: String): Result<String>

    @POST("App403/House/newHouseList")
    suspend fun getNewHouses(@Body req: HouseListReq): Result<HouseListResp>

    @POST("App403/Operator/userConnectOperator")
    suspend fun connectOperator(@Body req: QueryAgentMobileReq): Result<QueryAgentMobileResp>

    @POST("App403/House/houseCardDetail")
    suspend fun getHouseDetail(@Body req: HouseDetailReq): Result<HouseDetailResp>

    /**
     * Results are decoded into the same HouseListResp used by getNewHouses.
     */
    @FormUrlEncoded
    @POST("App403/House/recListByNoList")
    suspend fun searchRecHouses(@Field("keyword") keyword: String): Result<HouseListResp>

    @POST("App403/House/mainHotSubdistrictList")
    suspend fun getMainHotSubdistricts(@Body req: HotSubdistrictListReq): Result<HotSubdistrictListResp>

    @POST("App403/Index/selectAreaInfo")
    suspend fun getHotAreas(): Result<HotAreaListResp>

    @POST("App403/Index/getBusinessCity")
    suspend fun getBusinessCities(): Result<List<BusinessCityResp>>

    @FormUrlEncoded
    @POST("App403/Index/getAreaAndSubway")
    suspend fun getAreaAndSubway(@Field("city_id") cityId: String): Result<SubwayAreaResp>

    @POST("App403/Index/getVerifyUrl")
    suspend fun getVerifyUrl(@Body req: VerifyUrlReq): Result<VerifyUrlResp>

    @POST("App403/Sublet/subletPop")
    suspend fun getSubletPop(): Result<SubletPopResp>

    @POST("App403/Demand/getSubdistrictListByMainPage")
    suspend fun getRecSubdistricts(@Body req: RecSubdistrictReq): Result<RecSubdistrictResp>

    /**
     * areaId is optional and omitted when null; subdistrictName is always sent. The list arrives
     * inside ListWrapper.
     */
    @FormUrlEncoded
    @POST("App403/Subdistrict/searchSubdistrict")
    suspend fun searchSubdistricts(@Field("area_id") areaId: String?, @Field("subdistrict_name") subdistrictName: String): Result<ListWrapper<SubdistrictListResp>>

    @FormUrlEncoded
    @POST("App403/Subdistrict/subdistrictDetail")
    suspend fun getSubdistrictDetail(@Field("subdistrict_id") subdistrictId: String): Result<SubdistrictDetailResp>

    @FormUrlEncoded
    @POST("App403/Subdistrict/subdistrictPhotoList")
    suspend fun getSubdistrictPhotos(@Field("subdistrict_id") subdistrictId: String): Result<SubdistrictPhotoListResp>

    /**
     * Unlike getLocalSays, both ids here are non-null and always sent, alongside the P/S paging
     * pair.
     */
    @FormUrlEncoded
    @POST("App403/Subdistrict/subdistrictVideoList")
    suspend fun getSubdistrictVideos(@Field("area_id") areaId: String, @Field("subdistrict_id") subdistrictId: String, @Field("P") page: Int, @Field("S") size: Int): Result<ListWrapper<SubdistrictVideoListResp>>

    /**
     * Every field is nullable, and Retrofit omits each null one. A call with all four null sends
     * an empty form body.
     */
    @FormUrlEncoded
    @POST("App403/Subdistrict/subdistrictVideoDetail")
    suspend fun getSubdistrictVideoDetail(
        @Field("area_id") areaId: String?,
        @Field("subdistrict_id") subdistrictId: String?,
        @Field("house_id") houseId: String?,
        @Field("agency_user_id") agencyUserId: String?,
    ): Result<SubdistrictVideoDetailResp>

    /**
     * addCollectSubdistrict and cancelCollectSubdistrict form a toggle pair keyed only by
     * subdistrict_id.
     */
    @FormUrlEncoded
    @POST("App403/Collect/addCollect")
    suspend fun addCollectSubdistrict(@Field("subdistrict_id") subdistrictId: String): Result<String>

    @FormUrlEncoded
    @POST("App403/Collect/cancelCollect")
    suspend fun cancelCollectSubdistrict(@Field("subdistrict_id") subdistrictId: String): Result<String>

    /**
     * subdistrictId is nullable here, unlike getAgencyBySubdistrict below, and is omitted from the
     * form when null.
     */
    @FormUrlEncoded
    @POST("App403/Subdistrict/getAgencyListBySubdistrict")
    suspend fun getSubdistrictAgencies(@Field("subdistrict_id") subdistrictId: String?): Result<MainVideoListResp>

    @FormUrlEncoded
    @POST("App403/Subdistrict/getAgencyBySubdistrict")
    suspend fun getAgencyBySubdistrict(@Field("subdistrict_id") subdistrictId: String): Result<GetAgencyBySubdistrictResp>

    @FormUrlEncoded
    @POST("App403/Subdistrict/searchSubdistrictAgent")
    suspend fun searchSubdistrictAgent(@Field("subdistrict_id") subdistrictId: String): Result<SearchSubdistrictAgentResp>

    @FormUrlEncoded
    @POST("App403/Operator/getAgencyCardInfo")
    suspend fun getAgencyCardInfo(@Field("operator_id") operatorId: String): Result<QueryAgentInfoCardResp>

    /**
     * Agent favourites go through a JSON-style body, whereas subdistrict favourites use the
     * form-encoded calls above.
     */
    @POST("App403/Collect/userCollect")
    suspend fun collectAgent(@Body req: CollectAgentReq): Result<String>

    @FormUrlEncoded
    @POST("App403/Collect/myCollectList")
    suspend fun getCollectedSubdistricts(@Field("P") page: Int, @Field("S") size: Int): Result<CollectedSubdistrictResp>

    /**
     * Pages through the Collect/getCollectList path with the same P/S pair as
     * getCollectedSubdistricts, decoding CollectedAgentListResp.
     */
    @FormUrlEncoded
    @POST("App403/Collect/getCollectList")
    suspend fun getTalsaTec(@Field("P") page: Int, @Field("S") size: Int): Result<CollectedAgentListResp>

    @POST("App403/Sublet/subletList")
    suspend fun getMySublets(): Result<MySubletListResp>

    @FormUrlEncoded
    @POST("App403/Sublet/delSublet")
    suspend fun deleteSublet(@Field("id") id: String): Result<String>

    @POST("/App403/Sublet/editSublet")
    suspend fun editSublet(@Body req: PublishSubletReq): Result<String>

    /**
     * Shares the PublishSubletReq body type with editSublet, so one request model serves both
     * creating and editing.
     */
    @POST("App403/Sublet/addSublet")
    suspend fun addSublet(@Body req: PublishSubletReq): Result<String>

    @POST("App403/User/cancelUser")
    suspend fun cancelUser(@Body req: CancelUserReq): Result<String>

    /**
     * This is the only method here that is not a suspend function. It returns a Retrofit Call,
     * which does nothing until the caller runs execute() to block for the reply or enqueue() to
     * receive it through a callback.
     */
    @POST("App403/Index/getObjectStorageConfig")
    fun getObjectStorageConfig(): Call<Result<UploadInitDataResp>>

    @POST("App403/Demand/delDemand")
    suspend fun deleteDemand(@Body req: DelDemandReq): Result<String>

    /**
     * agencyUserId may be null, in which case the form is sent with no fields.
     */
    @FormUrlEncoded
    @POST("App403/Im/getImUser")
    suspend fun getImUserInfo(@Field("agency_user_id") agencyUserId: String?): Result<ImUserInfoResp>

    @FormUrlEncoded
    @POST("App403/Im/getImGroupInfo")
    suspend fun getImGroupInfo(@Field("im_group_id") imGroupId: String): Result<ImGroupInfoResp>

    @FormUrlEncoded
    @POST("App403/Im/joinGroup")
    suspend fun joinImGroup(@Field("im_group_id") imGroupId: String): Result<String>

    @FormUrlEncoded
    @POST("App403/Im/sendImMsg")
    suspend fun sendImMessage(
        @Field("agency_user_id") agencyUserId: String,
        @Field("content") content: String,
        @Field("subdistrict_id") subdistrictId: String,
        @Field("subdistrict_name") subdistrictName: String,
    ): Result<String>

    /**
     * All ten fields are non-null strings, so every key is always sent; callers must supply a
     * value for each one.
     */
    @FormUrlEncoded
    @POST("App403/Im/sendImMsgByScene")
    suspend fun sendSceneImMsg(
        @Field("agency_user_id") agencyUserId: String,
        @Field("entrance") entrance: String,
        @Field("subdistrict_id") subdistrictId: String,
        @Field("bedroom") bedroom: String,
        @Field("demand_id") demandId: String,
        @Field("house_id") houseId: String,
        @Field("area_id") areaId: String,
        @Field("subway_id") subwayId: String,
        @Field("im_group_id") imGroupId: String,
        @Field("question") question: String,
    ): Result<String>

    /**
     * getMyQuestions and getWaitingAnswers share the P/S paging pair but decode different response
     * types.
     */
    @FormUrlEncoded
    @POST("App403/Comment/myQuestionList")
    suspend fun getMyQuestions(@Field("P") page: Int, @Field("S") size: Int): Result<MyQuestionResp>

    @POST("App403/User/getSetting")
    suspend fun getUserSetting(): Result<UserSettingResp>

    /**
     * The setting is sent as a String form value, so its encoding is chosen by the caller.
     */
    @FormUrlEncoded
    @POST("App403/User/editSetting")
    suspend fun editUserSetting(@Field("open_recommend") openRecommend: String): Result<String>

    /**
     * This is the only GET and the only method whose return type is not wrapped in Result. Because
     * its annotation holds an absolute URL, Retrofit uses that URL as-is and ignores the base URL.
     */
    @GET("https://cdn.rental.example/app_config/appCheckHost.json")
    suspend fun getAppCheckHost(): AppCheckHostResp

    @FormUrlEncoded
    @POST("App403/Comment/waitMyAnswer")
    suspend fun getWaitingAnswers(@Field("P") page: Int, @Field("S") size: Int): Result<WaitMyAnswerResp>

    /**
     * Returns AllotUserWayResp from the LocalRent path group; it is the only method in that group.
     */
    @POST("App403/LocalRent/allotUserWay")
    suspend fun allotUserWay(@Body req: AllotUserWayReq): Result<AllotUserWayResp>
}
