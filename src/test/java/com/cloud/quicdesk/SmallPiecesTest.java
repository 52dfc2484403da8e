/*
 * Calls several small utility classes directly and checks one or a few results from each: codec
 * flag detection over decoders registered with ShadowMediaCodecList, a table interpolator, a
 * stepping int iterator, a bounded random int, a combined coroutine context, path segments, and
 * the swipe-back gesture of a WebView. The pieces share no state. Only the codec check depends on
 * setup, namely the decoders added before queryFlags.
 */
package com.cloud.quicdesk;

import static org.junit.Assert.*;

import android.content.Context;
import android.media.MediaFormat;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import codec.CodecSupport;
import com.cloud.common.widget.SwipeBackWebView;
import coroutine.context.CombinedContext;
import graphics.path.ArcSegment;
import graphics.path.LinearSegment;
import graphics.path.PathBuilder;
import interpolator.TableInterpolator;
import iterator.IntRangeIterator;
import random.ThreadLocalRandomProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

/** Issue 10: the small public pieces give their results when called. */
@RunWith(RobolectricTestRunner.class)
public class SmallPiecesTest {
    /**
     * A context element stored under whatever key it is given and printed by its name, so
     * CombinedContext.toString shows which element sits where.
     */
    static final class Named extends AbstractCoroutineContextElement {
        final String name;
        Named(CoroutineContext.Key<?> key, String name) { super(key); this.name = name; }
        @Override public String toString() { return name; }
    }

    @Test
    public void smallPieces() {
        // decoders: software ones are left out, vendor ones give their flags
        for (String name : new String[]{"OMX.google.h264.decoder", "c2.qti.avc.decoder", "c2.qti.hevc.decoder"})
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setCapabilities(
                    CodecCapabilitiesBuilder.newBuilder().setMediaFormat(MediaFormat.createVideoFormat("video/avc", 64, 64))
                            .setColorFormats(new int[]{21}).build()).build());
        CodecSupport.flags = 0;
        assertEquals(CodecSupport.FLAG_CODEC_AVC | CodecSupport.FLAG_CODEC_HEVC, CodecSupport.queryFlags());

        // Three table values split the input range into two segments, and the expected results
        // follow linear steps between them: 0.25 lies halfway into the first, 0 + 0.5 * 0.8 = 0.4;
        // 0.75 lies halfway into the second, 0.8 + 0.5 * 0.2 = 0.9; an input of 2 past the end
        // gives the last value, 1.
        TableInterpolator table = new TableInterpolator(new float[]{0f, 0.8f, 1f}) {};
        assertEquals(0.4f, table.getInterpolation(0.25f), 1e-5f);
        assertEquals(0.9f, table.getInterpolation(0.75f), 1e-5f);
        assertEquals(1f, table.getInterpolation(2f), 0f);

        List<Integer> seen = new ArrayList<>();
        // Start 5, end 1, step -2: the end is included, so the results are 5, 3, 1.
        IntRangeIterator it = new IntRangeIterator(5, 1, -2);
        while (it.hasNext()) seen.add(it.nextInt());
        assertEquals(List.of(5, 3, 1), seen);

        int n = new ThreadLocalRandomProvider().nextInt(10);
        // The bound is exclusive, so values run from 0 to 9.
        assertTrue(n >= 0 && n < 10);

        CoroutineContext.Key<Named> ka = new CoroutineContext.Key<Named>() {}, kb = new CoroutineContext.Key<Named>() {};
        Named a = new Named(ka, "A"), b = new Named(kb, "B");
        // Although it is built with b first, the context finds a by its key, drops b to leave a
        // alone, prints A before B, and equals the context built in the other order.
        CombinedContext ctx = new CombinedContext(b, a);
        assertSame(a, ctx.get(ka));
        assertSame(a, ctx.minusKey(kb));
        assertEquals("[A, B]", ctx.toString());
        assertEquals(new CombinedContext(a, b), ctx);

        PathBuilder path = new PathBuilder();
        // Both segments write into the same builder, so the linear segment extends the path the
        // arc left, ending with three points in all.
        new ArcSegment().arcTo(2f, 3f, path);
        assertEquals(6f, path.startY, 0f);
        assertEquals(6f, path.endX, 1e-5f);
        assertEquals(0f, path.endY, 1e-5f);
        new LinearSegment().drawLinear(10f, 5f, 0.5f, path);
        assertEquals(10f, path.endX, 0f);
        assertEquals(3, path.points.size());

        // a rightward swipe past 100 dp goes back; a leftward one does not
        Context context = RuntimeEnvironment.getApplication();
        SwipeBackWebView web = new SwipeBackWebView(context, Robolectric.buildAttributeSet().build());
        // The shadow reports a back history, so a swipe has a page to go back to.
        Shadows.shadowOf(web).setCanGoBack(true);
        // 100 dp in pixels plus 20 px, so each move below passes the distance by 20 px, one
        // leftward and one rightward.
        float far = 100 * context.getResources().getDisplayMetrics().density + 20;
        web.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 50f, 0));
        web.onTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 10f - far, 50f, 0));
        assertEquals(0, Shadows.shadowOf(web).getGoBackInvocations());
        // The rightward move of the same length is consumed and calls goBack exactly once.
        assertTrue(web.onTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_MOVE, 10f + far, 55f, 0)));
        assertEquals(1, Shadows.shadowOf(web).getGoBackInvocations());
    }
}
