// Stand-in for the maker's cloud protocol struct MConch.ConchTask (JCE; no registry serves it).
package MConch;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

/**
 * A cloud task: its id, sequence number and instructions.
 */
public final class ConchTask extends JceStruct {
    static ArrayList<Conch> cache_conchList;

    static {
        cache_conchList = new ArrayList<Conch>();
        cache_conchList.add(new Conch());
    }

    public long taskId = 0L;
    public long taskSeqno = 0L;
    public ArrayList<Conch> conchList;

    @Override
    public JceStruct newInit() {
        return new ConchTask();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(taskId, 0);
        os.write(taskSeqno, 1);
        if (conchList != null) {
            os.write(conchList, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        taskId = is.read(taskId, 0, true);
        taskSeqno = is.read(taskSeqno, 1, false);
        conchList = (ArrayList<Conch>) is.read(cache_conchList, 2, false);
    }
}
