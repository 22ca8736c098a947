/*
 * Registers every screen of the "app" route group into a path-keyed map, so a router can turn a
 * path string such as "/app/LoginActivity" into the activity class it opens. The single loadInto
 * method writes one RouteMeta per screen into the map the caller owns. It keeps no state of its
 * own and may be called more than once, with each call rewriting the same keys. The root table in
 * this package names this class under the group key "app", which must match the group string
 * passed into every RouteMeta here. Each entry also records which intent extras the screen takes,
 * with a numeric type code for each.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.garvarel.sj.ui.MainActivity
import com.garvarel.sj.ui.activity.AddCarActivity
import com.garvarel.sj.ui.activity.AddPlaceActivity
import com.garvarel.sj.ui.activity.AppointmentComplainActivity
import com.garvarel.sj.ui.activity.BillingConfirmActivity
import com.garvarel.sj.ui.activity.CaptureActivity
import com.garvarel.sj.ui.activity.CarDetailActivity
import com.garvarel.sj.ui.activity.ChangeInformationActivity
import com.garvarel.sj.ui.activity.ChangePhoneActivity
import com.garvarel.sj.ui.activity.CommunityDetailActivity
import com.garvarel.sj.ui.activity.DrivingOnlineActivity
import com.garvarel.sj.ui.activity.DrivingRecordActivity
import com.garvarel.sj.ui.activity.IssueActivity
import com.garvarel.sj.ui.activity.LiveStreamingActivity
import com.garvarel.sj.ui.activity.LoginActivity
import com.garvarel.sj.ui.activity.MyAppealActivity
import com.garvarel.sj.ui.activity.MyAppointmentActivity
import com.garvarel.sj.ui.activity.PersonalActivity
import com.garvarel.sj.ui.activity.PlaceInfoActivity
import com.garvarel.sj.ui.activity.PrivacyAgreementActivity
import com.garvarel.sj.ui.activity.ProxyMoneyActivity
import com.garvarel.sj.ui.activity.ProxyWithdrawalActivity
import com.garvarel.sj.ui.activity.RegisterActivity
import com.garvarel.sj.ui.activity.SelectAreaActivity
import com.garvarel.sj.ui.activity.SettingActivity
import com.garvarel.sj.ui.activity.UserMoneyActivity
import com.garvarel.sj.ui.activity.UserRechargeActivity
import com.garvarel.sj.ui.activity.WithdrawalRecordActivity

/**
 * Holds no fields, so an instance only carries loadInto; the group it serves is fixed by the "app"
 * strings in its entries, not by the class itself.
 */
class `ARouter$$Group$$app` : IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    // A null map is ignored and nothing is written, so the caller gets no error for it.
    atlas ?: return
    // Arguments in order are the route type, target class, stored path, group, extras map,
    // priority -1 and extra flags Int.MIN_VALUE. Here the extras map pairs "data" with code 8 and
    // "type" with code 3, so each key carries its own code. The map key keeps the class-name
    // casing while the stored path "/app/addcaractivity" is all lower case, so a change to one
    // route should keep both in step.
    atlas["/app/AddCarActivity"] = RouteMeta.build(RouteType.ACTIVITY,AddCarActivity::class.java,"/app/addcaractivity","app",hashMapOf(Pair("data",8), Pair("type",3)),-1,-2147483648)
    atlas["/app/AddPlaceActivity"] = RouteMeta.build(RouteType.ACTIVITY,AddPlaceActivity::class.java,"/app/addplaceactivity","app",hashMapOf(Pair("data",8)),-1,-2147483648)
    atlas["/app/AppointmentComplainActivity"] = RouteMeta.build(RouteType.ACTIVITY,AppointmentComplainActivity::class.java,"/app/appointmentcomplainactivity","app",hashMapOf(Pair("id",8)),-1,-2147483648)
    // A null extras map marks a screen that declares no extras, and the same holds for every other
    // entry that passes null.
    atlas["/app/BillingConfirmActivity"] = RouteMeta.build(RouteType.ACTIVITY,BillingConfirmActivity::class.java,"/app/billingconfirmactivity","app",null,-1,-2147483648)
    atlas["/app/CaptureActivity"] = RouteMeta.build(RouteType.ACTIVITY,CaptureActivity::class.java,"/app/captureactivity","app",hashMapOf(Pair("type",3)),-1,-2147483648)
    atlas["/app/CarDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY,CarDetailActivity::class.java,"/app/cardetailactivity","app",hashMapOf(Pair("id",8)),-1,-2147483648)
    // This uses the same key name "data" as other routes but a different code, 10. Codes belong to
    // each route and cannot be copied from a sibling entry by key name alone.
    atlas["/app/ChangeInformationActivity"] = RouteMeta.build(RouteType.ACTIVITY,ChangeInformationActivity::class.java,"/app/changeinformationactivity","app",hashMapOf(Pair("data",10)),-1,-2147483648)
    atlas["/app/ChangePhoneActivity"] = RouteMeta.build(RouteType.ACTIVITY,ChangePhoneActivity::class.java,"/app/changephoneactivity","app",null,-1,-2147483648)
    atlas["/app/CommunityDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY,CommunityDetailActivity::class.java,"/app/communitydetailactivity","app",hashMapOf(Pair("id",8)),-1,-2147483648)
    atlas["/app/DrivingOnlineActivity"] = RouteMeta.build(RouteType.ACTIVITY,DrivingOnlineActivity::class.java,"/app/drivingonlineactivity","app",null,-1,-2147483648)
    atlas["/app/DrivingRecordActivity"] = RouteMeta.build(RouteType.ACTIVITY,DrivingRecordActivity::class.java,"/app/drivingrecordactivity","app",null,-1,-2147483648)
    atlas["/app/IssueActivity"] = RouteMeta.build(RouteType.ACTIVITY,IssueActivity::class.java,"/app/issueactivity","app",hashMapOf(Pair("from",3)),-1,-2147483648)
    atlas["/app/LiveStreamingActivity"] = RouteMeta.build(RouteType.ACTIVITY,LiveStreamingActivity::class.java,"/app/livestreamingactivity","app",null,-1,-2147483648)
    atlas["/app/LoginActivity"] = RouteMeta.build(RouteType.ACTIVITY,LoginActivity::class.java,"/app/loginactivity","app",null,-1,-2147483648)
    atlas["/app/MainActivity"] = RouteMeta.build(RouteType.ACTIVITY,MainActivity::class.java,"/app/mainactivity","app",null,-1,-2147483648)
    atlas["/app/MyAppealActivity"] = RouteMeta.build(RouteType.ACTIVITY,MyAppealActivity::class.java,"/app/myappealactivity","app",null,-1,-2147483648)
    atlas["/app/MyAppointmentActivity"] = RouteMeta.build(RouteType.ACTIVITY,MyAppointmentActivity::class.java,"/app/myappointmentactivity","app",null,-1,-2147483648)
    atlas["/app/PersonalActivity"] = RouteMeta.build(RouteType.ACTIVITY,PersonalActivity::class.java,"/app/personalactivity","app",null,-1,-2147483648)
    atlas["/app/PlaceInfoActivity"] = RouteMeta.build(RouteType.ACTIVITY,PlaceInfoActivity::class.java,"/app/placeinfoactivity","app",hashMapOf(Pair("id",8), Pair("type",3)),-1,-2147483648)
    atlas["/app/PrivacyAgreementActivity"] = RouteMeta.build(RouteType.ACTIVITY,PrivacyAgreementActivity::class.java,"/app/privacyagreementactivity","app",null,-1,-2147483648)
    atlas["/app/ProxyMoneyActivity"] = RouteMeta.build(RouteType.ACTIVITY,ProxyMoneyActivity::class.java,"/app/proxymoneyactivity","app",null,-1,-2147483648)
    atlas["/app/ProxyWithdrawalActivity"] = RouteMeta.build(RouteType.ACTIVITY,ProxyWithdrawalActivity::class.java,"/app/proxywithdrawalactivity","app",hashMapOf(Pair("data",8)),-1,-2147483648)
    atlas["/app/RegisterActivity"] = RouteMeta.build(RouteType.ACTIVITY,RegisterActivity::class.java,"/app/registeractivity","app",hashMapOf(Pair("data",3)),-1,-2147483648)
    // The key names seen elsewhere get swapped codes here, "data" 3 and "from" 8, while
    // IssueActivity gives "from" 3.
    atlas["/app/SelectAreaActivity"] = RouteMeta.build(RouteType.ACTIVITY,SelectAreaActivity::class.java,"/app/selectareaactivity","app",hashMapOf(Pair("data",3), Pair("from",8)),-1,-2147483648)
    atlas["/app/SettingActivity"] = RouteMeta.build(RouteType.ACTIVITY,SettingActivity::class.java,"/app/settingactivity","app",null,-1,-2147483648)
    atlas["/app/UserMoneyActivity"] = RouteMeta.build(RouteType.ACTIVITY,UserMoneyActivity::class.java,"/app/usermoneyactivity","app",null,-1,-2147483648)
    atlas["/app/UserRechargeActivity"] = RouteMeta.build(RouteType.ACTIVITY,UserRechargeActivity::class.java,"/app/userrechargeactivity","app",null,-1,-2147483648)
    // Entries are plain map assignments, so if two entries shared a key the later one would
    // replace the earlier; every key here is distinct.
    atlas["/app/WithdrawalRecordActivity"] = RouteMeta.build(RouteType.ACTIVITY,WithdrawalRecordActivity::class.java,"/app/withdrawalrecordactivity","app",null,-1,-2147483648)
  }
}
