package app.usb.driver;

/** The controller state decoded from a 0x20 report: button bits, the stick and two touch points. */
public final class UsbReport {
    public final boolean[] a = new boolean[8];
    public final boolean[] b = new boolean[8];
    public byte stickX, stickY;
    public short touchAX, touchAY, touchBX, touchBY;

    public void setA2(boolean v) { a[2] = v; }
    public void setA3(boolean v) { a[3] = v; }
    public void setA4(boolean v) { a[4] = v; }
    public void setA5(boolean v) { a[5] = v; }
    public void setA6(boolean v) { a[6] = v; }
    public void setA7(boolean v) { a[7] = v; }
    public void setB0(boolean v) { b[0] = v; }
    public void setB1(boolean v) { b[1] = v; }
    public void setB2(boolean v) { b[2] = v; }
    public void setB3(boolean v) { b[3] = v; }
    public void setB4(boolean v) { b[4] = v; }
    public void setB5(boolean v) { b[5] = v; }
    public void setB6(boolean v) { b[6] = v; }
    public void setB7(boolean v) { b[7] = v; }

    public void setStick(byte x, byte y) { stickX = x; stickY = y; }
    public void setTouchA(short x, short y) { touchAX = x; touchAY = y; }
    public void setTouchB(short x, short y) { touchBX = x; touchBY = y; }
}
