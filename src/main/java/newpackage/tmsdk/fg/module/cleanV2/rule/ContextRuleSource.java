/*
 * Supplies clean rules by running a RuleLoader over this source and then over the application
 * context, keeping the loader's result map as groups. The mode fixed at construction filters
 * getChildren and getItems by each key's checked flag. It also picks which CleanItems encodeRules
 * marks as allowed, using the same table as the cached source. Here groups is never replaced after
 * a successful load, and groups, extras and items are used as loaded, with no lazy fetching.
 */
package newpackage.tmsdk.fg.module.cleanV2.rule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import newpackage.tmsdk.fg.module.cleanV2.model.CleanGroup;
import newpackage.tmsdk.fg.module.cleanV2.model.CleanItem;
import newpackage.tmsdk.fg.module.cleanV2.model.CleanKey;
import pelmelix.common.PELMELIXContext;

public class ContextRuleSource implements RuleSource {

	public Map groups;
	
	List sections;
	List items;
	int mode = 0;
	CleanKey root;

	List children = new ArrayList();
	public ContextRuleSource(int mode) {this.mode=mode;}
	
	@Override
	public boolean load() {
		boolean loaded = true;
		if(groups == null) {
			RuleLoader loader = new RuleLoader();
			// The && chain stops at the first failed step, so a failed loadFrom(this) skips the
			// context load. groups is assigned only when both steps succeed; otherwise it stays
			// null and the next load call retries.
			loaded = loaded && loader.loadFrom(this);
			loaded = loaded && loader.loadFrom(PELMELIXContext.getApplicaionContext());
			if(loaded) groups = loader.result;
		}
		return loaded;
	}

	@Override
	public Map groupsContaining(String app) {
		// Calls load first so that groups exist. The result is a new map holding only groups whose
		// extras contain app, and groups itself is left unchanged. It returns null when nothing is
		// loaded, but an empty map when groups exist and none match.
		load();
		Map result = null;
		if(groups != null && groups.size()!=0) {
			result = new HashMap();
			for(Map.Entry group : (Set<Map.Entry>)groups.entrySet()) {
				CleanGroup g = (CleanGroup)group.getValue();
				if(g == null) continue;
				if(!g.extras.containsKey(app)) continue;
				result.put(group.getKey(), g);
			}
		}
		return result;
	}

	@Override
	public CleanKey getItem(String key) {
		for(CleanKey child:(List<CleanKey>)children)
			if(key.equals(child.key))
				return child;
		return null;
	}

	@Override
	public CleanGroup getGroup(String name) {
		return (CleanGroup) groups.get(name);
	}

	@Override
	public String encodeGroup(CleanGroup group, Map settings) {
		// group must not be null here, since its extras are read before encodeRules checks for
		// null.
		boolean force = true;
		for(String packageName:(Set<String>)group.extras.keySet()) {
		    if(settings.containsKey(packageName)) { force=false; break; }
		}
		return encodeRules(group, force, mode);
	}
	
	/**
	 * Takes mode as a parameter, and encodeGroup passes the field. The output matches the cached
	 * source: a "1;" or "0;" force prefix followed by every item with its allowed flag.
	 */
	private String encodeRules(CleanGroup group, boolean force, int mode) {
		if(group == null) return null;

		StringBuilder s = new StringBuilder();
		s.append(force?"1;":"0;");
		
		if(group.items!=null) {
			for(CleanItem item : (List<CleanItem>)group.items) {
				// whether the item is allowed depends on the mode, the force flag and the item type
				boolean allowed = true;
				if(1 == mode) {
					if(force)
						allowed = item.type!=3;
					else
						allowed = item.type==1;
				} else if(2 == mode) {
					if(force)
						allowed = item.type==3;
					else
						allowed = item.type!=1;
				} else
				{
					if(force) // use all
						allowed = true; // all of them
					else
						allowed = item.type==1||item.type==2;
				}
				CleanItem.appendTo(s, item, force, allowed);
			}
		}
		return s.toString();
	}

	@Override
	public String[] getGroupNames() {
        String[] names = null;
        if(groups != null) {
            names = (String[]) groups.keySet().toArray(new String[]{});
        }
        return names;
	}

	@Override
	public List getChildren() {
		// Mode 1 gives unchecked keys and mode 2 gives checked keys, each as a fresh list; other
		// modes return children itself.
		if (1 == this.mode) {
			List result = new ArrayList();
			for (CleanKey k : (List<CleanKey>) children)
				if (!k.checked)
					result.add(k);
			return result;
		}
		else if (2 == this.mode) {
			List result = new ArrayList();
			for (CleanKey k : (List<CleanKey>) children)
				if (k.checked)
					result.add(k);
			return result;
		}
		return children;
	}
	
	@Override
	public List getSections() {
		return sections;
	}

	@Override
	public List getItems() {
		if (1 == this.mode) {
			List result = new ArrayList();
			for (CleanKey k : (List<CleanKey>) items)
				if (!k.checked)
					result.add(k);
			return result;
		}
		else if (2 == this.mode) {
			List result = new ArrayList();
			for (CleanKey k : (List<CleanKey>) items)
				if (k.checked)
					result.add(k);
			return result;
		}
		return items;
	}
	
	@Override
	public void setChildren(List children) {
		this.children = children;
	}
	
	@Override
	public void setSections(List sections){
		this.sections = sections;
	}
	
	@Override
	public void setItems(List items) {
		this.items = items;
	}

	@Override
	public CleanKey getRoot() {
		return root;
	}

	@Override
	public void setRoot(CleanKey root) {
		this.root = root;
	}

}
