/*
 * Turns a loosely typed serialized map, holding a numeric "type" and a "params" value, into a
 * Filter. Type 1 gives a MaskFilter from a number, type 2 a CategoryFilter from category names,
 * and type 3 a ReceiverAction from an action string plus extras. Input that fits none of these
 * shapes, including null or a non-map, falls through to a plain Filter, so create never returns
 * null.
 */
package com.startapp.sdk.filter;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.startapp.sdk.adsbase.infoevents.InfoEventCategory;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class FilterFactory {

	public int type;

	public String label;

	@AnyThread
	@NonNull
	public static Filter create(@Nullable Object serialized) {
		if (serialized instanceof Map) {
			Map map = (Map) serialized;
			Object typeInt = map.get("type");
			Object params = map.get("params");
			if (typeInt instanceof Number) {
				// intValue truncates, so a type of 2.7 selects case 2.
				switch (((Number) typeInt).intValue()) {
					case 1:
						if (params instanceof Number) {
							return new MaskFilter(((Number) params).intValue());
						}
						break;
					case 2:
						if (params instanceof List) {
							List<InfoEventCategory> categories = new LinkedList<>();
							// Non-string entries are skipped, as are names for which fromName
							// returns null; if nothing survives, the code falls back to a plain
							// Filter.
							for (Object categoryName : (List) params) {
								if (categoryName instanceof String) {
									InfoEventCategory category =
											InfoEventCategory.fromName((String) categoryName);
									if (category != null) {
										categories.add(category);
									}
								}
							}
							if (categories.size() > 0) {
								return new CategoryFilter(categories);
							}
						}
						break;
					case 3:
						if (params instanceof Map) {
							Map paramsMap = (Map) params;
							Object action = paramsMap.get("action");
							if (action instanceof String) {
								Object extrasObj = paramsMap.get("extras");
								Map<String, String> extras = new HashMap<String, String>();
								if (extrasObj instanceof Map) {
									for (Object e : ((Map) extrasObj).entrySet()) {
										Map.Entry entry = (Map.Entry) e;
										Object key = entry.getKey();
										if (key instanceof String) {
											Object value = entry.getValue();
											// String.valueOf turns each value into text, so 3
											// becomes "3" and null becomes "null"; entries with
											// non-string keys are dropped.
											extras.put((String) key, String.valueOf(value));
										}
									}
								}
								return new ReceiverAction((String) action, extras);
							}
						}
						break;
				}
			}
		}
		return new Filter();
	}
}
