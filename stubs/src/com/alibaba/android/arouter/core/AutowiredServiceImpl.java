/*
 * Stand-in for ARouter (com.alibaba.android.arouter): the service behind the route
 * "/arouter/service/autowired". autowire loads the generated injector
 * "<class of instance>$$ARouter$$Autowired" by reflection and lets it fill the instance's fields
 * from its intent extras. A class without an injector is left alone.
 */
package com.alibaba.android.arouter.core;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class AutowiredServiceImpl implements AutowiredService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void autowire(Object instance) {
        Class<?> type = instance.getClass();
        ISyringe syringe;
        try {
            syringe = (ISyringe) Class.forName(type.getName() + "$$ARouter$$Autowired", true, type.getClassLoader())
                    .getConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter::Cannot create the injector of " + type.getName(), e);
        }
        syringe.inject(instance);
    }
}
