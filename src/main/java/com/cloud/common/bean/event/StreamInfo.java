package com.cloud.common.bean.event;

/** Stream statistics the host sends as JSON messages (speed like "123KB", fps, rtt ms, p2p 1 direct / 2 relay). */
public class StreamInfo {
    public String speed;
    public FpsBean fps;
    public int rtt;
    public int p2p;

    public static class FpsBean {
        public int recieve;
        public int render;

        @Override
        public String toString() {
            return String.valueOf(render);
        }
    }

    public String getSpeed() {
        return speed;
    }

    public FpsBean getFps() {
        return fps;
    }

    public int getRtt() {
        return rtt;
    }

    public int getP2p() {
        return p2p;
    }
}
