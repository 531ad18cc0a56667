/*
 * Exposes the app's C2D_MESSAGE permission name as a compile-time constant.
 */
package solreno.org.luck2;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="solreno.org.luck2.permission.C2D_MESSAGE";
    }
}
