// Stand-in for rebus.permissionutils.PermissionEnum of the permission-utils library (rebus),
// which no registry here serves: the runtime permissions the app asks for, each printing as its
// manifest name.
package rebus.permissionutils;

import android.Manifest;

public enum PermissionEnum {
    /**
     * A few constants only; the library's enum also covers location, calendar, sensors and more,
     * which fromManifestPermission here maps to NULL.
     */
    CAMERA(Manifest.permission.CAMERA),
    READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE),
    WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
    READ_MEDIA_IMAGES("android.permission.READ_MEDIA_IMAGES"),
    READ_MEDIA_AUDIO("android.permission.READ_MEDIA_AUDIO"),
    READ_MEDIA_VIDEO("android.permission.READ_MEDIA_VIDEO"),
    READ_CONTACTS(Manifest.permission.READ_CONTACTS),
    WRITE_CONTACTS(Manifest.permission.WRITE_CONTACTS),
    RECEIVE_SMS(Manifest.permission.RECEIVE_SMS),
    SEND_SMS(Manifest.permission.SEND_SMS),
    RECORD_AUDIO(Manifest.permission.RECORD_AUDIO),
    NULL("");

    private final String permission;

    PermissionEnum(String permission) {
        this.permission = permission;
    }

    /** The constant of a manifest permission name, NULL when it is none of these. */
    public static PermissionEnum fromManifestPermission(String value) {
        for (PermissionEnum permissionEnum : values()) {
            if (permissionEnum.permission.equals(value)) {
                return permissionEnum;
            }
        }
        return NULL;
    }

    @Override
    public String toString() {
        return permission;
    }
}
