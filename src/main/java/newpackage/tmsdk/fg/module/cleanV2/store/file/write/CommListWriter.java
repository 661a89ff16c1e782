/*
 * Writes a list to a file: an optional raw header first, then the list wrapped in a CommList. The
 * list is packed under the given id with UTF-8 set and passed through CodecUtil.encode. Returns
 * false when opening or writing fails.
 */
package newpackage.tmsdk.fg.module.cleanV2.store.file.write;

import com.qq.jce.wup.b_2;
import com.qq.jce.wup.c_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import QQPIM.CommList;
import newpackage.tmsdk.common.codec.Packet;
import newpackage.tmsdk.common.coder.CodecUtil;

public class CommListWriter {

	/**
	 * Creates or truncates the file, so a failed write can leave it partly written. Only
	 * IOException and its subclasses are caught; other exceptions propagate.
	 */
	public boolean write(String filename, String id, Packet header, ArrayList dataSet) {
		File file = new File(filename);

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			if (null != header)
				fos.write(header.toBytes());
			CommList wrapper = toCommList(dataSet);
			c_2 wup = new c_2();
			((b_2) wup).a("UTF-8");
			wup.a(id, wrapper);
			byte[] data = wup.a();
			data = CodecUtil.encode(data, null);
			fos.write(data);
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (null != fos)
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		return true;
	}

	/**
	 * Stores the caller's list itself in the wrapper.
	 */
	private CommList toCommList(ArrayList dataSet) {
		CommList commList = new CommList();
		commList.vctCommList = dataSet;
		return commList;
	}

}
