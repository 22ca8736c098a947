/*
 * Stand-in for ARouter (com.alibaba.android.arouter): a generated provider table, mapping service
 * interface names to the RouteMeta of their provider.
 */
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

public interface IProviderGroup {
    void loadInto(Map<String, RouteMeta> providers);
}
