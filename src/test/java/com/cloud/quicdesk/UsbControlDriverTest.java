/*
 * Tests UsbControlDriver against Pad, a UsbDeviceConnection that plays the controller. The
 * driver's writes to the OUT endpoint collect in fromHost, and its reads from the IN endpoint are
 * served from toHost. The test builds a device with one vendor-class interface holding an IN and
 * an OUT endpoint, calls initialize and checks the first packet sent. It then queues a 0x20 report
 * and a 0x07 packet and waits for the answer before checking the decoded UsbReport. It ends by
 * parsing a short report directly and checking the packet sendTouch writes.
 */
package com.cloud.quicdesk;

import static org.junit.Assert.*;

import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.IUsbSerialReader;

import app.usb.driver.UsbControlDriver;
import app.usb.driver.UsbReport;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 10: the driver over a connection the test plays as the controller. */
@RunWith(RobolectricTestRunner.class)
public class UsbControlDriverTest {
    /** The controller: packets queued in toHost are read by the driver; its writes land in fromHost. */
    static class Pad extends UsbDeviceConnection {
        final BlockingQueue<byte[]> toHost = new LinkedBlockingQueue<>(), fromHost = new LinkedBlockingQueue<>();
        Pad(UsbDevice device) { super(device); }
        @Override public boolean claimInterface(UsbInterface intf, boolean force) { return true; }
        @Override public int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            // Only the endpoint's direction picks the queue, so the endpoint's transfer type plays
            // no part here.
            if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                fromHost.add(Arrays.copyOf(buffer, length));
                return length;
            }
            try {
                // If the queue stays empty for the driver's own timeout, or the wait is
                // interrupted, the method returns -1, the negative result a failed bulkTransfer
                // gives, so the driver sees a read that got nothing.
                byte[] packet = toHost.poll(timeout, TimeUnit.MILLISECONDS);
                if (packet == null) return -1;
                System.arraycopy(packet, 0, buffer, 0, packet.length);
                return packet.length;
            } catch (InterruptedException e) {
                return -1;
            }
        }
    }

    @Test
    public void decodesReportsAndAnswersHandshake() throws Exception {
        // Interface class 0xFF is the USB vendor-specific class.
        UsbInterface intf = new UsbInterface(0, 0, "pad", 0xFF, 0x47, 0xD0);
        // The set direction bit makes 0x81 endpoint 1 IN, and 0x01 is endpoint 1 OUT; attribute 3
        // is interrupt, with max packet 64 and interval 4.
        intf.setEndpoints(new UsbEndpoint[]{new UsbEndpoint(0x81, 3, 64, 4), new UsbEndpoint(0x01, 3, 64, 4)});
        UsbConfiguration config = new UsbConfiguration(1, "c", 0, 0);
        config.setInterfaces(new UsbInterface[]{intf});
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x045E, 0x02EA, 0xFF, 0x47, 0xD0,
                "M", "Pad", "1.0", new UsbConfiguration[]{config}, null, false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() { @Override public String getSerial(String p) { return "1"; } });
        Pad pad = new Pad(device);
        UsbControlDriver driver = new UsbControlDriver(device, pad, 0);

        driver.initialize();
        // Nothing in the test reads toHost itself, so each check polls fromHost for up to 2 s
        // instead of expecting the write to be there already.
        assertArrayEquals(new byte[]{5, 32, 0, 1, 0}, pad.fromHost.poll(2, TimeUnit.SECONDS));

        // 0x20 report (little endian): buttons, stick 512/1023, touches (100, 200) and (-1, 300)
        ByteBuffer r = ByteBuffer.allocate(18).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // The layout is id 0x20 at byte 0, three zero bytes, button bytes at 4 and 5, then
        // little-endian shorts: stick at 6 and 8, touch A at 10 and 12, touch B at 14 and 16, 18
        // bytes in all.
        r.put((byte) 0x20).put(new byte[3]).put((byte) 0x94).put((byte) 0x81)
                .putShort((short) 512).putShort((short) 1023)
                .putShort((short) 100).putShort((short) 200).putShort((short) -1).putShort((short) 300);
        pad.toHost.add(r.array());
        pad.toHost.add(new byte[]{0x07, 0x30, 0x2A, 0x00});
        // The reply's third byte is the 0x2A from the queued packet; because toHost is first-in
        // first-out, the reply also shows the report queued ahead of it has been taken.
        assertArrayEquals(new byte[]{1, 0x20, 0x2A, 9, 0, 7, 0x20, 2, 0, 0, 0, 0, 0}, pad.fromHost.poll(2, TimeUnit.SECONDS));

        // This read is safe only after the reply above has arrived, since that proves the report
        // was consumed.
        UsbReport report = driver.report;
        // The buttons are checked as bits taken lowest first: 0x94 is 1001 0100, so bits 2, 4 and
        // 7 are true.
        assertArrayEquals(new boolean[]{false, false, true, false, true, false, false, true}, report.a);
        // 0x81 is 1000 0001, so only bits 0 and 7 are true.
        assertArrayEquals(new boolean[]{true, false, false, false, false, false, false, true}, report.b);
        assertEquals(127, report.stickX);
        assertEquals(-1, report.stickY);
        assertEquals(100, report.touchAX);
        assertEquals(200, report.touchAY);
        assertEquals(-1, report.touchBX);
        assertEquals(300, report.touchBY);

        // a 14-byte report is accepted without reading past its end
        ByteBuffer shortReport = ByteBuffer.wrap(new byte[14]);
        shortReport.put(0, (byte) 0x20);
        // Fourteen bytes end right after touch A (bytes 10 to 13), so touch B's shorts at 14 and
        // 16 lie past the buffer, yet the call must still return true.
        assertTrue(driver.parseReport(shortReport));

        // The touch values 3 and 4 appear as bytes 8 and 9 of the expected packet.
        driver.sendTouch((byte) 3, (byte) 4);
        assertArrayEquals(new byte[]{9, 0, 1, 9, 0, 0x0F, 0, 0, 3, 4, -1, 0, -1}, pad.fromHost.poll(2, TimeUnit.SECONDS));
    }
}
