/*
 * Turns one apk file found during a scan into a rubbish entry, or into nothing. It parses the file
 * through the shared software manager, compares its version with the installed packages and checks
 * a duplicate map. For paths under the task's white-list roots it also applies age rules.
 * Unparsable files become selected broken-apk entries, duplicates become selected repeated
 * entries, and the restrict argument filters the remaining apks by their selection state.
 */
package newpackage.tmsdk.fg.module.cleanV2.scan;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import newpackage.pelmelix.common.manager.ManagerRegistry;
import newpackage.tmsdk.common.module.software.AppEntity;
import newpackage.tmsdk.common.module.software.SoftwareManager;
import newpackage.tmsdk.common.res.StringRes;
import newpackage.tmsdk.fg.module.cleanV2.RubbishItem;
import newpackage.tmsdk.fg.module.cleanV2.model.CleanKey;

import pelmelix.common.PELMELIXContext;

public class ApkScanner{

	private static SoftwareManager softwareManager = (SoftwareManager) ManagerRegistry.getManager(SoftwareManager.class);

	/**
	 * When restrict is 1, only selected apks are kept; when it is 2, only unselected ones; any
	 * other value keeps both. A filtered-out apk returns null.
	 */
	protected RubbishItem buildResult( CleanScanTask task, int restrict, String path, long size, Map numRepetitionApks, Map installedApks, List sampleAgeRuleList ){
		AppEntity entity;

		try{
			// Any parse failure is treated like a missing package name and leads to the broken-apk
			// entry below.
			entity = softwareManager.getApkEntity( path, 73 );
		}catch( Exception e ){
			entity = null;
		}

		RubbishItem key = null;

		if( entity != null && entity.getPackageName() != null ){
			fillLabel( entity );

			// The status text is used only on the non-repeated path.
			int versionCode = compareVersion( entity, installedApks );
			String status = statusText( versionCode );

			if( isRepeated( entity, numRepetitionApks ) ){
				String reason = StringRes.getString( "cn_apk_repeated" );

				key = new RubbishItem( 2, path, true, size, entity.getAppName(), entity.getPackageName(), reason );
			}else{
				// Falls back to the apk's version code as text when no status string was produced.
				if( status == null ){
					status = Integer.toString( entity.getVersionCode() );
				}

				boolean selected = matchesAgeRule( task, path, sampleAgeRuleList );
				// the installed version is newer than this apk
				if( 2 == versionCode ){
					selected = true;
				}

				if( 1 == restrict ){
					if( selected ){
						key = new RubbishItem( 2, path, selected, size, entity.getAppName(), entity.getPackageName(), status );
					}
				}else if( 2 == restrict ){
					if( !selected ){
						key = new RubbishItem( 2, path, selected, size, entity.getAppName(), entity.getPackageName(), status );
					}
				}else{
					key = new RubbishItem( 2, path, selected, size, entity.getAppName(), entity.getPackageName(), status );
				}
			}
		}else{
			// A file without a parsed package is labelled by its file name and built with kind 1
			// rather than 2.
			String label = baseName( path );
			String reason = StringRes.getString( "cn_broken_apk" );

			key = new RubbishItem( 1, path, true, size, label, null, reason );
		}
		// Broken apks have no entity, so only parsed ones get a version code.
		if( key != null && entity != null ){
			key.setVersionCode( entity.getVersionCode() );
		}
		return key;
	}

	// True when the path lies under a listed root and its age in days falls into one of the rule ranges.
	private boolean matchesAgeRule( CleanScanTask task, String path, List sampleAgeRuleList ){

		// When several roots prefix the path, the last one in list order is kept, though only
		// whether one matched matters.
		String whiteListRoot = null;

		if( task.whiteList != null ){
			Iterator it = task.whiteList.iterator();

			while( it.hasNext() ){
				String root = (String) it.next();
				if( path.startsWith( root ) ){
					whiteListRoot = root;
				}
			}

			if( sampleAgeRuleList != null && whiteListRoot != null ){
				File file = new File( path );
				Calendar now = Calendar.getInstance();
				// Counts whole days, truncated, so 36 hours gives 1. A missing file reports
				// lastModified 0, which makes its age the time since the epoch.
				long days = ( now.getTimeInMillis() - file.lastModified() ) / 86400000L;
				it = sampleAgeRuleList.iterator();

				while( it.hasNext() ){
					CleanKey srcKey = (CleanKey) it.next();
					// Only keys with a version string act as age ranges, and the first range that
					// contains the age selects the apk.
					if( !TextUtils.isEmpty( srcKey.version ) ){
						int[] range = parseRange( srcKey.version );
						if( days >= range[0] && days <= range[1] ){
							return true;
						}
					}
				}
			}
		}

		return false;
	}

	// "min,max" where "-" means unbounded
	private int[] parseRange( String range ){
		// "7,-" yields [7, MAX_VALUE], so a 10-day-old apk matches it; "-,3" yields [MIN_VALUE,
		// 3].
		String[] terms = range.split( "," );
		int[] result = new int[2];
		result[0] = terms[0].equals( "-" ) ? Integer.MIN_VALUE : Integer.parseInt( terms[0] );
		result[1] = terms[1].equals( "-" ) ? Integer.MAX_VALUE : Integer.parseInt( terms[1] );
		return result;
	}

	private String baseName( String path ){

		String label = path;
		// With no separator, the whole path becomes the label.
		int index = path.lastIndexOf( File.separator );
		if( index >= 0 ){
			label = path.substring( index + 1 );
		}
		return label;
	}

	// -1: not installed, 0: same version, 1: apk is newer, 2: installed is newer
	private int compareVersion( AppEntity entity, Map installedApks ){

		AppEntity installed = (AppEntity) installedApks.get( entity.getPackageName() );

		if( installed == null ){
			return -1;
		}
		if( installed.getVersionCode() > entity.getVersionCode() ){
			return 2;
		}
		if( installed.getVersionCode() == entity.getVersionCode() ){
			return 0;
		}
		return 1;
	}

	private void fillLabel( AppEntity entity ){

		// Uses the installed app's label only when the apk gave no name. If the package is not
		// installed, the name stays null.
		if( entity.getAppName() == null ){
			try{
				PackageManager pm = PELMELIXContext.getApplicaionContext().getPackageManager();
				entity.setAppName( pm.getApplicationLabel( pm.getApplicationInfo( entity.getPackageName(), 0 ) ).toString() );
			}catch( PackageManager.NameNotFoundException e ){
				e.printStackTrace();
			}
		}
	}

	private String statusText( int versionCode ){
		String statusString;
		switch( versionCode ){
			case -1:
				statusString = StringRes.getString( "cn_apk_not_installed" );
				break;

			case 0:
				statusString = StringRes.getString( "cn_apk_installed" );
				break;

			case 1:
				statusString = StringRes.getString( "cn_apk_new_version" );
				break;

			case 2:
				statusString = StringRes.getString( "cn_apk_old_version" );
				break;

			default:
				statusString = null;
		}
		return statusString;
	}

	/**
	 * An apk is repeated only when the map lists its exact version code under its package name, so
	 * another version of the same package does not count.
	 */
	private boolean isRepeated( AppEntity entity, Map numRepetitionApks ){
		if( entity == null || numRepetitionApks == null ){
			return false;
		}

		Object value = numRepetitionApks.get( entity.getPackageName() );
		if( value == null ){
			return false;
		}

		List list = (List) value;
		if( list.indexOf( Integer.valueOf( entity.getVersionCode() ) ) == -1 ){
			return false;
		}

		return true;
	}

}
