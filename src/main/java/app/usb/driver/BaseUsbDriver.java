package app.usb.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import java.nio.ByteBuffer;

/** A controller on the USB bus: its device, the open connection, the transport and the last report. */
public abstract class BaseUsbDriver {
    public final UsbDevice device;
    public final UsbDeviceConnection handle;
    public UsbTransport transport;
    public final UsbReport report = new UsbReport();

    public BaseUsbDriver(UsbDevice device, UsbDeviceConnection handle, int interfaceId) {
        this.device = device;
        this.handle = handle;
    }

    public abstract boolean parseReport(ByteBuffer buffer);

    public abstract void sendTouch(byte x, byte y);
}
