/*
 * Builds a config-update request describing one local file of the given WupFileCache. If the file
 * exists, it is read as a packet whose length and payload fill the timestamp and md5Bin fields;
 * otherwise zero and an empty array are sent. The file id comes from the cache's file key, and a
 * built request always has update type 1.
 */
package newpackage.tmsdk.fg.module.cleanV2.langupdate;

import com.qq.taf.jce.JceStruct_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import newpackage.Protocol.MConfigUpdate.CSConfInfo;
import newpackage.Protocol.MConfigUpdate.ClientConfInfo;
import newpackage.tmsdk.common.codec.Packet;
import newpackage.tmsdk.common.codec.PacketReader;
import newpackage.tmsdk.fg.module.cleanV2.cache.store.WupFileCache;

public class ConfigInfoBuilder {
    WupFileCache source;
    
    public ConfigInfoBuilder(WupFileCache base) {
        source = base;
    }

    public CSConfInfo buildConfInfo() {
        CSConfInfo info = null;
        JceStruct_2 j = null;
        
        String path = source.getFilesPath();
        File file = new File(path);
        // The do-while(false) lets a read failure break out before the request is built, so an
        // IOException makes the method return null.
        do {
            if(file.exists()) {
                Packet p = null;
                try {
                    p = PacketReader.readPacket(new FileInputStream(file));
                } catch (IOException e) {
                    break;
                }
                if(p != null) {
                    ClientConfInfo clientConf = new ClientConfInfo();
                    j = clientConf;
                    clientConf.timestamp = p.length;
                    clientConf.md5Bin = p.payload;
                    // parseInt throws NumberFormatException if the file key is not a decimal
                    // integer.
                    clientConf.fileId = Integer.parseInt(source.getFileKey());
                }
            } else {
                ClientConfInfo clientConf = new ClientConfInfo();
                j = clientConf;
                clientConf.timestamp = 0;
                clientConf.md5Bin = new byte[0];
                clientConf.fileId = Integer.parseInt(source.getFileKey());
            }
            
            info = new CSConfInfo();
            info.vecInfo = new ArrayList<JceStruct_2>();
            info.vecInfo.add(j);
            info.updatetype = 1;
        } while(false);
        
        return info;
    }

}
