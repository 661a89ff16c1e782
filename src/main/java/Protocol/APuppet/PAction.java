/*
 * Holds one device-side operation: window class, package, intent data, node text to match, timing
 * and ignore rules. It encodes itself as a Jce struct. writeTo emits the fields under fixed tags
 * 0–22 and readFrom reads the same tags back, so those tag numbers are the wire contract with the
 * other side. Bundle entries, node lists and the single brother node are encoded through PBundleKV
 * and PNode's own writeTo/readFrom. The static lists and node serve only as type templates for
 * decoding.
 */
package Protocol.APuppet;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Action对应到手机这边就是一个原子操作，描述应该如何进行这个操作
 */
public final class PAction extends JceStruct {

    /**
     * Sample list holding one PBundleKV, passed to the reader so it knows tag 7 holds PBundleKV
     * elements.
     */
    static ArrayList cache_bundle;

    static {
        cache_bundle = new ArrayList();
        cache_bundle.add(new PBundleKV());
    }

    /**
     * Single-string sample marking tag 10 as a list of strings.
     */
    static ArrayList cache_text;

    static {
        cache_text = new ArrayList();
        cache_text.add("");
    }

    /**
     * Single-string sample marking tag 17 as a list of strings.
     */
    static ArrayList cache_monitorPkg;

    static {
        cache_monitorPkg = new ArrayList();
        cache_monitorPkg.add("");
    }

    /**
     * Single-string sample marking tag 19 as a list of strings.
     */
    static ArrayList cache_text2;

    static {
        cache_text2 = new ArrayList();
        cache_text2.add("");
    }

    /**
     * Empty PNode passed as the type template when decoding tag 21.
     */
    static PNode cache_ignoreIfExistBrother;

    static {
        cache_ignoreIfExistBrother = new PNode();
    }

    /**
     * Sample list with one PNode, marking tag 22 as a list of nodes.
     */
    static ArrayList cache_extendNodes;

    static {
        cache_extendNodes = new ArrayList();
        PNode tmpPNode = new PNode();
        cache_extendNodes.add(tmpPNode);
    }
    /**
     * 主键Id
     */
    public int actionId = 0;
    /**
     * 操作所属窗口类名
     */
    public String className = "";
    /**
     * 操作失败后是否忽略
     */
    public boolean ignoreOnFail = false;
    /**
     * 动作相关tag
     */
    public String tags = "";
    /**
     * 操作名称
     */
    public String action = "";
    /**
     * 包名
     */
    public String pkgName = "";
    /**
     * Uri内容
     */
    public String uri = "";
    /**
     * 弹出新Activity时附带的Extra键值对
     */
    public ArrayList bundle = null;
    /**
     * Intent的Flag
     */
    public int flags = 0;
    /**
     * 查找类型
     */
    public int textType = 0;
    /**
     * 该操作所需要操作节点的内容
     */
    public ArrayList text = null;
    /**
     * 忽略状态,命中该状态则不处理当前的操作
     */
    public int ignoreState = 0;
    /**
     * 滑动控件类名
     */
    public String scrollClsName = "";
    /**
     * 父控件名称
     */
    public String parentName = "";
    /**
     * 全局操作
     */
    public int globalAction = 0;
    /**
     * Intent类型
     */
    public String intentType = "";
    /**
     * 是否监听事件
     */
    public int monitorEvent = 0;
    /**
     * 监听事件的包名
     */
    public ArrayList monitorPkg = null;
    /**
     * 超时时间
     */
    public int overtime = 0;
    /**
     * 兄弟节点控件的文本
     */
    public ArrayList text2 = null;
    /**
     * 操作的延迟时间
     */
    public int delaytime = 0;
    /**
     * 存在该兄弟控件时的判定节点
     */
    public PNode ignoreIfExistBrother = null;
    /**
     * 扩展节点
     */
    public ArrayList extendNodes = null;

    @Override
    public JceStruct newInit() {
        // Gives generic Jce code an empty PAction to fill, for example for each entry of
        // PActionList.actionList.
        return new PAction();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // actionId is always written, even when 0, unlike most other int fields.
        os.write(actionId, 0);
        // Strings are written only when non-null, so setting one to null drops its tag from the
        // output.
        if (className != null) {
            os.write(className, 1);
        }
        os.write(ignoreOnFail, 2);
        if (tags != null) {
            os.write(tags, 3);
        }
        if (action != null) {
            os.write(action, 4);
        }
        if (pkgName != null) {
            os.write(pkgName, 5);
        }
        if (uri != null) {
            os.write(uri, 6);
        }
        if (bundle != null) {
            os.write(bundle, 7);
        }
        // Ints such as flags are skipped when 0. With flags 0, nothing is written for tag 8 and
        // readFrom on a fresh instance yields 0 again.
        if (flags != 0) {
            os.write(flags, 8);
        }
        // textType is written unconditionally, as are ignoreOnFail and globalAction.
        os.write(textType, 9);
        if (text != null) {
            os.write(text, 10);
        }
        if (ignoreState != 0) {
            os.write(ignoreState, 11);
        }
        if (scrollClsName != null) {
            os.write(scrollClsName, 12);
        }
        if (parentName != null) {
            os.write(parentName, 13);
        }
        os.write(globalAction, 14);
        if (intentType != null) {
            os.write(intentType, 15);
        }
        if (monitorEvent != 0) {
            os.write(monitorEvent, 16);
        }
        if (monitorPkg != null) {
            os.write(monitorPkg, 17);
        }
        if (overtime != 0) {
            os.write(overtime, 18);
        }
        if (text2 != null) {
            os.write(text2, 19);
        }
        if (delaytime != 0) {
            os.write(delaytime, 20);
        }
        if (ignoreIfExistBrother != null) {
            os.write(ignoreIfExistBrother, 21);
        }
        if (extendNodes != null) {
            os.write(extendNodes, 22);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Every read passes the field's current value as the fallback and false as "required", so
        // an absent tag leaves the field unchanged: its initial value on a fresh instance, or a
        // stale value on a reused one.
        actionId = is.read(actionId, 0, false);
        className = is.readString(1, false);
        ignoreOnFail = is.read(ignoreOnFail, 2, false);
        tags = is.readString(3, false);
        action = is.readString(4, false);
        pkgName = is.readString(5, false);
        uri = is.readString(6, false);
        // The list comes back as a raw ArrayList and must be cast, with the element type taken
        // from the sample list.
        bundle = (ArrayList) is.read((Object) cache_bundle, 7, false);
        flags = is.read(flags, 8, false);
        textType = is.read(textType, 9, false);
        text = (ArrayList) is.read((Object) cache_text, 10, false);
        ignoreState = is.read(ignoreState, 11, false);
        scrollClsName = is.readString(12, false);
        parentName = is.readString(13, false);
        globalAction = is.read(globalAction, 14, false);
        intentType = is.readString(15, false);
        monitorEvent = is.read(monitorEvent, 16, false);
        monitorPkg = (ArrayList) is.read((Object) cache_monitorPkg, 17, false);
        overtime = is.read(overtime, 18, false);
        text2 = (ArrayList) is.read((Object) cache_text2, 19, false);
        delaytime = is.read(delaytime, 20, false);
        // The nested node is decoded through PNode.readFrom, using the empty template to fix the
        // type.
        ignoreIfExistBrother = (PNode) is.read(cache_ignoreIfExistBrother, 21, false);
        extendNodes = (ArrayList) is.read((Object) cache_extendNodes, 22, false);
    }
}
