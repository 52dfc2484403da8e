/*
 * Fills ARouter's route map for the "stream" group with four activity destinations, keyed by path.
 * Every key repeats the path argument given to RouteMeta.build, and every path begins with the
 * group name.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.cloud.stream.ui.edit.EditKeyboardActivity
import com.cloud.stream.ui.preview.PreviewActivity
import com.cloud.stream.ui.storage.StorageActivity
import com.cloud.stream.ui.stream.StreamActivity

/**
 * Route table of the "stream" group, as ARouter's compiler would generate it from the @Route
 * annotations. Startup registers it with LogisticsCenter.addRouteGroupDynamic.
 */
class `ARouter$$Group$$stream` : IRouteGroup {
  /**
   * A second put with a key already in atlas would replace the earlier entry, so each path must be
   * unique across groups.
   */
  override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
    atlas["/stream/stream"] = RouteMeta.build(RouteType.ACTIVITY, StreamActivity::class.java, "/stream/stream", "stream", null, -1, Int.MIN_VALUE)
    atlas["/stream/storage"] = RouteMeta.build(RouteType.ACTIVITY, StorageActivity::class.java, "/stream/storage", "stream", null, -1, Int.MIN_VALUE)
    atlas["/stream/edit"] = RouteMeta.build(RouteType.ACTIVITY, EditKeyboardActivity::class.java, "/stream/edit", "stream", null, -1, Int.MIN_VALUE)
    atlas["/stream/preview"] = RouteMeta.build(RouteType.ACTIVITY, PreviewActivity::class.java, "/stream/preview", "stream", null, -1, Int.MIN_VALUE)
  }
}
