package com.garvarel.sj.bean

/**
 * Every parameter has a default, so an instance can be built with no arguments. Several facts
 * appear twice under different names, such as carName and vehicle_name or imgStr and
 * vehicle_image, and neither is filled from the other. equals and hashCode cover every field,
 * including the mutable ones and the nested list, so changing one changes equality.
 */
data class CarInfoBean(
    val id: String? = null, //id
     var carName: String? = null, //车名称
    var vehicle_name: String? = null, //车名称
    var app_transmitter_id: String? = null, //发射机id
    var transmitterCode: Int? = null, //发射机号码
    val is_password: Int? = null, //控制器密码
    val password: String? = "", //密码
    var imgStr: String? = null, //车图片
    var vehicle_image: String? = null,//车图片
    val maxSpeed: String? = null, //车速度
    var top_speed: String? = null, //车速度
    var characteristic: String? = null, //车特征
    var vehicle_introduction: String? = null, //车简介
    val driveNum: Int? = null, //试驾人数
    val electricQuantity: Float? = null, //已充电量
    var vehicle_battery: String? = null,//总充电量
    var battery: Int? = null,//剩余电量
    val belongType: Int? = null, //是否可用
    var carType: String? = null, //车类型
    var carTypeName: String? = null, //车类型名称
    var carSubType: String? = null, //车子类型
    var carSubTypeName: String? = null, //车子类型名称
    var carZFType: String? = null, // 控制器类型
    var carZFTypeName: String? = null, // 控制器类型名称
    var frontCameraCode: String? = null, //前置监控
    var front_camera: String? = null, //前置监控
    var rearCameraCode: String? = null, //后置监控
    var rear_camera: String? = null, //后置监控
    var camera_type: Int? = null, //监控类型
    var steeringTransmitterCode: String? = null, //方向盘发射机号码
    var handleTransmitterCode: String? = null, //手柄发射机号码
    var receiverCode: String? = null, //接收机号码
    var transmitter_id: String? = null, //发射机号码
    var receiver_id: String? = null, //接收机号码
    var type: String? = null, //分类标题
    var sortNoSub: String? = null, //分类排序
    var vehicle_type: String? = null, //车子类型
    var vehicle_sorting: String? = null, //排序
    var siteName: String? = null,
    var siteId: String? = null,
    var venue_id: String? = null,      //场馆id
    var venue_name: String? = null,      //场馆名
    var isHeader: Boolean = false, //是否为头部
    var isExpand: Boolean = false, //是否展开
    var status:Int = 0,//预约状态
    var vehicle_state:Int = 0,//车辆状态
    var vehicle_queue:Int = 0,//是否有等待
    var payment_type:Int = 0,//是否需要缴费
    var list: MutableList<CarInfoBean> = mutableListOf()// 数据集合
)
