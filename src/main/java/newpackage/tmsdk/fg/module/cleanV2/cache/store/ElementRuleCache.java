/*
 * Holds the element rule list for file key 40493, loaded through WupFileCache. It exposes each
 * rule's data8 as its id and fills the rules' text fields from a language table, then rewrites the
 * cache file. loadFromPath must run before applyLanguage, because it sets both items and the
 * inherited header that the rewrite uses.
 */
package newpackage.tmsdk.fg.module.cleanV2.cache.store;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import newpackage.Protocol.MClean.SCCleanLang;
import newpackage.Protocol.MClean.stLangInfo;
import QQPIM.CommElementInfo;
import QQPIM.CommList;

import newpackage.tmsdk.fg.module.cleanV2.store.file.write.CommListWriter;

import pelmelix.common.PELMELIXContext;

public class ElementRuleCache extends WupFileCache {

	public ArrayList items = null;
	Context context;

	@Override
	public List getIds() {
		return collectIds();
	}

	public ElementRuleCache(Context context, String assetSuffix) {
		super(context, Integer.toString(40493), assetSuffix);
		this.context = context;
	}

	public ArrayList collectIds() {
		ArrayList<String> result = new ArrayList<String>();
		// Returns null, not an empty list, when nothing is loaded.
		if (items != null && items.size() > 0) {
			for (Object obj : items) {
				CommElementInfo rule = (CommElementInfo) obj;
				result.add(rule.data8);
			}
		} else {
			result = null;
		}
		return result;
	}

	@Override
	public boolean loadFromPath(String path, boolean checkMd5) {
		com.qq.jce.wup.c_2 que = readPacket(PELMELIXContext.getApplicaionContext(), path, "UTF-8", checkMd5);
		CommList rules = null;
		try {
			rules = (CommList) que.b(fileKey, new CommList());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// On failure items keeps its previous value.
		if (rules != null && rules.vctCommList != null) {
			items = rules.vctCommList;
			return true;
		}
		return false;
	}

	public boolean applyLanguage(SCCleanLang langRules) {
		if (langRules == null)
			return false;
		Map<String, String> map = new HashMap<String, String>();
		for (Object obj : langRules.vecLang) {
			stLangInfo lang = (stLangInfo) obj;
			// Keys join rule id and category, so rule r7 with category D1 gives r7D1. A later
			// duplicate key overwrites an earlier one.
			map.put(lang.ruleId + lang.categoryId, lang.langDesc);
		}
		if (items != null && items.size() > 0) {
			for (Object obj : items) {
				CommElementInfo rule = (CommElementInfo) obj;
				// A rule with no matching entry gets null here, which replaces any earlier text.
				rule.data3 = (String) map.get(rule.data8 + "D1");
				rule.data4 = (String) map.get(rule.data8 + "D2");
			}
			CommListWriter sw = new CommListWriter();
			// Writes to the cache path, not the files path; promoteCacheFile moves it there.
			sw.write(getCachePath(), getFileKey(), header, items);
			return true;
		}
		return false;
	}
}
