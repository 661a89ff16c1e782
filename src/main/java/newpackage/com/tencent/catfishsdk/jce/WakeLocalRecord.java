/*
 * Holds a last sync time and a list of per-package records as a cloneable JCE struct. Reading
 * needs a sample list to learn the element type at tag 1, so a shared static list holding a single
 * AppLocalRecord is built on the first read and reused by every later read in any instance.
 */
package newpackage.com.tencent.catfishsdk.jce;

import com.qq.taf.jce.JceStruct_2;
import com.qq.taf.jce.c_2;
import com.qq.taf.jce.e;
import com.qq.taf.jce.f;

import java.util.ArrayList;

public final class WakeLocalRecord
        extends JceStruct_2
        implements Cloneable {
    /**
     * Static and shared across instances; it serves only as the type template handed to the reader
     * and is never returned to callers.
     */
    static ArrayList cache_vctCommList;
    public String lastSyncTime = "";
    public ArrayList vctCommList = null;

    public WakeLocalRecord() {
        setLastSyncTime(this.lastSyncTime);
        setVctCommList(this.vctCommList);
    }

    public ArrayList getVctCommList() {
        return this.vctCommList;
    }

    public void setVctCommList(ArrayList vctCommList) {
        this.vctCommList = vctCommList;
    }

    public void setLastSyncTime(String lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    @Override
    public boolean equals(Object object) {
        if (object != null) {
            WakeLocalRecord rhs = (WakeLocalRecord) object;
            return f.a((Object) this.lastSyncTime, (Object) rhs.lastSyncTime) && f.a(this.vctCommList, rhs.vctCommList);
        }
        return false;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return copy;
    }

    /**
     * Writes the same tags the reader below expects: the sync time at 0, the list at 1.
     */
    @Override
    public void a(e output) {
        output.a(this.lastSyncTime, 0);
        output.a(this.vctCommList, 1);
    }

    @Override
    public void a(c_2 input) {
        setLastSyncTime(input.a(0, true));
        // Built once, lazily, on the first read by any instance; later reads reuse the same
        // template.
        if (cache_vctCommList == null) {
            cache_vctCommList = new ArrayList();
            AppLocalRecord appLocalRecord =
                    new AppLocalRecord();
            cache_vctCommList.add(appLocalRecord);
        }

        // The list read at tag 1 is assigned straight to the field rather than through
        // setVctCommList.
        this.vctCommList = (ArrayList) input.a((Object) cache_vctCommList, 1, true);
    }
}
