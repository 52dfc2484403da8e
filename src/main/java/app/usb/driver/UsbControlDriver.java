/*
 * USB driver that decodes input reports from the device into the shared report object and sends
 * packets through a UsbTransport. initialize must run first: it opens the transport, sends the
 * start packet and registers this driver as the transport's listener. Every packet it sends
 * carries the next value of sequence.
 */
package app.usb.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class UsbControlDriver extends BaseUsbDriver implements UsbTransport.UsbListener {

    /**
     * Incremented after each outgoing packet. As a byte it wraps from 127 to -128.
     */
    public byte sequence = 0;
    public static final byte[] initPacket = {5, 32, 0, 1, 0};
    public UsbControlDriver(UsbDevice device, UsbDeviceConnection connection, int interfaceId) {
        super(device, connection, interfaceId);
    }

    @Override
    public final boolean parseReport(ByteBuffer buffer) {
        // where holds the position just after the op byte. The reads below move forward from
        // there.
        byte op = buffer.get();
        int where = buffer.position();

        switch (op) {
            case 0x20: {
                // Skips three bytes after the op code. A full report is 1 op byte + 3 skipped + 2
                // button bytes + 6 shorts = 18 bytes, so when the report starts at position 0 the
                // limit check ensures every read below fits.
                buffer.position(where + 3);
                // Short reports are accepted but carry no state
                if (buffer.limit() < 18)
                    return true;

                // Bits 0 and 1 of this first button byte are not read.
                byte b = buffer.get();
                report.setA2((b & (1 << 2)) != 0);
                report.setA3((b & (1 << 3)) != 0);
                report.setA4((b & (1 << 4)) != 0);
                report.setA5((b & (1 << 5)) != 0);
                report.setA6((b & (1 << 6)) != 0);
                report.setA7((b & (1 << 7)) != 0);

                b = buffer.get();
                report.setB0((b & (1)) != 0);
                report.setB1((b & (1 << 1)) != 0);
                report.setB2((b & (1 << 2)) != 0);
                report.setB3((b & (1 << 3)) != 0);
                report.setB4((b & (1 << 4)) != 0);
                report.setB5((b & (1 << 5)) != 0);
                report.setB6((b & (1 << 6)) != 0);
                report.setB7((b & (1 << 7)) != 0);

                short x = buffer.getShort();
                short y = buffer.getShort();
                // Scales 0..1023 down to 0..255, then casts to byte. For example, 512 gives
                // 512*255/1023 = 127, and 1023 gives 255, which is stored as byte -1.
                report.setStick((byte) ((x * 0xFF) / 1023), (byte) ((y * 0xFF) / 1023));
                report.setTouchA(buffer.getShort(), buffer.getShort());
                report.setTouchB(buffer.getShort(), buffer.getShort());
                return true;
            }

            case 7: {
                // When op 7 is followed by 0x30, the driver answers with a 13-byte packet that
                // echoes the next byte at index 2. Both branches consume three bytes after the op.
                if (buffer.get() == 0x30) {
                    byte[] buf = new byte[]{0x01, 0x20, buffer.get(), 0x09, 0x00, 0x07, 0x20, 0x02, 0x00, 0x00, 0x00, 0x00, 0x00};
                    transport.write(13, buf);
                    buffer.position(buffer.position() + 1);
                } else
                    buffer.position(buffer.position() + 2);
                break;
            }
        }

        // Only a 0x20 report returns true. Op 7 and unknown ops return false.
        return false;
    }

    @Override
    public final void sendTouch(byte x, byte y) {
        byte []data = new byte[] { 0x09, 0x00, sequence++, 0x09, 0x00, 0x0F, 0, 0, x, y, (byte)-1, 0, (byte)-1 };
        transport.write(data.length, data);
    }

    public final void initialize() {
        transport = new UsbTransport(device, handle);
        try {
            // A failed open is only printed, and the start packet is still written.
            transport.open();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The template is copied so that writing the sequence at index 2 leaves the shared static
        // array unchanged for later calls.
        byte[] data = Arrays.copyOf(initPacket, initPacket.length);
        data[2] = sequence++;
        transport.write(data.length, data);
        transport.listener = this;
    }
}
