/*
 * Server-sent connection configuration: hash, interval, ports, a list of KeepAlivePolicy entries,
 * keep-alive value, two connect flags, reconnect interval, network-change delay and a
 * CloudPushInfo, encoded as Jce tags 0–9. Only hash is required on read. Every other tag falls
 * back to the field's current value, which on a fresh instance is the constructor default. writeTo
 * omits fields equal to those defaults, so both sides must agree on them.
 */
package Protocol.MBase;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/// <summary>
/// 配置列表(Server -> Client)
/// </summary>

public final class SCSharkConf extends JceStruct {
    /**
     * Templates: tag 2 is a list of Integer, tag 3 a list of KeepAlivePolicy, and tag 9 a
     * CloudPushInfo.
     */
    static ArrayList cache_ports;
    static ArrayList cache_policy;
    static CloudPushInfo cache_info;

    static {
        cache_ports = new ArrayList();
        cache_ports.add(Integer.valueOf(0));
        cache_policy = new ArrayList();
        cache_policy.add(new KeepAlivePolicy());
        cache_info = new CloudPushInfo();
    }

    /**
     * These values double as the wire defaults. Changing one, such as reconnectInterval 120 or
     * delayOnNetworkChanging 10, changes what an omitted tag decodes to.
     */
    public SCSharkConf() {
        hash = 0;
        interval = 0;
        ports = null;
        policy = null;
        userKeepAlive = 0;
        connIfNotWifi = true;
        connIfScreenOff = true;
        reconnectInterval = 120;
        delayOnNetworkChanging = 10;
        info = null;
    }


    public int hash;
    public int interval;
    public ArrayList ports;
    public ArrayList policy;
    public int userKeepAlive;
    public boolean connIfNotWifi;
    public boolean connIfScreenOff;
    public int reconnectInterval;
    public int delayOnNetworkChanging;
    public CloudPushInfo info;

    @Override
    public final JceStruct newInit() {
        return new SCSharkConf();
    }

    @Override
    public final void writeTo(JceOutputStream os) {
        os.write(hash, 0);
        if (interval != 0) {
            os.write(interval, 1);
        }
        if (ports != null) {
            os.write(ports, 2);
        }
        if (policy != null) {
            os.write(policy, 3);
        }
        if (userKeepAlive != 0) {
            os.write(userKeepAlive, 4);
        }
        // Both flags are always written, so false survives the round trip even though the default
        // is true.
        os.write(connIfNotWifi, 5);
        os.write(connIfScreenOff, 6);
        // reconnectInterval is omitted when it is 120: tag 7 stays absent and a fresh reader gets
        // 120 back. A value of 60 is written explicitly.
        if (reconnectInterval != 120) {
            os.write(reconnectInterval, 7);
        }
        if (delayOnNetworkChanging != 10) {
            os.write(delayOnNetworkChanging, 8);
        }
        if (info != null) {
            os.write(info, 9);
        }
    }

    @Override
    public final void readFrom(JceInputStream is) {
        hash = is.read(hash, 0, true);
        interval = is.read(interval, 1, false);
        ports = (ArrayList) is.read((Object) cache_ports, 2, false);
        policy = (ArrayList) is.read((Object) cache_policy, 3, false);
        userKeepAlive = is.read(userKeepAlive, 4, false);
        connIfNotWifi = is.read(connIfNotWifi, 5, false);
        connIfScreenOff = is.read(connIfScreenOff, 6, false);
        reconnectInterval = is.read(reconnectInterval, 7, false);
        delayOnNetworkChanging = is.read(delayOnNetworkChanging, 8, false);
        info = (CloudPushInfo) is.read(cache_info, 9, false);
    }
}
