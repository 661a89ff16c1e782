package Protocol.MBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import Protocol.APuppet.PAction;
import Protocol.APuppet.PBundleKV;
import Protocol.APuppet.PNode;
import com.qq.jce.wup.c_2;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import newpackage.com.tencent.catfishsdk.jce.AppLocalRecord;
import newpackage.com.tencent.catfishsdk.jce.WakeLocalRecord;
import org.junit.Test;

public class JceRoundTripTest {

    private static <T extends JceStruct> T roundTrip(JceStruct s, T empty) {
        empty.readFrom(new JceInputStream(s.toByteArray()));
        return empty;
    }

    @Test
    public void sharkConfReadsBackEqual() {
        SCSharkConf conf = new SCSharkConf();
        conf.hash = -70000;
        conf.ports = new ArrayList(Arrays.asList(80, 0, 40000, -1));
        KeepAlivePolicy policy = new KeepAlivePolicy();
        policy.start = 7;
        policy.connPan = 300;
        conf.policy = new ArrayList(Arrays.asList(policy));
        conf.connIfNotWifi = false;
        conf.delayOnNetworkChanging = 3;
        conf.info = new CloudPushInfo();
        conf.info.taskNo = 1L << 40;
        SCSharkConf back = roundTrip(conf, new SCSharkConf());
        assertEquals(-70000, back.hash);
        assertEquals(conf.ports, back.ports);
        KeepAlivePolicy p = (KeepAlivePolicy) back.policy.get(0);
        assertEquals(7, p.start);
        assertEquals(300, p.connPan);
        assertFalse(back.connIfNotWifi);
        assertEquals(120, back.reconnectInterval);
        assertEquals(3, back.delayOnNetworkChanging);
        assertEquals(1L << 40, back.info.taskNo);
    }

    @Test
    public void nestedStructsLongStringsAndHighTagsReadBack() {
        PAction a = new PAction();
        a.actionId = 12;
        a.pkgName = new String(new char[300]).replace('\0', 'x');
        PBundleKV kv = new PBundleKV();
        kv.aKey = "k";
        kv.aValue = "v";
        a.bundle = new ArrayList(Arrays.asList(kv));
        a.globalAction = 5;
        a.ignoreIfExistBrother = new PNode();
        a.ignoreIfExistBrother.className = "android.widget.Button";
        a.ignoreIfExistBrother.text = new ArrayList(Arrays.asList("ok", "好"));
        a.delaytime = 9;
        PAction back = roundTrip(a, new PAction());
        assertEquals(12, back.actionId);
        assertEquals(a.pkgName, back.pkgName);
        assertEquals("v", ((PBundleKV) back.bundle.get(0)).aValue);
        assertEquals(5, back.globalAction);
        assertEquals(9, back.delaytime);
        assertEquals(a.ignoreIfExistBrother.text, back.ignoreIfExistBrother.text);
        assertEquals(3, back.ignoreIfExistBrother.textType);
        assertNull(back.extendNodes);

        SCHIPList list = new SCHIPList();
        list.ipports = new ArrayList(Arrays.asList("10.0.0.1:80"));
        list.extra = new HashMap();
        list.extra.put("a", "b");
        SCHIPList l2 = roundTrip(list, new SCHIPList());
        assertEquals(list.ipports, l2.ipports);
        assertEquals(list.extra, l2.extra);
    }

    @Test(expected = IllegalStateException.class)
    public void missingRequiredTagThrows() {
        new SCHIPList().readFrom(new JceInputStream(new CSSharkConf().toByteArray()));
    }

    @Test
    public void wupPacketKeepsObfuscatedStructs() {
        WakeLocalRecord rec = new WakeLocalRecord();
        rec.lastSyncTime = "2024";
        AppLocalRecord app = new AppLocalRecord();
        app.pkgName = "com.x";
        app.lastWorkTime = "1";
        rec.vctCommList = new ArrayList(Arrays.asList(app));
        c_2 out = new c_2();
        out.a("UTF-8");
        out.a("rec", rec);
        c_2 in = new c_2();
        in.a(out.a());
        WakeLocalRecord back = in.b("rec", new WakeLocalRecord());
        assertEquals("2024", back.lastSyncTime);
        assertEquals("com.x", ((AppLocalRecord) back.vctCommList.get(0)).pkgName);
        assertNull(in.b("other", new WakeLocalRecord()));
    }
}
