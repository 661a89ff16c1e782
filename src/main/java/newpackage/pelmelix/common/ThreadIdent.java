/*
 * Builds a thread ident by adding a non-negative sub-ident to a non-negative parent ident.
 */
package newpackage.pelmelix.common;

public class ThreadIdent
{

    /**
     * For example, parent 100 and sub 5 give 105. A negative argument throws IllegalStateException
     * instead.
     */
    public static long combineIdent(int subIdent, long parentIdent)
    {
        if (subIdent < 0)
        {
            throw new IllegalStateException("thread pool sub-ident is negative");
        } else
        {
            if (parentIdent < 0L)
                throw new IllegalStateException("thread pool parent-ident is illegal");
            else
                return parentIdent + subIdent;
        }
    }
}
