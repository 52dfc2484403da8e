package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.cloud.user.ui.login.LoginActivity

/**
 * Route table of the "login" group, as ARouter's compiler would generate it from the @Route
 * annotations. Startup registers it with LogisticsCenter.addRouteGroupDynamic.
 */
class `ARouter$$Group$$login` : IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
    atlas["/login/login"] = RouteMeta.build(RouteType.ACTIVITY, LoginActivity::class.java, "/login/login", "login", null, -1, Int.MIN_VALUE)
  }
}
