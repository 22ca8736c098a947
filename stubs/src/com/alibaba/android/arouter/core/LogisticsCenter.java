/*
 * Stand-in for ARouter (com.alibaba.android.arouter) core.LogisticsCenter. Instead of scanning dex
 * files for route tables, init loads the project's generated classes by name
 * (routes.ARouter$$Root$$app, every group it lists, routes.ARouter$$Providers$$app) and adds the
 * built-in "/arouter/service/autowired" route. completion fills a postcard from the table and
 * creates each provider once, calling its init with the application.
 */
package com.alibaba.android.arouter.core;

import android.content.Context;

import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.HashMap;
import java.util.Map;

public class LogisticsCenter {
    private static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes.";
    private static final String AUTOWIRED_PATH = "/arouter/service/autowired";

    // Keyed by the path exactly as written in the group tables, e.g. "/app/LoginActivity".
    private static final Map<String, RouteMeta> routes = new HashMap<>();
    // Keyed by the provider's service interface name.
    private static final Map<String, RouteMeta> providersIndex = new HashMap<>();
    private static final Map<Class<?>, IProvider> providers = new HashMap<>();
    private static Context context;

    public static synchronized void init(Context application) {
        context = application;
        routes.clear();
        providersIndex.clear();
        providers.clear();
        try {
            Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
            IRouteRoot root = (IRouteRoot) Class.forName(ROUTES_PACKAGE + "ARouter$$Root$$app")
                    .getConstructor().newInstance();
            root.loadInto(groups);
            for (Class<? extends IRouteGroup> group : groups.values()) {
                group.getConstructor().newInstance().loadInto(routes);
            }
            IProviderGroup providerGroup = (IProviderGroup) Class.forName(ROUTES_PACKAGE + "ARouter$$Providers$$app")
                    .getConstructor().newInstance();
            providerGroup.loadInto(providersIndex);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter::Init::Cannot load the route tables", e);
        }
        routes.put(AUTOWIRED_PATH, RouteMeta.build(RouteType.PROVIDER, AutowiredServiceImpl.class,
                AUTOWIRED_PATH, "arouter", -1, Integer.MIN_VALUE));
    }

    /** Fills destination, type and group of the postcard from its route; a provider route also gets its instance. */
    public static synchronized void completion(Postcard postcard) {
        RouteMeta meta = routes.get(postcard.getPath());
        if (meta == null) {
            throw new NoRouteFoundException("ARouter::There is no route match the path [" + postcard.getPath() + "]");
        }
        postcard.setDestination(meta.getDestination());
        postcard.setType(meta.getType());
        postcard.setGroup(meta.getGroup());
        if (meta.getType() == RouteType.PROVIDER) {
            IProvider provider = providers.get(meta.getDestination());
            if (provider == null) {
                try {
                    provider = (IProvider) meta.getDestination().getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("ARouter::Cannot create provider " + meta.getDestination().getName(), e);
                }
                provider.init(context);
                providers.put(meta.getDestination(), provider);
            }
            postcard.setProvider(provider);
        }
    }

    /** A postcard for the provider registered under this service interface name, or null. */
    public static synchronized Postcard buildProvider(String serviceName) {
        RouteMeta meta = providersIndex.get(serviceName);
        return meta == null ? null : new Postcard(meta.getPath());
    }

    public static Context getContext() {
        return context;
    }
}
