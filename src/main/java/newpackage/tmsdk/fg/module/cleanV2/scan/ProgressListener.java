/*
 * Single-method callback that receives an integer progress value.
 */
package newpackage.tmsdk.fg.module.cleanV2.scan;

public interface ProgressListener{

	void onProgress( int progress );

}
