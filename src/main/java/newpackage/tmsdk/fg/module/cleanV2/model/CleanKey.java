/*
 * Models a key with optional text fields and writes it as one tagged record. Keys are numbered
 * from a static counter.
 */
package newpackage.tmsdk.fg.module.cleanV2.model;

import android.text.TextUtils;

public class CleanKey{

	private static int count = 0;

	public String key;
	public String path;
	public String label;
	public String source;
	public String version;
	public String value;
	public String remark;
	public String tag;
	public String extra;
	public String note;
	public boolean checked;
	
	/**
	 * The key is the counter value as decimal text, so the first key created gets "1". Unlike the
	 * item counter, this one has no reset.
	 */
	public CleanKey(){
		count++;
		key = "" + count;
	}

	/**
	 * Unlike the item record, this record has no terminator. The value is always written after the
	 * ':8' tag, so a null value appends the text null.
	 */
	public static void appendTo( StringBuilder sb, CleanKey key ){
		sb.append( '0' );
		sb.append( key.key );

		if( !TextUtils.isEmpty( key.path ) ){
			sb.append( ':' );
			sb.append( '1' );
			sb.append( key.path );
		}
		if( !TextUtils.isEmpty( key.label ) ){
			sb.append( ':' );
			sb.append( '2' );
			sb.append( key.label );
		}
		if( !TextUtils.isEmpty( key.source ) ){
			sb.append( ':' );
			sb.append( '3' );
			sb.append( key.source );
		}
		if( !TextUtils.isEmpty( key.version ) ){
			sb.append( ':' );
			sb.append( '4' );
			sb.append( key.version );
		}
		if( !TextUtils.isEmpty( key.extra ) ){
			sb.append( ':' );
			sb.append( '5' );
			sb.append( key.extra );
		}
		if( !TextUtils.isEmpty( key.remark ) ){
			sb.append( ':' );
			sb.append( '6' );
			sb.append( key.remark );
		}
		sb.append( ':' );
		sb.append( '8' );
		sb.append( key.value );
	}

}
