package lanlalin.module.network.shark.conch.entity;

import java.io.Serializable;

/**
 * A splash screen that the cloud pushes: its picture and click target, when it may show (epoch
 * seconds, both ends inclusive), how long (seconds) and how often (hours between shows), and for
 * which language.
 */
public class SplashScreenEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	public long taskID;
	public int conchSeqno;
	public String picDownloadUrl = "";
	public String clickJumpUrl = "";
	public int showDuration;
	public int language;
	public long beginTime;
	public long endTime;
	public int timeInterval;
}
