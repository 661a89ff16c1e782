/*
 * Holds one category's clean items and finds an item by its serial. Serial 0 maps to a single
 * default item, which is built on first request and reused afterward.
 */
package newpackage.tmsdk.fg.module.cleanV2.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import newpackage.tmsdk.common.res.StringRes;

public class CleanGroup{

	public List items;
	public String category;
	public Map extras;
	public CleanItem defaultItem;

	public CleanGroup(){

	}

	/**
	 * Creates the list on first use and then appends, so repeated calls add to the items rather
	 * than replace them.
	 */
	public void addItems( List items ){
		if( this.items == null ){
			this.items = new ArrayList();
		}
		this.items.addAll( items );
	}

	/**
	 * Searches the list in order and returns null when no item has the given serial.
	 */
	public CleanItem findItem( int id ){
		if( id != 0 ){
			Iterator it = items.iterator();

			while( it.hasNext() ){
				CleanItem item = (CleanItem) it.next();

				if( item.serial == id ){
					return item;
				}
			}

			return null;

		}else{

			// id 0 stands for the lazily created "other rubbish" item
			if( defaultItem == null ){
				defaultItem = new CleanItem();
				defaultItem.packageName = category;
				defaultItem.iconPath = "4";
				defaultItem.selected = true;
				defaultItem.title = StringRes.getString( "cn_deep_clean_other_rubbish" );
				defaultItem.type = 1;
			}
			return defaultItem;
		}
	}

}
