/*
 * A value holder for one SMS to be checked: the sender, the message text and four int flags.
 * equals and hashCode both cover all six fields, so two inputs with the same contents compare
 * equal and hash alike, and can serve as hash-map keys.
 */
package newpackage.tmsdk.common.module.intelli_sms;

public final class SmsCheckInput {
	/**
	 * 短信发送号码
	 */
	public String sender;

	/**
	 * 短信内容
	 */
	public String sms;

	/**
	 * 短信类型
	 */
	public int smsType;

	public int checkType;

	/**
	 * 短信收发/入标志
	 */
	public int smsInOut;

	public int checkFlag;

	@Override
	public int hashCode() {

		final int prime = 31;

		int result = 1;
		// A null string adds 0 here, consistent with equals treating two nulls as equal. For
		// example, with both strings null and every int 0, each of the six steps multiplies by 31,
		// giving 31^6 = 887503681.
		result = prime * result + ((sender == null) ? 0 : sender.hashCode());
		result = prime * result + ((sms == null) ? 0 : sms.hashCode());
		result = prime * result + checkFlag;
		result = prime * result + checkType;
		result = prime * result + smsInOut;
		result = prime * result + smsType;
		return result;
	}

	@Override
	public boolean equals(Object obj) {

		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// This compares exact classes; since the class is final, it amounts to a type check before
		// the cast below.
		if (getClass() != obj.getClass()) {
			return false;
		}
		SmsCheckInput other = (SmsCheckInput) obj;
		if (sender == null) {
			if (other.sender != null) {
				return false;
			}
		} else if (!sender.equals(other.sender)) {
			return false;
		}
		if (sms == null) {
			if (other.sms != null) {
				return false;
			}
		} else if (!sms.equals(other.sms)) {
			return false;
		}
		if (checkFlag != other.checkFlag) {
			return false;
		}
		if (checkType != other.checkType) {
			return false;
		}
		if (smsInOut != other.smsInOut) {
			return false;
		}
		if (smsType != other.smsType) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		// The labels use prefixed names (uiSmsType, uiCheckType, uiSmsInOut, uiCheckFlag) that
		// differ from the field names, so anything reading this output must match the labels, not
		// the fields.
		return "SmsCheckInput [sender=" + sender + ", sms=" + sms
				+ ", uiSmsType=" + smsType + ", uiCheckType=" + checkType
				+ ", uiSmsInOut=" + smsInOut + ", uiCheckFlag=" + checkFlag
				+ "]";
	}

}
