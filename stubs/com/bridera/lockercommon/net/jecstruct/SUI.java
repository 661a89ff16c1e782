// Stand-in for the maker's cloud protocol struct (JCE), written from its callers: tags in field
// order. One usage item: the action id, its count text, the second it happened and its parameters.
package com.bridera.lockercommon.net.jecstruct;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUI extends JceStruct {
    public int reportId = 0;
    public String count = "";
    public int time = 0;
    public String paramvalues = "";

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setTime(int time) {
        this.time = time;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(reportId, 0);
        os.write(count, 1);
        os.write(time, 2);
        os.write(paramvalues, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        reportId = is.read(reportId, 0, false);
        count = is.readString(1, false);
        time = is.read(time, 2, false);
        paramvalues = is.readString(3, false);
    }
}
