/*
 * Robolectric shadow for SurfaceView whose holder returns a real Surface built on a
 * SurfaceTexture, so code that asks the holder for its surface gets one. Tests enable it with
 * @Config(shadows = HostSurfaceView.class).
 */
package com.cloud.quicdesk;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/** A SurfaceView whose holder has a surface, as on a device (Robolectric's holder has none). */
@Implements(SurfaceView.class)
public class HostSurfaceView extends ShadowSurfaceView {
    /**
     * Each shadow keeps one holder, and both overridden getters return it, so callers of either
     * see the same Surface object.
     */
    private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
        final Surface surface = new Surface(new SurfaceTexture(0));

        @Override
        public Surface getSurface() {
            return surface;
        }
    };

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    @Override
    public FakeSurfaceHolder getFakeSurfaceHolder() {
        return holder;
    }
}
