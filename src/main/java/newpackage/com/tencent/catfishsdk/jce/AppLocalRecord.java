/*
 * Carries a package name and its last work time as a JCE struct; writing emits tags 0 and 1 in
 * that order, and reading requires both tags.
 */
package newpackage.com.tencent.catfishsdk.jce;

import com.qq.taf.jce.JceStruct_2;
import com.qq.taf.jce.c_2;
import com.qq.taf.jce.e;

public final class AppLocalRecord
        extends JceStruct_2 {
    public String lastWorkTime = "";
    public String pkgName = "";

    @Override
    public final void a(e output) {
        output.a(this.pkgName, 0);
        output.a(this.lastWorkTime, 1);
    }

    @Override
    public final void a(c_2 input) {
        this.pkgName = input.a(0, true);
        this.lastWorkTime = input.a(1, true);
    }
}
