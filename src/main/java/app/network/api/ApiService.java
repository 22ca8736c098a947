/*
 * Declares the app's HTTP endpoints as a Retrofit interface, where each method maps one server
 * path to one request. The Kotlin Continuation as last parameter makes Retrofit run the call as a
 * suspend function and resume the caller with the decoded BaseResult wrapper. Most calls post a
 * HashMap of fields as the body; a few send a prebuilt RequestBody, a typed bean, query parameters
 * or a path segment instead. The interface holds no state: a Retrofit instance builds the
 * implementation and supplies the base URL and converters.
 */
package app.network.api;

import com.garvarel.mylibrary.net.response.BaseResult;
import com.garvarel.sj.bean.AgreementBean;
import com.garvarel.sj.bean.AlipayDepositBean;
import com.garvarel.sj.bean.AreaBean;
import com.garvarel.sj.bean.BalanceInfoBean;
import com.garvarel.sj.bean.CarAlarmListBean;
import com.garvarel.sj.bean.DepositItemBean;
import com.garvarel.sj.bean.DrivingProtocolBean;
import com.garvarel.sj.bean.DrivingRecordBean;
import com.garvarel.sj.bean.HomeBannerBean;
import com.garvarel.sj.bean.ListCarInfoBean;
import com.garvarel.sj.bean.ListDrivingRecord;
import com.garvarel.sj.bean.ListMoneyBean;
import com.garvarel.sj.bean.ListPlaceBean;
import com.garvarel.sj.bean.LiveRoomBean;
import com.garvarel.sj.bean.MineInfoBean;
import com.garvarel.sj.bean.MyAppointmentList;
import com.garvarel.sj.bean.MyComplainList;
import com.garvarel.sj.bean.NoticeBean;
import com.garvarel.sj.bean.PlaceBean;
import com.garvarel.sj.bean.ReservationBean;
import com.garvarel.sj.bean.TabBean;
import com.garvarel.sj.bean.UnusualReservationBean;
import com.garvarel.sj.bean.UploadImgBean;
import com.garvarel.sj.bean.UserBean;
import com.garvarel.sj.bean.VerifyCodeBean;
import com.garvarel.sj.bean.VersionBean;
import com.garvarel.sj.bean.WithdrawRecordListBean;
import com.garvarel.sj.bean.driving.CarOnlookerData;
import com.garvarel.sj.ui.driving.utils.CarInfoBean;
import com.garvarel.sj.ui.driving.utils.WxPayBean;
import com.google.gson.JsonElement;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * API服务接口
 */
public interface ApiService {

    /**
     * The map's entries are encoded as the request body by the Retrofit converter, so key names
     * must match what the server expects; the data part of the reply is decoded as VerifyCodeBean.
     */
    @POST("user/get/login/code")
    Object getLoginCode(@Body HashMap<String, Object> params, Continuation<? super BaseResult<VerifyCodeBean>> continuation);

    /**
     * loginIn, oneKeyLogin and saveLogin all decode a UserBean, so one handler can process the
     * result of any of the three login paths.
     */
    @POST("login/loginIn")
    Object loginIn(@Body HashMap<String, Object> params, Continuation<? super BaseResult<UserBean>> continuation);

    @POST("one/key/login")
    Object oneKeyLogin(@Body HashMap<String, Object> params, Continuation<? super BaseResult<UserBean>> continuation);

    /**
     * With Object as the data type the payload is bound to no bean, so callers can rely only on
     * the BaseResult wrapper to judge the outcome.
     */
    @POST("login/logout")
    Object logout(@Body HashMap<String, Object> params, Continuation<? super BaseResult<Object>> continuation);

    @POST("user/login/save")
    Object saveLogin(@Body HashMap<String, Object> params, Continuation<? super BaseResult<UserBean>> continuation);

    @POST("user/account/cancel")
    Object updateSettings(@Body HashMap<String, Object> params, Continuation<? super BaseResult<Object>> continuation);

    /**
     * user/mine and agent/mine share the request shape but decode different beans, MineInfoBean
     * versus BalanceInfoBean, so the caller must pick the method that matches the signed-in role.
     */
    @POST("user/mine")
    Object getMineInfo(@Body HashMap<String, Object> params, Continuation<? super BaseResult<MineInfoBean>> continuation);

    @POST("agent/mine")
    Object getAgentBalanceInfo(@Body HashMap<String, Object> params, Continuation<? super BaseResult<BalanceInfoBean>> continuation);

    @POST("user/change/name")
    Object changeUserName(@Body HashMap<String, Object> params, Continuation<? super BaseResult<Object>> continuation);

    @POST("user/change/phone")
    Object changeUserPhone(@Body HashMap<String, Object> params, Continuation<? super BaseResult<Object>> continuation);

    /**
     * Both password changes, user and agent, declare String data, while the head-shot and name
     * changes declare Object; a caller reading the reply data must use the matching type.
     */
    @POST("user/change/password")
    Object changeUserPassword(@Body HashMap<String, Object> params, Continuation<? super BaseResult<String>> continuation);

    @POST("user/change/head/shot")
    Object changeUserHeadShot(@Body HashMap<String, Object> params, Continuation<? super BaseResult<Object>> continuation);

    @POST("user/change/special")
    Object changeUserSpecial(@Body HashMap<String, Object> params, Continuation<? super BaseResult<Object>> continuation);

    @POST("agent/change/password")
    Object changeAgentPassword(@Body HashMap<String, Object> params, Continuation<? super BaseResult<String>> continuation);

    @POST("agent/change/head/shot")
    Object changeAgentHeadShot(@Body HashMap<String, Object> params, Continuation<? super BaseResult<Object>> continuation);

    @POST("agent/withdraw")
    Object withdrawAgentFunds(@Body HashMap<String, Object> params, Continuation<? super BaseResult<Object>> continuation);

    /**
     * Setting and checking the agent wallet password both return untyped data, so success or
     * failure is read only from the wrapper.
     */
    @POST("set/agent/wallet/password")
    Object setAgentWalletPassword(@Body HashMap<String, Object> params, Continuation<? super BaseResult<Object>> continuation);

    @POST("check/agent/wallet/password")
    Object checkAgentWalletPassword(@Body HashMap<String, Object> params, Continuation<? super BaseResult<Object>> continuation);

    /**
     * agent/driving decodes a bare List of DrivingRecordBean, whereas agent/driving/record and
     * user/driving/record decode the ListDrivingRecord bean, so the two shapes are not
     * interchangeable.
     */
    @POST("agent/driving")
    Object getAgentDrivingList(@Body HashMap<String, Object> params, Continuation<? super BaseResult<List<DrivingRecordBean>>> continuation);

    @POST("agent/withdraw/record")
    Object getWithdrawRecords(@Body HashMap<String, Object> params, Continuation<? super BaseResult<WithdrawRecordListBean>> continuation);

    @POST("agent/wallet/log")
    Object getAgentWalletLog(@Body HashMap<String, Object> params, Continuation<? super BaseResult<ListMoneyBean>> continuation);

    @POST("agent/driving/record")
    Object getAgentDrivingRecords(@Body HashMap<String, Object> params, Continuation<? super BaseResult<ListDrivingRecord>> continuation);

    /**
     * A prebuilt RequestBody is sent as-is without the converter, so the caller chooses the
     * content type, such as a multipart body carrying images; the same holds for updateVenue,
     * addVehicle, updateVehicle and uploadPicture.
     */
    @POST("create/venue")
    Object createVenue(@Body RequestBody requestBody, Continuation<? super BaseResult<Object>> continuation);

    @POST("delete/venue")
    Object deleteVenue(@Body HashMap<String, Object> params, Continuation<? super BaseResult<Object>> continuation);

    @POST("venue/detail")
    Object getVenueDetail(@Body HashMap<String, Object> params, Continuation<? super BaseResult<PlaceBean>> continuation);

    /**
     * venue/list and user/index both decode ListPlaceBean, so one list adapter can show either
     * result.
     */
    @POST("venue/list")
    Object getVenueList(@Body HashMap<String, Object> params, Continuation<? super BaseResult<ListPlaceBean>> continuation);

    @POST("user/index")
    Object getUserIndex(@Body HashMap<String, Object> params, Continuation<? super BaseResult<ListPlaceBean>> continuation);

    @POST("user/venue/detail")
    Object getUserVenueDetail(@Body HashMap<String, Object> params, Continuation<? super BaseResult<PlaceBean>> continuation);

    @POST("update/venue")
    Object updateVenue(@Body RequestBody requestBody, Continuation<? super BaseResult<Object>> continuation);

    @POST("venue/business")
    Object updateVenueBusiness(@Body HashMap<String, Object> params, Continuation<? super BaseResult<Object>> continuation);

    @POST("binding/venue")
    Object bindVenue(@Body HashMap<String, Object> params, Continuation<? super BaseResult<Object>> continuation);

    @POST("user/special/list")
    Object getSpecialAreaList(@Body HashMap<String, Object> params, Continuation<? super BaseResult<List<AreaBean>>> continuation);

    @POST("vehicle/list")
    Object getVehicleList(@Body HashMap<String, Object> params, Continuation<? super BaseResult<ListCarInfoBean>> continuation);

    /**
     * The data decodes into the nested CarInfoBean.InfoDTO from the driving utils package rather
     * than a bean in the bean package.
     */
    @POST("vehicle/detail")
    Object getVehicleDetail(@Body HashMap<String, Object> params, Continuation<? super BaseResult<CarInfoBean.InfoDTO>> continuation);

    @POST("vehicle/detail/save")
    Object saveVehicleDetail(@Body HashMap<String, Object> params, Continuation<? super BaseResult<String>> continuation);

    @POST("add/vehicle")
    Object addVehicle(@Body RequestBody requestBody, Continuation<? super BaseResult<Object>> continuation);

    @POST("delete/vehicle")
    Object deleteVehicle(@Body HashMap<String, Object> params, Continuation<? super BaseResult<Object>> continuation);

    @POST("update/vehicle")
    Object updateVehicle(@Body RequestBody requestBody, Continuation<? super BaseResult<Object>> continuation);

    @POST("update/vehicle/battery")
    Object updateVehicleBattery(@Body HashMap<String, Object> params, Continuation<? super BaseResult<Object>> continuation);

    @POST("down/vehicle")
    Object downVehicle(@Body HashMap<String, Object> params, Continuation<? super BaseResult<Object>> continuation);

    @POST("upload/picture")
    Object uploadPicture(@Body RequestBody requestBody, Continuation<? super BaseResult<UploadImgBean>> continuation);

    /**
     * Declaring ArrayList rather than List means the converter must produce that concrete type for
     * the tab titles and, below, the banners.
     */
    @POST("user/get/title")
    Object getTabTitles(@Body HashMap<String, Object> params, Continuation<? super BaseResult<ArrayList<TabBean>>> continuation);

    @POST("user/banner")
    Object getHomeBanners(@Body HashMap<String, Object> params, Continuation<? super BaseResult<ArrayList<HomeBannerBean>>> continuation);

    @POST("user/driving/protocol")
    Object getDrivingProtocol(@Body HashMap<String, Object> params, Continuation<? super BaseResult<DrivingProtocolBean>> continuation);

    @POST("user/driving/record")
    Object getDrivingRecords(@Body HashMap<String, Object> params, Continuation<? super BaseResult<ListDrivingRecord>> continuation);

    /**
     * JsonElement leaves the data undecoded, so the caller inspects its shape itself;
     * checkStartDriving below does the same.
     */
    @POST("user/check/vehicle/status")
    Object checkVehicleStatus(@Body HashMap<String, Object> params, Continuation<? super BaseResult<JsonElement>> continuation);

    @POST("user/chack/unusual/reservation")
    Object getUnusualReservation(@Body HashMap<String, Object> params, Continuation<? super BaseResult<UnusualReservationBean>> continuation);

    @POST("processing/alarm")
    Object submitProcessingAlarm(@Body HashMap<String, Object> params, Continuation<? super BaseResult<Object>> continuation);

    @POST("processing/alarm/list")
    Object getProcessingAlarmList(@Body HashMap<String, Object> params, Continuation<? super BaseResult<CarAlarmListBean>> continuation);

    @POST("processing/alarm/delete")
    Object deleteProcessingAlarm(@Body HashMap<String, Object> params, Continuation<? super BaseResult<Object>> continuation);

    @POST("reset/default/channel")
    Object resetDefaultChannel(@Body HashMap<String, Object> params, Continuation<? super BaseResult<Object>> continuation);

    @POST("user/lock/driving")
    Object lockDriving(@Body HashMap<String, Object> params, Continuation<? super BaseResult<Object>> continuation);

    @POST("chack/start/driving")
    Object checkStartDriving(@Body HashMap<String, Object> params, Continuation<? super BaseResult<JsonElement>> continuation);

    /**
     * user/v2/start/driving and v2/start/driving are separate paths with the same request shape;
     * each method reaches only its own path.
     */
    @POST("user/v2/start/driving")
    Object startDriving(@Body HashMap<String, Object> params, Continuation<? super BaseResult<Object>> continuation);

    @POST("v2/start/driving")
    Object startDrivingSession(@Body HashMap<String, Object> params, Continuation<? super BaseResult<Object>> continuation);

    @GET("api/v1/device/onlookerData")
    Object getCarOnlookerData(@Query("carId") String carId, Continuation<? super BaseResult<CarOnlookerData>> continuation);

    @POST("user/v2/reservation")
    Object createReservation(@Body HashMap<String, Object> params, Continuation<? super BaseResult<ReservationBean>> continuation);

    @POST("user/cancel/reservation")
    Object cancelReservation(@Body HashMap<String, Object> params, Continuation<? super BaseResult<Object>> continuation);

    @POST("user/reservation/list")
    Object getReservationList(@Body HashMap<String, Object> params, Continuation<? super BaseResult<MyAppointmentList>> continuation);

    @POST("user/complain/list")
    Object getComplaintList(@Body HashMap<String, Object> params, Continuation<? super BaseResult<MyComplainList>> continuation);

    @POST("user/complain")
    Object submitComplaint(@Body HashMap<String, Object> params, Continuation<? super BaseResult<Object>> continuation);

    /**
     * A leading slash resolves from the host root, so if the base URL path were /x/, this request
     * would not include /x/; it takes no arguments beyond the Continuation.
     */
    @GET("/mobile-server/api/v1/agentSite/getAgentSiteSelectListToAgent")
    Object getAgentSiteSelectList(Continuation<? super BaseResult<List<PlaceBean>>> continuation);

    /**
     * The siteId value is URL-encoded and replaces the {siteId} segment; Retrofit rejects a null
     * value with an exception before any request is sent.
     */
    @GET("/mobile-server/api/v1/liveRoom/getLiveRoomInfoBySiteId/{siteId}")
    Object getLiveRoomInfoBySiteId(@Path("siteId") String siteId, Continuation<? super BaseResult<LiveRoomBean>> continuation);

    /**
     * The bean itself is encoded as the body, and since it is the same LiveRoomBean type that
     * getLiveRoomInfoBySiteId returns, a fetched object can be edited and posted back.
     */
    @POST("/mobile-server/api/v1/liveRoom/saveSiteLiveRoomInfo")
    Object saveLiveRoomInfo(@Body LiveRoomBean body, Continuation<? super BaseResult<Object>> continuation);

    /**
     * The plain and activity deposit lists both decode List of DepositItemBean, so either result
     * can feed one list.
     */
    @POST("user/deposit/list")
    Object getDepositList(@Body HashMap<String, Object> params, Continuation<? super BaseResult<List<DepositItemBean>>> continuation);

    @POST("user/deposit/activity/list")
    Object getDepositActivityList(@Body HashMap<String, Object> params, Continuation<? super BaseResult<List<DepositItemBean>>> continuation);

    @POST("user/wallet/list")
    Object getWalletList(@Body HashMap<String, Object> params, Continuation<? super BaseResult<ListMoneyBean>> continuation);

    /**
     * WeChat and Alipay deposits decode different beans, WxPayBean.KeyValuesDTO and
     * AlipayDepositBean, each holding the data its own payment flow consumes.
     */
    @POST("user/wechat/deposit")
    Object createWechatDeposit(@Body HashMap<String, Object> params, Continuation<? super BaseResult<WxPayBean.KeyValuesDTO>> continuation);

    @POST("user/alipay/deposit")
    Object createAlipayDeposit(@Body HashMap<String, Object> params, Continuation<? super BaseResult<AlipayDepositBean>> continuation);

    /**
     * user/processing/alarm/create is a separate path from processing/alarm above, though both
     * post a map and return untyped data.
     */
    @POST("user/processing/alarm/create")
    Object createProcessingAlarm(@Body HashMap<String, Object> params, Continuation<? super BaseResult<Object>> continuation);

    @POST("user/feedback")
    Object submitFeedback(@Body HashMap<String, Object> params, Continuation<? super BaseResult<Object>> continuation);

    @POST("user/notice")
    Object getNotice(@Body HashMap<String, Object> params, Continuation<? super BaseResult<NoticeBean>> continuation);

    /**
     * This POST carries its values as query parameters and sends no body: each value is
     * URL-encoded, and a null one is left out, so carId 7, faultInfo x and a null description give
     * ?carId=7&faultInfo=x.
     */
    @POST("info/reportCarFault")
    Object reportCarFault(@Query("carId") String carId, @Query("faultInfo") String faultInfo,
                          @Query("description") String description, Continuation<? super BaseResult<String>> continuation);

    /**
     * user/app/version and app/version both decode VersionBean but hit different paths, so the
     * caller picks the one for its context.
     */
    @POST("user/app/version")
    Object getUserAppVersion(@Body HashMap<String, Object> params, Continuation<? super BaseResult<VersionBean>> continuation);

    @POST("app/version")
    Object getAppVersion(@Body HashMap<String, Object> params, Continuation<? super BaseResult<VersionBean>> continuation);

    /**
     * Like the other /mobile-server paths, this resolves from the host root and sends only the
     * Continuation, with no body or parameters.
     */
    @GET("/mobile-server/api/v1/publicInfo/getLoginPageAgreement")
    Object getLoginPageAgreement(Continuation<? super BaseResult<AgreementBean>> continuation);

}
