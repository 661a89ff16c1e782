/*
 * Models one cleanable entry. It writes the entry as tagged text records, one per path, and takes
 * its serial from a static counter that all instances share.
 */
package newpackage.tmsdk.fg.module.cleanV2.model;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

public class CleanItem{

	/**
	 * Each constructor call increments this, so after a reset the next item gets serial 1.
	 */
	private static int counter = 0;

	public int serial;
	public int type;
	public String extra;
	public String path;
	public List paths;
	public String summary;
	public String label;
	public boolean selected = false;
	public String detail;
	public String tip;
	public int count;
	public String iconPath;
	public String packageName;
	public String desc;
	public String hint;
	public List children;
	public int level;

	public String title;

	public CleanItem(){

		counter++;
		serial = counter;

	}

	/**
	 * Affects only items created afterward; existing items keep their serials.
	 */
	public static void resetCounter(){
		counter = 0;
	}

	/**
	 * Writes one ';'-terminated record per entry in paths. Each record holds a '0'-tagged serial,
	 * a '7' flag of 1 or 0, then ':'-separated fields, each led by a digit tag and written only
	 * when non-empty. The non-path fields repeat in every record: serial 3 with paths [a, b],
	 * summary s and the flag true gives 03:71:1a:3s;03:71:1b:3s;
	 */
	public static void appendTo( StringBuilder sb, CleanItem clean, boolean inner, boolean isDefaultCategory ){

		Iterator it = clean.paths.iterator();

		while( it.hasNext() ){
			String path = (String) it.next();

			sb.append( '0' );
			sb.append( clean.serial );
			sb.append( ':' );
			sb.append( '7' );
			sb.append( isDefaultCategory ? '1' : '0' );

			if( !TextUtils.isEmpty( path ) ){
				sb.append( ':' );
				sb.append( '1' );
				sb.append( path );
			}
			if( !TextUtils.isEmpty( clean.path ) ){
				sb.append( ':' );
				sb.append( '2' );
				sb.append( clean.path );
			}
			if( !TextUtils.isEmpty( clean.summary ) ){
				sb.append( ':' );
				sb.append( '3' );
				sb.append( clean.summary );
			}
			if( !TextUtils.isEmpty( clean.detail ) ){
				sb.append( ':' );
				sb.append( '4' );
				sb.append( clean.detail );
			}
			if( !TextUtils.isEmpty( clean.extra ) ){
				sb.append( ':' );
				sb.append( '5' );
				sb.append( clean.extra );
			}
			if( !TextUtils.isEmpty( clean.tip ) ){
				sb.append( ':' );
				sb.append( '6' );
				sb.append( clean.tip );
			}

			sb.append( ';' );

		}

	}

}
