/*
 * Declares what the clean module needs from a rule source: loading rule groups, looking groups up
 * by name or by app, encoding one group against a settings map into a rule string, and getting and
 * setting the root key, children, items and sections.
 */
package newpackage.tmsdk.fg.module.cleanV2.rule;

import java.util.List;
import java.util.Map;

import newpackage.tmsdk.fg.module.cleanV2.model.CleanGroup;
import newpackage.tmsdk.fg.module.cleanV2.model.CleanKey;

public interface RuleSource {

    /**
     * The implementations here return false when a loader step fails, leaving their groups null.
     */
    boolean load();

    Map  groupsContaining(String applicationName);

    CleanGroup getGroup(String name);

    String encodeGroup(CleanGroup group, Map setting);

    CleanKey getItem(String key);

    List getChildren();

    List getSections();

    List getItems();

    String[] getGroupNames();

    void setChildren(List items);

    void setItems(List items);

    void setSections(List items);

    CleanKey getRoot();

    void setRoot(CleanKey root);

}
