/*
 * Holds a cloud on/off switch, up to seven command strings and an end-time integer as a JCE
 * struct. Reading goes through the setters, so each non-null command is also appended to
 * mCloudCmds, which getMCloudCmds hands out as the live list. Writing emits tag 0, the present
 * commands at tags 1 to 7 and then tag 8, the same tags the reader expects.
 */
package newpackage.com.tencent.catfishsdk.jce;

import com.qq.taf.jce.JceStruct_2;
import com.qq.taf.jce.c_2;
import com.qq.taf.jce.e;

import java.util.ArrayList;

public final class WakeCloudInfo extends JceStruct_2 {
    public String appCmd1 = "";
    public String appCmd2 = "";
    public String appCmd3 = "";
    public String appCmd4 = "";
    public String appCmd5 = "";
    public String appCmd6 = "";
    public String appCmd7 = "";
    public boolean isOn = false;
    /**
     * Filled only by the setters, in call order; calling a setter twice appends twice, and a null
     * argument clears that field without removing anything from the list.
     */
    public ArrayList mCloudCmds = new ArrayList();

    public int validEndTime = 0;

    public void setIsOn(boolean isOn) {
        this.isOn = isOn;
    }

    public void setValidEndTime(int validEndTime) {
        this.validEndTime = validEndTime;
    }

    public void setAppCmd1(String appCmd) {
        if (appCmd != null) {
            this.mCloudCmds.add(appCmd);
        }
        this.appCmd1 = appCmd;
    }

    public void setAppCmd2(String appCmd) {
        if (appCmd != null) {
            this.mCloudCmds.add(appCmd);
        }
        this.appCmd2 = appCmd;
    }

    public void setAppCmd3(String appCmd) {
        if (appCmd != null) {
            this.mCloudCmds.add(appCmd);
        }
        this.appCmd3 = appCmd;
    }

    public void setAppCmd4(String appCmd) {
        if (appCmd != null) {
            this.mCloudCmds.add(appCmd);
        }
        this.appCmd4 = appCmd;
    }

    public void setAppCmd5(String appCmd) {
        if (appCmd != null) {
            this.mCloudCmds.add(appCmd);
        }
        this.appCmd5 = appCmd;
    }

    public void setAppCmd6(String appCmd) {
        if (appCmd != null) {
            this.mCloudCmds.add(appCmd);
        }
        this.appCmd6 = appCmd;
    }

    public void setAppCmd7(String appCmd) {
        if (appCmd != null) {
            this.mCloudCmds.add(appCmd);
        }
        this.appCmd7 = appCmd;
    }

    public ArrayList getMCloudCmds() {
        return this.mCloudCmds;
    }

    @Override
    public void a(e output) {
        output.a(this.isOn, 0);
        // A null command writes no tag, which the reader accepts because tags 1 to 7 are read with
        // the required flag off.
        if (this.appCmd1 != null) {
            output.a(this.appCmd1, 1);
        }
        if (this.appCmd2 != null) {
            output.a(this.appCmd2, 2);
        }
        if (this.appCmd3 != null) {
            output.a(this.appCmd3, 3);
        }
        if (this.appCmd4 != null) {
            output.a(this.appCmd4, 4);
        }
        if (this.appCmd5 != null) {
            output.a(this.appCmd5, 5);
        }
        if (this.appCmd6 != null) {
            output.a(this.appCmd6, 6);
        }
        if (this.appCmd7 != null) {
            output.a(this.appCmd7, 7);
        }
        output.a(this.validEndTime, 8);
    }

    @Override
    public void a(c_2 input) {
        // Tags 0 and 8 are read with the required flag set, passing the field's current value
        // along with the tag number.
        setIsOn(input.a(this.isOn, 0, true));
        // Clearing first stops a re-read from piling onto earlier commands; after reading a stream
        // with commands only at tags 1 and 3, the list holds exactly those two, in tag order.
        if (this.mCloudCmds != null) {
            this.mCloudCmds.clear();
        }

        setAppCmd1(input.a(1, false));
        setAppCmd2(input.a(2, false));
        setAppCmd3(input.a(3, false));
        setAppCmd4(input.a(4, false));
        setAppCmd5(input.a(5, false));
        setAppCmd6(input.a(6, false));
        setAppCmd7(input.a(7, false));
        setValidEndTime(input.a(this.validEndTime, 8, true));
    }
}
