// Stand-in for the maker's dual-SIM adaptation protocol struct (JCE), written from its callers: tags
// in field order.
// The device description sent to ask for dual-SIM solutions.
package Protocol.MSecCloudAdapt;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSQueryAdaptInfo extends JceStruct {
    public String manufacturer = "";
    public String phoneModel = "";
    public int sdkVersion = 0;
    public String hardware = "";
    public String rom = "";
    public int modelVer = 0;
    public int solutionTimestamp = 0;

    @Override
    public void writeTo(JceOutputStream os) {
        if (manufacturer != null) {
            os.write(manufacturer, 0);
        }
        if (phoneModel != null) {
            os.write(phoneModel, 1);
        }
        os.write(sdkVersion, 2);
        if (hardware != null) {
            os.write(hardware, 3);
        }
        if (rom != null) {
            os.write(rom, 4);
        }
        os.write(modelVer, 5);
        os.write(solutionTimestamp, 6);
    }

    @Override
    public void readFrom(JceInputStream is) {
        manufacturer = is.readString(0, false);
        phoneModel = is.readString(1, false);
        sdkVersion = is.read(sdkVersion, 2, false);
        hardware = is.readString(3, false);
        rom = is.readString(4, false);
        modelVer = is.read(modelVer, 5, false);
        solutionTimestamp = is.read(solutionTimestamp, 6, false);
    }
}
