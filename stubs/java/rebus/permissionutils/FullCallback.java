// Stand-in for rebus.permissionutils.FullCallback of the permission-utils library (rebus), which
// no registry here serves: the outcome of one request, split by answer.
package rebus.permissionutils;

import java.util.ArrayList;

public interface FullCallback {
    /**
     * @param permissionsGranted       granted now or before
     * @param permissionsDenied        refused this time
     * @param permissionsDeniedForever refused with "don't ask again" (no rationale offered any more)
     * @param permissionsAsked         every permission of the request
     */
    void result(ArrayList<PermissionEnum> permissionsGranted, ArrayList<PermissionEnum> permissionsDenied,
                ArrayList<PermissionEnum> permissionsDeniedForever, ArrayList<PermissionEnum> permissionsAsked);
}
