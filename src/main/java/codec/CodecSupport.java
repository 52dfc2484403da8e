/*
 * Reports which hardware video decoders the device has, as a bitfield of AVC, HEVC and AV1 flags.
 * queryFlags scans the platform codec list, skips encoders and any name isExcludedCodec rejects,
 * and sets one flag per decoder by matching its name. The result stays in the static flags field
 * for later calls.
 */
package codec;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

public final class CodecSupport {
    /**
     * Cached result of queryFlags. Zero means not yet computed, so a device with no matching
     * decoder is scanned again on every call.
     */
    public static int flags;

    /* Returns a bitfield of FLAG_CODEC_x constants for the video decoders
     * on the device that isExcludedCodec does not filter out. */
    public static int queryFlags() {
        if (flags == 0) {
            // The instance codec-list API is used on API 21 and later, and the static index
            // methods before that. Both loops match names in the same way.
            if (Build.VERSION.SDK_INT >= 21) {
                MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
                MediaCodecInfo[] infos = mediaCodecList.getCodecInfos();
                for (int i = 0; i < infos.length; i++) {
                    MediaCodecInfo codecInfo = infos[i];
                    if (!codecInfo.isEncoder() && !isExcludedCodec(codecInfo.getName())) {
                        codecInfo.getName();
                        // Only lowercase or all-caps substrings match, and the else chain sets at
                        // most one flag per decoder. For example, an AVC decoder plus an AV1
                        // decoder give 0x1 | 0x20 = 0x21.
                        if (codecInfo.getName().contains("avc") || codecInfo.getName().contains("AVC")) {
                            flags |= FLAG_CODEC_AVC;
                        } else if (codecInfo.getName().contains("hevc") || codecInfo.getName().contains("HEVC")) {
                            flags |= FLAG_CODEC_HEVC;
                        } else if (codecInfo.getName().contains("av1") || codecInfo.getName().contains("AV1")) {
                            flags |= FLAG_CODEC_AV1;
                        }
                    }
                }
            } else {
                int numCodecs = MediaCodecList.getCodecCount();
                for (int i = 0; i < numCodecs; i++) {
                    MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
                    if (!codecInfo.isEncoder() && !isExcludedCodec(codecInfo.getName())) {
                        if (codecInfo.getName().contains("avc") || codecInfo.getName().contains("AVC")) {
                            flags |= FLAG_CODEC_AVC;
                        } else if (codecInfo.getName().contains("hevc") || codecInfo.getName().contains("HEVC")) {
                            flags |= FLAG_CODEC_HEVC;
                        } else if (codecInfo.getName().contains("av1") || codecInfo.getName().contains("AV1")) {
                            flags |= FLAG_CODEC_AV1;
                        }
                    }
                }
            }
        }
        return flags;
    }

    /**
     * True means the decoder is ignored. Names starting "OMX.google." or "c2.android.", or
     * containing "dav1d", are dropped first. After that, a listed vendor segment or an "OMX." or
     * "c2." prefix keeps a name, and anything else is dropped, so "c2.qti.avc.decoder" is kept.
     */
    public static boolean isExcludedCodec(String name) {
        if (name.startsWith("OMX.google."))
            return true;
        if (name.startsWith("c2.android."))
            return true;
        if (name.contains("dav1d"))
            return true;
        if (name.contains(".qti.")
                || name.contains(".qcom.")
                || name.contains(".mtk.")
                || name.contains(".exynos.")) {
            return false;
        }
        if (name.startsWith("OMX."))
            return false;
        return !name.startsWith("c2.");
    }

    public static final int FLAG_CODEC_AVC = 0x1;
    public static final int FLAG_CODEC_HEVC = 0x2;
    public static final int FLAG_CODEC_AV1 = 0x20;
}
