/*
 * Stand-in for the NTP time server that RewardEngine asks (time-a.nist.gov, UDP port 123) for the time the daily
 * reward day is counted from. It answers each NTP client request on 127.0.0.1 with a server reply whose time is this
 * machine's clock moved on by a settable number of days.
 */
package com.garlevel.standin;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.time.Clock;
import java.util.concurrent.TimeUnit;

public class TimeStandIn implements Runnable {

	/** Seconds from the NTP epoch (1900-01-01) to the Java epoch (1970-01-01). */
	private static final long NTP_EPOCH_OFFSET = 2208988800L;

	private static DatagramSocket socket;
	private static volatile int offsetDays = 0;

	/** Starts on a free port; returns the port. */
	public static int start() {
		return start(0);
	}

	/** Starts on the given port (0 for a free one), or returns the port it already runs on. */
	public static synchronized int start(int port) {
		if (socket == null) {
			try {
				socket = new DatagramSocket(new InetSocketAddress("127.0.0.1", port));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			Thread thread = new Thread(new TimeStandIn(socket), "TimeStandIn");
			thread.setDaemon(true);
			thread.start();
		}
		return socket.getLocalPort();
	}

	public static synchronized void stop() {
		if (socket != null) {
			socket.close();
			socket = null;
		}
	}

	/** Moves the answered time on (or back) by this many days from this machine's clock. */
	public static void setOffsetDays(int days) {
		offsetDays = days;
	}

	/**
	 * This machine's clock plus the offset, in ms. Clock.systemUTC is read rather than System.currentTimeMillis,
	 * which Robolectric swaps for its own clock in the classes it loads.
	 */
	public static long now() {
		return Clock.systemUTC().millis() + TimeUnit.DAYS.toMillis(offsetDays);
	}

	private final DatagramSocket server;

	private TimeStandIn(DatagramSocket server) {
		this.server = server;
	}

	public void run() {
		byte[] buffer = new byte[512];
		while (!server.isClosed()) {
			try {
				DatagramPacket request = new DatagramPacket(buffer, buffer.length);
				server.receive(request);
				long received = now();
				if (request.getLength() < 48) {
					continue;
				}
				byte[] in = request.getData();
				int version = (in[0] >> 3) & 7;
				int mode = in[0] & 7;
				// Only client requests (mode 3) get an answer, as from an NTP server.
				if (mode != 3) {
					continue;
				}
				byte[] out = new byte[48];
				out[0] = (byte) ((version << 3) | 4); // leap indicator 0, the client's version, mode 4 (server)
				out[1] = 1; // stratum 1: a primary reference
				out[2] = in[2]; // the client's poll interval
				out[3] = (byte) -20; // precision about a microsecond
				// root delay and root dispersion (bytes 4-11) stay 0
				out[12] = 'L';
				out[13] = 'O';
				out[14] = 'C';
				out[15] = 'L';
				putTime(out, 16, received); // reference time
				System.arraycopy(in, 40, out, 24, 8); // originate time: the client's transmit time
				putTime(out, 32, received); // receive time
				putTime(out, 40, now()); // transmit time
				server.send(new DatagramPacket(out, out.length, request.getSocketAddress()));
			} catch (Exception e) {
				if (!server.isClosed()) {
					e.printStackTrace();
				}
			}
		}
	}

	/** Writes a Java time in ms as a 64-bit NTP timestamp (seconds since 1900, then the 32-bit fraction). */
	private static void putTime(byte[] out, int at, long millis) {
		long seconds = Math.floorDiv(millis, 1000L) + NTP_EPOCH_OFFSET;
		long fraction = (Math.floorMod(millis, 1000L) << 32) / 1000L;
		for (int i = 0; i < 4; i++) {
			out[at + i] = (byte) (seconds >>> (24 - 8 * i));
			out[at + 4 + i] = (byte) (fraction >>> (24 - 8 * i));
		}
	}
}
