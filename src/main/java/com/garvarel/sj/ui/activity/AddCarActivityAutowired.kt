/*
 * Implements ARouter's ISyringe for AddCarActivity by copying the "data" extra of the launching
 * intent into carInfoJson, which initData then parses.
 */
package com.garvarel.sj.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 添加车辆界面自动装配类
 * 负责将Intent参数注入AddCarActivity
 */
class `AddCarActivity$$ARouter$$Autowired` : ISyringe {
    // 序列化服务实例（用于对象序列化/反序列化）
    private var serializationService: SerializationService? = null

    /**
     * The SerializationService is looked up again on every call. Any target that is not an
     * AddCarActivity, including null, throws IllegalStateException.
     */
    override fun inject(target: Any?) {
        // 通过ARouter获取序列化服务
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // 目标不是AddCarActivity时抛出异常
        val concreteTarget = target as? AddCarActivity
            ?: throw IllegalStateException("The target that needs to be injected must be AddCarActivity, please check your code!")

        // 从Intent中提取参数
        val intent = concreteTarget.intent

        // 注入carInfoJson字段（车辆信息JSON字符串）
        intent?.extras?.takeIf { it.containsKey("data") }?.apply {
            // carInfoJson changes only when the "data" entry reads back as a non-null string;
            // otherwise it keeps its current value.
            getString("data")?.let {
                concreteTarget.carInfoJson = it
            }
        }

        // 读取type参数
        intent?.extras?.takeIf { it.containsKey("type") }?.apply {
            getInt("type")
        }
    }
}
