package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.cloud.common.activity.WebActivity

/**
 * Route table of the "common" group, as ARouter's compiler would generate it from the @Route
 * annotations. Startup registers it with LogisticsCenter.addRouteGroupDynamic.
 */
class `ARouter$$Group$$common` : IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
    atlas["/common/web"] = RouteMeta.build(RouteType.ACTIVITY, WebActivity::class.java, "/common/web", "common", null, -1, Int.MIN_VALUE)
  }
}
