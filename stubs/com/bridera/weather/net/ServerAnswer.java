// Stand-in for the answer struct (JCE) of the weather and news servers that the locker asks
// through the shark channel (NetworkRequester): written from its callers, one entry a line, each
// line "&"-separated key=value pairs (a city, a weather report or a news item).
package com.bridera.weather.net;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.Collections;

public final class ServerAnswer extends JceStruct {
    public ArrayList<String> lines = new ArrayList<String>();

    public ServerAnswer() {
    }

    public ServerAnswer(String... lines) {
        Collections.addAll(this.lines, lines);
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(lines, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        ArrayList<String> sample = new ArrayList<String>();
        sample.add("");
        ArrayList<String> read = (ArrayList<String>) is.read((Object) sample, 0, false);
        lines = read != null ? read : new ArrayList<String>();
    }
}
