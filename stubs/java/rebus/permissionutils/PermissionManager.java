// Stand-in for rebus.permissionutils.PermissionManager of the permission-utils library (rebus),
// which no registry here serves: asks the system for runtime permissions from an activity or a
// fragment and hands the answer, split by outcome, to a FullCallback. The host passes its
// onRequestPermissionsResult on to handleResult.
package rebus.permissionutils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;

public class PermissionManager {

    private static final SparseArray<PermissionManager> PENDING = new SparseArray<>();
    private static int nextKey = 100;

    private final ArrayList<PermissionEnum> permissions = new ArrayList<>();
    private FullCallback fullCallback;
    private int key;

    public static PermissionManager Builder() {
        return new PermissionManager();
    }

    public PermissionManager key(int key) {
        this.key = key;
        return this;
    }

    public PermissionManager permission(PermissionEnum... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public PermissionManager callback(FullCallback fullCallback) {
        this.fullCallback = fullCallback;
        return this;
    }

    public void ask(Fragment fragment) {
        int requestCode = register();
        if (requestCode >= 0) {
            fragment.requestPermissions(names(), requestCode);
        } else {
            deliver(fragment.requireActivity());
        }
    }

    public void ask(Activity activity) {
        int requestCode = register();
        if (requestCode >= 0) {
            ActivityCompat.requestPermissions(activity, names(), requestCode);
        } else {
            deliver(activity);
        }
    }

    public static void handleResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        handleResult(fragment.getActivity(), requestCode, permissions, grantResults);
    }

    /**
     * The permissions and grantResults passed in are not read; deliver checks each permission's
     * current state again, where the library sorts the answer from these arrays.
     */
    public static void handleResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionManager manager = PENDING.get(requestCode);
        if (manager == null || activity == null) {
            return;
        }
        PENDING.remove(requestCode);
        manager.deliver(activity);
    }

    /** The request code under which the answer comes back, or -1 when all are held already. */
    private int register() {
        // Every listed permission is requested, already held or not, and -1 comes only for an
        // empty list; the library first drops those already held and answers at once when none is
        // left.
        if (permissions.isEmpty()) {
            return -1;
        }
        int requestCode = key != 0 ? key : nextKey++;
        if (nextKey > 0xff) {
            nextKey = 100;
        }
        PENDING.put(requestCode, this);
        return requestCode;
    }

    private String[] names() {
        String[] names = new String[permissions.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = permissions.get(i).toString();
        }
        return names;
    }

    private void deliver(Activity activity) {
        ArrayList<PermissionEnum> granted = new ArrayList<>();
        ArrayList<PermissionEnum> denied = new ArrayList<>();
        ArrayList<PermissionEnum> deniedForever = new ArrayList<>();
        for (PermissionEnum permission : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, permission.toString()) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.toString())) {
                denied.add(permission);
            } else {
                deniedForever.add(permission);
            }
        }
        if (fullCallback != null) {
            fullCallback.result(granted, denied, deniedForever, new ArrayList<>(permissions));
        }
    }
}
