/*
 * A mutable result of an SMS check: the final action, content category, match count, score,
 * reason, matched rule type IDs and rule, plus the risk details to display. Its only behavior is
 * toString.
 */
package newpackage.tmsdk.common.module.intelli_sms;

import java.util.ArrayList;

/**
 * ruleTypeIds is a raw ArrayList, so its element type is not checked at compile time; the
 * annotation silences the raw-type warnings.
 */
@SuppressWarnings("rawtypes")
public final class SmsCheckResult {

	/**
	 * 最终执行的动作
	 */
	public int finalAction;

	/**
	 * 短信分类
	 */
	public int contentType;

	/*
	 * 命中数量
	 */
	public int matchCount;

	/**
	 * 评分
	 */
	public float score;

	/**
	 * 原因对应的原因类型
	 */
	public int actionReason;

	/**
	 * 命中规则对应的规则分类
	 */
	public ArrayList ruleTypeIds;

	/**
	 * 命中规则
	 */
	public String rule;
	/**
	 * 需要显示的风险信息
	 */
	public int showRiskName;
	/**
	 * 风险信息：风险类型
	 */
	public String riskClassify;
	/**
	 * 风险信息：网址
	 */
	public String riskUrl;
	/**
	 * 风险信息：风险名称
	 */
	public String riskName;
	/**
	 * 风险信息：风险举报数
	 */
	public String riskReach;

	@Override
	public String toString() {
		// The labels use prefixed names such as uiFinalAction, fScore and stRuleTypeID rather than
		// the field names. ruleTypeIds prints through ArrayList.toString, or as "null" when unset.
		return "SmsCheckResult [uiFinalAction=" + finalAction
				+ ", uiContentType=" + contentType + ", uiMatchCnt="
				+ matchCount + ", fScore=" + score + ", uiActionReason="
				+ actionReason + ", stRuleTypeID=" + ruleTypeIds + ", sRule="
				+ rule + ", uiShowRiskName=" + showRiskName
				+ ", sRiskClassify=" + riskClassify + ", sRiskUrl=" + riskUrl
				+ ", sRiskName=" + riskName + ", sRiskReach=" + riskReach + "]";
	}

}
