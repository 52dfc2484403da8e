package app.usb.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Bulk transfers over the first interface of the device: open claims it and starts a thread that
 * hands every packet read from the IN endpoint to listener; write sends to the OUT endpoint.
 */
public final class UsbTransport {
    public interface UsbListener {
        boolean parseReport(ByteBuffer buffer);
    }

    public final UsbDevice device;
    public final UsbDeviceConnection connection;
    public UsbEndpoint in, out;
    public volatile UsbListener listener;

    public UsbTransport(UsbDevice device, UsbDeviceConnection connection) {
        this.device = device;
        this.connection = connection;
    }

    public void open() throws IOException {
        UsbInterface usbInterface = device.getInterface(0);
        if (!connection.claimInterface(usbInterface, true))
            throw new IOException("cannot claim interface " + usbInterface.getId());
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint endpoint = usbInterface.getEndpoint(i);
            if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) in = endpoint;
            else out = endpoint;
        }
        Thread reader = new Thread(() -> {
            byte[] data = new byte[64];
            while (true) {
                int n = connection.bulkTransfer(in, data, data.length, 3000);
                UsbListener l = listener;
                if (n > 0 && l != null)
                    l.parseReport(ByteBuffer.wrap(data, 0, n).order(ByteOrder.LITTLE_ENDIAN));
            }
        }, "UsbTransport");
        reader.setDaemon(true);
        reader.start();
    }

    public int write(int length, byte[] data) {
        return connection.bulkTransfer(out, data, length, 3000);
    }
}
