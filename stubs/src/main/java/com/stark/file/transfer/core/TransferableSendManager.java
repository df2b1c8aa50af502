// Stand-in for the maker's com.stark.file.transfer.core.TransferableSendManager (not served): keeps
// the items to send and serves them over a socket on this device. Each receiver that connects gets
// the item count (DataOutputStream int), then every item as written by Transferable.writeTo.
package com.stark.file.transfer.core;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.blankj.utilcode.util.Utils;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class TransferableSendManager {
    private static TransferableSendManager sInstance;
    private ArrayList<Transferable> mTransferables = new ArrayList<>();
    private ServerSocket mServer;

    public static synchronized TransferableSendManager getInstance() {
        if (sInstance == null) {
            sInstance = new TransferableSendManager();
        }
        return sInstance;
    }

    public void setTransferables(ArrayList<Transferable> transferables) {
        mTransferables = transferables;
    }

    /**
     * Serves the items on the device's Wi-Fi address (the loopback without one) and returns
     * "host:port" for the receiver.
     */
    public String startServer() throws IOException {
        stopServer();
        ServerSocket server = new ServerSocket(0, 50, localAddress());
        List<Transferable> items = mTransferables;
        mServer = server;
        new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept();
                     DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()))) {
                    out.writeInt(items.size());
                    for (Transferable item : items) {
                        item.writeTo(out);
                    }
                } catch (IOException ignored) {
                    // The receiver left or the server was stopped: wait for the next one.
                }
            }
        }).start();
        return server.getInetAddress().getHostAddress() + ":" + server.getLocalPort();
    }

    public void stopServer() {
        if (mServer != null) {
            try {
                mServer.close();
            } catch (IOException ignored) {
            }
            mServer = null;
        }
    }

    private static InetAddress localAddress() throws IOException {
        WifiManager wifi = (WifiManager) Utils.getApp().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        int ip = info == null ? 0 : info.getIpAddress();
        if (ip == 0) {
            return InetAddress.getLoopbackAddress();
        }
        return InetAddress.getByAddress(new byte[]{(byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24)});
    }
}
